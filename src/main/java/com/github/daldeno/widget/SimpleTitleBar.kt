/*
 * Builds a title bar on top of AppBarLayout by inflating a layout binding that holds a title text,
 * a back button and an action button, and adding its root as the only child this class adds. The
 * constructor reads the SimpleTitleBar XML attributes and applies each one through the same public
 * setters that callers use later. It then wires both buttons to nullable lambdas, so click
 * handlers can be supplied at any time after construction. Setting the button text also makes the
 * action button visible.
 */
package com.github.daldeno.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import com.github.daldeno.R
import com.github.daldeno.databinding.LayoutSimpleTitleBarBinding
import com.google.android.material.appbar.AppBarLayout

class SimpleTitleBar : AppBarLayout {
    /**
     * Null until a setter supplies one; a click before that is ignored because the lambda is
     * invoked with a null-safe call.
     */
    private var onBackClickListener: (() -> Unit)? = null
    private var onActionClickListener: (() -> Unit)? = null

    /**
     * Each getter reads the binding, so these views are only reachable once the constructor has
     * assigned it.
     */
    val titleTextView: View get() = binding.tvTitle
    val backButton: View get() = binding.btnBack
    val actionButton: View get() = binding.btnAction

    var title: CharSequence
        get() = binding.tvTitle.text
        set(value) {
            binding.tvTitle.text = value
        }

    var buttonText: CharSequence
        get() = binding.btnAction.text
        set(value) {
            binding.btnAction.text = value
            // Assigning any text, even an empty one, makes the action button visible.
            setButtonVisible(true)
        }

    /**
     * Assigned once in the constructor, before any attribute is applied, because every setter and
     * property accessor goes through it.
     */
    private val binding: LayoutSimpleTitleBarBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Inflated with attachToRoot set to false and then added explicitly, so the root becomes a
        // direct child of this AppBarLayout.
        binding = LayoutSimpleTitleBarBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.SimpleTitleBar,
            defStyleAttr, 0
        )
        try {
            val title = ta.getString(R.styleable.SimpleTitleBar_title)
            val titleTextAppearance = ta.getResourceId(R.styleable.SimpleTitleBar_titleTextAppearance, 0)
            // Falls back to ic_title_bar_back, so the back button shows an icon whenever the
            // attribute is absent.
            val iconResId = ta.getResourceId(
                R.styleable.SimpleTitleBar_navigationIcon,
                R.drawable.ic_title_bar_back
            )
            // 0 serves as the "not set" marker for these colors and resource ids, so a color value
            // of 0 (fully transparent) given in XML is ignored.
            val iconTint = ta.getColor(R.styleable.SimpleTitleBar_navigationIconTint, 0)
            val buttonText = ta.getString(R.styleable.SimpleTitleBar_buttonText)
            val buttonIconResId = ta.getResourceId(R.styleable.SimpleTitleBar_buttonIcon, 0)
            val buttonIconTint = ta.getColor(R.styleable.SimpleTitleBar_buttonIconTint, 0)
            val buttonTextAppearance = ta.getResourceId(R.styleable.SimpleTitleBar_buttonTextAppearance, 0)
            // The back button stays visible unless the attribute explicitly sets this to false.
            val isVisible = ta.getBoolean(R.styleable.SimpleTitleBar_showNavigationIcon, true)

            title?.let { this.title = it }
            if (titleTextAppearance != 0) {
                setTitleTextAppearance(titleTextAppearance)
            }
            setNavigationIcon(iconResId)
            if (iconTint != 0) {
                setNavigationIconTint(iconTint)
            }
            // Goes through the property setter, which also shows the action button; without the
            // attribute, the button keeps the visibility defined in the layout.
            buttonText?.let { this.buttonText = it }
            if (buttonIconResId != 0) {
                setButtonIcon(buttonIconResId)
            }
            if (buttonIconTint != 0) {
                setButtonIconTint(buttonIconTint)
            }
            if (buttonTextAppearance != 0) {
                setButtonTextAppearance(buttonTextAppearance)
            }

            setShowNavigationIcon(isVisible)
        } finally {
            // Runs in finally, so the TypedArray is recycled even if one of the setters above
            // throws.
            ta.recycle()
        }

        // The lambdas read the listener fields at click time, so a listener set later takes effect
        // without rewiring.
        binding.btnBack.setOnClickListener { onBackClickListener?.invoke() }
        binding.btnAction.setOnClickListener { onActionClickListener?.invoke() }
    }

    /**
     * Replaces any earlier listener; only one back listener is kept at a time.
     */
    fun setOnBackClickListener(listener: () -> Unit) {
        onBackClickListener = listener
    }

    fun setOnActionClickListener(listener: () -> Unit) {
        onActionClickListener = listener
    }

    fun setTitleTextAppearance(textAppearanceResId: Int) {
        binding.tvTitle.setTextAppearance(textAppearanceResId)
    }

    fun setNavigationIcon(@DrawableRes iconResId: Int) {
        binding.btnBack.setImageResource(iconResId)
    }

    fun setNavigationIconTint(@ColorInt color: Int) {
        // ColorStateList.valueOf applies the same color in every view state.
        binding.btnBack.imageTintList = ColorStateList.valueOf(color)
    }

    fun setButtonIcon(@DrawableRes iconResId: Int) {
        binding.btnAction.setIconResource(iconResId)
    }

    fun setButtonIconTint(@ColorInt color: Int) {
        binding.btnAction.iconTint = ColorStateList.valueOf(color)
    }

    fun setButtonTextAppearance(@StyleRes textAppearanceResId: Int) {
        binding.btnAction.setTextAppearance(textAppearanceResId)
    }

    fun setShowNavigationIcon(show: Boolean) {
        // The androidx isVisible setter uses GONE when false, so a hidden button takes no space.
        binding.btnBack.isVisible = show
    }

    fun setButtonVisible(visible: Boolean) {
        binding.btnAction.isVisible = visible
    }
}
