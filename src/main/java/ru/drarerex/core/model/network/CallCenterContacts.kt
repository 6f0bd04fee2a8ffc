/*
 * Wraps a nullable list of CallCenterContact elements, so the whole list may be absent.
 */
package ru.drarerex.core.model.network

data class CallCenterContacts(
    val elements: List<CallCenterContact>?
)
