/*
 * Shows one photo from a URI and lets the user accept it or retake it. The injected presenter
 * reads the URI from the launch extras and calls showPhoto. Both buttons route to the presenter,
 * which calls finish with true or false, and only acceptance sets RESULT_OK.
 */
package com.miletra.gorod.ui.card_confirmation.photo.photo_result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.miletra.gorod.databinding.ActivityPhotoResultBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import org.koin.android.ext.android.inject
import ru.drarerex.core_ui.ui.base.BaseActivity

class PhotoResultActivity : BaseActivity<IPhotoResultActivity>(), IPhotoResultActivity {

    private lateinit var binding: ActivityPhotoResultBinding

    private val presenter by inject<PhotoResultPresenter>()

    override fun getMvpPresenter(): PhotoResultPresenter = presenter

    override fun getMvpView(): PhotoResultActivity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so onViewCreated must already have inflated it by the time
        // super.onCreate returns.
        binding.retryButton.setOnClickListener { presenter.processRetryClick() }
        binding.applyButton.setOnClickListener { presenter.processApplyClick() }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding = ActivityPhotoResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun showPhoto(uri: Uri) {
        Glide.with(this)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.photoImageView)
    }

    /**
     * On false no result is set here, so the caller sees the activity's default result code.
     */
    override fun finish(success: Boolean) {
        if (success) {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    companion object {
        /**
         * The "uri" key must match the one PhotoResultPresenter reads in onExtras.
         */
        fun makeIntent(context: Context, uri: Uri): Intent = Intent(context, PhotoResultActivity::class.java)
                .putExtra("uri", uri)
    }
}
