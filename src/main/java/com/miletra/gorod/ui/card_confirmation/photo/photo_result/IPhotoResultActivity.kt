/*
 * View contract for showing a taken photo and closing with a success flag.
 */
package com.miletra.gorod.ui.card_confirmation.photo.photo_result

import android.net.Uri
import ru.drarerex.core_ui.ui.base.BaseView

interface IPhotoResultActivity : BaseView {

    fun showPhoto(uri: Uri)
    fun finish(success: Boolean)
}
