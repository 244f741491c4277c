/*
 * The home feed, drawn from the fixed SampleCatalog: a greeting, a story card for each sample
 * story, then a card for each sample pool. The feed holds no state. The caller passes in the
 * pledge list, and each ApartmentCard counts from it only the pledges that belong to its own pool.
 * Taps go back up as ids, a story id to onOpenVideo and a pool id to onContribute, so the caller
 * decides the navigation. All of it sits in one vertically scrolling column, and the tests scroll
 * the column to reach any item.
 */
package com.melnono.clickahome.ui.screens

import androidx.compose.foundation.Image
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnono.clickahome.R
import com.melnono.clickahome.data.Pledge
import com.melnono.clickahome.data.SampleCatalog
import com.melnono.clickahome.ui.components.ApartmentCard
import com.melnono.clickahome.ui.components.DemoBanner
import com.melnono.clickahome.ui.components.QuietButton
import com.melnono.clickahome.ui.components.SurfaceCard
import com.melnono.clickahome.ui.theme.AppColors
import com.melnono.clickahome.ui.theme.NearBlack

/**
 * The feed: stories, then every sample pool with its progress. PilotApp draws the header and the
 * sticky Contribute bar around it.
 */
@Composable
fun HomeFeedScreen(
    pledges: List<Pledge>,
    onOpenVideo: (String) -> Unit,
    onOpenExplainer: () -> Unit,
    onContribute: (String) -> Unit,
    onOpenLegal: () -> Unit,
) {
    // The modifiers come in the same order as the explainer's. The background fills the viewport,
    // and the padding scrolls along with the content.
    Column(
        Modifier
            .fillMaxSize()
            .background(NearBlack)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
    ) {
        DemoBanner()
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.home_hello), style = MaterialTheme.typography.headlineMedium)
        QuietButton(stringResource(R.string.learn_how), onOpenExplainer)

        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.stories_section), style = MaterialTheme.typography.headlineMedium)
        Spacer(Modifier.height(8.dp))
        // Cards follow the catalog's list order. The second Watch button, for example, belongs to
        // the second story.
        SampleCatalog.stories.forEach { story ->
            val thumb = if (story.rawResName == "story_street") R.drawable.story_thumb_street else R.drawable.story_thumb_pool
            SurfaceCard(Modifier.padding(bottom = 10.dp)) {
                Image(
                    painter = painterResource(thumb),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f)
                        .clip(RoundedCornerShape(12.dp)),
                )
                Spacer(Modifier.height(8.dp))
                Text(story.title, style = MaterialTheme.typography.titleLarge)
                Text(story.runtimeLabel, style = MaterialTheme.typography.labelSmall, color = AppColors.brand.accentBright)
                Text(story.caption, style = MaterialTheme.typography.bodyMedium)
                // Only the story's id is passed on, and the caller uses it to find the clip.
                QuietButton(stringResource(R.string.watch_story)) { onOpenVideo(story.id) }
            }
        }

        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.pools_section), style = MaterialTheme.typography.headlineMedium)
        Spacer(Modifier.height(8.dp))
        // Every pool gets the same full pledge list. The card filters it, so a pledge raises only
        // its own pool's total.
        SampleCatalog.apartments.forEach { apt ->
            ApartmentCard(apt = apt, pledges = pledges, onClick = { onContribute(apt.id) })
            Spacer(Modifier.height(10.dp))
        }

        // The legal link sits at the end of the feed, after every pool.
        QuietButton(stringResource(R.string.see_legal), onOpenLegal)
        Spacer(Modifier.height(24.dp))
    }
}
