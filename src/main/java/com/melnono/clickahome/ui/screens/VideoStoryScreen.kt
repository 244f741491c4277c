/*
 * Shows one story from the sample catalog as a dark, scrollable page with a back button, demo
 * banner, title, clip frame, caption, disclaimer and a contribute button. The story's resource
 * name is turned into a raw resource id once per name, and that id decides whether a VideoView or
 * an empty frame of the same size fills the 16:9 slot. The page leaves only through the onBack and
 * onContribute callbacks.
 */
package com.melnono.clickahome.ui.screens

import android.net.Uri
import android.widget.VideoView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.melnono.clickahome.R
import com.melnono.clickahome.data.SampleCatalog
import com.melnono.clickahome.ui.components.DemoBanner
import com.melnono.clickahome.ui.components.PrimaryButton
import com.melnono.clickahome.ui.components.QuietButton
import com.melnono.clickahome.ui.theme.AppColors
import com.melnono.clickahome.ui.theme.NearBlack
import com.melnono.clickahome.ui.theme.SilverMuted
import com.melnono.clickahome.ui.theme.Surface2

/**
 * Plays one bundled sample clip muted and looping, full width in a 16:9 frame. An unknown
 * story id falls back to the first story of the catalog.
 */
@Composable
fun VideoStoryScreen(storyId: String, onBack: () -> Unit, onContribute: () -> Unit) {
    // The catalog must hold at least one story, since first() throws on an empty list and an
    // unmatched id would then crash.
    val story = SampleCatalog.stories.firstOrNull { it.id == storyId } ?: SampleCatalog.stories.first()
    val context = LocalContext.current
    // Keyed on the resource name, so the lookup runs again only when the story's raw name changes;
    // getIdentifier gives 0 when no raw resource has that name.
    val rawRes = remember(story.rawResName) {
        context.resources.getIdentifier(story.rawResName, "raw", context.packageName)
    }

    // Background comes before the scroll and padding, so the dark colour fills the whole screen
    // while the 20dp padding scrolls with the content.
    Column(modifier = Modifier.fillMaxSize().background(NearBlack).verticalScroll(rememberScrollState()).padding(20.dp)) {
        QuietButton(stringResource(R.string.back), onBack)
        DemoBanner()
        Spacer(Modifier.height(12.dp))
        Text(story.title, style = MaterialTheme.typography.headlineLarge)
        Text(stringResource(R.string.illustrated_example), style = MaterialTheme.typography.bodyMedium, color = AppColors.brand.accentBright)
        Spacer(Modifier.height(14.dp))

        // Zero is the "not found" id from the lookup above, which selects the placeholder branch.
        if (rawRes != 0) {
            AndroidView(
                factory = { ctx ->
                    VideoView(ctx).apply {
                        // The URI addresses the bundled file by package name and numeric resource
                        // id, so no copy to storage is needed.
                        setVideoURI(Uri.parse("android.resource://${ctx.packageName}/$rawRes"))
                        // Looping and volume belong to the MediaPlayer, which the VideoView only
                        // hands over once the source is prepared, so they are set here and
                        // playback starts in the same callback.
                        setOnPreparedListener { mp ->
                            mp.isLooping = true
                            // Zero on both the left and right channel mutes the clip.
                            mp.setVolume(0f, 0f)
                            start()
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .clip(RoundedCornerShape(18.dp))
                    .background(Surface2),
                onRelease = { it.stopPlayback() },
            )
            DisposableEffect(rawRes) { onDispose { } }
        } else {
            // Asset missing — never a broken player.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .clip(RoundedCornerShape(18.dp))
                    .background(Surface2),
            )
        }
        Spacer(Modifier.height(16.dp))
        Text(story.caption, style = MaterialTheme.typography.bodyLarge)
        Spacer(Modifier.height(8.dp))
        // Shown under every story, whether the clip was found or the placeholder stands in.
        Text(
            "This motion sequence is original, illustrated artwork. It does not depict a real, identifiable person.",
            style = MaterialTheme.typography.bodyMedium,
            color = SilverMuted,
        )
        Spacer(Modifier.height(24.dp))
        // Stays last in the column, so it is reached only after scrolling past the clip and
        // disclaimer.
        PrimaryButton(stringResource(R.string.cta_primary), onClick = onContribute)
    }
}
