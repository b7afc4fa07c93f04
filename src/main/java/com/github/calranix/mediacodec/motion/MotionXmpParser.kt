/*
 * Declares a class with no members, so it holds no state or behaviour.
 */
package com.github.calranix.mediacodec.motion

class MotionXmpParser {
}
