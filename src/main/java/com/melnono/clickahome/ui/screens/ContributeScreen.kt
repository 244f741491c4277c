package com.melnono.clickahome.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.melnono.clickahome.PilotApplication
import com.melnono.clickahome.R
import com.melnono.clickahome.data.ContributionAmounts
import com.melnono.clickahome.data.Pledge
import com.melnono.clickahome.data.PledgeResult
import com.melnono.clickahome.data.SampleCatalog
import com.melnono.clickahome.ui.components.AmountChip
import com.melnono.clickahome.ui.components.DemoBanner
import com.melnono.clickahome.ui.components.PoolProgressBar
import com.melnono.clickahome.ui.components.PrimaryButton
import com.melnono.clickahome.ui.components.QuietButton
import com.melnono.clickahome.ui.components.RiskChip
import com.melnono.clickahome.ui.components.StatusLabel
import com.melnono.clickahome.ui.components.SurfaceCard
import com.melnono.clickahome.ui.theme.AppColors
import com.melnono.clickahome.ui.theme.NearBlack
import com.melnono.clickahome.ui.theme.Silver
import kotlinx.coroutines.launch

@Composable
fun ContributeScreen(
    apartmentId: String,
    pledges: List<Pledge>,
    onBack: () -> Unit,
    onLegal: () -> Unit,
    onPledged: () -> Unit,
) {
    // An unknown apartmentId falls back to the first sample apartment instead of failing. If the
    // catalog is empty, first() throws.
    val pool = SampleCatalog.apartment(apartmentId) ?: SampleCatalog.apartments.first()
    // The state is held by remember, so the amount, acknowledgement and error reset when the
    // screen is recreated.
    var amount by remember { mutableStateOf(5) }
    var ack by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    // Blocks repeat submits while createPledge runs. Only a rejection sets it back to false. On
    // acceptance it stays true because onPledged navigates away.
    var busy by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val brand = AppColors.brand
    val raised = pool.raisedWith(pledges)

    Column(
        Modifier
            .fillMaxSize()
            .background(NearBlack)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        QuietButton(stringResource(R.string.back), onClick = onBack)
        DemoBanner()
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.cta_contribute), style = MaterialTheme.typography.headlineLarge)
        Spacer(Modifier.height(8.dp))
        SurfaceCard {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(stringResource(R.string.example_data), color = brand.accentBright, style = MaterialTheme.typography.labelSmall)
                StatusLabel(pool.status)
            }
            Spacer(Modifier.height(8.dp))
            Text(pool.title, style = MaterialTheme.typography.titleLarge)
            Text("${pool.neighbourhood} · ${pool.city}", style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(8.dp))
            Text(pool.blurb, style = MaterialTheme.typography.bodyLarge)
            Spacer(Modifier.height(12.dp))
            Text(stringResource(R.string.pool_progress), style = MaterialTheme.typography.labelLarge)
            Spacer(Modifier.height(8.dp))
            PoolProgressBar(pool.progress(pledges))
            Spacer(Modifier.height(8.dp))
            // The escaped dollar signs print a literal "$" before each value. For example, raised
            // 1200 and target 5000 show "$1200 / $5000 CAD" followed by the lowercased label.
            Text("\$$raised / \$${pool.targetCad} CAD ${stringResource(R.string.raised_label).lowercase()}", style = MaterialTheme.typography.bodyMedium)
            Text("${stringResource(R.string.monthly_rent)}: \$${pool.monthlyRentCad} CAD", style = MaterialTheme.typography.bodyMedium)
        }
        Spacer(Modifier.height(18.dp))
        Text(stringResource(R.string.amounts_label), style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(10.dp))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // A chip looks selected only when its value equals amount. If 5 is not in
            // displayOrder, no chip is highlighted until one is tapped.
            ContributionAmounts.displayOrder.forEach { a ->
                AmountChip(a, selected = amount == a, onClick = { amount = a }, modifier = Modifier.weight(1f))
            }
        }
        Spacer(Modifier.height(16.dp))
        SurfaceCard {
            Text(stringResource(R.string.disclaimer_gate), style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(6.dp))
            Text(stringResource(R.string.disclaimer_gate2), style = MaterialTheme.typography.bodyMedium)
        }
        Spacer(Modifier.height(12.dp))
        RiskChip()
        Spacer(Modifier.height(12.dp))
        Row(
            Modifier
                .fillMaxWidth()
                .toggleable(
                    value = ack,
                    onValueChange = { ack = it; error = null },
                    role = Role.Checkbox,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // onCheckedChange is null so the Row's toggleable handles every tap. Tapping the label
            // text also flips the box, and the box does not flip twice.
            Checkbox(
                checked = ack,
                onCheckedChange = null,
                colors = CheckboxDefaults.colors(checkedColor = brand.accent, checkmarkColor = NearBlack),
            )
            Text(
                stringResource(R.string.capital_at_risk_ack),
                color = Silver,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // The error row and its spacer are shown only while error is non-null.
        error?.let {
            Spacer(Modifier.height(8.dp))
            Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
        }
        Spacer(Modifier.height(8.dp))
        QuietButton(stringResource(R.string.see_legal), onClick = onLegal)
        Spacer(Modifier.height(8.dp))
        PrimaryButton(
            "${stringResource(R.string.cta_confirm)} · \$$amount CAD",
            onClick = {
                if (!ack) {
                    // stringResource can't be called from an onClick lambda, so the message is
                    // looked up through the application context.
                    error = PilotApplication.instance.getString(R.string.must_ack)
                    return@PrimaryButton
                }
                busy = true
                scope.launch {
                    when (
                        val result = PilotApplication.instance.paymentProvider.createPledge(amount, pool.id)
                    ) {
                        is PledgeResult.Accepted -> onPledged()
                        is PledgeResult.Rejected -> {
                            // A rejection reason replaces any earlier error and is shown under the
                            // checkbox.
                            error = result.reason
                            busy = false
                        }
                    }
                }
            },
            enabled = !busy,
        )
        Spacer(Modifier.height(8.dp))
        Text(stringResource(R.string.play_store_warning), style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(24.dp))
    }
}
