/*
 * Serializes android.graphics.Point as a structure with integer fields x and y. Deserializing
 * rebuilds the Point by reading elements in whatever order the decoder reports them.
 */
package com.garvelia.gif.feature.gifmaker.serialize

import android.graphics.Point
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object PointSerializer : KSerializer<Point> {
    /**
     * The element order fixes the indices, x as 0 and y as 1, and both serialize and deserialize
     * use those numbers directly.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("Point") {
            element<Int>("x")
            element<Int>("y")
        }

    override fun serialize(encoder: Encoder, value: Point) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.x)
            encodeIntElement(descriptor, 1, value.y)
        }
    }

    override fun deserialize(decoder: Decoder): Point {
        // A field the decoder never reports stays 0, so input with only y=5 decodes to Point(0,
        // 5).
        var x = 0
        var y = 0
        decoder.decodeStructure(descriptor) {
            while (true) {
                // Reads until DECODE_DONE; any index other than the two descriptor elements raises
                // SerializationException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> x = decodeIntElement(descriptor, 0)
                    1 -> y = decodeIntElement(descriptor, 1)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("Unexpected index: $index")
                }
            }
        }
        return Point(x, y)
    }
}
