/*
 * Closed set of screen destinations; being sealed, a `when` over AppScreen can be exhaustive, and
 * only Story and Contribute carry an id.
 */
package com.melnono.clickahome.ui

sealed class AppScreen {
    data object Home : AppScreen()
    data class Story(val id: String) : AppScreen()
    data class Contribute(val apartmentId: String) : AppScreen()
    data object Impact : AppScreen()
    data object Onboarding : AppScreen()
    data object Explainer : AppScreen()
    data object Legal : AppScreen()
    data object About : AppScreen()
}
