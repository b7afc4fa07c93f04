package com.garvelia.gif.feature.single.anim

// ---- Easing wrapper ----

sealed interface Easing
