package com.github.daldeno.grow.event

import com.garvelia.gifmaker.app.UmengEventTracker

object EventManager {
    /**
     * Volatile so a tracker set on one thread is seen by reads on others; null until assigned.
     */
    @Volatile
    var tracker: UmengEventTracker?=null
}
