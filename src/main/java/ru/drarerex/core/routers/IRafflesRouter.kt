/*
 * Returns the raffles screen as a plain Fragment, so callers never see its concrete class.
 */
package ru.drarerex.core.routers

import androidx.fragment.app.Fragment

interface IRafflesRouter {

    fun getRafflesFragment(): Fragment

}
