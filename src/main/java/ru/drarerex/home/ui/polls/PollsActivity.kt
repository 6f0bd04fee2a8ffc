/*
 * Shows one poll as a pager of slides with a tab strip above it, acting as the view that
 * PollsPresenter drives through IPollsActivity. The presenter loads the poll and calls showPoll,
 * which fills the pager and tabs. After that, slide changes, closing, error toasts and the ad
 * dialog all come from presenter calls, while the pager's own buttons and a downward swipe report
 * back to the presenter. The layout binding is created in onViewCreated, and the code in onCreate
 * after super.onCreate reads it.
 */
package ru.drarerex.home.ui.polls

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.PollFull
import ru.drarerex.core_ui.ui.base.BaseActivity
import ru.drarerex.core_ui.utils.AnimationUtils
import ru.drarerex.core_ui.utils.longToast
import ru.drarerex.core_ui.utils.showDialogFragment
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.SwipeGesturesInterceptor
import ru.drarerex.home.R
import ru.drarerex.home.databinding.ActivityHomePollsBinding
import ru.drarerex.home.model.Tab
import ru.drarerex.home.ui.polls.adapter.PollScreensAdapter

class PollsActivity : BaseActivity<IPollsActivity>(), IPollsActivity {

    companion object {

        /**
         * The presenter reads the id back under the same "poll_id" key.
         */
        fun makeIntent(context: Context, pollId: Long) =
            Intent(context, PollsActivity::class.java)
                .putExtra("poll_id", pollId)

    }

    private val presenter by inject<PollsPresenter>()

    override fun getMvpPresenter() = presenter

    override fun getMvpView() = this

    private lateinit var binding: ActivityHomePollsBinding

    /**
     * Finishes the activity only after the close animation ends, so the slide-out stays visible
     * until it is done.
     */
    private val closeAnimationListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationStart(animation)
            this@PollsActivity.finish()
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding = ActivityHomePollsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        binding.adLayout.setOnClickListener { presenter.processAdClick() }
    }

    /**
     * binding is lateinit, so onViewCreated must already have run when the lines after
     * super.onCreate execute; otherwise reading it throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Swiping the pager is turned off, so slides change only through selectSlide calls from
        // the presenter.
        binding.viewPager.setSwipeable(false)
        binding.tabView.setupWith(binding.viewPager)

        // only the downward swipe closes the screen
        swipeGesturesInterceptor = SwipeGesturesInterceptor(
            binding.container,
            { },
            { },
            { presenter.close(true) },
            { }
        )
    }

    override fun selectSlide(index: Int) {
        binding.viewPager.setCurrentItem(index, true)
    }

    override fun closeActivity(animated: Boolean) {
        // Over 200 ms, the container moves down by its own height and fades out at the same time;
        // the listener then finishes the activity.
        if (animated) {
            val translationAnimator = AnimationUtils.getTranslationY(
                binding.container,
                binding.container.height,
                200
            )
            val alphaAnimator = AnimationUtils.getToAlpha(binding.container, 200)
            AnimationUtils.playSameTime(translationAnimator, alphaAnimator)
                .also { it.addListener(closeAnimationListener) }
                .start()
        } else {
            finish()
        }
    }

    override fun showDialog(dialog: DialogFragment) {
        showDialogFragment(dialog)
    }

    override fun showEmptyOtherAnswerError() {
        longToast(R.string.poll_toast_empty_other_answer)
    }

    override fun showMultiChoiceMinError(minCount: Int) {
        longToast(getString(R.string.poll_toast_multi_choice_min, minCount))
    }

    override fun changeExperienceVisibility(visible: Boolean) {
        binding.experienceTextView.isVisible = visible
    }

    /**
     * The ad block and the marker text are only ever made visible here, never hidden again.
     */
    override fun showPoll(poll: PollFull) {
        if (poll.ordCreative != null) {
            binding.adLayout.visible()
        }

        if (poll.ordCreative?.marker != null) {
            binding.ordTextView.text = poll.ordCreative?.marker
            binding.ordTextView.visible()
        }

        // One tab per question, so the tab strip does not count the two extra slides the presenter
        // adds.
        val tabs = mutableListOf<Tab>()
        for (i in 0 until poll.questions.size) {
            tabs.add(Tab(0L))
        }
        binding.tabView.setTabList(tabs)

        binding.viewPager.setAdapter(PollScreensAdapter(
            poll = poll,
            nextClickListener = presenter::openNext,
            switchLaterClickListener = presenter::openNextFromQuestion,
            closeClickListener = { presenter.close(true) }
        ))

        // The experience value is both the plural quantity and the format argument; for example, 5
        // picks the plural form for 5 and inserts "5".
        binding.experienceTextView.text =
            getString(
                R.string.poll_text_experience,
                resources.getQuantityString(
                    R.plurals.experience,
                    poll.experience,
                    poll.experience
                )
            )
    }

    private var swipeGesturesInterceptor: SwipeGesturesInterceptor? = null

    /**
     * Without an interceptor, touches fall through to the default handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return swipeGesturesInterceptor?.intercept(event) ?: super.onTouchEvent(event)
    }

}
