package com.selvador.ang

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the backend stand-in and the app from the manifest's launcher
 * activity under Robolectric, lets it run, follows the activities it starts, saves a screenshot of
 * each screen under target/screens and prints the activities reached and the texts on screen.
 * Run with `mvn -q test -Dtest=AppStart` (not part of the test suite).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    /**
     * The class's native graphics mode is what makes draw put real pixels into the screenshot
     * bitmaps.
     */
    @Test
    fun start() {
        val context = AppHost.start()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // The system property start.seconds sets how long each screen may run before it counts as
        // final; the default is 12.
        val seconds = System.getProperty("start.seconds", "12").toLong()
        var screen = 0
        // The loop ends when a screen starts no activity within that time.
        while (intent != null) {
            // Only explicit intents can be followed; an intent without a component throws here.
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            // nextStartedActivity takes the intent off the shadow's list, so each start is
            // followed once.
            intent = AppHost.runUntil(seconds * 1000) { shadowOf(activity).nextStartedActivity }
            screen++
            val name = activity.javaClass.simpleName
            println("Activity reached: ${activity.javaClass.name}")
            println("Texts on screen: " + texts(activity.window.decorView).joinToString(" | "))
            // Screen 3 reached in MainActivity is saved as 03-MainActivity.png, so the files sort
            // in the order they were reached.
            println("Screenshot: " + screenshot(activity.window.decorView, "%02d-%s".format(screen, name)))
        }
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view is skipped together with all of its children.
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // Blank texts are left out of the printed list.
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun screenshot(view: View, name: String): String {
        // A view that has not been laid out has a size of 0, which createBitmap rejects, so each
        // side is at least 1.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        // mkdirs also does no harm when the folder already exists.
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }
}
