package ru.drarerex.bonus_plus.ui.partners

import ru.drarerex.bonus_plus.ui.model.AlphabetPartners

/**
 * Drops partners whose id already appears in existing. Items that are not partners always pass
 * through, and repeats within this list stay.
 */
private fun List<AlphabetPartners>.filterNewPartners(existing: List<AlphabetPartners>): List<AlphabetPartners> {
    val existingIds = existing
        .filterIsInstance<AlphabetPartners.Partner>()
        .map { it.partner.id }
        .toSet()

    return filterNot { newPartner ->
        newPartner is AlphabetPartners.Partner && newPartner.partner.id in existingIds
    }
}
