/*
 * Shows a bottom sheet built from a BankAuthInfoModal and reports the user's choice to the host.
 * The modal travels in the arguments, is given to NoBoundCardPresenter in onCreate, and comes back
 * through showData on first attach. Button clicks and dismissals both go to the presenter, which
 * answers with showResult. That call sets the "bank_no_bound_card" result, carrying the button's
 * link type or null, and then runs the parent class's dismiss handling.
 */
package ru.drarerex.bank.ui.bank.no_bound_card

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.databinding.DialogBankNoBoundCardBinding
import ru.drarerex.bank.databinding.ItemBankActionOutlinedBinding
import ru.drarerex.bank.databinding.ItemBankActionPrimaryBinding
import ru.drarerex.core.model.network.BankAuthInfoModal
import ru.drarerex.core.model.network.BankAuthInfoModalButton
import ru.drarerex.core.model.network.BankAuthInfoModalButtonLinkType
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible

internal class NoBoundCardDialogFragment : BaseMvpBottomSheetDialogFragment(),
    INoBoundCardDialogFragment {

    private var _binding: DialogBankNoBoundCardBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * NullPointerException.
     */
    private val binding: DialogBankNoBoundCardBinding
        get() = _binding!!

    private val presenter: NoBoundCardPresenter by moxyPresenter {
        get<NoBoundCardPresenter>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The modal argument is required, so creating the fragment without newInstance fails here
        // with IllegalArgumentException.
        val modal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("modal_data", BankAuthInfoModal::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<BankAuthInfoModal>("modal_data")
        } ?: throw IllegalArgumentException("Modal argument required")

        presenter.modal = modal
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBankNoBoundCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view logs the open event again.
        presenter.log()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * Skips super here because the presenter answers with showResult(null), which calls the
     * parent's onDismiss after posting the result.
     */
    override fun onDismiss(di: DialogInterface) {
        presenter.processDismiss()
    }

    override fun showData(modal: BankAuthInfoModal) {
        binding.apply {
            titleTextView.text = modal.title
            subtitleTextView.text = requireContext().fromHtml(modal.body)

            val buttons = modal.buttons
            if (buttons.isNullOrEmpty()) {
                actionsLayout.gone()
            } else {
                actionsLayout.visible()
                // Clears earlier buttons so that a repeated showData does not add a second set.
                actionsLayout.removeAllViews()
                modal.buttons?.forEachIndexed { i, button ->
                    addBoundActionView(actionsLayout, i, button)
                }
            }
        }
    }

    override fun showResult(type: BankAuthInfoModalButtonLinkType?) {
        setFragmentResult(
            "bank_no_bound_card",
            bundleOf("type" to type),
        )
        // The result is posted first, then the parent's dismiss handling runs with this dialog.
        super.onDismiss(requireDialog())
    }

    override fun showSessionEnd() {
        dismissAllowingStateLoss()
    }

    /**
     * i is the button's position in modal.buttons, which processActionClick uses to find its link.
     * Primary true selects the filled layout, and false or null selects the outlined one.
     */
    private fun addBoundActionView(parent: ViewGroup, i: Int, button: BankAuthInfoModalButton) {
        if (button.primary == true) {
            ItemBankActionPrimaryBinding.inflate(
                layoutInflater,
                parent,
                false
            ).also {
                it.root.text = button.label
                it.root.setOnClickListener {
                    presenter.processActionClick(i)
                }
                parent.addView(it.root)
            }
        } else {
            ItemBankActionOutlinedBinding.inflate(
                layoutInflater,
                parent,
                false
            ).also {
                it.root.text = button.label
                it.root.setOnClickListener {
                    presenter.processActionClick(i)
                }
                parent.addView(it.root)
            }
        }
    }

    companion object {
        fun newInstance(modal: BankAuthInfoModal): NoBoundCardDialogFragment {
            return NoBoundCardDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("modal_data", modal)
                }
            }
        }
    }

}
