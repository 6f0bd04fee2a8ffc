/*
 * Shows a form for first name, second name and email that feeds each edit to UserDataPresenter.
 * The presenter answers through the show methods, which set field errors, the action button, the
 * two state views and the toast. Text watchers are attached in onResume and removed in onPause, so
 * edits reach the presenter only while the fragment is resumed. The binding exists only between
 * onCreateView and onDestroyView. Navigation actions go to the ITroikaConfirmationNavigation that
 * the subscreen interface looks up.
 */
package ru.drarerex.troika_confirmation.ui.user_data

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.troika_confirmation.R
import ru.drarerex.troika_confirmation.databinding.FragmentTroikaConfirmationUserDataBinding
import ru.drarerex.troika_confirmation.model.TroikaConfirmationNavigationAction
import ru.drarerex.troika_confirmation.ui.troika_confirmation.ITroikaConfirmationNavigation
import ru.drarerex.troika_confirmation.ui.troika_confirmation.ITroikaConfirmationSubscreen

class UserDataFragment : MvpAppCompatFragment(), IUserDataFragment, ITroikaConfirmationSubscreen {

    companion object {

        /**
         * The arguments bundle is empty because the screen takes no parameters.
         */
        fun newInstance(): UserDataFragment {
            val fragment = UserDataFragment()
            fragment.arguments = Bundle()
            return fragment
        }

        /**
         * This is an Android API level; below it the inset handling is skipped.
         */
        private const val MIN_SDK_EDGE_TO_EDGE_INSETS = 36
    }

    private var _binding: FragmentTroikaConfirmationUserDataBinding? = null
    /**
     * This throws if used outside the onCreateView to onDestroyView window.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter { get<UserDataPresenter>() }

    /**
     * Each watcher is a field so the same instance that was added can be removed in onPause.
     */
    private val firstNameTextWatcher = SimpleTextWatcher { text -> presenter.processFirstNameInput(text) }
    private val secondNameTextWatcher = SimpleTextWatcher { text -> presenter.processSecondNameInput(text) }
    private val emailTextWatcher = SimpleTextWatcher { text -> presenter.processEmailInput(text) }

    /**
     * The base paddings are read once, outside the listener, so each inset pass adds to the base
     * instead of to the last result. For example, with a toolbar top padding of 8 and a bar of 24,
     * the padding is 32 on every pass, never 56.
     */
    private fun applySystemBarsInsetsForApi36Plus() {
        if (Build.VERSION.SDK_INT < MIN_SDK_EDGE_TO_EDGE_INSETS) return

        // If the scroll view has no child, no listener is installed at all.
        val scrollContent = binding.scrollView.getChildAt(0) ?: return
        val initialToolbarTopPadding = binding.toolbar.paddingTop
        val initialScrollContentBottomPadding = scrollContent.paddingBottom
        val initialBottomBarBottomPadding = binding.bottomBarButtonContainer.paddingBottom

        // Add the system bar insets on top of the initial paddings so content stays clear of the bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinator) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            binding.toolbar.updatePadding(top = initialToolbarTopPadding + systemBars.top)
            binding.bottomBarButtonContainer.updatePadding(bottom = initialBottomBarBottomPadding + systemBars.bottom)
            scrollContent.updatePadding(bottom = initialScrollContentBottomPadding + systemBars.bottom)

            // The insets are returned unconsumed so child views still receive them.
            insets
        }
        // This forces a dispatch so the listener runs now, not only on the next inset change.
        ViewCompat.requestApplyInsets(binding.coordinator)
    }

    override fun getConfirmationNavigation(fragment: Fragment): ITroikaConfirmationNavigation? {
        // Calls the interface's own implementation.
        return super<ITroikaConfirmationSubscreen>.getConfirmationNavigation(fragment)
    }

    /**
     * If no navigation host is found, the action is dropped silently.
     */
    override fun makeNavigationAction(action: TroikaConfirmationNavigationAction) {
        getConfirmationNavigation(this)?.onNavigationAction(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTroikaConfirmationUserDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is cleared before super because the fragment can outlive its view.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Edits made while paused are not forwarded to the presenter.
     */
    override fun onPause() {
        binding.firstNameEditText.removeTextChangedListener(firstNameTextWatcher)
        binding.secondNameEditText.removeTextChangedListener(secondNameTextWatcher)
        binding.emailEditText.removeTextChangedListener(emailTextWatcher)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.firstNameEditText.addTextChangedListener(firstNameTextWatcher)
        binding.secondNameEditText.addTextChangedListener(secondNameTextWatcher)
        binding.emailEditText.addTextChangedListener(emailTextWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar)

        // Retry on the profile state view goes back to the presenter.
        binding.metadataStateView.onRetryClick = (presenter::processRetryClick)

        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }

        applySystemBarsInsetsForApi36Plus()
    }

    /**
     * The error text is set before the state, and each LoadingState maps to exactly one StateView
     * state.
     */
    override fun showProfileLoadingState(loadingState: LoadingState, errorMessage: String?) {
        binding.metadataStateView.errorText = (errorMessage)
        binding.metadataStateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    override fun showInputCorrectness(
        isInputValid: Boolean,
        firstNameErrorMessage: String?,
        secondNameErrorMessage: String?,
        emailErrorMessage: String?
    ) {
        // A null message clears that field's error.
        binding.actionButton.isEnabled = isInputValid
        binding.firstNameInputLayout.error = firstNameErrorMessage
        binding.secondNameInputLayout.error = secondNameErrorMessage
        binding.emailInputLayout.error = emailErrorMessage
    }

    override fun showDataSendingState(
        loadingState: LoadingState,
        isNonFieldError: Boolean?,
        errorMessage: String?
    ) {
        // Only LOADING shows progress; ERROR and NONE both show NOT_LOADING.
        binding.actionStateView.state = (
            when (loadingState) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )
        // The fields are locked during sending so the data cannot change mid-request.
        binding.firstNameEditText.isEnabled = loadingState != LoadingState.LOADING
        binding.secondNameEditText.isEnabled = loadingState != LoadingState.LOADING
        binding.emailEditText.isEnabled = loadingState != LoadingState.LOADING

        // The toast appears only for a non-field error that is not a state replay on restore. A
        // null isNonFieldError counts as false, and a null message falls back to the connection
        // error text.
        if (loadingState == LoadingState.ERROR && !presenter.isInRestoreState(this) && isNonFieldError == true) {
            toast(errorMessage ?: getString(R.string.toast_connection_error))
        }
    }

    override fun showPreFill(
        firstName: String?,
        secondName: String?,
        email: String?
    ) {
        // If the watchers are attached, setText fires them, so pre-filled values also pass through
        // the presenter's input processing.
        binding.firstNameEditText.setText(firstName)
        binding.secondNameEditText.setText(secondName)
        binding.emailEditText.setText(email)
    }
}
