/*
 * Reads the partner id and the bonus from the dialog's arguments, then on create logs an open
 * event for the debit-info modal and hands the bonus to the view. The fields must be filled by
 * onExtras before onCreate runs.
 */
package ru.drarerex.offers.ui.partner_details.modal.info_debit

import android.os.Bundle
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.SpendableBonus
import ru.drarerex.core_ui.ui.base.BasePresenter

class DebitInfoDialogPresenter(private val analyticsManager: IAnalyticsManager) :
    BasePresenter<IDebitInfoDialogFragment>() {

    private var partnerId: Long? = null
    private var spendableBonus: SpendableBonus? = null

    override fun onExtras(extras: Bundle?) {
        super.onExtras(extras)
        // getLong returns 0 for a missing key, so partnerId is null only when the extras
        // themselves are null; a missing id is logged as "0".
        partnerId = extras?.getLong("partner_id")
        spendableBonus = extras?.getParcelable("partner_debit")
    }

    override fun onCreate(mView: IDebitInfoDialogFragment?) {
        super.onCreate(mView)
        partnerId?.let {
            analyticsManager.logEvent("open", "modal", "debit_info", it.toString())
        }
        mView?.initView(spendableBonus)
    }
}
