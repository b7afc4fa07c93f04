/*
 * Drives the GIF maker's playback-speed panel with two tabs: an FPS mode and a time mode. In FPS
 * mode, fpsSlider's value goes straight to activity.setPlaybackSpeed. In time mode, speedSlider's
 * value is scaled into a millisecond figure kept in fps and sent through fpsToDelay. Each slider
 * listener stores its value, pushes a speed and refreshes the shared label, and switching tabs
 * re-sends the stored value of the newly shown mode. initialize must run first, since it binds the
 * layout, tabs, listeners and defaults.
 */
package com.garvelia.gif.feature.gifmaker.actions

import android.content.DialogInterface
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import com.garvelia.R
import com.garvelia.gif.feature.GifMakerActivity
import com.garvelia.gif.feature.gifmaker.actions.data.SpeedMode

/**
 * Throws a NullPointerException when activity is null, because it is unwrapped before reaching
 * BaseAction.
 */
class SpeedAction(activity: GifMakerActivity?) : BaseAction(activity!!) {
    /**
     * Last value reported by fpsSlider; it is shown with an FPS suffix and sent as the speed in
     * FPS mode.
     */
    private var speedValue = 0f
    /**
     * Millisecond figure set only by speedSlider's listener and divided by 1000 for the seconds
     * label, so it stays 0 until that slider reports a value.
     */
    private var fps = 0
    private var mode = SpeedMode.FPS
    private var speedLayout: View? = null
    private var speedText: TextView? = null
    private var speedSlider: Slider? = null
    private val fpsSlider: Slider by lazy {
        findView(R.id.sb_fps) as Slider
    }
    private val leftTip: TextView by lazy { findView(R.id.tv_left) as TextView }
    private val rightTip: TextView by lazy { findView(R.id.tv_right) as TextView }

    /**
     * Maps a millisecond figure onto speedSlider's scale at 50 per 1000, so the default 500
     * becomes 25.
     */
    private fun fpsToSliderValue(fps: Int): Float {
        return fps / 1000.0f * 50
    }

    /**
     * Inverse of fpsToSliderValue: slider value 25 gives 25 / 50 * 1000 = 500, truncated to an
     * Int.
     */
    private fun sliderValueToFps(value: Float): Int {
        return (value / 50 * 1000).toInt()
    }

    /**
     * 将帧间隔(毫秒)转换为FPS
     */
    fun fpsToDelay(fps: Int): Float {
        // Zero or negative input returns 1 instead of dividing by zero; otherwise it returns 1000
        // divided by the input, so 50 gives 20 and 500 gives 2.
        if (fps <= 0) return 1f
        return 1000f / fps
    }

    private fun updateModeUi() {
        // Time mode puts fast on the left and slow on the right, the reverse of FPS mode, since a
        // larger speedSlider value gives a longer seconds label.
        if (mode == SpeedMode.TIME) {
            speedSlider?.visibility = View.VISIBLE
            fpsSlider.visibility = View.GONE

            leftTip.text = context.getString(R.string.fast)
            rightTip.text = context.getString(R.string.slow)
        } else {
            speedSlider?.visibility = View.GONE
            fpsSlider.visibility = View.VISIBLE

            leftTip.text = context.getString(R.string.slow)
            rightTip.text = context.getString(R.string.fast)
        }
        updateSpeedLabel()
    }

    private fun updateSpeedLabel() {
        speedText?.let {
            if (mode == SpeedMode.FPS) {
                it.text = "${speedValue} FPS"
            } else {
                // An fps of 500 is shown as 0.5s.
                it.text = "${fps / 1000f}s"
            }
        }
    }

    private fun setSecondsLabel(view: TextView?, value: Float) {
        // Throws if view is null.
        view!!.text = "${value}s"
    }

