/*
 * A scrolling page that explains pooled, simulated pledges, built from the shared components. It
 * gets no data, only three callbacks, which the caller's navigation supplies. Back sits at the
 * top. The main call to action runs onContribute, and the legal link runs onOpenLegal. The tests
 * tap through here from the feed, the About tab and the legal page, so the visible strings count
 * as part of its contract.
 */
package com.melnono.clickahome.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnono.clickahome.R
import com.melnono.clickahome.ui.components.DemoBanner
import com.melnono.clickahome.ui.components.PrimaryButton
import com.melnono.clickahome.ui.components.QuietButton
import com.melnono.clickahome.ui.components.RiskChip
import com.melnono.clickahome.ui.components.SurfaceCard
import com.melnono.clickahome.ui.theme.NearBlack

/** How pooling small simulated pledges toward rent works. */
@Composable
fun ExplainerScreen(onBack: () -> Unit, onContribute: () -> Unit, onOpenLegal: () -> Unit) {
    // The background is set before verticalScroll, so it fills the viewport however long the
    // content grows. The padding comes after the scroll, so it scrolls with the content.
    Column(
        Modifier
            .fillMaxSize()
            .background(NearBlack)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
    ) {
        // Back comes first, ahead of the banner, so it is the first thing in the column.
        QuietButton(stringResource(R.string.back), onBack)
        DemoBanner()
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.explainer_title), style = MaterialTheme.typography.headlineLarge)
        Spacer(Modifier.height(12.dp))
        // The null contentDescription marks the illustration as decorative, so screen readers skip
        // it.
        Image(
            painter = painterResource(R.drawable.illus_explainer),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(180.dp),
        )
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.explainer_body), style = MaterialTheme.typography.bodyLarge)
        Spacer(Modifier.height(12.dp))
        // The bottom padding goes in the caller's modifier, so it spaces the two cards apart
        // outside their backgrounds.
        SurfaceCard(Modifier.padding(bottom = 10.dp)) {
            Text(stringResource(R.string.rent_example), style = MaterialTheme.typography.bodyLarge)
        }
        SurfaceCard(Modifier.padding(bottom = 10.dp)) {
            Text(stringResource(R.string.expansion_hope), style = MaterialTheme.typography.bodyLarge)
        }
        RiskChip()
        Spacer(Modifier.height(16.dp))
        // The tests expect this button to lead to the contribute screen.
        PrimaryButton(stringResource(R.string.cta_primary), onClick = onContribute)
        QuietButton(stringResource(R.string.see_legal), onOpenLegal)
        // The trailing space keeps the last link clear of the screen's bottom edge once scrolled
        // down.
        Spacer(Modifier.height(24.dp))
    }
}
