package com.melnono.clickahome.data

/** An illustrated, non-binding repayment example for a pledge. */
data class IllustratedRepayment(
    val id: String,
    val pledgeId: String,
    val apartmentId: String,
    val amountCad: Int,
    val periodLabel: String,
    val note: String = "Illustrated example — not a promise",
)
