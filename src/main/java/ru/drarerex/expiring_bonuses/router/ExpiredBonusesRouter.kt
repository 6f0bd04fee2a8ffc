/*
 * Supplies the expiring-bonuses screen to core routing, building a fresh ExpiringBonusesFragment
 * on each request.
 */
package ru.drarerex.expiring_bonuses.router

import ru.drarerex.core.routers.IExpiredBonusesRouter
import ru.drarerex.expiring_bonuses.ui.ExpiringBonusesFragment

class ExpiredBonusesRouter : IExpiredBonusesRouter {

    override fun getExpiredBonusesFragment(): ExpiringBonusesFragment {
        return ExpiringBonusesFragment.newInstance()
    }

}
