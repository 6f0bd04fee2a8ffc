/*
 * Shows a bottom sheet that renders a cancellation form: a title, a list of toggleable choices and
 * a set of buttons. The form travels in the arguments bundle and is handed to CancelFormViewModel
 * through Koin parameters. The view model then drives the UI through LiveData. The metadata
 * observer rebuilds the choice and button rows, updateSelectedChoices syncs checkbox states by
 * child position, and two events close the sheet, either plainly or after publishing a
 * "cancel_form" fragment result with key "choices_id". Row, checkbox and button clicks go back to
 * the view model, choices by index and buttons by their proceed flag.
 */
package ru.drarerex.subsription.ui.cancel_form

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.network.SubscriptionCancelButton
import ru.drarerex.core.model.network.SubscriptionCancelForm
import ru.drarerex.core.model.network.SubscriptionCancelFormChoice
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.base.BaseView
import ru.drarerex.subscription.R
import ru.drarerex.subscription.databinding.DialogSubscriptionCancelFormBinding
import ru.drarerex.subscription.databinding.ItemSubscriptionButtonBinding
import ru.drarerex.subscription.databinding.ItemSubscriptionChoiceBinding

internal class CancelFormDialogFragment : BaseBottomSheetDialogFragment<BaseView>() {

    companion object {
        /**
         * The form is stored under "modal_data", the same key the viewModel delegate reads back;
         * changing only one of them leaves the view model with a null form.
         */
        fun newInstance(subscriptionCancelForm: SubscriptionCancelForm): CancelFormDialogFragment {
            return CancelFormDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "modal_data",
                        subscriptionCancelForm,
                    )
                }
            }
        }
    }

    private var _binding: DialogSubscriptionCancelFormBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: DialogSubscriptionCancelFormBinding
        get() = _binding!!

    /**
     * The argument is read as a plain Parcelable and passed on unchanged. API 33 and later use the
     * typed getParcelable overload, older versions use the deprecated one. Missing arguments pass
     * null.
     */
    private val viewModel: CancelFormViewModel by viewModel {
        parametersOf(
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("modal_data", Parcelable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>("modal_data")
                }
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogSubscriptionCancelFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the old view hierarchy be released while the fragment instance
        // itself lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so a recreated view receives the current
        // metadata and selection again.
        viewModel.metadata.observe(viewLifecycleOwner) {
            showMetadata(it)
        }
        viewModel.updateSelectedChoices.observe(viewLifecycleOwner) {
            updateSelectedChoices(it)
        }
        viewModel.closeResultEvent.observe(viewLifecycleOwner) {
            closeResult(it)
        }
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            close()
        }
    }

    /**
     * The button root is used as a text view. Buttons whose primary flag is true get the purple
     * background and white text. A false or null flag gives no background and dark text.
     */
    private fun ViewGroup.addBoundButtonItem(item: SubscriptionCancelButton) {
        val binding = ItemSubscriptionButtonBinding.inflate(
            layoutInflater,
            this,
            false,
        )

        binding.root.apply {
            text = item.label

            if (item.primary == true) {
                background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_purple_10)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.white_ffffff))
            } else {
                background = null
                setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_1d1d1b))
            }

            setOnClickListener {
                viewModel.processButtonClick(
                    proceed = item.proceed,
                )
            }
        }

        addView(binding.root)
    }

    /**
     * The index is the choice's position in metadata.choices. Both the row and the checkbox toggle
     * the selection, and the checkbox state is then overwritten from the view model's set.
     */
    private fun ViewGroup.addBoundChoice(item: SubscriptionCancelFormChoice, index: Int) {
        val binding = ItemSubscriptionChoiceBinding.inflate(
            layoutInflater,
            this,
            false,
        )

        binding.nameTextView.text = item.name
        binding.root.setOnClickListener {
            viewModel.selectChoice(index)
        }
        binding.checkBox.setOnClickListener {
            viewModel.selectChoice(index)
        }

        addView(binding.root)
    }

    private fun showMetadata(metadata: SubscriptionCancelForm) {
        binding.titleTextView.text = metadata.title

        // Each container is emptied before being rebuilt, so re-delivered metadata does not
        // duplicate rows. Null choices or buttons leave that container empty.
        binding.choicesContainer.removeAllViews()
        metadata.choices?.forEachIndexed { index, choice ->
            binding.choicesContainer.addBoundChoice(choice, index)
        }

        binding.buttonsContainer.removeAllViews()
        metadata.buttons?.forEach {
            binding.buttonsContainer.addBoundButtonItem(it)
        }
    }

    private fun updateSelectedChoices(choices: Set<Int>) {
        binding.choicesContainer.apply {
            // This relies on child position equalling choice index, which holds because
            // showMetadata adds only choice rows, in order. For example, selection {0, 2} over
            // three rows checks the first and third.
            repeat(childCount) { index ->
                val binding = ItemSubscriptionChoiceBinding.bind(getChildAt(index))
                binding.checkBox.isChecked = choices.contains(index)
            }
        }
    }

    private fun close() {
        dismiss()
    }

    /**
     * choicesId is either the comma-joined ids of the selected choices or null. The result is set
     * before dismissing so the listener receives it.
     */
    private fun closeResult(choicesId: String?) {
        setFragmentResult(
            "cancel_form",
            bundleOf(
                "choices_id" to choicesId,
            ),
        )
        dismiss()
    }

}
