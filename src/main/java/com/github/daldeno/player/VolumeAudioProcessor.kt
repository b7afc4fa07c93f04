/*
 * Implements a media3 AudioProcessor that accepts any input format and outputs the same samples
 * unchanged. Each queued buffer is copied into a new direct buffer, which getOutput hands over
 * once; the processor reports ended after input has ended and that buffer is drained.
 */
package com.github.daldeno.player

import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.AudioProcessor.AudioFormat
import java.nio.ByteBuffer
import java.nio.ByteOrder

internal class VolumeAudioProcessor : AudioProcessor {
    private var inputFormat: AudioFormat = AudioFormat.NOT_SET
    private var outputFormat: AudioFormat = AudioFormat.NOT_SET
    private var outputBuffer: ByteBuffer = ByteBuffer.allocateDirect(0)
    private var inputBuffer: ByteBuffer = ByteBuffer.allocateDirect(0)
    private var inputEnded = false

    /**
     * Output matches input, so isActive turns true after any configure call.
     */
    override fun configure(inputAudioFormat: AudioFormat): AudioFormat {
        inputFormat = inputAudioFormat
        outputFormat = inputAudioFormat
        return outputFormat
    }

    override fun isActive(): Boolean = outputFormat != AudioFormat.NOT_SET

    // Passes the queued samples through unchanged.
    override fun queueInput(inputBuffer: ByteBuffer) {
        // Copying consumes the input, advancing its position to its limit.
        val buffer = ByteBuffer.allocateDirect(inputBuffer.remaining()).order(ByteOrder.nativeOrder())
        buffer.put(inputBuffer)
        buffer.flip()
        outputBuffer = buffer
    }

    override fun queueEndOfStream() {
        inputEnded = true
    }

    override fun getOutput(): ByteBuffer {
        val output = outputBuffer
        outputBuffer = AudioProcessor.EMPTY_BUFFER
        return output
    }

    override fun isEnded(): Boolean = inputEnded && !outputBuffer.hasRemaining()

    override fun flush() {
        outputBuffer = AudioProcessor.EMPTY_BUFFER
        inputEnded = false
    }

    /**
     * Clearing both formats makes isActive false again.
     */
    override fun reset() {
        flush()
        inputFormat = AudioFormat.NOT_SET
        outputFormat = AudioFormat.NOT_SET
    }
}
