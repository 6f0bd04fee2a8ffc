/*
 * Runs a phone-change screen driven by ChangePhoneViewModel. The fragment observes the view
 * model's LiveData for metadata loading, labels, field errors, button availability and outcome,
 * and sends retry clicks, action clicks and phone input back to it. Typed text passes through a
 * masked listener that reports only the extracted digits. When the view model publishes a result,
 * the fragment posts it as the "phone_change" fragment result and goes back. Listeners are
 * attached in onViewCreated and removed in onDestroyView, along with the binding.
 */
package ru.drarerex.expiring_bonuses.ui.change_phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.redmadrobot.inputmask.MaskedTextChangedListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.ExpiringBonusesPhoneMetadata
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.expiring_bonuses.databinding.FragmentExpiringBonusesChangePhoneBinding
import ru.drarerex.expiring_bonuses.ui.IExpiringBonusesSubscreen

class ChangePhoneFragment : Fragment(),
    IExpiringBonusesSubscreen {

    companion object {

        /**
         * The phone may be null and is stored under "phone_number", the same key processResult
         * uses for the result bundle.
         */
        fun newInstance(
            phone: String?,
        ): ChangePhoneFragment {
            return ChangePhoneFragment().apply {
                arguments = bundleOf(
                    "phone_number" to phone,
                )
            }
        }
    }

    private val viewModel: ChangePhoneViewModel by viewModel()

    private var _binding: FragmentExpiringBonusesChangePhoneBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding, so it is only
     * valid while the view exists.
     */
    private val binding get() = _binding!!

    private var phoneChangedListener: MaskedTextChangedListener? = null
    private var phoneValueListener: MaskedTextChangedListener.ValueListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentExpiringBonusesChangePhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // This has to run before _binding is set to null, because the binding getter would throw
        // afterwards.
        binding.phoneEditText.removeTextChangedListener(phoneChangedListener)
        binding.phoneEditText.onFocusChangeListener = null
        phoneValueListener = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar)
        binding.metadataStateView.onRetryClick = viewModel::processRetryClick
        // Observing with viewLifecycleOwner stops these callbacks when the view is destroyed, so
        // they never reach a cleared binding.
        viewModel.metadataLoadingState.observe(viewLifecycleOwner, ::showMetadataLoadingState)
        viewModel.metadataErrorMessage.observe(viewLifecycleOwner, ::showMetadataErrorMessage)
        viewModel.metadata.observe(viewLifecycleOwner, ::showData)
        viewModel.phoneNote.observe(viewLifecycleOwner, ::showPhoneError)
        viewModel.actionLoadingState.observe(viewLifecycleOwner, ::showActionLoadingState)
        viewModel.processResult.observe(viewLifecycleOwner, ::processResult)
        viewModel.processErrorEvent.observe(viewLifecycleOwner, ::showError)
        viewModel.actionAvailability.observe(viewLifecycleOwner, ::showButtonAvailability)
        binding.actionButton.setOnClickListener { viewModel.processActionButtonClick() }
        phoneValueListener = object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(
                maskFilled: Boolean,
                extractedValue: String,
                formattedValue: String,
                tailPlaceholder: String,
            ) {
                // extractedValue holds only the characters in the mask's brackets. For example,
                // "+7 912 345 67 89" yields "9123456789", without the "+7" prefix or the spaces.
                viewModel.processPhoneInput(extractedValue)
            }
        }
        phoneChangedListener = MaskedTextChangedListener(
            "+7 [000] [000] [00] [00]",
            autoskip = true,
            field = binding.phoneEditText,
            valueListener = phoneValueListener,
        )
        binding.phoneEditText.addTextChangedListener(phoneChangedListener)
        // The same listener also handles focus changes, so it is registered both as a text watcher
        // and as the focus listener.
        binding.phoneEditText.onFocusChangeListener = phoneChangedListener
    }

    private fun showMetadataLoadingState(loadingState: LoadingState) {
        binding.metadataStateView.state = when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
    }

    private fun showMetadataErrorMessage(errorMessage: String?) {
        binding.metadataStateView.errorText = errorMessage
    }

    private fun showActionLoadingState(loadingState: LoadingState) {
        // Only LOADING is shown here. An ERROR state displays as not loading, and the error text
        // arrives through processErrorEvent as a toast.
        binding.actionStateView.state = when (loadingState) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
    }

    private fun showData(data: ExpiringBonusesPhoneMetadata) {
        requireActivity().title = data.title
        binding.phoneTextInputLayout.hint = data.phone?.label
        // The new text goes through the mask listener, so a prefilled number also reaches
        // processPhoneInput. A null value leaves the field empty.
        binding.phoneEditText.setText(data.phone?.value)
        binding.actionButton.text = data.btnLabel
    }

    private fun showPhoneError(phoneError: String) {
        // A blank or whitespace-only note clears the error instead of showing an empty error line.
        if (phoneError.isNotBlank()) {
            binding.phoneTextInputLayout.error = phoneError
        } else {
            binding.phoneTextInputLayout.error = null
        }
    }

    private fun showButtonAvailability(isAvailable: Boolean) {
        binding.actionButton.isEnabled = isAvailable
    }

    private fun processResult(phone: String) {
        // The result is set before navigating back, so the previous screen can read the phone
        // under "phone_number".
        setFragmentResult("phone_change", bundleOf("phone_number" to phone))
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun showError(errorString: String) {
        // Each emission of processErrorEvent shows one toast.
        toast(errorString)
    }
}
