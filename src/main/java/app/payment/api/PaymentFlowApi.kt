/*
 * Declares the suspending hooks of a payment flow. They cover screen lifecycle callbacks, 3DS and
 * session steps, payment outcome callbacks, loader and progress controls, and error reporting.
 * None of them returns a value, so any effect comes from the implementation.
 */
package app.payment.api

interface PaymentFlowApi {

    suspend fun handleThreeDsResult(result: String)
    suspend fun handleResult(result: String)
    suspend fun onUserAction()
    suspend fun onRetry()

    suspend fun onStart()
    suspend fun onStop()
    suspend fun onResume()
    suspend fun onPause()
    suspend fun onDestroy()
    suspend fun onCreate()

    suspend fun startThreeDs()
    suspend fun refreshSession()
    suspend fun updateStatus(status: String)
    suspend fun getPaymentState()
    suspend fun fetchPaymentStatus()
    suspend fun confirmPayment()
    suspend fun retryPayment()
    suspend fun cancelPayment()


    suspend fun onAuthorized()
    suspend fun onDeclined()
    suspend fun onCancelled()
    suspend fun onCompleted()
    suspend fun onTimeout()
    suspend fun onNetworkError()
    suspend fun onBackPressed()

    suspend fun checkThreeDsStatus()
    suspend fun openPaymentScreen()

    suspend fun closePaymentScreen()


    suspend fun showLoader()

    suspend fun showProgress()
    suspend fun hideProgress()

    suspend fun dismissScreen()
    suspend fun onClose()
    suspend fun onPaymentSuccess()
    suspend fun onPaymentFailure()
    suspend fun onRestore()


    /**
     * Report any errors
     */
    suspend fun reportError(
        httpCode: Int,
        errorCode: String,
        description: String
    )


    /**
     * Takes the same HTTP code, error code and description as reportError.
     */
    suspend fun reportServerError(
        httpCode: Int,
        errorCode: String,
        description: String
    )


}
