/*
 * Shows an intro slide in a bottom sheet. The slide given to newInstance is stored in the
 * arguments Bundle, read back when the view model is first created, and passed to it as a Koin
 * parameter. The fragment observes four view model streams to fill in metadata and likes, open
 * sharing and navigate, and sends clicks on the ad, action, share and like views back to the view
 * model. A navigation action is handed to the main navigation host, and then the sheet closes.
 */
package ru.drarerex.intro.ui.modal

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.IntroSplashScreen
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.base.BaseView
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.ui.main.mainNavigation
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.startSharing
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.intro.R
import ru.drarerex.intro.databinding.DialogIntroModalBinding
import ru.drarerex.intro.ui.model.SlideInfo
import ru.drarerex.intro.ui.model.SlideLikes

class ModalSplashDialogFragment : BaseBottomSheetDialogFragment<BaseView>(), IMainSubscreen {

    private var _binding: DialogIntroModalBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: DialogIntroModalBinding get() = _binding!!

    /**
     * Lazy, so the arguments are first read when onViewCreated touches the view model; missing
     * arguments or a missing slide pass null as the parameter.
     */
    private val viewModel: ModalSplashViewModel by viewModel {
        parametersOf(
            arguments?.let {
                // API 33 added the class-checked getParcelable overload; older versions use the
                // untyped call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(ARG_SLIDE, Parcelable::class.java)
                } else {
                    it.getParcelable<Parcelable>(ARG_SLIDE)
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogIntroModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties each observer to the current view, so a recreated
        // view does not collect duplicate observers.
        viewModel.metadata.observe(viewLifecycleOwner) { showMetadata(it) }
        viewModel.makeNavigationAction.observe(viewLifecycleOwner, this::onNavigationAction)
        viewModel.shareEvent.observe(viewLifecycleOwner, this::openShare)
        viewModel.likes.observe(viewLifecycleOwner, this::showLikes)


        binding.adLayout.setOnClickListener { viewModel.processAdClick() }

        binding.actionButton.setOnClickListener { viewModel.processActionClick() }

        binding.shareImageView.setOnClickListener { viewModel.processShareClick() }

        binding.likeLayout.setOnClickListener { viewModel.processLikeClick() }

    }

    /**
     * Views are only made visible here, never hidden, so each one keeps its layout state unless
     * its field is present. The ORD marker is shown only when the creative also has an id.
     */
    private fun showMetadata(data: SlideInfo) {
        val slide = data.slide
        val ordCreative = data.ordCreative
        if (ordCreative?.id != null) {
            binding.adLayout.visible()
            if (ordCreative.marker != null) {
                binding.ordTextView.text = ordCreative.marker
                binding.ordLayout.visible()
            }
        }
        if (slide?.name != null) {
            binding.titleTextView.text = slide.name
            binding.titleTextView.visible()
        }
        if (slide?.image != null) {
            Glide.with(requireContext())
                .load(slide.image)
                .into(binding.imageView)
            binding.imageView.visible()
        }
        if (slide?.button != null) {
            binding.actionButton.text = slide.button?.label
            // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
            slide.button?.textColor?.let { binding.actionButton.setTextColor(Color.parseColor(it)) }
            // Tints the button's background drawable instead of replacing it, so its shape is
            // kept.
            slide.button?.color?.let { DrawableCompat.setTint(binding.actionButton.background, Color.parseColor(it)) }
            binding.actionButton.visible()
        }
        // Only the presence of shareText matters here; the text to share arrives later through
        // shareEvent.
        if (data.shareText != null) {
            binding.shareImageView.visible()
        }
    }

    private fun showLikes(data: SlideLikes) {
        // If either field is null, the whole like block is hidden. For example, liked=false with
        // likesCount=0 shows the empty heart and "0".
        if (data.liked == null || data.likesCount == null) {
            binding.likeLayout.gone()
            return
        }

        if (data.liked == true) {
            binding.likeImageView.setImageResource(R.drawable.pict_heart_black_fill_24)
        } else {
            binding.likeImageView.setImageResource(R.drawable.pict_heart_black_24)
        }
        binding.likesCounterTextView.text = data.likesCount.toString()
        binding.likeLayout.visible()
    }

    private fun onNavigationAction(action: MainNavigationAction) {
        mainNavigation?.onNavigationAction(action)
        // Dismisses even when mainNavigation is null and the action is skipped.
        dismiss()
    }

    private fun openShare(text: String) {
        startSharing(text)
    }

    companion object {
        private const val ARG_SLIDE = "slide"

        /**
         * Putting the slide in the arguments lets it survive fragment recreation, and the
         * viewModel initializer reads it back under the same key.
         */
        fun newInstance(slide: IntroSplashScreen): ModalSplashDialogFragment {
            return ModalSplashDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_SLIDE, slide)
                }
            }
        }
    }

}
