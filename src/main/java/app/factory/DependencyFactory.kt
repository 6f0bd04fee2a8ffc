/*
 * Builds the concrete payment-flow objects behind their interfaces: storage, the
 * action-dispatching reducer, the SPay activity launcher and the state store. The factory holds no
 * state and builds a new object on every call. Any sharing, such as giving the reducer the same
 * StateStore that other parts observe, is left to the caller.
 */
package app.factory

import android.content.Context
import app.activity.ActivityLauncher
import app.payment.api.PaymentFlowApi
import app.payment.api.SdkConfigRepository
import app.payment.api.SdkOptionsRepository
import app.tracking.Tracker
import storage.Storage
import storageimpl.StorageImpl
import cleanup.ClearSdkUtil
import payment.PaymentSession
import payment.state.StateHandler
import payment.state.StateStore
import payments.spay.SPayFlowHelper
import app.reducer.PaymentReducer
import store.ActionDispatcher

/**
 * Factory class that provides concrete implementations of interfaces
 * for dependency injection
 */
internal class DependencyFactory {

    internal fun createSdkClient(context: Context): Storage {
        return StorageImpl(context)
    }

    internal fun createEcomFlowController(
        stateHandler: StateStore,
        appDataRepository: PaymentSession,
        clearSdkUtil: ClearSdkUtil,
        configRepository: SdkConfigRepository,
        sdkOptionsRepository: SdkOptionsRepository,
        merchantAnalyticRepository: PaymentFlowApi
    ): ActionDispatcher {
        // Every argument is passed through by name; the options and analytics repositories map
        // onto the reducer's differently named parameters.
        return PaymentReducer(
            stateHandler = stateHandler,
            appDataRepository = appDataRepository,
            clearSdkUtil = clearSdkUtil,
            configRepository = configRepository,
            ecomSdkOptionsRepository = sdkOptionsRepository,
            merchantAnalyticsRepository = merchantAnalyticRepository
        )
    }

    internal fun createNavigator(
        configRepository: SdkConfigRepository,
        tracker: Tracker,
        ecomSdkOptionsRepository: SdkOptionsRepository
    ): ActivityLauncher {
        // The tracker is passed as the helper's analytic parameter.
        return SPayFlowHelper(
            configRepository = configRepository,
            analytic = tracker,
            ecomSdkOptionsRepository = ecomSdkOptionsRepository
        )
    }

    /**
     * A fresh StateHandler is created on every call, so callers that need one shared store must
     * keep and reuse this instance.
     */
    internal fun createStateHandler(): StateStore {
        return StateHandler()
    }
}
