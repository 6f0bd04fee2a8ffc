/*
 * Shows a bottom sheet of saved Troika cards that TroikaCardsViewModel supplies; the view model is
 * built with the card number taken from the fragment arguments. The fragment only draws the data:
 * it observes the view model's metadata, card list, alert, result and navigation LiveData, and it
 * sends taps on a card or on the add button back to the view model. A chosen number goes back to
 * the caller as the "troika_card_chooser" fragment result, and then the sheet closes. A navigation
 * action goes to the main navigation host, and the sheet is then dismissed allowing state loss.
 */
package ru.drarerex.services.ui.troika_cards_modal

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.setFragmentResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.TroikaSaved
import ru.drarerex.core.model.network.TroikaSavedButtonAlert
import ru.drarerex.core.model.network.TroikaSavedCard
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.base.BaseView
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.services.databinding.DialogServicesTroikaCardsBinding
import ru.drarerex.services.databinding.ItemServicesCardBaseBinding

class TroikaCardsDialogFragment : BaseBottomSheetDialogFragment<BaseView>(), IMainSubscreen {

    /**
     * The argument is read lazily, on first access to the view model, so newInstance must have set
     * the arguments beforehand; if the key is absent, the parameter is null.
     */
    private val viewModel: TroikaCardsViewModel by viewModel {
        parametersOf(arguments?.getString(ARGS_TROIKA_NUMBER))
    }

    private var _binding: DialogServicesTroikaCardsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: DialogServicesTroikaCardsBinding get() = _binding!!

    companion object {
        const val ARGS_TROIKA_NUMBER = "troika_number"

        fun newInstance(troikaNumber: String?): TroikaCardsDialogFragment {
            return TroikaCardsDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_TROIKA_NUMBER, troikaNumber)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogServicesTroikaCardsBinding.inflate(
            inflater,
            container,
            false,
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so that the fragment, which can outlive its view, does not keep the destroyed
        // view hierarchy alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.metadata.observe(viewLifecycleOwner) {
            showMetadata(it)
        }

        viewModel.cards.observe(viewLifecycleOwner) {
            showCards(it)
        }

        viewModel.result.observe(viewLifecycleOwner) {
            showResult(it)
        }

        viewModel.makeNavigationAction.observe(viewLifecycleOwner) {
            makeNavigationAction(it)
        }

        viewModel.alert.observe(viewLifecycleOwner) {
            showAlert(it)
        }

        binding.addNewCardTextView.setOnClickListener {
            viewModel.processAddNewCardClick()
        }

        // Runs on each view creation, after every observer is registered.
        viewModel.log()
    }

    private fun showResult(troikaNumber: String?) {
        // The caller must listen on this request key and read the same bundle key; the number may
        // be null.
        setFragmentResult(
            "troika_card_chooser",
            bundleOf("troika_number" to troikaNumber)
        )
        dismiss()
    }

    private fun showMetadata(data: TroikaSaved?) {
        binding.apply {
            // Null metadata clears all three texts instead of leaving the earlier values in place.
            titleTextView.text = data?.title
            subtitleTextView.text = data?.subtitle
            addNewCardTextView.text = data?.button?.label
        }
    }

    private fun showAlert(alert: TroikaSavedButtonAlert) {
        // The positive button's listener is empty, so tapping it only closes the dialog.
        AlertDialog.Builder(requireActivity())
            .setTitle(alert.title)
            .setMessage(alert.body)
            .setPositiveButton(alert.btnLabel) { dialog, which ->
            }
            .show()
    }

    private fun showCards(cards: List<TroikaSavedCard>) {
        // Because the container is cleared first, each emission replaces the whole list; an empty
        // list leaves the container empty.
        binding.containerLayout.removeAllViews()
        cards.forEach {
            addBoundCardItem(binding.containerLayout, it)
        }
    }

    private fun addBoundCardItem(container: ViewGroup, item: TroikaSavedCard) {
        val inflater = LayoutInflater.from(container.context)
        // Inflated with attachToParent set to false, so the container's layout params apply; the
        // row is added explicitly at the end.
        val binding = ItemServicesCardBaseBinding.inflate(inflater, container, false)

        binding.nameTextView.text = item.name

        if (item.note != null) {
            binding.noteTextView.text = item.note
            binding.noteTextView.visible()
        } else {
            binding.noteTextView.gone()
        }

        // A null or empty color keeps the layout's default tint; otherwise the string goes through
        // Color.parseColor, for example "#FF0000" tints the icon red.
        if (!item.iconColor.isNullOrEmpty()) {
            ImageViewCompat.setImageTintList(
                binding.cardImageView,
                ColorStateList.valueOf(Color.parseColor(item.iconColor.orEmpty())),
            )
        }

        // isChecked is nullable, and null counts as unchecked.
        binding.checkMarkImageView.visibility = if (item.isChecked == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.root.setOnClickListener {
            // The listener captures this item, so a click reports the card as it was when the list
            // was drawn.
            viewModel.processItemClick(item)
        }

        container.addView(binding.root)
    }

    private fun makeNavigationAction(action: MainNavigationAction) {
        val mainNavigation = getMainNavigation(this)
        mainNavigation?.onNavigationAction(action)
        // Unlike dismiss(), this does not throw if the fragment's state has already been saved.
        dismissAllowingStateLoss()
    }
}
