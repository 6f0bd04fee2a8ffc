/*
 * Empty view contract for the chat fragment, adding nothing to BaseView.
 */
package com.miletra.gorod.ui.chat.fragment

import ru.drarerex.core_ui.ui.base.BaseView

interface IChatFragment : BaseView {
}
