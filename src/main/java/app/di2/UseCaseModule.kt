/*
 * Builds the payment use cases from shared collaborators: the PaymentApi repository, the
 * ActionDispatcher, the StateStore, the tracker, the options, the payment session and the merchant
 * data store. Each provider creates a new instance per call and passes its arguments by position,
 * so their order must match each constructor's parameter list. Several method names differ from
 * what they return; provideBalanceUseCase, for example, yields Finish3dsMethodUseCase, so callers
 * should go by the return type.
 */
package app.di2

import app.payment.api.ConfigApi
import app.payment.api.PaymentApi
import app.payment.api.SdkConfigRepository
import app.payment.api.SdkOptionsRepository
import app.tracking.Tracker
import app.payment.api.PaymentFlowApi
import app.store.MerchantDataStore
import payment.state.StateStore
import payment.PaymentSession
import analytics2.MetricReporter
import params.ParamsDecryptor
import sessionid.SessionIdSaver
import sessionid.SessionIdUseCase
import sessionid.SessionIdUseCaseImpl
import store.ActionDispatcher
import useCase.DeactivateBindingUseCase
import useCase.DeactivateBindingUseCaseImpl
import useCase.EncryptedPaymentUseCase
import useCase.EncryptedPaymentUseCaseImpl
import useCase.Finish3dsMethodUseCase
import useCase.FinishPaymentUseCase
import useCase.GetIpAddressUseCase
import useCase.MerchantDataUseCase
import useCase.MerchantDataUseCaseImpl
import secure.api.JweProvider
import app.store.ServerIpStore

class UseCaseModule {
    /**
     * Hides DeactivateBindingUseCaseImpl behind its interface and passes the session, repository,
     * state store, tracker, dispatcher and options in that order.
     */
    fun provideSessionUseCase(
        appDataRepository: PaymentSession,
        ecomApiRepository: PaymentApi,
        stateHandler: StateStore,
        tracker: Tracker,
        reducer: ActionDispatcher,
        optionsRepository: SdkOptionsRepository,
    ): DeactivateBindingUseCase = DeactivateBindingUseCaseImpl(
        appDataRepository,
        ecomApiRepository,
        stateHandler,
        tracker,
        reducer,
        optionsRepository
    )

    /**
     * Returns the concrete Finish3dsMethodUseCase type, so callers depend on the
     * implementation, not an interface.
     */
    fun provideBalanceUseCase(
        ecomApiRepository: PaymentApi,
        reducer: ActionDispatcher,
        stateHandler: StateStore,
        tracker: Tracker,
        optionsRepository: SdkOptionsRepository,
    ): Finish3dsMethodUseCase = Finish3dsMethodUseCase(
        ecomApiRepository,
        reducer,
        stateHandler,
        tracker,
        optionsRepository
    )

    /**
     * Returns FinishPaymentUseCase, built from the same dependencies in the same order as the
     * 3DS-method use case.
     */
    fun provideRefundUseCase(
        ecomApiRepository: PaymentApi,
        reducer: ActionDispatcher,
        stateHandler: StateStore,
        tracker: Tracker,
        optionsRepository: SdkOptionsRepository,
    ): FinishPaymentUseCase = FinishPaymentUseCase(
        ecomApiRepository,
        reducer,
        stateHandler,
        tracker,
        optionsRepository
    )

    /**
     * This use case takes ConfigApi instead of PaymentApi, plus the ServerIpStore, and is returned
     * as its concrete class.
     */
    fun provideIpAddressUseCase(
        unsafeEcomApiRepository: ConfigApi,
        ipAddressProvider: ServerIpStore,
    ): GetIpAddressUseCase = GetIpAddressUseCase(unsafeEcomApiRepository, ipAddressProvider)

    /**
     * Despite the mapper name, the result is a concrete SessionIdSaver whose only input is the
     * payment session.
     */
    fun provideAppDataMapper(appDataRepository: PaymentSession): SessionIdSaver {
        return SessionIdSaver(appDataRepository)
    }

    /**
     * ParamsDecryptor goes in fourth, between the merchant data store and the state store; this
     * use case gets no tracker or options.
     */
    fun provideMerchantDataUseCase(
        ecomApiRepository: PaymentApi,
        reducer: ActionDispatcher,
        merchantDataProvider: MerchantDataStore,
        jsonParamHelperUtil: ParamsDecryptor,
        stateHandler: StateStore,
    ): MerchantDataUseCase = MerchantDataUseCaseImpl(
        ecomApiRepository,
        reducer,
        merchantDataProvider,
        jsonParamHelperUtil,
        stateHandler
    )

    /**
     * The widest wiring in this module: JweProvider supplies the encrypted card data and
     * PaymentFlowApi the merchant analytics. All nine arguments are passed by position in this
     * exact order.
     */
    fun provideEncryptedPaymentUseCase(
        ecomApiRepository: PaymentApi,
        reducer: ActionDispatcher,
        merchantDataProvider: MerchantDataStore,
        stateHandler: StateStore,
        tracker: Tracker,
        appDataRepository: PaymentSession,
        encryptedDataHandler: JweProvider,
        merchantAnalyticRepository: PaymentFlowApi,
        optionsRepository: SdkOptionsRepository,
    ): EncryptedPaymentUseCase = EncryptedPaymentUseCaseImpl(
        ecomApiRepository,
        reducer,
        merchantDataProvider,
        stateHandler,
        tracker,
        appDataRepository,
        encryptedDataHandler,
        merchantAnalyticRepository,
        optionsRepository
    )

    /**
     * SessionIdUseCaseImpl receives seven arguments in this order: repository, dispatcher,
     * merchant store, state store, session, metric reporter and config repository.
     */
    fun provideMetricUseCase(
        unsafeEcomApiRepository: ConfigApi,
        ecomApiRepository: PaymentApi,
        reducer: ActionDispatcher,
        merchantDataProvider: MerchantDataStore,
        stateHandler: StateStore,
        appDataRepository: PaymentSession,
        ecomMetricUtil: MetricReporter,
        configRepository: SdkConfigRepository,
    ): SessionIdUseCase =
        SessionIdUseCaseImpl(
            ecomApiRepository,
            reducer,
            merchantDataProvider,
            stateHandler,
            appDataRepository,
            ecomMetricUtil,
            configRepository
        )
}
