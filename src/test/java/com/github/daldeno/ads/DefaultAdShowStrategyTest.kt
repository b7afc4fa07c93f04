package com.github.daldeno.ads

import android.os.SystemClock
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The interstitial policy the app sets at start (AdManager.setShowStrategy(DefaultAdShowStrategy())):
 * at most 8 a day, a minute apart, none while a reward's ad-free day lasts. The ads package is
 * instrumented so its clock is Robolectric's, which the test moves on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.github.daldeno.ads"])
class DefaultAdShowStrategyTest {

    private lateinit var activity: ComponentActivity

    @Before
    fun setUp() {
        // start the ads clock at today's noon, so a day's count and the next day are real dates
        val noon = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 12)
            set(Calendar.MINUTE, 0)
        }.timeInMillis
        SystemClock.setCurrentTimeMillis(noon)
        AdManager.setShowStrategy(DefaultAdShowStrategy())
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @Test
    fun eightInterstitialsADayAMinuteApart() {
        val strategy = AdManager.strategy
        repeat(8) { shown ->
            assertTrue("interstitial ${shown + 1} may show", strategy.canShowInterstitial(activity))
            strategy.recordInterstitialShown(activity)
            assertFalse("none within a minute of the last", strategy.canShowInterstitial(activity))
            ShadowSystemClock.advanceBy(Duration.ofSeconds(30))
            assertFalse("none 30 s after the last", strategy.canShowInterstitial(activity))
            ShadowSystemClock.advanceBy(Duration.ofSeconds(31))
        }
        assertFalse("the ninth of the day is refused", strategy.canShowInterstitial(activity))

        // the count lives in the preferences: a restarted app (new strategy) still refuses today
        AdManager.setShowStrategy(DefaultAdShowStrategy())
        assertFalse(AdManager.strategy.canShowInterstitial(activity))

        // the next day starts again
        ShadowSystemClock.advanceBy(Duration.ofDays(1))
        assertTrue(AdManager.strategy.canShowInterstitial(activity))
    }

    @Test
    fun aRewardMakesTheRestOfTheDayAdFree() {
        assertFalse(AdManager.isAdFree(activity))
        assertEquals("", AdManager.getAdFreeExpiryDate(activity))

        AdManager.onRewarded(activity)

        assertTrue(AdManager.isAdFree(activity))
        assertFalse(AdManager.strategy.canShowInterstitial(activity))
        // ad-free until the end of today
        val today = SimpleDateFormat("yyyy年M月d日", Locale.getDefault()).format(Date())
        assertEquals(today, AdManager.getAdFreeExpiryDate(activity))
    }
}
