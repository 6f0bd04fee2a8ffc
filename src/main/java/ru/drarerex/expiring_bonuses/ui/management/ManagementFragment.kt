/*
 * Shows the expiring-bonuses management screen and passes user actions to ManagementViewModel. In
 * onViewCreated, each ViewModel LiveData is tied to a render method, and two masked phone
 * listeners are installed. Result listeners for the "phone_change" and "confirmation" keys are
 * registered as well. Clicks, phone input, link taps and fragment results all go to the ViewModel,
 * which answers with state, navigation, link and error events. The binding exists only between
 * onCreateView and onDestroyView, so listeners are detached from the views before the binding is
 * cleared.
 */
package ru.drarerex.expiring_bonuses.ui.management

import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.redmadrobot.inputmask.MaskedTextChangedListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.ExpiringBonusesMetadata
import ru.drarerex.core.model.network.ExpiringBonusesStatusValue
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.expiring_bonuses.R
import ru.drarerex.expiring_bonuses.databinding.FragmentExpiringBonusesManagementBinding
import ru.drarerex.expiring_bonuses.model.ExpiringBonusesNavigationAction
import ru.drarerex.expiring_bonuses.model.PhoneData
import ru.drarerex.expiring_bonuses.ui.IExpiringBonusesSubscreen

class ManagementFragment : Fragment(), IExpiringBonusesSubscreen {

    companion object {

        /**
         * Starts with an empty arguments Bundle; the screen reads no arguments here.
         */
        fun newInstance(): ManagementFragment {
            return ManagementFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private val viewModel: ManagementViewModel by viewModel()

    private var _binding: FragmentExpiringBonusesManagementBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView, because
     * _binding is null there.
     */
    private val binding: FragmentExpiringBonusesManagementBinding get() = _binding!!

    /**
     * The listeners are kept in fields so that onDestroyView can remove the same instances that
     * were added.
     */
    private var phonePlateChangeListener: MaskedTextChangedListener? = null
    private var phoneValueListener: MaskedTextChangedListener.ValueListener? = null
    private var phoneChangedListener: MaskedTextChangedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the FragmentManager attaches the returned root itself.
        _binding = FragmentExpiringBonusesManagementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Listeners must be detached before _binding is set to null, since binding throws once
        // _binding is null.
        binding.phoneEditText.removeTextChangedListener(phoneChangedListener)
        binding.phoneEditText.onFocusChangeListener = null
        phoneValueListener = null
        binding.phoneValueEditText.removeTextChangedListener(phonePlateChangeListener)
        binding.phoneValueEditText.onFocusChangeListener = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar)

        binding.metadataStateView.onRetryClick = viewModel::processRetryClick

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are not
        // added twice when the view is recreated.
        viewModel.metadataLoadingState.observe(viewLifecycleOwner) { showMetadataLoadingState(it) }
        viewModel.metadataErrorMessage.observe(viewLifecycleOwner) { showMetadataErrorMessage(it) }
        viewModel.actionLoadingState.observe(viewLifecycleOwner) { showActionLoadingState(it) }

        viewModel.metadata.observe(viewLifecycleOwner) { showData(it) }

        viewModel.phoneMetadata.observe(viewLifecycleOwner) { showPhoneData(it) }
        viewModel.phoneNote.observe(viewLifecycleOwner) { showPhoneError(it) }

        viewModel.makeNavigationAction.observe(viewLifecycleOwner) { makeNavigationAction(it) }
        // Null error events are ignored instead of showing an empty toast.
        viewModel.processErrorEvent.observe(viewLifecycleOwner) { showError(it ?: return@observe) }
        viewModel.actionAvailability.observe(viewLifecycleOwner) { showButtonAvailability(it) }
        viewModel.openLinkEvent.observe(viewLifecycleOwner) { openLink(it) }

        // The mask library calls this listener with the unformatted value, which holds only the
        // characters in the bracketed slots. For example, a field showing "+7 912 345 67 89" gives
        // "9123456789", without the literal "+7".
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
        // The same phone mask is applied to the editable field and to the read-only plate
        phoneChangedListener = MaskedTextChangedListener(
            "+7 [000] [000] [00] [00]",
            autoskip = true,
            field = binding.phoneEditText,
            valueListener = phoneValueListener,
        )
        binding.phoneEditText.addTextChangedListener(phoneChangedListener)
        // The listener object also handles focus changes, so the mask reacts to focus as well as
        // to typing.
        binding.phoneEditText.onFocusChangeListener = phoneChangedListener
        // The read-only plate uses the same mask but has no value listener, so it only formats
        // text and never reports to the ViewModel.
        phonePlateChangeListener = MaskedTextChangedListener(
            "+7 [000] [000] [00] [00]",
            autoskip = true,
            field = binding.phoneValueEditText,
            valueListener = null,
        )
        binding.phoneValueEditText.addTextChangedListener(phonePlateChangeListener)
        binding.phoneValueEditText.onFocusChangeListener = phonePlateChangeListener

        binding.phoneLayout.setOnClickListener { viewModel.processPhoneLayoutClick() }
        binding.actionButton.setOnClickListener { viewModel.processActionButtonClick() }

        // Results from other fragments under these keys go to the ViewModel as (requestKey,
        // bundle).
        setFragmentResultListener("phone_change", viewModel::processPhoneChanged)
        setFragmentResultListener("confirmation", viewModel::processConfirmation)

        // Runs once each time the view is created, including after recreation.
        viewModel.log()
    }

