/*
 * Holds the nullable title, body and two button labels of a denied-contact dialog.
 */
package ru.drarerex.core.model.network

data class CallCenterContactDeniedModal(
    val title: String?,
    val body: String?,
    val btnLabel: String?,
    val cancelBtnLabel: String?,
)
