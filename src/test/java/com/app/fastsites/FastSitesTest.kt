/*
 * Robolectric tests that start the splash screen and the custom-tab launcher activity, then check
 * the intent each one launches. The open helper builds CustomChromeActivity from a given intent,
 * asserts that the activity finished itself, and returns the next activity it started, so each
 * test inspects only that outgoing intent.
 */
package com.app.fastsites

import android.content.Intent
import android.content.Intent.*
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatDelegate.*
import androidx.browser.customtabs.CustomTabsIntent.*
import java.time.Duration.ofMillis
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FastSitesTest {
    val app = RuntimeEnvironment.getApplication()
    val page = Uri.parse("https://example.org/")

    fun open(intent: Intent): Intent {
        val tab = Robolectric.buildActivity(CustomChromeActivity::class.java, intent).setup().get()
        assertTrue(tab.isFinishing)
        return shadowOf(tab).nextStartedActivity
    }

    /**
     * The address goes in as a string extra named url, which is the only input the launcher is
     * given here.
     */
    fun open(url: Uri) = open(Intent().putExtra("url", "$url"))

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().recreate().get()
        assertEquals(MODE_NIGHT_NO, getDefaultNightMode())
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, splash.window.decorView.systemUiVisibility)
        // Advancing the main looper 1400 ms and then 100 ms more pins the splash's finish to some
        // point after 1400 ms and no later than 1500 ms.
        shadowOf(splash.mainLooper).idleFor(ofMillis(1400))
        assertFalse(splash.isFinishing)
        shadowOf(splash.mainLooper).idleFor(ofMillis(100))
        assertTrue(splash.isFinishing)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(CustomChromeActivity::class.java.name, next.component?.className)
        assertFalse(next.hasExtra("url"))
        // Only one activity is started, and it carries no url extra.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun givenAddressOpensInChrome() {
        val tab = open(page)
        assertTrue(Intent(ACTION_VIEW, page).setPackage("com.android.chrome").filterEquals(tab))
        assertTrue(tab.flags and FLAG_ACTIVITY_NEW_TASK > 0)
        assertEquals(app.getColor(R.color.purple_200), tab.getIntExtra(EXTRA_TOOLBAR_COLOR, 0))
        assertTrue(tab.getBooleanExtra(EXTRA_ENABLE_URLBAR_HIDING, false))
    }

    /**
     * With no url extra at all, the launcher is expected to open this fixed default address.
     */
    @Test
    fun missingAddressOpensDefault() = assertEquals("https://portal.example/f.html", open(Intent()).dataString)

    @Test
    fun withoutChromeAnyViewerOpens() {
        // With activity checking on, an intent that no activity resolves cannot be started, and
        // only the plain VIEW intent is registered below, so the Chrome-targeted intent has no
        // match.
        shadowOf(app).checkActivities(true)
        val view = Intent(ACTION_VIEW, page)
        shadowOf(app.packageManager).addResolveInfoForIntent(view, android.content.pm.ResolveInfo())
        assertTrue(view.filterEquals(open(page)))
    }
}
