/*
 * Shows a merchant logo loaded from a URL, with a shimmer while it loads and a bundled placeholder
 * on failure. It supplies the SDK's image loader to ShimmerImageLoader and passes its own image
 * view, shimmer layout and placeholder to loadImage.
 */
package modern.payments.ecomAndroid.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import ui.binding.MerchantLogoBinding
import app.core.ImageLoadLauncher
import modern.payments.ecomAndroid.EcomSdk
import modern.payments.ecomandroid.R

@SuppressLint("ViewConstructor")
class MerchantLogoCompositeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ShimmerImageLoader {

    /**
     * Read once at construction. It is null when the SDK returns no payment flow subcomponent, and
     * that null is passed on to loadImage unchanged.
     */
    private val coilImpl = EcomSdk.getPaymentFlowSubcomponent()?.getTrackerHolder()

    private val binding: MerchantLogoBinding =
        MerchantLogoBinding.inflate(LayoutInflater.from(context), this, true)

    private val placeholderDrawable = ResourcesCompat.getDrawable(
        resources, R.drawable.ecom_ic_merchant_logo_test, null
    )

    override fun getCoilImpl(): ImageLoadLauncher? = coilImpl


    fun loadMerchantLogo(merchantLogoUrl: String) {
        loadImage(
            merchantLogoUrl, binding.logoImage, binding.logoShimmer,
            placeholderDrawable
        )
    }

}
