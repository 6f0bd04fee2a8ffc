package ru.drarerex.cashback.ui.cashback

/**
 * Declares the two entry points that page script calls on the fragment through the JavaScript
 * bridge.
 */
interface WebAppInterface {
    fun initQrScanner()
    fun exitFromWebview()
}
