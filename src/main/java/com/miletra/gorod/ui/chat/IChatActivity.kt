/*
 * Contract the chat presenter drives: progress first, then a fragment or an error.
 */
package com.miletra.gorod.ui.chat

import androidx.fragment.app.Fragment
import ru.drarerex.core_ui.ui.base.BaseView

interface IChatActivity : BaseView {
    fun showFragment(fragment: Fragment)

    fun showProgress()

    fun showError(message: String?)

}
