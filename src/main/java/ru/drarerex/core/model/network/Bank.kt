/*
 * Extension helpers that pick one preferred item from a list, trying the strictest filter first
 * and ending with the list's first element, plus a check on a DKBO item's fields. Every picker
 * ends in first(), so calling one on an empty list throws NoSuchElementException.
 */
package ru.drarerex.core.model.network

import ru.dorlevan.mbdg.android.documents.DkboItem
import ru.dorlevan.mbdg.android.credit.card.CreditCardData
import ru.dorlevan.mbdg.android.finance.CreditAccountData
import ru.dorlevan.mbdg.android.finance.CurrentAccountData

fun List<CreditAccountData>.getCreditAccount(bankAccount: String): CreditAccountData {
    // The order is: a "GD *" product with this number, then any account with this number, then a
    // status containing "ACTIVE". That last test matches a substring, so "NOT_ACTIVE" also passes
    // it.
    return firstOrNull { account -> account.productCode.contains("GD *") && account.accountNumber == bankAccount }
        ?: firstOrNull { account -> account.accountNumber == bankAccount }
        ?: firstOrNull { account -> account.status.contains("ACTIVE") }
        ?: first()
}

// Tries the "GD *" products by status first, then any card by status, then the first card
fun List<CreditCardData>.getCreditCard(): CreditCardData {
    // "ACTIVE" is matched exactly, so "NOT_ACTIVE" does not pass the "ACTIVE" checks.
    return firstOrNull { creditCard -> creditCard.productCode.contains("GD *") && creditCard.status == "ACTIVE" }
        ?: firstOrNull { creditCard -> creditCard.productCode.contains("GD *") && creditCard.status.contains("MONTH_BEFORE_EXPIRE") }
        ?: firstOrNull { creditCard -> creditCard.productCode.contains("GD *") && creditCard.status.contains("NOT_ACTIVE") }
        ?: firstOrNull { creditCard -> creditCard.status == "ACTIVE" }
        ?: firstOrNull { creditCard -> creditCard.status.contains("MONTH_BEFORE_EXPIRE") }
        ?: firstOrNull { creditCard -> creditCard.status.contains("NOT_ACTIVE") }
        ?: first()
}

fun List<CurrentAccountData>.getSaving(): CurrentAccountData {
    // "GD *" products win over status, and the "ACTIVE" test is again a substring match.
    return firstOrNull { account -> account.productCode.contains("GD *") }
        ?: firstOrNull { account -> account.status.contains("ACTIVE") }
        ?: first()
}

fun DkboItem.isDkboSigned(): Boolean {
    // This gives true when fields is null or has no field named "KBO", and false once such a field
    // is present.
    return fields?.firstOrNull { field -> field.name == "KBO" } == null
}
