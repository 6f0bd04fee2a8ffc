/*
 * Pairs a section title with the micro partner cards listed under it.
 */
package ru.drarerex.core.model.network

data class BonusPlusHeaderPartners(
    val title: String,
    val elements: List<PartnerCardMicro>
)
