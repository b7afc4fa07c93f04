/*
 * Declares only an empty companion object, with no state or behavior.
 */
package com.lorretec.storage

class ContentValuesHelper {
    companion object
}
