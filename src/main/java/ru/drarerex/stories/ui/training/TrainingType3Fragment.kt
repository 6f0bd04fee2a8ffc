/*
 * Renders one story slide that a view model supplies. In onViewCreated the fragment observes the
 * view model's LiveData streams and sends each value to a matching show or open method, while
 * taps, clicks and the progress bar's end are reported back to the view model. showSlide rebuilds
 * every view for the new slide, picks a motion transition based on whether the slide has text
 * content, and sets the final motion progress in a post. One touch listener on both the root and
 * the scroll view turns a hold into a pause and a quick tap into navigation. A global layout
 * listener switches the transition once the content is known to be scrollable.
 */
package ru.drarerex.stories.ui.training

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
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.Slide
import ru.drarerex.core.model.network.StoriesButtonStyle
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.startSharing
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.stories.R
import ru.drarerex.stories.databinding.FragmentStoriesTrainingType3Binding
import ru.drarerex.stories.ui.IStoriesSubscreen
import ru.drarerex.stories.ui.model.SlideInfo
import ru.drarerex.stories.ui.model.SlideLikes
import ru.drarerex.stories.ui.model.StoriesNewNavigationAction
import kotlin.math.absoluteValue

/**
 * The IStoriesSubscreen callbacks (next, previous, pause) only forward to the view model. The
 * touch listener calls the same methods, so both paths behave the same.
 */
internal class TrainingType3Fragment : Fragment(), IStoriesSubscreen {

    private var _binding: FragmentStoriesTrainingType3Binding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws a
     * NullPointerException, so late callbacks must read _binding instead.
     */
    private val binding get() = _binding!!
    /**
     * If newInstance received a null id, the key is absent and the view model gets null.
     */
    private val viewModel by viewModel<TrainingViewModel> { parametersOf(arguments?.takeIf { it.containsKey("id") }?.getLong("id")) }
    /**
     * Reset to false by showSlide for each slide and set to true by the layout listener once the
     * content overflows. While it is true, the listener leaves the transition alone.
     */
    private var canScroll = false
    /**
     * Kept in a field so onDestroyView can remove the exact instance that was registered.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Compares the viewport height with the first child's height plus the vertical padding. For
     * example, with height 800, padding 20 and 120 and a child of 700, 840 is greater than 800, so
     * it returns true. It returns false when the view is null or has no child.
     */
    private fun canScroll(scrollView: NestedScrollView?): Boolean {
        val contentHeight = scrollView?.getChildAt(0)?.height ?: return false
        return scrollView.height < scrollView.paddingTop + contentHeight + scrollView.paddingBottom
    }

    /**
     * Safe call: when storiesNewNavigation is null, the action is dropped without effect.
     */
    private fun makeNavigationAction(action: StoriesNewNavigationAction) {
        storiesNewNavigation?.onNavigationAction(action)
    }

    private fun openShare(text: String) {
        startSharing(text)
    }

    private fun openUrl(url: String) {
        startBrowserActivity(url)
    }

    /**
     * Enqueues one Coil request per URL with no target, so the images are fetched ahead of time
     * into the loader's caches and nothing is displayed.
     */
    private fun preloadImages(images: List<String>) {
        images.forEach {
            val imageRequest = ImageRequest.Builder(requireContext())
                .data(it)
                .build()
            requireContext().imageLoader.enqueue(imageRequest)
        }
    }

    /**
     * A null liked value is shown as not liked, with the outline heart.
     */
    private fun showLikes(data: SlideLikes) {
        binding.likeImageView.setImageResource(
            if (data.liked == true) {
                R.drawable.pict_heart_black_fill_24
            } else {
                R.drawable.pict_heart_black_24
            }
        )
        binding.likesCounterTextView.text = data.likesCount.toString()
    }

    private fun showMetadataLoadingError(errorMessage: String?) {
        binding.metadataStateView.errorText = (errorMessage)
    }

