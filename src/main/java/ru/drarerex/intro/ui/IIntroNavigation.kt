/*
 * Navigation callbacks that a host activity provides to intro fragments.
 */
package ru.drarerex.intro.ui

interface IIntroNavigation {

    fun openNext()

    fun onButtonClick()
}
