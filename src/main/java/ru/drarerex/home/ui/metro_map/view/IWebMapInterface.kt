/*
 * Declares the single readiness callback that MetroMapView exposes to the page's JavaScript.
 */
package ru.drarerex.home.ui.metro_map.view

interface IWebMapInterface {

    fun onMapReady()
}
