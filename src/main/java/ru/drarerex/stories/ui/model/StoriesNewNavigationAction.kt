/*
 * Navigation requests that StoriesViewModel.processNavigationAction turns into events: next story,
 * previous story, show a dialog, or open a link.
 */
package ru.drarerex.stories.ui.model

import androidx.fragment.app.DialogFragment
import ru.drarerex.core.model.network.Link

sealed class StoriesNewNavigationAction {
    data object OpenNextStory : StoriesNewNavigationAction()
    data object OpenPreviousStory : StoriesNewNavigationAction()
    data class ShowDialog(val dialog: DialogFragment) : StoriesNewNavigationAction()
    data class OpenByLink(val link: Link) : StoriesNewNavigationAction()
}
