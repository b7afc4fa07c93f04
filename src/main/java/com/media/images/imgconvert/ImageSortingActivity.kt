/*
 * Lets the user drag images into a new order and sends that order back to the screen that started
 * it. The list arrives under "_data"; if it is missing, the screen sets a cancelled result and
 * closes at once. The images field itself is handed to SortImageAdapter, and when the user presses
 * back, returnResult sends that same list under "_data_order".
 */
package com.media.images.imgconvert


import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.entity.LocalMedia
import com.media.images.BaseActivity
import com.media.images.R


/**
 * 图片排序界面
 */
class ImageSortingActivity : BaseActivity() {

    companion object {
        /**
         * requestCode defaults to 2000; the caller must check the code it actually passed, as
         * ConvertPrepareActivity does with REQUEST_ORDER.
         */
        fun <T : Parcelable> launch(
            activity: Activity,
            data: ArrayList<T?>,
            requestCode: Int = 2000
        ) {
            val intent = Intent(activity, ImageSortingActivity::class.java)
            intent.putParcelableArrayListExtra("_data", data)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Looked up on first use, which happens in initAdapter.
     */
    private val recyclerView: RecyclerView by lazy {
        findRecyclerView(this)
    }

    private var images: ArrayList<LocalMedia?>? = null
    private var adapter: SortImageAdapter? = null
    private var itemTouchHelper: ItemTouchHelper? = null
    override fun getLayoutResId(): Int {
        return R.layout.activity_image_sorting
    }

    override fun initViews() {
        enableHomeUp()
        setTitle(R.string.title_image_sort)

        intent?.let {
            images = it.getParcelableArrayListExtra("_data")
        }
        // Without a list there is nothing to sort, so the caller gets a cancel and keeps its own
        // order.
        if (images == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        initAdapter()
    }

    fun initAdapter() {
        // The adapter gets the images field itself rather than a copy, so the list returnResult
        // sends is the one the adapter holds.
        adapter = SortImageAdapter(images, object : OnStartDragListener {
            override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
                itemTouchHelper?.startDrag(viewHolder)
            }
        })
        val callback = SortCallback(adapter!!)
        callback.setLongPressDragEnabled(false)
        callback.setDragEnabled(true)
        itemTouchHelper = ItemTouchHelper(callback)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        itemTouchHelper?.attachToRecyclerView(recyclerView)
    }

    fun returnResult() {
        // An empty or null list sets no result, so the caller receives the default
        // RESULT_CANCELED.
        if (images?.size ?: 0 > 0) {
            val intent = Intent()
            intent.putParcelableArrayListExtra("_data_order", images)
            setResult(Activity.RESULT_OK, intent)
        }
    }

    override fun onBackPressed() {
        // The result has to be set before super.onBackPressed finishes the activity, or it would
        // not reach the caller.
        returnResult()
        super.onBackPressed()
    }
}

private fun ImageSortingActivity.findRecyclerView(activity: ImageSortingActivity): RecyclerView {
    return activity.findViewById(R.id.recyclerView)
}
