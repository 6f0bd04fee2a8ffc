/*
 * Holds only a nullable modal, so cancellation may carry no dialog.
 */
package ru.drarerex.core.model.network

data class LeClickBookingCancel(
    val modal: LeClickBookingCancelModal?
)
