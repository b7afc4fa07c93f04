/*
 * Declares an empty singleton object with no members or state.
 */
package com.lorretec.utils

object UrlUtils
