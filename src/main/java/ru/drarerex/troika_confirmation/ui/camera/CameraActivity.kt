/*
 * Shows a camera screen that takes one confirmation photo, lets the user check it in a preview
 * screen, and returns the saved file path and the symname as the activity result. The launching
 * Intent must carry the camera metadata and symname extras, and both are handed to the presenter.
 * Taken pictures and the preview's result are passed to the presenter. The presenter then drives
 * this activity through showInfo, openPreview, showImageProcessingError and showSuccess.
 */
package ru.drarerex.troika_confirmation.ui.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.activity.result.contract.ActivityResultContracts
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.TroikaBindingConfirmationByPhotosMetadataPhotoCamera
import ru.drarerex.core.model.network.TroikaBindingConfirmationByPhotosMetadataPhotoCameraFacingType
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.troika_confirmation.R
import ru.drarerex.troika_confirmation.databinding.ActivityTroikaConfirmationCameraBinding
import ru.drarerex.troika_confirmation.ui.camera_preview.CameraPreviewActivity

class CameraActivity : MvpAppCompatActivity(), ICameraActivity {

    private lateinit var binding: ActivityTroikaConfirmationCameraBinding

    /**
     * The presenter is obtained from Koin and kept by Moxy, so the same instance survives
     * configuration changes of the activity.
     */
    private val presenter by moxyPresenter { get<CameraPresenter>() }

    private val cameraListener = object : CameraListener() {
        override fun onPictureTaken(result: PictureResult) {
            presenter.processPictureTaken(result)
        }
    }

    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires; the preview's result goes straight to the presenter.
     */
    private val previewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.processPreviewResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTroikaConfirmationCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both extras are assigned on every creation, ahead of the presenter's first view attach,
        // because onFirstViewAttach reads cameraData. A missing extra fails at once with
        // IllegalArgumentException. API 33 and later use the typed getParcelableExtra overload,
        // and older versions use the untyped one.
        presenter.cameraData = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                CAMERA_DATA_ARG,
                TroikaBindingConfirmationByPhotosMetadataPhotoCamera::class.java
            )
        } else {
            intent.getParcelableExtra(CAMERA_DATA_ARG)
        } ?: throw IllegalArgumentException("CameraData argument required"))

        presenter.symname = intent.getStringExtra(SYMNAME_ARG)
            ?: throw IllegalArgumentException("Symname argument required")

        // Ties opening and closing the camera to this activity's lifecycle.
        binding.cameraView.setLifecycleOwner(this)
        binding.cameraView.addCameraListener(cameraListener)
        binding.closeButton.setOnClickListener {
            finish()
        }
        binding.takePhotoButton.setOnClickListener {
            // The picture arrives later, through cameraListener.onPictureTaken.
            binding.cameraView.takePicture()
        }
    }

    override fun onDestroy() {
        // Detaches the listener added in onCreate before the activity is torn down.
        binding.cameraView.removeCameraListener(cameraListener)

        super.onDestroy()
    }

    override fun openPreview(path: String) {
        previewLauncher.launch(CameraPreviewActivity.makeIntent(this, path))
    }

    override fun showImageProcessingError() {
        toast(R.string.toast_image_processing_error)
    }

    override fun showInfo(camera: TroikaBindingConfirmationByPhotosMetadataPhotoCamera) {
        val hintTitle = getString(R.string.troika_confirmation_hint)

        // Only the localized hint title is bold, because the span runs from 0 to the title's
        // length. With a 6-character title, the first 6 characters are bold, while the following
        // space and camera.hint stay regular.
        binding.takePhotoTextView.text = SpannableString("$hintTitle ${camera.hint}").apply {
            setSpan(
                StyleSpan(Typeface.BOLD), 0, hintTitle.length, 0
            )
        }

        // Any facing value other than FRONT selects the back camera.
        binding.cameraView.setFacing(
            if (camera.facing == TroikaBindingConfirmationByPhotosMetadataPhotoCameraFacingType.FRONT) {
                Facing.FRONT
            } else {
                Facing.BACK
            }
        )
    }

    override fun showSuccess(path: String, symname: String) {
        // Hands back RESULT_OK with the saved file path and the symname under the path and symname
        // keys.
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra(PATH_ARG, path).putExtra(SYMNAME_ARG, symname)
        )
        finish()
    }

    companion object {
        private const val CAMERA_DATA_ARG = "camera_data"
        private const val SYMNAME_ARG = "symname"
        private const val PATH_ARG = "path"

        /**
         * Builds the Intent this activity needs; onCreate throws if either extra is missing.
         */
        fun makeIntent(
            context: Context,
            cameraData: TroikaBindingConfirmationByPhotosMetadataPhotoCamera,
            symname: String,
        ): Intent = Intent(context, CameraActivity::class.java)
            .putExtra(CAMERA_DATA_ARG, cameraData)
            .putExtra(SYMNAME_ARG, symname)
    }

}
