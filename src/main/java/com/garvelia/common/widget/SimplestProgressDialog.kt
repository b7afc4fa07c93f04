/*
 * Subclasses Dialog without adding or overriding anything.
 */
package com.garvelia.common.widget

import android.app.Dialog
import android.content.Context

class SimplestProgressDialog(context: Context) : Dialog(context) {
}
