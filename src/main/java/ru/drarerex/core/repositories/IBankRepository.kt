package ru.drarerex.core.repositories

import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import ru.dorlevan.mbdg.android.transfer.dto.AccountInfo
import ru.dorlevan.mbdg.android.transfer.dto.TransferConfirmRequest
import ru.dorlevan.mbdg.android.transfer.dto.TransferExecutionResult
import ru.dorlevan.mbdg.android.transfer.dto.TransferRequest
import ru.dorlevan.mbdg.android.transfer.dto.TransferResponse
import ru.dorlevan.mbdg.android.finance.dto.AccountActions
import ru.dorlevan.mbdg.android.installment.InstallmentEstimation
import ru.dorlevan.mbdg.android.installment.InstallmentEstimationRequest
import ru.dorlevan.mbdg.android.installment.InstallmentExecuted
import ru.dorlevan.mbdg.android.installment.InstallmentProduct
import io.reactivex.Single
import ru.dorlevan.mbdg.android.card.dto.CardDetail
import ru.dorlevan.mbdg.android.card.dto.CardOperationLimit
import ru.dorlevan.mbdg.android.card.dto.CardPinCancelRequest
import ru.dorlevan.mbdg.android.card.dto.CardPinExecuteRequest
import ru.dorlevan.mbdg.android.card.dto.CardPinOtpResponse
import ru.dorlevan.mbdg.android.card.dto.CardPinResult
import ru.dorlevan.mbdg.android.card.dto.CardTransferResult
import ru.dorlevan.mbdg.android.finance.dto.Requisites
import ru.dorlevan.mbdg.android.finance.dto.FinanceInfo
import ru.dorlevan.mbdg.android.finance.dto.ProductDetails
import ru.dorlevan.mbdg.android.instantpay.dto.BankListResponse
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneInfo
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneTransferConfirmRequest
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneTransferCreated
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneTransferRequest
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneTransferResult
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneTransferUpdateRequest
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneTransferUpdated
import ru.dorlevan.mbdg.android.cardpay.dto.AccountDataByCardResultDto
import ru.dorlevan.mbdg.android.cardpay.dto.AuthRequestData
import ru.dorlevan.mbdg.android.cardpay.dto.CResRequest
import ru.dorlevan.mbdg.android.cardpay.dto.Card2CardExecuteRequest
import ru.dorlevan.mbdg.android.cardpay.dto.Card2CardRequest
import ru.dorlevan.mbdg.android.cardpay.dto.Card2CardResult
import ru.dorlevan.mbdg.android.cardpay.dto.CardInfoResultDto
import ru.dorlevan.mbdg.android.cardpay.dto.PaymentResponse
import ru.dorlevan.mbdg.android.cardpay.dto.Tds1Request
import ru.dorlevan.mbdg.android.limit.dto.TransferLimit
import ru.dorlevan.mbdg.android.chronology.dto.OperationDetails
import ru.dorlevan.mbdg.android.chronology.dto.OperationHistoryItem
import ru.dorlevan.mbdg.android.loyalty.dto.LoyaltyInfo
import java.math.BigDecimal

/**
 * Банки
 */
interface IBankRepository {

    /**
     * Получить список действий по счету
     *
     * @return Список действий по счету
     */
    fun actions(): Single<AccountActions>

    /**
     * Создание перевода с карты на карту
     *
     * @param request Запрос перевода
     * @return Результат перевода
     */
    fun createTransferCard2Card(request: Card2CardRequest): Single<NetworkResponse<Card2CardResult>>

    /**
     * Выполнение перевода с карты на карту
     *
     * @param id Идентификатор перевода
     * @param request Запрос перевода
     * @return Результат перевода
     */
    fun executeTransferCard2Card(
        id: String,
        request: Card2CardExecuteRequest
    ): Single<NetworkResponse<PaymentResponse>>

    /**
     * Получить статус перевода с карты на карту
     *
     * @param id Идентификатор перевода
     * @param code Код
     * @return Статус перевода
     */
    fun getCard2CardStatus(id: String, code: String): Single<NetworkResponse<PaymentResponse>>

    /**
     * Обновление перевода с карты на карту
     *
     * @param id Идентификатор перевода
     * @param request Запрос перевода
     * @return Результат перевода
     */
    fun updateTransferCard2Card(id: String, request: Card2CardRequest): Single<NetworkResponse<Card2CardResult>>

