/*
 * Shows the outcome of a Troika top-up in a bottom sheet. Each newInstance factory stores one of
 * four argument kinds, and onCreate copies whatever is present into the presenter. The presenter
 * then either requests a status or renders a stored modal through showData or showMethodsData.
 * Taps on the action button and on each inflated method row go back to the presenter. It answers
 * with a navigation action, the terminal activity, the methods dialog or a fragment result, and
 * each of those four view callbacks dismisses the sheet after acting.
 */
package ru.drarerex.troika_replenish.ui.result

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.model.network.TroikaReplenishModal
import ru.drarerex.core.model.network.TroikaReplenishWriteMethodItem
import ru.drarerex.core.model.network.TroikaReplenishWriteMethodType
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.troika_replenish.R
import ru.drarerex.troika_replenish.databinding.DialogTroikaReplenishResultBinding
import ru.drarerex.troika_replenish.databinding.ItemTroikaReplenishMethodBinding
import ru.drarerex.troika_replenish.ui.methods.MethodsDialogFragment
import ru.drarerex.troika_replenish.ui.terminal.TerminalActivity

internal class ResultDialogFragment : BaseMvpBottomSheetDialogFragment(), IResultDialogFragment, IMainSubscreen {

    private val presenter by moxyPresenter { get<ResultPresenter>() }

    private var _binding: DialogTroikaReplenishResultBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    companion object {

        private const val PAYMENT_UID_EXTRA = "payment_uid"
        private const val SUCCESS_EXTRA = "success"
        private const val MODAL_EXTRA = "modal_data"
        private const val REPLENISH_STATUS_EXTRA = "replenish_status"

        /**
         * A null paymentUid still stores the key but reads back as null, so if no other argument
         * is set the presenter throws on first attach.
         */
        fun newInstance(paymentUid: String?) = ResultDialogFragment().apply {
            arguments = Bundle().apply {
                putString(PAYMENT_UID_EXTRA, paymentUid)
            }
        }

        fun newInstance(success: Boolean) = ResultDialogFragment().apply {
            arguments = Bundle().apply {
                putBoolean(SUCCESS_EXTRA, success)
            }
        }

        fun newInstance(modal: ResultModal?) = ResultDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(MODAL_EXTRA, modal)
            }
        }

        fun newInstance(modal: TroikaReplenishModal?) = ResultDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(REPLENISH_STATUS_EXTRA, modal)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.paymentUid = arguments?.getString(PAYMENT_UID_EXTRA)
        // The containsKey check keeps a missing flag as null, because getBoolean returns false for
        // an absent key and every sheet would then trigger a status request.
        presenter.isSuccess = arguments?.takeIf { it.containsKey(SUCCESS_EXTRA) }?.getBoolean(SUCCESS_EXTRA)
        // From API 33 the typed getParcelable overload is used; older releases fall back to the
        // untyped call.
        presenter.modal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(MODAL_EXTRA, ResultModal::class.java)
        } else {
            arguments?.getParcelable(MODAL_EXTRA)
        }
        presenter.replenishStatusModal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(REPLENISH_STATUS_EXTRA, TroikaReplenishModal::class.java)
        } else {
            arguments?.getParcelable(REPLENISH_STATUS_EXTRA)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogTroikaReplenishResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener {
            presenter.processActionButtonClick()
        }
    }

    override fun onDestroyView() {
        // Dropping the binding before super releases the inflated views once the view is gone,
        // while the fragment itself may live on.
        _binding = null
        super.onDestroyView()
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        // If no main navigation is found, the action is skipped but the sheet is still dismissed.
        getMainNavigation(this)?.onNavigationAction(action)
        dismiss()
    }

    override fun openMethodsDialog() {
        showParentDialogFragment(MethodsDialogFragment.newInstance())
        dismiss()
    }

    override fun openTerminal(isGroundTerminal: Boolean) {
        startActivity(TerminalActivity.makeIntent(requireContext(), isGroundTerminal))
        dismiss()
    }

    override fun setResult() {
        // The empty bundle carries no data; a listener registered under this key only learns that
        // the event happened.
        setFragmentResult("bank_card_action", bundleOf())
        dismiss()
    }

    override fun showData(modal: ResultModal) {
        with(binding) {
            titleTextView.text = modal.title
            subtitleTextView.text = fromHtml(requireContext(), modal.body)
            // A plain result has no method rows, so any rows left from an earlier showMethodsData
            // call are removed and the container is hidden.
            methodsLayout.removeAllViews()
            methodsLayout.gone()
            // The button is shown only when the modal supplies a label; a null label hides it.
            modal.btnLabel?.let {
                actionButton.text = it
                actionButton.visible()
            } ?: actionButton.gone()
        }
    }

    override fun showError(message: String?) {
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showMethodsData(modal: TroikaReplenishModal) {
        with(binding) {
            titleTextView.text = modal.title
            subtitleTextView.text = fromHtml(requireContext(), modal.body)
            methodsLayout.removeAllViews()
            // The index is the position in modal.methods, not the row count, because the presenter
            // looks it up in the same list. For example, [TERMINAL, unknown, NFC] yields two rows
            // that report indexes 0 and 2.
            modal.methods?.forEachIndexed { index, method ->
                addBoundMethodView(methodsLayout, index, method)
            }
            methodsLayout.visible()
            modal.btnLabel?.let {
                actionButton.text = it
                actionButton.visible()
            } ?: actionButton.gone()
        }
    }

    /**
     * Types other than the three listed return before addView, so such an item gets no row and its
     * index is never clicked.
     */
    private fun addBoundMethodView(group: ViewGroup, index: Int, item: TroikaReplenishWriteMethodItem) {
        val binding = ItemTroikaReplenishMethodBinding.inflate(layoutInflater, group, false)

        val imageRes = when (item.type) {
            TroikaReplenishWriteMethodType.TERMINAL -> R.drawable.img_terminal
            TroikaReplenishWriteMethodType.NFC -> R.drawable.img_nfc
            TroikaReplenishWriteMethodType.GROUND_TERMINAL -> R.drawable.img_ground_terminal
            else -> return
        }

        binding.imageView.setImageResource(imageRes)
        binding.nameTextView.text = item.name
        binding.root.setOnClickListener {
            presenter.processMethodClick(index)
        }

        group.addView(binding.root)
    }

}
