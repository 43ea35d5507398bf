/*
 * Exercises the server list screen and ServerCommom's choice of current server. The list tests
 * open ServerListActivity, find rows by the text in a given view through the helpers at the end,
 * and check group expansion, tab switching, VIP marks and what a click stores through MmkvManager.
 * VIP is switched by writing UserManager's private state flow, and the tests put back the selected
 * server, user, server lists and RxHttp client they change. Two tests swap in an OkHttp client
 * whose interceptor throws IOException to stand for being offline.
 */
package com.selvador.ang

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.selvador.ang.entity.ServerConfigGroupEntity
import com.selvador.ang.entity.UserInfo
import com.selvador.ang.ui.BuyVipActivity
import com.selvador.ang.ui.MainActivity
import com.selvador.ang.ui.ServerListActivity
import com.selvador.ang.util.MmkvManager
import com.selvador.ang.util.ServerCommom
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rxhttp.RxHttpPlugins

@RunWith(RobolectricTestRunner::class)
class ServerListTest {
    @Test
    fun changeServerFromHomeStoresChoice() {
        val app = AppHost.start()
        // Waits up to 10 s until the server list has loaded.
        AppHost.runUntil(10000) { if (ServerCommom.instance.serverListEmpty()) null else true }
        // Preselects a server so the selected mark has a known row to appear on.
        MmkvManager.encodeRemoteSelectedServer("us-free-1")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.changeServerIv)!!.performClick()
        val list = Robolectric.buildActivity(ServerListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Polls because rows exist only after the adapter has bound them.
        val japan = AppHost.runUntil { row(list, R.id.tv_expandable_header, "Japan") }!!
        val adapter = (japan.parent as RecyclerView).adapter!!
        assertEquals(4, adapter.itemCount) // United States open with two servers, Japan closed
        // Opening Japan adds its one server (4 to 5); closing United States removes its two (5 to
        // 3); the next click opens it again.
        japan.performClick()
        assertEquals(5, adapter.itemCount)
        row(list, R.id.tv_expandable_header, "United States")!!.performClick()
        assertEquals(3, adapter.itemCount)
        row(list, R.id.tv_expandable_header, "United States")!!.performClick()
        val usFree = AppHost.runUntil { row(list, R.id.tv_child, "US Free") }!!
        val usVip = row(list, R.id.tv_child, "US VIP")!!
        // The selected mark shows only on the stored choice and the VIP mark only on the VIP
        // server; INVISIBLE keeps their space in the row.
        assertEquals(View.VISIBLE, usFree.findViewById<View>(R.id.select_status)!!.visibility)
        assertEquals(View.INVISIBLE, usVip.findViewById<View>(R.id.select_status)!!.visibility)
        assertEquals(View.INVISIBLE, usFree.findViewById<View>(R.id.vip_status)!!.visibility)
        assertEquals(View.VISIBLE, usVip.findViewById<View>(R.id.vip_status)!!.visibility)

        // On the second tab a click on a row finishes the screen and makes that row the current
        // server.
        list.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(1)!!.select()
        AppHost.runUntil { row(list, R.id.tv_child, "Video Free") }!!.performClick()
        assertTrue(list.isFinishing)
        assertEquals("video-free-1", ServerCommom.instance.getCurrentServer(app)?.uuid)
        MmkvManager.encodeRemoteSelectedServer("")
    }

    @Test
    fun vipServerWithoutVipLeadsToBuyingVip() {
        val app = AppHost.start()
        AppHost.runUntil(10000) { if (ServerCommom.instance.serverListEmpty()) null else true }
        MmkvManager.encodeRemoteSelectedServer("")
        val list = Robolectric.buildActivity(ServerListActivity::class.java, Intent(app, ServerListActivity::class.java)).setup().get()
        val usVip = AppHost.runUntil { row(list, R.id.tv_child, "US VIP") }!!
        val before = userState().value
        try {
            // Expiry 0 counts as no VIP: the click opens BuyVipActivity, leaves the list open and
            // stores no choice.
            userState().value = before.copy(vipExpireTime = 0)
            usVip.performClick()
            assertEquals(BuyVipActivity::class.java.name, shadowOf(list).nextStartedActivity?.component?.className)
            assertFalse(list.isFinishing)
            assertEquals("", MmkvManager.decodeRemoteSelectedServer())

            // An expiry one hour ahead in epoch milliseconds counts as VIP: the click stores the
            // server and closes the list.
            userState().value = before.copy(vipExpireTime = System.currentTimeMillis() + 3_600_000)
            usVip.performClick()
            assertTrue(list.isFinishing)
            assertEquals("us-vip-1", MmkvManager.decodeRemoteSelectedServer())
        } finally {
            userState().value = before
            MmkvManager.encodeRemoteSelectedServer("")
        }
    }

