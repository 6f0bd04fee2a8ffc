package cardmanager

import app.state.CardFormState
import cardmodel.CardData
import carddata.CardDataManager

/** Holds the last saved card in memory; the expiry is kept as MMYY. Empty until a card is saved. */
class CardDataManagerImpl : CardDataManager {
    @Volatile
    private var card = CardData("", "", "", "")

    override fun save(form: CardFormState) {
        card = CardData(form.cardNumber, form.month + form.year, form.cvv, form.cardHolder.name)
    }

    override fun cardData(): CardData = card
}
