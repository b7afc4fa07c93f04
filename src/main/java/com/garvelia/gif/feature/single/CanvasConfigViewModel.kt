/*
 * Holds canvas look settings as LiveData: background colour, padding, corner radius, rotation, an
 * optional selected ratio that starts null, and a ratio starting at CanvasRatio(1f, 1f).
 */
package com.garvelia.gif.feature.single

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garvelia.gif.feature.single.data.CanvasRatio

class CanvasConfigViewModel : ViewModel() {
    val backgroundColor = MutableLiveData(0xFFFFFFFF.toInt())
    val padding = MutableLiveData(0.2f)
    val cornerRadius = MutableLiveData(1.0f)
    val rotation = MutableLiveData(0f)
    val selectedRatio = MutableLiveData<CanvasRatio?>(null)
    val ratio = MutableLiveData(CanvasRatio(1f, 1f))
}
