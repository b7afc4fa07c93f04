/*
 * Callback for a color that arrives together with the request code that asked for it.
 */
package com.garvelia.gif.feature.gifmaker.actions.help

interface ReceiveColorFromActivity{

    fun onColorReceived(requestCode: Int, color: Int)
}
