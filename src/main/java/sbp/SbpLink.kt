package sbp

/**
 * Ссылка для оплаты через СБП.
 */
sealed interface SbpLink {

    /**
     * Ссылка для открытия банковского приложения через URL-scheme.
     *
     * @param url ссылка на открытие банковского приложения.
     */
    class UrlLink(val url: String) : SbpLink

    /**
     * Ссылка для открытия банковского приложения через пакет.
     *
     * @param url ссылка для формирования итоговой ссылки на открытие банковского приложения.
     * @param packageName пакет приложения
     */
    class PackageLink(
        val url: String,
        val packageName: String,
    ) : SbpLink

    /**
     * Ссылка для веб-оплаты.
     *
     * @param url ссылка для открытия в внешнем браузере устройства или в CustomTab.
     */
    class WebLink(val url: String) : SbpLink
}
