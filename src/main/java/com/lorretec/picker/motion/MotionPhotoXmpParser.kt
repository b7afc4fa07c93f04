/*
 * Declares an empty class with no members; it parses nothing.
 */
package com.lorretec.picker.motion

class MotionPhotoXmpParser {
}
