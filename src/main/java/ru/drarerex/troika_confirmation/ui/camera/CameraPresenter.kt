/*
 * Saves each taken photo through the file manager, opens the preview with the saved file's
 * absolute path, and reports that path as success once the preview returns OK. The view must
 * assign cameraData and symname before the first view attach, because that attach pushes
 * cameraData to the view.
 */
package ru.drarerex.troika_confirmation.ui.camera

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.otaliastudios.cameraview.PictureResult
import ru.drarerex.core.managers.IFileManager
import ru.drarerex.core.model.network.TroikaBindingConfirmationByPhotosMetadataPhotoCamera
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class CameraPresenter(
    private val fileManager: IFileManager,
) : BaseMvpPresenter<ICameraActivity>() {

    lateinit var cameraData: TroikaBindingConfirmationByPhotosMetadataPhotoCamera
    lateinit var symname: String

    /**
     * Path of the most recently saved picture; each new capture overwrites it.
     */
    private var savedPath: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showInfo(cameraData)
    }

    fun processPictureTaken(result: PictureResult) {
        fileManager.saveTroikaConfirmationTemp(
            bytes = result.data,
            symname = symname,
        ).map { it.absolutePath }
            .doOnSuccess {
                // Stored before the switch to the main thread, so it is already set when the
                // preview can return.
                savedPath = it
            }
            .observeOnMainThread()
            .subscribe({
                viewState.openPreview(it)
            }, {
                // Any failure while saving only shows a toast, and the camera stays usable for
                // another shot.
                viewState.showImageProcessingError()
            }).putIn(disposables)
    }

    fun processPreviewResult(result: ActivityResult) {
        // A cancelled preview, or no saved path, does nothing and leaves the camera open for a
        // retake.
        if (result.resultCode == Activity.RESULT_OK) {
            savedPath?.let {
                viewState.showSuccess(it, symname)
            }
        }
    }

}
