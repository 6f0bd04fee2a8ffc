package modern.payments.ecomAndroid.api.analytic

/**
 * An analytic action of the SDK's screens; its value becomes the merchant's AnalyticalEvent action.
 */
public interface Action {
    fun getActionValue(): String
}
