package com.melnono.clickahome.data

/**
 * One story clip: display text, a raw resource name and an example flag.
 */
data class StoryItem(
    val id: String,
    val title: String,
    val runtimeLabel: String,
    val caption: String,
    /** raw resource name, e.g. story_street */
    val rawResName: String,
    val isIllustratedExample: Boolean = true,
)
