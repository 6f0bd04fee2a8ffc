/*
 * Implements the core raffles router by returning a new RafflesFragment from its factory.
 */
package ru.drarerex.raffles.routers

import ru.drarerex.core.routers.IRafflesRouter
import ru.drarerex.raffles.ui.raffles.RafflesFragment

class RafflesRouter : IRafflesRouter {

    override fun getRafflesFragment(): RafflesFragment {
        return RafflesFragment.newInstance()
    }

}
