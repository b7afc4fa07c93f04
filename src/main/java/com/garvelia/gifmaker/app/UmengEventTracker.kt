/*
 * Implements EventTracker; AppCore.initSdks installs it as EventManager.tracker.
 */
package com.garvelia.gifmaker.app

import com.github.daldeno.grow.event.EventTracker

class UmengEventTracker : EventTracker
