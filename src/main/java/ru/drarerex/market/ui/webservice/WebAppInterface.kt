/*
 * Defines the native method that the page's JavaScript may call to copy text.
 */
package ru.drarerex.market.ui.webservice

interface WebAppInterface {

    fun copyToClipboard(text: String)
}
