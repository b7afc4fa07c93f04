/*
 * Shows the change log in a bottom sheet whose content view is inflated and bound each time show
 * is called. Each child view is fetched and null-checked in order. The first one missing stops
 * show with a NullPointerException naming that resource, so binding is assigned and the sheet
 * displayed only when all of them are present. Once bound, the content text is filled from a
 * string resource before the dialog is shown.
 */
package com.garvelia.gif.feature.main

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.garvelia.R
import com.garvelia.databinding.DialogChangeLogBinding

public class ChangeLogDialog : BottomSheetDialog {
  /**
   * Assigned only inside show, so reading binding before a successful show throws
   * UninitializedPropertyAccessException; every show replaces it with a fresh binding.
   */
  public lateinit var binding: DialogChangeLogBinding

  public constructor(context: Context) : super(context)

  override fun show() {
    val view = layoutInflater.inflate(2131427439, null, false)
    // missingId is updated just before each check, so when a check fails it still holds the id
    // that failed and the throw below can name it.
    var missingId = 2131230983
    val firstButton: MaterialButton? = ViewBindings.a(2131230983, view)
    if (firstButton != null) {
      missingId = 2131230989
      val secondButton: MaterialButton? = ViewBindings.a(2131230989, view)
      if (secondButton != null) {
        missingId = 2131231360
        val firstLayout: LinearLayout? = ViewBindings.a(2131231360, view)
        if (firstLayout != null) {
          missingId = 2131231382
          val secondLayout: LinearLayout? = ViewBindings.a(2131231382, view)
          if (secondLayout != null) {
            missingId = 2131231939
            val firstText: TextView? = ViewBindings.a(2131231939, view)
            if (firstText != null) {
              missingId = 2131231988
              val secondText: TextView? = ViewBindings.a(2131231988, view)
              if (secondText != null) {
                missingId = 2131232024
                if (ViewBindings.a<TextView>(2131232024, view) != null) {
                  missingId = 2131232029
                  val thirdText: TextView? = ViewBindings.a(2131232029, view)
                  if (thirdText != null) {
                    val root = view as LinearLayout
                    binding = DialogChangeLogBinding(
                      root, firstButton, secondButton, firstLayout, secondLayout, firstText, secondText, thirdText
                    )
                    setContentView(root)
                    binding.contentText.text = context.getString(R.string.change_log_content, null)
                    super.show()
                    return
                  }
                }
              }
            }
          }
        }
      }
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }
}
