/*
 * Holds a phone number with its label and whether it may be changed.
 */
package ru.drarerex.expiring_bonuses.model

data class PhoneData(
    val isChangeable: Boolean,
    val label: String,
    val phone: String
)
