package com.garvelia.gifmaker

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.net.Uri
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.GraphicsShadowPicker
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowLegacyBitmap
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaMuxer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNativeBitmap
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.OutputStream
import kotlin.math.roundToInt

/**
 * The device's media parts that Robolectric lacks, set up for every run (the start command included) by this plug-in,
 * with the shadows of robolectric.properties: an H.264 encoder (Robolectric's codec, passing each frame through, into
 * [DeviceMediaMuxer]), and what the media framework reads from a video or sound. Each source the app sets on a
 * MediaMetadataRetriever, MediaExtractor or MediaPlayer (a path; a content or file Uri, read through the
 * ContentResolver; a file descriptor, from its offset) is read with Debian's ffprobe, and Robolectric's shadows get its
 * metadata and tracks, and the player its duration.
 */
class DeviceParts : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        synchronized(Companion) { read.clear() }
        synchronized(copies) { copies.clear() }
        val avc = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 176, 144)).setIsEncoder(true)
            .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar)).build()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("video/avc").setIsEncoder(true).setCapabilities(avc).build())
        ShadowMediaCodec.addEncoder("video/avc", ShadowMediaCodec.CodecConfig(FRAME_BYTES, FRAME_BYTES) { input, output -> output.put(input) })
        DataSource.setFileDescriptorTransform { fd, offset ->
            synchronized(copies) {
                copies.getOrPut(fd to offset) {
                    runCatching {
                        temp().apply { outputStream().use { out -> FileInputStream(fd).channel.let { it.transferTo(offset, it.size() - offset, out.channel) } } }.path
                    }.getOrDefault("$fd$offset")
                }
            }
        }
        ShadowMediaPlayer.setMediaInfoProvider { source -> describe(source)?.let { ShadowMediaPlayer.MediaInfo(it.second.toInt(), 0) } }
    }

    companion object {
        private val read = HashMap<DataSource, Pair<File, Long>>()
        private val copies = HashMap<Pair<FileDescriptor, Long>, String>()

        /** An NV12 frame of up to 1920x1088, the encoder's buffer size. */
        private const val FRAME_BYTES = 1920 * 1088 * 3 / 2

        private fun temp() = File.createTempFile("source", null).apply { deleteOnExit() }

        /** Reads [source] once a test; gives the file read and its duration in ms, null when ffprobe finds no media in it. */
        @Synchronized
        fun describe(source: DataSource): Pair<File, Long>? = read[source] ?: runCatching {
            val name = ReflectionHelpers.getField<String>(source, "dataSource")
            val uri = Uri.parse(name)
            val file = when (uri.scheme) {
                null -> File(name)
                "file" -> File(uri.path!!)
                else -> RuntimeEnvironment.getApplication().contentResolver.openInputStream(uri)!!.use { input -> temp().apply { outputStream().use { input.copyTo(it) } } }
            }
            val p = ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-show_entries", "stream=codec_type,codec_name,width,height," +
                "avg_frame_rate,sample_rate,channels:stream_side_data=rotation:format=format_name,duration,bit_rate", "-of", "json", file.path).start()
            val json = JSONObject(p.inputStream.bufferedReader().readText()).also { p.waitFor() }
            val format = json.getJSONObject("format")
            val ms = (format.getString("duration").toDouble() * 1000).toLong()
            val streams = json.getJSONArray("streams").let { a -> List(a.length()) { a.getJSONObject(it) } }
                .filter { it.getString("codec_type") in listOf("video", "audio") }
            val video = streams.firstOrNull { it.getString("codec_type") == "video" }
            val rotation = video?.optJSONArray("side_data_list")?.optJSONObject(0)?.optInt("rotation")?.let { Math.floorMod(-it, 360) } ?: 0
            fun meta(key: Int, value: Any) = ShadowMediaMetadataRetriever.addMetadata(source, key, "$value")
            meta(MediaMetadataRetriever.METADATA_KEY_DURATION, ms)
            meta(MediaMetadataRetriever.METADATA_KEY_MIMETYPE, (if (video != null) "video/" else "audio/") +
                format.getString("format_name").split(",").let { if ("mp4" in it) "mp4" else it[0] })
            format.optString("bit_rate").toLongOrNull()?.let { meta(MediaMetadataRetriever.METADATA_KEY_BITRATE, it) }
            if (video != null) {
                meta(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, video.getInt("width"))
                meta(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, video.getInt("height"))
                meta(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, rotation)
            }
            for (s in streams) {
                val type = s.getString("codec_type")
                val codec = s.getString("codec_name")
                val track = MediaFormat().apply {
                    setString(MediaFormat.KEY_MIME, mapOf("h264" to "video/avc", "hevc" to "video/hevc", "mpeg4" to "video/mp4v-es",
                        "aac" to "audio/mp4a-latm")[codec] ?: "$type/$codec")
                    setLong(MediaFormat.KEY_DURATION, ms * 1000)
                    if (s === video) {
                        setInteger(MediaFormat.KEY_WIDTH, s.getInt("width"))
                        setInteger(MediaFormat.KEY_HEIGHT, s.getInt("height"))
                        setInteger(MediaFormat.KEY_ROTATION, rotation)
                        val (n, d) = s.getString("avg_frame_rate").split("/").map { it.toDouble() }
                        if (n > 0 && d > 0) setInteger(MediaFormat.KEY_FRAME_RATE, (n / d).roundToInt())
                    } else if (type == "audio") {
                        setInteger(MediaFormat.KEY_SAMPLE_RATE, s.getString("sample_rate").toInt())
                        setInteger(MediaFormat.KEY_CHANNEL_COUNT, s.getInt("channels"))
                    }
                }
                ShadowMediaExtractor.addTrack(source, track, ByteArray(0))
            }
            file to ms
        }.getOrNull()?.also { read[source] = it }
    }
}

