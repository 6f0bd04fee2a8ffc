/*
 * Returns the SaveTime screen as a plain Fragment, hiding its concrete class.
 */
package ru.drarerex.core.routers

import androidx.fragment.app.Fragment

interface ISaveTimeRouter {

    fun getSaveTimeFragment(): Fragment

}
