/*
 * Pairs a bottom account summary with contact centre data; both required.
 */
package ru.drarerex.core.model.network

data class ProfileBasicBottom(
    val account: ProfileBasicBottomAccount,
    val contactCenter: ProfileContactCenter
)
