/*
 * Builds a BrandColors value from three Android color resources, for use inside composition.
 */
package com.melnono.clickahome.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.melnono.clickahome.R

/**
 * Brand colors resolved from the app's color resources.
 */
object AppColors {

    /**
     * A new BrandColors is built on each read, and only a composable caller can read it because
     * colorResource needs composition.
     */
    val brand: BrandColors
        @Composable get() =
            BrandColors(
                accent = colorResource(R.color.accent),
                accentBright = colorResource(R.color.accent_bright),
                accentDeep = colorResource(R.color.accent_deep),
            )
}
