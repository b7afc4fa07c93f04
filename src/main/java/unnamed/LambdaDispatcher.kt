package unnamed

import android.content.Intent
import android.widget.Toast


import com.lorretec.LogUtils
import com.lorretec.utils.AppUtils
import com.lorretec.utils.SPUtils
import com.github.daldeno.ads.AdManager
import com.github.daldeno.grow.ADExitAppsDialog
import com.github.daldeno.grow.apps.RecommendApp
import com.github.pelvenor.BaseMultiImagePickerActivity
import com.github.pelvenor.motion.data.BaseMediaItem
import com.github.pelvenor.sort.MediaSortFilter
import com.github.pelvenor.sort.MediaSortType
import com.garvelia.gif.feature.GifMakerActivity
import com.garvelia.gif.feature.batch.GifBatchResultActivity
import com.garvelia.gif.feature.gifmaker.draft.GIFSpaceFragment
import com.garvelia.gif.feature.gifmaker.imagesticker.EmojiStickerFragment
import com.garvelia.gif.feature.gifmaker.imagesticker.model.EmojiItem
import com.garvelia.gif.feature.gifmaker.model.DraftPreviewModel
import com.garvelia.gif.feature.main.BaseHomeFragment
import com.garvelia.gif.feature.main.model.MainTool
import com.garvelia.gif.feature.single.data.CanvasRatio
import com.garvelia.gif.feature.single.frag.CanvasRatioFragment
import com.garvelia.gif.feature.watermark.AddWatermark2Activity
import com.garvelia.gif.feature.watermark.WatermarkLayout
import com.garvelia.gifmaker.R
import com.garvelia.gifmaker.ads.DailyRewardActivity


/**
 * Maps one `kind` code to one single-argument callback. `target` is the object the callback acts
 * on and `argument` is its parameter. Every branch casts both, so a mismatched pair throws
 * ClassCastException. Any code not listed, including negative ones, throws.
 */
class LambdaDispatcher(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Any? {

    // The merged class also held kinds 0x01, 0x02, 0x04-0x06, 0x0B-0x0D, 0x10-0x12, 0x15-0x18,
    // 0x1A and 0x1B: callbacks of Kotlin collections, Compose, Material and lifecycle code, which
    // ship inside those libraries and never build this class. Kinds 0x07 and 0x13 (the compress
    // fragments' target size and level, through a view model state the compress screen doesn't
    // have; only unnamed/AutoCompressClickListener, which stays out, built 0x07) and 0x0E (the batch
    // rows of another version of the batch composable) went too: the built screens set these
    // themselves.

    // the third argument is accepted and ignored
    constructor(kind: Int, target: Any?, extra: Any?) : this(kind, target)

    override fun invoke(argument: Any?): Any? {
        var i = 0 // counter or flag shared by several branches
        when (kind) {

            0x00 -> { // exit dialog: open a recommended app
                val fPart  = target as ADExitAppsDialog
                val pkgPart = argument as RecommendApp
                val ctx    = fPart.context
                AppUtils.openApp(ctx, pkgPart.packageName)
                return Unit
            }

            0x03 -> { // watermark layout picked
                val actPart = target as AddWatermark2Activity
                val lay     = argument as WatermarkLayout
                actPart.watermarkLayout = lay
                actPart.applyLayout(lay)
                return Unit
            }

            0x08 -> { // home tool clicked
                val homeFrag = target as BaseHomeFragment
                val mainTool = argument as MainTool
                homeFrag.runFeatureAction(mainTool.action)
                return Unit
            }

            0x0A -> { // sort type picked: remember it and re-sort the list
                val pickerActivity = target as BaseMultiImagePickerActivity
                val sort    = argument as MediaSortType
                pickerActivity.sortType = sort
                // The sort is stored under "_multi_image_sort" before the list is rebuilt, so the
                // choice persists even if re-sorting fails.
                SPUtils.put(pickerActivity, "_multi_image_sort", sort.value)
                val sorted = MediaSortFilter.sort(
                                 pickerActivity.multiImageAdapter.items, sort)
                pickerActivity.multiImageAdapter.items.apply {
                    clear()
                    addAll(sorted)
                }
                // A full refresh is needed because any item may have changed position.
                pickerActivity.multiImageAdapter.notifyDataSetChanged()
                return Unit
            }

            0x0F -> { // canvas ratio picked
                val frag = target as CanvasRatioFragment
                // `idx` must lie within `ratios`, or the lookup throws. Each entry is cast to a
                // pair of numbers.
                val idx      = argument as Int

                frag.selectedRatio = frag.ratios[idx]
                LogUtils.log("canvas ratio update: ${frag.selectedRatio}")
                val vm = frag.ratioViewModel
                // Both parts become floats, e.g. the pair (16, 9) yields CanvasRatio(16f, 9f).
                vm.ratio.value =
                    CanvasRatio(
                        frag.selectedRatio.component1().toFloat(),
                        frag.selectedRatio.component2().toFloat()
                    )
                return Unit
            }

            0x19 -> { // emoji sticker clicked
                val frag: EmojiStickerFragment = target as EmojiStickerFragment
                val item: EmojiItem            = argument as EmojiItem

                val assetPath  = item.assetPath
                LogUtils.log("Emoji clicked: $assetPath")

                val imageUrl = "file:///android_asset/" + assetPath

                (frag.activity as? GifMakerActivity)?.addImageSticker(imageUrl)
                return Unit
            }

            0x1C -> { // opens a draft in the editor
                val spaceFragment = target as GIFSpaceFragment
                val draft = argument as DraftPreviewModel

                val activity = spaceFragment.requireActivity()
                val intent  = Intent(activity, GifMakerActivity::class.java)
                // The editor must read the draft id under the same "draft" key.
                intent.putExtra(
                    "draft",
                    draft.draftId
                )
                activity.startActivity(intent)
                return Unit
            }

            0x1D -> { // batch save result toast
                val activity    = target as GifBatchResultActivity
                val successCnt  = argument as Int

                Toast.makeText(
                    activity,
                    if (successCnt > 0)
                        activity.getString(com.garvelia.R.string.str_saved_success, successCnt)
                    else
                        activity.getString(R.string.batch_save_none),
                    Toast.LENGTH_SHORT
                ).show()
                return Unit
            }

            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
