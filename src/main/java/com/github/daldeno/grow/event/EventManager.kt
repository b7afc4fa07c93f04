/*
 * Keeps one process-wide, nullable event tracker; @Volatile makes a write visible to all threads.
 */
package com.github.daldeno.grow.event

object EventManager {
    @Volatile
    var tracker: EventTracker?=null
}
