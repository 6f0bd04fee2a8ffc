/*
 * Cheque outcome that carries only a ResultModal, which may be null.
 */
package ru.drarerex.core.model.network

data class GoodsChequeResult(
    val modal: ResultModal?,
)
