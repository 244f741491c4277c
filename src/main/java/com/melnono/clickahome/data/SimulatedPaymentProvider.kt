/*
 * Checks the amount against the allowed list, then checks that the apartment id is not blank. It
 * then builds a simulated pledge with a random UUID and the current time, and saves it before
 * returning it.
 */
package com.melnono.clickahome.data

import java.util.UUID

/** Demo: records a simulated “contribution”, no real funds moved. */
class SimulatedPaymentProvider(
    private val store: PledgeRepository,
) : PaymentProvider {
    override suspend fun createPledge(amountCad: Int, apartmentId: String): PledgeResult {
        if (amountCad !in ContributionAmounts.allowedCad) {
            return PledgeResult.Rejected("Only $1, $5, $10, or $25 CAD simulated pledges are available in this demo.")
        }
        // A blank id is rejected, but a non-blank id is not looked up in any catalog.
        if (apartmentId.isBlank()) return PledgeResult.Rejected("Choose a pooled apartment first.")
        val pledge = Pledge(
            id = UUID.randomUUID().toString(),
            apartmentId = apartmentId,
            amountCad = amountCad,
            createdAtMillis = System.currentTimeMillis(),
            isSimulated = true,
        )
        store.add(pledge)
        return PledgeResult.Accepted(pledge)
    }
}
