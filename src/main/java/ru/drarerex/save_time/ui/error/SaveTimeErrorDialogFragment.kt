/*
 * Shows an error modal as a bottom sheet. The modal passed to newInstance travels through the
 * arguments bundle into the presenter in onCreate, and the presenter pushes it back through
 * showData. A tap on the action text is handed to the presenter, which answers with navigation or
 * close. The sheet starts non-cancelable and becomes cancelable only when the modal has no button
 * label.
 */
package ru.drarerex.save_time.ui.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.bumptech.glide.Glide

import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.save_time.databinding.DialogSaveTimeErrorBinding

class SaveTimeErrorDialogFragment : BaseMvpBottomSheetDialogFragment(),
    ISaveTimeErrorDialogFragment, IMainSubscreen {

    fun getStateMode(): Int? {
        return 3
    }

    fun useDefaultStyle(): Boolean {
        return false
    }

    private val presenter by moxyPresenter { get<SaveTimeErrorPresenter>() }

    /**
     * Valid only between onCreateView and onDestroyView; reading it after the view is destroyed
     * throws.
     */
    private val binding get() = _binding!!
    private var _binding: DialogSaveTimeErrorBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        // The presenter reads this lateinit property in onFirstViewAttach, so it has to be set
        // before the view attaches; a missing argument throws here.
        presenter.modal = arguments?.getParcelable<ErrorModal>(KEY_MODAL)
            ?: throw IllegalArgumentException("Address argument required")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSaveTimeErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionTextView.setOnClickListener { presenter.processActionClick() }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun showData(modal: ErrorModal) {
        Glide.with(requireActivity()).load(modal.icon).into(binding.imageView)
        binding.titleTextView.text = modal.title
        binding.bodyTextView.text = modal.body

        // Without a label the button is hidden and the sheet becomes dismissable, since otherwise
        // nothing could close it.
        if (modal.button?.label != null) {
            binding.actionTextView.text = modal.button?.label
            binding.actionTextView.visible()
        } else {
            binding.actionTextView.gone()
            setCancelable(true)
        }
    }

    override fun close() {
        dismiss()
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        // Passes the action to the main navigation if one is found, and dismisses the sheet either
        // way.
        getMainNavigation(this)?.onNavigationAction(action)
        dismiss()
    }

    companion object {
        private const val KEY_MODAL = "modal_data"

        fun newInstance(modal: ErrorModal) = SaveTimeErrorDialogFragment().apply {
            arguments = bundleOf(KEY_MODAL to modal)
        }
    }
}
