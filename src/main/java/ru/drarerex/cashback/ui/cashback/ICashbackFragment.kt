/*
 * Lists the calls CashbackPresenter makes on the cashback fragment: loading the page, asking for
 * the camera permission, launching the scanner, and reporting scan outcomes to the page.
 */
package ru.drarerex.cashback.ui.cashback

import ru.drarerex.core_ui.ui.base.BaseView

interface ICashbackFragment : BaseView {

    fun showCashBack(url: String)
    fun requestCameraPermission()
    fun openScanner()
    fun manualScan()
    fun cancelScan()
    fun sendQrToWebView(displayValue: String)

}
