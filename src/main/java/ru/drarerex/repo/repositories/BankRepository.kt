/*
 * Gives the app its bank back end by sending each IBankRepository method to a network API
 * interface built by the injected ApiClientFactory, with every request wrapped by singleCall from
 * BaseBankRepository into an RxJava Single. Each method calls clientApi.create inside its
 * singleCall lambda, so the API proxy is obtained where the request is made and none is cached in
 * a field. Methods that start a transfer make a random UUID idempotence key before the lambda,
 * while the matching update and execute methods take a paymentId instead. loadHistory is the only
 * method with its own logic: it keeps requesting history pages until enough operations are
 * gathered.
 */
package ru.drarerex.repo.repositories

import actionsapi.ActionsApi
import ru.dorlevan.mbdg.android.finance.dto.AccountActions
import card2cardapi.Card2CardApi
import ru.dorlevan.mbdg.android.cardpay.dto.AccountDataByCardResultDto
import ru.dorlevan.mbdg.android.cardpay.dto.AuthRequestData
import ru.dorlevan.mbdg.android.cardpay.dto.CResRequest
import ru.dorlevan.mbdg.android.cardpay.dto.Card2CardExecuteRequest
import ru.dorlevan.mbdg.android.cardpay.dto.Card2CardRequest
import ru.dorlevan.mbdg.android.cardpay.dto.Card2CardResult
import ru.dorlevan.mbdg.android.cardpay.dto.CardInfoResultDto
import ru.dorlevan.mbdg.android.cardpay.dto.PaymentResponse
import ru.dorlevan.mbdg.android.cardpay.dto.Tds1Request
import card.CardApi
import ru.dorlevan.mbdg.android.card.dto.CardDetail
import ru.dorlevan.mbdg.android.card.dto.CardOperationLimit
import ru.dorlevan.mbdg.android.card.dto.CardPinCancelRequest
import ru.dorlevan.mbdg.android.card.dto.CardPinExecuteRequest
import ru.dorlevan.mbdg.android.card.dto.CardPinOtpResponse
import ru.dorlevan.mbdg.android.card.dto.CardPinResult
import ru.dorlevan.mbdg.android.card.dto.CardTransferResult
import chronologyapi.ChronologyService
import ru.dorlevan.mbdg.android.chronology.dto.OperationDetails
import ru.dorlevan.mbdg.android.chronology.dto.OperationHistoryItem
import client.ApiClientFactory
import installmentapi.InstallmentApi
import ru.dorlevan.mbdg.android.installment.InstallmentEstimation
import ru.dorlevan.mbdg.android.installment.InstallmentEstimationRequest
import ru.dorlevan.mbdg.android.installment.InstallmentExecuted
import ru.dorlevan.mbdg.android.installment.InstallmentProduct
import java.math.BigDecimal
import java.util.UUID
import loyaltyapi.LoyaltyApi
import ru.dorlevan.mbdg.android.loyalty.dto.LoyaltyInfo
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import phonetransferapi.PhoneTransferApi
import ru.dorlevan.mbdg.android.instantpay.dto.BankListResponse
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneInfo
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneTransferConfirmRequest
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneTransferCreated
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneTransferRequest
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneTransferResult
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneTransferUpdateRequest
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneTransferUpdated
import productapi.ProductApi
import ru.dorlevan.mbdg.android.finance.dto.FinanceInfo
import ru.dorlevan.mbdg.android.finance.dto.ProductDetails
import ru.dorlevan.mbdg.android.finance.dto.Requisites
import ru.drarerex.core.repositories.IBankRepository
import io.reactivex.Single
import transferapi.TransferApi
import ru.dorlevan.mbdg.android.transfer.dto.AccountInfo
import ru.dorlevan.mbdg.android.transfer.dto.TransferConfirmRequest
import ru.dorlevan.mbdg.android.transfer.dto.TransferExecutionResult
import ru.dorlevan.mbdg.android.transfer.dto.TransferRequest
import ru.dorlevan.mbdg.android.transfer.dto.TransferResponse
import transferlimitapi.TransferLimitApi
import ru.dorlevan.mbdg.android.limit.dto.TransferLimit

