/*
 * Plain holder for two nullable text values, with no behaviour.
 */
package ru.drarerex.core.model.network

data class TroikaPhotosLick(
    val text1: String?,
    val text2: String?
)
