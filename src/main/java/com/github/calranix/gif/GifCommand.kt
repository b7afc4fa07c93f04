/*
 * An empty class with no state or methods.
 */
package com.github.calranix.gif

class GifCommand {
}
