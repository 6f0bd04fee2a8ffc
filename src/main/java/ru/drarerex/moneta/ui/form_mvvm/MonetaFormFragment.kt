/*
 * Shows a form where the user enters a phone number and an amount in bonuses and roubles, and
 * renders it from MonetaFormViewModel's LiveData streams. onViewCreated subscribes one render
 * method per stream and attaches input masks whose value listeners pass the extracted digits to
 * the view model. The view model answers with values, notes, loading states and availability,
 * which the fragment draws. Clicks on the message area and the action button also go to the view
 * model, which can emit an event that starts MonetaResultActivity; that activity's result is
 * handed back to the view model through resultLauncher. When the fragment writes text into a field
 * itself, it detaches the matching value listener first, and onDestroyView unhooks the listeners
 * before releasing the binding.
 */
package ru.drarerex.moneta.ui.form_mvvm

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.redmadrobot.inputmask.MaskedTextChangedListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.MonetaDetails
import ru.drarerex.core.model.network.MonetaInformation
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.moneta.databinding.FragmentMonetaBinding
import ru.drarerex.moneta.ui.result_mvvm.MonetaResultActivity

class MonetaFormFragment : Fragment(), IMainSubscreen {

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws a NullPointerException through the non-null assertion.
     */
    private var _binding: FragmentMonetaBinding? = null
    private val binding get() = _binding!!
    /**
     * The value listeners are kept in fields so showPhone and updateValues can detach and reattach
     * them around their own setText calls.
     */
    private var bonusesValueListener: MaskedTextChangedListener.ValueListener? = null
    private var roublesValueListener: MaskedTextChangedListener.ValueListener? = null
    private var phoneValueListener: MaskedTextChangedListener.ValueListener? = null
    private var phoneChangedListener: MaskedTextChangedListener? = null
    private var bonusesChangedListener: MaskedTextChangedListener? = null
    private var roublesChangedListener: MaskedTextChangedListener? = null

