/*
 * Lets the user choose how a set of selected images is compressed, then runs the compression.
 * setupContent reads the MediaItem list, shows its count and total size, and links a RadioGroup to
 * a ViewPager holding a QualityFragment and a SizeFragment. The bottom button calls startCompress,
 * which builds CompressParams from the page on screen. runCompress then starts a
 * QualityCompressTask or a SizeCompressTask, whose listener is showResult, and showResult opens
 * PhotosResultActivity. The radio buttons and the fragments list must stay in the same order,
 * because a checked button selects the page at its own child index.
 */
package com.media.images.features.compress

import android.app.Activity
import android.content.Intent
import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lorretec.picker.MediaItem
import com.media.images.Base15ToolbarActivity
import com.media.images.OutputPathHolder
import com.media.images.R
import com.media.images.features.resize.PhotosResultActivity
import java.util.Locale

class CompressConfigActivity : Base15ToolbarActivity() {
    /** All selected images */
    private lateinit var mImageItems: ArrayList<MediaItem>

    private lateinit var radioGroup: RadioGroup
    private lateinit var viewPager: ViewPager
    private lateinit var tvDesc: TextView

    /** A list contain all fragments in viewPager */
    private lateinit var fragments: MutableList<CompressFragment>

    override fun getLayoutResId() = R.layout.activity_compress_configs

    override fun setupContent() {
        toolbar.setTitle(R.string.cl_compress_photos)

        // reading arguments
        if (intent != null) {
            mImageItems = intent.getParcelableArrayListExtra(KEY_ARRAY_URI) ?: arrayListOf()
        }
        // An empty list finishes the activity before any view is wired.
        if (mImageItems.isEmpty()) {
            finish()
            return
        }

        // initializing views
        tvDesc = findViewById(R.id.desc)

        // For example, two photos of 1,000,000 and 500,000 bytes show a count of 2 and Formatter's
        // text for 1,500,000 bytes.
        tvDesc.text = String.format(
            Locale.getDefault(),
            getString(R.string.format_d_photos_s_total),
            mImageItems.size, Formatter.formatFileSize(this, totalSize)
        )

        // Both setup calls must finish before performClick, because the click fires the
        // checked-change listener, which moves viewPager.
        setupRadioGroup()
        setupViewPager()
        // Clicking the first radio button checks it, which selects page 0, the quality page.
        radioGroup.getChildAt(0).performClick() //prefer first option

        findViewById<View>(R.id.bt_bottom).setOnClickListener { startCompress() }
    }

    fun startCompress() {
        val page = viewPager.currentItem
        // Guards against a page index that has no matching entry in fragments.
        if (page >= 0 && page < fragments.size) {
            val fragment = fragments[page]

            var params: CompressParams? = null

            if (fragment is SizeFragment) { // to size fragment
                val sizeKb = fragment.sizeKb
                // Targets under 48 KB are refused with a message and params stays null, so no
                // compression starts; for example, 30 is refused and 48 is accepted.
                if (sizeKb >= 48L) { // smallest expected size in kbyte
                    params = CompressParams()
                    params.sizeKb = sizeKb
                    params.mode = CompressParams.MODE_SIZE
                } else {
                    Toast.makeText(
                        this, R.string.message_expected_file_size_min, Toast.LENGTH_LONG
                    ).show()
                }
            } else if (fragment is QualityFragment) { // to quality fragment
                // Quality mode carries no further setting here, so sizeKb stays 0.
                params = CompressParams()
                params.mode = CompressParams.MODE_QUALITY
            }

            // This is also reached when the current fragment is neither of the two known types.
            if (params == null) {
                Toast.makeText(this, R.string.cl_msg_unknown_error, Toast.LENGTH_LONG).show()
                return
            }

            runCompress(params, mImageItems)
        }
    }

