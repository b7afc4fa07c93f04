/*
 * Declares AppUpdateChecker, an empty class with no body or members.
 */
package com.garvelia.gif.core

class AppUpdateChecker
