/*
 * Implements OnPlayStateChangeListener with an empty body, adding no behaviour of its own.
 */
package com.garvelia.gif.feature

import com.garvelia.gif.feature.gifmaker.view.OnPlayStateChangeListener

class FramePlayStateChangeListener : OnPlayStateChangeListener {

}
