/*
 * Header tab state where every field has a default, so HeaderTab() needs no arguments; only
 * modelImage is non-null.
 */
package ru.drarerex.profile.model

data class HeaderTab(
    val name: String? = null,
    val background: String? = null,
    val model: String? = null,
    val modelImage: String = "",
    val button: AvatarButton? = null,
    val selectedAvatarId: Long? = null,
    val selectedProductId: Long? = null,
)
