/*
 * Declares a single callback, onEvent, that receives its event parameters as one raw string.
 */
package ru.drarerex.web_chat.ui.chat

interface WebAppInterface {
    fun onEvent(params: String)
}
