/*
 * Holds one shared SDK object that builds a dependency graph, stores setup and merchant settings,
 * and opens the payment screen. setup() has to run first: it creates the shared graph once, fills
 * the injected fields, applies the stage environment, stores the setup config and starts metric
 * collection in a new coroutine scope. startPayment() uses that graph for the payment screen,
 * prepares the payment component, stores the merchant options, opens EcomActivity and records
 * merchant data. It reports any failure through the merchant callback instead of throwing.
 * Companion fields hold the graphs so other components can read or replace them.
 */
package modern.payments.ecomAndroid

import android.content.Context
import android.content.Intent
import app.payment.api.PaymentFlowApi
import app.payment.api.SdkConfigRepository
import app.di.EcomGraph
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import modern.payments.ecomAndroid.api.EcomSdkMerchantOptionsConfig
import modern.payments.ecomAndroid.api.EcomSdkSetupConfig
import modern.payments.ecomAndroid.api.analytic.MerchantAnalyticManager
import modern.payments.ecomAndroid.domain.model.toMerchantData
import payment.PaymentComponent
import app.stage.applyEnvironment
import app.store.MerchantDataStore

/**
 * SDK для оплаты
 *
 * @constructor Создаёт EcomSdk, функция setup() позволяет настроить, getInstance() позволяет получить singleton
 */
class EcomSdk private constructor() {

    @Inject
    internal lateinit var sdkConfig: SdkConfigRepository

    @Inject
    internal lateinit var paymentComponent: PaymentComponent

    @Inject
    internal lateinit var checkoutController: MerchantDataStore

    @Inject
    internal lateinit var resultNotifier: PaymentFlowApi

    @Inject
    internal lateinit var analyticManager: MerchantAnalyticManager

    /**
     * Replaced on every setup() call and null before the first one, so any launch attempted before
     * setup does nothing.
     */
    private var scope: CoroutineScope? = null

    private fun cancelScope() {
        scope?.cancel()
        scope = null
    }

    private fun resetScope() {
        cancelScope()
        // SupervisorJob keeps one failing child coroutine from cancelling its siblings, such as
        // the metric collection.
        scope = CoroutineScope(SupervisorJob())
    }

    companion object {

        @Volatile
        private var flowComponent: EcomGraph? = null

        @Volatile
        @JvmField
        internal var paymentFlowSubcomponent: EcomGraph? = null

        @Volatile
        private var sdkInstance: EcomSdk? = null

        /**
         * Получить EcomGraph. Использовать только из подкомпонентов
         */
        internal fun getEcomSdkFlowComponent() = flowComponent

        /**
         * Присвоить EcomGraph. Использовать только из подкомпонентов при наследовании
         */
        internal fun setEcomSdkFlowComponent(component: EcomGraph) {
            flowComponent = component
        }

        /**
         * Получить EcomGraph экрана оплаты
         */
        internal fun getPaymentFlowSubcomponent() = paymentFlowSubcomponent

        /**
         * Присвоить EcomGraph экрана оплаты. Использовать только из подкомпонентов при наследовании
         */
        internal fun setPaymentFlowSubcomponent(component: EcomGraph) {
            paymentFlowSubcomponent = component
        }

        /**
         * The lock makes concurrent first calls create and return the same single instance.
         */
        @Synchronized
        fun getInstance(): EcomSdk {
            if (sdkInstance == null) {
                sdkInstance = EcomSdk()
            }
            return sdkInstance!!
        }

    }

    @Synchronized
    private fun initPaymentFlowSubcomponent() {
        // Fills the payment-screen graph only if none is set, so a graph assigned through
        // setPaymentFlowSubcomponent is kept; if setup never ran, both graphs are null and it
        // stays null.
        if (paymentFlowSubcomponent == null) {
            paymentFlowSubcomponent = flowComponent
        }
    }

    @Synchronized
    private fun initFlowComponent(ecomSdkSetupConfig: EcomSdkSetupConfig) {
        // The graph is built once per process, so a later setup() with a different context reuses
        // the first graph.
        if (flowComponent == null) {
            flowComponent = EcomGraph(ecomSdkSetupConfig.context)
        }
    }

    /**
     * Открыть [EcomActivity] поверх текущего контекста
     */
    private fun openEcomActivity(context: Context) {
        context.startActivity(
            Intent(context, EcomActivity::class.java)
        )
    }

    private fun startCollectingMetricsForMerchant() {
        scope?.launch(Dispatchers.Main) {
            analyticManager.collectMetrics(sdkConfig.setupConfig.metricCallback)
        }
    }

    /**
     * Начать поток оплаты. Не блокирует текущий поток
     * @param ecomSdkMerchantOptionsConfig параметры для конфигурации потока оплаты
     */
    fun startPayment(ecomSdkMerchantOptionsConfig: EcomSdkMerchantOptionsConfig) {
        // Steps run in order, and an exception stops the remaining ones; for example, if the
        // activity fails to start, merchant data is never stored.
        runCatching {
            initPaymentFlowSubcomponent()
            paymentComponent.prepare()
            sdkConfig.setMerchantOptions(ecomSdkMerchantOptionsConfig)
            // Reads the context back from the options stored on the previous line.
            openEcomActivity(context = sdkConfig.merchantOptions.context)
            checkoutController.setMerchantData(ecomSdkMerchantOptionsConfig.toMerchantData())
        }.onFailure {
            // Embeds the exception's string form, which includes its class name, in the
            // description.
            ecomSdkMerchantOptionsConfig.callback.invoke(
                EcomSdkMerchantOptionsConfig.EcomSdkResult.Error(
                    description = "Error when starting payment : $it"
                )
            )
        }
    }

    fun setup(ecomSdkSetupConfig: EcomSdkSetupConfig): Result<Unit> {
        return runCatching {
            resetScope()
            initFlowComponent(ecomSdkSetupConfig)
            // Must come before the following lines, which read the injected fields.
            flowComponent?.inject(this)
            ecomSdkSetupConfig.stage.applyEnvironment()
            sdkConfig.setSetupConfig(ecomSdkSetupConfig)
            startCollectingMetricsForMerchant()
        }.onSuccess {
            // Success goes to the callback as true; failure goes to it as false.
            ecomSdkSetupConfig.callback.invoke(true)
            scope?.launch(Dispatchers.Main) {
                resultNotifier.handleThreeDsResult("Success")
            }
        }.onFailure {
            ecomSdkSetupConfig.callback.invoke(false)
            // A failure before injection leaves this field unset, and reading it there would throw
            // inside the failure handler.
            if (::resultNotifier.isInitialized) {
                scope?.launch(Dispatchers.Main) {
                    resultNotifier.handleThreeDsResult("Failed ${it.message}")
                }
            }
        }
    }

}
