/*
 * Shows one intro slide that is passed in through the fragment arguments. newInstance stores the
 * slide, and onCreate reads it back and hands it to the presenter. showSlide fills either the
 * title layout or the body layout and sets the images and the button label. A button tap goes to
 * the presenter, and openNext passes control to the intro navigation. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package com.miletra.gorod.ui.intro.regular_slide

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.miletra.gorod.databinding.FragmentIntroSlideBinding
import com.miletra.gorod.ui.intro.IIntroSubscreen
import com.bumptech.glide.Glide

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.network.IntroSplashScreenSlide
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible

class IntroSlideFragment : MvpAppCompatFragment(), IIntroSlideFragment, IIntroSubscreen {

    companion object {
        /**
         * The argument key "slide" must match the key that onCreate reads.
         */
        fun newInstance(slide: IntroSplashScreenSlide): IntroSlideFragment = IntroSlideFragment()
            .apply {
                arguments = Bundle().apply {
                    putParcelable("slide", slide)
                }
            }
    }

    /**
     * This is null outside the view lifecycle. Reading binding at that time throws a
     * NullPointerException.
     */
    private var _binding: FragmentIntroSlideBinding? = null
    private val binding get() = _binding!!

    private val presenter by moxyPresenter { get<IntroSlidePresenter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, recreation included. Null arguments or a missing "slide"
        // entry both give null and end in the IllegalArgumentException.
        presenter.setSlide(
            arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= 33) {
                    args.getParcelable("slide", IntroSplashScreenSlide::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getParcelable<IntroSplashScreenSlide>("slide")
                }
            } ?: throw IllegalArgumentException("ScreenItem argument required")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentIntroSlideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is dropped so the fragment does not keep destroyed views.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }
    }

    override fun openNext() {
        // If getIntroNavigation returns null, the call does nothing.
        getIntroNavigation(this)?.openNext()
    }

    override fun showSlide(slide: IntroSplashScreenSlide) {
        // A blank title such as " " counts as missing, so the body layout is shown. In both
        // branches the top image goes into the logo view of the visible layout.
        if (slide.name.isNullOrBlank()) {
            // Заголовок не задан
            binding.nameLayout.gone()
            binding.bodyLayout.visible()
            // The body is parsed as HTML and trimmed. A null body becomes empty text.
            binding.bodyTextView.text = fromHtml(requireContext(), slide.body.orEmpty()).trim()
            Glide.with(this)
                .load(slide.images?.top)
                .into(binding.bodyLogoImageView)
        } else {
            // Заголовок задан
            binding.nameLayout.visible()
            binding.bodyLayout.gone()
            binding.nameTextView.text = slide.name
            Glide.with(this)
                .load(slide.images?.top)
                .into(binding.nameLogoImageView)
        }

        // The bottom image loads in both branches.
        Glide.with(this)
            .load(slide.images?.bottom)
            .into(binding.mainImageView)

        // The button label comes straight from the slide.
        binding.actionButton.text = slide.btnLabel
    }

}
