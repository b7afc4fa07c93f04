/*
 * Declares an empty internal class with no members or behavior.
 */
package com.github.daldeno.grow

internal class LanguageHelper
