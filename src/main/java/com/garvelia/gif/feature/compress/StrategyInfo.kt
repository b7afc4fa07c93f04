package com.garvelia.gif.feature.compress

/**
 * The phase of auto compression a strength falls in (CompressParamsMapper's bands, weakest
 * first): lossy optimization, fewer colors, frame dropping, then downscaling.
 */
enum class StrategyInfo {
    COMPRESSION,
    PALETTE,
    FRAME_DROP,
    DOWNSCALE
}
