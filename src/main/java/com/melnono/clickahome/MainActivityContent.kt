/*
 * Holds the root composables built once as object fields: rootContent places appContent, which
 * draws PilotApp, inside PilotTheme.
 */
package com.melnono.clickahome

import androidx.compose.runtime.Composable
import com.melnono.clickahome.ui.PilotApp
import com.melnono.clickahome.ui.theme.PilotTheme

object MainActivityContent {
    // Cached content lambdas passed to setContent in MainActivity.
    internal val appContent: @Composable () -> Unit =
        @Composable {
            PilotApp()
        }
    /**
     * Wraps appContent so PilotApp always renders inside PilotTheme.
     */
    internal val rootContent: @Composable () -> Unit =
        @Composable {
            PilotTheme(appContent)
        }
}