    /**
     * Получить детали карты
     *
     * @param id Идентификатор карты
     * @return Детали карты
     */
    fun getCardDetail(id: String): Single<CardDetail>

    /**
     * Получить список карт для перевода
     *
     * @return Список карт для перевода
     */
    fun getCards(): Single<CardTransferResult>

    /**
     * Сгенерировать OTP на изменение пин-кода
     *
     * @param id Идентификатор карты
     * @param pin Пин-код
     */
    fun changeCardPinGenerateOtp(id: String, pin: String): Single<NetworkResponse<CardPinOtpResponse>>

    /**
    * Выполнить заявку на смену пин-кода
    *
    * @param id Идентификатор карты
    * @param request Запрос на смену пин-кода
    * @return Результат операции по пин-коду
    */
    fun changeCardPinExecuted(id: String, operationId: String, request: CardPinExecuteRequest): Single<NetworkResponse<CardPinResult>>

    /**
     * Отменить заявку на смену пин-кода
     *
     * @param id Идентификатор карты
     * @param request Запрос на отмену заявки на смену пин-кода
     * @return Результат операции по пин-коду
     */
    fun changeCardPinCanceled(id: String, request: CardPinCancelRequest): Single<NetworkResponse<CardPinResult>>

    /**
     * Исполнить TDS1 запрос
     *
     * @param request TDS1 запрос
     * @return Результат TDS1 запроса
     */
    fun executeTDS1(request: Tds1Request): Single<NetworkResponse<Any>>

    /**
     * Создание перевода между счетами
     *
     * @param request Запрос перевода
     * @return Результат перевода
     */
    fun createTransferBetweenAccounts(request: TransferRequest): Single<TransferResponse>

    /**
     * Выполнение перевода между счетами
     *
     * @param id Идентификатор перевода
     * @param request Запрос перевода
     * @return Результат перевода
     */
    fun executeTransferBetweenAccounts(
        id: String,
        request: TransferConfirmRequest
    ): Single<TransferExecutionResult>

    /**
     * Обновление перевода между счетами
     *
     * @param id Идентификатор перевода
     * @param request Запрос перевода
     * @return Результат перевода
     */
    fun updateTransferBetweenAccounts(id: String, request: TransferRequest): Single<TransferResponse>

    /**
     * Создание перевода по номеру телефона другому банку
     *
     * @param request Запрос перевода
     * @return Результат перевода
     */
    fun createTransferWithPhoneToAnotherBank(
        request: PhoneTransferRequest
    ): Single<NetworkResponse<PhoneTransferCreated>>

    /**
     * Получение списка банков
     *
     * @return Список банков
     */
    fun getBankList(): Single<NetworkResponse<BankListResponse>>

    /**
     * Выполнение перевода по номеру телефона другому банку
     *
     * @param id Идентификатор перевода
     * @param request Запрос перевода
     * @return Результат перевода
     */
    fun executeTransferWithPhoneToAnotherBank(
        id: String,
        request: PhoneTransferConfirmRequest
    ): Single<NetworkResponse<PhoneTransferResult>>

    /**
     * Изменение перевода по номеру телефона другому банку
     *
     * @param id Идентификатор перевода
     * @param request Запрос перевода
     * @return Результат перевода
     */
    fun updateTransferWithPhoneToAnotherBank(
        id: String,
        request: PhoneTransferUpdateRequest
    ): Single<NetworkResponse<PhoneTransferUpdated>>

    /**
     * Создание перевода по номеру телефона
     *
     * @param request Запрос перевода
     * @return Результат перевода
     */
    fun createTransferWithPhoneToRb(request: TransferRequest): Single<TransferResponse>

    /**
     * Изменение перевода по номеру телефона
     *
     * @param id Идентификатор перевода
     * @param request Запрос перевода
     * @return Результат перевода
     */
    fun updateTransferWithPhoneToRb(id: String, request: TransferRequest): Single<TransferResponse>

    /**
     * Выполнение перевода по номеру телефона
     *
     * @param id Идентификатор перевода
     * @param request Запрос перевода
     * @return Результат перевода
     */
    fun executeTransferWithPhoneToRb(
        id: String,
        request: TransferConfirmRequest
    ): Single<TransferExecutionResult>

    /**
     * Получить финансовую информацию
     *
     * @return Финансовая информация
     */
    fun getFinance(): Single<NetworkResponse<FinanceInfo>>

