/*
 * Renders one training story slide from a TrainingViewModel and sends the user's taps back to it.
 * The view model gets an optional id from the fragment arguments. onViewCreated subscribes every
 * LiveData to a handler that draws into the view binding, and wires clicks and a shared touch
 * listener back to the view model. A press pauses the story and lifting resumes it, and a short
 * tap also moves to the next or previous slide depending on which half was touched. The binding is
 * only valid between onCreateView and onDestroyView.
 */
package ru.drarerex.stories.ui.training

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import kotlin.math.abs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.Slide
import ru.drarerex.core.model.network.SlideRewardCurrency
import ru.drarerex.core.model.network.StoriesButtonStyle
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.startSharing
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.stories.R
import ru.drarerex.stories.databinding.FragmentStoriesTrainingType2Binding
import ru.drarerex.stories.ui.IStoriesSubscreen
import ru.drarerex.stories.ui.model.SlideInfo
import ru.drarerex.stories.ui.model.SlideLikes
import ru.drarerex.stories.ui.model.StoriesNewNavigationAction

class TrainingType2Fragment : Fragment(), IStoriesSubscreen {

    companion object {
        /**
         * The id is stored under "id" only when it is non-null, so newInstance(null) gives a
         * bundle without that key.
         */
        fun newInstance(id: Long?) = TrainingType2Fragment().apply {
            arguments = bundleOf().apply {
                id?.let { putLong("id", it) }
            }
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws through !! if
     * anything reads it outside that window.
     */
    private var _binding: FragmentStoriesTrainingType2Binding? = null
    private val binding get() = _binding!!

    /**
     * containsKey is checked because getLong returns 0 for a missing key; without it a fragment
     * created with a null id would pass 0 instead of null to the view model.
     */
    private val viewModel: TrainingViewModel by viewModel {
        parametersOf(arguments?.takeIf { it.containsKey("id") }?.getLong("id"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStoriesTrainingType2Binding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onDestroyView() {
        // Listeners are detached while the binding is still set, before _binding is cleared, so
        // the views no longer hold the anonymous listener that captures this fragment.
        binding.root.setOnTouchListener(null)
        binding.scrollView.setOnTouchListener(null)

        _binding = null
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All observers use viewLifecycleOwner, so they stop when the view is destroyed and never
        // touch a cleared binding.
        binding.metadataStateView.onRetryClick = { viewModel.processRetryClick() }
        viewModel.metadataLoadingState.observe(viewLifecycleOwner, ::showMetadataLoadingState)
        viewModel.metadataErrorMessage.observe(viewLifecycleOwner, ::showMetadataLoadingError)
        viewModel.pause.observe(viewLifecycleOwner, ::showPauseState)
        viewModel.slideInfo.observe(viewLifecycleOwner, ::showSlide)
        viewModel.likes.observe(viewLifecycleOwner, ::showLikes)
        viewModel.makeNavigationAction.observe(viewLifecycleOwner, ::makeNavigationAction)
        viewModel.openUrl.observe(viewLifecycleOwner, ::openUrl)
        viewModel.preloadImages.observe(viewLifecycleOwner, ::preloadImages)
        viewModel.shareEvent.observe(viewLifecycleOwner, ::openShare)

        // When the progress bar's animation finishes, the story advances the same way as a tap on
        // the right half.
        binding.progressView.onAnimationEnd = { viewModel.processNextNavigate() }

        binding.adLayout.setOnClickListener { viewModel.processAdLayoutClick() }
        // Close finishes the whole hosting activity, not only this fragment.
        binding.closeImageView.setOnClickListener { requireActivity().finish() }
        binding.actionButton.setOnClickListener { viewModel.processActionClick() }
        binding.shareImageView.setOnClickListener { viewModel.processShareClick() }
        binding.likeImageView.setOnClickListener { viewModel.processLikeClick() }

        // The touch slop in pixels is the largest movement still counted as a tap rather than a
        // drag.
        val touchSlop = ViewConfiguration.get(requireContext()).scaledTouchSlop
        val onTouchListener = object : View.OnTouchListener {
            // Null until the first ACTION_DOWN, so an UP that arrives without a recorded DOWN
            // never navigates.
            var downX: Float? = null
            var downY: Float? = null
            var downTime: Long? = null

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.rawX
                        downY = event.rawY
                        downTime = event.eventTime
                        // Holding a finger down pauses the story; each CANCEL and UP below resumes
                        // it.
                        onPauseStateChange(true)
                    }

                    MotionEvent.ACTION_MOVE -> {

                    }

                    MotionEvent.ACTION_CANCEL -> {
                        onPauseStateChange(false)
                    }

                    // Example: down at rawX 100, up at rawX 104 with slop 8, 150 ms later, is a
                    // tap; on a view 1080 wide, event.x 700 > 540 goes next, and event.x 540 goes
                    // previous because the comparison is strict. Distance uses screen rawX/rawY,
                    // while the side uses the view-local event.x.
                    MotionEvent.ACTION_UP -> {
                        val upX = event.rawX
                        val upY = event.rawY
                        val upTime = event.eventTime
                        val moveX = downX?.let { abs(upX - it) }
                        val moveY = downY?.let { abs(upY - it) }
                        val moveTime = downTime?.let { upTime - it }

                        if (moveX != null && moveY != null && moveTime != null) {
                            if (moveX < touchSlop && moveY < touchSlop) {
                                // eventTime is in milliseconds, so only presses shorter than 300
                                // ms navigate; longer holds just pause and resume.
                                if (moveTime < 300) {
                                    v?.let {
                                        if (v.width / 2 < event.x) {
                                            onNavigateNext()
                                        } else {
                                            onNavigatePrevious()
                                        }
                                    }
                                }
                            }
                        }

                        onPauseStateChange(false)
                    }
                }

                // The event is not consumed, so the views' own handling, such as scrolling in
                // scrollView, still runs.
                return false
            }
        }

        binding.root.setOnTouchListener(onTouchListener)
        binding.scrollView.setOnTouchListener(onTouchListener)
    }

    override fun onResume() {
        super.onResume()
        // The view model is told when the screen is shown, and in onPause it is told before
        // super.onPause.
        viewModel.setVisibility(true)
    }

    override fun onPause() {
        viewModel.setVisibility(false)
        super.onPause()
    }

    /**
     * These IStoriesSubscreen callbacks are also called by the touch listener above, so taps and
     * outside callers share one path into the view model.
     */
    override fun onNavigateNext() {
        viewModel.processNextNavigate()
    }

    override fun onNavigatePrevious() {
        viewModel.processPreviousNavigate()
    }

    override fun onPauseStateChange(isPaused: Boolean) {
        viewModel.processPauseStateChange(isPaused)
    }

    private fun showMetadataLoadingState(loadingState: LoadingState) {
        binding.metadataStateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    private fun showMetadataLoadingError(errorMessage: String?) {
        binding.metadataStateView.errorText = (errorMessage)
    }

    private fun showPauseState(pause: Boolean) {
        binding.progressView.isPaused = (pause)
    }

    /**
     * A null liked flag is drawn as not liked.
     */
    private fun showLikes(slideLikes: SlideLikes) {
        binding.likeImageView.setImageResource(
            if (slideLikes.liked == true) {
                R.drawable.pict_heart_black_fill_24
            } else {
                R.drawable.pict_heart_black_24
            }
        )
        binding.likesCounterTextView.text = slideLikes.likesCount.toString()
    }

    private fun showSlide(slideInfo: SlideInfo<Slide>) {
        val slide = slideInfo.slide
        // The gradients are hidden only when the slide has no name, body, badge, reward or button;
        // a null slide also hides them, since every safe call yields null.
        if (slide?.name.isNullOrBlank() && slide?.body.isNullOrBlank() && slide?.badge == null && slide?.reward == null && slide?.button == null) {
            binding.topGradientImageView.gone()
            binding.buttonGradientImageView.gone()
        } else {
            binding.topGradientImageView.visible()
            binding.buttonGradientImageView.visible()
        }

        // Each new slide resets the root's progress to 0; null counts and positions become 0, and
        // a null duration keeps the previous one.
        binding.root.setProgress(0f)
        binding.progressView.count = (slideInfo.progressCount ?: 0)
        binding.progressView.position = (slideInfo.progressCurrentPosition ?: 0)
        slideInfo.slideDurationMs?.let {
            // The given value is multiplied by 1000 before it is handed to progressView.
            binding.progressView.duration = it * 1000
        }

        // Both ad views are hidden first because the same views are reused for every slide; they
        // reappear only for an ordCreative with a non-null id, and the marker row only when a
        // marker exists.
        binding.adLayout.gone()
        binding.ordLayout.gone()
        slideInfo.ordCreative?.let { ordCreative ->
            if (ordCreative.id == null) {
                return@let
            }

            binding.adLayout.visible()
            ordCreative.marker?.let { marker ->
                binding.ordTextView.text = marker
                binding.ordLayout.visible()
            }
        }

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a
        // missing slide background or text color is skipped rather than parsed.
        slide?.backgroundColor?.let { backgroundColor ->
            binding.topGradientImageView.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(backgroundColor))
            binding.scrollView.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(backgroundColor))
            binding.buttonGradientImageView.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(backgroundColor))
        }

        binding.backgroundImageView.load(slide?.image)
        // The title color is set only when textColor is present, so otherwise the title keeps
        // whatever color an earlier slide set.
        if (slide?.name?.isNotBlank() == true) {
            binding.titleTextView.text = slide.name
            slide.textColor?.let { binding.titleTextView.setTextColor(Color.parseColor(it)) }
            binding.titleTextView.visible()
        } else {
            binding.titleTextView.gone()
        }

        if (slide?.body?.isNotBlank() == true) {
            slide.textColor?.let { textColor ->
                binding.subtitleTextView.setTextColor(Color.parseColor(textColor))
                binding.subtitleTextView.setLinkTextColor(Color.parseColor(textColor))
            }
            // The body is parsed as HTML, and setUrlHandler on the resulting Spannable sends link
            // taps to processLinkClick instead of opening them directly.
            binding.subtitleTextView.text = requireContext().fromHtml(slide.body)
            binding.subtitleTextView.movementMethod = ClickableMovementMethod.getInstance()
            (binding.subtitleTextView.text as? Spannable)?.setUrlHandler(viewModel::processLinkClick)
            // Setting a movement method makes a TextView clickable and long-clickable, so both
            // flags are reset afterwards, leaving taps outside links to the parent touch handling.
            binding.subtitleTextView.isClickable = false
            binding.subtitleTextView.isLongClickable = false
            binding.subtitleTextView.visible()
        } else {
            binding.subtitleTextView.gone()
        }

        slide?.badge?.image?.let {
            // The same dimension is used as the radius of all four rounded corners of the badge
            // image.
            val margin = resources.getDimension(R.dimen.size_8)
            binding.logoImageView.load(slide.badge?.image) {
                transformations(RoundedCornersTransformation(margin, margin, margin, margin))
            }
            binding.logoImageView.visible()
        } ?: binding.logoImageView.gone()

        slide?.badge?.text?.let {
            binding.labelTextView.text = slide.badge?.text
            binding.labelTextView.setTextColor(Color.parseColor(slide.badge?.textColor ?: ""))
            binding.labelTextView.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(slide.badge?.backgroundColor ?: ""))
            binding.labelTextView.visible()
        } ?: binding.labelTextView.gone()

