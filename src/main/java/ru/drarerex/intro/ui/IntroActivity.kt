/*
 * Shows a paged sequence of intro slides and returns an outcome to the caller. Callers build the
 * launch intent with makeIntent, and the two extras are read back and passed to IntroViewModel as
 * parameters. The activity sends page changes, back presses, ad clicks and slide button or next
 * requests to the view model, along with the pager's current position and item count. It then
 * renders what the view model publishes: slide data, the page to move to, dialogs, per-page
 * control colours, and a final result that sets the activity result and finishes. Handlers use
 * binding with !!, so they rely on onCreate having run first.
 */
package ru.drarerex.intro.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.network.IntroScreen
import ru.drarerex.core.model.network.IntroSplashScreen
import ru.drarerex.core.model.network.IntroSplashScreenSlide
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.showDialogFragment
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.intro.databinding.ActivityIntroBinding
import ru.drarerex.intro.ui.adapter.SlidesAdapter
import ru.drarerex.intro.ui.model.IntroResult
import ru.drarerex.intro.ui.model.IntroScreenData

class IntroActivity : AppCompatActivity(), IIntroNavigation {

    private var binding: ActivityIntroBinding? = null
    private var adapter: SlidesAdapter? = null

    /**
     * The typed overloads are used on API 33 and later, and the deprecated untyped ones below
     * that. A missing extra or a missing intent yields null, and that null is passed on as a view
     * model parameter.
     */
    private val viewModel: IntroViewModel by viewModel {
        parametersOf(
            intent?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra(INTRO, Parcelable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableExtra<Parcelable>(INTRO)
                }
            },
            intent?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra(SCREEN, Serializable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializableExtra(SCREEN)
                }
            },
        )
    }

    /**
     * Enabled from creation, so a system back press never closes the activity directly. It sends
     * the current page to the view model instead, which decides whether to go back a page or
     * finish.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.processBack(binding!!.viewPager.currentItem)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityIntroBinding.inflate(layoutInflater).also { binding ->
            setContentView(binding.root)

            binding.progressView.duration = 0

            adapter = SlidesAdapter(this).also {
                binding.viewPager.adapter = it
            }
            // This also fires when showNext moves the pager in code, so the progress indicator and
            // the view model stay in step with every page change, not just swipes.
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.progressView.position = position
                    viewModel.processPageChanged(position)
                }
            })
            onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

            viewModel.metadata.observe(this, this::showData)
            viewModel.openNextEvent.observe(this, this::showNext)
            viewModel.result.observe(this, this::closeResult)
            viewModel.dialog.observe(this, this::showDialog)
            viewModel.page.observe(this, this::showPage)

            binding.adLayout.setOnClickListener {
                viewModel.processAdClick()
            }

            // Both close buttons go through the dispatcher, so they follow the same path as a
            // system back press.
            binding.tutorialCloseButton.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            binding.regularCloseButton.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Views are only made visible here. The ad layout needs a creative with an id. The marker also
     * needs a non-null marker. The ord header only needs a non-null creative. With showProgress
     * true and one slide, the header is shown and the indicator is hidden. With three slides, both
     * are shown.
     */
    private fun showData(data: IntroScreenData) {
        if (data.ordCreative?.id != null) {
            binding!!.adLayout.visible()
            if (data.ordCreative.marker != null) {
                binding!!.ordTextView.text = data.ordCreative.marker
                binding!!.ordLayout.visible()
            }
        }

        if (data.showProgress == true) {
            binding!!.progressHeaderLayout.visible()
            if (data.slides.size > 1) {
                binding!!.progressView.visible()
            } else {
                binding!!.progressView.gone()
            }
        } else {
            binding!!.regularCloseButton.visible()
        }

        if (data.ordCreative != null) {
            binding!!.ordHeaderLayout.visible()
        }

        binding!!.progressView.count = data.slides.size

        adapter?.setData(data)
    }

    private fun showNext(position: Int) {
        binding!!.viewPager.currentItem = position
    }

    private fun showDialog(dialog: DialogFragment) {
        showDialogFragment(dialog)
    }

    /**
     * Finishes with RESULT_OK only when isResultOk is true, otherwise RESULT_CANCELED. The same
     * extras are attached in both cases, and the screen goes back under the key it arrived with.
     */
    private fun closeResult(data: IntroResult) {
        val intent = Intent()
        intent.putExtra(LINK, data.link)
        intent.putExtra(INTRO_ID, data.introId)
        intent.putExtra(SLIDE_ID, data.slideId)
        intent.putExtra(SCREEN, data.screen)
        setResult(if (data.isResultOk) Activity.RESULT_OK else Activity.RESULT_CANCELED, intent)
        finish()
    }

    /**
     * A null controlsColor leaves every tint unchanged. Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse.
     */
    private fun showPage(page: IntroSplashScreenSlide) {
        page.controlsColor?.let { controlsColor ->
            ImageViewCompat.setImageTintList(
                binding!!.regularCloseButton,
                ColorStateList.valueOf(Color.parseColor(controlsColor))
            )
            ImageViewCompat.setImageTintList(
                binding!!.tutorialCloseButton,
                ColorStateList.valueOf(Color.parseColor(controlsColor))
            )
            binding!!.adTextView.setTextColor(
                Color.parseColor(
                    controlsColor
                )
            )
            binding!!.ordTextView.setTextColor(Color.parseColor(controlsColor))
        }
    }

    override fun onButtonClick() {
        // A missing adapter is reported as a count of 0.
        viewModel.processButtonClick(binding!!.viewPager.currentItem, binding!!.viewPager.adapter?.itemCount ?: 0)
    }

    override fun openNext() {
        viewModel.processNext(binding!!.viewPager.currentItem, binding!!.viewPager.adapter?.itemCount ?: 0)
    }

    companion object {

        private const val INTRO = "intro"
        private const val SCREEN = "screen"
        private const val LINK = "link"
        private const val INTRO_ID = "intro_id"
        private const val SLIDE_ID = "slide_id"

        /**
         * INTRO is read back as a Parcelable and SCREEN as a Serializable, so these arguments must
         * resolve to the matching putExtra overloads.
         */
        fun makeIntent(context: Context, intro: IntroSplashScreen, screen: IntroScreen): Intent {
            return Intent(context, IntroActivity::class.java)
                .putExtra(INTRO, intro)
                .putExtra(SCREEN, screen)
        }
    }
}
