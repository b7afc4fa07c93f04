package com.github.calranix.gif

/**
 * Declares an empty class with no members.
 */
class GifEncoder {
}
