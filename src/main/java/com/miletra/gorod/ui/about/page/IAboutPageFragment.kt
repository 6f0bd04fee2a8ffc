/*
 * The calls the about-page presenter makes on its view: progress first, then content or an error.
 */
package com.miletra.gorod.ui.about.page

import ru.drarerex.core.model.network.About
import ru.drarerex.core_ui.ui.base.BaseView

interface IAboutPageFragment: BaseView {
    fun showProgress()
    fun showInfo(info: About)
    fun showError(message: String?)
}
