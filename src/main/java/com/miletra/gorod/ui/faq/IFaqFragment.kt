/*
 * View contract for the FAQ screen; it adds nothing to BaseView.
 */
package com.miletra.gorod.ui.faq

import ru.drarerex.core_ui.ui.base.BaseView

interface IFaqFragment : BaseView
