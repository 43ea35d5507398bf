package com.selvador.ang

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import java.time.Duration
import com.selvador.backend.Backend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as Android does, on Robolectric: the backend stand-in, then the content providers
 * of the manifest (androidx.startup's InitializationProvider runs the app's initializers), which
 * Robolectric does not create by itself.
 */
object AppHost {
    fun start(): Application {
        Backend.ensureStarted()
        val app = RuntimeEnvironment.getApplication()
        // Providers are only listed when GET_PROVIDERS is asked for; orEmpty covers a manifest
        // that declares none.
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        for (provider in info.providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
        return app
    }

    /** Lets the app run (real time for its threads, the main looper's clock with it) until [done] or [millis] pass. */
    fun <T> runUntil(millis: Long = 8000, done: () -> T?): T? {
        // The deadline uses the wall clock because the app's own threads run in real time.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            done()?.let { return it }
            Thread.sleep(50)
            // Moves the main looper forward 50 ms on each pass, so posted main-thread work keeps
            // pace with the sleep.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // One last check after the deadline; null means done never gave a value.
        return done()
    }
}
