/*
 * Sealed set of item kinds that mixes letter symbols with micro partner cards.
 */
package ru.drarerex.bonus_plus.ui.model

import ru.drarerex.core.model.network.PartnerCardMicro

sealed class AlphabetPartners {
    data class Letter(val symbol: String) : AlphabetPartners()

    data class Partner(val partner: PartnerCardMicro) : AlphabetPartners()
}
