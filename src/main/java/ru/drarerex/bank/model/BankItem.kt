/*
 * Pairs a BankInfo with a flag that marks it as a favourite.
 */
package ru.drarerex.bank.model

import ru.dorlevan.mbdg.android.instantpay.dto.BankInfo

data class BankItem(val bank: BankInfo, val isFavourite: Boolean)
