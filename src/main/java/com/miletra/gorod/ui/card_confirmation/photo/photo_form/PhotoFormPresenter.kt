/*
 * Drives the form that collects card photos for confirming a card by number. On create it loads
 * photo metadata from the repository and builds one photo slot per requested photo, each holding a
 * name and no URI, which the view then shows. Opening a slot launches a camera screen with the
 * slot index, and the URI that comes back is written into that slot. Confirming reads the bytes of
 * every slot, uploads them with the card number, deletes temporary files and reports the
 * verification period label. The metadata and slots are saved to and restored from the state
 * bundle.
 */
package com.miletra.gorod.ui.card_confirmation.photo.photo_form

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IFileManager
import ru.drarerex.core.model.network.CheckByPhotos
import ru.drarerex.core.model.network.Photo
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class PhotoFormPresenter(
        private val cardRepository: ITroikaRepository,
        private val fileManager: IFileManager
) : BasePresenter<IPhotoFormActivity>() {

    /**
     * Card number from the "card_number" extra; confirmation does nothing while it is null.
     */
    private var number: String? = null
    private var troikaPhotoMetadata: CheckByPhotos? = null
    /**
     * Photo slots in metadata order; a slot's list index is the index sent to the camera screen
     * and returned with its result.
     */
    private var images: ArrayList<Photo>? = null

    override fun onExtras(extras: Bundle?) {
        number = extras?.getString("card_number")
    }

    override fun onCreate(mView: IPhotoFormActivity?) {
        super.onCreate(mView)
        loadData()
    }

    private fun loadData() {
        val metadataSingle = cardRepository.metadataByPhotosConfirm
            .doOnSuccess { troikaPhotoMetadata = it }

        metadataSingle.observeOnMainThread()
            .subscribe({
                onDataLoaded()
            }, this::handleError)
            .putIn(disposables)
    }

    private fun onDataLoaded() {
        // Slots restored from saved state are kept, so photos already taken survive a reload of
        // the metadata. For example, metadata with three photos and no saved state gives three
        // slots with null URIs.
        if (images == null) {
            images = ArrayList<Photo>().apply {
                troikaPhotoMetadata?.let { metadata ->
                    metadata.photos?.forEach { ph ->
                        add(Photo(ph?.symname, null))
                    }
                }
            }
        }

        mView?.showData(troikaPhotoMetadata, images!!)
    }

    override fun saveState(state: Bundle?) {
        state?.putParcelable(TROIKA_PHOTO_METADATA_STATE, troikaPhotoMetadata)
        state?.putParcelableArrayList(TROIKA_PHOTO_IMAGES_STATE, images)
    }

    override fun restoreState(state: Bundle?) {
        // The as? cast leaves the metadata null when the entry is missing or of another type.
        troikaPhotoMetadata = state?.getParcelable<Parcelable>(TROIKA_PHOTO_METADATA_STATE) as? CheckByPhotos
        images = state?.getParcelableArrayList(TROIKA_PHOTO_IMAGES_STATE)
    }

    /**
     * Opens a camera screen only when the metadata photo at this index has a camera value.
     */
    fun openTroikaPhoto(index: Int) {
        troikaPhotoMetadata?.let { metadata ->
            metadata.photos?.get(index)?.let { block ->
                block.camera?.let { mCamera ->
                    mView?.openTroikaActivity(mCamera, index)
                }
            }
        }
    }

    /**
     * Only a ClientException passes on its message; any other error reaches the view with a null
     * message.
     */
    private fun handleError(throwable: Throwable) {
        mView?.showError((throwable as? ClientException)?.message)
    }

    /**
     * Expects every slot to have a name and a URI by now, since each value is read with a non-null
     * assertion.
     */
    fun confirmForm() {
        val photos = ArrayList<Pair<String, ByteArray>>().apply {
            images?.forEach { pm ->
                add(Pair(pm.photoName!!, fileManager.readBytes(pm.photoUri!!)!!))
            }
        }

        // Nothing is sent and no progress is shown when there is no card number or there are no
        // slots.
        if (number == null || photos.isEmpty()) {
            return
        }

        mView?.showProgress()

        // Temporary photo files are removed after upload; cleanup failures are ignored
        val confirmSingle = cardRepository.confirmTroikaByPhotos(number!!, photos)
            .flatMapCompletable {
                fileManager.deleteTroikaConfirmationTemp()
                    .onErrorComplete()
            }

        confirmSingle.observeOnMainThread()
            .subscribe({
                // The label comes from the loaded metadata and is null if none was loaded.
                mView?.setOkResult(troikaPhotoMetadata?.verificationPeriodLabel)
            }, this::handleError)
            .putIn(disposables)
    }

    /**
     * Reads the "uri" and "index" extras set by the camera screen; a result other than RESULT_OK,
     * or one with no data, is ignored.
     */
    fun processPhotoResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK &&
                activityResult.data != null) {
            val uri = activityResult.data!!.getParcelableExtra<Uri>("uri")
            val index = activityResult.data!!.getIntExtra("index", -1)

            images?.get(index)?.photoUri = uri
            mView?.updatePhoto(images, index)
        }
    }

    companion object {
        private const val TROIKA_PHOTO_METADATA_STATE = "troika_photo_metadata"
        private const val TROIKA_PHOTO_IMAGES_STATE = "troika_photo_images"
    }
}
