/*
 * Declares BrowserUtils as a singleton object with no members.
 */
package com.github.daldeno.utils

object BrowserUtils