    /**
     * Koin supplies the view model lazily, scoped to this fragment, so it outlives view recreation
     * while the fragment itself lives.
     */
    private val viewModel by viewModel<MonetaFormViewModel>()
    private val helpRouter: IHelpRouter by inject()
    /**
     * Registered in a field initializer, so the launcher exists before the fragment reaches the
     * lifecycle state where registration is no longer allowed. Every result, including a cancelled
     * one, is handed to the view model unchanged.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.processResultScreenResult(result)
        }

    companion object {
        /**
         * Sets an empty Bundle so arguments is non-null for any later reader.
         */
        fun newInstance() = MonetaFormFragment().apply { arguments = Bundle() }
    }

    private fun closeScreen() {
        // Going through the dispatcher means any registered back callbacks run exactly as they
        // would for a system back press, instead of the activity finishing directly.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = FragmentMonetaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar)
        // The state view's retry action goes to the view model, which is expected to reload the
        // metadata and drive metadataLoadingState again.
        binding.metadataStateView.onRetryClick = viewModel::processRetryClick

        // Observers are bound to viewLifecycleOwner, not the fragment, so they stop when the view
        // is destroyed and never touch a cleared binding.
        viewModel.metadata.observe(viewLifecycleOwner, this::showMetadata)
        viewModel.metadataLoadingState.observe(viewLifecycleOwner, this::showMetadataLoadingState)
        viewModel.actionLoadingState.observe(viewLifecycleOwner, this::showActionLoadingState)
        viewModel.metadataErrorMessage.observe(viewLifecycleOwner, this::showMetadataErrorMessage)
        viewModel.makeNavigationAction.observe(viewLifecycleOwner, this::makeNavigationAction)
        viewModel.openRegulations.observe(viewLifecycleOwner, this::openRegulations)
        viewModel.openResultActivityEvent.observe(viewLifecycleOwner, this::openResultActivity)
        viewModel.phoneNote.observe(viewLifecycleOwner, this::showPhoneNote)
        viewModel.valuesNote.observe(viewLifecycleOwner, this::showValuesNote)
        viewModel.processErrorEvent.observe(viewLifecycleOwner, this::showError)
        // The event payload is ignored; any emission closes the screen through the back
        // dispatcher.
        viewModel.processCloseScreenEvent.observe(viewLifecycleOwner) { closeScreen() }
        viewModel.values.observe(viewLifecycleOwner, this::updateValues)
        viewModel.phone.observe(viewLifecycleOwner, this::showPhone)
        viewModel.actionAvailability.observe(viewLifecycleOwner, this::showActionAvailability)

        // The click is forwarded even when the message has no link and the arrow is hidden; the
        // view model decides what to do.
        binding.messageLayout.setOnClickListener { viewModel.processMessageClick() }
        binding.actionButton.setOnClickListener {
            viewModel.processActionClick()
        }

        // With the mask below, only digits inside brackets are extracted, so a field showing "+7
        // 912 345 67 89" reports "9123456789" without the fixed +7 prefix.
        phoneValueListener = object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(
                maskFilled: Boolean,
                extractedValue: String,
                formattedValue: String,
                tailPlaceholder: String
            ) {
                viewModel.processPhoneInput(extractedValue)
            }
        }

        // autocomplete lets the mask insert the fixed "+7 " prefix and separators ahead of the
        // caret as the user types.
        phoneChangedListener = MaskedTextChangedListener(
            "+7 [000] [000] [00] [00]",
            autocomplete = true,
            field = binding.phoneEditText,
            valueListener = phoneValueListener
        )
        // The same listener object is registered both as text watcher and focus listener, so the
        // mask reacts to typing and to the field gaining focus.
        binding.phoneEditText.addTextChangedListener(phoneChangedListener)
        binding.phoneEditText.onFocusChangeListener = phoneChangedListener

        bonusesValueListener = object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(
                maskFilled: Boolean,
                extractedValue: String,
                formattedValue: String,
                tailPlaceholder: String
            ) {
                viewModel.processBonusesInput(extractedValue)
            }
        }

        // The mask accepts up to nine digits grouped in threes from the left, so typing 1234 shows
        // "123 4" and reports "1234" to the view model.
        bonusesChangedListener = MaskedTextChangedListener(
            "[000] [000] [000]",
            formatNewValue = false,
            field = binding.amountBonusesEditText,
            valueListener = bonusesValueListener,
            shouldFormatNewValueCaretPosition = true,
        )
        binding.amountBonusesEditText.addTextChangedListener(bonusesChangedListener)
        binding.amountBonusesEditText.onFocusChangeListener = bonusesChangedListener

        roublesValueListener = object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(
                maskFilled: Boolean,
                extractedValue: String,
                formattedValue: String,
                tailPlaceholder: String
            ) {
                viewModel.processRoublesInput(extractedValue)
            }
        }

        // Same nine-digit grouping as the bonuses field; the extracted digits go to
        // processRoublesInput.
        roublesChangedListener = MaskedTextChangedListener(
            "[000] [000] [000]",
            formatNewValue = false,
            field = binding.amountRoublesEditText,
            valueListener = roublesValueListener,
            shouldFormatNewValueCaretPosition = true,
        )
        binding.amountRoublesEditText.addTextChangedListener(roublesChangedListener)
        binding.amountRoublesEditText.onFocusChangeListener = roublesChangedListener
    }

    /**
     * Listeners are removed while binding is still set, because binding throws once _binding is
     * null at the end.
     */
    override fun onDestroyView() {
        binding.phoneEditText.removeTextChangedListener(phoneChangedListener)
        binding.phoneEditText.onFocusChangeListener = null
        phoneValueListener = null
        binding.amountBonusesEditText.removeTextChangedListener(bonusesChangedListener)
        binding.amountBonusesEditText.onFocusChangeListener = null
        bonusesValueListener = null
        binding.amountRoublesEditText.removeTextChangedListener(roublesChangedListener)
        binding.amountRoublesEditText.onFocusChangeListener = null
        roublesValueListener = null
        _binding = null
        super.onDestroyView()
    }

    private fun makeNavigationAction(action: MainNavigationAction) {
        // If no main navigation is found, the safe call drops the action silently.
        getMainNavigation(this)?.onNavigationAction(action)
    }

    private fun openRegulations(symName: String) {
        // The dialog is shown by the parent through showParentDialogFragment, with the regulations
        // fragment built from the given symName by the help router.
        showParentDialogFragment(helpRouter.getRegulationsDialogFragment(symName))
    }

    private fun openResultActivity(data: MonetaInformation?) {
        // A null payload from the event stream is ignored, so no result activity starts.
        data ?: return
        resultLauncher.launch(MonetaResultActivity.makeIntent(requireContext(), data))
    }

    private fun showActionAvailability(isAvailable: Boolean) {
        binding.actionButton.isEnabled = isAvailable
    }

    /**
     * Both NONE and ERROR hide the spinner on the action state view; only the metadata state view
     * has a separate error state.
     */
    private fun showActionLoadingState(loadingState: LoadingState) {
        binding.actionStateView.state = (
            when (loadingState) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.NONE,
                LoadingState.ERROR -> StateView.Companion.State.NOT_LOADING
            }
        )
    }

    private fun showError(error: String) {
        // A blank message, including one of only spaces, is replaced with the generic
        // unknown-error string before the toast.
        toast(if (error.isBlank()) getString(R.string.unknown_error_title) else error)
    }

    /**
     * Rebuilds the whole screen from the loaded details: title, logo, optional message block,
     * note, agreement text, and the enabled or disabled look of all inputs.
     */
    private fun showMetadata(data: MonetaDetails) {
        requireActivity().title = data.title
        Glide.with(this)
            .load(data.image)
            .into(binding.logoImageView)

        binding.titleTextView.text = data.name

        // Without a message the whole message layout is hidden; with one, title and body are shown
        // or hidden independently.
        val message = data.message
        if (message != null) {
            if (message.title != null) {
                binding.messageTitleTextView.text = message.title
                binding.messageTitleTextView.visible()
            } else {
                binding.messageTitleTextView.gone()
            }

            if (message.body != null) {
                binding.messageBodyTextView.text = message.body
                binding.messageBodyTextView.visible()
            } else {
                binding.messageBodyTextView.gone()
            }

            // Colours are applied only when present, so a missing colour keeps whatever tint was
            // set before. Color.parseColor throws IllegalArgumentException for a string it cannot
            // parse.
            message.backgroundColor?.let { backgroundColor ->
                binding.messageLayout.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(backgroundColor))
            }
            message.textColor?.let { textColor ->
                binding.messageTitleTextView.setTextColor(
                    Color.parseColor(
                        textColor
                    )
                )
                binding.messageBodyTextView.setTextColor(
                    Color.parseColor(
                        textColor
                    )
                )
                ImageViewCompat.setImageTintList(
                    binding.messageArrowImageView,
                    ColorStateList.valueOf(Color.parseColor(textColor))
                )
            }

            // The arrow marks the message as tappable only when it carries a link.
            if (message.link != null) {
                binding.messageArrowImageView.visible()
            } else {
                binding.messageArrowImageView.gone()
            }

            binding.messageLayout.visible()
        } else {
            binding.messageLayout.gone()
        }

        // invisible rather than gone keeps the note's space in the layout, so the fields below do
        // not shift when a note appears.
        if (data.note != null) {
            binding.noteTextView.text = data.note
            binding.noteTextView.visible()
        } else {
            binding.noteTextView.invisible()
        }
        // LinkMovementMethod makes links in the HTML text respond to taps; setUrlHandler then
        // routes URL clicks to the view model, but only when the resulting text is Spannable.
        binding.agreementTextView.text = fromHtml(requireContext(), data.agreement?.body)
        binding.agreementTextView.movementMethod = LinkMovementMethod.getInstance()
        (binding.agreementTextView.text as? Spannable)?.let { spannableText ->
            spannableText.setUrlHandler(viewModel::processLinkClick)
        }

        // Only an explicit true enables the form; null is treated the same as false and gets the
        // disabled styling.
        if (data.available == true) {
            binding.amountArrowImageView.setImageResource(ru.drarerex.moneta.R.drawable.pict_vector_right_grey_secondary_24)

            binding.phoneHelperTextView.invisible()
            binding.phoneEditText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ru.drarerex.moneta.R.color.grey_da1d1d1b
                )
            )
            binding.noteTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ru.drarerex.moneta.R.color.grey_A9B0C3
                )
            )
            binding.amountBonusesTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ru.drarerex.moneta.R.color.grey_707c9b
                )
            )
            binding.amountRoublesTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ru.drarerex.moneta.R.color.grey_707c9b
                )
            )
            binding.amountBonusesEditText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ru.drarerex.moneta.R.color.grey_1d1d1b
                )
            )
            binding.amountRoublesEditText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ru.drarerex.moneta.R.color.grey_1d1d1b
                )
            )
            binding.amountBonusesEditText.setCompoundDrawablesWithIntrinsicBounds(
                ru.drarerex.moneta.R.drawable.pict_bonus_fill_black_16,
                0,
                0,
                0
            )
            binding.amountRoublesEditText.setCompoundDrawablesWithIntrinsicBounds(
                ru.drarerex.moneta.R.drawable.pict_rouble_fill_black_16,
                0,
                0,
                0
            )
            // Enabling both the text input layout and its edit text keeps the phone field's
            // outline and its input in the same state.
            binding.amountBonusesEditText.isEnabled = true
            binding.amountRoublesEditText.isEnabled = true
            binding.phoneTextInputLayout.isEnabled = true
            binding.phoneEditText.isEnabled = true
        } else {
            // The disabled branch writes the same hint into the phone helper and the note views;
            // later phoneNote or valuesNote emissions write to those same views and can replace
            // it.
            binding.amountArrowImageView.setImageResource(ru.drarerex.moneta.R.drawable.pict_vector_right_grey_disabled_24)

            binding.phoneHelperTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ru.drarerex.moneta.R.color.grey_CAD3DE
                )
            )
            binding.phoneHelperTextView.text = getString(ru.drarerex.moneta.R.string.moneta_hint_disabled)
            binding.phoneHelperTextView.visible()
            binding.noteTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ru.drarerex.moneta.R.color.grey_CAD3DE
                )
            )
            binding.noteTextView.text = getString(ru.drarerex.moneta.R.string.moneta_hint_disabled)
            binding.noteTextView.visible()
            binding.phoneEditText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ru.drarerex.moneta.R.color.grey_CAD3DE
                )
            )
            binding.amountBonusesTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ru.drarerex.moneta.R.color.grey_CAD3DE
                )
            )
            binding.amountRoublesTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ru.drarerex.moneta.R.color.grey_CAD3DE
                )
            )
            binding.amountBonusesEditText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ru.drarerex.moneta.R.color.grey_CAD3DE
                )
            )
            binding.amountRoublesEditText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ru.drarerex.moneta.R.color.grey_CAD3DE
                )
            )
            binding.amountBonusesEditText.setCompoundDrawablesWithIntrinsicBounds(
                ru.drarerex.moneta.R.drawable.pict_bonus_fill_grey_disabled_16,
                0,
                0,
                0
            )
            binding.amountRoublesEditText.setCompoundDrawablesWithIntrinsicBounds(
                ru.drarerex.moneta.R.drawable.pict_roubles_fill_grey_disabled_16,
                0,
                0,
                0
            )
            binding.amountBonusesEditText.isEnabled = false
            binding.amountRoublesEditText.isEnabled = false
            binding.phoneTextInputLayout.isEnabled = false
            binding.phoneEditText.isEnabled = false
        }

        // The button label comes from the data, while its enabled state is driven separately by
        // actionAvailability.
        binding.actionButton.text = data.btnLabel
    }

    private fun showMetadataErrorMessage(errorMessage: String?) {
        with(binding) {
            // Only the text is set here; whether the error is visible depends on the state chosen
            // in showMetadataLoadingState.
            metadataStateView.errorText = errorMessage
        }
    }

    private fun showMetadataLoadingState(loadingState: LoadingState) {
        // Maps one-to-one, so ERROR shows the state view's error state with its retry action.
        binding.metadataStateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    // The value listener is detached so that setting the text here is not reported back as user input.
    private fun showPhone(phone: String) {
        phoneChangedListener?.valueListener = null
        binding.phoneEditText.setText(phone)
        phoneChangedListener?.valueListener = phoneValueListener
    }

    /**
     * second is a show flag and first the text; when the flag is false the view is hidden but
     * keeps its old text and colour.
     */
    private fun showPhoneNote(phoneNote: Pair<String, Boolean>) {
        if (phoneNote.second) {
            binding.phoneHelperTextView.text = phoneNote.first
            binding.phoneHelperTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ru.drarerex.moneta.R.color.red_F64E62
                )
            )
            binding.phoneHelperTextView.visible()
        } else {
            binding.phoneHelperTextView.invisible()
        }
    }

    /**
     * A true flag switches the amount fields, their icons, backgrounds, underline and note to red
     * styling; false restores the normal styling.
     */
    private fun showValuesNote(valuesNote: Pair<String, Boolean>) {
        if (valuesNote.second) {
            binding.noteTextView.text = valuesNote.first

            binding.amountRoublesEditText.setCompoundDrawablesWithIntrinsicBounds(
                ru.drarerex.moneta.R.drawable.pict_roubles_fill_red_alert_16,
                0,
                0,
                0
            )
            binding.amountBonusesEditText.setCompoundDrawablesWithIntrinsicBounds(
                ru.drarerex.moneta.R.drawable.pict_bonus_fill_red_alert_16,
                0,
                0,
                0
            )

            binding.amountRoublesEditText.setBackgroundResource(ru.drarerex.moneta.R.drawable.rect_red2_8)
            binding.amountBonusesEditText.setBackgroundResource(ru.drarerex.moneta.R.drawable.rect_red2_8)

            binding.amountRoublesEditText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ru.drarerex.moneta.R.color.red_F64E62
                )
            )
            binding.amountBonusesEditText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ru.drarerex.moneta.R.color.red_F64E62
                )
            )

            binding.noteTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ru.drarerex.moneta.R.color.red_F64E62
                )
            )

            // The underline under the amount fields turns red together with the fields.
            binding.amountLineImageView.setImageResource(ru.drarerex.moneta.R.color.red_F64E62)

            binding.noteTextView.visible()
        } else {
            binding.amountRoublesEditText.setCompoundDrawablesWithIntrinsicBounds(
                ru.drarerex.moneta.R.drawable.pict_rouble_fill_black_16,
                0,
                0,
                0
            )
            binding.amountBonusesEditText.setCompoundDrawablesWithIntrinsicBounds(
                ru.drarerex.moneta.R.drawable.pict_bonus_fill_black_16,
                0,
                0,
                0
            )

            binding.amountRoublesEditText.setBackgroundResource(ru.drarerex.moneta.R.drawable.rect_grey7_8)
            binding.amountBonusesEditText.setBackgroundResource(ru.drarerex.moneta.R.drawable.rect_grey7_8)

            binding.amountRoublesEditText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ru.drarerex.moneta.R.color.grey_1d1d1b
                )
            )
            binding.amountBonusesEditText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ru.drarerex.moneta.R.color.grey_1d1d1b
                )
            )

            // The underline goes back to the same grey as the normal note text.
            binding.amountLineImageView.setImageResource(ru.drarerex.moneta.R.color.grey_A9B0C3)

            // An empty text hides the note with invisible, keeping its space; otherwise the note
            // shows in grey.
            if (valuesNote.first.isEmpty()) {
                binding.noteTextView.invisible()
            } else {
                binding.noteTextView.text = valuesNote.first
                binding.noteTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ru.drarerex.moneta.R.color.grey_A9B0C3
                    )
                )
                binding.noteTextView.visible()
            }
        }
    }

    /**
     * first holds roubles and second bonuses; a null becomes an empty field. For (150, 300) the
     * roubles field shows "150", and the bonuses field and bonuses label both show "300".
     */
    private fun updateValues(values: Pair<Int?, Int?>) {
        // Both listeners are detached because the view model may update both amounts from one
        // input; otherwise each setText would report back as new input and trigger another update.
        bonusesChangedListener?.valueListener = null
        roublesChangedListener?.valueListener = null

        binding.amountRoublesEditText.setText(values.first?.toString().orEmpty())
        binding.amountBonusesEditText.setText(values.second?.toString().orEmpty())
        binding.bonusesAmountValueTextView.text = values.second?.toString().orEmpty()

        // Reattached only after all three views are set, so none of these writes reaches the view
        // model.
        bonusesChangedListener?.valueListener = bonusesValueListener
        roublesChangedListener?.valueListener = roublesValueListener
    }

}
