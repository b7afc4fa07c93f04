/*
 * Base fragment that inflates the layout from getLayoutResId without attaching it to the
 * container, then passes the new view to setupViews.
 */
package com.garvelia.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BasePKFragment: Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutResId(), container, false)
    }

    /**
     * Final, so subclasses set up their views only through setupViews.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews(view)
    }

    abstract fun getLayoutResId(): Int

    abstract fun setupViews(view: View)

}
