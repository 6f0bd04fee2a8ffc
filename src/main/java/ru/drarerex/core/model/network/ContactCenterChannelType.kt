/*
 * The kinds of contact-centre channel; each ContactCenterChannel carries one of these as its type.
 */
package ru.drarerex.core.model.network

enum class ContactCenterChannelType {
    EMAIL,
    FEEDBACK,
    CALL,
    TELEGRAM,
    CHAT,
}
