/*
 * Defines the app's only Material 3 theme, a dark one, from fixed neutral colors, brand accents
 * read from color resources, and a type scale built on the bundled brand font. PilotTheme resolves
 * the brand colors during composition and places them in the primary, primary-container and
 * secondary slots. It fills the background, surface, outline and error slots with the fixed
 * neutrals. Each custom text style sets BrandFont and its own color, Silver or SilverMuted, so
 * text using those styles keeps that color unless a color is passed in directly.
 */
package com.melnono.clickahome.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.melnono.clickahome.R

/** Neutral dark anchors, not tinted with the brand color. */
val NearBlack = Color(0xFF0A0A0B)

/**
 * Main foreground color, used for onBackground, onSurface and onPrimaryContainer and by most text
 * styles.
 */
val Silver = Color(0xFFD7DBE2)
/**
 * Dimmer foreground for onSurfaceVariant and for the bodyMedium and labelSmall styles.
 */
val SilverMuted = Color(0xFF9AA3AD)
/**
 * Base surface slot, one step lighter than the NearBlack background.
 */
val Surface1 = Color(0xFF141416)
/**
 * Used for surfaceVariant, a further step lighter than Surface1.
 */
val Surface2 = Color(0xFF1C1E22)
/**
 * Used for the error slot; onError is NearBlack, so content drawn on an error color is dark on
 * this light tone.
 */
val DangerSoft = Color(0xFFE8C4A8)

/**
 * Brand-tinted dark color scheme.
 */
@Composable
fun PilotTheme(content: @Composable () -> Unit) {
    // Read inside the composable because its getter calls colorResource; each recomposition of
    // PilotTheme builds a fresh BrandColors.
    val brand = AppColors.brand
    // The dark scheme is applied whatever the system setting, with no light or dynamic variant.
    // Scheme slots not named here keep the darkColorScheme defaults. Typography slots not set in
    // AppTypography, such as titleMedium or bodySmall, keep Material's default font rather than
    // BrandFont.
    MaterialTheme(
        colorScheme =
            darkColorScheme(
                primary = brand.accent,
                onPrimary = NearBlack,
                primaryContainer = brand.accentDeep,
                onPrimaryContainer = Silver,
                secondary = brand.accentBright,
                onSecondary = NearBlack,
                background = NearBlack,
                onBackground = Silver,
                surface = Surface1,
                onSurface = Silver,
                surfaceVariant = Surface2,
                onSurfaceVariant = SilverMuted,
                error = DangerSoft,
                onError = NearBlack,
                outline = Color(0xFF3A3E46),
            ),
        typography = AppTypography,
        content = content,
    )
}

/**
 * Brand display family, bundled under `res/font/`.
 */
val BrandFont =
    FontFamily(
        Font(R.font.brand, FontWeight.Normal),
        Font(R.font.brand, FontWeight.Medium),
        Font(R.font.brand, FontWeight.SemiBold),
        Font(R.font.brand, FontWeight.Bold),
    )

/**
 * Type scale — uniform brand family for headings, body and labels.
 */
private val AppTypography =
    Typography(
        displayLarge =
            TextStyle(
                fontFamily = BrandFont,
                fontWeight = FontWeight.SemiBold,
                fontSize = 40.sp,
                letterSpacing = (-0.5).sp,
                lineHeight = 44.sp,
                color = Silver,
            ),
        headlineLarge =
            TextStyle(
                fontFamily = BrandFont,
                fontWeight = FontWeight.SemiBold,
                fontSize = 28.sp,
                letterSpacing = (-0.3).sp,
                lineHeight = 34.sp,
                color = Silver,
            ),
        headlineMedium =
            TextStyle(
                fontFamily = BrandFont,
                fontWeight = FontWeight.SemiBold,
                fontSize = 22.sp,
                lineHeight = 28.sp,
                color = Silver,
            ),
        titleLarge =
            TextStyle(
                fontFamily = BrandFont,
                fontWeight = FontWeight.Medium,
                fontSize = 18.sp,
                lineHeight = 24.sp,
                color = Silver,
            ),
        bodyLarge =
            TextStyle(
                fontFamily = BrandFont,
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp,
                lineHeight = 24.sp,
                color = Silver,
            ),
        bodyMedium =
            TextStyle(
                fontFamily = BrandFont,
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp,
                lineHeight = 20.sp,
                color = SilverMuted,
            ),
        labelLarge =
            TextStyle(
                fontFamily = BrandFont,
                fontWeight = FontWeight.SemiBold,
                fontSize = 14.sp,
                letterSpacing = 0.3.sp,
                color = Silver,
            ),
        labelSmall =
            TextStyle(
                fontFamily = BrandFont,
                fontWeight = FontWeight.Medium,
                fontSize = 11.sp,
                letterSpacing = 0.6.sp,
                color = SilverMuted,
            ),
    )
