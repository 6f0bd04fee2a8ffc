/*
 * Contract the filter presenter drives: fill the five switches, then close with a result after
 * saving.
 */
package com.miletra.gorod.ui.events.operation_filter

import ru.drarerex.core_ui.ui.base.BaseView

interface IHistoryOperationFilterFragment: BaseView {
    fun initView(
        isPurchase: Boolean,
        isCardReplenish: Boolean,
        isDebit: Boolean,
        isQuest: Boolean,
        isOther: Boolean
    )
    fun dismissWithResult()
}
