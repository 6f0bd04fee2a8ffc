/*
 * Binding metadata. Both fields are nullable, so they read as null when missing from the JSON.
 */
package ru.drarerex.core.model.network

data class TroikaBindingMetadata(
    val kycCompleted: Boolean?,
    val allowedConfirmationTypes: List<TroikaBindingConfirmationType>?
)
