/*
 * View contract for the introduction screen: show or pop fragments, open the main screen with an
 * optional link, or close.
 */
package com.miletra.gorod.ui.introduction

import androidx.fragment.app.Fragment

import com.miletra.gorod.widgets.CallableView

import ru.drarerex.core.model.network.BodyLink
import ru.drarerex.core_ui.ui.base.BaseView

interface IIntroductionActivity : BaseView, CallableView {
    fun showFragment(fragment: Fragment, init: Boolean)
    fun showMainScreen(bodyLink: BodyLink?)
    fun popFragment()
    fun closeActivity(showDialog: Boolean)
}
