package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.content.internal.DragAndDropRequestPermission_androidKt
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.foundation.lazy.layout.ObservableScopeInvalidator
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResult
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScrollPosition
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.input.internal.RecordingInputConnection
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.material3.IndicatorLineNode
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.Shapes
import androidx.compose.material3.ShapesKt
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.tokens.FilledTextFieldTokens
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentState
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.AndroidPath_androidKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.unit.Dp
import com.lorretec.LogUtils
import com.lorretec.media.Resolution
import com.github.daldeno.ads.BaseNativeBannerAd
import com.github.calranix.ConvertProgress
import com.garvelia.common.addtext.stroke.GradientColorActionView
import com.garvelia.common.color.GradientDirection
import com.garvelia.gif.feature.GifMakerActivity
import com.garvelia.gif.feature.GifToImagesActivity
import com.garvelia.gif.feature.GifToVideoViewModel
import com.garvelia.gif.feature.dialog.ImageSaveOptions
import com.garvelia.gif.feature.gifmaker.imagesticker.model.EmojiItem
import com.garvelia.gif.feature.gifmaker.sticker.MatrixKeyframe
import com.garvelia.gif.feature.gifmaker.util.RectUtil
import com.garvelia.gif.feature.single.widget.PickEmojiBottomSheet
import com.garvelia.gif.theme.app.`NativeBannerAdKt$NativeBannerAd$lambda$2$0$$inlined$onDispose$1`
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.ExceptionsKt
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.StringSerializer
import java.util.Objects
import kotlin.math.roundToInt
import kotlin.text.`MatcherMatchResult$groups$1`

/**
 * One Function1 whose behaviour is picked by caseId. target is cast to the type that case expects,
 * so a mismatched pair throws ClassCastException. Any caseId not listed returns target as a
 * KSerializer.
 */
class DispatchLambda(val caseId: Int, val target: Any?) : Function1<Any?, Any?> {

    /**
     * first and second are ignored. This maps to case 19, which always throws NullPointerException
     * when invoked.
     */
    constructor(first: Float, second: Float, shape: Shape) : this(19, shape)

