package com.melnono.clickahome

/** Shared UI tokens. */
object Brand {
    const val nav = "stickyCta"
    const val corner = 16
}
