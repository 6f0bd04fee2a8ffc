/*
 * Renders a feedback form with name, email, theme and message fields, and keeps all form state in
 * FaqAskViewModel. Text edits and clicks are forwarded to the view model, and the fragment redraws
 * itself from the view model's LiveData streams. The observers are bound to viewLifecycleOwner in
 * onViewCreated. The binding exists only between onCreateView and onDestroyView, so every render
 * method assumes a live view. Theme selection opens ThemesDialogFragment, and its result comes
 * back under the "theme" fragment-result key to processDialogResult. Navigation requests go to
 * whatever getAskNavigation(this) returns and are dropped when that is null.
 */
package ru.drarerex.help.ui.faq.feedback.ask

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.FeedBackItem
import ru.drarerex.core.model.network.FeedBackMetaData
import ru.drarerex.core.model.network.ProfileMain
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.hideKeyboard
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showKeyboard
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.help.R
import ru.drarerex.help.databinding.FragmentHelpFaqAskNewBinding
import ru.drarerex.help.model.AskNavigationAction
import ru.drarerex.help.model.FaqAskErrorType
import ru.drarerex.help.ui.faq.feedback.IFeedBackNavigation
import ru.drarerex.help.ui.faq.feedback.IFeedBackSubscreen
import ru.drarerex.help.ui.faq.feedback.themes.ThemesDialogFragment

class FaqAskFragment : Fragment(), IFeedBackSubscreen {

    companion object {

        fun newInstance() = FaqAskFragment()
    }

    private var _binding: FragmentHelpFaqAskNewBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: FaqAskViewModel by viewModel()

    /**
     * The watchers are kept as fields so the same instances can be removed in onDestroyView and
     * briefly detached in showMessage. A fresh lambda would not match any registered listener and
     * so could not be removed.
     */
    private val nameTextWatcher = SimpleTextWatcher {
        viewModel.processNameInput(it)
    }

    private val emailTextWatcher = SimpleTextWatcher {
        viewModel.processEmailInput(it)
    }

    private val messageTextWatcher = SimpleTextWatcher {
        viewModel.processMessageInput(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentHelpFaqAskNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The watchers outlive the view, so they are detached here; the destroyed EditTexts then
        // stop sending edits to the view model. They are attached to the new views in
        // onViewCreated.
        binding.nameEditText.removeTextChangedListener(nameTextWatcher)
        binding.emailEditText.removeTextChangedListener(emailTextWatcher)
        binding.messageEditText.removeTextChangedListener(messageTextWatcher)

        // Releases the view hierarchy; from here on any access to binding throws.
        _binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar, R.string.help_ask)

        binding.metadataStateView.onRetryClick = { viewModel.processRetryClick() }

        viewModel.metadataLoadingState.observe(viewLifecycleOwner, ::showMetadataLoadingState)
        // Null values are skipped, so the previous error text and data stay on screen rather than
        // being cleared.
        viewModel.metadataErrorMessage.observe(viewLifecycleOwner) { it?.let(::showMetadataLoadingError) }
        viewModel.actionLoadingState.observe(viewLifecycleOwner, ::showActionLoadingState)
        viewModel.metadata.observe(viewLifecycleOwner) { it?.let(::showMetadata) }
        viewModel.profile.observe(viewLifecycleOwner) { it?.let(::showProfile) }
        viewModel.openThemesEvent.observe(viewLifecycleOwner, ::openThemes)
        viewModel.theme.observe(viewLifecycleOwner, ::showTheme)
        viewModel.messageSymbols.observe(viewLifecycleOwner, ::showSymbolsCount)
        viewModel.processErrorEvent.observe(viewLifecycleOwner, ::showError)
        viewModel.fieldsErrors.observe(viewLifecycleOwner, ::showFieldsErrors)
        viewModel.navigationActionEvent.observe(viewLifecycleOwner, ::makeNavigationAction)
        viewModel.messageLimit.observe(viewLifecycleOwner, ::showMessage)
        viewModel.fieldFocus.observe(viewLifecycleOwner, ::focusField)

        // Both the layout and its EditText route to processThemeClick, so tapping anywhere on the
        // theme field acts like a button.
        binding.themeInputLayout.setOnClickListener { viewModel.processThemeClick() }
        binding.themeEditText.setOnClickListener { viewModel.processThemeClick() }
        binding.actionButton.setOnClickListener { viewModel.processActionButtonClick() }

        binding.nameEditText.addTextChangedListener(nameTextWatcher)
        binding.emailEditText.addTextChangedListener(emailTextWatcher)
        binding.messageEditText.addTextChangedListener(messageTextWatcher)

        // Any result posted under the "theme" key is handed, with its key and bundle, straight to
        // processDialogResult.
        setFragmentResultListener("theme", viewModel::processDialogResult)
    }

