// Stands in for the SberPay SDK (spay.sdk), which is not served here: only the members the code calls.
package spay.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class SpayDotsLoaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    fun restartAnimation() {}
}
