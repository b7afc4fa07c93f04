/*
 * Singleton holding one default-constructed instance of each animation parameter class.
 */
package com.garvelia.gif.feature.single.params

object DefaultParams {
    val scaleParams = ScaleParams()
    val rotationParams = RotationParams()

    val translateParams = TranslateParams()

    val alphaParams = AlphaParams()

}
