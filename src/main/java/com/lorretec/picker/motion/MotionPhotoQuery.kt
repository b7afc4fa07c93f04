/*
 * Declares an empty interface, with no members, that MotionPhotoQueryImpl implements.
 */
package com.lorretec.picker.motion

interface MotionPhotoQuery {

}
