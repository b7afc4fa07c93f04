/*
 * Hosts a three-tab screen for drafts, saved GIFs and recorded GIFs, swapping a child fragment
 * into the details container on each tab change. onViewCreated fills the tab bar, wires selections
 * to showTab and opens the default GIFs tab. showTab tracks the current tab and fragment so that
 * reselecting the shown tab does nothing. The saved GIFs page gets its folder in a directory_path
 * argument, while the recorded page gets a GIFsFragment with no arguments.
 */
package com.garvelia.gif.feature.main.files

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.github.daldeno.base.BaseVBFragment
import com.github.pelvenor.widget.XTabItem
import com.github.pelvenor.widget.XTabLayout
import com.garvelia.R
import com.garvelia.databinding.FragmentFileTypeContainerBinding
import com.garvelia.gif.GifHelper
import com.garvelia.gif.feature.gifmaker.draft.GIFSpaceFragment

public class FileTypeContainerFragment : BaseVBFragment<FragmentFileTypeContainerBinding>() {
  /**
   * Starts equal to DEFAULT_POSITION, so the first showTab for that tab gets past the early return
   * only because currentFragment is still null.
   */
  private var currentTab: Int = DEFAULT_POSITION

  var currentFragment: Fragment? = null

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
    binding.fileTypeTabs.apply {
      setTabs(listOf(
        XTabItem(
          AppCompatResources.getDrawable(requireContext(), R.drawable.ic_baseline_mode_standby_170),
          getString(R.string.draft)
        ),
        XTabItem(
          AppCompatResources.getDrawable(requireContext(), R.drawable.ic_baseline_photo_library_170),
          getString(R.string.gifs)
        ),
        XTabItem(
          AppCompatResources.getDrawable(requireContext(), R.drawable.ic_baseline_camera_alt_170),
          getString(R.string.recorded)
        )
      ))
      setOnTabSelectedListener(SetupTabsListener(this@FileTypeContainerFragment))
      setSelectedPosition(DEFAULT_POSITION, true)
      // showTab is also called directly; if setSelectedPosition has already fired the listener,
      // this call hits the early return and creates no second fragment.
      showTab(DEFAULT_POSITION)
    }
  }

  public override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFileTypeContainerBinding {
    val view = inflater.inflate(R.layout.fragment_file_type_container, container, false)
    // missingId is set before each lookup so the exception names the first view not found; the
    // container is only checked, not stored in the binding.
    var missingId = R.id.container_detail_details
    if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.container_detail_details) != null) {
      missingId = R.id.file_type_tabs
      val fileTypeTabs: XTabLayout? = ViewBindings.findChildViewById(view, R.id.file_type_tabs)
      if (fileTypeTabs != null) {
        return FragmentFileTypeContainerBinding(view as LinearLayout, fileTypeTabs)
      }
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  public fun showTab(position: Int): Unit {
    if (currentTab == position && currentFragment != null) {
      return
    }
    currentTab = position
    // A position outside 0..2 returns here with no transaction, leaving currentTab at that value
    // while the old fragment stays shown.
    val fragment: Fragment = when (position) {
      POSITION_DRAFT -> GIFSpaceFragment()
      POSITION_GIFS -> {
        val directoryPath = GifHelper.getSaveFolderName()
        GIFsFragment().apply {
          arguments = Bundle().apply {
            putString("directory_path", directoryPath)
          }
        }
      }

      POSITION_RECORDED -> GIFsFragment()
      else -> return
    }
    val manager = childFragmentManager
    val transaction = manager.beginTransaction()
    currentFragment?.let { transaction.remove(it) }
    transaction.replace(R.id.container_detail_details, fragment)
    transaction.commit()
    currentFragment = fragment
  }

  public class SetupTabsListener(
    private val fragment: FileTypeContainerFragment
  ) : XTabLayout.OnTabSelectedListener {
    public override fun onTabSelected(position: Int, item: XTabItem): Unit {
      fragment.showTab(position)
    }
  }

  public companion object {
    private const val POSITION_DRAFT: Int = 0

    private const val DEFAULT_POSITION: Int = 1

    private const val POSITION_GIFS: Int = DEFAULT_POSITION

    private const val POSITION_RECORDED: Int = 2
  }
}
