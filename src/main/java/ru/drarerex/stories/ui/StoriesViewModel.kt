/*
 * Builds the story list for a pager once, when the view model is created, and passes navigation
 * requests on to the screen as LiveData events. The list comes from one of three sources, chosen
 * by type: a single training story whose style is fetched from the repository, a single story of
 * another type, or the dashboard list passed in. The list is padded with a null entry at each end.
 * It is then published together with the index of the entry whose id equals id.
 */
package ru.drarerex.stories.ui

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.HomeStory
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.repositories.IStoriesRepository
import ru.drarerex.stories.ui.model.StoriesNewNavigationAction

class StoriesViewModel(
    private val id: Long?,
    private val storiesDashboard: List<HomeStory>?,
    private val type: LinkType?,
    private val storiesRepository: IStoriesRepository,
): ViewModel() {
    private val _showPreviousStoryOrExit = SingleLiveEvent<Void>()
    private val _showNextStoryOrExit = SingleLiveEvent<Void>()
    /**
     * Holds the padded list and its start index. For dashboard ids 5, 7, 9 and id 7 this is
     * ([null, 5, 7, 9, null], 2).
     */
    private val _stories = MutableLiveData<Pair<List<HomeStory?>, Int>>()
    private val _dialog = SingleLiveEvent<DialogFragment>()
    private val _result = SingleLiveEvent<Link>()

    val showPreviousStoryOrExit: LiveData<Void> = _showPreviousStoryOrExit
    val showNextStoryOrExit: LiveData<Void> = _showNextStoryOrExit
    val stories: LiveData<Pair<List<HomeStory?>, Int>> = _stories
    val dialog: LiveData<DialogFragment> = _dialog
    val result: LiveData<Link> = _result

    init {
        showStories()
    }

    private fun showStories() {

        val localStories = ArrayList<HomeStory?>()
        localStories.clear()

        // The list is published only when this coroutine ends, so for a training story the screen
        // waits for the repository call.
        viewModelScope.launch {

            if (type == LinkType.TRAINING) {
                val style = try {
                    // If the lookup fails for any reason, style stays null and the adapter shows
                    // its default training layout. Cancellation is rethrown so the coroutine still
                    // stops when viewModelScope is cleared.
                    storiesRepository.getTrainingById(id!!).await().style
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    null
                }
                localStories.add(HomeStory(id = id, type = type, name = null, textColor = null, completed = null, style = style, image = null))
            } else {
                if (type != null) {
                    localStories.add(HomeStory(id = id, type = type, name = null, textColor = null, completed = null, style = null, image = null))
                } else {
                    // A null dashboard leaves only the two placeholders.
                    localStories.addAll(storiesDashboard ?: emptyList())
                }

            }
            // Empty placeholders at both ends of the list
            localStories.add(0, null)
            localStories.add(localStories.size, null)

            // indexOfFirst gives -1 when nothing matches. If id is null, the leading placeholder
            // matches and the index is 0.
            val startPosition = localStories.indexOfFirst { story -> story?.id == id }

            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            _stories.value = Pair(localStories, startPosition)
        }
    }

    /**
     * Each action raises exactly one event; the two story moves carry no payload.
     */
    fun processNavigationAction(action: StoriesNewNavigationAction) {
        when (action) {
            is StoriesNewNavigationAction.OpenPreviousStory -> {
                _showPreviousStoryOrExit.call()
            }
            is StoriesNewNavigationAction.OpenNextStory -> {
                _showNextStoryOrExit.call()
            }
            is StoriesNewNavigationAction.ShowDialog -> {
                _dialog.value = action.dialog
            }
            is StoriesNewNavigationAction.OpenByLink -> {
                _result.value = action.link
            }
        }
    }

}
