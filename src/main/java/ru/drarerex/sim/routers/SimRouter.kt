/*
 * Implements the core ISimRouter by passing each Intent request to the target activity's
 * makeIntent, so callers depend only on the interface.
 */
package ru.drarerex.sim.routers

import android.content.Context
import android.content.Intent
import ru.drarerex.core.routers.ISimRouter
import ru.drarerex.sim.ui.SimActivity
import ru.drarerex.sim.ui.promo.PromoActivity

/**
 * Internal and stateless, so other modules see it only as ISimRouter.
 */
internal class SimRouter : ISimRouter {

    override fun getPromoActivity(context: Context): Intent {
        return PromoActivity.makeIntent(context)
    }

    override fun getSimActivity(context: Context): Intent {
        return SimActivity.makeIntent(context)
    }

}
