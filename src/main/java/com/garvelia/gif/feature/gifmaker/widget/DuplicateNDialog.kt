/*
 * Holds only the Context that DuplicateNDialogTextWatcher uses to load its title.
 */
package com.garvelia.gif.feature.gifmaker.widget

import android.content.Context

class DuplicateNDialog(val context: Context)
