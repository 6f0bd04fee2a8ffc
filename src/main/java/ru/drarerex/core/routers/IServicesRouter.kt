/*
 * Declares Fragment and DialogFragment factories for service screens. getTroikaFragment accepts a
 * null cardId, while getCardsDialogFragment needs the Troika number as a String.
 */
package ru.drarerex.core.routers

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

interface IServicesRouter {
    fun getTroikaFragment(cardId: Long?): Fragment
    fun getGorodCardFragment(): Fragment
    fun getCodePaymentFragment(id: Long): Fragment
    fun getTravelHistoryFragment(): Fragment
    fun getCardsDialogFragment(troikaNumber: String): DialogFragment
    fun getReplenishOperationsFragment(): Fragment
    fun getReplenishOperationDetailsFragment(operationId: Long): Fragment
}
