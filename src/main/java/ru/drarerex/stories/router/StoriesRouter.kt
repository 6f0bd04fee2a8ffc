/*
 * Builds intents for StoriesActivity in one of two ways: from a list of stories together with an
 * id, or from a single id with its link type.
 */
package ru.drarerex.stories.router

import android.content.Context
import android.content.Intent
import ru.drarerex.core.model.network.HomeStory
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.routers.IStoriesRouter
import ru.drarerex.stories.ui.StoriesActivity

internal class StoriesRouter : IStoriesRouter {
    override fun getStoriesActivity(
        context: Context,
        stories: List<HomeStory>,
        id: Long
    ): Intent {
        return StoriesActivity.makeIntent(context, stories, id)
    }

    /**
     * The overloads are told apart by their parameter types.
     */
    override fun getStoriesActivity(
        context: Context,
        id: Long,
        type: LinkType
    ): Intent {
        return StoriesActivity.makeIntent(context, id, type)
    }
}