    /**
     * Получить реквизиты договора
     *
     * @param id Идентификатор договора
     * @return Реквизиты договора
     */
    fun getRequisites(id: String): Single<Requisites>

    /**
     * Получать информацию по продукту/договору
     *
     * @return Информация по продукту/договору
     */
    fun getProductDetails(
        id: String,
        infoType: String,
    ): Single<NetworkResponse<ProductDetails>>

    /**
     * Выполнение CRES
     *
     * @param id Идентификатор операции
     * @param request Запрос CRes
     * @return Результат выполнения CRES
     */
    fun executeTDS2CRes(
        id: String,
        request: CResRequest
    ): Single<NetworkResponse<PaymentResponse>>

    /**
     * Выполнение TDS2
     *
     * @param id Идентификатор операции
     * @param request Запрос на аутентификацию
     * @return Результат выполнения TDS2
     */
    fun executeTDS2(
        id: String,
        request: AuthRequestData
    ): Single<NetworkResponse<PaymentResponse>>

    /**
     * Получение лимитов на перевод
     *
     * @param transferTypes Типы перевода
     * @param info Использовать дополнительную информацию
     * @param transferAmount Сумма перевода
     * @param transferCommissionAmount Сумма комиссии
     * @return Лимиты на перевод
     */
    fun getTransferLimit(
        transferTypes: List<String>,
        info: Boolean = false,
        transferAmount: BigDecimal? = null,
        transferCommissionAmount: String? = null
    ): Single<NetworkResponse<TransferLimit>>

    /**
     * Получить номер счета получателя по номеру карты
     *
     * @param number Номер карты
     * @return Данные счета получателя
     */
    fun getTransferAccountCardInfo(number: String): Single<AccountDataByCardResultDto>

    /**
     * Получить данные для перевода с карты на карту по номеру карты
     *
     * @param number Номер карты
     * @return Данные получателя
     */
    fun getTransferBankInfoFromCardNumber(number: String): Single<CardInfoResultDto>

    /**
     * Получить данные карты для перевода по номеру карты
     *
     * @param number Номер карты
     * @return Данные получателя
     */
    fun getTransferCardInfo(number: String): Single<CardInfoResultDto>

    /**
     * Получить данные для перевода по номеру телефона
     *
     * @param phone Номер телефона
     * @return Данные для перевода
     */
    fun getPhoneInfoBy(phone: String): Single<NetworkResponse<PhoneInfo>>

    /**
     * Получить данные об аккаунте по номеру телефона
     *
     * @param phone Номер телефона
     * @return Данные об аккаунте
     */
    fun getAccountInfoByPhone(phone: String): Single<NetworkResponse<AccountInfo>>

    /**
     * Получить детали операции
     *
     * @param id Идентификатор
     * @return Детали операции
     */
    fun getOperationDetails(id: String): Single<OperationDetails>

    /**
     * Получить лимиты на проведение операции
     *
     * @param id Идентификатор карты
     * @return Лимиты на проведение операции
     */
    fun getCardOperationLimit(id: String): Single<CardOperationLimit>

    /**
     * Получить условия предоставления кредита
     *
     * @param id Идентификатор кредита
     */
    fun getInstallment(id: String): Single<NetworkResponse<InstallmentProduct>>

    /**
     * Получить расчет графика погашения
     *
     * @return Расчет графика погашения
     */
    fun installmentEstimation(
        id: String,
        request: InstallmentEstimationRequest
    ): Single<NetworkResponse<InstallmentEstimation>>

    /**
     * Получить оформленную заявку на кредит
     *
     * @return Оформленная заявка на кредит
     */
    fun installmentExecuted(
        id: String,
        amount: Int
    ): Single<NetworkResponse<InstallmentExecuted>>

    /**
     * Получить соглашение кредита
     *
     * @param id Идентификатор кредита
     * @param amount Сумма кредита
     * @return Содержимое соглашения кредита
     */
    fun installmentAgreement(
        id: String,
        amount: Int
    ): Single<ByteArray>

    /**
     * Получить информацию о лояльности
     *
     * @return Информация о лояльности
     */
    fun getLoyalty(): Single<NetworkResponse<LoyaltyInfo>>

    /**
     * Получить историю операций
     *
     * @param id Идентификатор аккаунта
     * @return История операций
     */
    fun loadHistory(
        id: String,
        limit: Int?
    ): Single<List<OperationHistoryItem>>
}
