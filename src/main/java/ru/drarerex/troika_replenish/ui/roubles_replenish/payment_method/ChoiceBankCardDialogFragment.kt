/*
 * Shows a bottom-sheet list of payment cards: one row for paying with a new card, then one row per
 * bound card, with an arrow on the current choice. The arguments built by newInstance are copied
 * into the presenter's cards and bankCardId in onCreate. The presenter then drives rendering
 * through showData and returns the picked id through processResult, which publishes it as a
 * fragment result and closes the sheet. A row click only passes the card id, or the new-card
 * action, to the presenter.
 */
package ru.drarerex.troika_replenish.ui.roubles_replenish.payment_method

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.TroikaReplenishBankCard
import ru.drarerex.core.model.network.TroikaReplenishBankCardType
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.troika_replenish.R
import ru.drarerex.troika_replenish.databinding.DialogTroikaReplenishPaymentMethodBinding
import ru.drarerex.troika_replenish.databinding.ItemTroikaReplenishPaymentMethodBinding

class ChoiceBankCardDialogFragment : BaseMvpBottomSheetDialogFragment(), IChoiceBankCardDialogFragment {

    private val presenter by moxyPresenter { get<ChoiceBankCardPresenter>() }
    private var _binding: DialogTroikaReplenishPaymentMethodBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; using it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * bankCardId is the current choice, or null when no bound card is selected. The argument
         * keys must match the ones read back in onCreate.
         */
        fun newInstance(
            bankCards: ArrayList<TroikaReplenishBankCard>, bankCardId: String?,
        ) = ChoiceBankCardDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("bank_cards", bankCards)
                putString("bank_card_id", bankCardId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 and above the typed getParcelableArrayList overload is used, and older
        // versions fall back to the deprecated untyped one. Missing arguments or a missing list
        // give the presenter an empty list rather than null.
        presenter.cards = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableArrayList("bank_cards", TroikaReplenishBankCard::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList("bank_cards")
            }
        } ?: emptyList()
        // A null id here matches the null that showData treats as "new card selected".
        presenter.bankCardId = arguments?.getString("bank_card_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogTroikaReplenishPaymentMethodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Releasing the binding lets the view hierarchy be freed while the fragment instance
        // itself may outlive it.
        _binding = null
        super.onDestroyView()
    }

    private fun addBoundBankCardItem(
        container: ViewGroup, card: TroikaReplenishBankCard, bankCardId: String?,
    ) {
        ItemTroikaReplenishPaymentMethodBinding.inflate(layoutInflater, container, false).run {
            nameTextView.text = card.maskedPAN
            imageView.setImageResource(getBankCardImg(card.type))
            // The arrow appears only on the card whose id equals bankCardId, so a null selection
            // marks none of the bound-card rows.
            if (card.id == bankCardId) {
                arrow.visible()
            }
            root.setOnClickListener {
                presenter.processBankCardClick(card.id)
            }
            container.addView(root)
        }
    }

    private fun addBoundNewCardItem(container: ViewGroup, isSelected: Boolean) {
        ItemTroikaReplenishPaymentMethodBinding.inflate(layoutInflater, container, false).run {
            nameTextView.text = getString(R.string.troika_replenish_bank_card_new)
            imageView.setImageResource(R.drawable.pict_card_grey_secondary_24)
            if (isSelected) {
                arrow.visible()
            }
            root.setOnClickListener { presenter.processNewCardClick() }
            container.addView(root)
        }
    }

    /**
     * A null or unlisted card type falls back to the generic grey card picture, the same one the
     * new-card row uses.
     */
    private fun getBankCardImg(type: TroikaReplenishBankCardType?) = when (type) {
        TroikaReplenishBankCardType.VISA -> R.drawable.img_replenish_card_visa_padding
        TroikaReplenishBankCardType.MASTER_CARD -> R.drawable.img_replenish_card_mc_padding
        TroikaReplenishBankCardType.MIR -> R.drawable.img_replenish_card_mir_padding
        TroikaReplenishBankCardType.UNION_PAY -> R.drawable.img_replenish_card_cup_padding
        else -> R.drawable.pict_card_grey_secondary_24
    }

    override fun showData(cards: List<TroikaReplenishBankCard>, bankCardId: String?) {
        // Clearing first means a repeated showData call rebuilds the list instead of appending
        // duplicate rows.
        binding.container.removeAllViews()
        // The new-card row is always first and is marked only when bankCardId is null. For
        // example, bankCardId = null marks this row, while an id such as "7" marks only the card
        // row whose id is "7".
        addBoundNewCardItem(binding.container, bankCardId == null)
        cards.forEach { addBoundBankCardItem(binding.container, it, bankCardId) }
    }

    override fun processResult(bankCardId: String?) {
        // The id goes into a bundle under the "bank_card_id" key, with the request key
        // "bank_card". The result is set before dismiss so that a listener on the parent's
        // fragment manager receives it.
        setFragmentResult("bank_card", bundleOf("bank_card_id" to bankCardId))
        dismiss()
    }

}
