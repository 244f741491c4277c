/*
 * End-to-end checks on the app's user journeys, run under Robolectric. Every test starts the real
 * launcher activity and drives the Compose UI by its visible text. Some tests set up state on the
 * application's PledgeStore before launch, and many check that store after taps, so the tests
 * depend on the store keeping the onboarding flags and pledges between launches. Strings come from
 * resources where they exist. Sample catalog titles and amounts are matched literally, so changing
 * the catalog data means changing these tests.
 */
package com.melnono.clickahome

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnono.clickahome.data.Pledge
import com.melnono.clickahome.data.PledgeStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** One test a job of the app, started as a user starts it: the manifest's launcher activity. */
@RunWith(RobolectricTestRunner::class)
class JobsTest {
    /**
     * An empty rule is used because ActivityScenario, not the rule, starts the activity. The rule
     * is only there to find and click nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter rather than a stored field, so each read reaches the application's current store.
     */
    private val store get() = PilotApplication.instance.pledgeStore

    /**
     * With onboarded false, nothing is written, so whatever flag the store already holds decides
     * the first screen.
     */
    private fun launch(onboarded: Boolean = true): ActivityScenario<Activity> {
        if (onboarded) store.setOnboardingComplete(true)
        // The !! makes the test fail at once if the manifest declares no launcher activity.
        return ActivityScenario.launch<Activity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
            .also { compose.waitForIdle() }
    }

    private fun s(id: Int) = context.getString(id)

    /** Taps a text in a screen's scrolling column; the header's shortcuts don't scroll. */
    private fun tap(text: String, scroll: Boolean = true) {
        val node = compose.onNodeWithText(text)
        // performScrollTo fails on a node with no scrollable parent, so header and sticky-bar
        // targets pass scroll = false.
        if (scroll) node.performScrollTo()
        node.performClick()
        compose.waitForIdle()
    }

    private fun shows(text: String) = compose.onNodeWithText(text).assertExists()

    private fun absent(text: String) = compose.onNodeWithText(text).assertDoesNotExist()

    @Test
    fun j1_firstLaunchOpensOnboardingLaterLaunchesOpenHome() {
        val first = launch(onboarded = false)
        shows(s(R.string.onboard_1_title))
        absent(s(R.string.home_hello))
        first.close()

        launch()
        shows(s(R.string.home_hello))
        absent(s(R.string.onboard_1_title))
    }

    @Test
    fun j2_onboardingNeedsTheAcknowledgementThenStoresBothFlags() {
        val first = launch(onboarded = false)
        // The onboarding steps are tapped without scrolling.
        tap(s(R.string.next), scroll = false)
        shows(s(R.string.onboard_2_title))
        tap(s(R.string.skip_for_now), scroll = false)
        shows(s(R.string.risk_short))
        // Get started is tapped before the acknowledgement on purpose. The must_ack message must
        // appear, the third page must stay up, and no flag may be stored.
        tap(s(R.string.get_started), scroll = false)
        shows(s(R.string.must_ack))
        shows(s(R.string.onboard_3_title))
        assertFalse(store.onboardingComplete())

        tap(s(R.string.onboarding_ack), scroll = false)
        tap(s(R.string.get_started), scroll = false)
        shows(s(R.string.home_hello))
        assertTrue(store.onboardingComplete())
        assertTrue(store.riskAcknowledged())

        first.close()
        // Even with onboarded false, home opens, because the flag stored through the UI survived
        // the relaunch.
        launch(onboarded = false)
        shows(s(R.string.home_hello))
    }

    @Test
    fun j3_homeListsStoriesAndPoolsAndAPoolOpensItsContribute() {
        launch()
        shows(s(R.string.app_name))
        shows("The pause on the sidewalk")
        shows("Many small gifts, one door")
        // performScrollTo fails if the title is missing, so scrolling to each of the four pools
        // also checks that it exists.
        listOf("A quiet studio near a bus line", "One-bedroom above a side street", "A bright bachelor suite", "Ground-floor suite near SkyTrain")
            .forEach { compose.onNodeWithText(it).performScrollTo() }
        shows("Old City (example) · Nanaimo, B.C.")
        shows(s(R.string.stabilizing))
        shows("\$980 / \$1650 CAD")

        tap("A bright bachelor suite")
        shows(s(R.string.cta_contribute))
        shows("\$1450 / \$1450 CAD raised")

        tap(s(R.string.back))
        // The primary button here is in the sticky bar, so it does not scroll. It opens the
        // Fernwood pool.
        tap(s(R.string.cta_primary), scroll = false)
        shows("Fernwood (example) · Victoria, B.C.")
    }

    @Test
    fun j4_aStoryOpensWithItsClipAndBackReturnsHome() {
        val scenario = launch()
        // Index 1 picks the second story's Watch button, the one for "Many small gifts, one door".
        compose.onAllNodesWithText(s(R.string.watch_story))[1].performScrollTo().performClick()
        compose.waitForIdle()
        shows("Many small gifts, one door")
        shows(s(R.string.illustrated_example))
        absent(s(R.string.home_hello))
        var clips = 0
        // The view hierarchy is searched for the clip because a VideoView is a classic View, not a
        // Compose node.
        scenario.onActivity { clips = count(it.window.decorView) { v -> v is VideoView } }
        assertEquals(1, clips)

        tap(s(R.string.back))
        shows(s(R.string.home_hello))
    }

