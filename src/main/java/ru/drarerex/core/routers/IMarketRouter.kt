/*
 * Callers get market screens through this interface without referring to their classes. Activities
 * come back as Intents built from the caller's Context, which the caller then starts. Fragments
 * and dialog fragments come back as instances, which the caller adds or shows.
 */
package ru.drarerex.core.routers

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.drarerex.core.model.network.Information
import ru.drarerex.core.model.network.NextStepCombination
import ru.drarerex.core.model.network.NextStepConfirmation
import ru.drarerex.core.model.network.NextStepPaymentMethods
import ru.drarerex.core.model.network.ProductPurchaseSuccess
import ru.drarerex.core.model.network.ResultModal

/** The market feature's screens, as other features open them. */
interface IMarketRouter {
    /**
     * Every parameter but context is nullable, so this signature does not fix which combination a
     * caller must supply.
     */
    fun getPurchaseActivity(
        context: Context,
        id: Long?,
        combination: NextStepCombination?,
        confirmation: NextStepConfirmation?,
        paymentMethod: String?,
        orderId: Long?,
        paymentResult: Information?,
        subscriptionPaymentId: Long?,
    ): Intent

    fun getWebServiceActivity(context: Context, id: Long): Intent

    /**
     * The URL lists are typed as ArrayList rather than List.
     */
    fun getYooKassa(
        context: Context,
        confirmationUrl: String,
        successUrls: ArrayList<String>,
        returnUrls: ArrayList<String>,
    ): Intent

    fun getCouponCardFragment(id: Long): Fragment

    fun getCouponOrderFragment(id: Long): Fragment

    /**
     * Because id defaults to null, Kotlin callers may call this with no argument.
     */
    fun getOrdersFragment(id: Long? = null): Fragment

    fun getPaymentErrorDialogFragment(modal: ResultModal): DialogFragment

    fun getPaymentMethodsDialogFragment(paymentMethods: NextStepPaymentMethods): DialogFragment

    fun getServicesSubscribeDialogFragment(id: Long): DialogFragment

    fun getOrderDialogFragment(id: Long): DialogFragment

    fun getPurchaseSuccessModal(modal: ProductPurchaseSuccess): DialogFragment
}
