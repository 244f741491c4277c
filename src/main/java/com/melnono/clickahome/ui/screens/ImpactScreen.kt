/*
 * Renders a read-only, scrolling summary of the simulated pledges passed in by the caller. The
 * total and count, one card per pledge, progress cards for each distinct pledged apartment and an
 * indicative schedule are all derived from the same list on every recomposition. Apartment details
 * and the schedule come from SampleCatalog lookups, and nothing is stored here. Navigation is
 * handed back through the callbacks: opening an apartment by its id, the legal screen, and back.
 */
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnono.clickahome.R
import com.melnono.clickahome.data.Pledge
import com.melnono.clickahome.data.SampleCatalog
import com.melnono.clickahome.ui.components.ApartmentCard
import com.melnono.clickahome.ui.components.DemoBanner
import com.melnono.clickahome.ui.components.QuietButton
import com.melnono.clickahome.ui.components.RiskChip
import com.melnono.clickahome.ui.components.SurfaceCard
import com.melnono.clickahome.ui.theme.AppColors
import com.melnono.clickahome.ui.theme.NearBlack
import com.melnono.clickahome.ui.theme.Silver
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every section is built from pledges alone, so a caller that passes an updated list gets a fully
 * refreshed screen; when hideBack is true the back button is left out entirely.
 */
@Composable
fun ImpactScreen(
    pledges: List<Pledge>,
    onOpenApartment: (String) -> Unit,
    onLegal: () -> Unit,
    onBack: () -> Unit,
    hideBack: Boolean = false,
) {
    // An empty pledge list gives a total of 0, so the summary card still renders.
    val total = pledges.sumOf { it.amountCad }
    // The schedule is computed once from the full pledge list and only read further down, where an
    // empty result switches to a placeholder card.
    val schedule = SampleCatalog.illustratedSchedule(pledges)
    // Formats pledge timestamps as day, abbreviated month and four-digit year using Canadian
    // locale conventions.
    val df = SimpleDateFormat("d MMM yyyy", Locale.CANADA)

    // Pledged apartments list (deduplicated)
    val pledgedApartments = pledges.mapNotNull { p -> SampleCatalog.apartment(p.apartmentId) }
        .distinctBy { it.id }

    // The background is applied before scrolling and padding, so it fills the whole viewport while
    // the padding sits inside the scrolled content.
    Column(
        Modifier
            .fillMaxSize()
            .background(NearBlack)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
    ) {
        if (!hideBack) {
            QuietButton(stringResource(R.string.back), onBack)
        }
        DemoBanner()
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.impact_headline), style = MaterialTheme.typography.headlineLarge)
        Text(stringResource(R.string.bc_context), style = MaterialTheme.typography.bodyMedium)

        Spacer(Modifier.height(12.dp))
        SurfaceCard {
            Text("Simulated total", color = AppColors.brand.accentBright, style = MaterialTheme.typography.labelLarge)
            // The doubled dollar sign is one literal dollar followed by the interpolated total, so
            // a total of 150 shows as "$150 CAD".
            Text("$$total CAD", color = Silver, style = MaterialTheme.typography.displayLarge)
            // The plural "s" is dropped only for exactly one pledge: 1 gives "1 simulated pledge",
            // while 0 or 3 give "0 simulated pledges" and "3 simulated pledges".
            Text(
                "${pledges.size} simulated pledge${if (pledges.size == 1) "" else "s"} on this device",
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        Spacer(Modifier.height(12.dp))
        RiskChip()

        // ── My simulated pledges ──────────────────────────────────────────────
        Spacer(Modifier.height(20.dp))
        Text(stringResource(R.string.your_simulated_pledges), style = MaterialTheme.typography.headlineMedium)
        Spacer(Modifier.height(8.dp))
        if (pledges.isEmpty()) {
            Text(stringResource(R.string.no_pledges_yet), style = MaterialTheme.typography.bodyLarge)
        } else {
            // Pledges are listed in the order they were received, with no deduplication, so two
            // pledges on one apartment appear as two cards.
            pledges.forEach { p ->
                val apt = SampleCatalog.apartment(p.apartmentId)
                SurfaceCard(modifier = Modifier.padding(bottom = 10.dp)) {
                    Text("$${p.amountCad} CAD · simulated", style = MaterialTheme.typography.titleLarge)
                    // If the catalog has no apartment for this id, the raw apartment id is shown
                    // as the title instead.
                    Text(apt?.title ?: p.apartmentId, style = MaterialTheme.typography.bodyLarge)
                    Text(df.format(Date(p.createdAtMillis)), style = MaterialTheme.typography.bodyMedium)
                }
            }
        }

        // ── Pool progress for pledged apartments ──────────────────────────────
        if (pledgedApartments.isNotEmpty()) {
            Spacer(Modifier.height(12.dp))
            Text(stringResource(R.string.pool_progress), style = MaterialTheme.typography.headlineMedium)
            Spacer(Modifier.height(8.dp))
            // Each card receives the whole pledge list rather than only this apartment's pledges,
            // and tapping it passes that apartment's id to onOpenApartment.
            pledgedApartments.forEach { apt ->
                ApartmentCard(
                    apt = apt,
                    pledges = pledges,
                    onClick = { onOpenApartment(apt.id) },
                )
                Spacer(Modifier.height(10.dp))
            }
        }

        // ── Illustrative repayment schedule ──────────────────────────────────
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.repayment_schedule), style = MaterialTheme.typography.headlineMedium)
        Spacer(Modifier.height(6.dp))
        Text(stringResource(R.string.repayment_disclaimer), style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(10.dp))
        if (schedule.isEmpty()) {
            SurfaceCard {
                Text(
                    "Simulate a pledge on an apartment to see an illustrative indicative schedule here (not your loan balance).",
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        } else {
            // In each schedule row the period label and amount are pushed to opposite edges, with
            // the row's note beneath them.
            schedule.forEach { row ->
                SurfaceCard(modifier = Modifier.padding(bottom = 8.dp)) {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                        Text(row.periodLabel, style = MaterialTheme.typography.titleLarge)
                        Text("$${row.amountCad} CAD", style = MaterialTheme.typography.titleLarge, color = AppColors.brand.accentBright)
                    }
                    Text(row.note, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }

        Spacer(Modifier.height(12.dp))
        // The legal link always appears, whether or not there are any pledges.
        QuietButton(stringResource(R.string.see_legal), onLegal)
        Spacer(Modifier.height(24.dp))
    }
}
