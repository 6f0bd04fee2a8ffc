/*
 * Shows a form of photo slots, one per block in server-supplied metadata, and forwards user
 * actions to PhotoFormPresenter. showData builds the slots; tapping a slot asks the presenter to
 * open the camera, which reaches openTroikaActivity. Once camera and storage permissions are
 * granted, PhotoActivity is launched through photoLauncher, and its result goes back to the
 * presenter, while updatePhoto redraws a single slot by position. Slot views are matched to photos
 * by their child position in photoContainer. The confirm button stays disabled until every photo
 * has a uri and a name, and setOkResult ends the screen with a result.
 */
package com.miletra.gorod.ui.card_confirmation.photo.photo_form

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import com.miletra.gorod.R
import com.miletra.gorod.databinding.ActivityPhotoFormBinding
import com.miletra.gorod.databinding.ItemTroikaSelfiePhotoBinding
import com.miletra.gorod.ui.card_confirmation.photo.photo.PhotoActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.CheckByPhotos
import ru.drarerex.core.model.network.Photo
import ru.drarerex.core.model.network.TroikaPhotoBlock
import ru.drarerex.core.model.network.TroikaPhotoCamera
import ru.drarerex.core_ui.ui.base.BaseActivity
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible

class PhotoFormActivity : BaseActivity<IPhotoFormActivity>(), IPhotoFormActivity {

    companion object {

        /**
         * Builds the launching intent; the card number travels as the "card_number" extra and may
         * be null.
         */
        fun makeIntent(
            context: Context,
            number: String?
        ): Intent =
            Intent(context, PhotoFormActivity::class.java)
                .putExtra(
                    "card_number",
                    number
                )
    }

    private lateinit var binding: ActivityPhotoFormBinding

    /**
     * Koin's inject is lazy, so the presenter is created on first use; getMvpPresenter below hands
     * this instance to BaseActivity.
     */
    private val presenter: PhotoFormPresenter by inject()
    override fun getMvpPresenter() = presenter

