/*
 * Hosts a camera screen for a confirmation photo and forwards its events to PhotoPresenter, which
 * answers through the IPhotoActivity methods. A shutter tap takes a picture, and the camera
 * listener hands it to the presenter, which saves it and calls openPreview. The preview screen's
 * result comes back through photoResultLauncher to the presenter, which may call showResult to
 * hand the uri and index back to the caller and finish. Callers build the launching intent with
 * makeIntent, whose extra keys match the ones the presenter reads.
 */
package com.miletra.gorod.ui.card_confirmation.photo.photo

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.miletra.gorod.R
import com.miletra.gorod.databinding.ActivityPhotoBinding
import com.miletra.gorod.ui.card_confirmation.photo.photo_result.PhotoResultActivity
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.CameraFacingType
import ru.drarerex.core.model.network.TroikaPhotoCamera
import ru.drarerex.core_ui.ui.base.BaseActivity
import ru.drarerex.core_ui.utils.toast

class PhotoActivity : BaseActivity<IPhotoActivity>(), IPhotoActivity {

    private val presenter by inject<PhotoPresenter>()

    override fun getMvpPresenter(): PhotoPresenter {
        return presenter
    }

    override fun getMvpView(): PhotoActivity {
        return this
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding = ActivityPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Binding is assigned only in onViewCreated, so that must already have run inside
     * super.onCreate, or the lateinit access below throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tying the camera view to this lifecycle lets it open and release the camera as the
        // activity resumes and pauses.
        binding.cameraView.setLifecycleOwner(this)
        binding.cameraView.addCameraListener(cameraListener)

        binding.closeButton.setOnClickListener {
            finish()
        }
        binding.takePhotoButton.setOnClickListener {
            binding.cameraView.takePicture()
        }
    }

    /**
     * Detaches the listener added in onCreate before the base teardown runs.
     */
    override fun onDestroy() {
        binding.cameraView.removeCameraListener(cameraListener)
        super.onDestroy()
    }

    override fun showInfo(camera: TroikaPhotoCamera) {
        val prefix = getString(R.string.confirmation_photo_text_take_picture_prefix)
        val text = SpannableString("$prefix ${camera.hint}")
        // Only the prefix is bold: with a 6-character prefix, characters 0 to 5 are styled, and
        // the space and hint are not.
        text.setSpan(StyleSpan(Typeface.BOLD), 0, prefix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.takePhotoTextView.text = text
        // Any facing other than FRONT selects the back camera.
        binding.cameraView.facing = if (camera.facing == CameraFacingType.FRONT) {
            Facing.FRONT
        } else {
            Facing.BACK
        }
    }

    /**
     * Returns the uri under the uri key and echoes the index received through makeIntent, so the
     * caller can match the result to its request.
     */
    override fun showResult(uri: Uri, index: Int) {
        val intent = Intent().apply {
            putExtra(URI_RESULT, uri)
            putExtra(INDEX, index)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun showPictureProcessingError() {
        toast(R.string.confirmation_photo_toast_processing_error)
    }

    override fun openPreview(uri: Uri) {
        photoResultLauncher.launch(PhotoResultActivity.makeIntent(this, uri))
    }

    private val cameraListener = object : CameraListener() {

        override fun onPictureTaken(result: PictureResult) {
            presenter.processPictureTaken(result)
        }
    }

    /**
     * Registered as a field initializer, before the activity starts, as the result API requires.
     */
    private val photoResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        presenter.processPhotoResult(it)
    }

    private lateinit var binding: ActivityPhotoBinding

    companion object {

        private const val CAMERA_DATA = "camera_data"
        private const val INDEX = "index"
        private const val URI_RESULT = "uri"

        fun makeIntent(context: Context, cameraData: TroikaPhotoCamera, index: Int): Intent {
            return Intent(context, PhotoActivity::class.java).apply {
                putExtra(CAMERA_DATA, cameraData)
                putExtra(INDEX, index)
            }
        }
    }
}
