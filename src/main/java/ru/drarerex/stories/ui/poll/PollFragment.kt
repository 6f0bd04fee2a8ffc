/*
 * Shows one poll slide of a stories flow and passes user input to a PollViewModel built from the
 * id in the fragment arguments. The view model pushes state through LiveData that onViewCreated
 * observes: the slide, choices, pause state, button availability and progress, errors, images to
 * preload, URLs and navigation actions. Each of these feeds a show method that only updates the
 * binding. Input goes back to the view model from choice callbacks, the action button, body links,
 * the ad layout and tap gestures. The binding is only valid between onCreateView and
 * onDestroyView, and onDestroyView detaches the touch and layout listeners before it clears the
 * binding.
 */
package ru.drarerex.stories.ui.poll

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import coil3.request.transformations
import coil3.transform.RoundedCornersTransformation
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.entity.ChoicesData
import ru.drarerex.core.model.entity.PollScreen
import ru.drarerex.core.model.network.SlideRewardCurrency
import ru.drarerex.core.model.network.StoriesButtonStyle
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.hideKeyboard
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.stories.R
import ru.drarerex.stories.databinding.FragmentStoriesPollBinding
import ru.drarerex.stories.ui.IStoriesSubscreen
import ru.drarerex.stories.ui.model.ButtonProgress
import ru.drarerex.stories.ui.model.SlideInfo
import ru.drarerex.stories.ui.model.StoriesNewNavigationAction
import ru.drarerex.stories.ui.training.ClickableMovementMethod

class PollFragment : Fragment(), IStoriesSubscreen {

    /**
     * When the fragment has arguments but no id was stored, getLong returns 0L, so the view model
     * gets 0L rather than null; it gets null only when arguments is null.
     */
    private val viewModel: PollViewModel by viewModel { parametersOf(arguments?.getLong(ARG_ID)) }

    private var _binding: FragmentStoriesPollBinding? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Throws if it is read outside the window between onCreateView and onDestroyView, so callbacks
     * that may run later check _binding instead.
     */
    private val binding get() = _binding!!

    private fun makeNavigationAction(action: StoriesNewNavigationAction) {
        // When storiesNewNavigation is null, the action is silently dropped.
        storiesNewNavigation?.onNavigationAction(action)
    }

    private fun openUrl(url: String) {
        startBrowserActivity(url)
    }

    /**
     * Requests with no target only warm the singleton loader's caches, so later slides can show
     * these images without waiting.
     */
    private fun preloadImages(images: List<String>) {
        images.forEach {
            val request = ImageRequest.Builder(requireContext()).data(it).build()
            SingletonImageLoader.get(requireContext()).enqueue(request)
        }
    }

    /**
     * The button is disabled for the whole time it shows progress; hideProgress puts back the
     * label carried in inProgress.text.
     */
    private fun showActionProgress(inProgress: ButtonProgress) {
        binding.actionButton.isEnabled = !inProgress.isInProgress

        if (inProgress.isInProgress) {
            binding.actionButton.showProgress {
                progressColor = Color.parseColor(inProgress.textColor ?: "")
            }
        } else {
            binding.actionButton.hideProgress(inProgress.text)
        }
    }

    /**
     * The alpha shows the disabled look: 1 when enabled, 0.4 for a disabled OUTLINE button, and
     * 0.3 for any other disabled style, including a null style.
     */
    private fun showButtonAvailability(availability: Pair<Boolean, StoriesButtonStyle?>) {
        binding.actionButton.isEnabled = availability.first

        if (availability.first) {
            binding.actionButton.alpha = 1f
        } else if (!availability.first && availability.second == StoriesButtonStyle.OUTLINE) {
            binding.actionButton.alpha = 0.4f
        } else {
            binding.actionButton.alpha = 0.3f
        }
    }

    private fun showChoices(choicesData: ChoicesData) {
        binding.choiceContainer.choicesData = (choicesData)
    }

    private fun showError(error: String) {
        toast(error)
    }

    private fun showPauseState(isPaused: Boolean) {
        binding.progressView.isPaused = (isPaused)
    }

