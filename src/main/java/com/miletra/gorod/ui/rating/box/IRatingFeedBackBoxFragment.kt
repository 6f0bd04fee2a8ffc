/*
 * Contract through which the presenter reports completed rating and postpone requests.
 */
package com.miletra.gorod.ui.rating.box

import ru.drarerex.core_ui.ui.base.BaseView

interface IRatingFeedBackBoxFragment : BaseView {
    fun onPostPoneSent()
    fun onRatingSent()
}
