package com.garvelia.common.addtext

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvelia.R
import com.garvelia.common.ResourceManager
import com.garvelia.common.UserFontManager
import com.garvelia.common.addtext.model.FontSourceType
import com.garvelia.common.widget.SimplestProgressDialog
import com.lorretec.LogUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Font page of the add-text panel: the default font and the user's imported fonts; a tap sets the
 * font of the text being edited, the import button copies font files picked from the device.
 */
class FontFragment : BaseTextPropertiesFragment() {

    private lateinit var adapter: FontAdapter

    private val pickFontsLauncher = registerForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments(),
        { uris -> FontUriResultCallback(this).onActivityResult(uris) }
    )

    override fun getLayoutResId(): Int = R.layout.fragment_text_font

    override fun setupViews(view: View) {
        val downloadListener = FontDownloadListener(this)
        adapter = FontAdapter(requireContext(), { font ->
            // null means the default typeface.
            AddTextBridge.currentProperties?.font = font
            commitAddText()
        }, { item, position -> downloadListener.invoke(item, position) })
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_fonts)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        view.findViewById<View>(R.id.btn_import_font).setOnClickListener {
            pickFontsLauncher.launch(arrayOf("font/ttf", "font/otf", "application/x-font-ttf", "application/x-font-otf", "application/octet-stream"))
        }
        loadFonts()
    }

    private fun loadFonts() {
        adapter.items.clear()
        // An asset font with an empty path stands for the system default.
        adapter.items.add(FontItem(FontSourceType.ASSET, getString(R.string.font_default), ""))
        adapter.items.addAll(UserFontManager(requireContext()).listFontItems())
        adapter.notifyDataSetChanged()
    }

    /**
     * Copies the picked font files into the user font folder, then lists them and tells how many
     * were imported.
     */
    fun handleFontUris(uris: List<android.net.Uri>, dialog: SimplestProgressDialog) {
        viewLifecycleOwner.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { ResourceManager.importFonts(requireContext(), uris) }
            dialog.dismiss()
            LogUtils.log("handleFontUris: $result")
            loadFonts()
            Toast.makeText(requireContext(), getString(R.string.font_import_result, result.successCount, result.failureCount), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Downloads a remote font into localFile; on success the row points at the local copy.
     */
    fun downloadRemoteFont(localFile: File, remotePath: String, dialog: SimplestProgressDialog, item: FontItem, position: Int, context: Context) {
        viewLifecycleOwner.lifecycleScope.launch {
            val ok = try {
                ResourceManager.downloadFileToSuspend(remotePath, localFile)
                localFile.exists() && localFile.length() > 0
            } catch (e: Exception) {
                LogUtils.error("downloadRemoteFont failed: ${e.message}")
                false
            }
            dialog.dismiss()
            if (ok) {
                item.localPath = localFile.absolutePath
                adapter.notifyItemChanged(position)
            } else {
                localFile.delete()
                Toast.makeText(context, R.string.font_download_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