    override fun invoke(p1: Any?): Any? {
        when (this.caseId) {
            0 -> {
                val activity = this.target as GifMakerActivity
                val i = p1 as Int
                val mediaPlay = activity.imagesPlayer
                    ?: throw kotlin.UninitializedPropertyAccessException("mediaPlay")
                // Returns null when no frame loads for index i or when there is no output
                // resolution.
                val frame = mediaPlay.loadFrame(i)
                if (frame != null) {
                    val holder = activity.gifMakerHolder
                        ?: throw kotlin.UninitializedPropertyAccessException("gifMakerHolder")
                    val mediaPlay1 = activity.imagesPlayer
                        ?: throw kotlin.UninitializedPropertyAccessException("mediaPlay")
                    // Playback is paused before the shared thumbnail is redrawn.
                    mediaPlay1.pauseIfPlaying()
                    val configs = holder.config
                    val resolution: Resolution? = configs.canvasViewSize
                    if (resolution != null) {
                        val width = resolution.width
                        val height = resolution.height
                        val frameWidth = holder.frameWidth
                        val frameHeight = holder.frameHeight
                        val thumbnail = holder.thumbnail
                        // Reuse the cached bitmap only while the output size is unchanged
                        if (frameWidth != width || frameHeight != height || thumbnail == null) {
                            // The old bitmap is recycled before being replaced, so earlier
                            // references to it must not be drawn again.
                            thumbnail?.recycle()
                            holder.thumbnail = Bitmap.createBitmap(
                                width,
                                height,
                                Bitmap.Config.ARGB_8888
                            )
                            // Recording the size lets the next call reuse this bitmap instead of
                            // allocating one.
                            holder.frameWidth = width
                            holder.frameHeight = height
                        }
                        val canvas = Canvas(Objects.requireNonNull(holder.thumbnail))
                        // Colour 0 is cleared with CLEAR mode, so the previous frame's pixels are
                        // wiped and the result stays transparent.
                        if (configs.backgroundColor.color == 0) {
                            canvas.drawColor(0, PorterDuff.Mode.CLEAR)
                        } else {
                            canvas.drawColor(configs.backgroundColor.color)
                        }
                        // A null source rect draws the whole frame into the rect
                        // RectUtil.fitCenter computes for the output size.
                        canvas.drawBitmap(
                            frame,
                            null as android.graphics.Rect?,
                            RectUtil.fitCenter(frame.width, frame.height, width, height),
                            null as Paint?
                        )
                        // Every call returns the same bitmap, and the next call overwrites it.
                        return holder.thumbnail
                    }
                }
                return null
            }
            1 -> {
                val activity = this.target as GifToImagesActivity
                val saveOptions = p1 as ImageSaveOptions
                activity.saveOptions = saveOptions
                activity.updateFormatLabel()
                return Unit
            }
            2 -> {
                val viewModel = this.target as GifToVideoViewModel
                val value = (p1 as ConvertProgress).progress
                viewModel.countState.value = value
                return Unit
            }
            3 -> {
                val actionView = this.target as GradientColorActionView
                val gradientDirection = p1 as GradientDirection
                LogUtils.log("GradientColorActionView 选中了角度: " + gradientDirection.angle)
                val paramsChangeListener = actionView.paramsChangeListener
                paramsChangeListener?.onAngleChanged()
                return Unit
            }
            4 -> {
                val node = this.target as IndicatorLineNode
                val cacheDrawScope = p1 as CacheDrawScope
                // Dp value times density gives pixels. For example, 1dp at density 2.75 is 2.75px.
                val thickness = (node.A.d() as Dp).value
                val strokeWidth = cacheDrawScope.density * thickness
                val shapePath = AndroidPath_androidKt.a()
                val shape = node.z
                // When node.z is null, the shape comes from the theme Shapes via
                // FilledTextFieldTokens.d.
                val outline = (shape ?: ShapesKt.a(
                    CompositionLocalConsumerModifierNodeKt.a(node, ShapesKt.a) as Shapes,
                    FilledTextFieldTokens.d
                )).a(cacheDrawScope.a.e(), cacheDrawScope.a.layoutDirection, cacheDrawScope)
                when (outline) {
                    is Outline.Rectangle -> Path.l(shapePath, outline.a)
                    is Outline.Rounded -> Path.r(shapePath, outline.a)
                    is Outline.Generic -> Path.o(shapePath, outline.a)
                    else -> {
                        // An outline of an unhandled type is reported and yields null.
                        BranchErrors.noMatch()
                        return null
                    }
                }
                // Strip along the bottom edge, as tall as the indicator line
                val linePath = AndroidPath_androidKt.a()
                // The packed size holds width in the high 32 bits and height in the low 32. At
                // height 154px and stroke 2.75px, the strip spans y 151.25 to 154 across the full
                // width.
                Path.l(
                    linePath,
                    Rect(
                        0.0f,
                        Float.fromBits((cacheDrawScope.a.e() and 0xffffffffL).toInt()) - strokeWidth,
                        Float.fromBits((cacheDrawScope.a.e() shr 32).toInt()),
                        Float.fromBits((cacheDrawScope.a.e() and 0xffffffffL).toInt())
                    )
                )
                val indicatorPath = AndroidPath_androidKt.a()
                // The two paths are combined with operation 1 into a third path.
                indicatorPath.t(linePath, shapePath, 1)
                return cacheDrawScope.g(PathDrawLambda(18, indicatorPath, node))
            }
            5 -> {
                val frame = this.target as MatrixKeyframe
                val keyframe = p1 as MatrixKeyframe
                // Keyframes are matched by frameIndex alone.
                return keyframe.frameIndex == frame.frameIndex
            }
            6 -> {
                val provider = this.target as LazyGridSpanLayoutProvider
                val intValue = p1 as Int
                // A count of zero or less returns 0 without validating the index.
                return if (provider.c() <= 0) 0 else {
                    if (intValue >= provider.c()) {
                        InlineClassHelperKt.a("ItemIndex > total count")
                    }
                    // Even after reporting an index past the count, the division still runs. With
                    // f = 3, index 7 gives 2.
                    intValue / provider.f
                }
            }
            7 -> {
                return LazyListMeasuredItemProvider.d(this.target as LazyListMeasuredItemProvider, p1 as Int)
            }
            8 -> {
                val registry = this.target as SaveableStateRegistry?
                return if (registry != null) registry.b(p1) else true
            }
            9 -> {
                val state = this.target as LazyStaggeredGridState
                // The drag delta is negated here, and the result is negated back on return.
                var floatValue1 = -(p1 as Float)
                val measureResultState = state.d
                var consumed = 0.0f
                // Scrolling only happens when state.d() allows negative deltas and state.b()
                // allows positive ones. Otherwise 0 is reported as consumed.
                if ((!(floatValue1 < 0.0f) || state.d()) && (!(floatValue1 > 0.0f) || state.b())) {
                    if (!(Math.abs(state.m) <= 0.5f)) {
                        // Pending scroll state.m must be within 0.5px on entry.
                        InlineClassHelperKt.c("entered drag with non-zero pending scroll")
                    }
                    state.m = state.m + floatValue1
                    // Sub-pixel deltas accumulate in state.m until they pass 0.5. For example, 0.3
                    // plus 0.4 becomes 0.7, which rounds to a 1px shift.
                    if (Math.abs(state.m) > 0.5f) {
                        val value2 = state.m
                        val intDelta = value2.roundToInt()
                        var measureResult: LazyStaggeredGridMeasureResult? =
                            (measureResultState.value as LazyStaggeredGridMeasureResult).a(intDelta, !state.a)
                        if (measureResult != null) {
                            val approachResult = state.b
                            if (approachResult != null) {
                                // The approach result is shifted too. If that shift fails, the
                                // main shift is dropped as well.
                                val shiftedApproach = approachResult.a(intDelta, true)
                                if (shiftedApproach != null) {
                                    state.b = shiftedApproach
                                } else {
                                    measureResult = null
                                }
                            }
                        }
                        if (measureResult != null) {
                            val flag = state.a
                            if (!flag && flag) {
                                state.b = measureResult
                            } else {
                                if (flag) {
                                    state.a = true
                                }
                                val pending = state.m
                                val consumedScroll = measureResult.c
                                val index = measureResult.a
                                val offset = measureResult.b
                                // Only the scroll the result actually consumed is taken off the
                                // pending amount.
                                state.m = pending - consumedScroll
                                measureResultState.value = measureResult
                                val scrollPosition = state.c
                                scrollPosition.d = offset
                                scrollPosition.e.intValue = LazyStaggeredGridScrollPosition.b(scrollPosition.b, offset)
                                state.g.value = index[0] != 0 || offset[0] > 0
                                state.f.value = measureResult.f
                                if (flag) {
                                    state.s.a(measureResult.e, measureResult.j, measureResult.p)
                                }
                            }
                            ObservableScopeInvalidator.b(state.q)
                            state.f(value2 - state.m, measureResult)
                        } else {
                            // When the shift cannot be applied in place, state.h is notified. The
                            // callback then gets the unchanged result.
                            state.h?.i()
                            state.f(value2 - state.m, measureResultState.value as LazyStaggeredGridMeasureResult)
                        }
                    }
                    // Scroll still pending beyond 0.5px is treated as unconsumed and the pending
                    // amount is reset to zero.
                    if (!(Math.abs(state.m) <= 0.5f)) {
                        floatValue1 = floatValue1 - state.m
                        state.m = 0.0f
                    }
                    consumed = floatValue1
                }
                return -consumed
            }
            10 -> {
                val drawScope = this.target as LayoutNodeDrawScope
                drawScope.d2()
                return Unit
            }
            11 -> {
                return (this.target as `MatcherMatchResult$groups$1`).d(p1 as Int)
            }
            12 -> {
                val animatable = this.target as Animatable<*, *>
                val graphicsLayerScope = p1 as GraphicsLayerScope
                val floatValue1 = (animatable.d() as Number).toFloat()
                val numerator = ModalBottomSheetKt.d(graphicsLayerScope, floatValue1)
                val denominator = ModalBottomSheetKt.e(graphicsLayerScope, floatValue1)
                // A zero denominator yields 1.0f instead of Infinity or NaN.
                graphicsLayerScope.p(if (denominator != 0.0f) numerator / denominator else 1.0f)
                graphicsLayerScope.G1(ModalBottomSheetKt.a)
                return Unit
            }
            13 -> {
                val movableState = this.target as MovableContentState
                val contentState = (p1 as MovableContentStateReference).e
                return movableState.a.k(contentState)
            }
            14 -> {
                val bannerAd = this.target as BaseNativeBannerAd
                return `NativeBannerAdKt$NativeBannerAd$lambda$2$0$$inlined$onDispose$1`(bannerAd)
            }
            15 -> {
                // Invoking this case always throws.
                throw NullPointerException()
            }
            16 -> {
                val sheet = this.target as PickEmojiBottomSheet
                // The sheet is dismissed before the listener receives the picked item.
                sheet.dismiss()
                sheet.listener.invoke(p1 as EmojiItem)
                return Unit
            }
            17 -> {
                // Builds "<g(p1)>: <j(p1).a()>" for element index p1.
                return (this.target as SerialDescriptor).g(p1 as Int) + ": " + (this.target as SerialDescriptor).j(
                    p1
                ).a()
            }
            18 -> {
                val serializer = this.target as PolymorphicSerializer<*>
                val classSerialDescriptorBuilder = p1 as ClassSerialDescriptorBuilder
                // The descriptor has a string "type" element and a contextual "value" element,
                // named after serializer.a.d().
                classSerialDescriptorBuilder.a("type", StringSerializer.b)
                classSerialDescriptorBuilder.a(
                    "value",
                    SerialDescriptorsKt.e(
                        "kotlinx.serialization.Polymorphic<" + serializer.a.d() + ">",
                        SerialKind.CONTEXTUAL
                    )
                )
                // The annotation list is replaced with an empty one.
                classSerialDescriptorBuilder.b = emptyList()
                return Unit
            }
            19 -> {
                throw NullPointerException()
            }
            20 -> {
                val progress = this.target as FloatProducer
                val semanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                // Progress semantics are only set once progress exceeds 0, within the range 0 to
                // 1.
                if (progress.b() > 0.0f) {
                    val progressBarRangeInfo = ProgressBarRangeInfo(progress.b(), 0.0f..1.0f)
                    semanticsPropertyReceiver.b(SemanticsProperties.c, progressBarRangeInfo)
                }
                return Unit
            }
            21 -> {
                DragAndDropRequestPermission_androidKt.a(this.target as ReceiveContentNode, p1 as DragAndDropEvent)
                return Unit
            }
            22 -> {
                val composition = this.target as ControlledComposition
                composition.b(p1)
                return Unit
            }
            23 -> {
                val recomposer = this.target as Recomposer
                val cause = p1 as Throwable?
                val cancellationException = ExceptionsKt.a(
                    "Recomposer effect job completed",
                    cause
                )
                var continuation: CancellableContinuationImpl<Unit>? = null
                // All state changes happen under recomposer.c.
                synchronized(recomposer.c) {
                    val job = recomposer.d
                    if (job != null) {
                        recomposer.v.value = Recomposer.State.ShuttingDown
                        // When recomposer.s is false, the job is cancelled directly. Otherwise the
                        // stored continuation is taken so it can be resumed.
                        if (!recomposer.s) {
                            job.a(cancellationException)
                        } else {
                            continuation = recomposer.r
                        }
                        recomposer.r = null
                        job.y(RecomposerJobLambda(0, recomposer, cause))
                    } else {
                        // With no job, the exception is kept and the state goes straight to
                        // ShutDown without passing through ShuttingDown.
                        recomposer.e = cancellationException
                        recomposer.v.value = Recomposer.State.ShutDown
                    }
                }
                // Resumed after the synchronized block, so the continuation never runs while the
                // lock is held.
                continuation?.i(Unit)
                return Unit
            }
            24 -> {
                (this.target as RecordingInputConnection).b(p1 as EditCommand)
                return Unit
            }
            25 -> {
                val scrollState = this.target as ScrollState
                val newPosition = p1 as Float
                val position = scrollState.a
                // The fractional remainder f from earlier calls is added before clamping to the
                // range 0 to e.
                val absolute = position.intValue + newPosition + scrollState.f
                val clamped = absolute.coerceIn(0.0f, scrollState.e.intValue.toFloat())
                val withinBounds = absolute == clamped
                val value_ = clamped - position.intValue
                val roundedValue = Math.round(value_)
                // Only whole pixels move the position, and the fraction is carried in f. Take
                // position 100, delta 2.7 and f 0.2: position becomes 103 and f becomes -0.1.
                position.intValue = position.intValue + roundedValue
                scrollState.f = value_ - roundedValue
                // When clamped, the amount actually applied is returned instead of the requested
                // delta.
                return if (!withinBounds) value_ else newPosition
            }
            26 -> {
                val scrollScope = this.target as NestedScrollScope
                val event = p1 as DragEvent.DragDelta
                val currentPosition = event.a
                scrollScope.b(1, currentPosition)
                return Unit
            }
            27 -> {
                val scrollingLogic = this.target as ScrollingLogic
                val offset = p1 as Offset
                val packedOffset = offset.a
                // The packed offset is unwrapped for e and the result is wrapped again.
                return Offset(scrollingLogic.e(scrollingLogic.k, packedOffset, scrollingLogic.j))
            }
            28 -> {
                val observer = this.target as MouseSelectionObserver
                val pointerInputChange = p1 as PointerInputChange
                val orientation = pointerInputChange.c
                // The change is consumed only when observer.a accepts its c value.
                if (observer.a(orientation)) {
                    pointerInputChange.a()
                }
                return Unit
            }
            else -> {
                val serializer = this.target as KSerializer<*>
                return serializer
            }
        }
    }
}
