/*
 * Loads a poll by the id from the extras and moves the view through its slides. Slide 0 comes
 * first, slides 1 to n hold the n questions, and one more slide ends the pager, for n + 2 in all.
 * Answers are checked locally, then saved through the repository, and only a successful save moves
 * on. The last loaded poll is kept in a field, which the slide count, the validation and the ad
 * click all read.
 */
package ru.drarerex.home.ui.polls

import android.os.Bundle
import ru.drarerex.core.model.network.PollFull
import ru.drarerex.core.repositories.IStoriesRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter
import ru.drarerex.home.ui.advertising.AdvertisingDialogFragment

class PollsPresenter(
    private val storiesRepository: IStoriesRepository
) : BasePresenter<IPollsActivity>() {

    private var pollId: Long? = null
    private var poll: PollFull? = null

    override fun onExtras(extras: Bundle?) {
        // The value is null only when the extras themselves are null.
        pollId = extras?.getLong("poll_id")
    }

    override fun onCreate(mvpView: IPollsActivity?) {
        super.onCreate(mvpView)

        loadPollData()
    }

    /**
     * Without an id the screen closes at once, with no animation.
     */
    private fun loadPollData() {
        if (pollId == null) {
            mView?.closeActivity(false)
            return
        }

        // On a load error the screen is closed.
        storiesRepository.getPollById(pollId!!)
            .observeOnMainThread()
            .subscribe(
                { onPollDataLoaded(it) },
                { mView?.closeActivity(false) }
            )
            .putIn(disposables)
    }

    /**
     * Resumes after the last answered question; for example, a value of 2 selects slide 3, and
     * null leaves the pager on slide 0.
     */
    fun onPollDataLoaded(poll: PollFull) {
        this.poll = poll

        mView?.showPoll(poll)

        val lastAnsweredQuestionNumber = poll.lastAnsweredQuestionNumber
        changeExperienceVisibility(lastAnsweredQuestionNumber ?: 0)
        if (lastAnsweredQuestionNumber != null) {
            mView?.selectSlide(lastAnsweredQuestionNumber + 1)
        }
    }

    /**
     * For example, 3 questions give 5 slides with indices 0 to 4.
     */
    private fun getSlidesCount(): Int {
        val regularSlidesCount = poll?.questions?.size ?: 0
        return regularSlidesCount + 2
    }

    fun close(animated: Boolean) {
        mView?.closeActivity(animated = animated)
    }

    /**
     * With 3 questions, openNext(3) selects slide 4 and marks the poll completed, and openNext(4)
     * closes the screen.
     */
    fun openNext(currentIndex: Int) {
        if (currentIndex >= getSlidesCount() - 1) {
            mView?.closeActivity(animated = true)
        } else {
            mView?.selectSlide(currentIndex + 1)
        }

        // for results slide
        if (currentIndex == getSlidesCount() - 2) {
            storiesRepository.setPollCompleted(pollId)
        }

        changeExperienceVisibility(currentIndex)
    }

    fun openNextFromQuestion(
        currentIndex: Int,
        questionId: Long,
        selectedAnswerIds: Set<Long>,
        otherAnswerChecked: Boolean,
        otherAnswerText: String?
    ) {
        if (otherAnswerChecked && otherAnswerText.isNullOrBlank()) {
            mView?.showEmptyOtherAnswerError()
            return
        }

        // Question slides start at index 1, so slide i shows question i - 1.
        val screen = poll?.questions?.get(currentIndex - 1)
        val multipleChoice = screen?.multipleChoices
        if (multipleChoice != null && multipleChoice.allowed) {
            // A checked other answer counts as a choice; for example, with minCount 2, one
            // selected id plus the other answer passes.
            val counter = selectedAnswerIds.size +
                    if (otherAnswerChecked) 1 else 0
            if (counter < multipleChoice.minCount) {
                mView?.showMultiChoiceMinError(multipleChoice.minCount)
                return
            }
        }

        val answersString = if (selectedAnswerIds.isEmpty()) {
            null
        } else {
            // For example, the ids 12 and 15 are sent as "12,15".
            selectedAnswerIds.joinToString(",")
        }
        val otherAnswer = if (otherAnswerChecked) otherAnswerText else null
        storiesRepository.setPollAnswer(pollId!!, questionId, answersString, otherAnswer)
            .observeOnMainThread()
            .subscribe(
                { openNext(currentIndex) },
                { }
            )
            .putIn(disposables)
    }

    private fun changeExperienceVisibility(currentIndex: Int) {
        mView?.let {
            // Hidden when the index equals the slide count minus 2, or when the poll gives no
            // positive experience.
            val visible = currentIndex != getSlidesCount() - 2 && (poll?.experience
                ?: 0) > 0
            it.changeExperienceVisibility(visible)
        }
    }

    fun processAdClick() {
        mView?.showDialog(
            AdvertisingDialogFragment.newInstance(poll?.ordCreative?.id)
        )
    }

}
