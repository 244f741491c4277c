/*
 * Shared Compose building blocks that give every screen the same brand look. Each one takes its
 * colours from AppColors.brand and the theme constants, and rounds its corners with Brand.corner.
 * Actions come in as lambdas and go out to the caller on tap, so none of these pieces holds state.
 * SurfaceCard is the base container that ApartmentCard builds on. ApartmentCard reads the
 * ApartmentPool rules raisedWith and progress, so the card shows a pool's total only as the given
 * pledge list changes it.
 */
package com.melnono.clickahome.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnono.clickahome.Brand
import com.melnono.clickahome.R
import com.melnono.clickahome.data.ApartmentPool
import com.melnono.clickahome.data.Pledge
import com.melnono.clickahome.data.PoolStatus
import com.melnono.clickahome.ui.theme.AppColors
import com.melnono.clickahome.ui.theme.NearBlack
import com.melnono.clickahome.ui.theme.Silver
import com.melnono.clickahome.ui.theme.SilverMuted
import com.melnono.clickahome.ui.theme.Surface1
import com.melnono.clickahome.ui.theme.Surface2

/** The filled call to action in the brand accent. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, enabled: Boolean = true) {
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Brand.corner.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.brand.accent, contentColor = NearBlack),
    ) {
        // The label colour is set here, so it overrides the button's contentColor. A disabled
        // button therefore shows muted text instead of NearBlack.
        Text(text, style = MaterialTheme.typography.labelLarge, color = if (enabled) NearBlack else SilverMuted)
    }
}

/** A text button for secondary actions such as Back or See legal. */
@Composable
fun QuietButton(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(text, style = MaterialTheme.typography.labelLarge, color = AppColors.brand.accentBright)
    }
}

/** The demo notice shown at the top of each screen. */
@Composable
fun DemoBanner() {
    Text(
        stringResource(R.string.demo_banner),
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Brand.corner.dp))
            .background(AppColors.brand.accentDeep)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        style = MaterialTheme.typography.labelSmall,
        color = Silver,
    )
}

/** A rounded card on the raised surface colour. */
@Composable
fun SurfaceCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // The caller's modifier comes first in the chain, so anything in it sits outside the clip and
    // background. A padding(bottom = 10.dp) from a screen makes a gap below the card, not space
    // inside it.
    Column(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Brand.corner.dp))
            .background(Surface1)
            .padding(16.dp),
        content = content,
    )
}

/** The short capital-at-risk notice, in the error tone. */
@Composable
fun RiskChip() {
    Text(
        stringResource(R.string.risk_short),
        modifier = Modifier
            .border(1.dp, MaterialTheme.colorScheme.error, RoundedCornerShape(Brand.corner.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        style = MaterialTheme.typography.labelSmall,
        color = MaterialTheme.colorScheme.error,
    )
}

/** The pool's status as a word. */
@Composable
fun StatusLabel(status: PoolStatus) {
    // The when has no else branch, so adding a PoolStatus value breaks the build until it gets a
    // label here.
    val label = when (status) {
        PoolStatus.OPEN -> R.string.open_pool
        PoolStatus.FUNDED -> R.string.apartment_funded
        PoolStatus.STABILIZING -> R.string.stabilizing
    }
    Text(stringResource(label), style = MaterialTheme.typography.labelLarge, color = AppColors.brand.accent)
}

/** A bar for progress from 0 to 1. */
@Composable
fun PoolProgressBar(progress: Float) {
    // The progress is passed as a lambda, so it is read when the bar draws.
    LinearProgressIndicator(
        progress = { progress },
        modifier = Modifier
            .fillMaxWidth()
            .height(8.dp)
            .clip(RoundedCornerShape(Brand.corner.dp)),
        color = AppColors.brand.accent,
        trackColor = Surface2,
    )
}

/** A "$5"-style amount; the selected one is filled with the accent. */
@Composable
fun AmountChip(amount: Int, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Text(
        "\$$amount",
        modifier = modifier
            .clip(RoundedCornerShape(Brand.corner.dp))
            .background(if (selected) AppColors.brand.accent else Surface2)
            .selectable(selected = selected, onClick = onClick)
            .padding(vertical = 12.dp),
        style = MaterialTheme.typography.titleLarge,
        color = if (selected) NearBlack else Silver,
        textAlign = TextAlign.Center,
    )
}

/** A pool's card: status, title, place and progress counting the user's pledges. */
@Composable
fun ApartmentCard(apt: ApartmentPool, pledges: List<Pledge>, onClick: () -> Unit) {
    // The clickable comes first in the card's chain, so the whole card, padding included, is the
    // tap target.
    SurfaceCard(Modifier.clickable(onClick = onClick)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.example_data), color = AppColors.brand.accentBright, style = MaterialTheme.typography.labelSmall)
            StatusLabel(apt.status)
        }
        Spacer(Modifier.height(6.dp))
        Text(apt.title, style = MaterialTheme.typography.titleLarge)
        Text("${apt.neighbourhood} · ${apt.city}", style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(8.dp))
        // The rules tests show how this value comes about. Only pledges whose apartmentId matches
        // the pool are added to the base, and the total is capped at the target. A base of 100
        // with a matching 25 pledge and a target of 1000 gives 125, or 0.125. A target of zero or
        // less gives 0.
        PoolProgressBar(apt.progress(pledges))
        Spacer(Modifier.height(6.dp))
        // Renders like "$980 / $1650 CAD", the exact text the tests look for.
        Text("\$${apt.raisedWith(pledges)} / \$${apt.targetCad} CAD", style = MaterialTheme.typography.bodyMedium)
    }
}

/** One item of the bottom bar. */
@Composable
fun RowScope.NavItem(label: String, selected: Boolean, onClick: () -> Unit) {
    // weight(1f) needs the RowScope receiver. It gives every nav item an equal share of the bar's
    // width.
    TextButton(onClick = onClick, modifier = Modifier.weight(1f)) {
        Text(label, color = if (selected) AppColors.brand.accentBright else SilverMuted)
    }
}
