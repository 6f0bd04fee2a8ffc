/*
 * Function object that forwards each loaded Link to MainPresenter.onSystemLinkLoaded.
 */
package com.miletra.gorod.ui.main

import ru.drarerex.core.model.network.Link

internal class MainPresenterLoadSystemLink(private val presenter: MainPresenter) :
    (Link) -> Unit {

    override fun invoke(link: Link) {
        presenter.onSystemLinkLoaded(link)
    }
}
