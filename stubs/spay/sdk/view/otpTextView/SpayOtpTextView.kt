// Stands in for the SberPay SDK (spay.sdk), which is not served here: only the members the code calls.
package spay.sdk.view.otpTextView

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

class SpayOtpTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    @JvmField
    var messageView: TextView? = null

    @JvmField
    var otpLength: Int = 6

    var otp: CharSequence = ""
        private set

    fun setOTP(text: CharSequence) {
        otp = text
    }

    companion object {
        @JvmStatic
        fun updateOtpPosition(view: SpayOtpTextView, position: Int) {}
    }
}
