/*
 * Commands the preview presenter sends to its screen; the two closing ones execute only once.
 */
package ru.drarerex.troika_confirmation.ui.camera_preview

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface ICameraPreviewActivity : MvpView {

    fun showPhoto(path: String?)

    @OneExecution
    fun showCancelled()

    @OneExecution
    fun showSuccess()

}
