/*
 * Manages the fonts the user has imported. UserFontManager lists them into FontManageAdapter,
 * ResourceManager copies picked files in off the main thread, and a per-row menu deletes or
 * renames a file. The adapter's item list holds the order: reload refills it from disk. After a
 * delete, after a rename and on every pause that list is turned into file names and saved through
 * saveFontOrder.
 */
package com.garvelia.gif.custom

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvelia.R
import com.garvelia.common.ResourceManager
import com.garvelia.common.UserFontManager
import com.garvelia.common.addtext.FontItem
import com.garvelia.common.recyclerview.SimpleItemTouchHelperCallback
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The user's imported fonts (filesDir/font_user): import font files, drag to reorder (the order is
 * saved when leaving), and per font delete or rename from its menu.
 */
class FontManageActivity : AppCompatActivity() {

    lateinit var fontManager: UserFontManager
    lateinit var fontAdapter: FontManageAdapter

    @JvmField
    var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Registered while the activity is constructed, because the result API needs registration
     * before the activity starts; a cancelled pick delivers an empty list.
     */
    @JvmField
    val pickFontsLauncher = registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        importFontUris(uris)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_font_manage)
        fontManager = UserFontManager(this)
        fontAdapter = FontManageAdapter(fontManager.listFontItems(), this) { view, font -> showFontMenu(view, font) }
        val recyclerView = findViewById<RecyclerView>(R.id.rv_font_manage)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = fontAdapter
        // Swiping and long-press dragging are switched off on the callback, and the helper is kept
        // in a field rather than a local.
        itemTouchHelper = ItemTouchHelper(SimpleItemTouchHelperCallback(fontAdapter).apply {
            swipeEnabled = false
            longPressDragEnabled = false
        }).also { it.attachToRecyclerView(recyclerView) }
        findViewById<View>(R.id.btn_font_back).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        findViewById<View>(R.id.btn_font_import).setOnClickListener {
            // Both the font/ types and the older application/x-font types are offered, so files
            // labelled either way can be picked.
            pickFontsLauncher.launch(arrayOf("font/ttf", "font/otf", "application/x-font-ttf", "application/x-font-otf", "application/x-font-opentype"))
        }
    }

    /**
     * Only file names, not full paths, go into the saved order, so it refers to files inside the
     * font folder.
     */
    override fun onPause() {
        super.onPause()
        // Keeps the dragged order.
        fontManager.saveFontOrder(ArrayList(fontAdapter.items.map { File(it.localPath).name }))
    }

    private fun reload() {
        // The adapter's own list is cleared and refilled in place, so the adapter keeps the same
        // list object; notifyDataSetChanged then redraws every row.
        fontAdapter.items.clear()
        fontAdapter.items.addAll(fontManager.listFontItems())
        fontAdapter.notifyDataSetChanged()
    }

    /**
     * Copies the picked font files into the user font folder and lists them.
     */
    fun importFontUris(uris: List<Uri>) {
        // A cancelled pick starts no coroutine and shows no toast.
        if (uris.isEmpty()) return
        lifecycleScope.launch {
            // Copying runs on the IO pool. The coroutine resumes on the main thread for reload and
            // the toast, and is cancelled along with the activity's lifecycle.
            val result = withContext(Dispatchers.IO) { ResourceManager.importFonts(this@FontManageActivity, uris) }
            reload()
            Toast.makeText(this@FontManageActivity, getString(R.string.font_import_result, result.successCount, result.failureCount), Toast.LENGTH_SHORT).show()
        }
    }

    private fun showFontMenu(anchor: View, font: FontItem) {
        val popup = PopupMenu(this, anchor)
        popup.menuInflater.inflate(R.menu.font_manage_item, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_delete -> {
                    // The list and the saved order change only when the file was really removed; a
                    // failed delete leaves both alone and shows nothing.
                    if (File(font.localPath).delete()) {
                        reload()
                        fontManager.saveFontOrder(ArrayList(fontAdapter.items.map { File(it.localPath).name }))
                    }
                    // True tells the popup the click was handled, whether or not the delete
                    // succeeded.
                    true
                }
                R.id.action_rename -> {
                    showRenameDialog(font)
                    true
                }
                else -> false
            }
        }
        popup.show()
    }

    /**
     * Renames the font file, keeping its extension. An unchanged name does nothing, an empty one
     * or a name already taken is refused with a message.
     */
    fun showRenameDialog(font: FontItem) {
        val fontFile = File(font.localPath)
        val oldName = fontFile.nameWithoutExtension
        val editText = EditText(this).apply { setText(oldName) }
        AlertDialog.Builder(this)
            .setTitle(R.string.font_rename)
            .setView(editText)
            .setPositiveButton(R.string.confirm_ok) { _, _ ->
                val newName = editText.text.toString().trim()
                if (newName == oldName) return@setPositiveButton
                if (newName.isEmpty()) {
                    Toast.makeText(this, R.string.font_name_empty, Toast.LENGTH_SHORT).show()
                    return@setPositiveButton
                }
                // The old extension is kept and the file stays in its folder: renaming Title.ttf
                // to Bold gives Bold.ttf beside it.
                val target = File(fontFile.parentFile, "$newName.${fontFile.extension}")
                // An existing file with the target name is refused rather than overwritten.
                if (target.exists()) {
                    Toast.makeText(this, R.string.font_name_exists, Toast.LENGTH_SHORT).show()
                } else if (fontFile.renameTo(target)) {
                    // The FontItem is changed in place, so the row shows the new name without a
                    // reload, and the order saved next already uses the new file name.
                    font.displayName = newName
                    font.localPath = target.absolutePath
                    fontManager.saveFontOrder(ArrayList(fontAdapter.items.map { File(it.localPath).name }))
                    fontAdapter.notifyDataSetChanged()
                } else {
                    Toast.makeText(this, R.string.font_rename_failed, Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton(R.string.confirm_cancel, null)
            .show()
    }
}
