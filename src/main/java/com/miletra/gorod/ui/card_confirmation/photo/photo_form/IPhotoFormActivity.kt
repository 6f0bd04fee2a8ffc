/*
 * Declares the calls a presenter can make on the photo form screen: render titles and photo slots,
 * refresh one slot by position, open the camera for one slot, and report success, progress or
 * errors.
 */
package com.miletra.gorod.ui.card_confirmation.photo.photo_form

import ru.drarerex.core.model.network.CheckByPhotos
import ru.drarerex.core.model.network.Photo
import ru.drarerex.core.model.network.TroikaPhotoCamera
import ru.drarerex.core_ui.ui.base.BaseView

interface IPhotoFormActivity : BaseView {
    fun showData(
        troikaPhotoMetadata: CheckByPhotos?,
        images: ArrayList<Photo>
    )

    fun updatePhoto(
        images: ArrayList<Photo>?,
        position: Int
    )

    fun openTroikaActivity(
        cameraData: TroikaPhotoCamera,
        index: Int
    )

    fun setOkResult(
        verificationPeriodLabel: String?
    )

    fun showProgress()

    fun showError(
        message: String?
    )
}
