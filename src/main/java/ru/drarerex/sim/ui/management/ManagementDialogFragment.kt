/*
 * Bottom-sheet dialog offering two SIM management choices, tariffs or packages. Each tap goes to
 * the presenter, which logs analytics and calls back openTariffs or openPackages; those publish
 * the chosen ManagementType under the result key "management" with bundle key "screen" and close
 * the sheet. The opening analytics event is sent on each view creation.
 */
package ru.drarerex.sim.ui.management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.sim.databinding.DialogSimManagementBinding
import ru.drarerex.sim.model.ManagementType

class ManagementDialogFragment : BaseMvpBottomSheetDialogFragment(), IManagementDialogFragment {

    private var _binding: DialogSimManagementBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    private val presenter: ManagementPresenter by moxyPresenter {
        get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSimManagementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding is dropped to free the view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tariffsTextView.setOnClickListener { presenter.processTariffsClick() }
            addPackTextView.setOnClickListener { presenter.processAddPackClick() }
        }

        presenter.log()
    }

    override fun openTariffs() {
        val bundle = bundleOf("screen" to ManagementType.TARIFF_LIST)
        setFragmentResult("management", bundle)
        // The result is set before dismissing so the listener for "management" receives it.
        dismiss()
    }

    override fun openPackages() {
        val bundle = bundleOf("screen" to ManagementType.PACKAGES)
        setFragmentResult("management", bundle)
        dismiss()
    }

    companion object {
        fun newInstance(): ManagementDialogFragment {
            return ManagementDialogFragment().apply {
                arguments = Bundle()
            }
        }
    }

}
