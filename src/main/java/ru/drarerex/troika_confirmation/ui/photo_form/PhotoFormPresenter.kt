/*
 * Runs a form that confirms a Troika card binding with photos. Once the view first attaches, it
 * loads the list of required photos. Each photo is then taken in three steps: a click on a row, a
 * camera-permission request, and a camera launch; the file path that comes back is stored under
 * the photo's symname. The send button is enabled only when every listed photo has a path. Sending
 * posts all paths with `cardNumber`, deletes the temporary files and then navigates.
 */
package ru.drarerex.troika_confirmation.ui.photo_form

import android.app.Activity

import androidx.activity.result.ActivityResult

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IFileManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.TroikaBindingConfirmation
import ru.drarerex.core.model.network.TroikaBindingConfirmationByPhotosMetadata
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.troika_confirmation.model.TroikaConfirmationNavigationAction

class PhotoFormPresenter(
    private val troikaRepository: ITroikaRepository,
    private val fileManager: IFileManager,
) : BaseMvpPresenter<IPhotoFormFragment>() {

    /**
     * Must be assigned before `processActionClick`, or reading it throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var cardNumber: String

    private var metadata: TroikaBindingConfirmationByPhotosMetadata? = null
    /**
     * Maps photo symname to captured file path; it is kept across metadata reloads, so a retry
     * redisplays photos already taken.
     */
    private val inputs = mutableMapOf<String, String>()
    /**
     * Holds the clicked row between the permission request and its result, because the permission
     * callback carries no position.
     */
    private var tempPosition: Int? = null

    private fun loadMetadata() {
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)

        troikaRepository.getBindingConfirmationByPhotosMetadata()
            .observeOnMainThread()
            .subscribe(
                { onMetadataLoadingSuccess(it) },
                { onMetadataLoadingError(it) },
            )
            .putIn(disposables)
    }

    private fun onMetadataLoadingSuccess(result: TroikaBindingConfirmationByPhotosMetadata) {
        viewState.showMetadataLoadingState(LoadingState.NONE, null)
        metadata = result
        viewState.showData(result, inputs)
        // Inputs may already be filled from before a retry, so availability is recomputed as soon
        // as the metadata arrives.
        onValidate()
    }

    private fun onMetadataLoadingError(throwable: Throwable) {
        // Only `ClientException` messages reach the view; other errors pass null, leaving the view
        // to show its own error text.
        viewState.showMetadataLoadingState(
            LoadingState.ERROR,
            if (throwable is ClientException) throwable.message else null
        )
    }

    private fun onPhotoSendingSuccess(result: TroikaBindingConfirmation) {
        viewState.showPhotoSendingState(LoadingState.NONE, null)
        viewState.makeNavigationAction(
            TroikaConfirmationNavigationAction.ProcessBindingConfirmed(result)
        )
    }

    private fun onPhotoSendingError(throwable: Throwable) {
        viewState.showPhotoSendingState(
            LoadingState.ERROR,
            if (throwable is ClientException) throwable.message else null
        )
    }

    // The action is available once every requested photo has been taken
    private fun onValidate() {
        // An empty or missing photo list makes `all` return true, so the action becomes available.
        viewState.showActionAvailability(
            metadata?.photos.orEmpty().all { photo -> inputs.containsKey(photo.symname) }
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadMetadata()
    }

    fun processPhotoClick(position: Int) {
        tempPosition = position
        viewState.requestCameraPermission()
    }

    fun processRetryClick() {
        loadMetadata()
    }

    fun processCameraResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val path = result.data?.getStringExtra("path")
            val symname = result.data?.getStringExtra("symname")
            if (path != null && symname != null) {
                inputs[symname] = path
                // A symname not in the metadata is still stored in `inputs`, but no row is
                // updated.
                val index = metadata?.photos.orEmpty().indexOfFirst { photo -> photo.symname == symname }
                if (index != -1) {
                    viewState.showInputChanged(index, metadata?.photos.orEmpty()[index], path)
                }
                onValidate()
            }
        }
    }

    fun processCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // A null or out-of-range position, or metadata that has not loaded, yields null, so
            // the camera is not opened.
            val photo = tempPosition?.let { metadata?.photos?.getOrNull(it) }
            val camera = photo?.camera
            val symname = photo?.symname
            if (camera != null && symname != null) {
                viewState.openCamera(camera, symname)
            }
        }
    }

    fun processActionClick() {
        viewState.showPhotoSendingState(LoadingState.LOADING, null)

        troikaRepository.confirmBindingByPhotos(cardNumber, inputs)
            .doOnSuccess {
                // This runs before the switch to the main thread and only on success, so the
                // temporary files survive a failed send for a retry.
                fileManager.deleteTroikaConfirmationTemp()
            }
            .observeOnMainThread()
            .subscribe(
                { onPhotoSendingSuccess(it) },
                { onPhotoSendingError(it) },
            )
            .putIn(disposables)
    }
}
