/*
 * Inflates a bottom-sheet dialog from DialogBankChangePinSuccessBinding and gets its presenter
 * from Koin through Moxy's presenter delegate. The view binding exists only while the dialog's
 * view does, and the presenter can close the dialog through showSessionEnd. newInstance is the way
 * to create it, with an empty arguments bundle.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.bank.databinding.DialogBankChangePinSuccessBinding
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment

class ChangePinSuccessDialogFragment : BaseMvpBottomSheetDialogFragment(),
    IChangePinSuccessDialogFragment {

    private val presenter: ChangePinSuccessPresenter by moxyPresenter {
        getKoin().get()
    }

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws on the non-null assertion.
     */
    private var _binding: DialogBankChangePinSuccessBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBankChangePinSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy alive after its view
        // is gone.
        _binding = null
        super.onDestroyView()
    }

    override fun showSessionEnd() {
        // Used instead of dismiss so closing still works if this is called after the host's state
        // has been saved, where dismiss would throw.
        dismissAllowingStateLoss()
    }

    companion object {

        fun newInstance(): ChangePinSuccessDialogFragment {
            val args = Bundle()

            val fragment = ChangePinSuccessDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
