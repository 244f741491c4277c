/*
 * Drives navigation for the whole app with one remembered AppScreen value: it decides which screen
 * is drawn, and each screen's callbacks move the app by writing a new value. The pledge store
 * supplies the start screen (onboarding or home) and a pledge list, which is read into state once
 * and handed to the home, contribute and impact screens. Brand.nav picks what surrounds the
 * content: a header, top tabs, chip tabs, a sticky call-to-action button or a bottom bar. A second
 * remembered value records which screen opened Legal, and Legal's back action reads it.
 */
package com.melnono.clickahome.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnono.clickahome.Brand
import com.melnono.clickahome.PilotApplication
import com.melnono.clickahome.R
import com.melnono.clickahome.ui.components.NavItem
import com.melnono.clickahome.ui.components.PrimaryButton
import com.melnono.clickahome.ui.screens.AboutFaqScreen
import com.melnono.clickahome.ui.screens.ContributeScreen
import com.melnono.clickahome.ui.screens.ExplainerScreen
import com.melnono.clickahome.ui.screens.HomeFeedScreen
import com.melnono.clickahome.ui.screens.ImpactScreen
import com.melnono.clickahome.ui.screens.LegalScreen
import com.melnono.clickahome.ui.screens.OnboardingScreen
import com.melnono.clickahome.ui.screens.VideoStoryScreen
import com.melnono.clickahome.ui.theme.NearBlack
import com.melnono.clickahome.ui.theme.Silver
import com.melnono.clickahome.ui.theme.Surface1

