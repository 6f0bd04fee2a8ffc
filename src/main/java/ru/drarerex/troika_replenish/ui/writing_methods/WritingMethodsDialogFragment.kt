/*
 * Shows a bottom sheet that lists the ways to write a topped-up balance. The data comes from the
 * ViewModel's metadata, which is either the object passed to newInstance or one loaded from the
 * repository. onViewCreated subscribes to three streams. Metadata rebuilds the title, the HTML
 * subtitle and one row per method, a navigation action is handed to the main navigation and closes
 * the sheet, and an error becomes a toast. Tapping a row sends that item's index in the metadata
 * list back to the ViewModel, which decides what to do.
 */
package ru.drarerex.troika_replenish.ui.writing_methods

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.TroikaReplenishWriteMethodItem
import ru.drarerex.core.model.network.TroikaReplenishWriteMethodType
import ru.drarerex.core.model.network.TroikaReplenishWriteMethods
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.base.BaseView
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.troika_replenish.R
import ru.drarerex.troika_replenish.databinding.DialogTroikaReplenishWriteBinding
import ru.drarerex.troika_replenish.databinding.ItemTroikaReplenishMethodBinding

/**
 * Диалоговое окно со способами записи баланса
 * */
class WritingMethodsDialogFragment : BaseBottomSheetDialogFragment<BaseView>(), IMainSubscreen {

    companion object {

        private const val MODAL_DATA_KEY = "modal_data"

        /**
         * Puts the optional methods object into the arguments so it survives fragment recreation;
         * a null modal makes the ViewModel fetch the data itself.
         */
        fun newInstance(modal: TroikaReplenishWriteMethods? = null): WritingMethodsDialogFragment {
            val bundle = bundleOf(
                MODAL_DATA_KEY to modal,
            )
            return WritingMethodsDialogFragment().apply {
                arguments = bundle
            }
        }

    }

    private var _binding: DialogTroikaReplenishWriteBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window fails the
     * non-null assertion.
     */
    private val binding get() = _binding!!

    /**
     * The value read back from the arguments is passed to Koin as the construction parameter;
     * Android 13 and later use the class-typed getParcelable, older versions the untyped one.
     */
    private val viewModel by viewModel<WritingMethodsViewModel>{
        parametersOf(arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(MODAL_DATA_KEY, Parcelable::class.java)
            } else {
                it.getParcelable<Parcelable>(MODAL_DATA_KEY)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogTroikaReplenishWriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Releases the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.metadata.observe(viewLifecycleOwner, ::showMetadata)
        viewModel.makeMainNavigationAction.observe(viewLifecycleOwner, ::makeNavigationAction)
        viewModel.error.observe(viewLifecycleOwner, ::showError)

        viewModel.log()
    }

    private fun showMetadata(metadata: TroikaReplenishWriteMethods) {
        binding.titleTextView.setText(metadata.title)
        binding.subtitleTextView.text = requireContext().fromHtml(metadata.body)

        // Clearing first stops rows from piling up when metadata is delivered again, as when a
        // recreated view's observer receives the LiveData's latest value.
        binding.methodsLayout.removeAllViews()
        metadata.writingMethods?.forEachIndexed { index, item ->
            addBoundMethodView(binding.methodsLayout, index, item)
        }
    }

    private fun addBoundMethodView(parent: ViewGroup, position: Int, item: TroikaReplenishWriteMethodItem) {
        val methodItemBinding = ItemTroikaReplenishMethodBinding.inflate(layoutInflater, parent, false)
        // A type outside the four handled ones returns without adding a row, but position stays
        // the index in the full list. For example, types [NFC, unknown, TERMINAL] show two rows
        // whose taps send 0 and 2.
        when (item.type) {
            TroikaReplenishWriteMethodType.TERMINAL -> methodItemBinding.imageView.setImageResource(R.drawable.img_methods_terminal)
            TroikaReplenishWriteMethodType.NFC -> methodItemBinding.imageView.setImageResource(R.drawable.img_methods_nfc)
            TroikaReplenishWriteMethodType.GROUND_TERMINAL -> methodItemBinding.imageView.setImageResource(R.drawable.img_methods_ground_terminal)
            TroikaReplenishWriteMethodType.TURNSTILE -> methodItemBinding.imageView.setImageResource(R.drawable.img_write_replenish_turnstile)
            else -> return
        }
        methodItemBinding.nameTextView.setText(item.name)

        methodItemBinding.root.setOnClickListener {
            viewModel.processMethodClick(position)
        }
        parent.addView(methodItemBinding.root)
    }

    private fun makeNavigationAction(action: MainNavigationAction) {
        // If a main navigation is found the action goes to it; the sheet is dismissed either way.
        getMainNavigation(this)?.onNavigationAction(action)

        dismiss()
    }

    private fun showError(message: String?) {
        // A null message, which the ViewModel sends for any failure that is not a ClientException,
        // falls back to the generic connection error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

}
