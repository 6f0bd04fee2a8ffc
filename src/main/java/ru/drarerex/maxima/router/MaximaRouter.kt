/*
 * Supplies the Maxima screen through IMaximaRouter, building a new fragment on every call.
 */
package ru.drarerex.maxima.router

import ru.drarerex.core.routers.IMaximaRouter
import ru.drarerex.maxima.ui.MaximaFragment

class MaximaRouter : IMaximaRouter {

    override fun getMaximaFragment(): MaximaFragment {
        return MaximaFragment.newInstance()
    }
}