    /**
     * Counts the given view and every descendant that matches, going depth first through each
     * ViewGroup's children.
     */
    private fun count(view: View, match: (View) -> Boolean): Int =
        (if (match(view)) 1 else 0) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { count(g.getChildAt(it), match) } } ?: 0)

    @Test
    fun j5_explainerLeadsToLegalAndBack() {
        launch()
        tap(s(R.string.learn_how))
        shows(s(R.string.explainer_title))
        tap(s(R.string.see_legal))
        shows(s(R.string.legal_title))
        tap(s(R.string.back))
        shows(s(R.string.explainer_title))
        tap(s(R.string.cta_primary))
        shows(s(R.string.cta_contribute))
    }

    @Test
    fun j6_confirmNeedsTheAcknowledgementThenStoresThePledge() {
        launch()
        tap("A bright bachelor suite")
        tap("\$10")
        compose.onNodeWithText("\$10").assertIsSelected()
        val confirm = "${s(R.string.cta_confirm)} · \$10 CAD"
        // The label carries the chosen amount, so "$10" must be selected first for this text to
        // exist.
        tap(confirm)
        shows(s(R.string.must_ack))
        // The first confirm, without the acknowledgement, must store nothing.
        assertTrue(store.all().isEmpty())

        tap(s(R.string.capital_at_risk_ack))
        tap(confirm)
        shows(s(R.string.impact_headline))
        shows("\$10 CAD · simulated")
        val pledge = store.all().single()
        assertEquals(10, pledge.amountCad)
        assertEquals("nanaimo-old-city", pledge.apartmentId)
    }

    @Test
    fun j7_impactListsPledgesNewestFirstWithIllustratedRows() {
        // The timestamps are 2000 for "new" and 1000 for "old". The list must put the 25 pledge
        // above the 5 one.
        store.add(Pledge("new", "nanaimo-old-city", 25, 2_000))
        store.add(Pledge("old", "vic-fernwood", 5, 1_000))
        launch()
        tap(s(R.string.nav_2), scroll = false)
        // $30 is the sum 25 + 5.
        shows("\$30 CAD")
        shows("2 simulated pledges on this device")
        val newer = compose.onNodeWithText("\$25 CAD · simulated").fetchSemanticsNode().positionInRoot.y
        val older = compose.onNodeWithText("\$5 CAD · simulated").fetchSemanticsNode().positionInRoot.y
        assertTrue(newer < older)
        shows("Example period 1")
        shows("Example period 2")
        // Two "$5 CAD" rows are expected, the two schedule rows for the 25 pledge to the
        // stabilizing pool. The Fernwood pledge adds none. The exact text match does not count "$5
        // CAD · simulated".
        compose.onAllNodesWithText("\$5 CAD").assertCountEquals(2)

        tap("Fernwood (example) · Victoria, B.C.")
        shows(s(R.string.cta_contribute))
        // The $5 Fernwood pledge is added to that pool's base, which gives $985.
        shows("\$985 / \$1650 CAD raised")
    }

    @Test
    fun j8_aboutLeadsToExplainerAndLegal() {
        launch()
        tap(s(R.string.nav_3), scroll = false)
        shows(s(R.string.about_intro))
        shows("Origin")
        tap(s(R.string.learn_how))
        shows(s(R.string.explainer_title))
        tap(s(R.string.nav_3), scroll = false)
        tap(s(R.string.see_legal))
        shows(s(R.string.legal_title))
    }

    @Test
    fun j9_legalBackReturnsToItsOpener() {
        launch()
        tap(s(R.string.see_legal))
        tap(s(R.string.back))
        shows(s(R.string.home_hello))

        tap(s(R.string.nav_3), scroll = false)
        tap(s(R.string.see_legal))
        tap(s(R.string.back))
        shows(s(R.string.about_intro))

        tap(s(R.string.learn_how))
        tap(s(R.string.back))
        tap("A bright bachelor suite")
        tap(s(R.string.see_legal))
        tap(s(R.string.back))
        shows("\$1450 / \$1450 CAD raised")
    }

    @Test
    fun j10_pledgesAndFlagsSurviveANewStore() {
        // Data is written through one store and read through a second, so the check covers
        // persistence, not just memory.
        PledgeStore(context).apply {
            add(Pledge("a", "vic-fernwood", 1, 1_000))
            add(Pledge("c", "vic-fernwood", 25, 3_000))
            add(Pledge("b", "surrey-whalley", 5, 2_000))
            setOnboardingComplete(true)
            setRiskAcknowledged(true)
        }
        val reopened = PledgeStore(context)
        // The order is c, b, a, by descending timestamp (3000, 2000, 1000), not by insertion
        // order.
        assertEquals(listOf("c", "b", "a"), reopened.all().map { it.id })
        assertEquals(Pledge("b", "surrey-whalley", 5, 2_000), reopened.all()[1])
        assertTrue(reopened.onboardingComplete())
        assertTrue(reopened.riskAcknowledged())
    }
}
