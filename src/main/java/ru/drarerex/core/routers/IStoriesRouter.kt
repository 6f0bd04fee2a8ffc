/*
 * Declares two overloads that build a stories Intent: one takes a HomeStory list plus an id, and
 * the other takes an id plus a LinkType.
 */
package ru.drarerex.core.routers

import android.content.Context
import android.content.Intent
import ru.drarerex.core.model.network.HomeStory
import ru.drarerex.core.model.network.LinkType

interface IStoriesRouter {
    fun getStoriesActivity(context: Context, stories: List<HomeStory>, id: Long): Intent
    fun getStoriesActivity(context: Context, id: Long, type: LinkType): Intent
}
