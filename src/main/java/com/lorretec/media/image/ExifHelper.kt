/*
 * Declares ExifHelper as a class with no members.
 */
package com.lorretec.media.image

class ExifHelper {

}
