package carddata

import app.state.CardFormState
import cardmodel.CardData

/** Keeps the card entered on the card form until the payment encrypts it. */
interface CardDataManager {
    fun save(form: CardFormState)

    fun cardData(): CardData
}
