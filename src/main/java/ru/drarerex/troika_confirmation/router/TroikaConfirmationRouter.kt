/*
 * Gives other modules their way into the Troika confirmation screens: an Intent for the
 * confirmation activity, and a result dialog fragment built from a binding result model.
 */
package ru.drarerex.troika_confirmation.router

import android.content.Context
import android.content.Intent
import ru.drarerex.core.model.network.TroikaBindingResultModal
import ru.drarerex.core.routers.ITroikaConfirmationRouter
import ru.drarerex.troika_confirmation.ui.result.ResultDialogFragment
import ru.drarerex.troika_confirmation.ui.troika_confirmation.TroikaConfirmationActivity

class TroikaConfirmationRouter : ITroikaConfirmationRouter {

    override fun getTroikaConfirmationActivity(context: Context): Intent {
        return TroikaConfirmationActivity.makeIntent(context)
    }

    /**
     * The fragment is only created here; showing it is up to the caller.
     */
    override fun getResultDialogFragment(modal: TroikaBindingResultModal): ResultDialogFragment {
        return ResultDialogFragment.newInstance(modal)
    }

}
