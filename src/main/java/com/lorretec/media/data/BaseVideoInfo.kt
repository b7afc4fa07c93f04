/*
 * Declares an open base class with no members, extended by VideoInfo and VideoFullInfo.
 */
package com.lorretec.media.data

open class BaseVideoInfo {
}
