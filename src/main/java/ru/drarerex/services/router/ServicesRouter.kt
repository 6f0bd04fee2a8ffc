/*
 * Implements IServicesRouter by getting each services screen from that fragment's newInstance
 * factory and passing any argument straight through. The router keeps no state, so each call
 * simply returns what the factory produces.
 */
package ru.drarerex.services.router

import androidx.fragment.app.Fragment
import ru.drarerex.core.routers.IServicesRouter
import ru.drarerex.services.ui.code_payment.CodePaymentFragment
import ru.drarerex.services.ui.gorod_card.GorodCardFragment
import ru.drarerex.services.ui.replenish_operations.ReplenishOperationDetailsFragment
import ru.drarerex.services.ui.replenish_operations.ReplenishOperationsFragment
import ru.drarerex.services.ui.travel_history.TravelHistoryFragment
import ru.drarerex.services.ui.troika.TroikaFragment
import ru.drarerex.services.ui.troika_cards_modal.TroikaCardsDialogFragment

class ServicesRouter : IServicesRouter {

    override fun getReplenishOperationDetailsFragment(operationId: Long): Fragment {
        return ReplenishOperationDetailsFragment.newInstance(operationId)
    }

    override fun getReplenishOperationsFragment(): Fragment {
        return ReplenishOperationsFragment.newInstance()
    }

    override fun getTravelHistoryFragment(): Fragment {
        return TravelHistoryFragment.newInstance()
    }

    /**
     * cardId is nullable and forwarded unchanged, so a null reaches TroikaFragment.newInstance as
     * is.
     */
    override fun getTroikaFragment(cardId: Long?): Fragment {
        return TroikaFragment.newInstance(cardId)
    }

    /**
     * This and the next two methods return the concrete fragment class rather than Fragment, so
     * callers can use its members without a cast.
     */
    override fun getCardsDialogFragment(troikaNumber: String): TroikaCardsDialogFragment {
        return TroikaCardsDialogFragment.newInstance(troikaNumber)
    }

    override fun getCodePaymentFragment(id: Long): CodePaymentFragment {
        return CodePaymentFragment.newInstance(id)
    }

    override fun getGorodCardFragment(): GorodCardFragment {
        return GorodCardFragment.newInstance()
    }
}
