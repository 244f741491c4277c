/*
 * Sets up the app's only shown activity: it draws the window edge to edge, sets status bar icon
 * appearance, then hands the whole Compose UI to MainActivityContent.rootContent.
 */
package com.melnono.clickahome

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowCompat

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Use light status bar icons.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false

        setContent(content = MainActivityContent.rootContent)
    }
}
