package com.github.evdeto

object Evdeto {

    /**
     * The native library loads on first use of this object. Every external call below depends on
     * it, and a missing library fails at that first use.
     */
    init {
        System.loadLibrary("evdeto_native")
    }

    private external fun nativeCompress(
        optimizeLevel: Int,
        lossy: Int,
        colors: Int,
        scale: Double,
        careful: Boolean,
        noExtensions: Boolean,
        inputPath: String,
        outputPath: String,
        progressCallback: ProgressListener?,
    ): EvdetoResult

    private external fun nativeCompressMemory(
        optimizeLevel: Int,
        lossy: Int,
        colors: Int,
        scale: Double,
        careful: Boolean,
        noExtensions: Boolean,
        data: ByteArray,
        progressCallback: ProgressListener?,
    ): EvdetoMemoryResult

    private external fun nativeRun(
        args: Array<String>,
    ): EvdetoResult

    external fun version(): String

    external fun upstreamVersion(): String

    /**
     * The whole input and the compressed output both live in memory. careful and noExtensions are
     * always false, as in compress.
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
     * The arguments are passed through as given; unlike compress, no CompressOptions are applied.
     */
    fun run(argv: List<String>): EvdetoResult {
        return nativeRun(argv.toTypedArray())
    }
}
