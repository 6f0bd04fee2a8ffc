package sbp

import android.content.Context
import modern.payments.ecomAndroid.domain.model.response.EcomSbpConfig

/**
 * События от пользователя на БО СБП.
 */
internal sealed interface SbpEvent {

    /**
     * Произошел клик по банку на списке банков.
     *
     * @param bank данные по выбранному банку.
     * @param context контекст для открытия приложения банка.
     */
    data class BankItemClickEvent(
        val bank: EcomSbpConfig.SbpBankInfo,
        val context: Context,
    ) : SbpEvent

    /**
     * Изменился текст в строке поиска БО СБП.
     *
     * @param text новый текст в строке поиска.
     */
    data class SearchInputChangeEvent(
        val text: String,
    ) : SbpEvent

    /**
     * Изменился фокус строки поиска подбора банка БО СБП.
     *
     * @param hasFocus - новый фокус строки поиска подбора банка.
     */
    data class SearchInputFocusChanged(
        val hasFocus: Boolean,
    ) : SbpEvent

    /**
     * Не удалось загрузить список банков.
     *
     * @param cause - исключение, вызвавшее ошибку.
     */
    class BanksLoadFailed(
        val cause: Exception,
    ) : SbpEvent

    /**
     * Не удалось подобрать банки по поисковому запросу.
     *
     * @param cause - исключение, вызвавшее ошибку.
     */
    class SearchFailed(
        val cause: Exception,
    ) : SbpEvent

    /**
     * Не удалось совершить оплату через СБП.
     *
     * @param cause - исключение, вызвавшее ошибку
     */
    class PaymentFailed(
        val cause: Exception,
    ) : SbpEvent
}
