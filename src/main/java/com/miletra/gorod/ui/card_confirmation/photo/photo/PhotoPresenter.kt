/*
 * Holds the state of one photo capture: the camera settings and index from the launching extras,
 * and the uri of the last saved picture. A taken picture is written to a temp file, its uri is
 * cached, and the preview opens. When the preview returns OK, the cached uri and index go back to
 * the view.
 */
package com.miletra.gorod.ui.card_confirmation.photo.photo

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import com.otaliastudios.cameraview.PictureResult
import ru.drarerex.core.managers.IFileManager
import ru.drarerex.core.model.network.TroikaPhotoCamera
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class PhotoPresenter(
    private val fileManager: IFileManager,
) : BasePresenter<IPhotoActivity>() {

    private var cachedUri: Uri? = null
    private var cameraData: TroikaPhotoCamera? = null
    /**
     * -1 marks an index missing from the extras.
     */
    private var index = -1

    override fun onExtras(extras: Bundle?) {
        cameraData = extras?.getParcelable<Parcelable>(CAMERA_DATA) as? TroikaPhotoCamera
        index = extras?.getInt(INDEX, -1) ?: -1
    }

    override fun onCreate(mView: IPhotoActivity?) {
        super.onCreate(mView)
        // Without camera data, the view keeps its default facing and text.
        cameraData?.let { mView?.showInfo(it) }
    }

    fun processPictureTaken(result: PictureResult) {
        fileManager.saveTroikaConfirmationTemp(result.data)
            .doOnSuccess {
                cachedUri = it
            }
            .observeOnMainThread()
            .subscribe(
                {
                    mView?.openPreview(it)
                },
                {
                    mView?.showPictureProcessingError()
                }
            )
            .putIn(disposables)
    }

    fun processPhotoResult(activityResult: ActivityResult) {
        val uri = cachedUri
        // Nothing is returned on a cancelled preview or before any picture was saved. A new shot
        // replaces the cached uri.
        if (activityResult.resultCode == Activity.RESULT_OK && uri != null) {
            mView?.showResult(uri, index)
        }
    }

    companion object {

        private const val CAMERA_DATA = "camera_data"
        private const val INDEX = "index"
    }
}
