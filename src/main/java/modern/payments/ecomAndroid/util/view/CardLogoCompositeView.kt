/*
 * A FrameLayout that inflates its card logo layout into itself when constructed and acts as a
 * ShimmerImageLoader, supplying an image loader obtained from the SDK's payment flow subcomponent.
 */
package modern.payments.ecomAndroid.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import modern.payments.ecomAndroid.EcomSdk
import modern.payments.ecomAndroid.presentation.view.ShimmerImageLoader
import modern.payments.ecomandroid.R
import app.core.ImageLoadLauncher
import ui.binding.CardLogoBinding

class CardLogoCompositeView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), ShimmerImageLoader {
    // Null when EcomSdk returns no payment flow subcomponent, in which case getCoilImpl also
    // returns null.
    private val coilImpl: ImageLoadLauncher? = EcomSdk.getPaymentFlowSubcomponent()?.getTrackerHolder()

    override fun getCoilImpl(): ImageLoadLauncher? = coilImpl
    private val previewDrawable =
        ResourcesCompat.getDrawable(resources, R.drawable.ecom_ic_card_preview, null)

    private val binding = CardLogoBinding.inflate(LayoutInflater.from(context), this, true)

}