    private fun showMetadataLoadingState(loadingState: LoadingState) {
        binding.metadataStateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    private fun showMetadataLoadingError(errorMessage: String) {
        binding.metadataStateView.errorText = (errorMessage)
    }

    /**
     * Only LOADING shows progress; NONE and ERROR both map to NOT_LOADING.
     */
    private fun showActionLoadingState(loadingState: LoadingState) {
        binding.actionStateView.state = (
            if (loadingState == LoadingState.LOADING) {
                StateView.Companion.State.LOADING
            } else {
                StateView.Companion.State.NOT_LOADING
            }
        )
    }

    private fun showMetadata(feedBackMetadata: FeedBackMetaData) {
        requireActivity().title = feedBackMetadata.title

        // A null message hides the view. An empty string still counts as a message and leaves the
        // view visible but blank.
        if (feedBackMetadata.message == null) {
            binding.messageTextView.gone()
        } else {
            binding.messageTextView.text = feedBackMetadata.message
            binding.messageTextView.visible()
        }
    }

    private fun showProfile(profile: ProfileMain) {
        binding.nameEditText.setText(profile.user.name)
        // A null email becomes an empty string, so the field is cleared rather than left with old
        // text.
        binding.emailEditText.setText(profile.user.email.orEmpty())
    }

    /**
     * The nullable id and the item list are passed unchanged to the dialog, which is shown through
     * showParentDialogFragment.
     */
    private fun openThemes(data: Pair<Long?, List<FeedBackItem>>) {
        showParentDialogFragment(ThemesDialogFragment.newInstance(data.first, data.second))
    }

    private fun showTheme(feedBackItem: FeedBackItem?) {
        // A null item clears the field, because setText receives null.
        binding.themeEditText.setText(feedBackItem?.name)
    }

    private fun showSymbolsCount(maxSymbols: String) {
        binding.messageSymbolCounterTextView.text = maxSymbols
    }

    private fun showError(error: String) {
        toast(error)
    }

    private fun showFieldsErrors(fieldErrors: Map<FaqAskErrorType, String>) {
        // All four fields are cleared first, so a field missing from the map loses its old error.
        // An empty map clears every error.
        clearErrorsAndErrorPadding()

        fieldErrors.keys.forEach {
            when (it) {
                FaqAskErrorType.NAME -> binding.nameInputLayout.error = fieldErrors[it]
                FaqAskErrorType.EMAIL -> binding.emailInputLayout.error = fieldErrors[it]
                FaqAskErrorType.THEME -> binding.themeInputLayout.error = fieldErrors[it]
                FaqAskErrorType.MESSAGE -> binding.messageInputLayout.error = fieldErrors[it]
            }
        }
    }

    /**
     * Setting isErrorEnabled to false also removes the space that TextInputLayout reserves below
     * the field for error text.
     */
    private fun clearErrorsAndErrorPadding() {
        binding.nameInputLayout.error = null
        binding.nameInputLayout.isErrorEnabled = false

        binding.emailInputLayout.error = null
        binding.emailInputLayout.isErrorEnabled = false

        binding.themeInputLayout.error = null
        binding.themeInputLayout.isErrorEnabled = false

        binding.messageInputLayout.error = null
        binding.messageInputLayout.isErrorEnabled = false
    }

    private fun makeNavigationAction(action: AskNavigationAction) {
        getAskNavigation(this)?.onNavigationAction(action)
    }

    private fun showMessage(message: String) {
        // Save cursor state
        val selectionStart = binding.messageEditText.selectionEnd
        val messageLength = message.length

        // The watcher is detached while the view model's text is written back. Without this,
        // setText would call processMessageInput with the same text it just produced.
        binding.messageEditText.removeTextChangedListener(messageTextWatcher)
        binding.messageEditText.setText(message)
        binding.messageEditText.addTextChangedListener(messageTextWatcher)

        // Set cursor state
        binding.messageEditText.setSelection(binding.messageEditText.length())
        // Restores the cursor to its old end position, clamped to the new length. If the cursor
        // sat at 120 and the text was cut to 100 characters, it lands at 100. A cursor at 10 stays
        // at 10.
        binding.messageEditText.setSelection(selectionStart.coerceAtMost(messageLength))
    }

    /**
     * Focusing a text field also opens the keyboard for it. A null value does nothing.
     */
    private fun focusField(feedBackFieldType: FaqAskErrorType?) {
        when (feedBackFieldType) {
            FaqAskErrorType.NAME -> {
                binding.nameEditText.requestFocus()
                binding.nameEditText.showKeyboard()
            }
            FaqAskErrorType.EMAIL -> {
                binding.emailEditText.requestFocus()
                binding.emailEditText.showKeyboard()
            }
            FaqAskErrorType.THEME -> {
                // Theme field only hides the keyboard
                binding.root.hideKeyboard()
            }
            FaqAskErrorType.MESSAGE -> {
                binding.messageEditText.requestFocus()
                binding.messageEditText.showKeyboard()
            }
            null -> {}
        }
    }
}
