/*
 * Declares an empty public class with no members or behavior.
 */
package com.garvelia.gif.feature.main

public class GIFActionsProvider
