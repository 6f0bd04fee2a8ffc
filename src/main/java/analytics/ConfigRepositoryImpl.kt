/*
 * Holds the SDK configuration in memory and passes each piece on to the options repository.
 * loadSdkConfig gets the server config from the config service or a stored JSON copy, then keeps
 * it, writes it back as JSON and hands it to saveSdkConfig. The merchant options and setup config
 * arrive only through their setters, which check or act on them before keeping and forwarding
 * them. The SBP config loads separately and is published through a state flow.
 */
package analytics

import android.util.Log
import app.ecom.ext.trackIfLogging
import app.payment.api.ConfigApi
import app.payment.api.SdkConfigRepository
import app.payment.api.SdkOptionsRepository
import app.tracking.Tracker
import com.google.gson.Gson
import storage.Storage
import environment.ConfigFlags
import errors.EcomSdkConfigIsNull
import errors.EcomSdkInitConfigIncorrectBankInvoiceId
import errors.EcomMerchantOptionsConfigIsNull
import errors.EcomSdkSetupConfigIsNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import modern.payments.ecomAndroid.api.EcomSdkMerchantOptionsConfig
import modern.payments.ecomAndroid.api.EcomSdkSetupConfig
import modern.payments.ecomAndroid.api.isValid
import modern.payments.ecomAndroid.domain.model.response.EcomSbpConfig
import modern.payments.ecomAndroid.domain.model.response.EcomSdkConfig
import network.hosts.HostSelectionInterceptor
import payment.result.Result
import remote.ConfigService
import app.ecom.ext.formatUuid
import app.ecom.ext.isHex32
import app.ecom.ext.isValidUuidFormat

internal class ConfigRepositoryImpl(
    private val configService: ConfigService,
    private val unsafeEcomApiRepository: ConfigApi,
    private val customSharedPreferences: Storage,
    private val tracker: Tracker,
    private val ecomSdkOptionsRepository: SdkOptionsRepository,
    private val hostSelectionInterceptor: HostSelectionInterceptor
) : SdkConfigRepository {
    /**
     * Backing values for the throwing getters below; each stays null until its load or setter
     * stores it.
     */
    private var config: EcomSdkConfig? = null
    private var options: EcomSdkMerchantOptionsConfig? = null
    private var setup: EcomSdkSetupConfig? = null

    /**
     * Stays null until loadSbpConfig gets a successful result.
     */
    private val _sbpConfig: MutableStateFlow<EcomSbpConfig?> =
        MutableStateFlow(null)
    override val sbpConfigFlow: StateFlow<EcomSbpConfig?> =
        _sbpConfig.asStateFlow()

    /**
     * Each of these getters throws until its value has been stored. Config is stored by
     * loadSdkConfig or setConfig, and the options and setup config by their setters.
     */
    override val sdkConfig: EcomSdkConfig
        get() = config ?: throw EcomSdkConfigIsNull

    override val merchantOptions: EcomSdkMerchantOptionsConfig
        get() = options ?: throw EcomMerchantOptionsConfigIsNull

    override val setupConfig: EcomSdkSetupConfig
        get() = setup ?: throw EcomSdkSetupConfigIsNull

    /**
     * With the cache flag on, the result comes from getConfig alone, with no stored fallback. If
     * the chosen source gives null, config becomes null, so a config loaded earlier is dropped and
     * nothing is saved or forwarded.
     */
    override suspend fun loadSdkConfig() {
        this.config = if (ConfigFlags.isCacheEnabled) {
            configService.getConfig()
        } else {
            // The stored copy is only used when the service returned nothing
            configService.fetchConfig() ?: getConfigFromSharedPreferences()
        }
        config?.let { config ->
            setConfig(config)
            // Each successful load overwrites the stored JSON, so the storage fallback holds the
            // last config that was loaded.
            val json = Gson().toJson(config)
            json?.let {
                customSharedPreferences.putString(SDK_CONFIG_KEY, json)
            }
            ecomSdkOptionsRepository.saveSdkConfig(config)
        }
    }

    /**
     * Any exception while reading or parsing the stored JSON is logged and becomes null. The
     * outcome, null included, is sent to the tracker through trackIfLogging.
     */
    private fun getConfigFromSharedPreferences(): EcomSdkConfig? {
        val config = try {
            val sdkConfigString = customSharedPreferences.getString(SDK_CONFIG_KEY, EMPTY)
            Gson().fromJson(
                sdkConfigString,
                EcomSdkConfig::class.java
            )
        } catch (e: Exception) {
            Log.i("CATCH BLOCK EXCEPTION", e.toString())
            null
        }
        tracker.trackIfLogging(
            ecomSdkOptionsRepository,
            "CONFIG_FROM_SHARED_PREFERENCES : $config",
            priority = Tracker.LogPriority.INFO
        )
        return config
    }

    /**
     * Any result other than Result.Success sets the flow back to null, so a failed reload clears
     * an SBP config loaded earlier.
     */
    override suspend fun loadSbpConfig() {
        val config = (unsafeEcomApiRepository.fetchSbpConfig() as? Result.Success)?.data
        _sbpConfig.value = config
    }

    fun setConfig(ecomSdkConfig: EcomSdkConfig?) {
        this.config = ecomSdkConfig
    }

    /**
     * Options must pass isValid, and their bank invoice id must either pass isValidUuidFormat, and
     * is kept unchanged, or pass isHex32, and is replaced by formatUuid's result. Failing isValid,
     * failing both id checks, or a null from formatUuid throws
     * EcomSdkInitConfigIncorrectBankInvoiceId; nothing is then stored or forwarded, so earlier
     * options stay in place.
     */
    override fun setMerchantOptions(ecomSdkMerchantOptionsConfig: EcomSdkMerchantOptionsConfig) {
        var checkedConfig = ecomSdkMerchantOptionsConfig
        val isBankInvoiceIdValid =
            ecomSdkMerchantOptionsConfig.isValid() && ecomSdkMerchantOptionsConfig.bankInvoiceId.isValidUuidFormat()
        if (!isBankInvoiceIdValid) {
            // An id in the alternative form is converted before it is kept
            if (!ecomSdkMerchantOptionsConfig.isValid() || !ecomSdkMerchantOptionsConfig.bankInvoiceId.isHex32()) {
                throw EcomSdkInitConfigIncorrectBankInvoiceId
            }
            val formattedBankInvoiceId = ecomSdkMerchantOptionsConfig.bankInvoiceId.formatUuid()
                ?: throw EcomSdkInitConfigIncorrectBankInvoiceId
            // copy leaves the caller's object untouched; only the stored and forwarded config
            // carries the converted id.
            checkedConfig = ecomSdkMerchantOptionsConfig.copy(bankInvoiceId = formattedBankInvoiceId)
        }
        this.options = checkedConfig
        ecomSdkOptionsRepository.saveMerchantOptions(checkedConfig)
    }

    /**
     * The setup config is stored before selectHost runs, then its disabled features and the config
     * itself go to the options repository in that order.
     */
    override fun setSetupConfig(ecomSdkSetupConfig: EcomSdkSetupConfig) {
        this.setup = ecomSdkSetupConfig
        hostSelectionInterceptor.selectHost()
        ecomSdkOptionsRepository.disableFeatures(ecomSdkSetupConfig.disabledFeatures)
        ecomSdkOptionsRepository.saveSetupConfig(ecomSdkSetupConfig)
    }

    companion object {
        private const val SDK_CONFIG_KEY = "ECOM_SDK_CONFIG"
        private const val EMPTY = ""
    }
}
