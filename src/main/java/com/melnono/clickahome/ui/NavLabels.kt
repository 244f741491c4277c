/*
 * Label lambdas shaped for slots that take RowScope content, each showing a localized string
 * tinted with the brand accent color.
 */
package com.melnono.clickahome.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnono.clickahome.R
import com.melnono.clickahome.ui.theme.AppColors

/**
 * A top-level val, so every caller reuses one lambda instance instead of building a new one.
 */
internal val nav2Label: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.nav_2),
        color = AppColors.brand.accentBright
    )
}

internal val nav3Label: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.nav_3),
        color = AppColors.brand.accentBright
    )
}
