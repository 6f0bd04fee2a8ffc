/*
 * The intro screen of the auth flow shows slides in a ViewPager2 or, when the list is empty, a
 * static background with a logo and sign-in and sign-up buttons. Intent extras set the presenter's
 * gorodAction and displaySlides before any listener is wired. The presenter then drives the view
 * through the IIntroActivity methods, which show loading states, fill the adapter and open the
 * next screens. Back steps the pager one page back and finishes the activity only from the first
 * page. The close button is hidden on the last page.
 */
package ru.drarerex.auth.ui.intro

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.viewpager2.widget.ViewPager2

import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.getKoin

import ru.drarerex.auth.R
import ru.drarerex.auth.databinding.ActivityAuthIntroBinding
import ru.drarerex.auth.ui.sign_in.SignInActivity
import ru.drarerex.auth.ui.sign_up.SignUpActivity
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.IntroSplashScreenSlide
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setOverScrollModeForChild
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView

class IntroActivity : MvpAppCompatActivity(), IIntroActivity {

    companion object {
        /**
         * The extras use the same keys that onCreate reads back, and gorodAction must be non-null
         * here, unlike in makeIntentClearTask.
         */
        fun makeIntent(context: Context, displaySlides: Boolean, gorodAction: GorodAction): Intent {
            return Intent(context, IntroActivity::class.java)
                .putExtra("gorod_action", gorodAction)
                .putExtra("display_slides", displaySlides)
        }

        /**
         * Starts the intro as the root of a new task and clears any activities already in that
         * task.
         */
        fun makeIntentClearTask(
            context: Context,
            displaySlides: Boolean,
            gorodAction: GorodAction?
        ): Intent {
            return Intent(context, IntroActivity::class.java)
                .putExtra("display_slides", displaySlides)
                .putExtra("gorod_action", gorodAction)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    private lateinit var binding: ActivityAuthIntroBinding
    private lateinit var adapter: IntroAdapter
    /**
     * The presenter comes from Koin inside moxyPresenter, which keeps it across configuration
     * changes.
     */
    private val presenter by moxyPresenter { getKoin().get<IntroPresenter>() }

    /**
     * Enabled from the start, it pages back one slide, for example from page 2 to page 1, and
     * closes the activity only on page 0.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val currentItem = binding.viewPager.currentItem

            if (currentItem > 0) {
                binding.viewPager.currentItem = currentItem - 1
            } else {
                finish()
            }
        }
    }
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // With three slides only position 2 hides the close button; INVISIBLE keeps the
            // button's layout space, so the surrounding views do not shift.
            val isLastItem = position == adapter.itemCount - 1
            binding.closeButton.visibility = if (isLastItem) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extras reach the presenter before any listener exists; gorodAction stays null if the
        // extra is missing, and the typed getParcelableExtra overload is only used from API 33.
        presenter.gorodAction = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("gorod_action", GorodAction::class.java)
            } else {
                intent.getParcelableExtra("gorod_action")
            }
        )
        // If the extra is missing, this defaults to false.
        presenter.displaySlides = intent.getBooleanExtra("display_slides", false)

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // The slide pages call the same presenter handlers as the standalone sign-up and sign-in
        // buttons.
        adapter =
            IntroAdapter({ presenter.processSignUpClick() }, { presenter.processSignInClick() })
        binding.viewPager.adapter = adapter
        binding.circleIndicator.setViewPager(binding.viewPager)
        // Lets the indicator redraw its dots when setItems changes the number of slides.
        adapter.registerAdapterDataObserver(binding.circleIndicator.adapterDataObserver)

        binding.viewPager.setOverScrollModeForChild(View.OVER_SCROLL_NEVER)
        // Keeps one neighbouring page on each side built ahead of time.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)

        binding.closeButton.setOnClickListener {
            presenter.processCloseClick(binding.viewPager.currentItem)
        }
        binding.signUpButton.setOnClickListener {
            presenter.processSignUpClick()
        }
        binding.signInButton.setOnClickListener {
            presenter.processSignInClick()
        }
        binding.slidesStateView.onRetryClick = {
            presenter.processSlidesRetryClick()
        }
    }

    override fun onDestroy() {
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroy()
    }

    override fun showSlidesLoadingState(state: LoadingState, message: String?) {
        binding.slidesStateView.errorText = message
        // The error text is set before the state, so it is already in place when ERROR is shown;
        // the when statement maps NONE, LOADING and ERROR one to one.
        binding.slidesStateView.state = when (state) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
        }
    }

    override fun showActionProcessingState(state: LoadingState, message: String?) {
        // Only LOADING shows the loading state; ERROR falls back to NOT_LOADING and is reported by
        // a toast instead.
        binding.actionStateView.state = when (state) {
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            else -> StateView.Companion.State.NOT_LOADING
        }
        // No toast appears while the presenter is in a restore state, so an error replayed to a
        // recreated view is not shown again; a null message falls back to the connection-error
        // string.
        if (state == LoadingState.ERROR && !presenter.isInRestoreState(this))
            toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showSlides(items: List<IntroSplashScreenSlide>) {
        val isEmpty = items.isEmpty()
        // An empty list shows the static background, the logo and both buttons, while any slide
        // hides them and clears the background.
        if (isEmpty) {
            binding.root.setBackgroundResource(R.drawable.img_bg_auth)
            binding.logoImageView.visible()
            binding.signInButton.visible()
            binding.signUpButton.visible()
        } else {
            binding.root.setBackgroundResource(0)
            binding.logoImageView.gone()
            binding.signInButton.gone()
            binding.signUpButton.gone()
        }
        adapter.setItems(items)
        // The indicator is hidden for zero or one slide and shown for two or more.
        binding.circleIndicator.visibility = if (items.size <= 1) View.GONE else View.VISIBLE
    }

    override fun openSignUp(gorodAction: GorodAction) {
        startActivity(SignUpActivity.makeIntent(this, gorodAction))
    }

    override fun openSignIn(gorodAction: GorodAction) {
        startActivity(SignInActivity.makeIntent(this, gorodAction))
    }

    override fun openIntroWithoutSlides(gorodAction: GorodAction) {
        // Replaces this screen with a copy that has no slides, instead of stacking a second intro
        // on top.
        startActivity(makeIntent(this, false, gorodAction))
        finish()
    }
}
