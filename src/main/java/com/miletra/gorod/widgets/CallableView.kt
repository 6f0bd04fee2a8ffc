/*
 * Screen contract CallablePresenter drives: progress, retry count and nullable error text.
 */
package com.miletra.gorod.widgets

interface CallableView {
    fun showProgress()
    fun hideProgress()
    fun showRetrying(counter: Int)
    fun hideRetrying()
    fun showError(message: String?)
}
