/*
 * Lifecycle stage of an apartment pool, from collecting funds to stabilizing.
 */
package com.melnono.clickahome.data

enum class PoolStatus { OPEN, FUNDED, STABILIZING }
