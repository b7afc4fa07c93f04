/*
 * Handles the positive button of two different dialogs, with the five constructor slots read as
 * different types depending on mode. In mode 0 it trims the typed name, moves the font file into
 * the font_user directory under that name while keeping its extension, updates the FontItem and
 * the saved name list, then refreshes the adapter or shows a toast. In any other mode it builds a
 * GifExportConfig from the typed file name, the checked width chip and the slider value, and hands
 * it to the confirm listener.
 */
package unnamed

import android.content.DialogInterface
import android.view.KeyEvent
import android.widget.EditText
import android.widget.Toast

import com.google.android.material.chip.ChipGroup
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.garvelia.common.addtext.FontItem
import com.garvelia.gif.custom.FontManageActivity
import com.garvelia.gif.feature.single.FontActionListener
import com.garvelia.gif.feature.single.data.GifExportConfig

import java.io.File

/**
 * Positive-button listener: mode 0 renames a user font, any other mode confirms the GIF export
 * settings.
 */
class DialogActionListener(
    val editText: EditText,
    val currentName: Any,
    val activity: KeyEvent.Callback,
    val font: Any,
    val mode: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                // These casts only succeed when the caller passed a String, a FontManageActivity
                // and a FontItem; any other values throw ClassCastException.
                val oldName = currentName as String
                val fontActivity = activity as FontManageActivity
                val font = font as FontItem
                val newName = editText.text.toString().trim()
                // The comparison uses the trimmed text, so typing " Foo " for a font named "Foo"
                // counts as unchanged and closes without touching any file.
                if (newName == oldName) return
                if (newName.isEmpty()) {
                    Toast.makeText(fontActivity, 2131820829, Toast.LENGTH_SHORT).show()
                    return
                }
                val manager = fontActivity.fontManager
                val fontFile = File(font.path)
                val userDir = File(manager.context.filesDir, "font_user")
                // The directory is created first so that renameTo has an existing parent to move
                // the file into.
                if (!userDir.exists()) {
                    userDir.mkdirs()
                }
                val target = File(userDir, ComposeHelpers.concat(newName, ".", fontFile.extension))
                // 1 = renamed, 0 = a font with that name already exists, -1 = rename failed
                val result = if (target.exists()) {
                    0
                } else {
                    // renameTo reports failure by returning false rather than throwing, which maps
                    // to result -1.
                    val renamed = fontFile.renameTo(target)
                    if (renamed) {
                        font.name = newName
                        font.path = target.absolutePath
                        // The name list is rebuilt from loadFonts after the item is updated, so it
                        // stores file names including their extensions.
                        manager.saveFontNames(manager.loadFonts().map { File(it.path).name })
                    }
                    if (renamed) 1 else -1
                }
                if (result > 0) {
                    fontActivity.fontAdapter.notifyDataSetChanged()
                } else if (result == -1) {
                    Toast.makeText(fontActivity, fontActivity.getString(2131821571), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(fontActivity, 2131820829, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val fileNameInput = editText as TextInputEditText
                val widthChipGroup = currentName as ChipGroup
                val durationSlider = activity as Slider
                val onConfirm = font as FontActionListener
                // The slider value is truncated by toInt, so 2.9 becomes 2.
                onConfirm.submit(
                    GifExportConfig(
                        (fileNameInput.text?.toString()?.trim() ?: "")
                            .removeSuffix(".gif") + ".gif",
                        when (widthChipGroup.checkedChipId) {
                            // When no chip is checked or the id is not one of these four, the
                            // width falls back to 240.
                            2131231019 -> 240
                            2131231020 -> 320
                            2131231021 -> 360
                            2131231022 -> 480
                            else -> 240
                        },
                        durationSlider.value.toInt()
                    )
                )
            }
        }
    }
}
