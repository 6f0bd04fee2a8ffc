package ru.drarerex.home.ui.home

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.HomeStory
import ru.drarerex.core.model.network.LinkType

private suspend fun Syntax<HomeScreenState, HomeSideEffect>.processStoryClick(
    story: HomeStory,
    model: HomeViewModel,
) {
    // Only training, poll and video stories are logged, each under its own action name; every
    // other type still navigates without logging.
    when (story.type) {
        LinkType.TRAINING -> {
            model.analyticsManager.logEvent(
                eventName = "click",
                categoryName = "story",
                actionName = "training",
                entityName = story.id.toString(),
                contentName = "main",
            )
        }

        LinkType.POLL -> {
            model.analyticsManager.logEvent(
                eventName = "click",
                categoryName = "story",
                actionName = "poll",
                entityName = story.id.toString(),
                contentName = "main",
            )
        }

        LinkType.VIDEO -> {
            model.analyticsManager.logEvent(
                eventName = "click",
                categoryName = "story",
                actionName = "video",
                entityName = story.id.toString(),
                contentName = "main",
            )
        }

        else -> {}
    }

    // The whole stories list is passed along with the clicked story's id, not just this one story.
    postSideEffect(
        HomeSideEffect.OnNavigationAction(
            navigationAction = MainNavigationAction.OpenStories(
                storyList = state.stories,
                storyId = story.id,
            )
        )
    )
}
