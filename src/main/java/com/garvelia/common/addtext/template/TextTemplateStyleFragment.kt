/*
 * Hosts two tabs of text styles: a grid of built-in quick styles and a list of favorite templates
 * read from disk. Picking either kind writes its styling into CacheHelper.defaultTextProperties
 * through TextTemplateStyle.applyTo, then calls CacheHelper.applyDefaultToCurrent. selectedTab
 * picks the visible container, and showing or resuming the favorites tab reloads the list from
 * TextTemplateStyleManager.
 */
package com.garvelia.common.addtext.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.lorretec.utils.ToastUtil
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvelia.gif.feature.gifmaker.draft.GridSpacingItemDecoration

class TextTemplateStyleFragment : Fragment() {

    /**
     * 0 shows the quick style grid and 1 the favorites container. Any checked radio button other
     * than rbFavorite maps to 0.
     */
    var selectedTab = 0

    private lateinit var rgGroup: RadioGroup
    private lateinit var recyclerViewDefault: RecyclerView
    private lateinit var containerFavorite: FrameLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvEmpty: TextView

    private lateinit var quickStyleAdapter: QuickStyleAdapter
    private lateinit var adapter: TextTemplateStyleAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_text_template_style, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on return so that favorites saved or deleted meanwhile appear. This relies on
        // onViewCreated having already set up the adapter.
        if (selectedTab == 1) loadTemplates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 初始化控件
        rgGroup = view.findViewById(R.id.radioGroup)
        recyclerViewDefault = view.findViewById(R.id.recyclerViewDefault)
        containerFavorite = view.findViewById(R.id.containerFavorite)
        recyclerView = view.findViewById(R.id.recyclerView)
        tvEmpty = view.findViewById(R.id.tvEmpty)

        // 默认适配器
        val spanCount = maxOf(1, (resources.displayMetrics.widthPixels / (56f * resources.displayMetrics.density)).toInt())
        quickStyleAdapter = QuickStyleAdapter { style ->
            TextTemplateStyle(0L, "", 0L, QuickStyleFactory.createTextProperties(style)).applyTo(CacheHelper.defaultTextProperties)
            CacheHelper.applyDefaultToCurrent()
        }
        recyclerViewDefault.layoutManager = GridLayoutManager(requireContext(), spanCount)
        recyclerViewDefault.itemAnimator = null
        recyclerViewDefault.adapter = quickStyleAdapter
        // 4dp in pixels, used for all three spacings; at density 3 this is 12px.
        val spacing = (4 * resources.displayMetrics.density).toInt()
        recyclerViewDefault.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, spacing, spacing))
        quickStyleAdapter.submitList(QuickStyleFactory.STYLES)

        // 收藏适配器
        adapter = TextTemplateStyleAdapter(
            onItemClick = { properties ->
                properties.applyTo(CacheHelper.defaultTextProperties)
                CacheHelper.applyDefaultToCurrent()
            },
            onFavoriteClick = { properties ->
                val removed = TextTemplateStyleManager.deleteTemplate(requireContext(), properties.id)
                if (removed) ToastUtil.showToast(requireContext(), Toast.LENGTH_SHORT, getString(R.string.removed_from_favorites))
                if (removed) loadTemplates()
            }
        )
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter

        rgGroup.setOnCheckedChangeListener { _, checkedId ->
            selectedTab = if (checkedId == R.id.rbFavorite) 1 else 0
            updateTabVisibility()
        }

        // Must run after both adapters exist, because the favorites branch calls loadTemplates,
        // which uses the lateinit adapter.
        updateTabVisibility()
    }

    fun updateTabVisibility() {
        if (selectedTab == 0) {
            recyclerViewDefault.visibility = View.VISIBLE
            containerFavorite.visibility = View.GONE
        } else {
            recyclerViewDefault.visibility = View.GONE
            containerFavorite.visibility = View.VISIBLE
            loadTemplates()
        }
    }

    fun loadTemplates() {
        // Set before submitList so that newly bound rows show the clickable overlay.
        adapter.editMode = true
        // Reads and decodes every template file on the calling thread.
        val list = TextTemplateStyleManager.getAll(requireContext())
        adapter.submitList(list)
        tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        recyclerView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }
}
