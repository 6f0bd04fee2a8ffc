/*
 * Shows a bottom sheet that lists ways to write a Troika top-up, using data that MethodsPresenter
 * loads and pushes through showMetadata. Each method becomes a row built by addBoundMethodView. A
 * tap sends only the row's index back to the presenter. The presenter then calls openTerminal or
 * makeNavigationAction, and both start the next screen and close this dialog. The view binding
 * exists only after onCreateView, so every view callback that touches it depends on that order.
 */
package ru.drarerex.troika_replenish.ui.methods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.TroikaReplenishWriteMethodItem
import ru.drarerex.core.model.network.TroikaReplenishWriteMethodType
import ru.drarerex.core.model.network.TroikaReplenishWriteMethods
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.troika_replenish.R
import ru.drarerex.troika_replenish.databinding.DialogTroikaReplenishWriteBinding
import ru.drarerex.troika_replenish.databinding.ItemTroikaReplenishMethodBinding
import ru.drarerex.troika_replenish.ui.terminal.TerminalActivity

class MethodsDialogFragment : BaseMvpBottomSheetDialogFragment(), IMethodsDialogFragment, IMainSubscreen {

    /**
     * The lambda resolves the presenter from Koin when Moxy asks this fragment for one.
     */
    private val presenter: MethodsPresenter by moxyPresenter { getKoin().get() }

    private var _binding: DialogTroikaReplenishWriteBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Rows carry the list index, not the item, so the presenter must hold the same writingMethods
     * list in the same order. A type with no image returns before addView and gets no row, but the
     * indexes are not shifted. For example, if item 1 is of an unknown type, item 2 still sends
     * index 2.
     */
    private fun addBoundMethodView(methodsLayout: ViewGroup, index: Int, methodItem: TroikaReplenishWriteMethodItem) {
        val itemBinding = ItemTroikaReplenishMethodBinding.inflate(layoutInflater, methodsLayout, false)
        val imageRes = when (methodItem.type) {
            TroikaReplenishWriteMethodType.TERMINAL -> R.drawable.img_methods_terminal
            TroikaReplenishWriteMethodType.NFC -> R.drawable.img_methods_nfc
            TroikaReplenishWriteMethodType.GROUND_TERMINAL -> R.drawable.img_methods_ground_terminal
            else -> return
        }
        itemBinding.imageView.setImageResource(imageRes)
        itemBinding.nameTextView.text = methodItem.name
        itemBinding.root.setOnClickListener {
            presenter.processMethodClick(index)
        }
        methodsLayout.addView(itemBinding.root)
    }

    companion object {

        /**
         * The Bundle is empty, so the dialog is built with no arguments.
         */
        fun newInstance() = MethodsDialogFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogTroikaReplenishWriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.log()
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        // If getMainNavigation returns null, the action is dropped, but the dialog is still
        // dismissed.
        getMainNavigation(this)?.onNavigationAction(action)
        dismiss()
    }

    override fun openTerminal(isGroundTerminal: Boolean) {
        startActivity(TerminalActivity.makeIntent(requireContext(), isGroundTerminal))
        dismiss()
    }

    override fun showError(message: String?) {
        // A null message comes from non-client errors and falls back to the generic
        // connection-error string.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showMetadata(metadata: TroikaReplenishWriteMethods) {
        binding.titleTextView.text = metadata.title
        binding.subtitleTextView.text = metadata.body
        // Clears earlier rows so that a repeated showMetadata call does not add the same rows
        // twice.
        binding.methodsLayout.removeAllViews()
        // A null writingMethods leaves the list empty under the title and subtitle.
        metadata.writingMethods?.forEachIndexed { index, methodItem ->
            addBoundMethodView(binding.methodsLayout, index, methodItem)
        }
    }
}
