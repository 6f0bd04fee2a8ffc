/*
 * Shows a bottom sheet built from a modal passed in as a parcelable argument, with its title, HTML
 * body and a list of action buttons. onCreate reads the argument and hands it to the presenter,
 * whose first view attach calls back into showData. Each button's click sends its list index to
 * the presenter. The presenter resolves that index to a strategy and calls showSuccess, which
 * publishes the strategy as a fragment result and closes the sheet.
 */
package ru.drarerex.bank.ui.troika_bind.already_have_troika

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.databinding.DialogBankAlreadyHaveTroikaBinding
import ru.drarerex.bank.databinding.ItemBankActionPrimaryBinding
import ru.drarerex.bank.databinding.ItemBankActionSecondaryBinding
import ru.drarerex.core.model.network.BankTroikaBindingNextStepModal
import ru.drarerex.core.model.network.BankTroikaBindingNextStepModalButton
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible

class AlreadyHaveTroikaDialogFragment : BaseMvpBottomSheetDialogFragment(),
    IAlreadyHaveTroikaDialogFragment {

    private var _binding: DialogBankAlreadyHaveTroikaBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Koin supplies the presenter instance.
     */
    private val presenter by moxyPresenter { get<AlreadyHaveTroikaPresenter>() }

    companion object {
        fun newInstance(
            modal: BankTroikaBindingNextStepModal
        ): AlreadyHaveTroikaDialogFragment {
            return AlreadyHaveTroikaDialogFragment().apply {
                // The "modal_data" key must match the key read back in onCreate.
                arguments = Bundle().apply {
                    putParcelable(
                        "modal_data",
                        modal
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val modal = arguments?.let {
            // API 33 and above use the typed getParcelable overload, while older versions fall
            // back to the untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("modal_data", BankTroikaBindingNextStepModal::class.java)
            } else {
                it.getParcelable<BankTroikaBindingNextStepModal>("modal_data")
            }
        } ?: throw IllegalArgumentException("Modal argument required")
        // The presenter's modal is lateinit and is read on first view attach, so it has to be set
        // here, before that happens.
        presenter.modal = modal
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBankAlreadyHaveTroikaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This logs on every view creation, so it fires again whenever the view is recreated.
        presenter.log()
    }

    override fun showData(modal: BankTroikaBindingNextStepModal) {
        binding.titleTextView.text = modal.title
        binding.subtitleTextView.text = fromHtml(requireContext(), modal.body)
        val buttons = modal.buttons
        // A null or empty button list hides the whole actions area.
        if (!buttons.isNullOrEmpty()) {
            binding.actionsLayout.visible()
            // Clears earlier buttons so a repeated showData call does not add duplicates.
            binding.actionsLayout.removeAllViews()
            // The index is the link back to the model: the presenter looks it up in modal.buttons,
            // so the second button sends 1.
            buttons.forEachIndexed { position, modalButton ->
                addBoundActionView(
                    binding.actionsLayout,
                    position,
                    modalButton
                )
            }
        } else {
            binding.actionsLayout.gone()
        }
    }

    private fun addBoundActionView(
        container: ViewGroup,
        position: Int,
        model: BankTroikaBindingNextStepModalButton
    ) {
        val root: Button
        // Only an explicit true gives a primary button; false or null gives a secondary one.
        if (model.primary == true) {
            val btnBinding =
                ItemBankActionPrimaryBinding.inflate(layoutInflater, container, false)
            btnBinding.root.text = model.label
            btnBinding.root.setOnClickListener {
                presenter.processActionClick(position)
            }
            root = btnBinding.root
        } else {
            val btnBinding =
                ItemBankActionSecondaryBinding.inflate(layoutInflater, container, false)
            btnBinding.root.text = model.label
            btnBinding.root.setOnClickListener {
                presenter.processActionClick(position)
            }
            root = btnBinding.root
        }
        container.addView(root)
    }

    override fun showSessionEnd() {
        // Allows dismissal even after the state has been saved.
        dismissAllowingStateLoss()
    }

    override fun showSuccess(strategy: String) {
        // A parent listening on "already_have_troika" receives the chosen strategy under the key
        // "strategy".
        setFragmentResult("already_have_troika", bundleOf("strategy" to strategy))
        dismiss()
    }
}
