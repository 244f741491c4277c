/*
 * Defines pledge storage as two operations: listing every stored pledge and adding one.
 */
package com.melnono.clickahome.data

interface PledgeRepository {
    fun all(): List<Pledge>

    fun add(pledge: Pledge)
}
