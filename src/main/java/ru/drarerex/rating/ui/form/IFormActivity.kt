/*
 * The presenter calls showData with the RateApp to render the form.
 */
package ru.drarerex.rating.ui.form

import moxy.MvpView
import ru.drarerex.core.model.network.RateApp

interface IFormActivity : MvpView {
    fun showData(data: RateApp)
}
