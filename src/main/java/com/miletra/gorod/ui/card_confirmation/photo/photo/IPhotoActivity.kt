/*
 * View contract the photo presenter drives: show camera hints, open a preview, return the result,
 * report failures.
 */
package com.miletra.gorod.ui.card_confirmation.photo.photo

import android.net.Uri
import ru.drarerex.core.model.network.TroikaPhotoCamera
import ru.drarerex.core_ui.ui.base.BaseView

interface IPhotoActivity : BaseView {
    fun showInfo(camera: TroikaPhotoCamera)
    fun openPreview(uri: Uri)
    fun showResult(uri: Uri, index: Int)
    fun showPictureProcessingError()
}
