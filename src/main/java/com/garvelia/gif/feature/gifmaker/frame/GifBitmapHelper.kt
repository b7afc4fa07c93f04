/*
 * Implements BitmapFrameHelper with no constructor arguments and no members.
 */
package com.garvelia.gif.feature.gifmaker.frame

class GifBitmapHelper() : BitmapFrameHelper {
}
