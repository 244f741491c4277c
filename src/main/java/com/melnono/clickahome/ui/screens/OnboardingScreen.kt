/*
 * Renders a three-page onboarding flow in Compose. It shows a fixed brand header, a page body that
 * changes with the current page, position dots and navigation buttons. A remembered index picks
 * which title, body and illustration resource triple is shown. Next advances the index by one, and
 * Skip jumps straight to the last page. On the last page the buttons are replaced by an
 * acknowledgement row and a Get Started button, and onFinished runs only once the box is ticked.
 */
package com.melnono.clickahome.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.melnono.clickahome.R
import com.melnono.clickahome.ui.components.DemoBanner
import com.melnono.clickahome.ui.components.PrimaryButton
import com.melnono.clickahome.ui.components.QuietButton
import com.melnono.clickahome.ui.components.RiskChip
import com.melnono.clickahome.ui.theme.AppColors
import com.melnono.clickahome.ui.theme.NearBlack
import com.melnono.clickahome.ui.theme.Silver
import com.melnono.clickahome.ui.theme.SilverMuted

/**
 * Three onboarding pages; the last one shows the risk chip and requires an acknowledgement.
 */
@Composable
fun OnboardingScreen(onFinished: () -> Unit) {
    // Each Triple holds a title string, a body string and an illustration drawable, and list order
    // sets page order and dot order. The literal 2 used below is the last index of this
    // three-entry list, so adding or removing pages means updating those checks too.
    val pages = listOf(
        Triple(R.string.onboard_1_title, R.string.onboard_1_body, R.drawable.illus_onboard_1),
        Triple(R.string.onboard_2_title, R.string.onboard_2_body, R.drawable.illus_onboard_2),
        Triple(R.string.onboard_3_title, R.string.onboard_3_body, R.drawable.illus_onboard_3),
    )
    // Only the Next button increments this, and Next is shown only while index is not 2. The index
    // therefore stays in 0..2 and pages[index] stays in bounds.
    var index by remember { mutableIntStateOf(0) }
    // Starts unticked whenever this screen enters composition, so the user must tick the box again
    // on a fresh entry.
    var acknowledged by remember { mutableStateOf(false) }
    // Set only by pressing Get Started while unticked, and cleared by any toggle of the
    // acknowledgement row.
    var showAckError by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(NearBlack)
            .padding(horizontal = 22.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DemoBanner()
        Spacer(Modifier.height(16.dp))

        // weight(1f) gives this scrolling column all the height left over, so the dots and buttons
        // stay pinned at the bottom while long body text scrolls.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_brand_mark),
                contentDescription = stringResource(R.string.app_name),
                modifier = Modifier.size(88.dp),
            )
            Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineLarge)
            Text(
                stringResource(R.string.brand_tagline),
                style = MaterialTheme.typography.bodyMedium,
                color = AppColors.brand.accentBright,
            )
            Text(stringResource(R.string.bc_context), style = MaterialTheme.typography.labelSmall)
            Spacer(Modifier.height(24.dp))

            // Destructures the current page's triple into its two string resources and its
            // drawable.
            val (titleRes, bodyRes, illus) = pages[index]
            Image(
                painter = painterResource(illus),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp),
            )
            Spacer(Modifier.height(20.dp))
            Text(stringResource(titleRes), style = MaterialTheme.typography.headlineMedium)
            Spacer(Modifier.height(8.dp))
            Text(stringResource(bodyRes), style = MaterialTheme.typography.bodyLarge)

            // The risk chip appears only on the final page, next to the acknowledgement the user
            // must give.
            if (index == 2) {
                Spacer(Modifier.height(16.dp))
                RiskChip()
            }
        }

        // Page indicator dots
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // One dot per page. The active dot is 18dp wide and the others are 8dp, and clipping
            // to CircleShape turns the wide one into a pill. For example, index 1 gives widths 8,
            // 18, 8.
            pages.indices.forEach { i ->
                Box(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .size(width = if (i == index) 18.dp else 8.dp, height = 8.dp)
                        .clip(CircleShape)
                        .background(
                            if (i == index) AppColors.brand.accent
                            else SilverMuted.copy(alpha = 0.35f)
                        ),
                )
            }
        }

        if (index == 2) {
            // Putting toggleable on the whole row lets a tap on the text flip the box too.
            // Role.Checkbox tells accessibility services to announce the row as a checkbox.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .toggleable(
                        value = acknowledged,
                        onValueChange = {
                            acknowledged = it
                            showAckError = false
                        },
                        role = Role.Checkbox,
                    )
                    .padding(bottom = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // onCheckedChange is null so the checkbox does not handle clicks itself. The row's
                // toggleable is the single click handler, which avoids a double toggle.
                Checkbox(
                    checked = acknowledged,
                    onCheckedChange = null,
                    colors = CheckboxDefaults.colors(
                        checkedColor = AppColors.brand.accent,
                        checkmarkColor = NearBlack,
                    ),
                )
                Text(
                    stringResource(R.string.onboarding_ack),
                    style = MaterialTheme.typography.bodyMedium,
                    color = Silver,
                )
            }
            // Requires both conditions, so the error only shows after a failed Get Started press
            // and disappears as soon as the box is ticked.
            if (showAckError && !acknowledged) {
                Text(
                    stringResource(R.string.must_ack),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(8.dp))
            }
            // Gates completion: unticked presses only reveal the error, and onFinished is reached
            // only with acknowledged true.
            PrimaryButton(
                text = stringResource(R.string.get_started),
                onClick = {
                    if (acknowledged) onFinished() else showAckError = true
                },
            )
        } else {
            PrimaryButton(
                text = stringResource(R.string.next),
                onClick = { index++ },
            )
            // Sets the index straight to the last page from page 0 or 1. The user still has to
            // acknowledge before finishing.
            QuietButton(
                text = stringResource(R.string.skip_for_now),
                onClick = { index = 2 },
            )
        }
    }
}
