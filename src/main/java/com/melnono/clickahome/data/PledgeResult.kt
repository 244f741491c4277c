/*
 * Outcome of a pledge attempt: the accepted pledge, or a readable rejection reason.
 */
package com.melnono.clickahome.data

sealed class PledgeResult {
    data class Accepted(val pledge: Pledge) : PledgeResult()
    data class Rejected(val reason: String) : PledgeResult()
}
