/*
 * Refreshes widget data on request, taking no arguments and returning nothing.
 */
package ru.drarerex.core.managers

interface IWidgetManager {

    fun updateWidgetData()

}
