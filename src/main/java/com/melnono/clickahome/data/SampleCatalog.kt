package com.melnono.clickahome.data

/**
 * Fixed demo data; pledges refer to these apartments by id.
 */
object SampleCatalog {
    val apartments = listOf(
        ApartmentPool(
            id = "vic-fernwood",
            title = "A quiet studio near a bus line",
            neighborhoodHint = "Fernwood (example)",
            region = "Victoria, B.C.",
            monthlyRentCad = 1650,
            goalCad = 1650,
            fundedCad = 980,
            status = PoolStatus.OPEN,
            abstractLine = "Example pool toward one month of rent for a small studio, close to shops and a frequent bus. Sample content only.",
        ),
        ApartmentPool(
            id = "van-mount-pleasant",
            title = "One-bedroom above a side street",
            neighborhoodHint = "Mount Pleasant (example)",
            region = "Vancouver, B.C.",
            monthlyRentCad = 2200,
            goalCad = 2200,
            fundedCad = 2200,
            status = PoolStatus.FUNDED,
            abstractLine = "Example of a pool that has reached its illustrated target. Funding in this demo is simulated, not an actual lease.",
        ),
        ApartmentPool(
            id = "nanaimo-old-city",
            title = "A bright bachelor suite",
            neighborhoodHint = "Old City (example)",
            region = "Nanaimo, B.C.",
            monthlyRentCad = 1450,
            goalCad = 1450,
            fundedCad = 1450,
            status = PoolStatus.STABILIZING,
            abstractLine = "Example of a funded suite whose resident is shown as beginning to stabilize with mixed income and subsidy — fictional, for the tracker demo.",
        ),
        ApartmentPool(
            id = "surrey-whalley",
            title = "Ground-floor suite near SkyTrain",
            neighborhoodHint = "Whalley (example)",
            region = "Surrey, B.C.",
            monthlyRentCad = 1850,
            goalCad = 1850,
            fundedCad = 410,
            status = PoolStatus.OPEN,
            abstractLine = "Example pool for a modest ground-floor suite, invented for this pilot. No real listing is being funded.",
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
     * Returns null for an unknown id, and such pledges never reach the schedule.
     */
    fun apartment(id: String): ApartmentPool? = apartments.firstOrNull { it.id == id }

    /** Illustrative two-period repayments for pledges to stabilizing pools. */
    fun illustratedSchedule(pledges: List<Pledge>): List<IllustratedRepayment> {
        // Pledges to OPEN or FUNDED pools, or to ids not in the catalog, are dropped.
        val stabilizing = pledges.filter { pledge ->
            apartment(pledge.apartmentId)?.status == PoolStatus.STABILIZING
        }
        val out = mutableListOf<IllustratedRepayment>()
        stabilizing.forEach { pledge ->
            val q1 = (pledge.amountCad / 5).coerceAtLeast(0)
            val q2 = (pledge.amountCad / 5).coerceAtLeast(0)
            // The -q1 and -q2 suffixes give two distinct ids per pledge, provided pledge ids are
            // unique.
            out.add(
                IllustratedRepayment(
                    id = "${pledge.id}-q1",
                    pledgeId = pledge.id,
                    apartmentId = pledge.apartmentId,
                    periodCad = q1,
                    label = "Example period 1",
                ),
            )
            out.add(
                IllustratedRepayment(
                    id = "${pledge.id}-q2",
                    pledgeId = pledge.id,
                    apartmentId = pledge.apartmentId,
                    periodCad = q2,
                    label = "Example period 2",
                ),
            )
        }
        // Two entries per stabilizing pledge, in the same order as the input.
        return out
    }
}