    private fun showCustomDialog(view: TextView?) {
        val et = LayoutInflater.from(context).inflate(R.layout.layout_gif_maker_dialog_edittext, null)
        val editText = et.findViewById<EditText>(R.id.et_text)
        editText.hint = resources.getString(R.string.hint_uint_ms)
        editText.inputType = InputType.TYPE_CLASS_NUMBER

        AlertDialog.Builder(context)
            .setTitle(resources.getString(R.string.title_custom_frame_delay))
            .setView(et)
            .setPositiveButton(resources.getString(R.string.cl_confirm)) { dialog: DialogInterface, which ->
                val text = editText.text.toString().trim { it <= ' ' }
                val delay: Int = try {
                    text.toInt()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    -1
                }
                // Blank or non-numeric text parses to -1, so it shows the toast along with 0 or
                // negative numbers, and nothing else changes.
                if (delay < 1) {
                    Toast.makeText(context, R.string.invalid_input, Toast.LENGTH_LONG).show()
                } else {
                    // A typed 200 sends fpsToDelay(200) = 5.0 and labels 0.2s; fps and the sliders
                    // are untouched, so the next updateSpeedLabel call replaces this label.
                    activity.setPlaybackSpeed(fpsToDelay(delay))
                    setSecondsLabel(view, delay * 1.0f / 1000)
                }
            }
            .setNegativeButton(resources.getString(R.string.cl_cancel), null)
            .show()
    }

    companion object {
        /**
         * Starting value for both fpsSlider and speedValue.
         */
        const val DEFAULT_SPEED = 2.0f
        /**
         * Passed through fpsToSliderValue, giving speedSlider a starting position of 25.
         */
        const val DEFAULT_SLIDER_VALUE = 500
    }

    /**
     * Throws until initialize has assigned speedLayout.
     */
    override val contentView: View
        get() = speedLayout!!

    override fun initialize() {
        speedLayout = activity.findViewById(R.id.layout_speed)
        speedText = findView(R.id.tv_speed) as TextView
        speedSlider = findView(R.id.sb_speed) as Slider
        val tabLayout: TabLayout = findView(R.id.tab_layout) as TabLayout

        val titles = ArrayList<String>()
        titles.add("FPS")
        titles.add(activity.getString(R.string.cl_time))

        val count = titles.size
        for (i in 0 until count) {
            val tab = tabLayout.newTab().setText(titles[i])
            // Only the first tab, FPS, is selected, and the selection listener is registered
            // afterwards, so mode keeps its FPS default at start.
            tabLayout.addTab(tab, i == 0)
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 切换模式并更新 UI
                mode =
                    if (tabLayout.selectedTabPosition == 1) SpeedMode.TIME else SpeedMode.FPS
                // Time mode re-sends fpsToDelay(fps) and FPS mode re-sends speedValue, so the
                // playback speed follows the slider that becomes visible.
                activity.setPlaybackSpeed(if (mode == SpeedMode.TIME) fpsToDelay(fps) else speedValue)
                updateModeUi()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // 仅在 speedSlider 非空时设置监听器
        speedSlider?.addOnChangeListener(object : Slider.OnChangeListener {
            override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
                fps = sliderValueToFps(value)
                val delay = fpsToDelay(fps)
                activity.setPlaybackSpeed(delay)
                updateSpeedLabel()
            }
        })

        // fpsSlider 通过 lazy 延迟获取，非空
        fpsSlider.addOnChangeListener(object : Slider.OnChangeListener {
            override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
                speedValue = value
                activity.setPlaybackSpeed(speedValue)
                updateSpeedLabel()
            }
        })

        speedSlider?.let {
            it.value = fpsToSliderValue(DEFAULT_SLIDER_VALUE)
        }

        speedLayout!!.findViewById<View>(R.id.speed_click).setOnClickListener { v: View? ->
            showCustomDialog(
                speedText
            )
        }

        // Defaults are assigned after the listeners are attached; updateModeUi then applies
        // FPS-mode visibility, tips and label.
        fpsSlider.value = DEFAULT_SPEED
        speedValue = DEFAULT_SPEED
        updateModeUi()
    }

    override val closeViewId: Int
        get() = R.id.layout_close

}
