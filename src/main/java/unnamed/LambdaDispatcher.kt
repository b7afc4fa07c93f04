package unnamed

import android.content.Intent
import android.widget.Toast

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.ClickableNode
import androidx.compose.foundation.draganddrop.DragAndDropStartDetectorScope
import androidx.compose.foundation.gestures.Drag2DScope
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.`BasicTextContextMenuProviderKt$basicTextContextMenuProvider$lambda$1$0$$inlined$onDispose$1`
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.material.DrawerState
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.`BasicTooltipKt$BasicTooltipBox$lambda$4$lambda$3$$inlined$onDispose$1`
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.input.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.MoveCursorCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.tooling.animation.AnimationSearch
import androidx.lifecycle.MediatorLiveData

import com.lorretec.LogUtils
import com.lorretec.utils.AppUtils
import com.lorretec.utils.SPUtils
import com.github.daldeno.ads.AdManager
import com.github.daldeno.grow.ADExitAppsDialog
import com.github.daldeno.grow.apps.RecommendApp
import com.github.pelvenor.BaseMotionPickerActivity
import com.github.pelvenor.BaseMultiImagePickerActivity
import com.github.pelvenor.motion.data.BaseMediaItem
import com.github.pelvenor.sort.MediaSortFilter
import com.github.pelvenor.sort.MediaSortType
import com.garvelia.gif.feature.GifMakerActivity
import com.garvelia.gif.feature.batch.BatchCompressUiState
import com.garvelia.gif.feature.batch.GifBatchResultActivity
import com.garvelia.gif.feature.compress.AutoGIFCompressFragment
import com.garvelia.gif.feature.compress.CustomGIFCompressFragment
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

import kotlin.jvm.internal.Ref

/**
 * Maps one `kind` code to one single-argument callback. `target` is the object the callback acts
 * on and `argument` is its parameter. Every branch casts both, so a mismatched pair throws
 * ClassCastException. Any code not listed, including negative ones, falls to the batch-result
 * toast at the end.
 */