    /**
     * Resets the motion transition at once (duration 0) and scrolls to the top, so a new slide
     * never starts partway through the previous slide's state.
     */
    private fun showSlide(slideInfo: SlideInfo<PollScreen>) {
        binding.root.setTransitionDuration(0)
        binding.root.transitionToStart()
        binding.scrollView.scrollTo(0, 0)

        val slide = slideInfo.slide

        // A missing count or position falls back to 0, while a missing duration leaves the
        // previous duration on the progress view.
        binding.progressView.count = (slideInfo.progressCount ?: 0)
        binding.progressView.position = (slideInfo.progressCurrentPosition ?: 0)
        slideInfo.slideDurationMs?.let {
            binding.progressView.duration = it
        }

        // The ad layout depends on the creative id, and the marker row inside it is shown only
        // when a marker text is also present.
        if (slide?.ordCreative?.id != null) {
            binding.adLayout.visible()
            if (slide.ordCreative?.marker != null) {
                binding.ordTextView.text = slide.ordCreative?.marker
                binding.ordLayout.visible()
            }
        }

        // One background colour tints the scroll view and both gradient overlays, so the gradients
        // blend into the slide background.
        slide?.backgroundColor?.let { backgroundColor ->
            binding.scrollView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(backgroundColor))
            binding.topGradientImageView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(backgroundColor))
            binding.buttonGradientImageView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(backgroundColor))
        }

        val backgroundImageView = binding.backgroundImageView
        SingletonImageLoader.get(backgroundImageView.context)
            .enqueue(ImageRequest.Builder(backgroundImageView.context).data(slide?.image).target(backgroundImageView).build())

        if (slide?.name != null) {
            binding.titleTextView.text = slide.name
            slide.textColor?.let { binding.titleTextView.setTextColor(Color.parseColor(it)) }
            binding.titleTextView.visible()
        } else {
            binding.titleTextView.gone()
        }

        // Blank bodies count as absent, so whitespace-only text hides the subtitle instead of
        // showing an empty view.
        if (slide?.body != null && !slide.body.isNullOrBlank()) {
            slide.textColor?.let { textColor ->
                binding.subtitleTextView.setTextColor(Color.parseColor(textColor))
                binding.subtitleTextView.setLinkTextColor(Color.parseColor(textColor))
            }
            binding.subtitleTextView.text = fromHtml(requireContext(), slide.body ?: "")
            binding.subtitleTextView.movementMethod = ClickableMovementMethod.getInstance()
            (binding.subtitleTextView.text as? Spannable)?.setUrlHandler {
                viewModel.processLinkClick(it)
            }
            // These must come after movementMethod is set, because TextView turns clickable and
            // long-clickable back on when a movement method is assigned.
            binding.subtitleTextView.isClickable = false
            binding.subtitleTextView.isLongClickable = false
            binding.subtitleTextView.visible()
        } else {
            binding.subtitleTextView.gone()
        }

        if (slide?.note != null) {
            binding.noteTextView.text = slide.note
            slide.textColor?.let { binding.noteTextView.setTextColor(Color.parseColor(it)) }
            binding.noteTextView.visible()
        } else {
            binding.noteTextView.gone()
        }

        val badge = slide?.badge

        // The logo is clipped with the same size_8 radius on all four corners.
        if (badge?.image != null) {
            val radius = resources.getDimension(R.dimen.size_8)
            val logoImageView = binding.logoImageView
            val imageLoader = SingletonImageLoader.get(logoImageView.context)
            val requestBuilder = ImageRequest.Builder(logoImageView.context).data(badge.image).target(logoImageView)
            requestBuilder.transformations(RoundedCornersTransformation(radius, radius, radius, radius))
            imageLoader.enqueue(requestBuilder.build())
            binding.logoImageView.visible()
        } else {
            binding.logoImageView.gone()
        }

        if (badge?.text != null) {
            binding.labelTextView.text = badge.text
            binding.labelTextView.setTextColor(Color.parseColor(badge.textColor ?: ""))
            binding.labelTextView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(badge.backgroundColor ?: ""))
            binding.labelTextView.visible()
        } else {
            binding.labelTextView.gone()
        }

        if (slide?.reward != null) {
            binding.rewardTextView.text = slide.reward?.value
            // A null currency is treated as coins, so the coin icon sits at the end of the text;
            // other currencies show no icon.
            when (slide.reward?.currency) {
                null, SlideRewardCurrency.COINS -> binding.rewardTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pict_jetton_fill_black_28, 0)
                else -> Unit
            }
            // The icon tint follows the text colour, so the icon and the amount always match.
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
            val radius = resources.getDimension(R.dimen.size_10)
            // cornerRadii takes eight values, an x and y radius for each of the four corners. An
            // OUTLINE button gets only a size_1 stroke with no fill, and any other style gets a
            // solid fill.
            binding.actionButton.background = GradientDrawable().apply {
                cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
                shape = GradientDrawable.RECTANGLE
                if (slide.button?.style == StoriesButtonStyle.OUTLINE) {
                    setStroke(resources.getDimensionPixelSize(R.dimen.size_1), Color.parseColor(slide.button?.color ?: ""))
                } else {
                    setColor(Color.parseColor(slide.button?.color ?: ""))
                }
            }
            binding.actionButton.text = slide.button?.label
            binding.actionButton.setTextColor(Color.parseColor(slide.button?.textColor ?: ""))
            binding.actionButton.visible()
            binding.buttonGradientImageView.visible()
            // The large bottom padding lets the last content scroll clear of the floating button
            // and its gradient; without a button the bottom padding drops to 0.
            binding.scrollContent.setPadding(0, resources.getDimension(R.dimen.size_20).toInt(), 0, resources.getDimension(R.dimen.size_100).toInt())
        } else {
            binding.actionButton.gone()
            binding.buttonGradientImageView.gone()
            binding.scrollContent.setPadding(0, resources.getDimension(R.dimen.size_20).toInt(), 0, 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStoriesPollBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The listeners hold references to the binding, so they are removed while the binding still
     * exists and only then is it set to null.
     */
    override fun onDestroyView() {
        binding.root.setOnTouchListener(null)
        binding.scrollView.setOnTouchListener(null)
        globalLayoutListener?.let { binding.root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        globalLayoutListener = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * The keyboard is hidden before moving to another slide so it does not stay open over the next
     * screen.
     */
    override fun onNavigateNext() {
        binding.root.hideKeyboard()
        viewModel.processNextNavigate()
    }

    override fun onNavigatePrevious() {
        binding.root.hideKeyboard()
        viewModel.processPreviousNavigate()
    }

    override fun onPauseStateChange(isPaused: Boolean) {
        viewModel.processPauseStateChange(isPaused)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers use viewLifecycleOwner so updates stop when the view is destroyed and never
        // reach a null binding.
        viewModel.pause.observe(viewLifecycleOwner, ::showPauseState)
        viewModel.question.observe(viewLifecycleOwner, ::showSlide)
        viewModel.choicesInfo.observe(viewLifecycleOwner, ::showChoices)
        viewModel.makeNavigationAction.observe(viewLifecycleOwner, ::makeNavigationAction)
        viewModel.buttonAvailability.observe(viewLifecycleOwner, ::showButtonAvailability)
        viewModel.processErrorEvent.observe(viewLifecycleOwner, ::showError)
        viewModel.buttonProgress.observe(viewLifecycleOwner, ::showActionProgress)
        viewModel.preloadImages.observe(viewLifecycleOwner, ::preloadImages)
        viewModel.openUrl.observe(viewLifecycleOwner, ::openUrl)

        // Text typed in the free-form answer and taps on choices both go straight to the view
        // model; the container only renders choicesData.
        binding.choiceContainer.otherAnswerChanged = (viewModel::processOtherAnswerInput)
        binding.choiceContainer.onChoiceClick = (viewModel::processChoiceClick)
        binding.adLayout.setOnClickListener {
            viewModel.processAdLayoutClick()
        }
        binding.closeImageView.setOnClickListener {
            // Close ends the whole host activity, not just this slide.
            requireActivity().finish()
        }
        binding.actionButton.setOnClickListener {
            binding.root.hideKeyboard()
            viewModel.processActionClick()
        }

        // The start position and time of a touch are kept in captured local variables that are
        // shared by the root and the scroll view, which both use this listener.
        val touchSlop = ViewConfiguration.get(requireContext()).scaledTouchSlop
        var downX: Float? = null
        var downY: Float? = null
        var downTime: Long? = null
        // A short tap without movement navigates: right half forward, left half back
        val onGestureListener = object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.rawX
                        downY = event.rawY
                        downTime = event.eventTime
                        // Holding a finger down pauses the slide timer, and both UP and CANCEL
                        // resume it.
                        onPauseStateChange(true)
                    }
                    MotionEvent.ACTION_MOVE -> {

                    }
                    MotionEvent.ACTION_CANCEL -> {
                        onPauseStateChange(false)
                    }
                    MotionEvent.ACTION_UP -> {
                        val x = event.rawX
                        val y = event.rawY
                        val time = event.eventTime

                        // Slop is measured with raw screen coordinates, while the half-width
                        // choice below uses event.x, which is local to the touched view.
                        val dx = downX?.let { Math.abs(x - it) }
                        val dy = downY?.let { Math.abs(y - it) }
                        val dTime = downTime?.let { time - it }

                        // A tap counts only when both offsets are below the system touch slop and
                        // it lasted under 300 ms. For example, on a view 1080 px wide, a quick tap
                        // at x=700 goes forward because 540 < 700, and a tap at x=540 goes back.
                        if (
                            dx != null && dy != null && dTime != null &&
                            dx < touchSlop && dy < touchSlop && dTime < 300L &&
                            v != null
                        ) {
                            if (v.width / 2 < event.x) {
                                this@PollFragment.onNavigateNext()
                            } else {
                                this@PollFragment.onNavigatePrevious()
                            }
                        }
                        onPauseStateChange(false)
                    }
                }

                // Returning false leaves the event unconsumed, so the view's own handling, such as
                // scrolling, still runs.
                return false
            }
        }
        binding.root.setOnTouchListener(onGestureListener)
        binding.scrollView.setOnTouchListener(onGestureListener)
        binding.choiceContainer.setOnClickListener {

        }
        binding.buttonGradientImageView.setOnClickListener {

        }

        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // This listener is removed in onDestroyView; it still checks for a missing binding.
            if (_binding == null) return@OnGlobalLayoutListener

            val rect = Rect()
            // rect.bottom is the bottom of the visible window area, so any part of the root view's
            // height below it is taken to be the keyboard. For example, with a height of 2400 and
            // a bottom of 1500, the keyboard is 900 tall, which is more than 360, so the content
            // scrolls.
            binding.root.getWindowVisibleDisplayFrame(rect)
            val screenHeight = binding.root.rootView.height
            val keypadHeight = screenHeight - rect.bottom

            // The keyboard counts as open when it hides more than 15% of the screen
            if (keypadHeight > screenHeight * 0.15) {
                // The scroll is posted so it runs after the current layout pass, and the binding
                // is checked again inside because the view may be gone by then.
                binding.scrollView.postDelayed({
                    _binding?.scrollView?.run {
                        val bottom = getChildAt(0)?.height ?: 0
                        smoothScrollTo(0, bottom)
                    }
                }, 0L)
            } else {
                // With the keyboard closed, focus moves to the root view.
                binding.root.requestFocus()
            }
        }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    companion object {

        private const val ARG_ID = "id"

        /**
         * A null id stores nothing under ARG_ID, which is why the view model can receive 0L.
         */
        fun newInstance(id: Long?): PollFragment {
            return PollFragment().apply {
                arguments = Bundle().apply {
                    if (id != null) {
                        putLong(ARG_ID, id)
                    }
                }
            }
        }
    }
}
