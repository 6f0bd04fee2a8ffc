/*
 * Shows a form for first name, second name and email, which the presenter prefills from the loaded
 * profile and submits when the action button is pressed. The presenter drives every state change
 * through the IUserDataFragment methods. The fragment only renders that state and forwards text
 * edits, retry clicks and action clicks back to it. The view binding exists only between
 * onCreateView and onDestroyView. The text watchers are attached only while the fragment is
 * resumed.
 */
package ru.drarerex.web_chat.ui.user_data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.koin.android.ext.android.getKoin

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.web_chat.R
import ru.drarerex.web_chat.databinding.FragmentWebChatUserDataBinding
import ru.drarerex.web_chat.model.WebChatNavigationAction
import ru.drarerex.web_chat.ui.IWebChatSubscreen

class UserDataFragment : MvpAppCompatFragment(), IUserDataFragment, IWebChatSubscreen {

    companion object {
        /**
         * Arguments are set to an empty Bundle, so no parameters are passed to the screen.
         */
        fun newInstance(): UserDataFragment {
            val fragment = UserDataFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Backing view binding, non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentWebChatUserDataBinding? = null
    /**
     * Throws a NullPointerException if used outside that window, for example from a callback that
     * arrives after onDestroyView.
     */
    private val binding get() = _binding!!

    // Presenter is resolved from the fragment's DI scope
    private val presenter: UserDataPresenter by moxyPresenter {
        getKoin().get<UserDataPresenter>()
    }

    /**
     * Each watcher forwards its field's current text to the matching presenter method, which
     * stores it, clears that field's server error and revalidates.
     */
    private val firstNameTextWatcher = SimpleTextWatcher {
        presenter.processFirstNameInput(it)
    }
    private val secondNameTextWatcher = SimpleTextWatcher {
        presenter.processSecondNameInput(it)
    }
    private val emailTextWatcher = SimpleTextWatcher {
        presenter.processEmailInput(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebChatUserDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding releases the view hierarchy, while the fragment instance itself can
        // outlive its view.
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Watchers are removed here and re-added in onResume, so text set while the fragment is
        // not resumed, such as by replayed view commands, is not sent back to the presenter.
        binding.firstNameEditText.removeTextChangedListener(firstNameTextWatcher)
        binding.secondNameEditText.removeTextChangedListener(secondNameTextWatcher)
        binding.emailEditText.removeTextChangedListener(emailTextWatcher)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Adding here pairs with the removal in onPause, so each field has its watcher registered
        // at most once.
        binding.firstNameEditText.addTextChangedListener(firstNameTextWatcher)
        binding.secondNameEditText.addTextChangedListener(secondNameTextWatcher)
        binding.emailEditText.addTextChangedListener(emailTextWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Retry on the profile state view reloads the profile, and the action button submits
            // the stored inputs.
            metadataStateView.onRetryClick = (presenter::processRetryClick)
            actionButton.setOnClickListener { presenter.processActionClick() }
        }
    }

    override fun makeNavigationAction(action: WebChatNavigationAction) {
        // With the ?. operator the action is silently dropped when webChatNavigation is null.
        this.webChatNavigation?.onNavigationAction(action)
    }

    override fun showDataSendingState(
        loadingState: LoadingState,
        isNonFieldError: Boolean?,
        errorMessage: String?
    ) {
        // Only LOADING shows progress here; ERROR and NONE both map to NOT_LOADING, because errors
        // are reported by toast or field messages instead.
        binding.actionStateView.state = (
            when (loadingState) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )
        // Fields are locked while the request is in flight, so the text cannot be edited until a
        // result arrives.
        binding.firstNameEditText.isEnabled = loadingState != LoadingState.LOADING
        binding.secondNameEditText.isEnabled = loadingState != LoadingState.LOADING
        binding.emailEditText.isEnabled = loadingState != LoadingState.LOADING
        // The toast appears only for a non-field error, and not while Moxy replays saved commands
        // to a recreated view, so an old error is not shown again.
        if (
            loadingState == LoadingState.ERROR
            && !presenter.isInRestoreState(this)
            && isNonFieldError == true
        ) {
            // Falls back to the generic connection error text when the presenter passes no
            // message, as it does for failures that are not ClientException.
            this.toast(
                errorMessage ?: this.getString(
                    R.string.toast_connection_error
                )
            )
        }
    }

    override fun showInputCorrectness(
        isInputValid: Boolean,
        firstNameErrorMessage: String?,
        secondNameErrorMessage: String?,
        emailErrorMessage: String?
    ) {
        // A null message clears that layout's error.
        binding.actionButton.isEnabled = isInputValid
        binding.firstNameInputLayout.error = firstNameErrorMessage
        binding.secondNameInputLayout.error = secondNameErrorMessage
        binding.emailInputLayout.error = emailErrorMessage
    }

    override fun showPreFill(firstName: String, secondName: String, email: String) {
        // The presenter already holds these values, so the fields do not need to report them back.
        binding.firstNameEditText.setText(firstName)
        binding.secondNameEditText.setText(secondName)
        binding.emailEditText.setText(email)
    }

    override fun showProfileLoadingState(loadingState: LoadingState, errorMessage: String?) {
        // errorText is null when the failure carried no ClientException message.
        binding.metadataStateView.errorText = (errorMessage)
        // The when has no else branch, so it must cover every LoadingState value; a new value
        // breaks compilation here until it is mapped.
        binding.metadataStateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

}
