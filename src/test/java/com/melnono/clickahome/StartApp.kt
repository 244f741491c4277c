/*
 * A single Robolectric run that launches the app's launcher activity with native graphics and
 * saves a PNG of the first screen to target/screen.png.
 */
package com.melnono.clickahome

import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: Robolectric stands in for the device. It launches the manifest's launcher activity,
 * as a tap on the app's icon does, and saves what the screen shows to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        ActivityScenario.launch<Activity>(launch).onActivity { activity ->
            shadowOf(Looper.getMainLooper()).idle()
            val window = activity.window
            // The bitmap is the size of the decor view, which has real dimensions only after the
            // looper has been idled.
            val bitmap = Bitmap.createBitmap(window.decorView.width, window.decorView.height, Bitmap.Config.ARGB_8888)
            // PixelCopy delivers its result asynchronously through this handler.
            PixelCopy.request(window, bitmap, {
                // PNG is lossless, so the quality value of 100 has no effect.
                File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }, Handler(Looper.getMainLooper()))
            // A second idle runs the PixelCopy callback, so the file is written before the
            // scenario returns.
            shadowOf(Looper.getMainLooper()).idle()
        }
        println("Saved target/screen.png")
    }
}
