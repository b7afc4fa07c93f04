package unnamed

import android.app.RemoteAction
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.RectF
import android.net.Uri
import android.view.View
import android.view.textclassifier.TextClassification
import android.widget.Toast

import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.widget.PopupMenu
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.selection.SelectionRegistrar
import androidx.compose.foundation.text.selection.SelectionRegistrarKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.TextKt
import androidx.compose.material3.internal.AnchoredDraggableKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectHelper_androidKt
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.viewpager2.widget.ViewPager2

import com.lorretec.LogUtils
import com.github.daldeno.base.ResHelper
import com.garvelia.common.addtext.AddTextBottomPanelController
import com.garvelia.common.addtext.AddTextBridge
import com.garvelia.common.addtext.FontItem
import com.garvelia.gif.custom.FontManageActivity
import com.garvelia.gif.feature.GifCompressorViewModel
import com.garvelia.gif.feature.GifMakerActivity
import com.garvelia.gif.feature.batch.BatchCompressScreenKt
import com.garvelia.gif.feature.batch.BatchCompressViewModel
import com.garvelia.gif.feature.batch.`ComposableSingletons$BatchCompressScreenKt`
import com.garvelia.gif.feature.dialog.GIFFileDetailDialog
import com.garvelia.gif.feature.gifmaker.GifMakerConfigDialog
import com.garvelia.gif.feature.gifmaker.imagesticker.model.StickerTitle
import com.garvelia.gif.feature.single.frag.BackgroundFragment
import com.garvelia.gif.feature.watermark.AddWatermark2Activity

import java.util.ArrayList

import kotlin.Pair
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

