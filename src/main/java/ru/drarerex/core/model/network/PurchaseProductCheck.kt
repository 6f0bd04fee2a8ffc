package ru.drarerex.core.model.network

/** The answer of the purchase check; status is null when the server names none. */
data class PurchaseProductCheck(val status: PurchaseProductStatus?)
