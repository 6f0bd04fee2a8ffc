/*
 * Describes one requested photo: its texts, image, labels for taking or changing it, and optional
 * camera settings.
 */
package ru.drarerex.core.model.network

data class TroikaBindingConfirmationByPhotosMetadataPhoto(
    val name: String?,
    val symname: String?,
    val body: String?,
    val image: String?,
    val createPhotoBtnLabel: String?,
    val changePhotoBtnLabel: String?,
    val camera: TroikaBindingConfirmationByPhotosMetadataPhotoCamera?,
)
