/*
 * Marker view contract for the FAQ container; it adds nothing to BaseView.
 */
package com.miletra.gorod.ui.faq.faq

import ru.drarerex.core_ui.ui.base.BaseView

interface IFaqPageFragment : BaseView
