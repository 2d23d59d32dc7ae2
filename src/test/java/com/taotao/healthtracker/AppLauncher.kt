/*
 * Captures the launched window once Compose is idle by drawing its decor view into an offscreen
 * bitmap and saving that as a PNG.
 */
package com.taotao.healthtracker

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

// Starts the app here: MainActivity under Robolectric, its screen written to target/app.png.
// Run with: mvn -q test -Dtest=AppLauncher
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun launch() {
        compose.waitForIdle()
        // Drawing inside runOnIdle means the bitmap gets the settled layout size and content.
        // ARGB_8888 keeps alpha, and PNG ignores the quality argument.
        val bitmap = compose.runOnIdle {
            val view = compose.activity.window.decorView
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        }
        File("target/app.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
