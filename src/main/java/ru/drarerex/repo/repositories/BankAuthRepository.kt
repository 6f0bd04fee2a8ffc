/*
 * Handles bank session work: card activation, DKBO documents, authentication and push subscription
 * go through the API client factory, while Troika binding, metadata and auth info go through the
 * Retrofit service. Session state lives in Rx subjects. sessionStatusSubject starts as
 * NotLoggedIn, becomes LoggedIn after either login, gets its DKBO-signed flag from applyDkbo and
 * getDkboList, and returns to NotLoggedIn on logout or closeSession. The result types chain the
 * auth calls: authenticate yields what token takes, and token yields what the second login takes.
 */
package ru.drarerex.repo.repositories

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.elvevan.android.push_lite.PushLite
import client.ApiClientFactory
import pushmodel.PushIds
import pushmodel.PushOptions
import pushmodel.PushSubscribeRequest
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import card.CardApi
import io.reactivex.Completable
import io.reactivex.Single
import ru.dorlevan.mbdg.android.card.dto.CardCancelParams
import ru.dorlevan.mbdg.android.card.dto.GenerateOtpResult
import ru.dorlevan.mbdg.android.card.dto.ActivateCardRequest
import ru.dorlevan.mbdg.android.card.dto.CardPinResult
import ru.dorlevan.mbdg.android.documents.DkboItem
import dkbosign.DkboSignApi
import dkbo.DkboApi
import push.PushApi
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ru.dorlevan.mbdg.android.core.api.auth.model.AuthenticateResult
import ru.dorlevan.mbdg.android.core.api.auth.model.PartnerCard
import ru.dorlevan.mbdg.android.core.api.auth.model.TokenResult
import ru.drarerex.core.model.entity.BankAuthenticationCache
import ru.drarerex.core.model.entity.BankSessionEndReason
import ru.drarerex.core.model.entity.BankSessionStatus
import ru.drarerex.core.model.network.BankAuthInfo
import ru.drarerex.core.model.network.BankMetadata
import ru.drarerex.core.model.network.BankTroikaBindingNextStep
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.isDkboSigned
import ru.drarerex.core.repositories.IBankAuthRepository
import ru.drarerex.core.storage.IBankStorage
import ru.drarerex.core.utils.getDevice
import ru.drarerex.repo.network.services.GorodService

