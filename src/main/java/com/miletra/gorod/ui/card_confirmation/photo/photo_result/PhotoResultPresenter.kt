/*
 * Holds the photo URI from the launch extras and shows it when the view is created. Retry maps to
 * finish(false) and apply maps to finish(true).
 */
package com.miletra.gorod.ui.card_confirmation.photo.photo_result

import android.net.Uri
import android.os.Bundle
import ru.drarerex.core_ui.ui.base.BasePresenter

class PhotoResultPresenter : BasePresenter<IPhotoResultActivity>() {

    private var uri: Uri? = null

    override fun onExtras(extras: Bundle?) {
        uri = extras?.getParcelable("uri")
    }

    override fun onCreate(mView: IPhotoResultActivity?) {
        super.onCreate(mView)
        // Nothing is shown when the extra was missing.
        uri?.let { u ->
            mView?.showPhoto(u)
        }
    }

    fun processRetryClick() {
        mView?.finish(false)
    }

    fun processApplyClick() {
        mView?.finish(true)
    }
}
