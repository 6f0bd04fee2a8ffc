/*
 * Shows a bottom sheet with a tooltip's title, HTML body and button label, and closes when the
 * button background is tapped. newInstance packs the tooltip into the arguments. The Koin-injected
 * presenter reads it back and calls initView, which writes into the view binding, so that call
 * must come while the view exists.
 */
package com.miletra.gorod.ui.services.modal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.miletra.gorod.databinding.DialogServiceInfoBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.CardTooltip
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment

class InfoDialogFragment : BaseBottomSheetDialogFragment<IInfoDialogFragment>(), IInfoDialogFragment {
    companion object {

        /**
         * A null tooltip is still stored, and the presenter then receives null.
         */
        fun newInstance(tooltip: CardTooltip?): InfoDialogFragment {
            return InfoDialogFragment().also { fragment ->
                val bundle = Bundle().apply {
                    putParcelable("stub", tooltip)
                }

                fragment.arguments = bundle
            }
        }
    }

    private val presenter by inject<InfoDialogPresenter>()

    override fun getMvpPresenter(): InfoDialogPresenter = presenter

    override fun getMvpView(): InfoDialogFragment = this

    /**
     * Passed to the base class as the sheet's state, here fully expanded.
     */
    override fun getStateMode(): Int? = BottomSheetBehavior.STATE_EXPANDED

    private var _binding: DialogServiceInfoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogServiceInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonBgImageView.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment stops holding the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun initView(tooltip: CardTooltip?) {
        binding.titleTextView.text = tooltip?.title
        // A null tooltip or body renders as empty text. Legacy mode separates block elements with
        // blank lines.
        binding.descriptionTextView.text = HtmlCompat.fromHtml(tooltip?.body ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.btnLabelTextView.text = tooltip?.btnLabel
    }

}
