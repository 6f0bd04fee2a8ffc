/*
 * Shows the PIN-change error as a bottom sheet driven by ChangePinErrorPresenter, whose only view
 * command here closes the sheet.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.inject
import ru.drarerex.bank.databinding.DialogBankChangePinErrorBinding
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment

class ChangePinErrorDialogFragment : BaseMvpBottomSheetDialogFragment(), IChangePinErrorDialogFragment {

    private var _binding: DialogBankChangePinErrorBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because the !! throws if it is read
     * outside that window.
     */
    private val binding: DialogBankChangePinErrorBinding
        get() = _binding!!

    private val presenter by moxyPresenter { inject<ChangePinErrorPresenter>().value }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogBankChangePinErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the reference lets the destroyed view hierarchy be collected while the fragment
        // object lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun showSessionEnd() {
        // Dismissing while allowing state loss avoids the exception a plain dismiss throws after
        // the host has saved its state.
        dismissAllowingStateLoss()
    }

    companion object {

        fun newInstance(): ChangePinErrorDialogFragment {
            return ChangePinErrorDialogFragment().apply {
                // The empty bundle makes arguments non-null from creation.
                arguments = bundleOf()
            }
        }
    }
}
