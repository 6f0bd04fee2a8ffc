/*
 * Shows one intro slide whose view model is built from the SlideInfo passed in the fragment
 * arguments. The fragment observes three streams from that view model: slide metadata draws the
 * layout, likes draw the heart and counter, and share events start sharing. Clicks go two ways:
 * root and action-button taps go to introNavigation, while share and like taps go back to the view
 * model. The view binding exists only between onCreateView and onDestroyView, and every observer
 * is tied to viewLifecycleOwner so no callback reaches a released binding.
 */
package ru.drarerex.intro.ui.screen

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.network.IntroView
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.startSharing
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.intro.R
import ru.drarerex.intro.databinding.FragmentIntroScreenSplashBinding
import ru.drarerex.intro.ui.IIntroSubscreen
import ru.drarerex.intro.ui.model.SlideInfo
import ru.drarerex.intro.ui.model.SlideLikes

class ScreenSplashFragment : Fragment(), IIntroSubscreen {

    private var _binding: FragmentIntroScreenSplashBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only touch it while the view
     * exists.
     */
    private val binding get() = _binding!!
    /**
     * The lambda runs on first access to viewModel, so the arguments must already be set by
     * newInstance. A missing bundle or key passes null to parametersOf.
     */
    private val viewModel: ScreenSplashViewModel by viewModel {
        val slide = arguments?.let {
            // From API 33 the class-typed getParcelable is used, and the untyped form is used on
            // older versions. Both read the key written by newInstance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("slide", Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("slide")
            }
        }
        parametersOf(slide)
    }

    companion object {
        /**
         * Stores the slide under "slide", the key the viewModel lambda reads back, so the two
         * strings must match.
         */
        fun newInstance(slide: SlideInfo) = ScreenSplashFragment().also {
            it.arguments = bundleOf(
                "slide" to slide
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentIntroScreenSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not keep the destroyed view hierarchy alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.metadata.observe(viewLifecycleOwner) {
            showMetadata(it)
        }

        viewModel.shareEvent.observe(viewLifecycleOwner) {
            openShare(it)
        }

        viewModel.likes.observe(viewLifecycleOwner) {
            showLikes(it)
        }

        binding.run {
            // A tap anywhere outside the child click targets advances to the next slide. The safe
            // call makes it a no-op when introNavigation is null.
            root.setOnClickListener {
                this@ScreenSplashFragment.introNavigation?.openNext()
            }

            actionButton.setOnClickListener {
                this@ScreenSplashFragment.introNavigation?.onButtonClick()
            }

            shareImageView.setOnClickListener {
                viewModel.processShareClick()
            }

            likeLayout.setOnClickListener {
                viewModel.processLikeClick()
            }
        }

    }

    /**
     * Only makes views visible and never hides them, so a null field leaves its view as the layout
     * defined it.
     */
    private fun showMetadata(metadata: SlideInfo) {
        val slide = metadata.slide
        when (metadata.view) {
            // Null and modal views draw nothing on this screen.
            null, IntroView.MODAL_TEXT_IMAGE -> {}
            IntroView.SCREEN_TEXT_IMAGE -> {
                binding.run {
                    if (slide?.name != null) {
                        nameTextView.text = slide.name
                        nameTextView.visible()
                    }

                    if (slide?.image != null) {
                        // The image is loaded into the bottom view here, while SCREEN_IMAGE uses
                        // the fullscreen view.
                        Glide.with(requireContext())
                            .load(slide.image)
                            .into(bottomImageView)
                        bottomImageView.visible()
                    }

                    if (slide?.button != null) {
                        actionButton.text = slide.button?.label
                        val textColor = slide.button?.textColor
                        if (textColor != null) {
                            // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and
                            // throws IllegalArgumentException on anything else.
                            actionButton.setTextColor(Color.parseColor(textColor))
                        }
                        val color = slide.button?.color
                        if (color != null) {
                            // Tints the button's current background drawable in place rather than
                            // replacing it.
                            DrawableCompat.setTint(
                                actionButton.background,
                                Color.parseColor(color)
                            )
                        }
                        actionButton.visible()
                    }

                    // The share icon appears only when the slide has share text, because only then
                    // does a share click have something to send.
                    if (metadata.shareText != null) {
                        shareImageView.visible()
                    }

                    if (metadata.shareText != null) {
                        shareImageView.visible()
                    }
                }
            }

            IntroView.SCREEN_IMAGE -> {
                binding.run {
                    // One controls colour tints the share icon, the heart icon and the counter
                    // text together, so they stay readable over the fullscreen image.
                    if (slide?.controlsColor != null) {
                        ImageViewCompat.setImageTintList(
                            shareImageView,
                            ColorStateList.valueOf(Color.parseColor(slide.controlsColor ?: ""))
                        )
                        ImageViewCompat.setImageTintList(
                            likeImageView,
                            ColorStateList.valueOf(Color.parseColor(slide.controlsColor ?: ""))
                        )
                        likesCounterTextView.setTextColor(Color.parseColor(slide.controlsColor ?: ""))
                    }

                    if (slide?.image != null) {
                        Glide.with(requireContext())
                            .load(slide.image)
                            .into(fullscreenImageView)
                        fullscreenImageView.visible()
                    }

                    if (slide?.button != null) {
                        actionButton.text = slide.button?.label
                        val textColor = slide.button?.textColor
                        if (textColor != null) {
                            actionButton.setTextColor(Color.parseColor(textColor))
                        }
                        val color = slide.button?.color
                        if (color != null) {
                            DrawableCompat.setTint(
                                actionButton.background,
                                Color.parseColor(color)
                            )
                        }
                        actionButton.visible()
                    }

                    if (metadata.shareText != null) {
                        shareImageView.visible()
                    }
                }
            }
        }
    }

    /**
     * The like block is shown only when both values are known. For example, liked=true and
     * likesCount=5 show the filled heart with "5", while any null hides the whole block.
     */
    private fun showLikes(likes: SlideLikes) {
        val liked = likes.liked
        val likesCount = likes.likesCount
        if (liked != null && likesCount != null) {
            binding.likeImageView.setImageResource(
                if (liked) R.drawable.pict_heart_black_fill_24 else R.drawable.pict_heart_black_24
            )
            binding.likesCounterTextView.text = likesCount.toString()
            binding.likeLayout.visible()
        } else {
            binding.likeLayout.gone()
        }
    }

    private fun openShare(text: String) {
        // Forwards the text emitted by shareEvent to the startSharing helper.
        startSharing(text)
    }

}
