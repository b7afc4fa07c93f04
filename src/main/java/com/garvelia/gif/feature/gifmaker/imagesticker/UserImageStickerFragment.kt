/*
 * Shows the user's imported stickers in a four-column grid and lets the user pick one, import new
 * images or open sticker management. onViewCreated sets up the grid, the two buttons and the
 * import helper, then loads the saved list and copies UserStickerManager.stickers into the
 * adapter. Tapping a cell passes its file to the host activity, but only if that activity
 * implements ImageStickerCallback. Images picked by the user come back through onActivityResult as
 * URIs for StickerImportHelper, whose callback refreshes the grid. A RESULT_OK return from
 * StickerManageActivity also refreshes it.
 */
package com.garvelia.gif.feature.gifmaker.imagesticker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.LogUtils
import com.garvelia.gif.R
import com.garvelia.gif.custom.StickerManageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserImageStickerFragment : BaseImageStickerFragment() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var stickerAdapter: UserStickerAdapter
    private lateinit var stickerImportHelper: StickerImportHelper
    private lateinit var btImportSticker: View
    private lateinit var btManageSticker: View
    /**
     * These request codes let onActivityResult tell an import result from a return from sticker
     * management.
     */
    private val IMPORT_REQUEST_CODE = 1001
    private val MANAGE_REQUEST_CODE = 1002

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.user_image_sticker_layout, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById(R.id.rvStickersUser)
        btImportSticker = view.findViewById(R.id.btImportSticker)
        btManageSticker = view.findViewById<View>(R.id.btManageSticker)

        // Sticker adapter setup
        stickerAdapter = UserStickerAdapter(requireContext()) { stickerFile ->
            (activity as? ImageStickerCallback)?.onImageStickerSelected(stickerFile)
        }
        // The span count of 4 is also hard-coded in UserStickerAdapter's cell sizing and
        // UserStickerItemDecoration's column math, so all three must change together.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        recyclerView.addItemDecoration(UserStickerItemDecoration(requireContext()))
        recyclerView.adapter = stickerAdapter

        btManageSticker.setOnClickListener {
            // Open sticker management
            val intent = Intent(requireContext(), StickerManageActivity::class.java)
            startActivityForResult(intent, MANAGE_REQUEST_CODE)
        }

        // Setup import button
        btImportSticker.setOnClickListener {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                type = "image/*"

                addCategory(Intent.CATEGORY_OPENABLE)

                action = Intent.ACTION_OPEN_DOCUMENT

                // With multiple selection allowed, the result can carry several URIs in clipData
                // or a single URI in data, and onActivityResult reads both.
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
            startActivityForResult(intent, IMPORT_REQUEST_CODE)
        }

        // Initialize import helper
        stickerImportHelper = StickerImportHelper(
            context = requireContext(),
            lifecycleOwner = viewLifecycleOwner,
            contentResolver = requireContext().contentResolver,
            callback = { _, _, _ ->
                refreshStickers()
            }
        )

        // Load existing stickers on background thread
        lifecycleScope.launch {
            // Reading the JSON file runs on the IO dispatcher, and refreshStickers then runs back
            // on lifecycleScope's main-thread context, where the adapter may be touched.
            withContext(Dispatchers.IO) {
                UserStickerManager.loadStickers(requireContext())
            }
            refreshStickers()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == IMPORT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val uriList = mutableListOf<Uri>()
                // A multi-pick fills clipData, and a single pick may arrive only as data. If
                // neither is set, the list stays empty and the helper is not called.
                val clipData = data.clipData
                if (clipData != null) {
                    for (i in 0 until clipData.itemCount) {
                        val imageUri = clipData.getItemAt(i).uri
                        uriList.add(imageUri)
                    }
                } else if (data.data != null) {
                    uriList.add(data.data!!)
                }
                if (uriList.isNotEmpty()) {
                    LogUtils.debug("Sticker Old import result: ${uriList.size} items")

                    // The helper's callback ignores its arguments and calls refreshStickers, so
                    // the grid updates once the import reports back.
                    stickerImportHelper.handleSelectedImages(uriList)

                }
            }
        } else if (requestCode == MANAGE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                LogUtils.debug("Sticker Returned from StickerManageActivity")


                // The grid is reloaded from the manager's in-memory list, so it shows only changes
                // that StickerManageActivity made to UserStickerManager.stickers.
                refreshStickers()

            }
        }


    }

    /**
     * Copies the manager's list into the adapter's own list, so later changes to the shared list
     * stay invisible until the next refresh, and then rebinds every cell.
     */
    private fun refreshStickers() {
        val allStickers = UserStickerManager.stickers.toMutableList()
        stickerAdapter.apply {
            stickers.clear()
            stickers.addAll(allStickers)
            notifyDataSetChanged()
        }
    }
}
