/*
 * Holds seven nullable contact and doorstep fields, all mutable, so callers can fill them in
 * place.
 */
package ru.drarerex.core.model.network

data class SaveTimeMetadataPlaceHolder(
    var name: String?,
    var phone: String?,
    var apartment: String?,
    var floor: String?,
    var comment: String?,
    var intercom: String?,
    var entrance: String?
)
