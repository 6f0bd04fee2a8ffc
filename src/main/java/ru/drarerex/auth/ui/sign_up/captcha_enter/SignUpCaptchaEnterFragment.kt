/*
 * Runs the sign-up captcha step on screen. It shows a title, a subtitle and a captcha image above
 * a digit keyboard, an input field and an action button. Keyboard, button and retry events are
 * passed to a Moxy presenter obtained from Koin. The fragment then draws only what the presenter
 * sends back through the view interface. The binding exists only between onCreateView and
 * onDestroyView, so any view method that runs outside that window throws on the non-null accessor.
 */
package ru.drarerex.auth.ui.sign_up.captcha_enter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.auth.R
import ru.drarerex.auth.databinding.FragmentAuthSignUpCaptchaEnterBinding
import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.auth.ui.sign_up.ISignUpSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthRegistrationCaptchaMetadata
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView

class SignUpCaptchaEnterFragment : MvpAppCompatFragment(), ISignUpCaptchaEnterFragment, ISignUpSubscreen {

    companion object {
        fun newInstance() = SignUpCaptchaEnterFragment().apply {
            arguments = Bundle()
        }
    }

    private val presenter by moxyPresenter { get<SignUpCaptchaEnterPresenter>() }
    private var _binding: FragmentAuthSignUpCaptchaEnterBinding? = null
    /**
     * Non-null accessor for _binding; once the view is destroyed, the !! throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Reuses the sign-in options menu resource and sets its tech support item to visible on
        // this screen.
        inflater.inflate(R.menu.options_auth_sign_in, menu)
        val techSupport: MenuItem = menu.findItem(R.id.item_tech_support)
        techSupport.isVisible = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthSignUpCaptchaEnterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar)
        binding.actionButton.setOnClickListener { presenter.processActionButtonClick() }
        binding.digitalKeyboardView.setOnInput { presenter.processInput(it) }
        binding.digitalKeyboardView.setOnBackspace { presenter.processBackspace() }
        binding.metadataStateView.setOnRetryClick(presenter::processMetadataRetryClick)
    }

    override fun onDestroyView() {
        // Cleared before super because the fragment can outlive its view, and holding the binding
        // would keep the destroyed view hierarchy reachable.
        _binding = null
        super.onDestroyView()
    }

    override fun makeNavigationAction(action: SignUpNavigationAction) {
        // The lookup comes from ISignUpSubscreen and may return null, in which case the action is
        // dropped.
        getSignUpNavigation(this)?.onNavigationAction(action)
    }

    override fun showMetadata(metadata: AuthRegistrationCaptchaMetadata) {
        binding.titleTextView.text = metadata.title
        binding.subtitleTextView.text = metadata.subtitle
        // The captcha is optional in the metadata, so its image may be null and is passed to Glide
        // unchanged.
        Glide
            .with(requireContext())
            .load(metadata.captcha?.image)
            .into(binding.captchaImageView)
    }

    override fun showMetadataLoadingState(loadingState: LoadingState, message: String?) {
        binding.metadataStateView.setErrorText(message)
        // The error text is set first so that the ERROR state displays it; each LoadingState maps
        // to exactly one StateView state.
        binding.metadataStateView.setState(when (loadingState) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
        })
    }

    override fun enableActionButton(isEnabled: Boolean) {
        binding.actionButton.isEnabled = isEnabled
    }

    override fun clearInput() {
        // With the expanded hint disabled, the hint stays collapsed above the field even after the
        // text is emptied.
        binding.inputLayout.isExpandedHintEnabled = false
        binding.inputEditText.setText("")
    }

    override fun showInput(input: String?) {
        binding.inputEditText.setText(input)
    }

    override fun showCaptchaSendingState(loadingState: LoadingState, message: String?) {
        // Only LOADING shows progress here; errors appear as the input field's error instead.
        binding.actionStateView.setState(when (loadingState) {
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            else -> StateView.Companion.State.NOT_LOADING
        })
        // For example, ERROR with a server message shows that message under the field; any other
        // call clears it. The presenter sends NONE on every keypress, so typing removes an earlier
        // error.
        binding.inputLayout.error = if (loadingState == LoadingState.ERROR && message != null) {
            message
        } else null

        // Errors without a server message are reported as a connection problem
        if (loadingState == LoadingState.ERROR && message == null && !presenter.isInRestoreState(this)) {
            // Moxy's isInRestoreState is true while commands are replayed to a re-attached view,
            // so this check stops the toast from repeating after a configuration change.
            toast(R.string.toast_connection_error)
        }
    }

    override fun updateCaptcha(captchaImage: String?) {
        // Called when an error response carries a replacement captcha, and swaps the image in
        // place.
        Glide
            .with(requireContext())
            .load(captchaImage)
            .into(binding.captchaImageView)
    }
}
