package ru.drarerex.repo.network

/**
 * Header names set on outgoing requests. The interceptors use header(), which replaces an existing
 * value instead of adding a second one.
 */
object ExternalHeaders {
    /**
     * Ключ запрос-заголовка для токена клиента
     */
    const val CLIENT_TOKEN = "X-TroikaGorod-Client-Token"

    /**
     * Ключ запрос-заголовка для уникального идентификатора приложения
     */
    const val APP_UID = "X-TroikaGorod-App-UID"

    /**
     * Ключ запрос-заголовка для токена авторизации
     */
    const val AUTH_TOKEN = "X-TroikaGorod-Auth-Token"

    /**
     * Ключ запрос-заголовка для имени ОС и имени приложения
     */
    const val USER_AGENT = "User-Agent"

    /**
     * Ключ запрос-заголовка для версии приложения
     */
    const val VERSION_NAME = "X-TroikaGorod-App-Version"

    /**
     * Ключ запрос-заголовка для подписи запроса
     */
    const val REQUEST_SIGN = "X-TroikaGorod-Request-Sign"
}
