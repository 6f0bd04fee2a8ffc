/*
 * Screen for adding a Troika card. It sends name and number input, icon clicks and action-button
 * clicks to AddTroikaViewModel, and draws whatever that view model's LiveData streams emit:
 * loading state, screen metadata, field errors, toasts and button enablement. When the icon is
 * clicked, the color chooser dialog opens, and its fragment result comes back under
 * "color_chooser" and is passed to the view model. A result emission publishes the card number
 * under "troika_add" and leaves the screen. Listeners attached in onViewCreated are detached in
 * onDestroyView before the binding is dropped.
 */
package ru.drarerex.services.ui.add_troika

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.TroikaSavedAddMetadata
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.services.databinding.FragmentServicesTroikaAddBinding
import ru.drarerex.services.model.AddEditTroikaErrorType
import ru.drarerex.services.ui.color_chooser.ColorChooserDialogFragment
import com.redmadrobot.inputmask.MaskedTextChangedListener

class AddTroikaFragment : Fragment(), IMainSubscreen {
    private var _binding: FragmentServicesTroikaAddBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Both mask listeners are rebuilt for each new view and kept in fields so onDestroyView can
     * detach them from the number field.
     */
    private var troikaNumberValueListener: MaskedTextChangedListener.ValueListener? = null
    private var troikaNumberChangedListener: MaskedTextChangedListener? = null

    private val viewModel: AddTroikaViewModel by viewModel()

    /**
     * Built once per fragment, so it outlives view recreation; it must be removed in onDestroyView
     * to release the old EditText.
     */
    private val troikaNameTextWatcher = SimpleTextWatcher {
        viewModel.processTroikaNameInput(it)
    }

    companion object {
        fun newInstance(): AddTroikaFragment {
            return AddTroikaFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Turning error mode off, not just nulling the text, also drops the space the layout reserves
     * under each field.
     */
    private fun clearErrorsAndErrorPadding() {
        binding.troikaNumberInputLayout.error = null
        binding.troikaNumberInputLayout.isErrorEnabled = false

        binding.troikaNameInputLayout.error = null
        binding.troikaNameInputLayout.isErrorEnabled = false
    }

    private fun showColorChooser() {
        showParentDialogFragment(
            ColorChooserDialogFragment.newInstance()
        )
    }

    /**
     * Every state other than LOADING, including failures, shows NOT_LOADING.
     */
    private fun showActionLoadingState(loadingState: LoadingState) = with(binding) {
        actionStateView.state = (
            when (loadingState) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )
    }

    private fun showButtonAvailability(isAvailable: Boolean) {
        binding.actionButton.isEnabled = isAvailable
    }

    private fun showError(text: String) {
        toast(text)
    }

    /**
     * Both fields are cleared first, so a field missing from the map loses any earlier error, and
     * an empty map clears both.
     */
    private fun showFieldsErrors(fieldsErrors: Map<AddEditTroikaErrorType, String>) = with(binding) {
        clearErrorsAndErrorPadding()

        fieldsErrors.keys.forEach { type ->
            when (type) {
                AddEditTroikaErrorType.NAME -> {
                    troikaNameInputLayout.error = fieldsErrors[type]
                }
                AddEditTroikaErrorType.NUMBER -> {
                    troikaNumberInputLayout.error = fieldsErrors[type]
                }
            }
        }
    }

    private fun showMetadata(data: TroikaSavedAddMetadata) = with(binding) {
        requireActivity().setTitle(data.title)
        // A null note hides the helper text completely instead of leaving an empty line.
        if (data.nameNote != null) {
            nameHelperTextView.text = data.nameNote
            nameHelperTextView.visible()
        } else {
            nameHelperTextView.gone()
        }

        // Color strings that Color.parseColor rejects are caught by runCatching and become null,
        // which leaves the current tint unchanged; "#FF0000", for example, tints the icon red.
        data.icon?.color?.let { color ->
            runCatching { Color.parseColor(color) }.getOrNull()
        }?.let { parsedColor ->
            ImageViewCompat.setImageTintList(
                iconImageView,
                ColorStateList.valueOf(parsedColor)
            )
        }
        actionButton.text = data.btnLabel
    }

    private fun showResult(troikaNumber: String) {
        // The result is set before navigating back so the listener registered for "troika_add"
        // receives the number once it is active again.
        setFragmentResult("troika_add", bundleOf("troika_number" to troikaNumber))
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentServicesTroikaAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching happens while the binding is still non-null, because the listeners hang off
        // its views.
        binding.troikaNumberEditText.removeTextChangedListener(troikaNumberChangedListener)
        binding.troikaNumberEditText.onFocusChangeListener = null
        troikaNumberValueListener = null
        binding.troikaNameEditText.removeTextChangedListener(troikaNameTextWatcher)
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar)

        viewModel.apply {
            actionLoadingState.observe(viewLifecycleOwner) { showActionLoadingState(it) }
            metadata.observe(viewLifecycleOwner) { showMetadata(it) }
            colorChooser.observe(viewLifecycleOwner) { showColorChooser() }
            result.observe(viewLifecycleOwner) { showResult(it) }
            fieldsErrors.observe(viewLifecycleOwner) { showFieldsErrors(it) }
            // A null message is shown as an empty toast instead of being dropped.
            processErrorEvent.observe(viewLifecycleOwner) { showError(it.orEmpty()) }
            buttonAvailability.observe(viewLifecycleOwner) { showButtonAvailability(it) }
        }

        binding.iconLayout.setOnClickListener { viewModel.processIconClick() }
        binding.actionButton.setOnClickListener { viewModel.processActionButtonClick() }

        binding.troikaNameEditText.addTextChangedListener(troikaNameTextWatcher)

        // extractedValue holds only the digits the mask accepted, so a field showing "1234 567
        // 890" reports "1234567890" to the view model.
        troikaNumberValueListener = object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(
                maskFilled: Boolean,
                extractedValue: String,
                formattedValue: String,
                tailPlaceholder: String
            ) {
                viewModel.processTroikaNumberInput(extractedValue)
            }
        }
        // Masked input for the card number: 4-3-3 digit groups
        troikaNumberChangedListener = MaskedTextChangedListener(
            "[0000] [000] [000]", autoskip = true, field = binding.troikaNumberEditText, valueListener = troikaNumberValueListener
        )
        // The same mask listener is also the focus listener, so the mask sees focus changes as
        // well as edits.
        binding.troikaNumberEditText.addTextChangedListener(troikaNumberChangedListener)
        binding.troikaNumberEditText.onFocusChangeListener = troikaNumberChangedListener

        // The request key is passed through with the bundle so the view model can check which
        // request the result answers.
        setFragmentResultListener("color_chooser") { requestKey, bundle ->
            viewModel.processDialogResult(requestKey, bundle)
        }
    }
}
