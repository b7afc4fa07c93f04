/*
 * Declares an empty singleton object with no members or state.
 */
package com.garvelia.gif.utils

object RippleUtil
