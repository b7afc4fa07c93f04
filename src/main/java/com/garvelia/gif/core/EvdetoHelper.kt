/*
 * Declares an empty singleton object that holds no members or state.
 */
package com.garvelia.gif.core

object EvdetoHelper {

}