/** App root: owns the current screen; onboarding first, then tabs. */
@Composable
fun PilotApp() {
    // Every read and write below goes to this one store, taken from the application singleton.
    val store = PilotApplication.instance.pledgeStore

    // remember keeps this choice for the life of the composition, so the onboarding flag is
    // checked only on first composition. After that the screen leaves Onboarding only through the
    // onboarding callback.
    val screenState = remember { mutableStateOf<AppScreen>(if (store.onboardingComplete()) AppScreen.Home else AppScreen.Onboarding) }
    // This is a snapshot of the store. It is reloaded only in Contribute's onPledged, so other
    // store writes won't show until a pledge is submitted.
    val pledgesState = remember { mutableStateOf(store.all()) }
    // Legal tab/link returns through this so it restores whichever screen opened it.
    val legalReturn = remember { mutableStateOf<AppScreen>(AppScreen.About) }
    // Copying the state into a local val subscribes this composable to screen changes. It also
    // lets the when below smart-cast the value, so screen.id and screen.apartmentId can be read.
    val screen = screenState.value

    Column(
        Modifier
            .fillMaxSize()
            .background(NearBlack)
            .statusBarsPadding(),
    ) {
        // No header or tabs are drawn during onboarding. Every other screen gets whatever
        // Brand.nav selects.
        if (screen !is AppScreen.Onboarding) {
            // The layout variant Brand.nav is "stickyCta", so only the header branch renders.
            // TopTabs and ChipTabs run only if Brand.nav changes.
            when (Brand.nav) {
                "topTabs" -> TopTabs(screen) { screenState.value = it }
                "chips" -> ChipTabs(screen) { screenState.value = it }
                "stickyCta" -> {
                    // Header: app name plus Impact/About shortcuts.
                    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.Top) {
                        Text(stringResource(R.string.app_name), color = Silver, modifier = Modifier.padding(top = 10.dp))
                        Spacer(Modifier.weight(1f))
                        TextButton(onClick = { screenState.value = AppScreen.Impact }) { Text(stringResource(R.string.nav_2)) }
                        TextButton(onClick = { screenState.value = AppScreen.About }) { Text(stringResource(R.string.nav_3)) }
                    }
                }
            }
        }

        // Weight 1 gives the screen content all the height left after the header and any bottom
        // bar are measured, so those bars stay at the edges.
        Column(Modifier.weight(1f)) {
            when (screen) {
                AppScreen.Onboarding -> OnboardingScreen {
                    // Both flags are written before the app leaves onboarding, so on the next
                    // launch onboardingComplete reads true and the app starts at Home.
                    store.setOnboardingComplete(true); store.setRiskAcknowledged(true)
                    screenState.value = AppScreen.Home
                }
                // Home and the screens below receive pledgesState.value, which is the list last
                // loaded from the store, not a fresh read.
                AppScreen.Home -> HomeFeedScreen(
                    pledges = pledgesState.value,
                    onOpenVideo = { screenState.value = AppScreen.Story(it) },
                    onOpenExplainer = { screenState.value = AppScreen.Explainer },
                    onContribute = { screenState.value = AppScreen.Contribute(it) },
                    onOpenLegal = { legalReturn.value = AppScreen.Home; screenState.value = AppScreen.Legal },
                )
                is AppScreen.Story -> VideoStoryScreen(
                    storyId = screen.id,
                    onBack = { screenState.value = AppScreen.Home },
                    onContribute = { screenState.value = AppScreen.Contribute("vic-fernwood") },
                )
                // Story, Explainer and the Home sticky button all open Contribute with the same
                // fixed id "vic-fernwood". Only the Home and Impact callbacks pass an id chosen on
                // screen.
                AppScreen.Explainer -> ExplainerScreen(
                    onBack = { screenState.value = AppScreen.Home },
                    onContribute = { screenState.value = AppScreen.Contribute("vic-fernwood") },
                    onOpenLegal = { legalReturn.value = AppScreen.Explainer; screenState.value = AppScreen.Legal },
                )
                is AppScreen.Contribute -> ContributeScreen(
                    apartmentId = screen.apartmentId,
                    pledges = pledgesState.value,
                    onBack = { screenState.value = AppScreen.Home },
                    onLegal = { legalReturn.value = screen; screenState.value = AppScreen.Legal },
                    onPledged = { pledgesState.value = store.all(); screenState.value = AppScreen.Impact },
                )
                // A submitted pledge also lands here, right after pledgesState is reloaded, so
                // Impact shows the new pledge. Its back button is hidden in this layout.
                AppScreen.Impact -> ImpactScreen(
                    pledges = pledgesState.value,
                    onOpenApartment = { screenState.value = AppScreen.Contribute(it) },
                    onLegal = { legalReturn.value = AppScreen.Impact; screenState.value = AppScreen.Legal },
                    onBack = { screenState.value = AppScreen.Home },
                    hideBack = true,
                )
                // Only header or tab shortcuts lead here. Its Legal link sets About as the return
                // target.
                AppScreen.About -> AboutFaqScreen(
                    onLegal = { legalReturn.value = AppScreen.About; screenState.value = AppScreen.Legal },
                    onExplainer = { screenState.value = AppScreen.Explainer },
                    fullScreen = false,
                )
                // Back goes to whatever legalReturn holds. For Contribute the stored value is that
                // screen instance itself, so going back keeps the same apartmentId.
                AppScreen.Legal -> LegalScreen(onBack = { screenState.value = legalReturn.value })
            }
        }

        // Only Home, Impact and About count as main. Story, Explainer, Contribute, Legal and
        // Onboarding never show the bottom button or the bottom bar.
        val isMain = screen is AppScreen.Home || screen is AppScreen.Impact || screen is AppScreen.About

        // The sticky call-to-action appears only on Home with the stickyCta variant. The Home
        // check already implies isMain.
        if (isMain && Brand.nav == "stickyCta" && screen is AppScreen.Home) {
            // navigationBarsPadding keeps the button above the system navigation bar, because the
            // root Column pads only for the status bar.
            Column(Modifier.background(Surface1).navigationBarsPadding().padding(16.dp)) {
                PrimaryButton(stringResource(R.string.cta_primary), { screenState.value = AppScreen.Contribute("vic-fernwood") })
            }
        }

        // Bottom nav only shows for the "bottom3" / "renamedBottom" / "fourTabs" layout variants.
        if (isMain && Brand.nav in setOf("bottom3", "renamedBottom", "fourTabs")) {
            // Brand.nav is not in the set above, so with the current variant this bar does not
            // render.
            HorizontalDivider(color = Color(0xFF2A2D33))
            // Each NavItem gets a label, a selected flag computed from the current screen, and a
            // click that sets the screen.
            Row(
                Modifier.fillMaxWidth().background(Surface1).navigationBarsPadding().padding(horizontal = 8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // fourTabs adds a fourth item, nav_4, which opens About. The else branch serves
                // bottom3 and renamedBottom with three items: Home, Impact and About.
                when (Brand.nav) {
                    "fourTabs" -> {
                        NavItem(stringResource(R.string.nav_1), screen is AppScreen.Home) { screenState.value = AppScreen.Home }
                        NavItem(stringResource(R.string.nav_2), false) { screenState.value = AppScreen.Home }
                        NavItem(stringResource(R.string.nav_3), screen is AppScreen.Impact) { screenState.value = AppScreen.Impact }
                        NavItem(stringResource(R.string.nav_4), screen is AppScreen.About) { screenState.value = AppScreen.About }
                    }
                    else -> {
                        NavItem(stringResource(R.string.nav_1), screen is AppScreen.Home) { screenState.value = AppScreen.Home }
                        NavItem(stringResource(R.string.nav_2), screen is AppScreen.Impact) { screenState.value = AppScreen.Impact }
                        NavItem(stringResource(R.string.nav_3), screen is AppScreen.About) { screenState.value = AppScreen.About }
                    }
                }
            }
        }
    }
}

