package unnamed

import com.garvelia.gifmaker.SplashActivity

/**
 * Told when the ads SDK has finished starting (TencentAdHelper). Id 14: the splash screen that was
 * waiting for it goes on through its gate like a finished ad, without loading an ad now.
 */
class InitCallback(private val id: Int, private val target: Any) {

    fun onInitFinished() {
        when (id) {
            14 -> {
                val splash = target as SplashActivity
                if (splash.readyToProceed) {
                    splash.navigateToMain()
                } else {
                    splash.readyToProceed = true
                }
            }
        }
    }

    fun start() {
        onInitFinished()
    }
}