        // The reward value is shown with the currency drawable at the end (right) position, and
        // the current code picks the same drawable for every currency.
        slide?.reward?.let {
            binding.rewardTextView.text = it.value
            binding.rewardTextView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                when (it.currency) {
                    SlideRewardCurrency.COINS -> {
                        R.drawable.pict_jetton_fill_black_28
                    }

                    else -> {
                        R.drawable.pict_jetton_fill_black_28
                    }
                },
                0
            )
            // Text and compound drawable are tinted together so the icon matches the reward text.
            slide.textColor?.let { textColor ->
                binding.rewardTextView.setTextColor(Color.parseColor(textColor))
                TextViewCompat.setCompoundDrawableTintList(
                    binding.rewardTextView,
                    ColorStateList.valueOf(
                        Color.parseColor(
                            textColor
                        )
                    )
                )
            }
            binding.rewardTextView.visible()
        } ?: binding.rewardTextView.gone()

        slide?.button?.let {
            val cornerRadius = resources.getDimension(R.dimen.size_10)
            val shapeDrawable = GradientDrawable()
            // Eight values are needed because cornerRadii takes an x and y radius for each of the
            // four corners.
            shapeDrawable.cornerRadii = floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
            )
            shapeDrawable.shape = GradientDrawable.RECTANGLE
            // OUTLINE draws only a 1-dimension stroke in the button color and leaves the inside
            // unfilled; any other style fills the shape with that color.
            if (slide.button?.style == StoriesButtonStyle.OUTLINE) {
                val strokeWidth = resources.getDimensionPixelSize(R.dimen.size_1)
                shapeDrawable.setStroke(
                    strokeWidth,
                    Color.parseColor(slide.button?.color ?: "")
                )
            } else {
                shapeDrawable.setColor(Color.parseColor(slide.button?.color ?: ""))
            }
            binding.actionButton.background = shapeDrawable
            binding.actionButton.text = slide.button?.label
            binding.actionButton.setTextColor(Color.parseColor(slide.button?.textColor ?: ""))
            binding.actionButton.visible()
            // With a button, the bottom gradient and the content's bottom padding grow to the 120
            // dimension so the scrolled text can clear the button; without one both use 56.
            binding.buttonGradientImageView.layoutParams.height = resources.getDimension(R.dimen.size_120).toInt()
            binding.scrollContent.setPadding(
                0,
                resources.getDimension(R.dimen.size_20).toInt(),
                0,
                resources.getDimension(R.dimen.size_120).toInt()
            )
        } ?: run {
            binding.actionButton.gone()
            binding.buttonGradientImageView.layoutParams.height = resources.getDimension(R.dimen.size_56).toInt()
            binding.scrollContent.setPadding(
                0,
                resources.getDimension(R.dimen.size_20).toInt(),
                0,
                resources.getDimension(R.dimen.size_56).toInt()
            )
        }

        // A null shareVisibility hides the share icon.
        binding.shareImageView.isVisible = slideInfo.shareVisibility == true
        // The slide text color also tints the share and like icons and the likes counter, so they
        // stay readable on the slide background.
        slide?.textColor?.let { textColor ->
            ImageViewCompat.setImageTintList(
                binding.shareImageView,
                ColorStateList.valueOf(Color.parseColor(textColor))
            )
            ImageViewCompat.setImageTintList(
                binding.likeImageView,
                ColorStateList.valueOf(Color.parseColor(textColor))
            )
            binding.likesCounterTextView.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(textColor))
            binding.likesCounterTextView.setTextColor(
                ColorStateList.valueOf(
                    Color.parseColor(
                        textColor
                    )
                )
            )
        }
    }

    /**
     * Each URL is queued on the context's Coil image loader without a target, so images are
     * fetched ahead of time for later slides; the requests are not cancelled when the view goes
     * away.
     */
    private fun preloadImages(images: List<String>) {
        images.forEach { image ->
            val request = ImageRequest.Builder(requireContext())
                .data(image)
                .build()
            requireContext().imageLoader.enqueue(request)
        }
    }

    /**
     * URL opening and sharing are delegated to the core_ui helpers with the value the view model
     * emitted.
     */
    private fun openUrl(url: String) = startBrowserActivity(url)

    private fun openShare(text: String) = startSharing(text)

    /**
     * When storiesNewNavigation is null, the action is dropped through the safe call.
     */
    private fun makeNavigationAction(action: StoriesNewNavigationAction) {
        storiesNewNavigation?.onNavigationAction(action)
    }
}
