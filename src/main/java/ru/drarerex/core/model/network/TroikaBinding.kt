/*
 * Wraps a single nullable TroikaBindingMetadata object and has no other fields.
 */
package ru.drarerex.core.model.network

data class TroikaBinding(
    val metadata: TroikaBindingMetadata?,
)
