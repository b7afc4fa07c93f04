/*
 * Declares an empty class with no members, state or behavior.
 */
package com.lorretec.picker.motion

class MotionPhotoQueryProvider {

}