/**
 * Shows three fixed tabs for Home, Impact and About, highlighting the one that owns the current
 * screen. A tap reports the chosen destination through onSelect and does not write any state here.
 */
@Composable
private fun TopTabs(screen: AppScreen, onSelect: (AppScreen) -> Unit) {
    // Detail screens count under the first tab, so Story, Explainer and Contribute highlight index
    // 0. Anything else, including About and Legal, falls to index 2.
    val selected = when {
        screen is AppScreen.Home || screen is AppScreen.Story || screen is AppScreen.Explainer || screen is AppScreen.Contribute -> 0
        screen is AppScreen.Impact -> 1
        else -> 2
    }
    // stringResource is composable, so the labels are resolved here during composition rather than
    // inside onClick.
    val labels = listOf(stringResource(R.string.nav_1), stringResource(R.string.nav_2), stringResource(R.string.nav_3))
    TabRow(selectedTabIndex = selected, containerColor = Surface1, contentColor = Silver) {
        labels.forEachIndexed { i, label ->
            Tab(selected = selected == i, onClick = { onSelect(when (i) { 0 -> AppScreen.Home; 1 -> AppScreen.Impact; else -> AppScreen.About }) }, text = { Text(label) })
        }
    }
}

/**
 * Like TopTabs, but with four tabs in a scrollable row, and the fourth tab opens Legal. That tab
 * only sets the screen, so legalReturn keeps its last value (About at first), and Legal's back
 * action goes there.
 */
@Composable
private fun ChipTabs(screen: AppScreen, onSelect: (AppScreen) -> Unit) {
    val selected = when {
        // Unlike TopTabs, Explainer is grouped with About instead of Home.
        screen is AppScreen.Home || screen is AppScreen.Story || screen is AppScreen.Contribute -> 0
        screen is AppScreen.Impact -> 1
        screen is AppScreen.About || screen is AppScreen.Explainer -> 2
        // Legal gets its own chip. The else branch covers Onboarding, which never reaches this
        // function because the caller skips the tabs during onboarding.
        screen is AppScreen.Legal -> 3
        else -> 0
    }
    val labels = listOf(stringResource(R.string.nav_1), stringResource(R.string.nav_2), stringResource(R.string.nav_3), stringResource(R.string.nav_4))
    // edgePadding insets the first and last chips by 16dp from the row edges while the row
    // scrolls.
    ScrollableTabRow(selectedTabIndex = selected, containerColor = Surface1, contentColor = Silver, edgePadding = 16.dp) {
        labels.forEachIndexed { i, label ->
            Tab(selected = selected == i, onClick = { onSelect(when (i) { 0 -> AppScreen.Home; 1 -> AppScreen.Impact; 2 -> AppScreen.About; else -> AppScreen.Legal }) }, text = { Text(label) })
        }
    }
}
