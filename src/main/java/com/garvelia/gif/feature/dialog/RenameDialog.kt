/*
 * Keeps only the given VideoConfigLambda; context and originName are plain constructor parameters.
 */
package com.garvelia.gif.feature.dialog

import android.content.Context
import unnamed.VideoConfigLambda

class RenameDialog(
    context: Context,
    originName: String,
    private val composable: VideoConfigLambda,
)
