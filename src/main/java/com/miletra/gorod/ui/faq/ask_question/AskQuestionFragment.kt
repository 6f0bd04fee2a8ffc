/*
 * Shows a feedback form with a theme spinner, name, email, problem text and a terms switch, and
 * sends it through the injected presenter, which reports back through the view callbacks. The send
 * button is enabled only while validateForm passes. It is re-checked on each text edit, on each
 * terms toggle, on each non-hint spinner selection and after a success or an error. Themes and
 * profile data are requested every time the view is created. The spinner adapter is created once
 * in onCreate and outlives view recreation, while the binding lives only between onCreateView and
 * onDestroyView.
 */
package com.miletra.gorod.ui.faq.ask_question

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.text.HtmlCompat
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentFaqAskQuestionBinding
import com.miletra.gorod.ui.faq.ask_question.adapter.HintAdapter
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.FeedbackItem
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.utils.hideKeyboard
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.toast

class AskQuestionFragment : BaseFragment<IAskQuestionFragment>(), IAskQuestionFragment {

    override fun getMvpView() = this

    companion object {
        /**
         * Used only as the upper figure in the character counter text.
         */
        const val MAX_LENGTH = 500

        fun newInstance(): AskQuestionFragment {
            val args = Bundle()

            val fragment = AskQuestionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FragmentFaqAskQuestionBinding? = null

    private var adapter: HintAdapter<FeedbackItem>? = null
    private val binding get() = _binding!!

    private val presenter: AskQuestionPresenter by inject()

    override fun getMvpPresenter() = presenter

    private val problemViewTextChangeListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // For example, after 12 typed characters the template receives 12 and 500; a null
            // sequence passes null.
            val formattedTemplate = getString(R.string.text_length_template, s?.length, MAX_LENGTH)
            binding.textCountView.text = formattedTemplate
            // Runs on every edit, so clearing the text disables sending again.
            binding.sendButton.isEnabled = validateForm()
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creating the adapter here, before any view exists, keeps loaded themes across view
        // recreation.
        initSpinnerAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentFaqAskQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindSpinner()
        initTextLengthView()
        initUserTermsSwitch(view)

        // Both requests run independently; their results arrive on the main thread through
        // populateThemes and initProfile.
        presenter.getThemes()
        presenter.getProfile()

        // Runs before the text watcher is added below, so this initial clear does not go through
        // the counter update.
        clearForm()
        validateForm()

        binding.sendButton.setOnClickListener(this::onSendButtonClick)
        binding.userTermsView.text = HtmlCompat.fromHtml(getString(R.string.user_terms), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.userTermsView.setOnClickListener {
            startBrowserActivity(getString(R.string.link_privacy_app))
        }
        // Added last; later clears, as in showSuccessScreen, do pass through it and reset the
        // counter to 0.
        binding.problemView.addTextChangedListener(problemViewTextChangeListener)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun onSendButtonClick(v: View) {
        // Disabled at once so the form cannot be sent twice while a request is pending;
        // showSuccessScreen and showError re-evaluate it.
        binding.sendButton.isEnabled = false
        view?.hideKeyboard()

        // Returns without sending when no adapter item is found at the selected position.
        val selectedCategory = adapter?.getItem(binding.spinner.selectedItemPosition) ?: return

        // Also returns when the selected theme has no id; the id is widened to Long for the
        // presenter.
        val id = selectedCategory.id?.toLong() ?: return

        presenter.sendQuestion(
            binding.nameView.text.toString(),
            binding.emailView.text.toString(),
            id,
            binding.problemView.text.toString(),
        )
    }

    override fun showSuccessScreen() {
        // Only the theme, the problem text and the terms switch are reset; name and email are kept
        // for the next question.
        clearForm()
        binding.sendButton.isEnabled = validateForm()
        toast(R.string.ask_question_toast_success)
    }

    override fun initProfile(name: String?, email: String?) {
        // Null profile values leave whatever the user already typed in place.
        name?.let { binding.nameView.setText(it) }
        email?.let { binding.emailView.setText(it) }
    }

    override fun populateThemes(themes: List<FeedbackItem>) {
        // The contents are replaced, not appended, and the spinner is rebound so it returns to the
        // hint entry.
        adapter?.clear()
        adapter?.addAll(themes)
        bindSpinner()
    }

    override fun showError(message: String?) {
        binding.sendButton.isEnabled = validateForm()
        // A null message, which the presenter sends for any error that is not a ClientException,
        // falls back to the generic connection-error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    private fun initUserTermsSwitch(view: View) {
        binding.userTermsSwitch.setOnCheckedChangeListener { _, _ ->
            binding.sendButton.isEnabled = validateForm()
        }
    }

    private fun initTextLengthView() {
        binding.textCountView.text = getString(R.string.text_length_template, 0, MAX_LENGTH)
    }

    private fun initSpinnerAdapter() {
        adapter = HintAdapter(requireContext(), R.string.select, mutableListOf())
    }

    private fun bindSpinner() {
        // Leaves the spinner unbound when there is no adapter or it reports no hint position.
        val index = adapter?.hintPosition ?: return
        binding.spinner.adapter = adapter
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // Selecting the hint entry doesn't revalidate the form
                if (position != index) {
                    binding.sendButton.isEnabled = validateForm()
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {

            }
        }

        // Each bind puts the selection back on the hint entry.
        binding.spinner.setSelection(index)
    }

    internal fun validateForm(): Boolean {
        // All three checks must pass; evaluation stops at the first one that fails.
        return validateTheme() && validateProblemDescription() && validateTermsSelected()
    }

    private fun clearForm() {
        bindSpinner()

        with(binding) {
            problemView.setText(null)
            userTermsSwitch.isChecked = false
        }
    }

    private fun validateTheme(): Boolean {
        // A spinner with no selection reports -1, and an empty adapter gives the empty range 0
        // until 0, so both cases fail; with 3 items, only positions 0 to 2 pass.
        return binding.spinner.selectedItemPosition in 0..<(adapter?.count ?: 0)
    }

    private fun validateProblemDescription(): Boolean {
        // Any non-empty text passes, including whitespace only.
        return binding.problemView.text.isNotEmpty()
    }

    private fun validateTermsSelected(): Boolean {
        return binding.userTermsSwitch.isChecked
    }
}
