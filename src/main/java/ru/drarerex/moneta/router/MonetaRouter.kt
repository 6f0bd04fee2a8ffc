/*
 * Answers IMonetaRouter requests with the fragment from MonetaFormFragment.newInstance().
 */
package ru.drarerex.moneta.router

import ru.drarerex.core.routers.IMonetaRouter
import ru.drarerex.moneta.ui.form_mvvm.MonetaFormFragment

class MonetaRouter : IMonetaRouter {

    override fun getMonetaFragment() = MonetaFormFragment.newInstance()

}
