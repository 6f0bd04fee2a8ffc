/*
 * A bottom sheet that lists replacement options as radio buttons and returns the chosen option id
 * as a fragment result. onCreate puts the goods change and the starting id into the presenter, and
 * the presenter then calls showGoodsChanges. A click checks one button and reports its id to the
 * presenter. Dismissal goes through the presenter back to setResult, which posts the result and
 * then finishes closing. The binding exists only between onCreateView and onDestroyView.
 */
package ru.drarerex.save_time.ui.order.replace_product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children
import androidx.fragment.app.setFragmentResult

import android.content.DialogInterface

import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.network.SaveTimeOptions
import ru.drarerex.core.model.network.SaveTimeOrderMetadataGoodsChange
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.save_time.databinding.DialogSaveTimeReplaceProductBinding
import ru.drarerex.save_time.widgets.SaveTimeRadioButtonView

internal class SaveTimeReplaceProductDialogFragment :
    BaseMvpBottomSheetDialogFragment(),
    ISaveTimeReplaceProductDialogFragment {

    companion object {

        /**
         * The selectedId passed here is the initial selection, used whenever no saved state holds
         * one.
         */
        fun newInstance(goodsChange: SaveTimeOrderMetadataGoodsChange, selectedId: Long): SaveTimeReplaceProductDialogFragment {
            val fragment = SaveTimeReplaceProductDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("goods_change", goodsChange)
            bundle.putLong("selected_id", selectedId)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun useDefaultStyle() = false

    private val presenter by moxyPresenter {
        get<SaveTimeReplaceProductPresenter>()
    }

    private var _binding: DialogSaveTimeReplaceProductBinding? = null
    private val binding: DialogSaveTimeReplaceProductBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The goods change must be in the arguments, or creation fails.
        presenter.goodsChange = arguments?.getParcelable("goods_change")
            ?: throw IllegalArgumentException("Address argument required")

        // A saved id takes priority over the argument. containsKey is checked because getLong
        // returns 0 for a missing key. The exception is reached only when arguments is null.
        presenter.selectedId = savedInstanceState?.takeIf { it.containsKey("selected_id") }?.getLong("selected_id")
            ?: arguments?.getLong("selected_id")
            ?: throw IllegalArgumentException("Address argument required")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null selection is not saved, so restoring falls back to the argument id.
        presenter.selectedId?.let { outState.putLong("selected_id", it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogSaveTimeReplaceProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding here means any binding access after the view is destroyed throws.
        _binding = null
        super.onDestroyView()
    }

    override fun showGoodsChanges(options: List<SaveTimeOptions>, selectedId: Long?) {
        // The presenter resends the options on every click and on re-attach, so old buttons are
        // cleared first to avoid duplicates.
        binding.choosesContainer.removeAllViews()

        options.forEach { option ->
            val radioView = SaveTimeRadioButtonView(requireContext())
            option.name?.let { radioView.setText(it) }

            radioView.setOnClickListener {
                checkRadioGroup(radioView)
                presenter.updateSelectedId(option.id)
            }
            binding.choosesContainer.addView(radioView)

            // Only the option whose id equals selectedId starts checked. With a null selectedId,
            // none is checked.
            option.id.let { id ->
                if (selectedId == null || id != selectedId) return@let
                checkRadioGroup(radioView)
            }
        }
    }

    /**
     * Enforces single selection in a plain container. A button that is already checked is left
     * alone; otherwise the first checked sibling is unchecked before this one is checked.
     */
    private fun checkRadioGroup(radioView: SaveTimeRadioButtonView) {
        if (radioView.isChecked()) return
        val checkedView = binding.choosesContainer.children
            .filterIsInstance<SaveTimeRadioButtonView>()
            .firstOrNull { it.isChecked() }

        checkedView?.isChecked(false)
        radioView.isChecked(true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Dismissal is routed through the presenter so the result carries its selectedId.
        // super.onDismiss runs later, in setResult.
        presenter.setResult(dialog)
    }

    override fun setResult(dialog: DialogInterface, selectedId: Long?) {
        val bundle = Bundle()
        // A null selection is sent as 0.
        bundle.putLong("selected_id", selectedId ?: 0)
        setFragmentResult("replace_product", bundle)
        super.onDismiss(dialog)
    }
}
