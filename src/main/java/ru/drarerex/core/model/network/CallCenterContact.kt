/*
 * Holds the fields of one call center contact entry, all nullable, with no Parcel support.
 */
package ru.drarerex.core.model.network

data class CallCenterContact(
    val name: String?,
    val icon: String?,
    val type: CallCenterContactType?,
    val allowed: Boolean?,
    val value: String?,
    val important: Boolean?,
)