    fun runCompress(params: CompressParams?, items: ArrayList<MediaItem>?) {
        // Null params, a null list or an empty list show the error message instead of starting a
        // task.
        if (params != null && items != null && items.isNotEmpty()) {
            var task: CompressTask? = null
            when (params.mode) {
                CompressParams.MODE_QUALITY -> { // to reduce quality
                    task = QualityCompressTask(this, items)
                }
                CompressParams.MODE_SIZE -> { // specified size
                    // Converts the target to bytes for the task; for example, 200 KB becomes
                    // 204,800 bytes, with the math done in Long.
                    val sizeBytes = params.sizeKb * 1024
                    task = SizeCompressTask(this, items, sizeBytes)
                }
            }
            // A mode other than the two known ones leaves task null, and the method returns
            // without any message.
            if (task != null) {
                // The task reports its results through showResult, which can run after the user
                // has started leaving the screen.
                task.setListener(::showResult)
                task.execute()
            }
            return
        }
        Toast.makeText(this, R.string.cl_msg_unknown_error, Toast.LENGTH_SHORT).show()
    }

    /** Get total size of all selected photos*/
    val totalSize: Long
        get() {
            // Sums fileSize over every item, so an empty list gives 0.
            var total = 0L
            if (mImageItems.isNotEmpty()) {
                for (item in mImageItems) {
                    total += item.fileSize
                }
            }
            return total
        }

    /** Start ResultActivity */
    fun showResult(results: ArrayList<ImageResult>?) {
        // check lifecycle
        if (isFinishing) {
            // Results that arrive after the activity began finishing are dropped, so no new screen
            // is opened from a closing one.
            return
        }

        val title = getString(R.string.compress_result)
        val message = getString(R.string.compress_message)
        val outputPath = OutputPathHolder.outputPath()
        // Passes the task's results together with the original items and the output folder from
        // OutputPathHolder.
        PhotosResultActivity.start(
            this,
            outputPath,
            results,
            mImageItems,
            title,
            message,
            true
        )
    }

    /** Setup radio group that used to switch fragments via checked states */
    fun setupRadioGroup() {
        radioGroup = findViewById(R.id.radioGroup)
        // The listener maps the checked id to that button's child position and switches pages
        // without animation. An id not found among the children leaves index at -1 and changes
        // nothing.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val itemCount = group.childCount

            // find index of checked item
            var index = -1
            for (i in 0 until itemCount) {
                val child = group.getChildAt(i)
                if (child.id == checkedId) {
                    index = i
                    break
                }
            }

            if (index >= 0) {
                viewPager.setCurrentItem(index, false)
            }
        }
    }

    fun setupViewPager() {
        fragments = ArrayList()
        fragments.add(QualityFragment())
        fragments.add(SizeFragment())

        viewPager = findViewById(R.id.viewpager)
        // Keeping as many off-screen pages as there are fragments means neither page is destroyed
        // while the other is shown, so input on it survives switching.
        viewPager.offscreenPageLimit = fragments.size
        val adapter: FragmentPagerAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            // Fragments are created once in the list and returned by position.
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            // Pages restored by the fragment manager replace the list entries, so startCompress
            // sees the same instances the pager shows.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val item = super.instantiateItem(container, position)
                if (item is CompressFragment) {
                    fragments[position] = item
                }
                return item
            }
        }
        viewPager.adapter = adapter
    }

    companion object {
        const val TAG = "CompressConfigActivity"
        private const val KEY_ARRAY_URI = "_array_uri"

        fun launch(activity: Activity, imageItems: ArrayList<MediaItem>): Boolean {
            // Returns false for an empty list or if starting the activity throws, and true once
            // startActivity has returned.
            if (imageItems.size > 0) {
                try {
                    val intent = Intent(activity, CompressConfigActivity::class.java)
                    intent.putParcelableArrayListExtra(KEY_ARRAY_URI, imageItems)
                    activity.startActivity(intent)
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return false
        }
    }
}
