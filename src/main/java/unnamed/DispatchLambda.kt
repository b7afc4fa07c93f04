package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import com.lorretec.media.Resolution
import com.garvelia.gif.feature.GifMakerActivity
import com.garvelia.gif.feature.gifmaker.util.RectUtil
import kotlinx.serialization.KSerializer
import java.util.Objects

/**
 * One Function1 whose behaviour is picked by caseId. target is cast to the type that case expects,
 * so a mismatched pair throws ClassCastException. Any caseId not listed returns target as a
 * KSerializer.
 */
class DispatchLambda(val caseId: Int, val target: Any?) : Function1<Any?, Any?> {
    // The merged class also held cases 1-28 and a (Float, Float, Shape) constructor for case 19:
    // lambdas of Compose, serialization and other libraries (their code ships inside those
    // libraries, never constructs this class, and names their internals); a progress setter of
    // GifToVideoViewModel that nothing constructs; case 1, the format options of GifToImagesActivity's
    // other version (built only by unnamed/GifToImagesClickListener, which stays out). Only the
    // case the app builds remains.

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
            else -> {
                val serializer = this.target as KSerializer<*>
                return serializer
            }
        }
    }
}
