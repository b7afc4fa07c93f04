/*
 * Declares an empty singleton object with no members or state.
 */
package com.github.daldeno

object IntentKeys
