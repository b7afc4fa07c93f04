/*
 * Converts android.text.Layout.Alignment to and from a plain string so kotlinx.serialization can
 * store text alignment. Encoding writes the constant's name, and decoding looks that name up in a
 * fixed map.
 */
package com.garvelia.gif.feature.gifmaker.serialize

import android.text.Layout
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LayoutAlignmentSerializer : KSerializer<Layout.Alignment>{
    /**
     * Only these three names decode; any other string makes deserialize throw
     * IllegalArgumentException.
     */
    private val alignmentNames = mapOf(
        "ALIGN_NORMAL" to Layout.Alignment.ALIGN_NORMAL,
        "ALIGN_CENTER" to Layout.Alignment.ALIGN_CENTER,
        "ALIGN_OPPOSITE" to Layout.Alignment.ALIGN_OPPOSITE
    )

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Layout.Alignment", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Layout.Alignment) {
        // An enum's toString gives the constant name, such as ALIGN_CENTER, which matches the keys
        // of alignmentNames.
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): Layout.Alignment {
        val s = decoder.decodeString()
        return alignmentNames[s] ?: throw IllegalArgumentException("Unknown Layout.Alignment: $s")
    }

}
