/*
 * Runs the captcha step of sign-in: it shows a title, subtitle and captcha image, takes digits
 * from an on-screen digital keyboard, and passes each click and keystroke to a Moxy presenter that
 * Koin supplies. The presenter answers through the ISignInCaptchaEnterFragment methods below, and
 * every one of them goes through the view binding, so they only work between onCreateView and
 * onDestroyView. Navigation requests go to the handler that getSignInNavigation finds for this
 * fragment, and the shared sign-in options menu is shown with its tech support item turned on.
 */
package ru.drarerex.auth.ui.sign_in.captcha_enter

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
import ru.drarerex.auth.databinding.FragmentAuthSignInCaptchaEnterBinding
import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.auth.ui.sign_in.ISignInSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthCaptchaMetadata
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView

class SignInCaptchaEnterFragment : MvpAppCompatFragment(),
    ISignInCaptchaEnterFragment, ISignInSubscreen {

    /**
     * The moxyPresenter delegate keeps the presenter across configuration changes, and Koin's get
     * builds it together with its repository.
     */
    private val presenter: SignInCaptchaEnterPresenter by moxyPresenter {
        get<SignInCaptchaEnterPresenter>()
    }

    /**
     * Non-null accessor: it throws if used before onCreateView or after onDestroyView, while
     * _binding is null.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentAuthSignInCaptchaEnterBinding? = null

    companion object {
        /**
         * The arguments Bundle is always empty, so the screen gets no values from its caller.
         */
        fun newInstance() = SignInCaptchaEnterFragment().apply {
            arguments = Bundle()
        }
    }

    override fun clearInput() {
        // Keeps the hint collapsed, so emptying the text does not make it expand back into the
        // field.
        binding.inputLayout.isExpandedHintEnabled = false
        binding.inputEditText.setText("")
    }

    override fun enableActionButton(enable: Boolean) {
        binding.actionButton.isEnabled = enable
    }

    override fun makeNavigationAction(navigationAction: SignInNavigationAction) {
        // If getSignInNavigation returns null for this fragment, the action is dropped without
        // error.
        getSignInNavigation(this)?.onNavigationAction(navigationAction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.options_auth_sign_in, menu)
        // The menu is shared across sign-in screens, and this screen makes its tech support item
        // visible.
        menu.findItem(R.id.item_tech_support).isVisible = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthSignInCaptchaEnterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is not held; any view call after
        // this point throws through binding.
        _binding = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only tech support is handled here; every other item falls back to the default handling.
        val result = when (item.itemId) {
            R.id.item_tech_support -> {
                presenter.processTechSupportClick()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

        return result
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener {
            presenter.processActionButtonClick()
        }

        binding.digitalKeyboardView.setOnInput {
            presenter.processInput(it)
        }

        binding.digitalKeyboardView.setOnBackspace {
            presenter.processBackspace()
        }

        // Retry on the metadata state view reloads the title, subtitle and captcha through the
        // presenter.
        binding.metadataStateView.onRetryClick = presenter::processMetadataRetryClick
    }

    override fun showCaptchaSendingState(state: LoadingState, message: String?) {
        // Only LOADING shows the spinner; ERROR and NONE both map to NOT_LOADING, and the error is
        // shown on the input layout instead.
        binding.actionStateView.state = when (state) {
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            else -> StateView.Companion.State.NOT_LOADING
        }

        // For example, ERROR with "Wrong code" shows that text, while ERROR with null, or any
        // other state, clears the error.
        binding.inputLayout.error = if (state == LoadingState.ERROR && message != null) message
        else null

        // A null message means a non-ClientException failure, so a connection toast is shown,
        // except while Moxy replays saved commands to a recreated view, which would show the toast
        // a second time.
        if (state == LoadingState.ERROR && message == null
            && !presenter.isInRestoreState(this)
        ) {
            toast(R.string.toast_connection_error)
        }
    }

    override fun showInput(input: String) {
        binding.inputEditText.setText(input)
    }

    override fun showMetadata(captchaMetadata: AuthCaptchaMetadata) {
        binding.titleTextView.setText(captchaMetadata.title)
        binding.subtitleTextView.setText(captchaMetadata.subtitle)

        Glide
            .with(requireContext())
            .load(captchaMetadata.captcha?.image)
            .into(binding.captchaImageView)
    }

    override fun showMetadataLoadingState(state: LoadingState, message: String?) {
        // Set for every state, so a null message from NONE or LOADING clears an older error text.
        binding.metadataStateView.errorText = message

        binding.metadataStateView.state = when (state) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
        }
    }

    /**
     * Shows the new captcha image sent back with a rejected submission.
     */
    override fun updateCaptcha(captchaUrl: String?) {
        Glide
            .with(requireContext())
            .load(captchaUrl)
            .into(binding.captchaImageView)
    }
}
