/*
 * Holds fixed sample apartment pools and story clips, looks pools up by id and derives
 * illustrative repayments from pledges. illustratedSchedule keeps only pledges whose pool is
 * stabilizing, then emits two entries per kept pledge. It reads nothing from storage, so callers
 * pass in the pledges, for example from a repository's all.
 */
package com.melnono.clickahome.data

object SampleCatalog {
    /**
     * Each pool's target equals its monthly rent, and the funded and stabilizing examples start
     * with baseRaisedCad already at target.
     */
    val apartments = listOf(
        ApartmentPool(
            id = "vic-fernwood",
            title = "A quiet studio near a bus line",
            neighbourhood = "Fernwood (example)",
            city = "Victoria, B.C.",
            monthlyRentCad = 1650,
            targetCad = 1650,
            baseRaisedCad = 980,
            status = PoolStatus.OPEN,
            blurb = "Example pool toward one month of rent for a small studio, close to shops and a frequent bus. Sample content only.",
        ),
        ApartmentPool(
            id = "van-mount-pleasant",
            title = "One-bedroom above a side street",
            neighbourhood = "Mount Pleasant (example)",
            city = "Vancouver, B.C.",
            monthlyRentCad = 2200,
            targetCad = 2200,
            baseRaisedCad = 2200,
            status = PoolStatus.FUNDED,
            blurb = "Example of a pool that has reached its illustrated target. Funding in this demo is simulated, not an actual lease.",
        ),
        ApartmentPool(
            id = "nanaimo-old-city",
            title = "A bright bachelor suite",
            neighbourhood = "Old City (example)",
            city = "Nanaimo, B.C.",
            monthlyRentCad = 1450,
            targetCad = 1450,
            baseRaisedCad = 1450,
            status = PoolStatus.STABILIZING,
            blurb = "Example of a funded suite whose resident is shown as beginning to stabilize with mixed income and subsidy — fictional, for the tracker demo.",
        ),
        ApartmentPool(
            id = "surrey-whalley",
            title = "Ground-floor suite near SkyTrain",
            neighbourhood = "Whalley (example)",
            city = "Surrey, B.C.",
            monthlyRentCad = 1850,
            targetCad = 1850,
            baseRaisedCad = 410,
            status = PoolStatus.OPEN,
            blurb = "Example pool for a modest ground-floor suite, invented for this pilot. No real listing is being funded.",
        ),
    )

    val stories = listOf(
        StoryItem(
            id = "street-pause",
            title = "The pause on the sidewalk",
            runtimeLabel = "0:08",
            caption = "An illustrated moment many people know: wanting to help, and not being sure how, when someone asks on the street.",
            rawResName = "story_street",
        ),
        StoryItem(
            id = "pool-form",
            title = "Many small gifts, one door",
            runtimeLabel = "0:08",
            caption = "A motion picture of the idea: small contributions gathering until they can stand in for a month of rent.",
            rawResName = "story_pool",
        ),
    )

    /**
     * Linear search that returns the first pool with a matching id, or null for an unknown id.
     */
    fun apartment(id: String): ApartmentPool? = apartments.firstOrNull { it.id == id }

    /** Illustrative two-period repayments for pledges to stabilizing pools. */
    fun illustratedSchedule(pledges: List<Pledge>): List<IllustratedRepayment> {
        // An unknown apartmentId makes apartment return null, which never equals STABILIZING, so
        // that pledge is dropped; pledges to open or funded pools are dropped too.
        val stabilizing = pledges.filter { pledge ->
            apartment(pledge.apartmentId)?.status == PoolStatus.STABILIZING
        }
        val out = mutableListOf<IllustratedRepayment>()
        stabilizing.forEach { pledge ->
            val q1 = (pledge.amountCad / 5).coerceAtLeast(0)
            val q2 = (pledge.amountCad / 5).coerceAtLeast(0)
            // Entry ids add -q1 and -q2 to the pledge id, so they stay unique as long as pledge
            // ids do.
            out.add(
                IllustratedRepayment(
                    id = "${pledge.id}-q1",
                    pledgeId = pledge.id,
                    apartmentId = pledge.apartmentId,
                    amountCad = q1,
                    periodLabel = "Example period 1",
                ),
            )
            out.add(
                IllustratedRepayment(
                    id = "${pledge.id}-q2",
                    pledgeId = pledge.id,
                    apartmentId = pledge.apartmentId,
                    amountCad = q2,
                    periodLabel = "Example period 2",
                ),
            )
        }
        // Input order is kept, and each pledge's period 1 entry comes right before its period 2
        // entry.
        return out
    }
}