/** The device's media extractor: Robolectric's, with the tracks [DeviceParts] reads from each source the app sets. */
@Implements(MediaExtractor::class)
class DeviceMediaExtractor : ShadowMediaExtractor() {
    @Implementation
    override fun setDataSource(context: Context, uri: Uri, headers: Map<String, String>?) {
        DeviceParts.describe(DataSource.toDataSource(context, uri))
        super.setDataSource(context, uri, headers)
    }

    @Implementation
    override fun setDataSource(path: String) {
        DeviceParts.describe(DataSource.toDataSource(path))
        super.setDataSource(path)
    }

    @Implementation
    override fun setDataSource(fd: FileDescriptor) {
        DeviceParts.describe(DataSource.toDataSource(fd))
        super.setDataSource(fd)
    }

    @Implementation
    override fun setDataSource(fd: FileDescriptor, offset: Long, length: Long) {
        DeviceParts.describe(DataSource.toDataSource(fd, offset, length))
        super.setDataSource(fd, offset, length)
    }
}

/**
 * The device's MP4 muxer. Robolectric's writes each sample's bytes into the file, and the AVC encoder above passes the
 * frames through, so at stop the file holds the video track's raw NV12 frames; Debian's ffmpeg makes them into the
 * H.264 MP4 the app asked for, at the track's size and frame rate.
 */
@Implements(MediaMuxer::class)
class DeviceMediaMuxer : ShadowMediaMuxer() {
    @RealObject
    private lateinit var muxer: MediaMuxer
    private lateinit var path: String
    private var track: MediaFormat? = null

    @Implementation
    override fun __constructor__(path: String, format: Int) {
        this.path = path
        super.__constructor__(path, format)
    }

    @Implementation
    fun addTrack(format: MediaFormat): Int = reflector(Real::class.java, muxer).addTrack(format).also { track = format }

    @Implementation
    fun stop() {
        reflector(Real::class.java, muxer).stop()
        val track = track ?: return
        val raw = File("$path.nv12").also { File(path).renameTo(it) }
        ProcessBuilder("/usr/bin/ffmpeg", "-v", "error", "-y", "-f", "rawvideo", "-pix_fmt", "nv12",
            "-s", "${track.getInteger(MediaFormat.KEY_WIDTH)}x${track.getInteger(MediaFormat.KEY_HEIGHT)}", "-r", "${track.getInteger(MediaFormat.KEY_FRAME_RATE)}",
            "-i", raw.path, "-c:v", "libx264", "-pix_fmt", "yuv420p", "-f", "mp4", path).inheritIO().start().waitFor()
        raw.delete()
    }

    @ForType(MediaMuxer::class)
    interface Real {
        @Direct
        fun addTrack(format: MediaFormat): Int

        @Direct
        fun stop()
    }
}

/**
 * The device's WEBP writer, in the default (legacy) graphics: Robolectric writes the WEBP formats as PNG, so that PNG is
 * handed to Debian's cwebp at the quality given, lossless for WEBP_LOSSLESS (and for WEBP at 100, as Android does);
 * the other formats stay Robolectric's. NATIVE graphics keep their own bitmap.
 */
@Implements(value = Bitmap::class, shadowPicker = DeviceBitmap.Picker::class)
class DeviceBitmap : ShadowLegacyBitmap() {
    class Picker : GraphicsShadowPicker<Any>(DeviceBitmap::class.java, ShadowNativeBitmap::class.java)

    @Implementation
    override fun compress(format: Bitmap.CompressFormat, quality: Int, stream: OutputStream): Boolean {
        if (!format.name.startsWith("WEBP")) return super.compress(format, quality, stream)
        val png = File.createTempFile("bitmap", ".png")
        val webp = File("${png.path}.webp")
        try {
            png.outputStream().use { super.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val lossless = format == Bitmap.CompressFormat.WEBP_LOSSLESS || (format == Bitmap.CompressFormat.WEBP && quality == 100)
            val command = listOf("/usr/bin/cwebp", "-quiet", "-q", "$quality") + (if (lossless) listOf("-lossless") else emptyList()) + listOf(png.path, "-o", webp.path)
            return (ProcessBuilder(command).inheritIO().start().waitFor() == 0).also { if (it) webp.inputStream().use { w -> w.copyTo(stream) } }
        } finally {
            png.delete()
            webp.delete()
        }
    }
}
