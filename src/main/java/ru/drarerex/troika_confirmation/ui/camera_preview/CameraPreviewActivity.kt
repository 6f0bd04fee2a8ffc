/*
 * Full-screen preview of a photo file whose path comes in the launching intent, with two buttons
 * that close the screen. The path is handed to a Moxy presenter, which sends showPhoto back on
 * first attach. Button clicks go to the presenter and come back as showCancelled or showSuccess,
 * and each of those sets the activity result and finishes.
 */
package ru.drarerex.troika_confirmation.ui.camera_preview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.troika_confirmation.databinding.ActivityTroikaConfirmationCameraPreviewBinding

class CameraPreviewActivity : MvpAppCompatActivity(), ICameraPreviewActivity {

    companion object {

        /**
         * The caller starts this for a result: retry gives RESULT_CANCELED and apply gives
         * RESULT_OK.
         */
        fun makeIntent(context: Context, path: String): Intent {
            return Intent(context, CameraPreviewActivity::class.java)
                .putExtra("path", path)
        }

    }

    private val presenter: CameraPreviewPresenter by moxyPresenter { get() }

    private lateinit var binding: ActivityTroikaConfirmationCameraPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTroikaConfirmationCameraPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs in onCreate so the presenter's lateinit path is set before the view attaches and
        // onFirstViewAttach reads it.
        setupPresenter()
        binding.retryButton.setOnClickListener {
            presenter.processRetryClick()
        }
        binding.applyButton.setOnClickListener {
            presenter.processApplyClick()
        }
    }

    private fun setupPresenter() {
        val path = intent.getStringExtra("path") ?: throw IllegalArgumentException("Path argument required")
        presenter.path = path
    }

    override fun showPhoto(path: String?) {
        // Both caches are bypassed so a file rewritten at the same path is decoded afresh.
        Glide.with(this)
            .load(File(path!!))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(binding.photoImageView)
    }

    override fun showCancelled() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun showSuccess() {
        setResult(RESULT_OK)
        finish()
    }

}