/**
 * The only state is the factory passed in, so each method stands alone and the instance can be
 * shared across screens. Whether the work runs on subscription, and how failures become Single
 * errors, is decided by singleCall.
 */
class BankRepository(
    private val clientApi: ApiClientFactory,
) : BaseBankRepository(), IBankRepository {

    /**
     * Returns the bare AccountActions result rather than a NetworkResponse wrapper, like several
     * methods below. Callers must handle both shapes.
     */
    override fun actions(): Single<AccountActions> {
        return singleCall {
            clientApi.create(ActionsApi::class.java).actions()
        }
    }

    override fun getAccountInfoByPhone(phoneNumber: String): Single<NetworkResponse<AccountInfo>> {
        return singleCall {
            clientApi.create(TransferApi::class.java).getAccountInfoByPhone(
                phoneNumber
            )
        }
    }

    override fun getBankList(): Single<NetworkResponse<BankListResponse>> {
        return singleCall {
            clientApi.create(PhoneTransferApi::class.java).getBankList()
        }
    }

    override fun getPhoneInfoBy(phoneNumber: String): Single<NetworkResponse<PhoneInfo>> {
        return singleCall {
            clientApi.create(PhoneTransferApi::class.java).getPhoneInfoBy(phoneNumber)
        }
    }

    override fun createTransferWithPhoneToAnotherBank(dto: PhoneTransferRequest): Single<NetworkResponse<PhoneTransferCreated>> {
        // The key is computed once per call to this method and captured by the lambda. Running the
        // same Single again resends that key, while calling this method again makes a fresh one,
        // so the server sees it as a new creation request.
        val idempotenceKey = UUID.randomUUID().toString()
        return singleCall {
            clientApi.create(PhoneTransferApi::class.java)
                .createTransferWithPhoneToAnotherBank(idempotenceKey, dto)
        }
    }

    /**
     * Takes the paymentId from the caller instead of generating a key. The phone-transfer flow
     * only adds a key at creation.
     */
    override fun updateTransferWithPhoneToAnotherBank(
        paymentId: String,
        dto: PhoneTransferUpdateRequest
    ): Single<NetworkResponse<PhoneTransferUpdated>> {
        return singleCall {
            clientApi.create(PhoneTransferApi::class.java)
                .updateTransferWithPhoneToAnotherBank(paymentId, dto)
        }
    }

    override fun executeTransferWithPhoneToAnotherBank(
        paymentId: String,
        dto: PhoneTransferConfirmRequest
    ): Single<NetworkResponse<PhoneTransferResult>> {
        return singleCall {
            clientApi.create(PhoneTransferApi::class.java)
                .executeTransferWithPhoneToAnotherBank(paymentId, dto)
        }
    }

    /**
     * Unlike the transfer creation methods, the caller supplies the idempotence key here. A retry
     * with the same string therefore reuses it.
     */
    override fun changeCardPinGenerateOtp(
        idempotenceKey: String,
        id: String,
    ): Single<NetworkResponse<CardPinOtpResponse>> {
        return singleCall {
            clientApi.create(CardApi::class.java).changeCardPinGenerateOtp(idempotenceKey, id)
        }
    }

    /**
     * Also takes its idempotence key from the caller, together with the card id and the PIN
     * request body.
     */
    override fun changeCardPinExecuted(
        idempotenceKey: String,
        id: String,
        body: CardPinExecuteRequest,
    ): Single<NetworkResponse<CardPinResult>> {
        return singleCall {
            clientApi.create(CardApi::class.java).changeCardPinExecuted(
                idempotenceKey,
                id,
                body,
            )
        }
    }

    /**
     * Cancelling needs only the card id and body, with no idempotence key.
     */
    override fun changeCardPinCanceled(
        id: String,
        body: CardPinCancelRequest,
    ): Single<NetworkResponse<CardPinResult>> {
        return singleCall {
            clientApi.create(CardApi::class.java).changeCardPinCanceled(
                id,
                body,
            )
        }
    }

    /**
     * Returns the bare CardTransferResult, not a NetworkResponse, so a failure can only reach the
     * caller through however singleCall reports errors.
     */
    override fun getCards(): Single<CardTransferResult> {
        return singleCall {
            clientApi.create(CardApi::class.java).getCards()
        }
    }

    /**
     * Asks Card2CardApi for account data by card number. This is a different call from the
     * card-info lookups below.
     */
    override fun getTransferAccountCardInfo(cardNumber: String): Single<AccountDataByCardResultDto> {
        return singleCall {
            clientApi.create(Card2CardApi::class.java).getTransferAccountCardInfo(cardNumber)
        }
    }

    /**
     * Sends the same getTransferCardInfo request with the same argument as getTransferCardInfo
     * below, so both methods return the same data.
     */
    override fun getTransferBankInfoFromCardNumber(cardNumber: String): Single<CardInfoResultDto> {
        return singleCall {
            clientApi.create(Card2CardApi::class.java).getTransferCardInfo(cardNumber)
        }
    }

    override fun getTransferCardInfo(cardNumber: String): Single<CardInfoResultDto> {
        return singleCall {
            clientApi.create(Card2CardApi::class.java).getTransferCardInfo(cardNumber)
        }
    }

    /**
     * Works like the phone transfer creation: one UUID key per method call, reused if the returned
     * Single runs again.
     */
    override fun createTransferCard2Card(dto: Card2CardRequest): Single<NetworkResponse<Card2CardResult>> {
        val idempotenceKey = UUID.randomUUID().toString()
        return singleCall {
            clientApi.create(Card2CardApi::class.java).createTransferCard2Card(idempotenceKey, dto)
        }
    }

    /**
     * Update sends a Card2CardRequest of the same type used at creation, addressed by paymentId.
     */
    override fun updateTransferCard2Card(
        paymentId: String,
        dto: Card2CardRequest
    ): Single<NetworkResponse<Card2CardResult>> {
        return singleCall {
            clientApi.create(Card2CardApi::class.java).updateTransferCard2Card(paymentId, dto)
        }
    }

    override fun executeTransferCard2Card(paymentId: String, dto: Card2CardExecuteRequest): Single<NetworkResponse<PaymentResponse>> {
        return singleCall {
            clientApi.create(Card2CardApi::class.java).executeTransferCard2Card(paymentId, dto)
        }
    }

    /**
     * The validityKey comes first and the paymentId second, in that order, when passed to the API.
     */
    override fun getCard2CardStatus(validityKey: String, paymentId: String): Single<NetworkResponse<PaymentResponse>> {
        return singleCall {
            clientApi.create(Card2CardApi::class.java).getCard2CardStatus(validityKey, paymentId)
        }
    }

    /**
     * The response body type is left as Any, so callers get no typed payload from the 3-D Secure 1
     * step.
     */
    override fun executeTDS1(dto: Tds1Request): Single<NetworkResponse<Any>> {
        return singleCall {
            clientApi.create(Card2CardApi::class.java).executeTDS1(dto)
        }
    }

    /**
     * The 3-D Secure 2 authentication and the CRes step below both address the payment by
     * paymentId and return PaymentResponse, like executeTransferCard2Card.
     */
    override fun executeTDS2(paymentId: String, dto: AuthRequestData): Single<NetworkResponse<PaymentResponse>> {
        return singleCall {
            clientApi.create(Card2CardApi::class.java).executeTDS2(paymentId, dto)
        }
    }

    override fun executeTDS2CRes(
        paymentId: String,
        dto: CResRequest
    ): Single<NetworkResponse<PaymentResponse>> {
        return singleCall {
            clientApi.create(Card2CardApi::class.java).executeTDS2CRes(paymentId, dto)
        }
    }

    override fun createTransferWithPhoneToRb(dto: TransferRequest): Single<TransferResponse> {
        // A fresh key per method call, as with the other creation methods. This family returns
        // bare TransferResponse values rather than NetworkResponse wrappers.
        val idempotenceKey = UUID.randomUUID().toString()
        return singleCall {
            clientApi.create(TransferApi::class.java).createTransferWithPhoneToRb(
                idempotenceKey,
                dto
            )
        }
    }

    override fun updateTransferWithPhoneToRb(
        paymentId: String,
        dto: TransferRequest
    ): Single<TransferResponse> {
        return singleCall {
            clientApi.create(TransferApi::class.java).updateTransferWithPhoneToRb(paymentId, dto)
        }
    }

    override fun executeTransferWithPhoneToRb(paymentId: String, dto: TransferConfirmRequest): Single<TransferExecutionResult> {
        return singleCall {
            clientApi.create(
                TransferApi::class.java
            ).executeTransferWithPhoneToRb(paymentId, dto)
        }
    }

    /**
     * Transfers between accounts use the same TransferRequest and TransferResponse types and the
     * same per-call key as the phone-to-Rb transfer.
     */
    override fun createTransferBetweenAccounts(dto: TransferRequest): Single<TransferResponse> {
        val idempotenceKey = UUID.randomUUID().toString()
        return singleCall {
            clientApi.create(
                TransferApi::class.java
            ).createTransferBetweenAccounts(idempotenceKey, dto)
        }
    }

    override fun updateTransferBetweenAccounts(paymentId: String, dto: TransferRequest): Single<TransferResponse> {
        return singleCall {
            clientApi.create(
                TransferApi::class.java
            ).updateTransferBetweenAccounts(paymentId, dto)
        }
    }

    /**
     * amount and currencyCode are passed on unchanged, null included, and the API's fifth
     * parameter is always sent as null from here.
     */
    override fun getTransferLimit(operationsType: List<String>, isTemplate: Boolean, amount: BigDecimal?, currencyCode: String?): Single<NetworkResponse<TransferLimit>> {
        return singleCall {
            clientApi.create(
                TransferLimitApi::class.java
            ).getTransferLimit(operationsType, isTemplate, amount, currencyCode, null)
        }
    }

    override fun executeTransferBetweenAccounts(paymentId: String, dto: TransferConfirmRequest): Single<TransferExecutionResult> {
        return singleCall {
            clientApi.create(
                TransferApi::class.java
            ).executeTransferBetweenAccounts(paymentId, dto)
        }
    }

    override fun getOperationDetails(uid: String): Single<OperationDetails> {
        return singleCall {
            clientApi.create(ChronologyService::class.java).getOperationDetails(uid)
        }
    }

    /**
     * A null pageNumber asks for the first page through getFirstPage. Otherwise loading starts at
     * the given page. The result holds one element per fetched page response, not a flat list of
     * operations.
     */
    override fun loadHistory(accountCode: String, pageNumber: Int?): Single<List<OperationHistoryItem>> {
        return singleCall {
            // Pages are gathered into this list in request order, and the whole list is what the
            // Single emits.
            val historyItems = mutableListOf<OperationHistoryItem>()
            // The page call's result is used directly as an OperationHistoryItem, so inside this
            // lambda each request completes before the next line runs.
            val firstHistoryPageDeferred = if (pageNumber == null) {
                clientApi.create(ChronologyService::class.java).getFirstPage(accountCode = accountCode)
            } else {
                clientApi.create(ChronologyService::class.java)
                    .getPage(pageNumber, accountCode = accountCode)
            }
            historyItems.add(firstHistoryPageDeferred)
            // A response whose page, list or items is null counts as zero operations.
            var itemsCount = firstHistoryPageDeferred.page?.list?.items?.size ?: 0
            // A null nextPage at any level means there are no more pages, so the loop below never
            // starts.
            var nextPageOrNull: Int? = firstHistoryPageDeferred.page?.list?.nextPage
            // Load further pages until at least 10 operations are collected or there is no next page
            while (itemsCount < 10 && nextPageOrNull != null) {
                // Example: page 1 has 4 items and nextPage 2, and page 2 has 3 items and nextPage
                // 3, giving 7. Page 3 has 5 items, giving 12, so the loop stops with three pages.
                // A page with no items adds zero, so fetching goes on while nextPage stays
                // non-null.
                val nextHistoryPageDeferred =
                    clientApi.create(ChronologyService::class.java).getPage(
                        nextPageOrNull,
                        accountCode = accountCode
                    )
                historyItems.add(nextHistoryPageDeferred)

                itemsCount += nextHistoryPageDeferred.page?.list?.items?.size ?: 0
                // The page just added is the last element, so this reads the next page number from
                // the response fetched above.
                nextPageOrNull = historyItems.lastOrNull()?.page?.list?.nextPage
            }
            // At least one page is always returned. It may hold fewer than 10 operations when the
            // history runs out first.
            historyItems
        }
    }

    /**
     * Finance data, product details and requisites below all come through ProductApi. Only
     * getRequisites returns a bare value instead of a NetworkResponse.
     */
    override fun getFinance(): Single<NetworkResponse<FinanceInfo>> {
        return singleCall {
            clientApi.create(ProductApi::class.java).getFinance()
        }
    }

    /**
     * The id and productType pair is passed as is, so the server uses productType to read the id.
     */
    override fun getProductDetails(id: String, productType: String): Single<NetworkResponse<ProductDetails>> {
        return singleCall {
            clientApi.create(ProductApi::class.java).getProductDetails(id, productType)
        }
    }

    override fun getLoyalty(): Single<NetworkResponse<LoyaltyInfo>> {
        return singleCall {
            clientApi.create(LoyaltyApi::class.java).getLoyalty()
        }
    }

    override fun getRequisites(id: String): Single<Requisites> {
        return singleCall {
            clientApi.create(ProductApi::class.java).getRequisites(id)
        }
    }

    /**
     * Installment reads and actions below all go through InstallmentApi, keyed by the installment
     * or product id.
     */
    override fun getInstallment(productId: String): Single<NetworkResponse<InstallmentProduct>> {
        return singleCall {
            clientApi.create(InstallmentApi::class.java).getInstallment(productId)
        }
    }

    override fun getCardDetail(id: String): Single<CardDetail> {
        return singleCall {
            clientApi.create(CardApi::class.java).getCardDetail(id)
        }
    }

    /**
     * Returns the bare CardOperationLimit, without a NetworkResponse wrapper.
     */
    override fun getCardOperationLimit(cardId: String): Single<CardOperationLimit> {
        return singleCall {
            clientApi.create(CardApi::class.java).getCardOperationLimit(cardId)
        }
    }

    /**
     * The estimation request body is forwarded unchanged, and the result is wrapped in
     * NetworkResponse.
     */
    override fun installmentEstimation(installmentId: String, body: InstallmentEstimationRequest): Single<NetworkResponse<InstallmentEstimation>> {
        return singleCall {
            clientApi.create(InstallmentApi::class.java).installmentEstimation(installmentId, body)
        }
    }

    /**
     * The term is sent as an Int together with the installment id, and this method returns no
     * agreement document.
     */
    override fun installmentExecuted(installmentId: String, term: Int): Single<NetworkResponse<InstallmentExecuted>> {
        return singleCall {
            clientApi.create(InstallmentApi::class.java).installmentExecuted(installmentId, term)
        }
    }

    /**
     * Emits the agreement as raw bytes, so decoding or saving the file is up to the caller. The
     * API's third argument is a fixed literal, not taken from the caller.
     */
    override fun installmentAgreement(installmentId: String, term: Int): Single<ByteArray> {
        return singleCall {
            clientApi.create(InstallmentApi::class.java).installmentAgreement(installmentId, term, "")
        }
    }
}