    @Test
    fun currentServerDefaultsAndFallsBack() {
        val client = RxHttpPlugins.getOkHttpClient()
        // From here every request fails with IOException, so nothing fetched can replace the lists
        // set below.
        RxHttpPlugins.init(client.newBuilder().addInterceptor { throw IOException("offline") }.build())
        val app = AppHost.start()
        val server = ServerCommom.instance
        val saved = server.localtionServerlist to server.specialServerlist
        val before = userState().value
        try {
            // Lists holding only uuids and VIP flags: v1 and v2 are VIP, f1 and f2 free.
            server.localtionServerlist = groups("""[{"name":"A","list":[{"item_uuid":"v1","is_vip":1},{"item_uuid":"f1","is_vip":0},{"item_uuid":"f2","is_vip":0}]}]""")
            server.specialServerlist = groups("""[{"name":"B","list":[{"item_uuid":"v2","is_vip":1}]}]""")
            setVip(0)
            assertEquals("f1", server.getCurrentServer(app, null)?.uuid) // the first free server
            assertEquals("f1", server.getCurrentServer(app, "gone")?.uuid) // a stored uuid no longer listed
            // With VIP every server is a candidate, and the last one across the location list and
            // then the special list is v2.
            setVip(System.currentTimeMillis() + 3_600_000)
            assertEquals("v2", server.getCurrentServer(app, "")?.uuid) // with VIP the last server
            server.localtionServerlist = emptyList()
            server.specialServerlist = emptyList()
            // With both lists empty there is no server, even for a stored uuid.
            assertNull(server.getCurrentServer(app, "f1"))
        } finally {
            server.localtionServerlist = saved.first
            server.specialServerlist = saved.second
            setVip(before.vipExpireTime)
            RxHttpPlugins.init(client)
        }
    }

    @Test
    fun failedLoadShowsRetryThatLoadsAgain() {
        val client = RxHttpPlugins.getOkHttpClient()
        val online = AtomicBoolean(false)
        // online gates each request: while false the interceptor throws before proceed, afterwards
        // requests go through.
        RxHttpPlugins.init(client.newBuilder().addInterceptor { chain ->
            if (!online.get()) throw IOException("offline")
            chain.proceed(chain.request())
        }.build())
        try {
            val app = AppHost.start()
            // The block always gives null, so this simply waits the full second, letting startup
            // requests fail before the lists are cleared.
            AppHost.runUntil(1000) { null }
            // With both lists cleared the screen has to load them itself, and that load fails
            // while offline.
            ServerCommom.instance.localtionServerlist = null
            ServerCommom.instance.specialServerlist = null
            val list = Robolectric.buildActivity(ServerListActivity::class.java, Intent(app, ServerListActivity::class.java)).setup().get()
            val loading = list.findViewById<ViewGroup>(R.id.clLoading)!!
            // The first ImageView in the loading layout is the retry button.
            val retry = (0 until loading.childCount).map { loading.getChildAt(it) }.first { it is ImageView }
            assertTrue(AppHost.runUntil { if (retry.visibility == View.VISIBLE) true else null } == true)
            assertEquals(list.getString(R.string.load_failed), (0 until loading.childCount).map { loading.getChildAt(it) }.filterIsInstance<TextView>().first().text)

            online.set(true)
            // Once online, retry must load the list and hide the loading layout.
            retry.performClick()
            AppHost.runUntil { row(list, R.id.tv_expandable_header, "United States") }!!
            assertEquals(View.GONE, loading.visibility)
        } finally {
            RxHttpPlugins.init(client)
        }
    }

    private fun groups(json: String): List<ServerConfigGroupEntity> =
        GsonUtils.fromJson(json, object : TypeToken<List<ServerConfigGroupEntity>>() {}.type)

    /**
     * The cast is unchecked because the flow's type argument is erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun userState(): MutableStateFlow<UserInfo> =
        UserManager::class.java.getDeclaredField("_userInfoState").apply { isAccessible = true }.get(null) as MutableStateFlow<UserInfo>

    /** Sets the user's VIP expiry and waits until UserManager has stored it, where getCurrentServer reads it. */
    private fun setVip(expire: Long?) {
        userState().value = userState().value.copy(vipExpireTime = expire)
        // The stored user is compared with the flow's value, so the test waits up to 3 s for the
        // stored expiry to match.
        AppHost.runUntil(3000) { if (UserManager.getStoreUserInfo()?.vipExpireTime == expire) true else null }
    }

    /** The row of a list on screen whose view [id] shows [text]. */
    private fun row(activity: Activity, id: Int, text: String): View? = rows(activity.window.decorView)
        .firstOrNull { it.findViewById<TextView>(id)?.text == text }

    /**
     * Collects the direct children of each RecyclerView in the tree and does not search inside
     * those rows; views outside any RecyclerView yield nothing.
     */
    private fun rows(view: View): List<View> = when (view) {
        is RecyclerView -> (0 until view.childCount).map { view.getChildAt(it) }
        is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }
}
