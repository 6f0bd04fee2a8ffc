/*
 * Shows a training as a sequence of story slides and reports back to its caller whether it was
 * completed. The layout is inflated in onViewCreated. onCreate then wires the pager, the tab
 * indicator, the swipe interceptor and the click handlers. After that, the presenter drives the
 * screen through the view methods. Touches go to the interceptor, which pauses the tabs during a
 * partial swipe, closes on a completed swipe, or hands the event to the pager. The outcome is
 * returned with setResult, and OK results carry an optional Link under "link".
 */
package ru.drarerex.home.ui.stories

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.fragment.app.DialogFragment
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.TrainingSlide
import ru.drarerex.core_ui.ui.base.BaseActivity
import ru.drarerex.core_ui.utils.AnimationUtils
import ru.drarerex.core_ui.utils.showDialogFragment
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.SwipeGesturesInterceptor
import ru.drarerex.home.databinding.ActivityHomeStoriesBinding
import ru.drarerex.home.model.Tab

class StoriesActivity : BaseActivity<IStoriesActivity>(), IStoriesActivity {

    private val presenter: StoriesPresenter by inject()
    override fun getMvpPresenter(): StoriesPresenter = presenter

    override fun getMvpView(): StoriesActivity = this

    private var binding: ActivityHomeStoriesBinding? = null

    private var swipeGesturesInterceptor: SwipeGesturesInterceptor? = null

    /**
     * Finishes only after the close animation ends, so the slide-out and fade stay visible until
     * the window goes away.
     */
    private val closeAnimationListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationStart(animation)
            finish()
        }
    }

    /**
     * Every other member dereferences binding with !!, so this must run before onCreate's wiring
     * and before the presenter calls any view method.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding = ActivityHomeStoriesBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // User drags cannot page directly. Slides change through selectSlide or through events the
        // interceptor passes on.
        binding!!.viewPager.isSwipeable = false

        binding!!.tabView.setupWith(binding!!.viewPager)

        // A partial swipe pauses the tab timers and resumes them when it ends. A completed swipe
        // closes the screen the same way the close button does.
        swipeGesturesInterceptor = SwipeGesturesInterceptor(
            viewToSwipe = binding!!.container,
            onPartlySwipeStarted = { binding!!.tabView.setPause(true) },
            onPartlySwipeFinished = { binding!!.tabView.setPause(false) },
            onCompletedSwipe = { presenter.close(animated = true) },
            onEventNeedToDelegate = {
                // The pager is swipeable only while it handles a delegated event
                binding!!.viewPager.isSwipeable = true
                binding!!.viewPager.onTouchEvent(it)
                binding!!.viewPager.isSwipeable = false
            }
        )

        binding!!.close.setOnClickListener { presenter.close(animated = true) }
        binding!!.adLayout.setOnClickListener { presenter.processAdClick() }
    }

    /**
     * Until onCreate has created the interceptor, touches fall back to the default Activity
     * handling.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return swipeGesturesInterceptor?.intercept(event) ?: super.onTouchEvent(event)
    }

    override fun showDialog(fragment: DialogFragment) = showDialogFragment(fragment)

    /**
     * Builds count identical tabs that share one delay. For example, count 3 with delayMs 5000
     * gives three tabs of 5000 each, and count 0 gives an empty list.
     */
    override fun showTabs(count: Int, delayMs: Long) {
        val tabList = mutableListOf<Tab>()
        repeat(count) {
            tabList.add(
                Tab(delayMs = delayMs)
            )
        }

        binding!!.tabView.setTabList(tabList)
    }

    /**
     * A click on a page calls presenter.openNext with that page's position and slide, which
     * decides whether to advance, leave or complete.
     */
    override fun showSlides(slides: List<TrainingSlide>) {
        binding!!.viewPager.adapter = StoriesAdapter(
            data = slides,
            onClick = presenter::openNext
        )
    }

    override fun finishCancelled(animated: Boolean) {
        setResult(Activity.RESULT_CANCELED)
        finishAnimated(animated)
    }

    /**
     * The "link" extra is set even when link is null, so the caller always finds the key on
     * RESULT_OK.
     */
    override fun finishOk(animated: Boolean, link: Link?) {
        val intent = Intent()
        intent.putExtra("link", link)
        setResult(Activity.RESULT_OK, intent)
        finishAnimated(animated)
    }

    /**
     * Scrolls to the position with animation. This is the normal way a slide advances, because
     * manual paging is disabled.
     */
    override fun selectSlide(position: Int) {
        binding!!.viewPager.setCurrentItem(position, true)
    }

    /**
     * The ad layout always becomes visible. The marker row appears only when a marker text is
     * supplied.
     */
    override fun showAdLabel(marker: String?) {
        binding!!.adLayout.visible()

        if (marker != null) {
            binding!!.ordTextView.text = marker
            binding!!.ordMarker.visible()
        }
    }

    /**
     * When animated, the container moves by its own height while fading out, with both animations
     * given 200 and played together; finish() follows from the listener. Otherwise the screen
     * finishes at once. For example, a container 1920 px high moves 1920 px.
     */
    private fun finishAnimated(animated: Boolean) {
        if (animated) {
            AnimationUtils.playSameTime(
                AnimationUtils.getTranslationY(
                    binding!!.container,
                    binding!!.container.height,
                    200
                ),
                AnimationUtils.getToAlpha(binding!!.container, 200)
            ).apply {
                addListener(closeAnimationListener)
                start()
            }
        } else {
            finish()
        }
    }

    companion object {

        /**
         * The presenter's onExtras reads the id back under "training_id".
         */
        fun makeIntent(context: Context, trainingId: Long): Intent {
            return Intent(context, StoriesActivity::class.java)
                .putExtra("training_id", trainingId)
        }
    }
}
