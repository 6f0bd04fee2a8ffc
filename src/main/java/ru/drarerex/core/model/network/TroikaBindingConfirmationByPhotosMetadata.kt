/*
 * Describes a photo-based binding confirmation: its texts, button labels and the list of photos,
 * all nullable.
 */
package ru.drarerex.core.model.network

data class TroikaBindingConfirmationByPhotosMetadata(
    val title: String?,
    val name: String?,
    val subtitle: String?,
    val alert: String?,
    val photos: List<TroikaBindingConfirmationByPhotosMetadataPhoto>?,
    val okBtnLabel: String?,
    val cancelBtnLabel: String?,
)
