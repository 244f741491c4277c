package com.melnono.clickahome.data

/**
 * Suspending, so callers must invoke it from a coroutine.
 */
interface PaymentProvider {
    /** Creates a pledge of [amountCad] Canadian dollars for the given apartment. */
    suspend fun createPledge(amountCad: Int, apartmentId: String): PledgeResult
}
