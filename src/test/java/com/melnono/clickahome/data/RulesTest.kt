/*
 * Unit checks on the data rules the screens rely on. The rules checked are the pool total and
 * progress, the illustrated schedule and the order in which pledge creation validates its input.
 */
package com.melnono.clickahome.data

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules that the jobs rest on. */
class RulesTest {
    /**
     * Only the target and the base vary. The id is always "p", so a pledge counts only if its
     * apartmentId is "p".
     */
    private fun pool(target: Int, base: Int) =
        ApartmentPool("p", "t", "n", "c", 1000, target, base, PoolStatus.OPEN, "b")

    @Test
    fun raisedAndProgressCountOwnPledgesOnlyCappedAtTheTarget() {
        val mine = Pledge("1", "p", 25, 0)
        val other = Pledge("2", "q", 500, 0)
        // The base of 100 plus the own 25 gives 125. The 500 pledge for "q" is ignored, and 125 /
        // 1000 is 0.125.
        assertEquals(125, pool(1000, 100).raisedWith(listOf(mine, other)))
        assertEquals(0.125f, pool(1000, 100).progress(listOf(mine, other)))
        // 990 + 25 = 1015, which is capped at the target of 1000, so progress is 1.
        assertEquals(1000, pool(1000, 990).raisedWith(listOf(mine)))
        assertEquals(1f, pool(1000, 990).progress(listOf(mine)))
        // A target of zero or a negative target gives progress 0 and never divides by zero.
        assertEquals(0f, pool(0, 0).progress(listOf(mine)))
        assertEquals(0f, pool(-5, 10).progress(listOf(mine)))
    }

    @Test
    fun scheduleKeepsStabilizingPledgesOnlyTwoRowsEachInOrder() {
        // Only the nanaimo-old-city pledges yield rows. The open, funded and unknown pool pledges
        // yield none. A 25 pledge gives two rows of 5, and a 10 pledge gives two rows of 2.
        val pledges = listOf(
            Pledge("a", "nanaimo-old-city", 25, 2),
            Pledge("open", "vic-fernwood", 10, 3),
            Pledge("funded", "van-mount-pleasant", 10, 4),
            Pledge("unknown", "nowhere", 10, 5),
            Pledge("b", "nanaimo-old-city", 10, 1),
        )
        val rows = SampleCatalog.illustratedSchedule(pledges)
        assertEquals(listOf("a-q1", "a-q2", "b-q1", "b-q2"), rows.map { it.id })
        assertEquals(listOf(5, 5, 2, 2), rows.map { it.amountCad })
        assertEquals(listOf("a", "a", "b", "b"), rows.map { it.pledgeId })
        assertEquals(listOf("Example period 1", "Example period 2"), rows.take(2).map { it.periodLabel })
    }

    @Test
    fun createPledgeChecksTheAmountFirstThenTheIdAndStoresNothingOnRejection() = runBlocking {
        val stored = mutableListOf<Pledge>()
        val provider = SimulatedPaymentProvider(object : PledgeRepository {
            override fun all() = stored
            override fun add(pledge: Pledge) { stored.add(pledge) }
        })
        // Both an invalid amount and a blank id are passed. The amount message wins, which shows
        // that the amount is checked first.
        val badAmount = provider.createPledge(3, " ") as PledgeResult.Rejected
        assertTrue(badAmount.reason.startsWith("Only \$1, \$5, \$10, or \$25"))
        val blankId = provider.createPledge(5, " ") as PledgeResult.Rejected
        assertEquals("Choose a pooled apartment first.", blankId.reason)
        // Neither rejection stores anything in the repository.
        assertTrue(stored.isEmpty())
    }
}