    /**
     * Registered in a field initializer so the launcher exists before the activity reaches
     * STARTED, as the Activity Result API requires; every result, whether OK or cancelled, is
     * passed to the presenter without filtering.
     */
    private val photoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            presenter.processPhotoResult(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is lateinit, so these calls need onViewCreated to have inflated it before this
        // point.
        setSupportActionBar(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Cancel finishes without setting a result, so the caller receives the default cancelled
        // result.
        binding.cancelTextView.setOnClickListener { finish() }
        binding.actionButton.setOnClickListener { presenter.confirmForm() }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // binding is first assigned here; every other method reads it.
        binding = ActivityPhotoFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getMvpView(): PhotoFormActivity = this

    override fun showData(
        troikaPhotoMetadata: CheckByPhotos?,
        images: ArrayList<Photo>
    ) {
        binding.toolbarLayout.titleTextView.setText(
            troikaPhotoMetadata?.title
        )
        binding.selfieTitleTextView.setText(
            troikaPhotoMetadata?.name
        )
        binding.subtitleTextView.setText(
            troikaPhotoMetadata?.subtitle
        )
        binding.infoTextView.setText(
            troikaPhotoMetadata?.alert
        )
        binding.cancelTextView.setText(
            troikaPhotoMetadata?.cancelBtnLabel
        )
        binding.actionButton.setText(
            troikaPhotoMetadata?.okBtnLabel
        )

        // Clearing first lets showData run again without duplicating slots, and keeps each child's
        // position equal to its photo index, which updatePhoto depends on.
        binding.photoContainer.removeAllViews()
        // images must hold at least as many entries as photos, since images[index] is read for
        // each block; with null metadata or null photos no slot is built.
        troikaPhotoMetadata?.photos?.forEachIndexed { index, item ->
            binding.photoContainer.addView(
                getLabelView(
                    item,
                    index,
                    images[index]
                )
            )
        }
        isActive(images)
    }

    // The action button is enabled only once every photo has both a uri and a name
    private fun isActive(
        images: ArrayList<Photo>?
    ) {
        // A null or empty list leaves isValid true, so the button is enabled in those cases.
        var isValid = true
        images?.forEach {
            if (it.photoUri == null || it.photoName == null) {
                isValid = false
            }
        }

        binding.actionButton.isEnabled = isValid
    }

    private fun getLabelView(
        item: TroikaPhotoBlock,
        index: Int,
        image: Photo
    ): View {
        val itemTroikaPhotoBinding =
            ItemTroikaSelfiePhotoBinding.inflate(
                layoutInflater,
                binding.photoContainer,
                false
            )

        // A taken photo replaces the block's sample image and swaps the take-photo action for the
        // replace link; both Glide caches are skipped so the file at the uri is read fresh each
        // time.
        if (image.photoUri != null) {
            Glide
                .with(this)
                .load(image.photoUri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(itemTroikaPhotoBinding.photoImageView)
            itemTroikaPhotoBinding.photoAction.gone()
            itemTroikaPhotoBinding.replaceTextView.visible()
        } else {
            Glide
                .with(this)
                .load(item.image)
                .into(itemTroikaPhotoBinding.photoImageView)
            itemTroikaPhotoBinding.photoAction.visible()
            itemTroikaPhotoBinding.replaceTextView.gone()
        }

        itemTroikaPhotoBinding.titleTextView.text = item.name
        itemTroikaPhotoBinding.subtitleTextView.text =
            HtmlCompat.fromHtml(
                item.body ?: "",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        itemTroikaPhotoBinding.photoLabelTextView.text = item.createPhotoBtnLabel

        // Underlines the whole replace label; a null label gives an end index of 0.
        val spannableString = SpannableString(item.changePhotoBtnLabel)
        spannableString.setSpan(
            UnderlineSpan(),
            0,
            item.changePhotoBtnLabel?.length ?: 0,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        itemTroikaPhotoBinding.replaceTextView.text = spannableString

        // All three touch targets open the camera for the same slot index captured here.
        itemTroikaPhotoBinding.photoImageView.setOnClickListener {
            presenter.openTroikaPhoto(index)
        }
        itemTroikaPhotoBinding.photoAction.setOnClickListener {
            presenter.openTroikaPhoto(index)
        }
        itemTroikaPhotoBinding.replaceTextView.setOnClickListener {
            presenter.openTroikaPhoto(index)
        }

        return itemTroikaPhotoBinding.root
    }

    override fun updatePhoto(
        images: ArrayList<Photo>?,
        position: Int
    ) {
        // Assumes the child at position was added by getLabelView, so its order in photoContainer
        // matches the images list.
        val itemTroikaPhotoBinding =
            ItemTroikaSelfiePhotoBinding.bind(binding.photoContainer.getChildAt(position))
        // Only the image and the action visibility change here; titles and labels stay as showData
        // built them.
        val uri = images?.get(position)?.photoUri

        Glide
            .with(this)
            .load(uri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(itemTroikaPhotoBinding.photoImageView)
        itemTroikaPhotoBinding.photoAction.gone()
        itemTroikaPhotoBinding.replaceTextView.visible()

        isActive(images)
    }

    override fun openTroikaActivity(
        cameraData: TroikaPhotoCamera,
        index: Int
    ) {
        // Asks for camera and storage permissions together; the composite listener shows a
        // snackbar with a settings button on any denial and, separately, launches PhotoActivity
        // only when all are granted.
        val permissionsListener = Dexter
            .withContext(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(
                CompositeMultiplePermissionsListener(
                    SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                        .with(
                            binding.root,
                            R.string.permission_text_camera_and_storage
                        )
                        .withOpenSettingsButton(R.string.button_settings)
                        .build(),
                    object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                photoLauncher.launch(
                                    PhotoActivity.makeIntent(
                                        this@PhotoFormActivity,
                                        cameraData,
                                        index
                                    )
                                )
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: List<PermissionRequest?>,
                            token: PermissionToken
                        ) {
                            // Continues the request without a custom explanation step.
                            token.continuePermissionRequest()
                        }
                    }
                )
            )
        permissionsListener.check()
    }

    override fun setOkResult(
        verificationPeriodLabel: String?
    ) {
        // Hands the verification period label back to the caller under "verification_period", then
        // closes the form.
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra(
                "verification_period",
                verificationPeriodLabel
            )
        )
        finish()
    }

    override fun showProgress() {
        binding.progressLayout.root.visible()
    }

    override fun showError(
        message: String?
    ) {
        // Hides the progress overlay shown by showProgress; a null message falls back to the
        // generic connection error text.
        binding.progressLayout.root.gone()
        toast(message ?: getString(R.string.toast_connection_error))
    }
}