    private fun showMetadataLoadingState(loadingState: LoadingState) {
        // One-to-one mapping of the three loading states onto the state view's states.
        binding.metadataStateView.state = when (loadingState) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
        }
    }

    private fun showPauseState(isPaused: Boolean) {
        binding.progressView.isPaused = (isPaused)
    }

    /**
     * Every view is set or hidden on every call, so nothing from the previous slide stays visible.
     * The exception is the colours guarded by null checks, which keep their old values.
     */
    private fun showSlide(data: SlideInfo<Slide>) {
        val slide = data.slide

        // Hidden until the posted block at the end sets the motion progress, so the image and text
        // never appear at the transition's start position.
        binding.centerImageView.invisible()
        binding.contentLayout.invisible()

        // Uses the transition with text content if any of badge, non-blank name, non-blank body or
        // reward is present; otherwise it uses transition2. The layout listener may later replace
        // this choice depending on scrollability.
        if (slide?.badge != null || !slide?.name.isNullOrBlank() || !slide?.body.isNullOrBlank() || slide?.reward != null) {
            binding.root.setTransition(R.id.transition)
        } else {
            binding.root.setTransition(R.id.transition2)
        }
        binding.root.progress = 0f

        // Scrolls to the top and clears canScroll so the layout listener re-checks overflow for
        // the new slide's content.
        binding.scrollView.scrollTo(0, 0)
        canScroll = false

        // Missing count or position fall back to 0.
        binding.progressView.count = data.progressCount ?: 0
        binding.progressView.position = data.progressCurrentPosition ?: 0
        // The value is multiplied by 1000 before it reaches the progress view, so 5 becomes 5000.
        // When it is null, the previous duration is kept.
        data.slideDurationMs?.let {
            binding.progressView.duration = it * 1000
        }

        // The ad layout needs a creative id. The marker row is shown only inside a shown ad layout
        // and only when a marker exists.
        if (data.ordCreative?.id != null) {
            binding.adLayout.visible()
            if (data.ordCreative?.marker != null) {
                binding.ordTextView.text = data.ordCreative?.marker
                binding.ordLayout.visible()
            } else {
                binding.ordLayout.gone()
            }
        } else {
            binding.adLayout.gone()
            binding.ordLayout.gone()
        }

        binding.centerImageView.load(slide?.image)
        // One parsed colour fills the background and tints the top, content and button gradients.
        // When backgroundColor is null, these views keep whatever colour they already had.
        slide?.backgroundColor?.let { backgroundColor ->
            binding.backgroundImageView.setBackgroundColor(Color.parseColor(backgroundColor))
            binding.topGradientImageView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(backgroundColor))
            binding.contentGradientImageView.setBackgroundColor(Color.parseColor(backgroundColor))
            binding.buttonGradientImageView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(backgroundColor))
        }

        if (slide?.badge?.image != null) {
            // The same radius is passed for all four corners of the badge image.
            val cornerRadius = resources.getDimension(R.dimen.size_8)
            binding.logoImageView.load(slide.badge?.image) {
                transformations(RoundedCornersTransformation(cornerRadius, cornerRadius, cornerRadius, cornerRadius))
            }
            binding.logoImageView.visible()
        } else {
            binding.logoImageView.gone()
        }

        if (slide?.badge?.text != null) {
            binding.labelTextView.text = slide.badge?.text
            binding.labelTextView.setTextColor(Color.parseColor(slide.badge?.textColor ?: ""))
            binding.labelTextView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(slide.badge?.backgroundColor ?: ""))
            binding.labelTextView.visible()
        } else {
            binding.labelTextView.gone()
        }

        // The title colour changes only when textColor is present; otherwise the current text
        // colour stays.
        if (!slide?.name.isNullOrBlank()) {
            binding.titleTextView.text = slide?.name
            slide?.textColor?.let { binding.titleTextView.setTextColor(Color.parseColor(it)) }
            binding.titleTextView.visible()
        } else {
            binding.titleTextView.gone()
        }

        if (!slide?.body.isNullOrBlank()) {
            slide?.textColor?.let { textColor ->
                binding.subtitleTextView.setTextColor(Color.parseColor(textColor))
                binding.subtitleTextView.setLinkTextColor(Color.parseColor(textColor))
            }
            // The body is parsed as HTML. Link clicks inside the resulting Spannable are routed to
            // processLinkClick in the view model.
            binding.subtitleTextView.text = requireContext().fromHtml(slide?.body)
            binding.subtitleTextView.movementMethod = ClickableMovementMethod.getInstance()
            val spannable = binding.subtitleTextView.text as? Spannable
            spannable?.setUrlHandler { url -> viewModel.processLinkClick(url) }
            // Assigning a movement method makes a TextView clickable and long-clickable, so both
            // flags are turned off again after it is set.
            binding.subtitleTextView.isClickable = false
            binding.subtitleTextView.isLongClickable = false
            binding.subtitleTextView.visible()
        } else {
            binding.subtitleTextView.gone()
        }

        // The reward value is shown with a coin icon on the right. The text and the icon tint both
        // follow textColor when it is present.
        if (slide?.reward != null) {
            binding.rewardTextView.text = slide.reward?.value
            binding.rewardTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pict_jetton_fill_black_28, 0)
            slide.textColor?.let { textColor ->
                binding.rewardTextView.setTextColor(Color.parseColor(textColor))
                TextViewCompat.setCompoundDrawableTintList(
                    binding.rewardTextView,
                    ColorStateList.valueOf(Color.parseColor(textColor))
                )
            }
            binding.rewardTextView.visible()
        } else {
            binding.rewardTextView.gone()
        }

        if (slide?.button != null) {
            val dimension = resources.getDimension(R.dimen.size_10)
            val buttonDrawable = GradientDrawable()
            // GradientDrawable takes eight radii, an x and y pair for each corner, so all corners
            // get the same rounding.
            buttonDrawable.cornerRadii = floatArrayOf(dimension, dimension, dimension, dimension, dimension, dimension, dimension, dimension)
            buttonDrawable.shape = GradientDrawable.RECTANGLE
            // OUTLINE draws only a 1-unit stroke in the button colour; any other style fills the
            // shape with that colour.
            if (slide.button?.style == StoriesButtonStyle.OUTLINE) {
                val stroke = resources.getDimensionPixelSize(R.dimen.size_1)
                buttonDrawable.setStroke(stroke, Color.parseColor(slide.button?.color ?: ""))
            } else {
                buttonDrawable.setColor(Color.parseColor(slide.button?.color ?: ""))
            }
            binding.actionButton.background = buttonDrawable
            binding.actionButton.text = slide.button?.label
            binding.actionButton.setTextColor(Color.parseColor(slide.button?.textColor ?: ""))
            binding.actionButton.visible()

            // With a button, the bottom gradient and the content's bottom padding are both 120.
            // Without one, both are 56. This keeps the last line of text above the button area,
            // and it also changes the height that canScroll measures.
            binding.buttonGradientImageView.layoutParams.height = resources.getDimension(R.dimen.size_120).toInt()
            binding.scrollContent.setPadding(
                0,
                resources.getDimension(R.dimen.size_20).toInt(),
                0,
                resources.getDimension(R.dimen.size_120).toInt()
            )
        } else {
            binding.actionButton.gone()

            binding.buttonGradientImageView.layoutParams.height = resources.getDimension(R.dimen.size_56).toInt()
            binding.scrollContent.setPadding(
                0,
                resources.getDimension(R.dimen.size_20).toInt(),
                0,
                resources.getDimension(R.dimen.size_56).toInt()
            )
        }

        // Only an explicit true shows the share icon; false and null hide it.
        binding.shareImageView.isVisible = data.shareVisibility == true
        // textColor also tints the share and like icons and the likes counter, keeping the
        // controls in the slide's colour.
        slide?.textColor?.let { textColor ->
            ImageViewCompat.setImageTintList(binding.shareImageView, ColorStateList.valueOf(Color.parseColor(textColor)))
            ImageViewCompat.setImageTintList(binding.likeImageView, ColorStateList.valueOf(Color.parseColor(textColor)))
            binding.likesCounterTextView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(textColor))
            binding.likesCounterTextView.setTextColor(ColorStateList.valueOf(Color.parseColor(textColor)))
        }

        // Runs after the current layout pass, so the progress is applied once the new transition
        // and content are laid out. Only then are the image and content revealed.
        binding.motionLayout.post {
            binding.motionLayout.progress = 0.6f

            binding.centerImageView.visible()
            binding.contentLayout.visible()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentStoriesTrainingType3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onNavigateNext() {
        viewModel.processNextNavigate()
    }

    override fun onNavigatePrevious() {
        viewModel.processPreviousNavigate()
    }

    override fun onPauseStateChange(isPaused: Boolean) {
        viewModel.processPauseStateChange(isPaused)
    }

    /**
     * Listeners are detached while the binding is still set, because removing them reads binding.
     * Nulling _binding last releases the views.
     */
    override fun onDestroyView() {
        binding.root.setOnTouchListener(null)
        binding.scrollView.setOnTouchListener(null)
        globalLayoutListener?.let { binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        globalLayoutListener = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * The view model is told about visibility on pause and resume, so it can react while the
     * fragment is off screen.
     */
    override fun onPause() {
        viewModel.setVisibility(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.setVisibility(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.metadataStateView.onRetryClick = { viewModel.processRetryClick() }
        // Every observer is tied to viewLifecycleOwner, so none of them fires after onDestroyView
        // has cleared the binding.
        viewModel.metadataLoadingState.observe(viewLifecycleOwner) { loadingState -> showMetadataLoadingState(loadingState) }
        viewModel.metadataErrorMessage.observe(viewLifecycleOwner) { errorMessage -> showMetadataLoadingError(errorMessage) }
        viewModel.pause.observe(viewLifecycleOwner) { isPaused -> showPauseState(isPaused) }
        viewModel.slideInfo.observe(viewLifecycleOwner) { data -> showSlide(data) }
        viewModel.likes.observe(viewLifecycleOwner) { data -> showLikes(data) }
        viewModel.makeNavigationAction.observe(viewLifecycleOwner) { action -> makeNavigationAction(action) }
        viewModel.openUrl.observe(viewLifecycleOwner) { url -> openUrl(url) }
        viewModel.preloadImages.observe(viewLifecycleOwner) { images -> preloadImages(images) }
        viewModel.shareEvent.observe(viewLifecycleOwner) { text -> openShare(text) }

        // When the progress bar finishes, the view model navigates next, the same as a tap on the
        // right half.
        binding.progressView.onAnimationEnd = { viewModel.processNextNavigate() }

        binding.adLayout.setOnClickListener { viewModel.processAdLayoutClick() }
        // Close ends the whole hosting activity rather than just this fragment.
        binding.closeImageView.setOnClickListener { requireActivity().finish() }
        binding.actionButton.setOnClickListener { viewModel.processActionClick() }
        binding.shareImageView.setOnClickListener { viewModel.processShareClick() }
        binding.likeImageView.setOnClickListener { viewModel.processLikeClick() }

        // The device's touch slop is the largest movement, in pixels, that still counts as a tap.
        val touchSlop: Int = ViewConfiguration.get(requireContext()).scaledTouchSlop
        // Holding pauses the story; a short tap on the right half goes forward, on the left half goes back
        val touchListener = object : View.OnTouchListener {
            private var downX: Float? = null
            private var downY: Float? = null
            private var downTime: Long? = null
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.rawX
                        downY = event.rawY
                        // Any touch-down pauses the story at once. The matching UP or CANCEL
                        // resumes it.
                        downTime = event.eventTime
                        onPauseStateChange(true)
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        onPauseStateChange(false)
                    }

                    MotionEvent.ACTION_UP -> {
                        val x = event.rawX
                        val y = event.rawY
                        val time = event.eventTime
                        // Distances use raw screen coordinates. They are null if no DOWN was
                        // recorded, and then no navigation happens.
                        val difX = downX?.let { x.minus(it).absoluteValue }
                        val difY = downY?.let { y.minus(it).absoluteValue }
                        val difTime = downTime?.let { time.minus(it) }
                        // A tap means movement below the slop on both axes and under 300 ms. With
                        // a slop of 16, a touch that moves 5 and 3 px in 120 ms navigates; the
                        // same touch held for 400 ms only resumes.
                        if (difX != null && difY != null && difTime != null && difX < touchSlop && difY < touchSlop && difTime < 300) {
                            v?.let {
                                // The side is decided from the view-local x against half the
                                // view's width, so x equal to the half counts as left and goes
                                // back.
                                if (it.width / 2 < event.x) {
                                    onNavigateNext()
                                } else {
                                    onNavigatePrevious()
                                }
                            }
                        }
                        // Resumes after every UP, tap or not.
                        onPauseStateChange(false)
                    }
                }
                // Returning false lets the view's own touch handling run as well, so the scroll
                // view can still scroll.
                return false
            }
        }
        // Both views share one instance, and therefore one set of down coordinates and time.
        binding.root.setOnTouchListener(touchListener)
        binding.scrollView.setOnTouchListener(touchListener)

        // Fires on every layout pass until onDestroyView removes it. Once the content proves
        // scrollable, canScroll stays true and the transition is left alone until showSlide resets
        // it. It reads _binding because binding throws once the view is destroyed.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            if (!canScroll) {
                canScroll = canScroll(_binding?.scrollView)
                if (!canScroll) {
                    _binding?.root?.setTransition(R.id.transition2)
                } else {
                    _binding?.root?.setTransition(R.id.transition)
                }
            }
        }
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    companion object {
        /**
         * The id is stored only when it is non-null. The containsKey check on the viewModel
         * property relies on this to tell a missing id from a stored value.
         */
        fun newInstance(id: Long?): TrainingType3Fragment {
            return TrainingType3Fragment().apply {
                val bundle = Bundle()
                id?.let { bundle.putLong("id", it) }
                arguments = bundle
            }
        }
    }
}
