/*
 * Declares an Intent factory for the Troika confirmation activity and a DialogFragment built from
 * a TroikaBindingResultModal.
 */
package ru.drarerex.core.routers

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import ru.drarerex.core.model.network.TroikaBindingResultModal

interface ITroikaConfirmationRouter {
    fun getTroikaConfirmationActivity(context: Context): Intent
    fun getResultDialogFragment(modal: TroikaBindingResultModal): DialogFragment
}
