package ru.drarerex.repo.di

/**
 * The base URLs the repo module builds its Retrofit clients on. A run or a test points the app at
 * another server with the system properties gorod.api.url and gorod.radio.url (read when a client
 * is built); without them the app talks to the URLs named here.
 */
object ApiUrls {
    val gorod: String get() = System.getProperty("gorod.api.url") ?: "https://api.citycard.example/v1.7.2/"
    val radio: String get() = System.getProperty("gorod.radio.url") ?: "https://meta.hostingradio.ru/"
}
