/*
 * Pairs an optional icon and name with a required Link.
 */
package ru.drarerex.core.model.network

data class ProfileMenuDoc(
    val icon: String?,
    val name: String?,
    val link: Link
)
