package com.garvelia.gif.feature.single

/** Đối tượng trong scene. */
abstract class SceneObject
