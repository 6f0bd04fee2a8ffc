/*
 * Empty view contract tying the success fragment to its presenter's type parameter.
 */
package com.miletra.gorod.ui.rating.success

import ru.drarerex.core_ui.ui.base.BaseView

interface IRatingFeedBackSuccessFragment : BaseView {
}
