/*
 * Declares an empty singleton with no members, fields or state.
 */
package com.garvelia.gif.core

object QiNiuHelper {

}
