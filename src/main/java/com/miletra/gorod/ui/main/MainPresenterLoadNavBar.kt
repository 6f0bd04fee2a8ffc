/*
 * Function object that forwards each loaded SystemNavBar to MainPresenter.onNavBarLoaded, nothing
 * more.
 */
package com.miletra.gorod.ui.main

import ru.drarerex.core.model.network.SystemNavBar

internal class MainPresenterLoadNavBar(private val presenter: MainPresenter) :
    (SystemNavBar) -> Unit {

    override fun invoke(navBar: SystemNavBar) {
        presenter.onNavBarLoaded(navBar)
    }
}
