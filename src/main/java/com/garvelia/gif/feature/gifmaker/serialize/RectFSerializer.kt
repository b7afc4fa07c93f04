/*
 * Serializes android.graphics.RectF as a structure of four floats: left, top, right and bottom.
 * Deserializing reads them back in any field order the decoder reports, then builds a new RectF
 * from the collected values.
 */
package com.garvelia.gif.feature.gifmaker.serialize

import android.graphics.RectF
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object RectFSerializer : KSerializer<RectF> {
    /**
     * Indices 0 to 3 follow this element order, and serialize and deserialize both hard-code them,
     * so reordering here needs matching edits in both.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("RectF") {
            element<Float>("left")
            element<Float>("top")
            element<Float>("right")
            element<Float>("bottom")
        }

    override fun serialize(encoder: Encoder, value: RectF) {
        encoder.encodeStructure(descriptor) {
            encodeFloatElement(descriptor, 0, value.left)
            encodeFloatElement(descriptor, 1, value.top)
            encodeFloatElement(descriptor, 2, value.right)
            encodeFloatElement(descriptor, 3, value.bottom)
        }
    }

    override fun deserialize(decoder: Decoder): RectF {
        // Fields the decoder never reports stay 0f; for example, input with only right=10 and
        // bottom=4 gives RectF(0, 0, 10, 4).
        var left = 0f
        var top = 0f
        var right = 0f
        var bottom = 0f
        decoder.decodeStructure(descriptor) {
            while (true) {
                // An unknown index hits error(), which throws IllegalStateException rather than
                // the SerializationException used by PointSerializer.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> left = decodeFloatElement(descriptor, 0)
                    1 -> top = decodeFloatElement(descriptor, 1)
                    2 -> right = decodeFloatElement(descriptor, 2)
                    3 -> bottom = decodeFloatElement(descriptor, 3)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> error("Unexpected index: $index")
                }
            }
        }
        return RectF(left, top, right, bottom)
    }
}
