/*
 * Lets story screens hand navigation actions to the activity hosting them.
 */
package ru.drarerex.stories.ui

import ru.drarerex.stories.ui.model.StoriesNewNavigationAction

internal interface IStoriesNavigation {
    fun onNavigationAction(action: StoriesNewNavigationAction)
}
