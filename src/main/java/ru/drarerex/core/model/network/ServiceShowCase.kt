/*
 * Holds a showcase URL and a flag for opening its links in a browser.
 */
package ru.drarerex.core.model.network

data class ServiceShowCase(
    val url: String,
    val openLinksInBrowser: Boolean,
)
