/*
 * Runs one poll story: on creation it loads the poll by id, then steps through its screens by
 * slidePosition and publishes the current screen, its choices, the button state, the send progress
 * and the images to preload through LiveData for the view. The view reports choice clicks,
 * free-text input and button presses back to it. Choice clicks and text only change the selection
 * and revalidate, while the action click sends the selection to the repository and then moves on.
 * poll, currentScreen, currentChoices and slidePosition are shared state that setUpCurrentScreen
 * refreshes before anything is published, and the choice, text, action and ad handlers use them
 * with !!, so they need a successful load first.
 */
package ru.drarerex.stories.ui.poll

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.model.entity.Choice
import ru.drarerex.core.model.entity.ChoicesData
import ru.drarerex.core.model.entity.PollLocal
import ru.drarerex.core.model.entity.PollScreen
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.StoriesButtonStyle
import ru.drarerex.core.repositories.IStoriesRepository
import ru.drarerex.core.routers.IHomeRouter
import ru.drarerex.core.use_cases.IGetPollUseCase
import ru.drarerex.stories.ui.model.ButtonProgress
import ru.drarerex.stories.ui.model.SlideInfo
import ru.drarerex.stories.ui.model.StoriesNewNavigationAction

/**
 * id is the poll id passed to getPollUseCase.getPollById when the view model is created.
 */
