/*
 * A compound view wrapping a MaterialButtonToggleGroup and exposing its selection as a LoopMode.
 * It inflates its own layout into itself and starts on the rb_ping_pong button. restoreDefault and
 * the mode setter call check only when the selection would change, so listeners hear no redundant
 * events.
 */
package com.garvelia.gif.feature.single.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.button.MaterialButtonToggleGroup
import com.garvelia.gif.R
import com.garvelia.gif.feature.single.anim.LoopMode

class ResetableLoopModeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val toggleGroup: MaterialButtonToggleGroup


    init {
        LayoutInflater.from(context)
            .inflate(R.layout.widget_loop_mode_view, this, true)

        // Assigned after inflating with attachToRoot true, so findViewById searches this view's
        // new children.
        toggleGroup = findViewById(R.id.loop_mode_toggle_group)

        // 默认：往返
        restoreDefault()
    }

    /** 监听选择 */
    fun addOnCheckedListener(listener: (group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) -> Any?) {
        toggleGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            listener(group, checkedId, isChecked)
        }
    }

    /** 复位到默认状态：往返移动 */
    fun restoreDefault() {
        // An empty group reports View.NO_ID, which also differs from rb_ping_pong, so an empty
        // group gets checked too.
        if (getCheckedId() != R.id.rb_ping_pong) {
            toggleGroup.check(R.id.rb_ping_pong)
        }
    }

    fun getCheckedId(): Int {
        return toggleGroup.checkedButtonId
    }

    var mode: LoopMode
        get() {
            // No selection or an unknown id reads as PING_PONG, the same value restoreDefault
            // selects.
            return when (getCheckedId()) {
                R.id.rb_ping_pong -> LoopMode.PING_PONG
                R.id.rb_loop_restart -> LoopMode.RESTART
                else -> LoopMode.PING_PONG // fallback
            }
        }
        set(mode) {
            // This when has no else branch, so adding a LoopMode constant fails compilation here
            // until that constant gets a button id.
            val viewId = when (mode) {
                LoopMode.PING_PONG -> R.id.rb_ping_pong
                LoopMode.RESTART -> R.id.rb_loop_restart
            }
            if (getCheckedId() != viewId) {
                toggleGroup.check(viewId)
            }
        }
}
