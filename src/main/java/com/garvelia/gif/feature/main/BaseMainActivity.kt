/*
 * Hosts three pages (home, files, settings) in a ViewPager2 that changes page only through
 * bottom-navigation taps. The activity owns the ActionHelper the home fragment uses to hold a
 * pending action, turns the back press into an exit dialog, and forwards activity results to the
 * visible GIFsFragment's delete helper. onCreate runs in a set order: back callback, layout,
 * pager, navigation kept in sync in both directions, first-launch guide, then a background load of
 * color history and favorites into GifMakerManager. Subclass setup through initAfterCreate comes
 * last.
 */
package com.garvelia.gif.feature.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lorretec.Android15Compat
import com.lorretec.LogUtils
import com.github.daldeno.grow.ADExitAppsDialog
import com.garvelia.R
import com.garvelia.databinding.ActivityMainBinding
import com.garvelia.gif.ActionHelper
import com.garvelia.gif.feature.GifMakerManager
import com.garvelia.gif.feature.main.files.FileTypeContainerFragment
import com.garvelia.gif.feature.main.files.GIFsFragment
import com.garvelia.gif.feature.main.settings.SettingsFragment
import com.garvelia.gif.model.ColorFavorite
import com.garvelia.gifmaker.app.AdApps
import com.garvelia.gifmaker.main.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import java.io.File

abstract class BaseMainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding

    /**
     * The instances are created once with the activity and handed back by createFragment. Their
     * order (0 home, 1 files, 2 settings) must match the menu-id mapping and the titles set in
     * onPageSelected.
     */
    val fragments: List<Fragment> = listOf(HomeFragment(), FileTypeContainerFragment(), SettingsFragment())

    /**
     * 保存用户要执行的操作，获得存储权限后再从这里读取并继续执行
     */
    val actionHelper = ActionHelper()

    @Suppress("DEPRECATION")
    final override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // 获取第一个包含的 FileTypeContainerFragment，然后从其中获取当前显示的 GIFsFragment
        val fileTypeFragment =
            supportFragmentManager.fragments.filterIsInstance<FileTypeContainerFragment>().firstOrNull()
        val gifsFragment = fileTypeFragment?.currentFragment as? GIFsFragment

        gifsFragment?.deleteHelper?.onActivityResult(requestCode, resultCode)
    }

    abstract fun initAfterCreate()

    abstract fun isFirstLaunch(): Boolean

    abstract fun showFirstLaunchGuide()

    abstract fun onExitConfirmed()

    abstract val isAdEnabled: Boolean


    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 注册返回键回调，返回时显示退出对话框
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val exitDialog = ADExitAppsDialog(this@BaseMainActivity, AdApps.getRecommendApps(this@BaseMainActivity))
                exitDialog.callback = { onExitConfirmed() }
                exitDialog.dialog.show()
            }
        })

        // 初始化布局
        enableEdgeToEdge()
        // binding must be assigned before any of the binding accesses below.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 根布局适配 Android 15
        Android15Compat.applyWindowInsets(0, binding.root)

        // 初始化底部广告按钮
        binding.btnBotton.setOnClickListener { v: View? ->
        }
        binding.btnBotton.visibility = View.VISIBLE

        // 初始化 ViewPager2
        val pagerAdapter: FragmentStateAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
        binding.viewPager.adapter = pagerAdapter
        // The limit equals the page count (3), so once pages are created they stay alive and are
        // not rebuilt when switching.
        binding.viewPager.offscreenPageLimit = fragments.size
        // 禁用 ViewPager2 滑动，改为点击切换
        binding.viewPager.isUserInputEnabled = false

        // 设置底部导航
        binding.bottomnav.setOnItemSelectedListener { item: MenuItem ->
            val id = item.itemId
            // Menu ids map to pager positions 0 to 2; an unknown id returns false, so that item is
            // not shown as selected.
            val index: Int
            if (id == R.id.menu__home) {
                index = 0
            } else {
                if (id == R.id.menu__files) {
                    index = 1
                } else if (id == R.id.menu__settings) {
                    index = 2
                } else {
                    return@setOnItemSelectedListener false
                }
            }
            // Skips the page change when the tapped page is already showing; onPageSelected then
            // handles the checked state and the title.
            if (index != binding.viewPager.currentItem) {
                // 添加切换动画
                binding.viewPager.setCurrentItem(index, true)
            }
            true
        }

        // ViewPager2 页面切换监听
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // 同步底部导航的选中状态和标题
                val menuItem = binding.bottomnav.menu.getItem(position)
                menuItem.isChecked = true
                // Every position other than 1 and 2, meaning the home page at 0, shows the app
                // name as the title.
                when (position) {
                    1 -> binding.toolBar.text = getString(R.string.phone_storage)
                    2 -> binding.toolBar.text = getString(R.string.setting)
                    else -> binding.toolBar.text = getString(com.qq.e.R.string.app_name)
                }
            }
        })

        // 确保底部导航可以点击（延迟设置）
        binding.bottomnav.postDelayed({
            binding.bottomnav.isClickable = true
        }, 100)

        // 第一次启动时显示欢迎引导页
        if (isFirstLaunch()) {
            // 显示引导页
            showFirstLaunchGuide()
        }

        // 在 IO 线程加载颜色历史记录和收藏颜色
        lifecycleScope.launch(Dispatchers.IO) {
            val context: Context? = this@BaseMainActivity.applicationContext
            // The flag lets the loading run once; later activity creations skip it after the flag
            // is set.
            if (!GifMakerManager.isHistoryEnabled) {
                LogUtils.debug("GifMakerManager \u521d\u59cb\u5316\u5b8c\u6210")
                if (context != null) {
                    try {
                        val file = File(context.filesDir, "color_history.json")
                        // A missing file leaves the list untouched. Decoding happens before clear,
                        // so a parse error is caught with the old contents still in place.
                        if (file.exists()) {
                            val colors = GifMakerManager.json.decodeFromString<List<Int>>(file.readText())
                            GifMakerManager.recentColors.clear()
                            GifMakerManager.recentColors.addAll(colors)
                            LogUtils.debug(
                                "\u989c\u8272\u5386\u53f2\u8bb0\u5f55\u5df2\u52a0\u8f7d\uff0c\u5171 ${GifMakerManager.recentColors.size} \u4e2a"
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Each file has its own try, so a corrupt history file does not stop the
                    // favorites from loading.
                    try {
                        val file = File(context.filesDir, "favorite_colors.json")
                        if (file.exists()) {
                            val favorites =
                                GifMakerManager.json.decodeFromString<List<ColorFavorite>>(file.readText())
                            GifMakerManager.items.clear()
                            GifMakerManager.items.addAll(favorites)
                            LogUtils.debug(
                                "\u6536\u85cf\u989c\u8272\u5df2\u52a0\u8f7d\uff0c\u5171 ${GifMakerManager.items.size} \u4e2a"
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The flag is set even when the context was null or both loads failed, so the
                // loading is not retried.
                GifMakerManager.isHistoryEnabled = true
                LogUtils.debug("GifMakerManager \u521d\u59cb\u5316\u5b8c\u6210")
                GifMakerManager.isHistoryEnabled = true
            }
        }

        // 初始化子类
        initAfterCreate()
    }

    companion object {
        /**
         * Index of the home page within fragments.
         */
        const val DEFAULT_PAGE_INDEX = 0
    }
}
