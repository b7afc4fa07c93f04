/*
 * Shows and hides a bottom panel for editing a text sticker, with a text field and three tabbed
 * pages for keyboard, font and style. showAddTextAlert rebuilds the panel's views on each call,
 * writes every edit back into the activity's current TextProperties and slides the panel up. hide
 * slides it down, ends editing through the activity, copies the sticker's display text to its
 * frame-range slider and hides the soft keyboard. heightMode is shared between the two: it is
 * reset to 0 only when the hide animation ends, and a later show with mode 0 reapplies
 * panelHeight.
 */
package com.garvelia.common.addtext

import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.lorretec.LogUtils
import com.lorretec.ime.KeyboardHeightPopupObserver
import com.lorretec.utils.UiUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garvelia.gif.feature.GifMakerActivity
import com.garvelia.gif.feature.gifmaker.actions.BottomHeightHelper
import com.garvelia.gif.feature.gifmaker.sticker.AdvanceTextSticker

/**
 * 底部文字编辑面板控制器。
 */
class AddTextBottomPanelController(
    private val activity: GifMakerActivity,
    val panelView: LinearLayout,
) {
    /**
     * Optional keyboard-height observer; showAddTextAlert shows it at its anchor view unless it is
     * already showing.
     */
    var keyboardPopup: KeyboardHeightPopupObserver? = null
    /** Set once the panel has grown by the keyboard's height (SwitchedFunction2 kind 1). */
    var popupShown = false
    /**
     * Read by showAddTextAlert to decide whether to force panelHeight, and set back to 0 by hide
     * once its slide-out finishes.
     */
    var heightMode: Int = 0  // 0 表示使用初始高度

    /**
     * Computed once in init from the bottom padding dimension and the helper's collapsed height.
     */
    val panelHeight: Int
    /**
     * 90dp and 150dp converted to pixels for this activity's density.
     */
    val minPanelHeight: Int = UiUtil.dpToPx(activity, 90f)
    val maxPanelHeight: Int = UiUtil.dpToPx(activity, 150f)

    init {
        // Worked example: a padding of 40px and a collapsedHeight of 160px give a base of 200px,
        // so panelHeight is (200 × 1.2).toInt() = 240px.
        val helper = BottomHeightHelper(activity)
        // 基准高度 = 底部间距 + 收起高度
        val baseHeight =
            (helper.resources.getDimensionPixelSize(R.dimen.my_addtext_option_padding_bottom) +
                    helper.collapsedHeight)
        // 放大 1.2 倍
        panelHeight = (baseHeight * 1.2f).toInt()
    }

    /** 隐藏面板并结束编辑 */
    fun hide() {
        // Slides the panel down by its own current height over 300ms; its visibility is not
        // changed here.
        panelView.animate()
            .translationY(panelView.height.toFloat())
            .setDuration(300)
            .withEndAction {
                // 面板收起后重置高度模式
                heightMode = 0
            }
            .start()

        // Editing is ended right away, without waiting for the animation.
        activity.dismissEditing()

        // 将当前文字贴纸的文字同步到帧范围滑块
        val controller = activity.stickerController
        // If there is no sticker view or the selected sticker is not an AdvanceTextSticker, the
        // slider sync is skipped.
        val stickerView = controller.stickerView
        if (stickerView != null) {
            val currentSticker = stickerView.currentSticker
            if (currentSticker is AdvanceTextSticker) {
                // The slider is looked up by sticker id; if none matches, nothing is updated.
                val slider = controller.frameRangeContainer.findSliderByStickerId(currentSticker.id)
                slider?.setStickerText(currentSticker.textHelper.properties.getDisplayText())
            }
        }

        // 隐藏键盘
        val imm = activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        // Uses the panel's window token, so the keyboard is hidden whichever view in the window
        // holds focus.
        imm.hideSoftInputFromWindow(panelView.windowToken, 0)
    }

    /** 显示底部文字编辑面板 */
    fun showAddTextAlert() {
        // Any pager left from an earlier show has its adapter cleared before its views are removed
        // and the layout is inflated again.
        panelView.findViewById<ViewPager2>(R.id.content_frame)?.adapter = null
        panelView.removeAllViews()

        // 高度模式为 0 时设置初始高度
        if (heightMode == 0) {
            // When heightMode is not 0, the panel keeps whatever height it already has.
            val lp = panelView.layoutParams
            lp.height = panelHeight
            panelView.layoutParams = lp
        }

        panelView.visibility = android.view.View.VISIBLE

        val layoutInflater = LayoutInflater.from(activity)
        // Inflated straight into panelView, so the views looked up below are its children.
        layoutInflater.inflate(R.layout.my_addtext_bottom_panel, panelView)

        val et = panelView.findViewById<EditText>(R.id.et_text_input)
        val layTabs = panelView.findViewById<TabLayout>(R.id.tabs)
        val btnDone = panelView.findViewById<ImageView>(R.id.btn_text_done)

        // 初始化样式
        val props = activity.getCurrentTextProperties()
        // With no current properties, the field starts empty and shows no hint.
        if(props != null){
            et.hint = props.hintText
            val text = props.text
            if (text.isNotEmpty()) {
                et.setText(text)
                // Moves the cursor to the end of the restored text.
                et.setSelection(text.length)
            }
        }

        // This listener is added after the initial setText, so restoring the text does not write
        // back into the properties.
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val currentProps = activity.getCurrentTextProperties()
                if (currentProps != null) {
                    // A null Editable is stored as an empty string; every change also calls
                    // notifyTextPropertiesChange so the sticker is measured and drawn again.
                    val newText = s?.toString() ?: ""
                    currentProps.text = newText
                    activity.notifyTextPropertiesChange()
                }
            }
        })

        // 设置Tab图标
        val icons = intArrayOf(
            R.drawable.my_addtext_btn_keyboard_normal,  // 键盘图标
            R.drawable.my_addtext_btn_style_normal,     // 字体图标
            R.drawable.my_addtext_btn_color_normal      // 颜色图标
        )
        // Tab 0, the keyboard tab, is the one created selected.
        for (i in icons.indices) {
            val tab = layTabs.newTab()
            tab.setIcon(icons[i])
            layTabs.addTab(tab, i == 0)
        }

        // 创建Fragment列表
        val fragments = arrayListOf<Fragment>(
            KeyboardFragment(),
            FontFragment(),
            StyleFragment()
        )
        val viewpagerFrag = panelView.findViewById<ViewPager2>(R.id.content_frame)
        // Swiping is turned off, so pages change only through the tabs.
        viewpagerFrag.isUserInputEnabled = false
        // Keeps all three pages alive, so switching tabs does not recreate the fragments.
        viewpagerFrag.offscreenPageLimit = fragments.size
        // The fragments' order must match the icons array, because the mediator below reads
        // icons[position]; a fourth fragment without a fourth icon would index past the end of the
        // array.
        viewpagerFrag.adapter = SimpleFragmentStateAdapter(activity, fragments)

        // 绑定TabLayout和ViewPager2
        TabLayoutMediator(layTabs, viewpagerFrag, true, // 自动刷新
            { tab, position ->
                tab.setIcon(icons[position])
            }).attach()

        // 设置页面切换监听
        viewpagerFrag.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Page 0 is the typing page: it takes focus and asks for the keyboard, and every other
            // page hides it so the options are visible.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    et.requestFocus()
                    val imm = activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager
                    imm.showSoftInput(panelView.findFocus(), InputMethodManager.SHOW_IMPLICIT)
                } else {
                    val imm = activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager
                    imm.hideSoftInputFromWindow(panelView.windowToken, 0)
                }
            }
        })

        // 完成按钮
        btnDone.setOnClickListener { hide() }

        // 挂载键盘监听
        keyboardPopup?.let {
            val anchorView = it.anchorView
            // Nothing happens if the popup is already showing.
            if(!it.isShowing){
                if(anchorView.isAttachedToWindow) {
                    // showAtLocation needs a window token, so the popup is only shown once the
                    // anchor is attached and has one.
                    if (!it.isShowing && anchorView.windowToken != null) {
                        // ColorDrawable(0) gives the popup a transparent background.
                        it.setBackgroundDrawable(ColorDrawable(0))
                        it.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0)
                    }
                }else{
                    // 锚点视图挂载到窗口后再弹出
                    anchorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        // The listener removes itself first, so it runs only on the first attach.
                        override fun onViewAttachedToWindow(v: View) {
                            v.removeOnAttachStateChangeListener(this)
                            if (!it.isShowing && v.windowToken != null) {
                                it.setBackgroundDrawable(ColorDrawable(0))
                                it.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0)
                            }
                        }

                        // Detaching needs no action.
                        override fun onViewDetachedFromWindow(v: View) {}
                    })
                }
            }
        }

        // 弹出动画
        panelView.setTranslationY(panelView.height.toFloat())
        // Slides from one panel height below its resting place back to 0 over 300ms; if the panel
        // has not been laid out yet its height is 0 and it appears without sliding.
        panelView.animate().translationY(0f).setDuration(300).start()

        // Focus goes to the text field so the keyboard opens on the typing page.
        et.requestFocus()
        val imm = activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        imm.showSoftInput(panelView.findFocus(), InputMethodManager.SHOW_IMPLICIT)

        LogUtils.log("AddTextPopupWindow show")
    }
}
