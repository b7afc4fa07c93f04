/*
 * Overlay that lists the current selection, starts hidden, and slides its card up or down while
 * the divider fades. setup must run before showing the panel, because it creates the adapter and
 * wires the removal, clear-all and dismiss taps. The visibility and dismissing fields together act
 * as the state: hide does nothing unless the panel is visible and not already dismissing, and
 * opening is refused while a hide animation runs. The visibility listener receives false as soon
 * as hiding starts.
 */
package com.github.lorlezo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorretec.media.motion.BaseMediaItem
import com.github.lorlezo.databinding.PanelSelectedMediaBinding
import unnamed.SelectedMediaPanelRunnable

/** 用于显示选中媒体列表的自定义视图。 */
class MotionSelectedMediaPanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = PanelSelectedMediaBinding.inflate(LayoutInflater.from(context), this)
    /** 用于在面板内填充 RecyclerView 的适配器。 */
    private var adapter: MotionSelectedMediaAdapter? = null
    var getSelectedItems:(() -> List<BaseMediaItem>)?=null

    /** 可见性变化监听器。 */
    private var visibilityListener: ((Boolean) -> Unit)? = null

    /** 防止重复触发动画的标志。 */
    var dismissing = false

    init {
        // Hidden until the selection banner opens it.
        visibility = View.GONE
        binding.divider.setOnClickListener { hide() }
        // 拦截卡片区域的点击，避免传递到下层视图
        binding.cardView.setOnClickListener { }
    }

    /** 为面板初始化 RecyclerView 并设置监听器。 */
    fun setup(
        getSelectedItems: () -> List<BaseMediaItem>,
        onRemoveListener: (BaseMediaItem) -> Unit,
        onClearAllListener: (() -> Unit)? = null
    ) {
        this.getSelectedItems=getSelectedItems
        binding.mediaList.layoutManager = LinearLayoutManager(context)

        adapter = MotionSelectedMediaAdapter(
            context,
            getSelectedItems,
            { item ->
                onRemoveListener(item)
                // After a removal the whole list is redrawn, and the panel closes once the
                // selection provider reports nothing left.
                adapter?.notifyDataSetChanged()
                if (getSelectedItems().isEmpty()) hide()
            }
        )
        binding.mediaList.adapter = adapter
        binding.previewImage.setOnClickListener { hide() }
        binding.clearButton.setOnClickListener {
            onClearAllListener?.invoke()
            adapter?.notifyDataSetChanged()
            hide()
        }
    }

    /**
     * 通过淡出动画平滑隐藏面板。
     */
    fun hide() {
        if (visibility != VISIBLE || dismissing) return

        dismissing = true
        visibilityListener?.invoke(false)

        binding.divider.animate()
            .alpha(0f)
            .setDuration(200)
            .start()

        binding.cardView.animate()
            .translationY(binding.cardView.height.toFloat())
            .setDuration(250)
            .withEndAction {
                // GONE and the flag reset happen only when the slide ends, so a second hide or an
                // open during those 250 ms is ignored.
                visibility = View.GONE
                dismissing = false
            }
            .start()
    }

    /** 面板的显示状态。 */
    enum class State { HIDDEN, HALF_EXPANDED }

    /**
     * HIDDEN 隐藏面板；HALF_EXPANDED 显示面板，列表按当前选择刷新，卡片在布局后从底部滑入。
     */
    fun setPanelState(state: State, animate: Boolean) {
        if (state == State.HIDDEN) {
            hide()
            return
        }
        if (visibility == VISIBLE || dismissing) return
        adapter?.notifyDataSetChanged()
        visibility = VISIBLE
        visibilityListener?.invoke(true)
        // Restores the divider alpha that hide faded to 0. Without animation, the next line also
        // resets the card offset that hide left at the card's height.
        binding.divider.alpha = 0.5f
        if (animate) post(SelectedMediaPanelRunnable(this, 1)) else binding.cardView.translationY = 0f
    }

    /**
     * 设置用于接收面板可见性更改通知的监听器。
     *
     * @param listener 回调函数。参数为面板当前是否可见。
     */
    fun setOnVisibilityChangeListener(listener: (Boolean) -> Unit) {
        this.visibilityListener = listener
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
