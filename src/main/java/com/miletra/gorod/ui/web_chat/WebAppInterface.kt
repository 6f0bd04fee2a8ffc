/*
 * Declares a callback that receives one String of parameters per event.
 */
package com.miletra.gorod.ui.web_chat

interface WebAppInterface {
    fun onEvent(params: String)
}
