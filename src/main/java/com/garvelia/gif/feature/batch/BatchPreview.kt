package com.garvelia.gif.feature.batch

/**
 * Sixteen no-op lambdas passed by position; their count and order must match the
 * BatchCompressCallbacks constructor.
 */
fun previewCallbacks() = BatchCompressCallbacks(
    {}, {}, {}, {}, {},
    {}, {}, {}, {}, {},
    {}, {}, {}, {}, {},
    {},
)
