package com.melnono.clickahome.data

/** The only CAD amounts offered for a pledge. */
object ContributionAmounts {
    val allowedCad: Set<Int> = setOf(1, 5, 10, 25)
    /**
     * Must hold the same values as allowedCad.
     */
    val displayOrder: List<Int> = listOf(1, 5, 10, 25)
}
