package com.garvelia.gif.feature.single.anim

/**
 * Holds a list of animations.
 */
class AnimationMixer(val animations: ArrayList<Animation>) {
}
