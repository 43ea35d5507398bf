/*
 * Opens the routing settings from the main screen's drawer, types a rule into each of the three
 * pages and checks the rules outlive the destroyed screen. The rules are read back twice: from
 * default SharedPreferences under the agent, direct and blocked keys, and from the pages of a
 * second RoutingSettingsActivity built from the same intent.
 */
package com.selvador.ang

import android.widget.EditText
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.selvador.ang.ui.MainActivity
import com.selvador.ang.ui.RoutingSettingsActivity
import com.selvador.ang.ui.RoutingSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RoutingSettingsTest {
    /**
     * Preference keys in tab order: entry i belongs to page i and to the tab of the same name.
     */
    private val keys = listOf("pref_v2ray_routing_agent", "pref_v2ray_routing_direct", "pref_v2ray_routing_blocked")

    /** Shows page [index] and returns its rule text field. */
    private fun page(activity: RoutingSettingsActivity, index: Int): EditText {
        // false skips the scroll animation; idling the looper then lets ViewPager2 attach and
        // resume the page's fragment.
        activity.findViewById<ViewPager2>(R.id.viewpager)!!.setCurrentItem(index, false)
        ShadowLooper.idleMainLooper()
        // Only the page on screen has a resumed fragment, so this picks the current page even when
        // neighbouring pages stay attached.
        val fragment = activity.supportFragmentManager.fragments
            .filterIsInstance<RoutingSettingsFragment>().first { it.isResumed }
        return fragment.requireView().findViewById<EditText>(R.id.et_routing_content)!!
    }

    @Test
    fun drawerOpensRoutingTabsWhosePagesKeepTheirRules() {
        val app = AppHost.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<DrawerLayout>(R.id.drawer_layout)!!.openDrawer(GravityCompat.START)
        main.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(R.id.routing_settings, 0)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(RoutingSettingsActivity::class.java.name, intent.component?.className)

        val first = Robolectric.buildActivity(RoutingSettingsActivity::class.java, intent).setup()
        val tabs = first.get().findViewById<TabLayout>(R.id.tablayout)!!
        assertEquals(listOf("agent", "direct", "blocked"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        for (i in keys.indices) page(first.get(), i).setText("rule-$i")
        // The test only types the texts and never saves them, so the stored values checked below
        // come from the screen's own lifecycle.
        first.pause().stop().destroy()

        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        assertEquals(listOf("rule-0", "rule-1", "rule-2"), keys.map { prefs.getString(it, null) })
        val again = Robolectric.buildActivity(RoutingSettingsActivity::class.java, intent).setup().get()
        // A new screen from the same intent must show each stored rule on its page.
        assertEquals(listOf("rule-0", "rule-1", "rule-2"), keys.indices.map { page(again, it).text.toString() })
    }
}
