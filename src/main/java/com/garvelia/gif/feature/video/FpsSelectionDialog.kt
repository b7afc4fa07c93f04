package com.garvelia.gif.feature.video

import androidx.appcompat.app.AlertDialog

/**
 * Holds the dialog for selecting FPS
 */
class FpsSelectionDialog {

    /**
     * Starts null; whoever builds the dialog assigns it, and users must null-check it.
     */
    var dialog: AlertDialog? = null
}
