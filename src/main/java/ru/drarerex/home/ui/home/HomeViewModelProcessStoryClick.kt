/*
 * Logs a story click labelled by its link type, then posts an OpenStories side effect carrying the
 * current state's stories and the tapped story's id.
 */
package ru.drarerex.home.ui.home

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.HomeStory
import ru.drarerex.core.model.network.LinkType

internal suspend fun Syntax<HomeScreenState, HomeSideEffect>.processStoryClick(
    story: HomeStory,
    model: HomeViewModel,
) {
    // Only TRAINING, POLL and VIDEO are logged; other types skip analytics but still navigate.
    when (story.type) {
        LinkType.TRAINING -> {
            model.analyticsManager.logEvent(
                "click",
                "story",
                "training",
                story.id.toString(),
                screen = "main",
            )
        }

        LinkType.POLL -> {
            model.analyticsManager.logEvent(
                "click",
                "story",
                "poll",
                story.id.toString(),
                screen = "main",
            )
        }

        LinkType.VIDEO -> {
            model.analyticsManager.logEvent(
                "click",
                "story",
                "video",
                story.id.toString(),
                screen = "main",
            )
        }

        else -> {}
    }

    // The early return on a missing id runs before the side effect is built, so a story without an
    // id posts nothing, though its click may already be logged.
    postSideEffect(
        HomeSideEffect.OnNavigationAction(
            navigationAction = MainNavigationAction.OpenStories(
                state.stories,
                story.id ?: return,
            )
        )
    )
}
