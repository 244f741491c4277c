package com.melnono.clickahome.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Brand color slots consumed by the theme.
 */
data class BrandColors(
    val accent: Color,
    val accentBright: Color,
    val accentDeep: Color,
)
