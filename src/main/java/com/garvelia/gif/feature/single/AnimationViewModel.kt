/*
 * Holds the settings of four animation pages as LiveData fields, each starting at a fixed default.
 * For each page, a MediatorLiveData merges its fields into one list, so an observer receives the
 * whole group whenever any member changes. The update, select and on-changed methods each write
 * one or two fields. Float slider values become Long milliseconds by truncation. The two clear
 * methods return the fade group and the move group to their starting values.
 */
package com.garvelia.gif.feature.single

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garvelia.gif.feature.single.anim.LoopMode
import com.garvelia.gif.feature.single.anim.TranslateDirection
import com.garvelia.gif.feature.single.frag.OffsetDirection
import com.garvelia.gif.feature.single.params.DefaultParams
import com.garvelia.gif.feature.single.params.ScaleParams

class AnimationViewModel : ViewModel() {
    val scaleX = MutableLiveData(1f)
    val scaleY = MutableLiveData(1f)
    val durationMs = MutableLiveData(4000L)
    val loopMode = MutableLiveData(LoopMode.PING_PONG)
    val anchorX = MutableLiveData(0.5f)
    val anchorY = MutableLiveData(0.5f)

    val rotation = MutableLiveData(0f)
    val translateX = MutableLiveData(0f)
    val translateY = MutableLiveData(0.5f)
    val speed = MutableLiveData(0.5f)
    val frameDurationMs = MutableLiveData(4000L)
    val reverseLoopMode = MutableLiveData(LoopMode.PING_PONG)

    val offsetX = MutableLiveData(0f)
    val offsetY = MutableLiveData(0f)
    val delayMs = MutableLiveData(4000L)
    val pingPongLoopMode = MutableLiveData(LoopMode.PING_PONG)
    val moveDirection = MutableLiveData(TranslateDirection.RIGHT)

    val alpha = MutableLiveData(1f)
    val fadeSpeed = MutableLiveData(1f)
    val fadeDurationMs = MutableLiveData(4000L)
    val fadeLoopMode = MutableLiveData(LoopMode.PING_PONG)

    val autoPlay = MutableLiveData(true)
    val startTimeMs = MutableLiveData(0L)

    /**
     * Every source callback rebuilds the whole list from the current values of all six fields, not
     * just the one that fired. Consumers read it by position in the order given here.
     */
    val scaleParams = MediatorLiveData<List<Any?>>().apply {
        for (src in listOf(scaleX, scaleY, durationMs, loopMode, anchorX, anchorY))
            addSource(src) { value = listOf(scaleX.value, scaleY.value, durationMs.value, loopMode.value, anchorX.value, anchorY.value) }
    }

    init {
        val defaultScale: ScaleParams = DefaultParams.scaleParams
    }

    /**
     * Positions differ from declaration order: translateY and speed come after reverseLoopMode, so
     * index 1 is translateX and index 4 is translateY.
     */
    val rotateParams = MediatorLiveData<List<Any?>>().apply {
        for (src in listOf(rotation, translateX, frameDurationMs, reverseLoopMode, translateY, speed))
            addSource(src) { value = listOf(rotation.value, translateX.value, frameDurationMs.value, reverseLoopMode.value, translateY.value, speed.value) }
    }
    /**
     * Five entries, with moveDirection last at index 4.
     */
    val moveParams = MediatorLiveData<List<Any?>>().apply {
        for (src in listOf(offsetX, offsetY, delayMs, pingPongLoopMode, moveDirection))
            addSource(src) { value = listOf(offsetX.value, offsetY.value, delayMs.value, pingPongLoopMode.value, moveDirection.value) }
    }
    /**
     * This group also carries autoPlay and startTimeMs, at indices 4 and 5.
     */
    val fadeParams = MediatorLiveData<List<Any?>>().apply {
        for (src in listOf(alpha, fadeSpeed, fadeDurationMs, fadeLoopMode, autoPlay, startTimeMs))
            addSource(src) { value = listOf(alpha.value, fadeSpeed.value, fadeDurationMs.value, fadeLoopMode.value, autoPlay.value, startTimeMs.value) }
    }

    /** The translate page's current direction. */
    val direction: TranslateDirection get() = moveDirection.value ?: TranslateDirection.RIGHT

    fun updateAlpha(value: Float) {
        alpha.value = value
    }

    fun updateFadeSpeed(value: Float) {
        fadeSpeed.value = value
    }

    /**
     * toLong truncates toward zero, so a slider value of 2500.9 stores 2500 ms.
     */
    fun updateFadeDuration(value: Float) {
        fadeDurationMs.value = value.toLong()
    }

    fun updateStartTime(value: Float) {
        startTimeMs.value = value.toLong()
    }

    fun selectFadeLoopMode(mode: LoopMode) {
        fadeLoopMode.value = mode
    }

    /**
     * autoPlay feeds fadeParams, so toggling it re-emits the fade list.
     */
    fun setAutoPlay(enabled: Boolean) {
        autoPlay.value = enabled
    }

    /** The fade page back to no effect. */
    fun clearEffect() {
        alpha.value = 1f
        fadeSpeed.value = 1f
        fadeDurationMs.value = 4000L
        fadeLoopMode.value = LoopMode.PING_PONG
        startTimeMs.value = 0L
    }

    /** The offset sliders show the offset shifted by 100 (slider 70 is offset -30). */
    fun onOffsetChanged(axis: OffsetDirection, sliderValue: Float, mode: LoopMode) {
        // The value is shifted back by 100 before storing. The loop mode is written in the same
        // call, so moveParams fires once for the offset and once for the mode.
        if (axis == OffsetDirection.X) offsetX.value = sliderValue - 100f else offsetY.value = sliderValue - 100f
        pingPongLoopMode.value = mode
    }

    fun onDelayValueChanged(value: Float) {
        delayMs.value = value.toLong()
    }

    fun onPingPongLoopChanged(mode: LoopMode) {
        pingPongLoopMode.value = mode
    }

    /**
     * Direction is written before mode; each write emits a moveParams list.
     */
    fun onDirectionChanged(direction: TranslateDirection, mode: LoopMode) {
        moveDirection.value = direction
        pingPongLoopMode.value = mode
    }

    /** The move page back to no effect. */
    fun clearTranslateAnimation() {
        offsetX.value = 0f
        offsetY.value = 0f
        delayMs.value = 4000L
        pingPongLoopMode.value = LoopMode.PING_PONG
        moveDirection.value = TranslateDirection.RIGHT
    }
}
