/*
 * Renders the About and FAQ page as one scrolling column: a banner and brand header, three fixed
 * text cards, two buttons that hand control back to the caller, then one card per Faq entry. The
 * app name is read once from resources and reused in the header, the image description and the
 * first FAQ answer. The only state is the remembered scroll position. Any navigation is left to
 * the caller through onLegal and onExplainer.
 */
package com.melnono.clickahome.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melnono.clickahome.R
import com.melnono.clickahome.ui.components.DemoBanner
import com.melnono.clickahome.ui.components.QuietButton
import com.melnono.clickahome.ui.components.SurfaceCard
import com.melnono.clickahome.ui.theme.AppColors
import com.melnono.clickahome.ui.theme.NearBlack

/** One FAQ entry: a question and its answer. */
data class Faq(val q: String, val a: String)

/**
 * Neither callback is invoked here. Each is passed straight to a QuietButton call, so what happens
 * on a tap depends on that component and on the caller.
 */
@Composable
fun AboutFaqScreen(onLegal: () -> Unit, onExplainer: () -> Unit, fullScreen: Boolean = true) {
    /**
     * Read through stringResource, so the value follows the current resource configuration. The
     * header text, the image description and the first answer all share it.
     */
    val app = stringResource(R.string.app_name)
    /**
     * The list is built in the composable body, so it is rebuilt on each recomposition and the
     * first answer always embeds the current app name. The amounts in later answers stay literal
     * text because a dollar sign followed by a digit does not start a Kotlin template. Their
     * figures agree: 60 × 25 = 1,500, and 1,500 over 30 days is 50 a day, so 25 is half a day.
     */
    val faqs = listOf(
        Faq(
            "What is this app?",
            "$app is a British Columbia design pilot for a click-to-give micro-loan housing idea: many small contributions could one day pool toward renting an apartment for someone who needs a stable door. It is published by Maple Lane Studio (maplelane.example). This version is a demo. It does not collect real money.",
        ),
        Faq(
            "Is this a live investment or loan?",
            "No. This is not an offering of securities, a prospectus, or a live lending product. A future program would need advice from a B.C. securities lawyer, a lawful exemption or registration, a payment processor, and KYC/AML controls before any real funds could be accepted.",
        ),
        Faq(
            "Will I get my money back?",
            "No money is taken in this build. In any future live program, repayments would not be guaranteed and capital would be at risk. The repayment tracker shows illustrated example data only.",
        ),
        Faq(
            "Who are the people in the videos and listings?",
            "No one real. Street stories are original illustrated motion pieces. Apartment names, rents, and progress bars are labelled example data.",
        ),
        Faq(
            "What data do you collect?",
            "This demo stores onboarding and simulated pledges only on the device. It does not create an account, does not use advertising identifiers, and does not send financial information to a server. See the privacy policy packaged with the store listing.",
        ),
        Faq(
            "What does the $1,500 example mean?",
            "It is an illustrative example only. A modest apartment might cost about $1,500 CAD a month. A $25 contribution is roughly half a day of that rent, and about sixty supporters giving $25 would cover a month. These figures are not a real listing or a promise.",
        ),
        Faq(
            "Where is this meant to operate?",
            "The project hopes to start in Canada and then expand to North America, England and Europe, and worldwide. Availability depends on local legal approval. This demo is framed for British Columbia, Canada, and a live program would have to comply with local law, including securities, privacy, and anti-money-laundering rules, before any launch.",
        ),
    )

    /**
     * Modifier order matters here. fillMaxSize comes before verticalScroll, which gives the scroll
     * a bounded viewport. background comes before the scroll, so the dark fill covers the whole
     * viewport rather than only the content. padding comes after the scroll, so the 20 dp inset
     * belongs to the scrolled content and moves with it.
     */
    Column(
        Modifier
            .fillMaxSize()
            .background(NearBlack)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Placed first, so it sits above the brand header. Being inside the scrolling column, it
        // scrolls away with the rest.
        DemoBanner()
        Spacer(Modifier.height(12.dp))
        // The app name doubles as the content description, so accessibility services announce the
        // mark by name rather than skipping it.
        Image(
            painter = painterResource(R.drawable.ic_brand_mark),
            contentDescription = app,
            modifier = Modifier.size(64.dp),
        )
        Text(app, style = MaterialTheme.typography.headlineLarge)
        Text(
            stringResource(R.string.brand_tagline),
            style = MaterialTheme.typography.bodyMedium,
            color = AppColors.brand.accentBright,
        )
        Text(
            stringResource(R.string.bc_context),
            style = MaterialTheme.typography.labelSmall,
        )
        Spacer(Modifier.height(10.dp))
        Text(stringResource(R.string.about_intro), style = MaterialTheme.typography.bodyLarge)
        Spacer(Modifier.height(12.dp))

        // Each card gets a 10 dp bottom padding through the modifier it is given. The FAQ cards
        // below use the same value, so all stacked cards share one gap.
        SurfaceCard(Modifier.padding(bottom = 10.dp)) {
            Text("Origin", style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(6.dp))
            Text(
                "Homelessness touched Milo's family in the Okanagan. The loved art teacher sold crafts at the farmers' market, stopped making art because his first priority was the people he loved, then still needed a landlord. His dad said 2022 was his generation's turn and made the A Home for Those We Love promise. Maple Lane Studio is building this to come true. Illustrated dialogue inspired by real events. App stories and rents here are examples.",
                style = MaterialTheme.typography.bodyLarge,
            )
        }

        SurfaceCard(Modifier.padding(bottom = 10.dp)) {
            Text("Not Section 15 (this phase)", style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(6.dp))
            Text(
                "Section 15, the micro-loan concept originated by Jordan Avery, is not offered here. These footprints are a fictional demo only. This build does not open conditional Section 15 funding and does not act as a Section 15 register. Preserve the concept for a future version. A founder shown with his tools is Milo and is fictional. Original illustrated motion pieces.",
                style = MaterialTheme.typography.bodyLarge,
            )
        }

        SurfaceCard(Modifier.padding(bottom = 10.dp)) {
            Text("Brand and credit", style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(6.dp))
            Text(
                "App name and concept by Jordan Avery. Published by Maple Lane Studio (maplelane.example). 2D app interface. This demo has no 3D models.",
                style = MaterialTheme.typography.bodyLarge,
            )
            Spacer(Modifier.height(6.dp))
            Text(
                "Stories are original illustrated motion pieces. Characters are labelled fictional, not real people. All data is a fictional demo.",
                style = MaterialTheme.typography.labelSmall,
            )
        }

        // Adds 8 dp on top of the last card's 10 dp bottom padding, setting the buttons slightly
        // further apart from the cards.
        Spacer(Modifier.height(8.dp))
        // The explainer button comes before the legal button. Each label comes from resources, and
        // each click target is the matching caller callback.
        QuietButton(stringResource(R.string.learn_how), onExplainer)
        QuietButton(stringResource(R.string.see_legal), onLegal)

        Spacer(Modifier.height(16.dp))
        Text(stringResource(R.string.faq_title), style = MaterialTheme.typography.headlineMedium)
        Spacer(Modifier.height(8.dp))
        // Entries render in list order, one card each, with no keys. An empty list would leave
        // only the FAQ title.
        faqs.forEach { f ->
            SurfaceCard(Modifier.padding(bottom = 10.dp)) {
                Text(f.q, style = MaterialTheme.typography.titleLarge)
                Spacer(Modifier.height(6.dp))
                Text(f.a, style = MaterialTheme.typography.bodyLarge)
            }
        }
        // Trailing space, so the last FAQ card is not flush against the bottom edge when scrolled
        // fully down.
        Spacer(Modifier.height(24.dp))
    }
}
