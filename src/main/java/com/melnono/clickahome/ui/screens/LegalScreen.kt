/*
 * Shows a scrollable, read-only page of legal and risk notes for the app, and returns to the
 * caller through onBack. A fixed header comes first: a back button, the demo banner, a title, a
 * risk chip and a one-line statement. Then each title and text pair in a local list becomes its
 * own card. The screen keeps no state except the scroll position, and the caller decides what
 * happens on back.
 */
package com.melnono.clickahome.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnono.clickahome.R
import com.melnono.clickahome.ui.components.DemoBanner
import com.melnono.clickahome.ui.components.QuietButton
import com.melnono.clickahome.ui.components.RiskChip
import com.melnono.clickahome.ui.components.SurfaceCard
import com.melnono.clickahome.ui.theme.NearBlack

/**
 * Legal notes: scope, risk, privacy, and jurisdiction (British Columbia / Canada context).
 * Not legal advice.
 */
@Composable
fun LegalScreen(onBack: () -> Unit) {
    // The scroll state is remembered across recompositions, so the reader keeps their place while
    // the screen redraws. The page is scrolled because eight long cards plus the header run past
    // one screen.
    val scroll = rememberScrollState()
    // The section texts are built in code as English literals, while the header strings come from
    // resources, so only the header follows the device language. List order is display order, and
    // each pair is one title and one body for a card.
    val body = listOf(
        "Demo and pilot status" to
            "This application is a design and product pilot. It is labelled as a demo throughout. It does not accept, transmit, or escrow real funds. The payment step is a simulated pledge recorded only on this device through a PaymentProvider interface that has no live processor behind it.",
        "Not a securities offering" to
            "Nothing in this app is an offer to sell, or a solicitation to buy, securities or investment contracts in Canada or elsewhere. Pooling money to fund housing can engage Canadian securities law, British Columbia Securities Commission oversight, and possibly mortgage, lending, or charitable rules. A live launch would require advice from a qualified B.C. securities lawyer and, where needed, registration or a lawful prospectus exemption (for example, under National Instrument 45-106 or a crowdfunding exemption, if one actually applies — that is a legal question, not a claim made here).",
        "Capital at risk; no guaranteed repayments" to
            "Repayments are not guaranteed. Capital is at risk. The app never promises a return, a yield, a timeline, or that a resident will stabilize. Any repayment schedule or “flow back to contributor” figure is fictional example data for the tracker screen.",
        "No fabricated testimonials" to
            "Listings, rents, neighbourhoods, progress bars, and street stories are sample or illustrated content. They are labelled as example data. They do not represent real residents, real landlords, or real results.",
        "Payments, AML, and consumer protection" to
            "A future live product would need a regulated payment processor, clear payer identity (KYC), anti-money-laundering and proceeds-of-crime controls, complaint handling, and plain-language agreements. None of that is in place in this build, because no real money moves.",
        "Privacy" to
            "This demo is designed to keep personal information on the device. It does not require an account and does not include analytics or advertising SDKs in this source. Any later hosted service for residents of British Columbia would need to comply with PIPEDA and B.C.’s Personal Information Protection Act, with a published privacy policy and a meaningful consent model.",
        "Google Play financial services" to
            "If this app is submitted to Google Play, the developer must complete Play’s Financial Services declaration honestly: this version does not provide banking, brokerage, lending, or payment services. Store text must not claim guaranteed housing outcomes or investment returns. A live payments version would need a new policy review before publication.",
        "Contact and jurisdiction" to
            "Published by Example Publisher (publisher.example). Intended context: British Columbia, Canada, with a hope to expand as local law allows. This screen is information about a demo, not legal advice.",
    )
    // Modifier order matters here. The background comes before verticalScroll, so the dark colour
    // fills the whole viewport and not just the content. Padding comes after verticalScroll, so
    // the 20dp inset scrolls along with the content.
    Column(
        Modifier
            .fillMaxSize()
            .background(NearBlack)
            .verticalScroll(scroll)
            .padding(20.dp),
    ) {
        // The button only calls onBack. Navigation or closing is left to the caller.
        QuietButton(stringResource(R.string.back), onBack)
        DemoBanner()
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.legal_title), style = MaterialTheme.typography.headlineLarge)
        Spacer(Modifier.height(8.dp))
        // The risk chip and the statement below it appear before any card, so they are seen
        // without scrolling.
        RiskChip()
        Spacer(Modifier.height(16.dp))
        Text(
            stringResource(R.string.not_a_securities_offer),
            style = MaterialTheme.typography.bodyLarge,
        )
        Spacer(Modifier.height(12.dp))
        // Each Pair is split into title and text. The 10dp bottom padding on every card sets the
        // gap between cards, with no separate spacers.
        body.forEach { (title, text) ->
            SurfaceCard(modifier = Modifier.padding(bottom = 10.dp)) {
                Text(title, style = MaterialTheme.typography.titleLarge)
                Spacer(Modifier.height(6.dp))
                Text(text, style = MaterialTheme.typography.bodyLarge)
            }
        }
        // The space below the last card's text adds up to 54dp: its own 10dp bottom padding, this
        // 24dp spacer and the column's 20dp padding.
        Spacer(Modifier.height(24.dp))
    }
}
