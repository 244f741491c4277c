package com.melnono.clickahome.data

/**
 * An apartment pool that pledges are collected for.
 */
data class ApartmentPool(
    val id: String,
    val title: String,
    val neighbourhood: String,
    val city: String,
    val monthlyRentCad: Int,
    val targetCad: Int,
    /** Amount raised before the user's own pledges */
    val baseRaisedCad: Int,
    val status: PoolStatus,
    val blurb: String,
    /** Whether this pool is an illustrative example */
    val isExample: Boolean = true,
) {
    /**
     * Only pledges for this pool count, and the total is capped at the target. For example, base
     * 900 plus 250 of mine with a target of 1000 gives 1000.
     */
    fun raisedWith(userPledges: List<Pledge>): Int {
        val byMe = userPledges.filter { it.apartmentId == id }.sumOf { it.amountCad }
        return (baseRaisedCad + byMe).coerceAtMost(targetCad)
    }

    fun progress(userPledges: List<Pledge>): Float {
        // Avoids dividing by zero or by a negative target.
        if (targetCad <= 0) return 0f
        return (raisedWith(userPledges).toFloat() / targetCad).coerceIn(0f, 1f)
    }
}
