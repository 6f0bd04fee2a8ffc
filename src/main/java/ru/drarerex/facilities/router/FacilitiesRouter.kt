/*
 * Fulfils the facilities router contract by building a new FacilitiesFragment through its factory
 * on each call.
 */
package ru.drarerex.facilities.router

import ru.drarerex.core.routers.IFacilitiesRouter
import ru.drarerex.facilities.FacilitiesFragment

class FacilitiesRouter : IFacilitiesRouter {

    override fun getFacilitiesFragment(): FacilitiesFragment = FacilitiesFragment.newInstance()
}
