/*
 * Holds the JavaScript that hands page HTML to the Android bridge, plus an encoded URL.
 */
package app.binding

internal object EcomChallengeConstants {

    val extractHtmlScript = "javascript:window.AndroidListener.processHTML(document.getElementsByTagName('html')[0].innerHTML);"

    const val POSTBACK_URL = "aHR0cHM6Ly9hY3MucGF5bWVudHMuc2JlcmJhbmsucnUvYWNzL2VuZHBvaW50"
}
