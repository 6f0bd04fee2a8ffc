/*
 * States an avatar button can show: a price to pay, or owned, chosen or free.
 */
package ru.drarerex.profile.model

import ru.drarerex.core.model.network.AvatarPrice

sealed class AvatarButton {
    data class Price(val price: AvatarPrice) : AvatarButton()

    data object OWNED : AvatarButton()

    data object CHOSEN : AvatarButton()

    data object FREE : AvatarButton()
}
