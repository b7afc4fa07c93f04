/*
 * Lets the user reorder a list of images by dragging them in a three-column grid, then hands the
 * new order back to the caller. A caller starts it with launch and an ActivityResultLauncher. The
 * list travels in and out of the activity under KEY_DATA, and parseImages reads the reordered list
 * from the result Intent. initViews reads the list and builds the grid, and dragging runs through
 * an ItemTouchHelper whose SortCallback works on the adapter. The Done menu item returns the
 * adapter's current items with RESULT_OK, and subclasses fix the item type T.
 */
package com.media.images.features

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.media.images.BaseActivity
import com.media.images.R
import com.media.images.features.stitch.ImageSortAdapter
import com.lorretec.utils.UiUtil
import com.media.images.imgconvert.OnStartDragListener

abstract class ImagesSortActivity<T : ImageSortable> : BaseActivity() {
    /** All available photos */
    private lateinit var imageList: ArrayList<T>

    /** Adapter to show all photos */
    private var adapter: ImageSortAdapter<T>? = null

    /** Helper to support sortable recyclerView */
    private var touchHelper: ItemTouchHelper? = null

    private val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view) }

    override fun getLayoutResId(): Int {
        return R.layout.activity_images_sort
    }

    override fun initViews() {
        // reading selected photos
        imageList = intent.getParcelableArrayListExtra(KEY_DATA) ?: arrayListOf()
        // An empty or missing list finishes the activity at once, so setupRecycler never runs and
        // no result is set.
        if (imageList.isEmpty()) {
            finish()
            return
        }

        enableHomeUp()
        title = ""

        // configuring recycler view
        setupRecycler(imageList)
    }

    fun setupRecycler(images: ArrayList<T>) {
        val columnCount = 3
        // The listener reads the touchHelper field only when a drag starts, not now, because the
        // helper is built further down in this method.
        val dragListener = OnStartDragListener { viewHolder ->
            touchHelper?.startDrag(viewHolder)
        }
        val adapter = ImageSortAdapter(images, dragListener, columnCount)
        this.adapter = adapter

        val callback = object : SortCallback(adapter) {
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // ACTION_STATE_IDLE is reported when the held item is released, so the adapter
                // hears about each finished drag after items stop moving.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    this@ImagesSortActivity.adapter?.onDragFinished()
                }
            }
        }
        // With swiping off, items can only be moved, never swiped away, and a long press on an
        // item starts a drag.
        callback.isSwipeEnabled = false
        callback.isLongPressDragEnabled = true
        val touchHelper = ItemTouchHelper(callback)
        this.touchHelper = touchHelper

        val dividerSize = UiUtil.dpToPx(this, 2f)
        // The grid uses the same columnCount that was handed to the adapter, so both work with
        // three columns.
        recyclerView.layoutManager = GridLayoutManager(this, columnCount)
        recyclerView.itemAnimator = null
        recyclerView.addItemDecoration(ItemSpacingDecoration((dividerSize)))
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        touchHelper.attachToRecyclerView(recyclerView)
    }

    fun finishWithResult() {
        // The adapter is null only if setupRecycler never ran; the activity then finishes without
        // setting a result, which the caller receives as RESULT_CANCELED.
        val items = adapter?.getItems()
        if (items != null) {
            val intent = Intent()
            // The list goes back under the same KEY_DATA used on the way in, which is the key
            // parseImages reads.
            intent.putParcelableArrayListExtra(KEY_DATA, items)
            setResult(RESULT_OK, intent)
        }
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return inflateMenus(menu, R.menu.menu_done)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done) {
            finishWithResult()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val KEY_DATA = "_data_list"

        /**
         * Reads the reordered list from the Intent delivered to the launcher's result callback,
         * and returns an empty list when the extra is absent.
         */
        fun <T : ImageSortable> parseImages(intent: Intent): ArrayList<T> {
            return intent.getParcelableArrayListExtra(KEY_DATA) ?: arrayListOf()
        }

        fun <T: ImageSortable> launch(activity: Activity, items: ArrayList<T>, clazz: Class<out ImagesSortActivity<T>>, launcher: ActivityResultLauncher<Intent>) {
            val intent = Intent(activity, clazz)
            intent.putParcelableArrayListExtra(KEY_DATA, items)
            launcher.launch(intent)
        }
    }
}
