/*
 * Holds a title, a subtitle and optional failure details, each of which may be null.
 */
package ru.drarerex.core.model.network

data class PhoneConfirmMetadata(
    val title: String?,
    val subtitle:  String?,
    val onFail: PhoneConfirmMetadataOnFail?
)
