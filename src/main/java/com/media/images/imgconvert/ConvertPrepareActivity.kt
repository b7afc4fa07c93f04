/*
 * Shows the chosen images in a vertical list whose rows can be dragged into a new order, and
 * passes them on to the next screens. The images can come from three places: the launch Intent
 * under "_data", the photo picker, or the sorting screen's reply under "_data_order". Each of
 * these replaces the adapter's whole list and then refreshes it. The action button sends the
 * current list to the config screen, and startConvert builds a ConvertConfig from editConfig and
 * the adapter's images for the result screen.
 */
package com.media.images.imgconvert


import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.entity.LocalMedia
import com.media.images.BaseActivity
import com.media.images.R
import com.media.images.imgconvert.model.ConvertConfig
import com.media.images.imgconvert.model.EditConfig




/**
 * 格式转换提交界面
 */
class ConvertPrepareActivity : BaseActivity() {

    companion object {
        /**
         * Request code sent to the sorting screen; onActivityResult checks for it to tell that
         * screen's reply apart from others.
         */
        const val REQUEST_ORDER = 1000

        /**
         * Passes the images under the "_data" key, which initViews reads back; a null or empty
         * list leaves the adapter empty.
         */
        fun launch(activity: Activity, list: ArrayList<LocalMedia>?) {
            val intent = Intent(activity, ConvertPrepareActivity::class.java)
            intent.putParcelableArrayListExtra("_data", list)
            activity.startActivity(intent)
        }
    }

    private var recyclerView: RecyclerView? = null
    private var actionButton: Button? = null
    private var adapter: PrepareImageAdapter? = null
    private var itemTouchHelper: ItemTouchHelper? = null

    private val maxCount = 4

    /**
     * Output settings that startConvert copies into the ConvertConfig it builds.
     */
    private val editConfig = EditConfig()


    override fun getLayoutResId(): Int {
        return R.layout.activity_prepare_convert
    }

    override fun initViews() {
        enableHomeUp()
        setTitle(R.string.title_prepare)

        actionButton = findViewById(R.id.bt_action)
        // The listener reads itemTouchHelper only when a drag starts, so it can be created before
        // the helper is assigned a few lines below.
        adapter = PrepareImageAdapter(object : OnStartDragListener {
            override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
                itemTouchHelper?.startDrag(viewHolder)
            }

        })
        val callback = PrepareCallback(adapter!!)
        // With long press turned off, a drag starts only when the adapter calls onStartDrag on the
        // listener above.
        callback.setLongPressDragEnabled(false)   // 禁用长按拖动
        callback.setDragEnabled(true) // 启用拖动
        itemTouchHelper = ItemTouchHelper(callback)

        recyclerView = findViewById(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = adapter
        itemTouchHelper?.attachToRecyclerView(recyclerView)

        intent?.let {
            val data = it.getParcelableArrayListExtra<LocalMedia>("_data")
            // A missing or empty extra leaves the adapter as it is and skips the refresh.
            if (null != data && data.size > 0) {
                adapter!!.setImages(data)
                adapter!!.notifyDataSetChanged()
            }
        }

        actionButton?.setOnClickListener { openConfigActivity(it) }
    }

    private fun startConvert() {
        val of = OutputFormat.fromName(editConfig.format)
        val uris = adapter!!.getImages()
        val convertConfig =
            ConvertConfig(of, uris)
        convertConfig.setMaxSize(editConfig.imageQuality)
        convertConfig.setQuality(editConfig.bgColor)
        convertConfig.fileName = editConfig.fileName
        ConvertResultActivity.start(this, convertConfig)
    }

    private fun openConfigActivity(view: View) {
        // Does nothing if the adapter has not been created yet.
        val list = adapter?.getImages() ?: return
        ConvertConfigActivity.start(this, list)
    }

    fun pickPhotos() {
        PhotoPicker.pickPhotos(this, 20, object : OnPickResultListener<LocalMedia>() {
            override fun onResult(list: ArrayList<LocalMedia?>) {
                Log.d("==", "pickPhotos onResult: " + list.size)
                for (media in list) {
                    // The `!!` throws if the picker returns a null entry.
                    Log.d("==", "onResult path: " + media!!.path)
                }
                // The picked list replaces the current images instead of adding to them.
                adapter!!.setImages(list)
                adapter!!.notifyDataSetChanged()
            }

            override fun onCancel() {}
        })
    }

    fun openSorting() {
        val list = adapter!!.getImages()
        // The sorting screen opens only when there is at least one image; the list is copied into
        // an ArrayList because launch takes that type.
        if (list != null && list.isNotEmpty()) {
            //将list 转为ArrayList
            ImageSortingActivity.launch(this, ArrayList(list), REQUEST_ORDER)
        }
    }

    /**
     * 接收排序界面返回的图片顺序
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK reply to REQUEST_ORDER changes anything; a cancelled reply keeps the current
        // order.
        if (requestCode == REQUEST_ORDER && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // "_data_order" is the same key ImageSortingActivity.returnResult writes.
                val list = data.getParcelableArrayListExtra<LocalMedia>("_data_order")
                adapter!!.setImages(list)
                adapter!!.notifyDataSetChanged()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
