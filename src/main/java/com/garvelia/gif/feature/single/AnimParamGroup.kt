/*
 * Declares an empty generic class whose type parameter is covariant.
 */
package com.garvelia.gif.feature.single

class AnimParamGroup<out T>
