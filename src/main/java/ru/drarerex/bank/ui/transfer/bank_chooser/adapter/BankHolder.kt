/*
 * Renders one bank row in a RecyclerView: it loads the logo through Glide as SVG, shows the bank
 * name, and shows the favourite marker only for favourite items. Holders are built through create.
 * A tap reports the holder's current adapter position to the supplied callback.
 */
package ru.drarerex.bank.ui.transfer.bank_chooser.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ItemBankBankBinding
import ru.drarerex.bank.model.BankItem
import ru.drarerex.core_ui.utils.loadSvgSupport

internal class BankHolder private constructor(
    private val binding: ItemBankBankBinding,
    private val onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read when the click happens, so it stays correct after items shift. It
        // is RecyclerView.NO_POSITION if the holder is no longer bound.
        binding.root.setOnClickListener { onClick(bindingAdapterPosition) }
    }

    fun bind(bankItem: BankItem) {
        Glide.with(itemView)
            .loadSvgSupport(bankItem.bank.logo)
            .apply(RequestOptions()
                .placeholder(R.drawable.pict_bank_sbp)
                .error(R.drawable.pict_bank_sbp)
            )
            .into(binding.iconImageView)

        binding.nameTextView.text = bankItem.bank.name

        binding.favoriteIcon.isVisible = bankItem.isFavourite
    }

    companion object {
        fun create(parent: ViewGroup, onClick: (Int) -> Unit): BankHolder {
            val binding = ItemBankBankBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BankHolder(
                binding = binding,
                onClick = onClick
            )
        }
    }

}
