/*
 * Declares the about screen's view contract, adding nothing beyond BaseView.
 */
package com.miletra.gorod.ui.about

import ru.drarerex.core_ui.ui.base.BaseView

interface IAboutFragment: BaseView
