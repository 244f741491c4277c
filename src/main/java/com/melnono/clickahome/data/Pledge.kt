/*
 * Holds one pledge: target apartment, CAD amount, creation time, and a simulated flag defaulting
 * to true.
 */
package com.melnono.clickahome.data

data class Pledge(
    val id: String,
    val apartmentId: String,
    val amountCad: Int,
    val createdAtMillis: Long,
    val isSimulated: Boolean = true,
)
