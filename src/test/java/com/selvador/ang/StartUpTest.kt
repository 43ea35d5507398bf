package com.selvador.ang

import com.selvador.ang.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    @Test
    fun launcherActivityReachesHome() {
        AppHost.start()
        val splash = Robolectric.buildActivity(AppOpenActivity::class.java).setup().get()
        val next = AppHost.runUntil(8000) { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }
}
