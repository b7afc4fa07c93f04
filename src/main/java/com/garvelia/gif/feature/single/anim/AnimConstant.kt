/*
 * Declares an empty class with no members or behavior.
 */
package com.garvelia.gif.feature.single.anim

class AnimConstant
