/*
 * Serializable set of three font origins; typeName returns the constant's declared name.
 */
package com.garvelia.common.addtext.model

import kotlinx.serialization.Serializable

@Serializable
enum class FontSourceType {
    ASSET,
    FILE,
    REMOTE;

    fun typeName(): String = name
}
