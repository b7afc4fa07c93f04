/*
 * Exposes the native compressor through a small API built on EvdetoNative. compress works from
 * file paths and compressMemory from a byte array; both unpack CompressOptions and always pass
 * careful and noExtensions as false, matching CompressOptions. run passes raw command-line
 * arguments through unchanged, and the version functions return the strings reported by the native
 * side.
 */
package com.github.evdeto

object Evdeto {

    /**
     * Private pass-through so public callers cannot set careful or noExtensions themselves.
     */
    private fun nativeCompress(
        optimizeLevel: Int,
        lossy: Int,
        colors: Int,
        scale: Double,
        careful: Boolean,
        noExtensions: Boolean,
        inputPath: String,
        outputPath: String,
        progressCallback: ProgressListener?,
    ): EvdetoResult = EvdetoNative.nativeCompress(
        optimizeLevel, lossy, colors, scale, careful, noExtensions, inputPath, outputPath, progressCallback,
    )

    private fun nativeCompressMemory(
        optimizeLevel: Int,
        lossy: Int,
        colors: Int,
        scale: Double,
        careful: Boolean,
        noExtensions: Boolean,
        data: ByteArray,
        progressCallback: ProgressListener?,
    ): EvdetoMemoryResult = EvdetoNative.nativeCompressMemory(
        optimizeLevel, lossy, colors, scale, careful, noExtensions, data, progressCallback,
    )

    /**
     * Takes an array because the native call takes one; run converts its list first.
     */
    private fun nativeRun(
        args: Array<String>,
    ): EvdetoResult = EvdetoNative.nativeRun(args)

    fun version(): String = EvdetoNative.version()

    fun upstreamVersion(): String = EvdetoNative.upstreamVersion()

    /**
     * Returns the compressed bytes inside the result instead of writing a file; the listener is
     * optional and may be null.
     */
    fun compressMemory(
        options: CompressOptions,
        input: ByteArray,
        onProgress: ProgressListener? = null,
    ): EvdetoMemoryResult {
        return nativeCompressMemory(
            optimizeLevel = options.optimizeLevel,
            lossy = options.lossy,
            colors = options.colors,
            scale = options.scale,
            careful = false,
            noExtensions = false,
            data = input,
            progressCallback = onProgress,
        )
    }

    /**
     * Reads from inputPath and writes to outputPath; success or failure comes back as a result
     * object, not as an exception.
     */
    fun compress(
        options: CompressOptions,
        inputPath: String,
        outputPath: String,
        onProgress: ProgressListener? = null,
    ): EvdetoResult {
        return nativeCompress(
            optimizeLevel = options.optimizeLevel,
            lossy = options.lossy,
            colors = options.colors,
            scale = options.scale,
            careful = false,
            noExtensions = false,
            inputPath = inputPath,
            outputPath = outputPath,
            progressCallback = onProgress,
        )
    }

    /**
     * The arguments keep their order and are not checked here.
     */
    fun run(argv: List<String>): EvdetoResult {
        return nativeRun(argv.toTypedArray())
    }
}
