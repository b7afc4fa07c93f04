/*
 * Implements BitmapFrameHelper over a list of Uris, with a private index starting at zero.
 */
package com.garvelia.gif.feature.gifmaker.frame

import android.net.Uri

class UriBitmapHelper(val uris: ArrayList<Uri>) : BitmapFrameHelper {

    private var index = 0

}
