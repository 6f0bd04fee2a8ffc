/*
 * Bundles profile and account attributes with an optional troika part, plus admin URL,
 * contact-center password, region and level, all as strings.
 */
package ru.drarerex.core.model.network

data class ProfileCallCenterAttributes(
    val profile: AttributesProfile,
    val account: AttributesAccount,
    val troika: AttributesTroika?,
    val adminUrl: String,
    val contactCenterPassword: String,
    val regionName: String,
    val levelNumber: String,
)
