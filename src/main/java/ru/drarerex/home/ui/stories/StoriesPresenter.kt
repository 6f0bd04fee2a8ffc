/*
 * Loads a training by the id passed in the launch extras and feeds its slides, tabs and optional
 * ad label to the view. Slide clicks advance through openNext, leave early with a link, or mark
 * the training completed on the last slide. Completion finishes with OK only when the server
 * answers "success". Every failure, and a missing id, finishes cancelled. Subscriptions go into
 * disposables.
 */
package ru.drarerex.home.ui.stories

import android.os.Bundle
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.TrainingComplete
import ru.drarerex.core.model.network.TrainingFull
import ru.drarerex.core.model.network.TrainingSlide
import ru.drarerex.core.repositories.IStoriesRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter
import ru.drarerex.home.ui.advertising.AdvertisingDialogFragment

class StoriesPresenter(
    private val storiesRepository: IStoriesRepository,
) : BasePresenter<IStoriesActivity>() {

    private var trainingId: Long? = null

    private var data: TrainingFull? = null
    /**
     * Stays 0 until the training loads. openNext compares positions against it to detect the last
     * slide.
     */
    private var slideCount: Int = 0

    /**
     * Bundle.getLong returns 0 for a missing key, so trainingId is null only when there are no
     * extras at all.
     */
    override fun onExtras(extras: Bundle?) {
        trainingId = extras?.getLong("training_id")
    }

    override fun onCreate(mvpView: IStoriesActivity?) {
        super.onCreate(mvpView)
        loadTrainingData()
    }

    private fun loadTrainingData() {
        val historyId = trainingId

        if (historyId == null) {
            mView?.finishCancelled(false)
            return
        }

        // A load error closes the screen cancelled, without animation.
        storiesRepository
            .getTrainingById(historyId)
            .observeOnMainThread()
            .subscribe(::onTrainingDataLoaded) {
                mView?.finishCancelled(false)

            }
            .putIn(disposables)
    }

    /**
     * trainingId is non-null here because slides, and so openNext, exist only after a load that
     * required it. A request error finishes cancelled with animation.
     */
    private fun completeTraining(redirectLink: Link?) {
        storiesRepository
            .setTrainingCompeted(trainingId!!)
            .observeOnMainThread()
            .subscribe(
                { onTrainingCompleted(it, redirectLink) },
                { mView?.finishCancelled(true) }
            )
            .putIn(disposables)
    }

    private fun onTrainingCompleted(trainingComplete: TrainingComplete, redirectLink: Link?) {
        if (trainingComplete.result == "success") {
            mView?.finishOk(true, redirectLink)
        } else {
            mView?.finishCancelled(true)
        }
    }

    /**
     * With 3 slides, position 2 gives next 3 >= 3, which completes with that slide's link. At
     * position 0, a blank label selects slide 1. A non-blank label finishes OK with its link, or
     * does nothing if the link is null.
     */
    fun openNext(position: Int, slide: TrainingSlide) {
        val positionNext = position + 1

        if (positionNext >= slideCount) {
            completeTraining(slide.linkBtn?.link)
            return
        }

        val linkBtn = slide.linkBtn

        val label = linkBtn?.label

        if (label.isNullOrBlank()) {
            mView?.selectSlide(positionNext)
        } else {
            slide.linkBtn?.link?.let { mView?.finishOk(false, it) }
        }
    }

    fun close(animated: Boolean) {
        mView?.finishCancelled(animated)
    }

    /**
     * slideTimeout is multiplied by 1000 for the tab delay, so 5 becomes 5000.
     */
    internal fun onTrainingDataLoaded(trainingFull: TrainingFull) {
        data = trainingFull

        slideCount = trainingFull.slides.size

        if (trainingFull.ordCreative != null) {
            mView?.showAdLabel(trainingFull.ordCreative?.marker)
        }

        mView?.showTabs(slideCount, trainingFull.slideTimeout * 1000)

        mView?.showSlides(trainingFull.slides)
    }

    /**
     * The id passed on is null when no training is loaded yet or when it has no ordCreative.
     */
    fun processAdClick() {
        mView?.showDialog(
            AdvertisingDialogFragment.newInstance(data?.ordCreative?.id)
        )
    }
}
