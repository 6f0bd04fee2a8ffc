/*
 * On a true focus value, focuses the OTP view's edit text and calls ImeHelper.show; false, null or
 * no editText does nothing.
 */
package app.payment

class OtpFocusListener(private val fragment: OtpFragment) : Function1<Boolean?, Unit> {
    
    override fun invoke(focused: Boolean?) {
        if (focused == true) {
            val otpView = fragment.otpView
            val editText = otpView.editText
            if (editText != null) {
                editText.requestFocus()
                ImeHelper.show(otpView, editText)
            }
        }
    }
}
