/*
 * Tests the app's helper classes on Robolectric, with shadows standing in for the network, package
 * manager, usage stats and permissions. Most tests start the app through AppHost and put fake
 * packages, handlers or events into shadows. Each then calls one helper and compares its answer
 * with values derived from that fake data. The HTTP and image tests wait on background work with
 * AppHost.runUntil, while the touch, permission and binding tests call the helpers directly.
 */
package com.selvador.ang

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import activity.result.contract.RequestMultiplePermissions
import activity.result.contract.StartActivityForResult
import com.selvador.ang.helper.ItemTouchHelperAdapter
import com.selvador.ang.helper.ItemTouchHelperViewHolder
import com.selvador.ang.helper.SimpleItemTouchHelperCallback
import com.selvador.ang.model.GroupModel
import com.selvador.ang.util.CommomUtil
import com.selvador.ang.util.GlideUtil
import com.selvador.ang.util.HttpCommom
import com.selvador.ang.util.PlayInstallRefererUtil
import com.selvador.ang.util.TaskObserver
import com.selvador.ang.util.UsageStateKit
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSigningInfo
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    /**
     * An endpoint the test expects to answer with the body ok.
     */
    private val up = "https://api.service.example/"
    /**
     * Port 1 on loopback, where each request is expected to fail.
     */
    private val down = "https://127.0.0.1:1/"

    /**
     * Records every callback, so a test checks both what was answered and how often; the
     * copy-on-write list takes writes from request threads while the test reads it.
     */
    private class Calls : HttpCommom.HttpCallback {
        val answers = CopyOnWriteArrayList<String>()
        override fun onSuccess(body: String) { answers += body }
        override fun onFail() { answers += "fail" }
    }

    @Test
    fun httpRequestAnswersOnceAndANewerRequestSilencesAnOlderOne() {
        val app = AppHost.start()
        val http = HttpCommom.instance
        // waits for the first answer, then 1.5 s more for the request's other thread
        fun ask(vararg urls: String) = Calls().also { calls ->
            http.request(app, arrayOf(*urls), calls)
            // Stops at the first answer; any second answer would only show up after the sleep
            // below.
            AppHost.runUntil(20000) { calls.answers.firstOrNull() }
            Thread.sleep(1500)
        }
        // Two working URLs still give a single ok.
        val twice = ask(up, up)
        // A failing second URL adds no fail after the first ok.
        val mixed = ask(up, down)
        // Only when all three URLs fail does the callback get one fail.
        val failing = ask(down, down, down)
        // Started without waiting and then replaced by the next request.
        val older = Calls().also { http.request(app, arrayOf(up), it) }
        val newer = ask(up)
        assertEquals(listOf("ok"), twice.answers)
        assertEquals(listOf("ok"), mixed.answers)
        assertEquals(listOf("fail"), failing.answers)
        // The replaced request never answers, although its URL works.
        assertEquals(emptyList<String>(), older.answers)
        assertEquals(listOf("ok"), newer.answers)
    }

    @Test
    fun freePortIsTheFirstUnusedNotExcludedPortOfItsWindow() {
        // Port 0 lets the system pick a free port, held busy for the block. With start port+200
        // the window is port to port+199; port is busy and port+1 excluded, so port+2 is expected,
        // for example 40002 when 40000 is busy.
        ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")).use { busy ->
            val port = busy.localPort
            // above 12545 the window is the 200 ports below start
            assertEquals(port + 2, CommomUtil.getPortNotUsing(port + 200, port + 1))
        }
        // With nothing excluded, 12545 itself is expected back.
        assertEquals(12545, CommomUtil.getPortNotUsing(12545, 0))
    }

    @Test
    fun installInfoTimesAndSignatureDigestOfAPackage() {
        val app = AppHost.start()
        // Arbitrary signature bytes; the expected digest is computed from them below.
        val signature = Signature(byteArrayOf(1, 2, 10, -1))
        @Suppress("DEPRECATION")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.other"
            applicationInfo = ApplicationInfo().also { it.packageName = packageName }
            // Times are in milliseconds; the 999 tail shows that the seconds helpers truncate
            // rather than round.
            firstInstallTime = 1_700_000_000_999L
            lastUpdateTime = 1_700_000_500_999L
            versionName = "2.1"
            versionCode = 21
            // The SigningInfo shadow supplies the only signature the SHA-1 helper can see.
            signingInfo = SigningInfo().also { Shadow.extract<ShadowSigningInfo>(it).setSignatures(arrayOf(signature)) }
        })
        val util = CommomUtil()
        // An installed package gives a JSON object with the install flag, both times, version name
        // and code.
        val info = JSONObject(util.getAppInstallInfo(app, "com.example.other"))
        assertEquals(listOf(true, 1_700_000_000_999L, 1_700_000_500_999L, "2.1", 21),
            listOf(info["install"], info["firstInstallTime"], info["lastUpdateTime"], info["versionName"], info["versionCode"]))
        // An unknown package yields only the false install flag.
        assertEquals("{\"install\":false}", util.getAppInstallInfo(app, "com.example.none"))
        // Install and update times come back in seconds, 1_700_000_000_999 ms becoming
        // 1_700_000_000; -1 marks a package that is not installed.
        assertEquals(listOf(1_700_000_000, 1_700_000_500, -1, -1), listOf(
            util.getAppInstallTime(app, "com.example.other"), util.getAppUpdateTime(app, "com.example.other"),
            util.getAppInstallTime(app, "com.example.none"), util.getAppUpdateTime(app, "com.example.none")))
        // Uppercase two-digit hex of each SHA-1 byte, joined with colons.
        val digest = MessageDigest.getInstance("SHA1").digest(signature.toByteArray()).joinToString(":") { "%02X".format(it) }
        assertEquals(digest, util.getAppSignatureSha1(app, "com.example.other"))
        // A missing package gives an empty string.
        assertEquals("", util.getAppSignatureSha1(app, "com.example.none"))
    }

    @Test
    fun openAppStartsItsLauncherAndDeepLinksNeedAHandler() {
        val app = AppHost.start()
        val launcher = ComponentName("com.example.other", "com.example.other.Main")
        // Registers an activity answering MAIN with the LAUNCHER category for the package, which
        // openApp must find.
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(launcher,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val util = CommomUtil()
        assertTrue(util.openApp(activity, "com.example.other"))
        assertEquals(launcher, shadowOf(activity).nextStartedActivity.component)
        // No launcher for that package, so openApp returns false.
        assertFalse(util.openApp(activity, "com.example.none"))

        // Before activity checking is on, Robolectric accepts a start without any handler, so this
        // returns true and the intent carries the URI.
        assertTrue(util.openDeeplink(activity, "demo://page/1"))
        assertEquals(Uri.parse("demo://page/1"), shadowOf(activity).nextStartedActivity.data)
        // From here an unresolved start throws ActivityNotFoundException, and openDeeplink answers
        // false.
        shadowOf(app).checkActivities(true)
        assertFalse(util.openDeeplink(activity, "nohandler://page"))
    }

    @Test
    fun glideLoadsTheBundledDrawableNamedByTheUrl() {
        val app = AppHost.start()
        // The URL's file name is matched against bundled drawables ignoring case, so Flag_US.png
        // maps to flag_us.
        assertEquals(R.drawable.flag_us, GlideUtil.getDrawableResIdByUrl("https://cdn.example/Flags/Flag_US.png", app))
        // No bundled drawable of that name gives 0.
        assertEquals(0, GlideUtil.getDrawableResIdByUrl("https://cdn.example/flags/no_such_flag.png", app))
        val view = ImageView(app).apply { layoutParams = ViewGroup.LayoutParams(40, 40) }
        var result: String? = null
        GlideUtil.loadImg("https://cdn.example/flags/flag_us.png", view, R.drawable.flag_gb, object : GlideUtil.IGlideLoadListener {
            override fun onSuccess(drawable: Drawable) { result = "loaded" }
            override fun onFailed(errorDrawable: Drawable?) { result = "failed" }
        })
        // A success sets loaded, a failure sets failed, and nothing within 10 s leaves null.
        assertEquals("loaded", AppHost.runUntil(10000) { result })

        // CENTER_INSIDE fits the whole 48 x 32 network image into a square view
        val square = ImageView(app).apply { layoutParams = ViewGroup.LayoutParams(40, 40) }
        var image: Drawable? = null
        GlideUtil.loadImg("https://api.config-service.example/img/wall.png", square, R.drawable.flag_gb,
            ImageView.ScaleType.CENTER_INSIDE, object : GlideUtil.IGlideLoadListener {
                override fun onSuccess(drawable: Drawable) { image = drawable }
                override fun onFailed(errorDrawable: Drawable?) {}
            })
        val fitted = AppHost.runUntil(10000) { image }!!
        // Fitting 48 x 32 into 40 x 40 scales both sides by 40/48, to about 40 x 27, so width
        // stays above height; the message prints the sizes on failure.
        assertTrue("${fitted.intrinsicWidth} x ${fitted.intrinsicHeight}", fitted.intrinsicWidth > fitted.intrinsicHeight)
    }

    @Test
    fun usageKitReadsForegroundTimeAndAsksForUsageAccess() {
        val app = AppHost.start()
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        // No usage stats yet, so the access check is false.
        assertFalse(UsageStateKit.hasAppUsagePermission())
        val now = System.currentTimeMillis()
        usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY, UsageStatsBuilder.newBuilder()
            .setPackageName("com.example.other").setFirstTimeStamp(now - 30_000).setLastTimeStamp(now - 10_000).build())
        // One stats entry in the daily interval is enough to report access.
        assertTrue(UsageStateKit.hasAppUsagePermission())

        val fg = UsageEvents.Event.MOVE_TO_FOREGROUND
        val bg = UsageEvents.Event.MOVE_TO_BACKGROUND
        // 1000..4000 counts from the first foreground; other packages, a lone background and a span
        // still open at the end do not count
        listOf(1000L to fg, 1500L to fg, 4000L to bg, 4500L to bg, 5000L to fg, 6000L to bg, 7000L to fg)
            .forEach { (time, type) -> usage.addEvent("com.example.other", time, type) }
        usage.addEvent("com.example.third", 4100, fg)
        usage.addEvent("com.example.third", 4900, bg)
        // 1000 to 4000 gives 3000 ms and 5000 to 6000 gives 1000 ms, 4000 in all, returned as a
        // string.
        assertEquals("4000", UsageStateKit.queryUsageStat(0, 10_000, "com.example.other"))

        // A settings activity handling the usage-access action, so the request has a target.
        val settings = ComponentName("com.android.settings", "com.android.settings.UsageAccess")
        shadowOf(app.packageManager).addActivityIfNotPresent(settings)
        shadowOf(app.packageManager).addIntentFilterForActivity(settings,
            IntentFilter(Settings.ACTION_USAGE_ACCESS_SETTINGS).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        UsageStateKit.requestAppUsagePermission()
        val asked = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, asked.action)
        // The request carries the bare action with no package URI.
        assertNull(asked.data)
    }

    @Test
    fun installReferrerIsTheStoredReferrerOrTheStoredError() {
        val app = AppHost.start()
        // Both stored values are cleared so only the listener's outcome is stored.
        PlayInstallRefererUtil.setGpInstallReferrerJson("")
        PlayInstallRefererUtil.setGpInstallReferrerError("")
        PlayInstallRefererUtil.listenGooglePlayInstallReferrer(app)
        // An empty stored error means no outcome yet, so it maps to null while waiting.
        val error = AppHost.runUntil(5000) { PlayInstallRefererUtil.getGpInstallReferrerError().ifEmpty { null } }
        assertTrue(error, JSONObject(error!!).has("error"))
        // After the failed listen, the referrer getter returns the same error text.
        assertEquals(error, PlayInstallRefererUtil.getGpInstallReferrerJson())
        PlayInstallRefererUtil.setGpInstallReferrerJson("{\"referrerUrl\":\"utm_source=x\"}")
        // Once a referrer is stored, it is returned unchanged.
        assertEquals("{\"referrerUrl\":\"utm_source=x\"}", PlayInstallRefererUtil.getGpInstallReferrerJson())
    }

    @Test
    fun taskObserverCallsEachObserverOnceWhenTheTaskIsDone() {
        val observer = TaskObserver()
        val calls = mutableListOf<String>()
        // Registered before the task is done, so it does not run yet.
        observer.observeTask { calls += "early" }
        assertEquals(emptyList<String>(), calls)
        observer.taskDone()
        observer.observeTask { calls += "late" }
        // Across both taskDone calls, early runs once and late runs once.
        observer.taskDone()
        assertEquals(listOf("early", "late"), calls)
    }

    @Test
    fun groupModelBuildsTheSampleGroups() {
        // With 0 and 2 there are seven country groups; the first is India with its flag and two
        // children.
        val countries = GroupModel.getExpandableCountryGroups(0, 2)
        assertEquals(7, countries.size)
        assertEquals(listOf("India", "2 locations", R.drawable.flag_in, listOf("India1", "India2")),
            countries[0].run { listOf(header, desc, groupIcon, children.map { it.child }) })
        // A single type group, already expanded, holds seven entries, the seventh being Singapore
        // with its flag.
        val types = GroupModel.getExpandableTypeGroups(0, 0).single()
        assertEquals(listOf("Videos", true, 7, "Singapore", R.drawable.flag_sg),
            listOf(types.header, types.isExpand, types.children.size, types.children[6].child, types.children[6].flagIcon))
        val expandable = GroupModel.getExpandableGroups(2, 3)
        // Arguments 2 and 3 give two groups of three children from both builders.
        assertEquals(listOf(3, 3), expandable.map { it.children.size })
        // The third child's label in the second group is compared as written.
        assertEquals("第2组第3项", expandable[1].children[2].child)
        val groups = GroupModel.getGroups(2, 3)
        assertEquals(listOf(3, 3), groups.map { it.children.size })
        assertEquals("第2组第3项", groups[1].children[2].child)
    }

    /**
     * Logs the selection callbacks so the test can check their order.
     */
    private class Holder(view: View) : RecyclerView.ViewHolder(view), ItemTouchHelperViewHolder {
        val events = mutableListOf<String>()
        override fun onItemSelected() { events += "selected" }
        override fun onItemClear() { events += "clear" }
    }

    @Test
    fun touchCallbackMovesOnlyWithinAViewTypeAndRestoresTheItem() {
        val app = AppHost.start()
        // Two items of type 0, then one of type 1, so positions 0 and 1 may swap but 1 and 2 may
        // not.
        val types = intArrayOf(0, 0, 1)
        val recycler = RecyclerView(app).apply {
            layoutManager = LinearLayoutManager(app)
            adapter = object : RecyclerView.Adapter<Holder>() {
                override fun getItemViewType(position: Int) = types[position]
                override fun getItemCount() = types.size
                override fun onBindViewHolder(holder: Holder, position: Int) {}
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    Holder(View(app).apply { layoutParams = RecyclerView.LayoutParams(100, 100) })
            }
            // Measured and laid out at 100 x 400 so all three 100-pixel rows exist and have view
            // holders.
            measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            layout(0, 0, 100, 400)
        }
        val holders = types.indices.map { recycler.findViewHolderForAdapterPosition(it) as Holder }
        val moves = mutableListOf<String>()
        val callback = SimpleItemTouchHelperCallback(object : ItemTouchHelperAdapter {
            override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean { moves += "$fromPosition>$toPosition"; return true }
            override fun onItemMoveCompleted() { moves += "done" }
            override fun onItemDismiss(position: Int) { moves += "dismiss $position" }
        })
        // A vertical list allows dragging up and down and swiping toward start and end.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START or ItemTouchHelper.END),
            callback.getMovementFlags(recycler, holders[0]))
        // Different view types refuse the move, and the adapter gets no onItemMove.
        assertFalse(callback.onMove(recycler, holders[1], holders[2]))
        // Same view type: the move reaches the adapter as 0>1.
        assertTrue(callback.onMove(recycler, holders[0], holders[1]))
        callback.onSelectedChanged(holders[0], ItemTouchHelper.ACTION_STATE_DRAG)
        // A 50 px swipe on a 100 px wide row sets alpha to 1 - 50/100 = 0.5.
        callback.onChildDraw(Canvas(), recycler, holders[0], 50f, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true)
        assertEquals(0.5f, holders[0].itemView.alpha)
        // clearView restores alpha 1, reports the finished move as done and calls the holder's
        // onItemClear.
        callback.clearView(recycler, holders[0])
        assertEquals(listOf(1f, "0>1", "done", "selected", "clear"), listOf(holders[0].itemView.alpha) + moves + holders[0].events)
        recycler.layoutManager = GridLayoutManager(app, 2)
        // In a grid, dragging goes in all four directions and swiping is off.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.UP or ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN, 0),
            callback.getMovementFlags(recycler, holders[0]))
    }

    @Test
    fun permissionContractAnswersFromGrantsOrParsesTheResult() {
        val app = AppHost.start()
        val contract = RequestMultiplePermissions()
        // An empty request answers at once with an empty map.
        assertEquals(emptyMap<String, Boolean>(), contract.getSynchronousResult(app, arrayOf())!!.value)
        shadowOf(app).grantPermissions(CAMERA)
        // Every requested permission is granted, so the answer is immediate.
        assertEquals(mapOf(CAMERA to true), contract.getSynchronousResult(app, arrayOf(CAMERA))!!.value)
        // One permission still missing means no immediate answer, so the request must be launched.
        assertNull(contract.getSynchronousResult(app, arrayOf(CAMERA, RECORD_AUDIO)))
        // Grant results are matched by index to the requested names: granted for CAMERA, denied
        // for RECORD_AUDIO.
        val intent = contract.createIntent(app, arrayOf(CAMERA, RECORD_AUDIO))
            .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS",
                intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", intent.action)
        assertEquals(mapOf(CAMERA to true, RECORD_AUDIO to false), contract.parseResult(Activity.RESULT_OK, intent))
        // A cancelled result maps to an empty map, whatever the intent holds.
        assertEquals(emptyMap<String, Boolean>(), contract.parseResult(Activity.RESULT_CANCELED, intent))
        // StartActivityForResult wraps the result code and the very same intent object.
        val result = StartActivityForResult().parseResult(Activity.RESULT_OK, intent)
        assertSame(intent, result.data)
        assertEquals(Activity.RESULT_OK, result.resultCode)
    }

    @Test
    fun everyViewBindingInflatesAndBindsItsLayout() {
        val app = AppHost.start()
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        // Lists the compiled binding classes from a directory on the test classpath, so they must
        // be plain files there.
        val dir = File(javaClass.classLoader!!.getResource("com/selvador/ang/databinding")!!.toURI())
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { "com.selvador.ang.databinding." + it.removeSuffix(".class") }
        // The number of generated bindings; adding or removing a bound layout changes it.
        assertEquals(47, names.size)
        for (name in names) {
            // Calls each binding's static inflate(LayoutInflater) by reflection with the AppTheme
            // inflater, so theme attributes in the layouts resolve.
            val binding = Class.forName(name).getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            assertNotNull(name, binding.root)
            for (field in binding.javaClass.fields) {
                // Every public field holding a view or a nested binding must be set, so a missing
                // view fails with the class and field name.
                if (View::class.java.isAssignableFrom(field.type) || ViewBinding::class.java.isAssignableFrom(field.type)) {
                    assertNotNull("$name.${field.name}", field.get(binding))
                }
            }
        }
    }
}