internal class PollViewModel(
    private val id: Long,
    private val storiesRepository: IStoriesRepository,
    private val getPollUseCase: IGetPollUseCase,
    private val homeRouter: IHomeRouter,
) : ViewModel() {

    private val _question = MutableLiveData<SlideInfo<PollScreen>>()
    private val _choicesInfo = MutableLiveData<ChoicesData>()
    private val _buttonAvailability = MutableLiveData<Pair<Boolean, StoriesButtonStyle?>>()
    private val _buttonProgress = MutableLiveData<ButtonProgress>()
    private val _pause = MutableLiveData<Boolean>()
    /**
     * The navigation, error and URL outputs use SingleLiveEvent, while the screen, choices,
     * button, pause and preload outputs are plain MutableLiveData.
     */
    private val _makeNavigationActionEvent = SingleLiveEvent<StoriesNewNavigationAction>()
    private val _processErrorEvent = SingleLiveEvent<String>()
    private val _preloadImages = MutableLiveData<List<String>>()
    private val _openUrl = SingleLiveEvent<String>()

    val question: LiveData<SlideInfo<PollScreen>> get() = _question
    val choicesInfo: LiveData<ChoicesData> get() = _choicesInfo
    val buttonAvailability: LiveData<Pair<Boolean, StoriesButtonStyle?>> get() = _buttonAvailability
    val buttonProgress: LiveData<ButtonProgress> get() = _buttonProgress
    val pause: LiveData<Boolean> get() = _pause
    val makeNavigationAction: LiveData<StoriesNewNavigationAction> get() = _makeNavigationActionEvent
    val processErrorEvent: LiveData<String> get() = _processErrorEvent
    val preloadImages: LiveData<List<String>> get() = _preloadImages
    val openUrl: LiveData<String> get() = _openUrl

    /**
     * poll stays null until loadData succeeds; currentScreen and currentChoices are the entries at
     * slidePosition in poll.screenList and poll.choicesList.
     */
    private var poll: PollLocal? = null
    private var currentScreen: PollScreen? = null
    private var currentChoices: ChoicesData? = null
    private var slidePosition: Int = 0

    init {
        loadData()
    }

    fun processLinkClick(url: String) {
        _openUrl.value = url
    }

    fun processActionClick() {
        // Only a screen with an id whose choices are not yet completed sends an answer; any other
        // screen goes straight to the button link or to the next screen.
        if (currentScreen!!.id != null && !currentChoices!!.completed) {
            // Selected DefaultChoice ids are joined with commas, so selecting ids 3 and 7 sends
            // "3,7", and selecting none sends an empty string.
            val choicesIdsString = currentChoices!!.choices
                .filterIsInstance<Choice.DefaultChoice>()
                .filter { it.selected }
                .map { it.id }
                .joinToString(",")

            val otherAnswer = currentChoices!!.choices
                .filterIsInstance<Choice.OtherAnswer>()
                .firstOrNull { it.selected }
                ?.value
            // The screen and choices are captured before launching, so that after the request the
            // code can tell whether the user is still on the screen the answer was sent for.
            val screen = currentScreen!!
            val choices = currentChoices!!

            viewModelScope.launch {
                try {
                    _buttonProgress.value = ButtonProgress(
                        true,
                        currentScreen!!.button?.label ?: "",
                        currentScreen!!.button?.textColor
                    )
                    // Marking the choices completed before the request makes processChoiceClick
                    // ignore clicks while it is in flight, and updateChoices republishes them with
                    // isUpdate set.
                    currentChoices!!.completed = true
                    updateChoices()
                    storiesRepository.setPollAnswer(
                        poll!!.id,
                        currentScreen!!.id,
                        choicesIdsString,
                        otherAnswer.orEmpty()
                    ).await()

                    // The poll counts as finished once every answerable screen is completed
                    val pollChoices = poll!!.choicesList.filter { it.pollId != null }
                    // If no entry in choicesList carries a pollId, the list is empty and the poll
                    // id is emitted on completionSubject straight away.
                    if (pollChoices.isEmpty() || pollChoices.all { it.completed }) {
                        storiesRepository.completionSubject.onNext(poll!!.id)
                    }

                    _buttonProgress.value = ButtonProgress(
                        false,
                        currentScreen!!.button?.label ?: "",
                        currentScreen!!.button?.textColor
                    )

                    val link = screen.button?.link
                    // The identity check skips navigation if the user moved to another screen
                    // while the request was running, so they are not moved a second time.
                    if (screen === currentScreen && link != null) {
                        _makeNavigationActionEvent.value =
                            StoriesNewNavigationAction.OpenByLink(link)
                    } else if (screen === currentScreen) {
                        processNextNavigate()
                    }
                } catch (t: Throwable) {
                    // Undoing completed lets the user change the selection and send again; the
                    // choices are only republished if they are still the ones on screen.
                    choices.completed = false
                    if (choices === currentChoices) updateChoices()
                    _buttonProgress.value = ButtonProgress(
                        false,
                        currentScreen!!.button?.label ?: "",
                        currentScreen!!.button?.textColor,
                    )
                    // The error event carries the throwable's message, which may be null.
                    _processErrorEvent.value = t.message
                }
            }
        } else {
            val link = currentScreen!!.button?.link
            if (link != null) {
                _makeNavigationActionEvent.value = StoriesNewNavigationAction.OpenByLink(link)
            } else {
                processNextNavigate()
            }
        }
    }

    fun processOtherAnswerInput(text: String) {
        // This needs the current choices to contain an OtherAnswer, otherwise !! throws. The text
        // is stored and revalidated but choicesInfo is not re-emitted.
        val choice = currentChoices!!.choices
            .filterIsInstance<Choice.OtherAnswer>()
            .firstOrNull()!!
        choice.value = text

        validate()
    }

    fun processChoiceClick(position: Int) {
        val currentChoices = this.currentChoices!!

        if (currentChoices.completed) {
            return
        }

        // A click on a completed screen or at a position outside the choices list is ignored.
        val choice = currentChoices.choices.getOrNull(position) ?: return

        if (currentChoices.multipleChoice?.allowed == true) {
            if (choice.selected) {
                choice.selected = false
            } else {
                // The count includes every selected choice, the OtherAnswer too. With maxCount 2
                // and two choices already selected, a third click leaves the selection unchanged,
                // and a null maxCount means no limit.
                val selectedChoices = currentChoices.choices.count { it.selected }
                if (selectedChoices < (currentChoices.multipleChoice?.maxCount ?: Int.MAX_VALUE)) {
                    choice.selected = true
                }
            }
        }
        else {
            // In single-choice mode the clicked choice replaces any earlier selection.
            currentChoices.choices.forEach { it.selected = false }
            choice.selected = true
        }

        updateChoices()

        validate()
    }

    fun processNextNavigate() {
        // A poll that failed to load shows no screen, so moving forward leaves it for the next
        // story.
        if (currentScreen == null) {
            _makeNavigationActionEvent.value = StoriesNewNavigationAction.OpenNextStory
            return
        }

        // Moving forward needs a valid selection, and on an answerable screen it also needs the
        // answer to have been sent, which only processActionClick does.
        if (!validate()) {
            return
        }

        if (currentScreen!!.id != null && !currentChoices!!.completed) {
            return
        }

        // On the last screen, and whenever slidePosition is past it, forward leaves the poll for
        // the next story; otherwise the next screen is set up and published in the same order
        // loadData uses.
        if (slidePosition >= poll!!.screenList.size - 1) {
            _makeNavigationActionEvent.value = StoriesNewNavigationAction.OpenNextStory
        } else {
            slidePosition++
            setUpCurrentScreen()
            preloadImage()
            _question.value = SlideInfo(
                currentScreen!!,
                poll!!.screenList.size,
                slidePosition,
                0,
                null,
                null
            )
            _choicesInfo.value = currentChoices
            validate()
        }
    }

    fun processPreviousNavigate() {
        // On the first screen back goes to the previous story, which also covers a poll that
        // failed to load. Going back does not check the current selection.
        if (slidePosition < 1) {
            _makeNavigationActionEvent.value = StoriesNewNavigationAction.OpenPreviousStory
        } else {
            slidePosition--
            setUpCurrentScreen()
            preloadImage()
            _question.value = SlideInfo(
                currentScreen!!,
                poll!!.screenList.size,
                slidePosition,
                0,
                null,
                null
            )
            _choicesInfo.value = currentChoices
            validate()
        }
    }

    fun processAdLayoutClick() {
        // This does nothing unless the current screen has an ordCreative with an id; otherwise the
        // router's advertising dialog for that id is shown.
        val ordId = currentScreen!!.ordCreative?.id ?: return
        _makeNavigationActionEvent.value = StoriesNewNavigationAction.ShowDialog(
            homeRouter.getAdvertiseDialogFragment(ordId)
        )
    }

    fun processPauseStateChange(isPaused: Boolean) {
        _pause.value = isPaused
    }

    private fun loadData() {
        viewModelScope.launch {
            try {
                poll = getPollUseCase.getPollById(id)

                // Loading resumes at index lastCompletedNumber in the screen and choice lists, or
                // at the first screen when it is null.
                slidePosition = poll!!.lastCompletedNumber ?: 0

                setUpCurrentScreen()
                preloadImage()
                _question.value = SlideInfo(
                    currentScreen!!,
                    poll!!.screenList.size,
                    slidePosition,
                    0,
                    null,
                    null
                )
                _choicesInfo.value = currentChoices
                validate()
            } catch (e: Throwable) {
                // Failures (the API's refusals are Throwables, not Exceptions) are printed and
                // their message, if any, reported on processErrorEvent; question and choicesInfo
                // stay unset, and moving forward or back leaves the poll.
                e.printStackTrace()
                e.message?.let { _processErrorEvent.value = it }
            }
        }
    }

    /**
     * The preload list holds the current screen's image and those of its existing neighbours, in
     * order. With three screens at position 1 it is the images of screens 0, 1 and 2; at position
     * 0 it is screens 0 and 1; at position 2 it is screens 1 and 2.
     */
    private fun preloadImage() {
        val imageUrls = mutableListOf<String>()

        val screenListCount = poll!!.screenList.size
        if (slidePosition == 0 && screenListCount == 1) {
            // A screen without an image adds an empty string, so every entry in the list still
            // stands for a screen.
            imageUrls.add(currentScreen!!.image ?: "")
        }
        else if (slidePosition == 0 && screenListCount > 1) {
            imageUrls.add(currentScreen!!.image ?: "")
            val nextScreen = poll!!.screenList.getOrNull(slidePosition + 1)
            imageUrls.add(nextScreen?.image ?: "")
        }
        else if (slidePosition == screenListCount - 1) {
            val prevScreen = poll!!.screenList.getOrNull(slidePosition - 1)
            imageUrls.add(prevScreen?.image ?: "")
            imageUrls.add(currentScreen!!.image ?: "")
        } else {
            val prevScreen = poll!!.screenList.getOrNull(slidePosition - 1)
            imageUrls.add(prevScreen?.image ?: "")
            imageUrls.add(currentScreen!!.image ?: "")
            val nextScreen = poll!!.screenList.getOrNull(slidePosition + 1)
            imageUrls.add(nextScreen?.image ?: "")
        }

        _preloadImages.value = imageUrls
    }

    private fun setUpCurrentScreen() {
        // screenList and choicesList are indexed in parallel by slidePosition, and either lookup
        // throws if the index is past the end of its list.
        currentScreen = poll!!.screenList[slidePosition]
        currentChoices = poll!!.choicesList[slidePosition]
        // isUpdate is cleared when a screen is freshly shown and set by updateChoices when the
        // same screen's choices are republished.
        currentChoices!!.isUpdate = false
    }

    private fun updateChoices() {
        currentChoices!!.isUpdate = true
        _choicesInfo.value = currentChoices
    }

    private fun validate(): Boolean {
        val otherAnswer = currentChoices!!.choices
            .filterIsInstance<Choice.OtherAnswer>()
            .firstOrNull()

        // A selected OtherAnswer counts only when its text is not blank. For example, one selected
        // default choice plus a selected but empty OtherAnswer counts as 1.
        val selectedChoices = (currentChoices!!.choices
            .filterIsInstance<Choice.DefaultChoice>()
            .count { it.selected }
                + (1.takeIf { otherAnswer?.selected == true && !otherAnswer.value.isBlank() } ?: 0))

        // The selection is valid when the count is between minCount (0 if null) and maxCount
        // (unlimited if null). A screen without an id is always valid. With minCount 1 and nothing
        // selected, the count is 0, so the button is reported unavailable.
        val valid = (currentChoices!!.multipleChoice?.minCount
            ?: 0) <= selectedChoices && selectedChoices <= (currentChoices!!.multipleChoice?.maxCount
            ?: Int.MAX_VALUE) || (currentScreen!!.id == null)

        // The result is published together with the current button style, so the view gets both
        // from one update.
        _buttonAvailability.value = Pair(valid, currentScreen!!.button?.style)

        return valid
    }
}