// Two-argument function whose body is selected by [kind].
class SwitchedFunction2(val kind: Int, val target: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * Each kind casts target and the arguments to fixed types, so a mismatched pairing throws
     * ClassCastException. Any kind above 28 falls through to the RemoteAction branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(kind) {
            0 -> {
                target as ViewPager2
                p1 as StickerTitle
                p2 as Int
                // Page p2 is selected with smooth scrolling, and the StickerTitle p1 is not used.
                target.setCurrentItem(p2, true)
                return Unit
            }
            1 -> {
                target as AddTextBottomPanelController
                p1 as Int
                p2 as Int
                val imeHeight = p1
                val oldHeight = target.panelHeight
                val rootView = target.panelView
                LogUtils.log("Keyboard imeHeight = $imeHeight, inputLayoutHeight= $oldHeight")
                // This acts only when the keyboard is taller than maxPanelHeight, the panel is
                // visible and no resize has happened yet. Once popupShown is set, this branch
                // never resizes again.
                if (p1 > target.maxPanelHeight && rootView.visibility == View.VISIBLE &&
                    !target.popupShown) {
                    // The panel grows by the keyboard height. For example, a 800 px keyboard and a
                    // 300 px panel give 1100.
                    target.heightMode = imeHeight + target.panelHeight
                    LogUtils.log("")
                    val params = rootView.layoutParams
                    params.height = target.heightMode
                    rootView.layoutParams = params
                    target.popupShown = true
                    val keyboardPopup = target.keyboardPopup
                    if (keyboardPopup != null) {
                        val listener = keyboardPopup.layoutListener
                        if (listener != null) {
                            // The global layout listener is removed before dismissing, and the
                            // reference is cleared so it cannot be removed twice.
                            keyboardPopup.parentView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                        }
                        keyboardPopup.layoutListener = null
                        keyboardPopup.dismiss()
                    }
                }
                return Unit
            }
            2 -> {
                target as AddWatermark2Activity
                p1 as Uri
                p2 as Boolean
                LogUtils.error("updateIconDrawable: $p1, $p2")
                // The flag and uri are stored even when the drawable fails to load, in which case
                // the sticker is left unchanged.
                target.isUseMosaic = p2
                target.mosaicUri = p1
                if (p2) {
                    // mutate() gives this sticker its own drawable state, so changes to it are not
                    // shared with other users of the same resource.
                    val drawable = ResHelper.loadDrawable(target, p1)?.mutate()

                    if (drawable != null) {
                        target.sticker?.let {
                            it.i = drawable
                            it.h = true
                            target.selectedTextMark()
                            target.set3(target.curSticker)
                        }
                    }
                } else {
                    target.sticker?.h = false
                    target.set3(target.curSticker)
                }
                return Unit
            }
            3 -> {
                target as TextInclusionStrategy
                p1 as RectF
                p2 as RectF
                return target.a(RectHelper_androidKt.e(p1), RectHelper_androidKt.e(p2))
            }
            4 -> {
                target as BackgroundFragment
                p1 as Int
                p2 as Int
                target.selectMode = p1
                target.mCanvasConfigVm.value.backgroundValue.j(p2)
                return Unit
            }
            5 -> {
                target as SelectionRegistrar
                p1 as SaverScope?
                p2 as Long
                // p2 is returned only when SelectionRegistrarKt.a accepts it. Otherwise the result
                // is null.
                return if (SelectionRegistrarKt.a(target, p2)) p2 else null
            }
            6 -> {
                target as List<*>
                p1 as Composer
                p2 as Int
                // p2 is not forwarded. The callee always receives RecomposeScopeImplKt.a(1).
                BatchCompressScreenKt.InputItemList(target, p1, RecomposeScopeImplKt.a(1))
                return Unit
            }
            7 -> {
                target as MutableState<String>
                p1 as Composer
                p2 as Int
                // The content is emitted only when p1.B returns true. Otherwise p1.u() is called
                // instead.
                if (p1.B(p2 and 1, (p2 and 3) != 2)) {
                    val companion = Modifier.Companion.a
                    val modifier = WindowInsetsPadding_androidKt.a(companion)
                    val policy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, p1, 0)
                    val hashCode = p1.w().hashCode()
                    val map = p1.y()
                    val materialized = ComposedModifierKt.c(p1, modifier)
                    val factory = ComposeUiNode.Companion.b
                    // A null p1.s() always ends here with NullPointerException.
                    if (p1.s() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    p1.r()
                    // A new node is built with the factory when p1.m() is true. Otherwise the
                    // existing one is reused through p1.z().
                    if (p1.m()) {
                        p1.t(factory)
                    } else {
                        p1.z()
                    }
                    Updater.c(p1, policy, ComposeUiNode.Companion.f)
                    Updater.c(p1, map, ComposeUiNode.Companion.e)
                    Updater.a(p1, hashCode, ComposeUiNode.Companion.g)
                    Updater.b(p1, ComposeUiNode.Companion.h)
                    Updater.c(p1, materialized, ComposeUiNode.Companion.d)
                    val title = StringResources_androidKt.a(2131820610, p1)
                    val style = MaterialTheme.b(p1).l
                    val color = MaterialTheme.a(p1).s
                    TextKt.b(title, PaddingKt.i(SizeKt.c(companion, 1.0f), 0.0f, 0.0f, 0.0f, 12.0f, 7), color,
                        0L, null, 0L, TextAlign(3), 0L, 0, false, 0, 0, style, p1, 48, 0, 130040)
                    val value = target.value
                    val fieldModifier = SizeKt.c(companion, 1.0f)
                    // remembered value-change callback
                    var onValueChange = p1.g()
                    // The callback is created once, when p1.g() returns the sentinel, and stored
                    // with p1.D. Later passes hand the same lambda to the text field.
                    if (onValueChange === Composer.Companion.a) {
                        onValueChange = SwitchedFunction1(target, 3)
                        p1.D(onValueChange)
                    }
                    OutlinedTextFieldKt.a(
                        value, onValueChange as (String) -> Unit, fieldModifier, false, null,
                        `ComposableSingletons$BatchCompressScreenKt`.i,
                        `ComposableSingletons$BatchCompressScreenKt`.j, null, null, null, true, 0, 0,
                        null, null, p1, 1573296, 12582960, 8255416)
                    p1.I()
                } else {
                    p1.u()
                }
                return Unit
            }
            8 -> {
                target as BatchCompressViewModel.InputItem
                p1 as Composer
                p2 as Int
                BatchCompressScreenKt.InputItemCard(target, p1, RecomposeScopeImplKt.a(1))
                return Unit
            }
            9 -> {
                p1 as Composer
                p2 as Int
                // When p1.B returns true this kind always throws. Otherwise it only calls p1.u().
                if (p1.B(p2 and 1, (p2 and 3) != 2)) {
                    throw NullPointerException()
                }
                p1.u()
                return Unit
            }
            10 -> {
                target as RememberManager
                p1 as Int
                // p2 may match several of these types, and each check runs independently.
                if (p2 is ComposeNodeLifecycleCallback) {
                    target.f(p2)
                }
                if (p2 is RememberObserverHolder) {
                    target.d(p2)
                }
                if (p2 is RecomposeScopeImpl) {
                    p2.c()
                }
                return Unit
            }
            11 -> {
                target as TextFieldSelectionManager
                p1 as Composer
                p2 as Int
                CoreTextFieldKt.d(target, p1, RecomposeScopeImplKt.a(1))
                return Unit
            }
            12 -> {
                target as TextContextMenuItem
                p1 as Composer
                p2 as Int
                // The label read is bracketed by p1.K and p1.C with a fixed key.
                p1.K(666084174)
                val label = target.b
                p1.C()
                return label
            }
            13 -> {
                target as FontManageActivity
                p1 as View
                p2 as FontItem
                p1.let {
                    val popup = PopupMenu(target, it)
                    SupportMenuInflater(target).inflate(2131558401, popup.a)
                    popup.d = FontActionListener(1, target, p2)
                    val c = popup.c
                    // The popup is shown at offset 0,0 unless already showing. Without an anchor
                    // an illegal-state error is reported and null is returned instead of Unit.
                    if (!c.b()) {
                        if (c.e == null) {
                            ErrorHelper.illegalState("MenuPopupHelper cannot be used without an anchor")
                            return null
                        }
                        c.e(0, 0, false, false)
                    }
                }
                return Unit
            }
            14 -> {
                target as GIFFileDetailDialog
                p1 as String
                p2 as String
                p1.let { label ->
                    p2.let {
                        val clipboard = target.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The copied text is p2, labeled with p1. The toast repeats it after a
                        // string resource prefix.
                        val clip = ClipData.newPlainText(label, it)
                        clipboard.setPrimaryClip(clip)

                        Toast.makeText(
                            target.context,
                            target.context.getString(2131820714) + ": " + it,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                return Unit
            }
            15 -> {
                target as GifCompressorViewModel
                p1 as Int
                p2 as String?
                target.progress.value = p1
                // The progress text may be null.
                target.progressText.value = p2
                return Unit
            }
            16 -> {
                target as GifMakerActivity
                p1 as Int
                p2 as Int
                val l = target.bottomActionsController
                val bgSize = l.bgActionDialog
                // The background dialog gets the new canvas size only while its panel is showing.
                // The text listener gets it whenever one is set.
                if (bgSize?.isPanelShowing() == true) {
                    bgSize?.updateCanvasSize(p1, p2)
                }
                val obj = AddTextBridge.canvasSizeListener
                if (obj != null) {
                    obj?.onCanvasSizeChanged(p1, p2)
                }
                return Unit
            }
            17 -> {
                target as GifMakerConfigDialog
                p1 as Int
                p2 as Int
                target.selectedSize = Pair(p1, p2)
                val nn = target.biding
                // The percentage is the width relative to originalWidth, truncated. For example,
                // p1=240, p2=160 and originalWidth=480 show "240 x 160  (50%)".
                nn.tvSize.text = "$p1 x $p2  (" + (p1.toFloat() / target.originalWidth * 100.0f).toInt() + "%)"
                return Unit
            }
            18 -> {
                target as InfiniteTransition
                p1 as Composer
                p2 as Int
                target.a(RecomposeScopeImplKt.a(1), p1)
                return Unit
            }
            19 -> {
                target as (SaverScope, Any?) -> Any?
                p1 as SaverScope
                val result = target.invoke(p1, p2) as List<*>
                for (i in 0 until result.size) {
                    val item = result[i]
                    // Every non-null item must be savable through p1.b. Otherwise
                    // IllegalArgumentException names the index and the item.
                    require(item == null || p1.b(item)) { "item at index $i can't be saved: $item" }
                }
                // An empty list is saved as null. Any other list is copied into a new ArrayList.
                return if (result.isEmpty()) null else ArrayList(result)
            }
            20 -> {
                target as TextDragObserver
                p1 as PointerInputChange?
                target.d((p2 as Offset).a)
                return Unit
            }
            21 -> {
                target as SheetState
                p1 as IntSize
                p2 as Constraints
                val s = Constraints.h(p2.a)
                // The anchors are built from the size p1, the value Constraints.h gives for p2,
                // and the sheet.
                val draggableAnchors = AnchoredDraggableKt.a(SheetAnchorsConfig(s, p1, target))
                val oldValue = target.c.h.value as SheetValue
                // The current value is kept if its anchor still exists. Expanded falls back to
                // Hidden, and PartiallyExpanded falls back to Expanded, then Hidden. Hidden always
                // stays Hidden.
                val newValue = when(oldValue) {
                    SheetValue.Hidden -> SheetValue.Hidden
                    SheetValue.Expanded -> if (draggableAnchors.e(SheetValue.Expanded)) {
                        SheetValue.Expanded
                    } else SheetValue.Hidden
                    SheetValue.PartiallyExpanded -> if (draggableAnchors.e(SheetValue.PartiallyExpanded)) {
                        SheetValue.PartiallyExpanded
                    } else if (draggableAnchors.e(SheetValue.Expanded)) {
                        SheetValue.Expanded
                    } else {
                        SheetValue.Hidden
                    }
                    else -> {
                        WhenBranches.noneMatched()
                        return null
                    }
                }
                return Pair(draggableAnchors, newValue)
            }
            22 -> {
                target as Recomposer
                p1 as Set<Any?>
                val broadcastFrameClock = synchronized(target.c) {
                    // Below Idle nothing is recorded and null is produced, so no continuation is
                    // resumed.
                    if ((target.v.value as Recomposer.State) >= Recomposer.State.Idle) {
                        val invalidations = target.h
                        if (p1 is ScatterSetWrapper<*>) {
                            // walk the scatter set's metadata groups and visit every occupied slot
                            val scatterSet = p1.a
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            // Metadata words 0 through size-2 are walked. An array shorter than 2
                            // visits nothing.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // Per byte this keeps the high bit only where the high bit is
                                    // set and the low bit is clear. The result equals the full
                                    // mask only when all 8 bytes match, and such a group holds no
                                    // element, so it is skipped.
                                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                        // The count is 8 for every group before lastIndex and 7
                                        // for the group at lastIndex. For example, with i ==
                                        // lastIndex, (0).inv() ushr 31 is 1, so the count is 7.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // A byte below 128 has its high bit clear, which marks
                                            // an occupied slot.
                                            if ((slot and 0xffL) < 128L) {
                                                // Group i covers elements 8*i through 8*i+7.
                                                val element = elements[(i shl 3) + j]
                                                // A StateObjectImpl is recorded only when isReadIn
                                                // reports true for 1. Any other object is always
                                                // recorded.
                                                if (element !is StateObjectImpl || element.`isReadIn_h_f27i8$runtime`(1)) {
                                                    invalidations.d(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            for (element in p1) {
                                if (element is StateObjectImpl && !element.`isReadIn_h_f27i8$runtime`(1)) {
                                    continue
                                }
                                invalidations.d(element)
                            }
                        }
                        target.C()
                    } else {
                        null
                    }
                }
                // The continuation is resumed after the lock on target.c is released, so its
                // resumption never runs while that lock is held.
                if (broadcastFrameClock != null) {
                    (broadcastFrameClock as CancellableContinuationImpl<Any?>).i(Unit)
                }
                return Unit
            }
            23 -> {
                target as SafeCollector<*>
                var count = p1 as Int
                p2 as CoroutineContext.Element
                val key: CoroutineContext.Key<*> = p2.key
                // This is the collector's own element for the same key, or null if its context has
                // none.
                val collectElement = target.e.f(key)
                if (key === Job.Key) {
                    val originalJob = collectElement as Job?
                    val resolvedJob = p2 as Job?

                    var parentJob: Job? = null
                    // Walk up from the emitting job through ScopeCoroutine parents. The walk stops
                    // at the collector's job or at the first job that is not a ScopeCoroutine.
                    var j = resolvedJob
                    while (j != null) {
                        if (j === originalJob || j !is ScopeCoroutine<*>) {
                            parentJob = j
                            break
                        }
                        // A null parent handle ends the walk with parentJob null.
                        val parentHandle = UnsafeAccess.unsafe.getObjectVolatile(j, JobSupport.a) as ChildHandle?
                        j = parentHandle?.parent
                    }
                    // Emission from any other job throws IllegalStateException.
                    if (parentJob !== originalJob) {
                        error(
                            "Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of $parentJob, expected child of $originalJob.\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The Job element counts as a match only when the collector's context has a
                    // job.
                    if (originalJob != null) {
                        count++
                    }
                } else if (p2 !== collectElement) {
                    // Int.MIN_VALUE marks a mismatch. Later increments keep the count negative for
                    // any realistic context size.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
            24 -> {
                target as SegmentedButtonDefaults
                p1 as Composer
                p2 as Int
                target.a(RecomposeScopeImplKt.a(7), p1)
                return Unit
            }
            25 -> {
                target as Ref.LongRef
                p1 as PointerInputChange
                p2 as Offset
                // The change is passed through p1.a() before the packed offset value is stored in
                // target.
                p1.a()
                target.a=p2.a
                return Unit
            }
            26 -> {
                target as BufferedChannel<Any?>
                p1 as Set<Any?>
                // Forward the change set as soon as one changed object is relevant
                if (p1 is ScatterSetWrapper<*>) {
                    val scatterSet = p1.a
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        // The first relevant element sends the whole set p1 and
                                        // ends the call, so later elements are not inspected.
                                        if (element !is StateObjectImpl || element.`isReadIn_h_f27i8$runtime`(4)) {
                                            target.J(p1)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    return Unit
                }
                // Same rule as the scatter-set walk above. The whole set is sent at most once, on
                // the first relevant element.
                if (p1.any { it !is StateObjectImpl || it.`isReadIn_h_f27i8$runtime`(4) }) {
                    target.J(p1)
                }
                return Unit
            }
            27 -> {
                target as SnapshotStateObserver
                p1 as Set<Any?>
                // pending holds null, a single Set, or a List of Sets. The first notification is
                // stored as the set itself, the second turns it into a two-item list, and later
                // ones are appended.
                val pending = target.b
                outer@ while (true) {
                    val old = pending.get()
                    val new: Collection<Any?> = when (old) {
                        null -> p1
                        is Set<*> -> listOf(old, p1)
                        is List<*> -> (old as Collection<Any?>) + listOf(p1)
                        else -> {
                            ComposerKt.b("Unexpected notification")
                            ErrorHelper.unreachable()
                            return null
                        }
                    }

                    // Add set to the list of notifications in a thread-safe way
                    while (!pending.compareAndSet(old, new)) {
                        // If another thread changed pending, `new` is rebuilt from the fresh
                        // value. A spurious failure with the same value retries the
                        // compare-and-set only.
                        if (pending.get() !== old) {
                            continue@outer
                        }
                    }
                    // The follow-up is scheduled only when target.d() returns true. The
                    // notification is queued either way.
                    if (target.d()) {
                        target.a.k(androidx.compose.runtime.snapshots.b(target))
                    }
                    return Unit
                }
            }
            28 -> {
                target as TextClassification
                p1 as Composer
                p2 as Int
                p1.K(950061013)
                // A null label becomes the string "null", since toString() on a nullable receiver
                // does not throw.
                val text: CharSequence? = target.label
                val label = text.toString()
                p1.C()
                return label
            }
            else -> {
                target as RemoteAction
                p1 as Composer
                p2 as Int
                p1.K(-1376593684)
                val label = target.title.toString()
                p1.C()
                return label
            }
        }
    }

    /**
     * content is not stored. This always builds kind 9.
     */
    constructor(content: MovableContent<*>, target: Any?) : this(9, target)

    // The first argument is not used.
    constructor(ignored: Int, kind: Int, target: Any?) : this(kind, target)
}
