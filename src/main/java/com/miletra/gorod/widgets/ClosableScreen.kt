/*
 * Screens report whether their close button is hidden; by default it is shown.
 */
package com.miletra.gorod.widgets

interface ClosableScreen {
    fun isCloseButtonHidden(): Boolean = false
}
