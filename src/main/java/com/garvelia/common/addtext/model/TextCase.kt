/*
 * Serializable enum of four text-case options; the names AA, Aa and aa differ only in letter case.
 */
package com.garvelia.common.addtext.model

import kotlinx.serialization.Serializable

@Serializable
enum class TextCase {
    NONE,
    AA,
    Aa,
    aa
}