class BankAuthRepository(
    private val context: Context,
    private val clientApi: ApiClientFactory,
    private val retrofit: GorodService,
    private val bankStorage: IBankStorage,
) : BaseBankRepository(), IBankAuthRepository {

    // IBankAuthRepository is Java: its getters are overridden as functions over private fields
    override fun getAuthenticationCache(): BankAuthenticationCache? = _authenticationCache

    override fun getSessionStatusSubject() = sessionStatusSubject

    override fun getActivationSubject() = activationSubject

    override fun getSessionEndSubject() = sessionEndSubject

    /**
     * A BehaviorSubject replays the latest status to each new subscriber, so observers always get
     * a current value.
     */
    private val sessionStatusSubject: BehaviorSubject<BankSessionStatus> =
        BehaviorSubject.createDefault(BankSessionStatus.NotLoggedIn)

    /**
     * A PublishSubject emits only to current subscribers, so an activation event is lost if nobody
     * is subscribed at that moment.
     */
    private val activationSubject: PublishSubject<Boolean> = PublishSubject.create()

    private val sessionEndSubject: PublishSubject<BankSessionEndReason> = PublishSubject.create()

    /**
     * Filled by the first successful getMetadata and not cleared anywhere in this class, including
     * on logout or closeSession.
     */
    private var metadataCache: BankMetadata? = null
    /**
     * Set only by a successful authenticate; later calls overwrite it, and nothing here clears it.
     */
    private var _authenticationCache: BankAuthenticationCache? = null

    /**
     * Like the other client-factory calls, this creates the API interface from clientApi on every
     * call.
     */
    override fun activateCardCancel(cardId: String, body: CardCancelParams): Single<NetworkResponse<CardPinResult>> {
        return singleCall {
            clientApi.create(CardApi::class.java).activateCardCancel(
                cardId,
                body,
            )
        }
    }

    override fun activateCardExecuted(
        idempotenceKey: String,
        cardId: String,
        body: ActivateCardRequest,
    ): Single<NetworkResponse<CardPinResult>> {
        return singleCall {
            clientApi.create(CardApi::class.java).activateCardExecuted(
                idempotenceKey,
                cardId,
                body,
            )
        }.doOnSuccess { pinResult ->
            // Activation is reported only for requests carrying a PIN
            if (body.pushEvents?.pin != null && pinResult.body.status?.code == "CRDX.00000") {
                // A failed call, a request without a PIN or any other status code emits nothing.
                activationSubject.onNext(true)
            }
        }
    }

    override fun activateCardGenerateOtp(idempotenceKey: String, cardId: String): Single<NetworkResponse<GenerateOtpResult>> {
        return singleCall {
            clientApi.create(CardApi::class.java).activateCardGenerateOtp(
                idempotenceKey,
                cardId,
            )
        }
    }

    override fun applyDkbo(): Single<NetworkResponse<Any>> {
        return singleCall {
            clientApi.create(DkboSignApi::class.java).applyDkbo()
        }.doOnSuccess {
            // The current LoggedIn object is mutated and re-emitted. If the status is NotLoggedIn,
            // a new LoggedIn is created, so a successful call also switches the status to logged
            // in.
            val loggedIn = sessionStatusSubject.value as? BankSessionStatus.LoggedIn
                ?: BankSessionStatus.LoggedIn()
            loggedIn.isDkboSigned = true
            sessionStatusSubject.onNext(loggedIn)
        }
    }

    override fun authenticate(cardNumber: String): Single<AuthenticateResult> {
        return singleCall {
            clientApi.auth().authenticate(
                PartnerCard(
                    cardNumber = cardNumber,
                ),
            )
        }.doOnSuccess { authenticateResult ->
            _authenticationCache = BankAuthenticationCache(
                cardNumber = cardNumber,
                result = authenticateResult,
            )
        }
    }

    override fun confirmTroikaBindingStrategy(bindingId: String, strategy: String): Single<BaseResponse> {
        return mapResponse(
            retrofit.confirmBankTroikaBindingStrategy(
                bindingId,
                strategy,
            ),
            BaseResponse::class.java,
        ).toRx2()
    }

    override fun getAuthInfo(): Single<BankAuthInfo> {
        return mapResponse(
            retrofit.getBankAuthInfo(0),
            BaseResponse::class.java,
        ).toRx2()
    }

    override fun getDkboList(): Single<NetworkResponse<DkboItem>> {
        return singleCall {
            clientApi.create(DkboApi::class.java).getList()
        }.doOnSuccess { dkboList ->
            val loggedIn = sessionStatusSubject.value as? BankSessionStatus.LoggedIn
                ?: BankSessionStatus.LoggedIn()
            // The flag follows the list content, so it can be set back to false, unlike in
            // applyDkbo.
            loggedIn.isDkboSigned = dkboList.body.isDkboSigned()
            sessionStatusSubject.onNext(loggedIn)
        }
    }

    override fun getMetadata(): Single<BankMetadata> {
        // A cached value skips the request. The cache is written only on success, so calls made
        // before the first one finishes each hit the network.
        metadataCache?.let { return Single.just(it) }
        return mapResponse(
            retrofit.getBankMetadata(),
            BaseResponse::class.java,
        ).toRx2().doOnSuccess {
            metadataCache = it
        }
    }

    override fun getTroikaBindingNextStep(bindingId: String): Single<BankTroikaBindingNextStep> {
        return mapResponse(
            retrofit.getBankTroikaBindingNextStep(
                bindingId,
            ),
            BaseResponse::class.java,
        ).toRx2()
    }

    override fun login(): Completable {
        return completableCall {
            // The status becomes LoggedIn only when completableCall completes. Push subscription
            // problems never fail the login because subscribeToPushNotifications swallows every
            // exception.
            clientApi.auth().login(bankStorage.password)
            subscribeToPushNotifications()
        }.doOnComplete {
            sessionStatusSubject.onNext(BankSessionStatus.LoggedIn())
        }
    }

    override fun logout(): Completable {
        return completableCall {
            clientApi.auth().logout()
        }.onErrorComplete().doOnComplete {
            sessionStatusSubject.onNext(BankSessionStatus.NotLoggedIn)
        }
    }

    override fun token(code: String, result: AuthenticateResult): Single<TokenResult> {
        return singleCall {
            clientApi.auth().token(code, result)
        }
    }

    override fun login(result: TokenResult): Completable {
        return completableCall {
            clientApi.auth().login(bankStorage.password, result)
            subscribeToPushNotifications()
        }.doOnComplete {
            sessionStatusSubject.onNext(BankSessionStatus.LoggedIn())
        }
    }

    private fun subscribeToPushNotifications() {
        runCatching {
            val lite = PushLite.getInstance(context)
            val id = lite.id
            // Without a push token the subscription is skipped silently.
            val token = lite.token ?: return@runCatching
            val device = getDevice()
            // Reports whether the user currently allows notifications for the app, sent as
            // isActive.
            val isActive = NotificationManagerCompat.from(context).areNotificationsEnabled()
            val request = PushSubscribeRequest(
                device = device,
                os = "android",
                isActive = isActive,
                service = "GOROD",
                ids = PushIds(id, token, null),
                options = PushOptions(null),
            )
            // Any exception thrown here, or earlier in this block, is caught by runCatching and
            // ignored.
            clientApi.create(PushApi::class.java).subscribe(request)
        }
    }

    /**
     * Resets only the local status without calling the server; the metadata and authentication
     * caches are kept.
     */
    override fun closeSession() {
        sessionStatusSubject.onNext(BankSessionStatus.NotLoggedIn)
    }

    override fun hasUser(): Boolean {
        return clientApi.auth().hasUser()
    }
}