class LambdaDispatcher(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Any? {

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

            0x01 -> { // element text for a collection's toString
                val coll  = target as AbstractCollection<*>
                val item  = argument
                // The identity check stops endless recursion when a collection contains itself. A
                // null element prints as "null", because Kotlin's `toString()` on a nullable value
                // does not throw.
                val str   = if (item === coll) "(this Collection)" else item.toString()
                return str
            }

            0x02 -> { // entry text for a map's toString
                val m     = target as AbstractMap<*,*>
                val entry = argument as Map.Entry<*,*>
                val k     = entry.key
                // Key and value are checked separately, so a map stored as its own value prints as
                // "k=(this Map)".
                val kStr  = if (k === m) "(this Map)" else k.toString()
                val v     = entry.value
                val vStr  = if (v !== m) v.toString() else "(this Map)"
                return "$kStr=$vStr"
            }

            0x03 -> { // watermark layout picked
                val actPart = target as AddWatermark2Activity
                val lay     = argument as WatermarkLayout
                actPart.watermarkLayout = lay
                actPart.applyLayout(lay)
                return Unit
            }

            0x04 -> { // cursor handle semantics
                val provider = target as OffsetProvider
                val ctx   = argument as SemanticsPropertyReceiver
                val info  = SelectionHandleInfo(
                    Handle.Cursor,
                    provider.a(),
                    SelectionHandleAnchor.Middle,
                    true
                )
                ctx[SelectionHandleInfoKey] = info
                return Unit
            }

            0x05 -> { // collects size animation modifiers
                val search = target as AnimationSearch.AnimateContentSizeSearch
                val m     = argument as Modifier.Element
                // The match is by fully-qualified class name, so a renamed or moved class silently
                // stops matching. The result is true only when the element was added.
                if (m.javaClass.name == "androidx.compose.animation.SizeAnimationModifierElement") {
                    search.b.add(m)
                    i = 1
                }
                return i != 0
            }

            0x06 -> { // bottom app bar height offset animation step
                val that   = target as BottomAppBarState
                val anim   = argument as AnimationScope<*, *>
                val cur    = anim.value as Number
                val f      = cur.toFloat()
                that.d(f)
                return Unit
            }

            0x07 -> { // auto compress target size picked
                val frag = target as AutoGIFCompressFragment
                val bytes = argument as Long
                // `copy` keeps every other field of the current state and changes only the target
                // size.
                frag.viewModel._autoState.value =
                    frag.viewModel.autoState.value.copy(targetSizeBytes = bytes)
                return Unit
            }

            0x08 -> { // home tool clicked
                val homeFrag = target as BaseHomeFragment
                val mainTool = argument as MainTool
                homeFrag.runFeatureAction(mainTool.action)
                return Unit
            }

            0x09 -> { // media item clicked
                val PickerAct = target as BaseMotionPickerActivity
                val item = argument as BaseMediaItem
                PickerAct.initViews2()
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

            0x0B -> { // context menu provider disposal
                val provider  = target as BasicTextContextMenuProvider
                val scope0 = argument as DisposableEffectScope
                // The returned object is the dispose callback; nothing runs until the effect
                // leaves composition.
                return `BasicTextContextMenuProviderKt$basicTextContextMenuProvider$lambda$1$0$$inlined$onDispose$1`(provider)
            }

            0x0C -> { // tooltip disposal
                val tooltipState = target as TooltipState
                val scope0 = argument as DisposableEffectScope
                return `BasicTooltipKt$BasicTooltipBox$lambda$4$lambda$3$$inlined$onDispose$1`(tooltipState)
            }


            0x0D -> { // lazy list items for a plain list
                val fArr = target as List<*>
                // The item count is read once here, so later growth of the list is not seen until
                // this runs again.
                val count = fArr.size
                val lam = DispatchFunction(1, fArr)
                (argument as LazyListScope).b(
                    count,
                    ComposableLambdaImpl(lam, 1282182109, true)
                )
                return Unit
            }

            0x0E -> { // lazy list items for the batch rows
                val listRef = target as BatchCompressUiState
                (argument as LazyListScope).b(
                    listRef.rowStates.size,
                    ComposableLambdaImpl(DispatchFunction(2, listRef), -111887486, true)
                )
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

            0x10 -> { // stops at the first enabled scrollable container
                val ref   = target as Ref.BooleanRef
                val node  = argument as TraversableNode
                // A node is cast and tested only while nothing has been found. After the flag is
                // set, the test and cast are skipped for every later node.
                if (!ref.element) {
                    node as ScrollableContainerNode
                    i = if (node.o) 1 else 0
                } else i = 1
                ref.element = i != 0
                // The result is true while no enabled container has been seen and false from the
                // first one on. For example, nodes disabled, enabled, disabled give true, false,
                // false.
                return (i xor 1) != 0
            }

            0x11 -> { // click
                val node   = target as ClickableNode
                val offset = argument as Offset
                if (node.v)
                    node.w.b()
                return Unit
            }

            0x12 -> { // forwards the value to the mediator
                (target as MediatorLiveData<Any?>).j(argument)
                return Unit
            }

            0x13 -> { // custom compress level picked
                val fRAg = target as CustomGIFCompressFragment
                val lvl      = argument as Int

                fRAg.compressorViewModel._customState.value =
                    fRAg.compressorViewModel.customState.value
                        .copy(compressLevel = lvl)

                return Unit
            }

            0x14 -> { // reward ad result
                val GottenAds = target as DailyRewardActivity
                val success   = argument as Boolean

                // The dialog is dismissed before either outcome, and `?.` covers the case where
                // none is showing.
                GottenAds.loadingDialog?.dismiss()

                if (success) {
                    // The reward is granted before the text is refreshed, and the success toast
                    // comes last.
                    AdManager.instance.onRewarded(GottenAds)

                    GottenAds.updateRewardText()
                    Toast.makeText(
                        GottenAds,
                        R.string.reward_success_msg,
                        Toast.LENGTH_SHORT
                    ).show()

                } else {
                    Toast.makeText(
                        GottenAds,
                        R.string.reward_failure_small,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return Unit
            }

            0x15 -> { // drag and drop start
                val scope      = target as DragAndDropStartDetectorScope
                val globalPos  = (argument as Offset).a
                scope.o(globalPos)
                return Unit
            }

            0x16 -> { // drag delta
                val ctx   = target as Drag2DScope
                val delta = (argument as DragEvent.DragDelta).a
                ctx.a()
                throw NullPointerException()
            }

            0x17 -> { // drawer threshold in pixels
                val drawerState = target as DrawerState
                argument as Float
                val d      = drawerState.a()
                return d.q1(56f)
            }

            0x18 -> { // describes one edit command, marking the current one
                val current = target as EditCommand
                val command = argument as EditCommand
                // Only the command identical (===) to `current` gets " > "; the others get three
                // spaces, so lines stay aligned, e.g. " > BackspaceCommand()".
                val prefix = if (current === command) " > " else "   "
                val str: String = when (command) {
                    is CommitTextCommand       -> "CommitTextCommand(text.length=${command.a.b.length}, newCursorPosition=${command.b})"
                    is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${command.a.b.length}, newCursorPosition=${command.b})"
                    is SetComposingRegionCommand      -> command.toString()
                    is DeleteSurroundingTextCommand   -> command.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> command.toString()
                    is SetSelectionCommand            -> command.toString()
                    is FinishComposingTextCommand     -> "FinishComposingTextCommand()"
                    is BackspaceCommand               -> "BackspaceCommand()"
                    is MoveCursorCommand              -> "MoveCursorCommand(amount=0)"
                    is DeleteAllCommand               -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: ${command::class.simpleName ?: "{anonymous EditCommand}"}"
                }
                return "$prefix$str"
            }

            0x19 -> { // emoji sticker clicked
                val frag: EmojiStickerFragment = target as EmojiStickerFragment
                val item: EmojiItem            = argument as EmojiItem

                val assetPath  = item.assetPath
                LogUtils.log("Emoji clicked: $assetPath")

                val imageUrl = "file:///android_asset/" + assetPath

                (frag.s() as? GifMakerActivity)?.addImageSticker(imageUrl)
                return Unit
            }

            0x1A -> { // places the children
                val children = target as MutableVector<*>
                val scope    = argument as Placeable.PlacementScope
                val arr      = children.a
                val iterMax  = children.c

                // Walks the first `c` slots of `a`, starting from the shared counter at 0.
                while (i < iterMax) {
                    (arr[i] as MeasureResult).k()
                    ++i
                }

                return Unit
            }

            0x1B -> { // resolves the typeface without its font family
                val self   = target as FontFamilyResolverImpl
                val req    = argument as TypefaceRequest
                // Only the first field is cleared; the other four are copied from the request
                // unchanged.
                val key = TypefaceRequest(
                        null,
                        req.b,
                        req.c,
                        req.d,
                        req.e)

                return self.b(key).value
            }

            0x1C -> { // opens a draft in the editor
                val spaceFragment = target as GIFSpaceFragment
                val draft = argument as DraftPreviewModel

                val activity = spaceFragment.c0()
                val intent  = Intent(activity, GifMakerActivity::class.java)
                // The editor must read the draft id under the same "draft" key.
                intent.putExtra(
                    "draft",
                    draft.draftId
                )
                activity.startActivity(intent)
                return Unit
            }

            else -> { // batch save result toast
                val activity    = target as GifBatchResultActivity
                val successCnt  = argument as Int

                Toast.makeText(
                    activity,
                    if (successCnt > 0)
                        activity.getString(R.string.str_saved_success, successCnt)
                    else
                        activity.getString(2131820843),
                    Toast.LENGTH_SHORT
                ).show()
                return Unit
            }

        }
    }
}
