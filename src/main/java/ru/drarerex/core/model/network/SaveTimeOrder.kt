/*
 * Bundles an order result of return URL, success or error modal, cart summary and goods, all
 * nullable.
 */
package ru.drarerex.core.model.network

data class SaveTimeOrder(
    val returnUrl: String?,
    val errorModal: SaveTimeOrderErrorModal?,
    val successModal: SaveTimeOrderSuccessModal?,
    val cart: SaveTimeCartShort?,
    val goodsList: List<SaveTimeProduct>?
)