    private fun showMetadataLoadingState(loadingState: LoadingState) {
        binding.metadataStateView.state = when (loadingState) {
                // NONE, LOADING and ERROR are each mapped to the matching StateView state.
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
    }

    private fun showMetadataErrorMessage(errorMessage: String?) {
        binding.metadataStateView.errorText = errorMessage
    }

    private fun showActionLoadingState(loadingState: LoadingState) {
        binding.actionStateView.state = when (loadingState) {
                // Only LOADING shows progress here; both NONE and ERROR give NOT_LOADING.
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
    }

    private fun showData(data: ExpiringBonusesMetadata) {
        requireActivity().title = data.title

        binding.titleTextView.text = data.name
        binding.subtitleTextView.text = data.subtitle
        binding.statusTextView.text = data.status?.name

        // A null status, or a value not listed below, leaves the previous background, dot and
        // colour unchanged.
        when (data.status?.value) {
            ExpiringBonusesStatusValue.ENABLED -> {
                binding.statusTextView.setBackgroundResource(R.drawable.rect_green_24)
                // The coloured dot is drawn at the left; DISABLED clears it by passing 0 for every
                // side.
                binding.statusTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.oval_green_8, 0, 0, 0)
                binding.statusTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_1d1d1b))
            }
            ExpiringBonusesStatusValue.DISABLED -> {
                binding.statusTextView.setBackgroundResource(R.drawable.rect_grey2_24)
                binding.statusTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.statusTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_707c9b))
            }
            ExpiringBonusesStatusValue.SUSPENDED -> {
                binding.statusTextView.setBackgroundResource(R.drawable.rect_red_24)
                binding.statusTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.oval_red_8, 0, 0, 0)
                binding.statusTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_1d1d1b))
            }
            else -> Unit
        }

        // The alert text is set only when present, and the triangle and layout are shown or hidden
        // together.
        if (data.alert != null) {
            binding.alertTextView.text = data.alert
            binding.alertTriangle.visible()
            binding.alertLayout.visible()
        } else {
            binding.alertTriangle.gone()
            binding.alertLayout.gone()
        }

        if (data.agreement != null) {
            // The body is rendered as HTML. Links only respond to taps once LinkMovementMethod is
            // set, and setUrlHandler sends the tapped URLs to the ViewModel.
            binding.agreementTextView.text = requireContext().fromHtml(data.agreement?.body)
            binding.agreementTextView.movementMethod = LinkMovementMethod.getInstance()
            (binding.agreementTextView.text as? Spannable)?.setUrlHandler(viewModel::processLinkClick)
            binding.agreementTextView.visible()
        } else {
            binding.agreementTextView.gone()
        }

        // A null button label clears the button text.
        binding.actionButton.text = data.button?.label
        // Only an explicit true gives the filled primary style; null or false gives a transparent
        // background with purple text.
        if (data.button?.primary == true) {
            binding.actionButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.state_purple2_10)
            binding.actionButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_ffffff))
        } else {
            binding.actionButton.background = null
            binding.actionButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.purple_5725BF))
        }
    }

    private fun showPhoneData(phoneData: PhoneData) {
        // isChangeable decides which form is shown: the editable masked field or the read-only
        // plate. Exactly one of them is visible afterwards.
        if (phoneData.isChangeable) {
            binding.phoneTextInputLayout.hint = phoneData.label
            // setText goes through the mask's text watcher, so the value listener also passes this
            // phone to processPhoneInput.
            binding.phoneEditText.setText(phoneData.phone)
            binding.phoneTextInputLayout.visible()
            binding.phoneLayout.gone()
        } else {
            binding.phoneLabelTextView.text = phoneData.label
            binding.phoneValueEditText.setText(phoneData.phone)
            binding.phoneTextInputLayout.gone()
            binding.phoneLayout.visible()
        }
    }

    private fun showPhoneError(phoneError: String) {
        // A blank note, such as "" or "  ", removes the error from the input layout; any other
        // text is shown as the error.
        if (phoneError.isBlank()) {
            binding.phoneTextInputLayout.error = null
        } else {
            binding.phoneTextInputLayout.error = phoneError
        }
    }

    private fun showButtonAvailability(isAvailable: Boolean) {
        binding.actionButton.isEnabled = isAvailable
    }

    private fun makeNavigationAction(action: ExpiringBonusesNavigationAction) {
        // When expiringBonusesNavigation is null, the action is dropped without any effect.
        expiringBonusesNavigation?.onNavigationAction(action)
    }

    private fun openLink(url: String) {
        // The URL comes from the ViewModel's openLinkEvent, which may be set after an agreement
        // link tap is handled.
        startBrowserActivity(url)
    }

    private fun showError(errorString: String) {
        // Used for non-null error events; each one appears as a toast.
        toast(errorString)
    }
}
