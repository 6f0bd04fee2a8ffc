package ru.dorlevan.mbdg.android.finance.dto

import androidx.annotation.Keep
import installment.InstallmentInfo
import java.io.Serializable
import ru.dorlevan.mbdg.android.finance.CreditAccountData
import ru.dorlevan.mbdg.android.finance.CurrentAccountData

// The bank SDK's finance API payloads (missing from the tree).

/** The actions the bank allows on each of the client's products (accounts and cards), by product id. */
@Keep
data class AccountActions(val products: List<ProductActions>?) : Serializable

@Keep
data class ProductActions(val productId: String?, val actions: List<Action>?) : Serializable

/** An allowed action, by its code (ACCOUNT_TRANSFER_SRC, REQUEST_REQUISITES, CHANGE_CARD_PIN, ...). */
@Keep
data class Action(val code: String?) : Serializable

@Keep
data class FinanceInfo(val data: FinanceData?) : Serializable

/** The accounts of a finance reply, by kind. */
@Keep
data class FinanceData(
    val creditAccounts: List<CreditAccountData>?,
    val currentAccounts: List<CurrentAccountData>?,
    val cashAccounts: List<CurrentAccountData>? = null,
) : Serializable

/** A product's (card's) details reply; tariff holds its tariff rows and conditions link, info its detail rows and installments. */
@Keep
data class ProductDetails(val tariff: ProductTariff?, val info: InstallmentInfo? = null) : Serializable

@Keep
data class ProductTariff(val items: List<ProductDetailItem>?, val conditions: ProductDetailsLink?) : Serializable

/** A detail row; rows with a parentId are the children of the row with that id; style NORMAL, SUCCESS or WARNING colours it. */
@Keep
data class ProductDetailItem(val id: String, val parentId: String?, val name: String?, val value: String?, val hint: String?, val style: String? = null) : Serializable

@Keep
data class ProductDetailsLink(val url: String?) : Serializable

@Keep
data class Requisites(val details: RequisitesDetails?) : Serializable

/** An account's requisites, one named value a line. */
@Keep
data class RequisitesDetails(val items: List<RequisiteItem>?) : Serializable

@Keep
data class RequisiteItem(val name: String?, val value: String?) : Serializable
