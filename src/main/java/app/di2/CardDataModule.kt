/*
 * Supplies a new CardDataManagerImpl and a Context-backed LogFileManager on each call, and keeps
 * no state between calls.
 */
package app.di2

import android.content.Context
import app.logging.LogFileManager
import cardmanager.CardDataManagerImpl
import carddata.CardDataManager

class CardDataModule {
    fun provideCardDataManager(): CardDataManager = CardDataManagerImpl()

    fun provideContextInfo(context: Context): LogFileManager = LogFileManager(context)
}
