/*
 * A bottom sheet that opens fully expanded with a single action button. Tapping the button posts
 * an empty fragment result under the key "card_replace" and closes the sheet, so a listener on
 * that key learns only that the button was pressed. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.miletra.gorod.ui.card_confirmation.replace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import com.miletra.gorod.databinding.DialogCardReplaceBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.base.BaseView

class CardReplaceDialogFragment : BaseBottomSheetDialogFragment<BaseView>() {

    companion object {
        fun newInstance(): CardReplaceDialogFragment {
            return CardReplaceDialogFragment()
        }
    }

    private var _binding: DialogCardReplaceBinding? = null
    /**
     * Throws if used outside that window, for example after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun getStateMode(): Int? {
        return BottomSheetBehavior.STATE_EXPANDED
    }

    override fun useDefaultStyle(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = DialogCardReplaceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener { replace() }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun replace() {
        // The result is sent before dismiss, while the sheet is still attached to its fragment
        // manager.
        setFragmentResult("card_replace", Bundle())
        dismiss()
    }
}
