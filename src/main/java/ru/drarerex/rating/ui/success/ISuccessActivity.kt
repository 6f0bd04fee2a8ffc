/*
 * Declares the single view command the success screen accepts.
 */
package ru.drarerex.rating.ui.success

import moxy.MvpView
import ru.drarerex.core.model.network.RateApp

interface ISuccessActivity : MvpView {
    fun showData(
        rateApp: RateApp
    )
}
