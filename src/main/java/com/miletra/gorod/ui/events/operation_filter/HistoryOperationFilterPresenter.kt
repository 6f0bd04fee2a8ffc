/*
 * Stores the history operation filter in preferences as a comma-separated list of category codes
 * and converts it to and from five switch states. An unset value is treated as all categories
 * enabled, and "none" marks an explicit all-off choice.
 */
package com.miletra.gorod.ui.events.operation_filter

import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core_ui.ui.base.BasePresenter

class HistoryOperationFilterPresenter(
    private val preferences: IPreferences
) : BasePresenter<IHistoryOperationFilterFragment>() {

    /**
     * TROIKA stands for the card replenish switch and CREDIT for the debit switch; the other codes
     * match their switch names.
     */
    companion object {
        const val NONE = "none"
        const val PURCHASE = "purchase"
        const val TROIKA = "troika"
        const val CREDIT = "credit"
        const val QUEST = "quest"
        const val OTHER = "other"
        const val ALL = "$PURCHASE,$TROIKA,$CREDIT,$QUEST,$OTHER"
    }

    override fun onCreate(mView: IHistoryOperationFilterFragment?) {
        super.onCreate(mView)
        val filtersString = preferences.filterHistoryOperations
        // When nothing is stored, ALL is written back so later reads find the defaults.
        if (filtersString != null) {
            // contains matches whole tokens in any order. For example, "quest,purchase" gives
            // true, false, false, true, false.
            val filterList = filtersString.split(",")
            if (filterList.contains(NONE)) {
                mView?.initView(false, false, false, false, false)
            } else {
                mView?.initView(
                    filterList.contains(PURCHASE),
                    filterList.contains(TROIKA),
                    filterList.contains(CREDIT),
                    filterList.contains(QUEST),
                    filterList.contains(OTHER)
                )
            }
        } else {
            preferences.filterHistoryOperations = ALL
            mView?.initView(true, true, true, true, true)
        }
    }

    fun saveData(
        isPurchase: Boolean,
        isCardReplenish: Boolean,
        isDebit: Boolean,
        isQuest: Boolean,
        isOther: Boolean
    ) {
        val filters = arrayListOf<String>()
        // With every switch off, "none" is stored instead of an empty string, which keeps all-off
        // distinct from unset.
        if (isPurchase || isCardReplenish || isDebit || isQuest || isOther) {
            if (isPurchase) filters.add(PURCHASE)
            if (isCardReplenish) filters.add(TROIKA)
            if (isDebit) filters.add(CREDIT)
            if (isQuest) filters.add(QUEST)
            if (isOther) filters.add(OTHER)
        } else {
            filters.add(NONE)
        }
        // For example, purchase and other on gives "purchase,other". The preference is saved
        // before the view closes.
        preferences.filterHistoryOperations = filters.joinToString(separator = ",")
        mView?.dismissWithResult()
    }
}
