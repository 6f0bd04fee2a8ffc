/*
 * Bottom-sheet dialog that shows a server-provided error modal and reports the user's choice back
 * to its caller. newInstance packs the modal and an optional product id into arguments, and
 * onCreate hands them to the presenter. The presenter then drives showData, openChooseAddress and
 * close. Choosing an address posts a fragment result carrying the product id before the dialog
 * dismisses.
 */
package ru.drarerex.save_time.ui.empty_address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.google.android.material.bottomsheet.BottomSheetBehavior

import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.save_time.databinding.DialogSaveTimeEmptyAddressBinding

class SaveTimeEmptyAddressDialogFragment : BaseMvpBottomSheetDialogFragment(),
    ISaveTimeEmptyAddressDialogFragment {

    private var _binding: DialogSaveTimeEmptyAddressBinding? = null
    /**
     * Throws when read outside the span from onCreateView to onDestroyView.
     */
    private val binding get() = requireNotNull(_binding)

    private val presenter: SaveTimeEmptyAddressPresenter by moxyPresenter { get() }

    fun getStateMode() = BottomSheetBehavior.STATE_EXPANDED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the view attaches, because the presenter's onFirstViewAttach reads
        // this lateinit modal; missing arguments fail here at once.
        presenter.modal = arguments?.getParcelable(ARG_MODAL)
            ?: throw IllegalArgumentException("modal argument required")
        // -1 marks absence: getLong returns it when newInstance omitted the key, and a stored -1
        // also reads as null.
        presenter.productId =
            arguments?.getLong(ARG_PRODUCT_ID, -1)?.takeIf { it != -1L }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSaveTimeEmptyAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.log()
        with(binding) {
            actionButton.setOnClickListener {
                presenter.processActionClick()
            }
        }
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not hold the destroyed view hierarchy while it lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun showData(modal: ErrorModal) {
        with(binding) {
            titleTextView.text = modal.title
            subtitleTextView.text = modal.body
            // A modal without a button sets a null label.
            actionButton.text = modal.button?.label
        }
    }

    override fun openChooseAddress(productId: Long?) {
        // The caller listens on this key; when productId is null, the bundle holds a null value
        // under product_id.
        setFragmentResult(
            "save_time_empty_address",
            bundleOf(ARG_PRODUCT_ID to productId)
        )
        dismiss()
    }

    override fun close() {
        dismiss()
    }

    fun useDefaultStyle() = false

    companion object {

        private const val ARG_MODAL = "modal_data"
        private const val ARG_PRODUCT_ID = "product_id"

        fun newInstance(
            modal: ErrorModal,
            productId: Long? = null
        ) = SaveTimeEmptyAddressDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_MODAL, modal)
                productId?.let { putLong(ARG_PRODUCT_ID, it) }
            }
        }

    }

}
