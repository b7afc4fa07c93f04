/*
 * Shows at least two picked images as a vertical list that can be reordered by dragging, with a
 * floating popup tied to the selected row. initViews builds the adapter, wraps each image in a
 * MovieStitchItem, and wires the drag, selection and scroll callbacks. selectedPosition links
 * these callbacks: selecting a row opens the popup and records the row, and any scroll hides the
 * popup. When scrolling stops, the popup is rebuilt over the same row if that row is still laid
 * out. Callers open the screen through startStitchActivity, which passes the images in the intent.
 */
package com.media.images.features.stitch.movie

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.picker.MediaItem
import com.media.images.BaseActivity
import com.media.images.R
import com.media.images.features.stitch.StitchSelectListener
import decoration.StitchListItemDecoration
import listener.OnItemDragListener
import utils.DisplayUtils

class MovieStitchActivity : BaseActivity() {

    /**
     * Looked up on first access, so it only resolves once the layout has been inflated.
     */
    private val recyclerView: RecyclerView by lazy {
        findViewById(R.id.recycler_view)
    }

    private var itemTouchHelper: ItemTouchHelper? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Adapter position of the row whose popup is open, or -1 when there is none. It survives
     * scrolls so the popup can be reopened when scrolling stops.
     */
    private var selectedPosition = -1
    private var adapter: MovieStitchAdapter? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_movie_stitch
    }

    override fun initViews() {
        val images = intent.getParcelableArrayListExtra<MediaItem>(_data_list)
        // With fewer than two images there is nothing to stitch, so the screen closes before any
        // view setup.
        if (images == null || images.size < 2) {
            finish()
            return
        }
        enableHomeUp()
        title = "电影台词拼接"
        adapter = MovieStitchAdapter()
        adapter?.setOnItemDragListener(
            object : OnItemDragListener {

                override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
                    itemTouchHelper?.B(viewHolder)
                }
            }
        )
        adapter?.setOnSelectListener(
            object : StitchSelectListener {
                override fun onSelectChanged(
                    view: View,
                    selected: Boolean,
                    position: Int
                ) {
                    if (selected) {
                        // Opens a popup only when none is showing, so repeated select events do
                        // not stack windows.
                        if (popupWindow == null || !(popupWindow?.isShowing ?: false)) {
                            showPopupWindow(view, position)
                        }
                    } else {
                        popupWindow?.dismiss()
                        // Resetting to -1 stops the idle-scroll handler from reopening the popup.
                        selectedPosition = -1
                    }
                }
            }
        )
        val items = arrayListOf<MovieStitchItem>()
        val count = images.size
        for (index in 0 until count) {
            val item = images[index]
            val movieItem = MovieStitchItem(item)
            // The first image keeps an area top of 0, while every later image gets an area top of
            // 0.8.
            if(index == 0){
                movieItem.area.top = 0.0f
            }else{
                movieItem.area.top = 0.8f
            }
            items.add(movieItem)
        }
        adapter?.setData(items)
        recyclerView.let {
            it.layoutManager = LinearLayoutManager(this)
            // With no item animator, moved rows jump straight to their new place.
            it.itemAnimator = null
            it.addItemDecoration(StitchListItemDecoration(DisplayUtils.dpToPx(this, 100f)))
            itemTouchHelper = ItemTouchHelper(touchCallback)
            itemTouchHelper?.attachToRecyclerView(it)
            it.adapter = adapter
            it.addOnScrollListener(
                object : RecyclerView.OnScrollListener(){
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            //滑动完成后，判断是否需要重新展示弹窗
                            if (selectedPosition != -1) {
                                // This returns null when the row is not laid out. The popup then
                                // stays hidden, and selectedPosition is kept for a later idle
                                // state.
                                val holder = recyclerView.findViewHolderForAdapterPosition(selectedPosition)
                                if (holder != null) {
                                    showPopupWindow(holder.itemView, selectedPosition)
                                }
                            }
                        } else {
                            //此时需要关闭弹窗
                            if (popupWindow != null && popupWindow!!.isShowing) {
                                popupWindow?.dismiss()
                            }
                        }
                    }

                    override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int
                    ) {
                        super.onScrolled(recyclerView, dx, dy)

                    }
                }
            )
        }
    }

    /**
     * Drag flags cover all four directions, so any row can be picked up and moved.
     */
    private val touchCallback: ItemTouchHelper.Callback = object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
        ItemTouchHelper.LEFT
    ) {

        override fun t(): Boolean {
            return true
        }

        override fun s(): Boolean {
            return false
        }
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Returns true only when the adapter reports that the move succeeded. Otherwise
            // ItemTouchHelper does not treat the drag as a move.
            val sourcePosition = viewHolder.adapterPosition
            val targetPosition = target.adapterPosition
            if (adapter != null) {
                return adapter!!.moveItem(sourcePosition, targetPosition)
            }
            return false
        }

        override fun onSwiped(
            viewHolder: RecyclerView.ViewHolder,
            direction: Int
        ) {

        }
    }

    private fun showPopupWindow(
        view: View,
        position: Int
    ) {
        // Recorded first so the scroll listener knows which row to reopen the popup for.
        selectedPosition = position
        //创建 PopupWindow
        val popupView = LayoutInflater.from(this).inflate(R.layout.layout_popup_movie_stitch, null)
        // Each call builds a new window and replaces the stored reference. Because the window is
        // not focusable, input focus stays with the activity.
        popupWindow = PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT, false).apply{
            setBackgroundDrawable( ColorDrawable(Color.TRANSPARENT))
        }
        popupWindow?.setAnimationStyle(R.style.PopupStitchAnimation)

        //测量 PopupWindow 宽高
        popupView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Measuring with unspecified specs gives the popup's natural size before it is shown,
        // since the measured size is still 0 until then.
        val popWidth: Int = popupView.measuredWidth
        val popHeight: Int = popupView.measuredHeight

        //获取 View 在屏幕上的位置
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewX = location[0]
        val viewY: Int = location[1]
        val viewWidth: Int = view.width
        val viewHeight = view.height

        //计算 PopupWindow 显示位置
        val x = viewX + (viewWidth - popWidth) / 2
        //默认下方
        var y = viewY + viewHeight
        // Example: a row at y 1700 and 300 tall, with a 200-high popup on a 1920 screen, gives
        // 2000 + 200 > 1920. The popup therefore moves to 1700 - 200 = 1500, above the row. x
        // centres the popup on the row and goes negative when the popup is wider than the row.
        val screenHeight = DisplayUtils.getScreenSize(this).second
        if (y + popHeight > screenHeight) {
            //如果下方放不下，则放上方
            y = viewY - popHeight
        }

        //显示 PopupWindow
        popupWindow?.showAtLocation(view, Gravity.NO_GRAVITY, x, y)
    }

    override fun onDestroy() {
        // Dismissed before the base teardown so no popup stays attached to the finishing activity.
        popupWindow?.dismiss()
        popupWindow = null
        super.onDestroy()
    }

    companion object {
        /**
         * Intent extra key shared by startStitchActivity and initViews.
         */
        private const val _data_list = "_data_list"

        fun startStitchActivity(
            activity: Activity,
            images: ArrayList<MediaItem>
        ) {
            val intent = Intent(activity, MovieStitchActivity::class.java)
            // The MediaItem list goes in as a Parcelable list, matching
            // getParcelableArrayListExtra on the receiving side.
            intent.putExtra(_data_list, images)
            activity.startActivity(intent)
        }
    }
}
