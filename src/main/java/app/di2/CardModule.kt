/*
 * Assembles the JweProvider as an EncryptedCardDataHandler that combines the card data manager, a
 * JweEncryptor, the tracker and the SDK options. Each call to provideCardRepository creates a new
 * encryptor through createCardScheme.
 */
package app.di2

import app.crypto.JweEncryptor
import app.payment.api.SdkOptionsRepository
import app.tracking.Tracker
import carddata.CardDataManager
import secure.api.JweProvider
import secure.card.EncryptedCardDataHandler

class CardModule {
    private fun createCardScheme() = JweEncryptor()

    fun provideCardRepository(
        cardDataManager: CardDataManager,
        tracker: Tracker,
        optionsRepository: SdkOptionsRepository,
    ): JweProvider {
        return EncryptedCardDataHandler(cardDataManager, createCardScheme(), tracker, optionsRepository)
    }
}
