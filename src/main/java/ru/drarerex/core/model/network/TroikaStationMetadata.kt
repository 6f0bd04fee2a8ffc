/*
 * Groups two nullable period labels with an optional TroikaPhotosLick.
 */
package ru.drarerex.core.model.network

data class TroikaStationMetadata(
    val visitsPeriodLabel: String?,
    val verificationPeriodLabel: String?,
    val confirmByPhotosLink: TroikaPhotosLick?
)
