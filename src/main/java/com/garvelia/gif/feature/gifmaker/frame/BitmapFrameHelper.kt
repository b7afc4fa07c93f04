/*
 * Empty interface implemented by GifBitmapHelper and UriBitmapHelper.
 */
package com.garvelia.gif.feature.gifmaker.frame

interface BitmapFrameHelper {

}
