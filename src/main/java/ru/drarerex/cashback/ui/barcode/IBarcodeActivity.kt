/*
 * Declares the barcode activity's view contract, adding nothing to BaseView.
 */
package ru.drarerex.cashback.ui.barcode

import ru.drarerex.core_ui.ui.base.BaseView

interface IBarcodeActivity : BaseView {
}
