/*
 * Shows the password-recovery captcha screen and forwards every user action to
 * RecoveryCaptchaEnterPresenter, which decides what the screen shows. Typed digits come from the
 * on-screen digital keyboard rather than the system keyboard. The presenter builds the answer
 * string and pushes it back through showInput. Loading, error and navigation results reach the
 * fragment as view-interface calls, and the fragment maps them onto its state views, input field
 * and captcha image. The view binding lives only between onCreateView and onDestroyView.
 */
package ru.drarerex.auth.ui.recovery.captcha_enter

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
import ru.drarerex.auth.databinding.FragmentAuthRecoveryCaptchaEnterBinding
import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.auth.ui.sign_in.ISignInSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthCaptchaMetadata
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView

/**
 * Implements both the presenter's view interface and ISignInSubscreen, so it can hand navigation
 * actions to an enclosing sign-in flow.
 */
internal class RecoveryCaptchaEnterFragment : MvpAppCompatFragment(), IRecoveryCaptchaEnterFragment, ISignInSubscreen {

    private var _binding: FragmentAuthRecoveryCaptchaEnterBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every view call below must
     * happen while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * The presenter comes from the Koin container, and moxyPresenter ties it to this fragment so
     * it survives configuration changes.
     */
    private val presenter by moxyPresenter { get<RecoveryCaptchaEnterPresenter>() }

    companion object {
        fun newInstance(): RecoveryCaptchaEnterFragment {
            // Takes no parameters, but an empty Bundle is still set so arguments is never null.
            return RecoveryCaptchaEnterFragment().apply { arguments = Bundle() }
        }
    }

    override fun clearInput() {
        // Turning off the expanded hint keeps the hint label collapsed while the field is emptied.
        binding.inputLayout.isExpandedHintEnabled = false
        binding.inputEditText.setText("")
    }

    override fun enableActionButton(isEnabled: Boolean) {
        binding.actionButton.isEnabled = isEnabled
    }

    override fun makeNavigationAction(action: SignInNavigationAction) {
        // If getSignInNavigation returns null, the action is silently dropped.
        getSignInNavigation(this)?.onNavigationAction(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for onCreateOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.options_auth_sign_in, menu)
        // The shared sign-in menu is reused here, and this screen makes its tech-support item
        // visible.
        menu.findItem(R.id.item_tech_support).isVisible = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthRecoveryCaptchaEnterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Released before super so the binding never outlives the destroyed view.
        _binding = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_tech_support -> {
                presenter.processTechSupportClick()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All input goes through the presenter; the fragment keeps no text of its own.
        with(binding) {
            actionButton.setOnClickListener {
                presenter.processActionButtonClick()
            }

            digitalKeyboardView.setOnInput {
                presenter.processInput(it)
            }

            digitalKeyboardView.setOnBackspace {
                presenter.processBackspace()
            }

            metadataStateView.apply {
                onRetryClick = {
                    presenter.processMetadataRetryClick()
                }
            }
        }
    }

    override fun showCaptchaSendingState(state: LoadingState, errorText: String?) {
        // Only LOADING shows a spinner on the action button; NONE and ERROR both show the idle
        // button.
        binding.actionStateView.state = when (state) {
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            else -> StateView.Companion.State.NOT_LOADING
        }

        // A server message appears inline under the field, for example ERROR with a message; any
        // other state clears the error.
        binding.inputLayout.error = if (state == LoadingState.ERROR && errorText != null) errorText else null

        // An ERROR without a message falls back to a generic connection toast. This is skipped
        // while Moxy replays saved commands, so rotating the screen does not repeat the toast.
        if (state == LoadingState.ERROR && errorText == null && !presenter.isInRestoreState(this)) {
            toast(R.string.toast_connection_error)
        }
    }

    override fun showData(data: AuthCaptchaMetadata) {
        // A null captcha or image URL is passed straight to Glide.
        Glide.with(requireContext())
            .load(data.captcha?.image)
            .into(binding.captchaImageView)

        binding.titleTextView.text = data.title
        binding.subtitleTextView.text = data.subtitle
    }

    override fun showInput(inputText: String?) {
        binding.inputEditText.setText(inputText)
    }

    override fun showMetadataLoadingState(state: LoadingState, errorText: String?) {
        binding.metadataStateView.errorText = errorText
        // This when has no else branch, so it must cover every LoadingState value. ERROR lets the
        // state view show errorText and its retry button.
        binding.metadataStateView.state = when (state) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
        }
    }

    /**
     * Called after a failed answer, when the server returns a fresh captcha. It swaps only the
     * image and leaves the title and subtitle as they are.
     */
    override fun updateCaptcha(image: String?) {
        Glide.with(requireContext())
            .load(image)
            .into(binding.captchaImageView)
    }

}
