/*
 * Declares an empty helper class with no members.
 */
package com.github.calranix.video

class VideoCropSizeHelper {
}
