/*
 * Shows a bottom-sheet dialog whose content depends on a `HeaderModalType`. `newInstance` stores
 * the type in the arguments under "modal_type". `onCreate` reads it back and hands it to the
 * presenter, which uses it to choose what to load and what to log. `showData` then fills the views
 * from the loaded `StatusDetails`. `binding` is valid only between `onCreateView` and
 * `onDestroyView`.
 */
package ru.drarerex.home.ui.header_info

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.HeaderModalType
import ru.drarerex.core.model.network.StatusDetails
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.home.databinding.DialogHomeHeaderInfoBinding

class HeaderInfoDialogFragment
    : BaseMvpBottomSheetDialogFragment(),
    IHeaderInfoDialogFragment {

    companion object {

        fun newInstance(
            type: HeaderModalType
        ): HeaderInfoDialogFragment {
            return HeaderInfoDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("modal_type", type)
                }
            }
        }
    }

    private var _binding: DialogHomeHeaderInfoBinding? = null
    private val binding get() = _binding!!

    private val presenter by moxyPresenter {
        get<HeaderInfoPresenter>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 added the typed `getSerializable` overload. Older versions use the untyped call
        // with a safe cast, which gives null when the value is missing or of another type.
        val type =
            if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getSerializable(
                    "modal_type",
                    HeaderModalType::class.java
                )
            } else {
                arguments?.getSerializable("modal_type") as? HeaderModalType
            }
        // A missing or wrong-typed argument fails here, when the dialog is created. Otherwise the
        // presenter's `lateinit modalType` would throw later, when first read.
        type?.let {
            presenter.modalType = it
        } ?: throw IllegalArgumentException("ModalType argument required")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogHomeHeaderInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding keeps the destroyed view hierarchy from being held. Any use of
        // `binding` after this point throws.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener {
            dismiss()
        }
        // This runs on every view creation, so a re-created view logs the open event again.
        presenter.log()
    }

    override fun showData(details: StatusDetails) {
        binding.titleTextView.setText(details.title)
        binding.subtitleTextView.text = fromHtml(requireContext(), details.body)
        binding.actionButton.text = details.btnLabel
        binding.noteTextView.text = details.note
        // The note is hidden when it is null, empty or only whitespace, for example "  ".
        binding.noteTextView.isVisible = !details.note.isNullOrBlank()
    }
}
