/*
 * Renders the current-account header: the balance text, whether the history title shows, the
 * contact phone, a transfer menu entry and styling that depends on the account status. The adapter
 * builds holders through create, which wires the contact-block callback once in init. Each bind
 * call then rewrites every view from its arguments. The transfer entry is inflated afresh on every
 * bind, so its color, icon and click listener reflect only the latest menu list.
 */
package ru.drarerex.bank.ui.main_screens.current_account.adapter

import ru.dorlevan.mbdg.android.finance.CurrentAccountData
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ItemBankCurrentAccountHeaderBinding
import ru.drarerex.bank.databinding.ItemBankMenuElementBinding
import ru.drarerex.bank.model.MenuType
import ru.drarerex.core_ui.utils.formatSafe
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible

class CurrentAccountHeaderViewHolder(
    private val binding: ItemBankCurrentAccountHeaderBinding,
    val onMenuTransferClick: () -> Unit,
    onContactBlockClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Caps the balance at two fraction digits without padding, so 10.456 shows as 10.46 and 10.5
     * stays 10.5.
     */
    private val decimalFormat = DecimalFormat().apply {
        maximumFractionDigits = 2
    }

    init {
        binding.contactBlock.setOnClickListener { onContactBlockClick() }
    }

    fun bind(
        menu: List<MenuType>?,
        currentAccountData: CurrentAccountData?,
        isHistoryAvailable: Boolean?,
        contactPhone: String?,
    ) {
        // Null and false both hide the history title; only an explicit true shows it.
        binding.historyTitleTextView.isVisible = isHistoryAvailable == true
        binding.contactPhoneTextView.text = contactPhone
        binding.currentAccountBalance.text = itemView.resources.getString(
            R.string.bank_balance_rouble,
            decimalFormat.formatSafe(currentAccountData?.balance)
        )
        // Bind can run again on the same holder after each notifyDataSetChanged, so old menu rows
        // are removed first; otherwise transfer entries would pile up.
        binding.menuContainer.removeAllViews()

        addBoundMenuItem(binding.menuContainer, MenuType.TRANSFER, menu?.contains(MenuType.TRANSFER))

        // Any status other than ACTIVE, including null account data, takes the grey branch with
        // the contact block and subtitle shown.
        if (currentAccountData?.status == "ACTIVE") {
            binding.currentAccountImageView.setBackgroundResource(R.drawable.pict_bank_card_rouble_circle)
            binding.accountLayout.setBackgroundResource(R.drawable.rect_purple5_16)
            binding.contactBlock.gone()
            binding.currentAccountSubtitle.gone()
        } else {
            binding.currentAccountImageView.setBackgroundResource(R.drawable.pict_bank_card_rouble_circle_grey)
            binding.accountLayout.setBackgroundResource(R.drawable.rect_grey9_16)
            binding.contactBlock.visible()
            binding.currentAccountSubtitle.visible()
            // Only BLOCKED gets the blocked text; every other non-active status, and null data,
            // falls back to the closed-card text.
            if (currentAccountData?.status == "BLOCKED")
                binding.currentAccountSubtitle.text = itemView.resources.getString(R.string.bank_account_blocked_state)
            else
                binding.currentAccountSubtitle.text = itemView.resources.getString(R.string.bank_account_card_closed)
        }
    }

    /**
     * Inflates one menu row without attaching it and adds it to parent at the end; types other
     * than TRANSFER are added with no text or icon set.
     */
    private fun addBoundMenuItem(parent: ViewGroup, menuType: MenuType, isAvailable: Boolean?) {
        val binding = ItemBankMenuElementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        when (menuType) {
            MenuType.TRANSFER -> {
                binding.nameTextView.text = parent.context.getString(R.string.bank_menu_transfer)
                binding.nameTextView.setTextColor(
                    ContextCompat.getColor(parent.context,
                        if (isAvailable == true) {
                            R.color.grey_1d1d1b
                        } else {
                            R.color.grey_a4b1c2
                        }
                    )
                )
                binding.nameTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    if (isAvailable == true) {
                        R.drawable.pict_menu_transfer
                    } else {
                        R.drawable.pict_menu_transfer_blocked
                    },
                    0,
                    0
                )
                // A null menu also counts as unavailable. No listener is set in that case, and
                // since the row is newly inflated on each bind, no earlier listener remains
                // either.
                if (isAvailable == true) {
                    binding.nameTextView.setOnClickListener { onMenuTransferClick() }
                }
            }
            else -> {}
        }
        parent.addView(binding.root)
    }

    companion object {

        fun create(
            parent: ViewGroup,
            onMenuTransferClick: () -> Unit,
            onContactBlockClick: () -> Unit,
        ): CurrentAccountHeaderViewHolder {
            val binding = ItemBankCurrentAccountHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CurrentAccountHeaderViewHolder(binding, onMenuTransferClick, onContactBlockClick)
        }
    }
}
