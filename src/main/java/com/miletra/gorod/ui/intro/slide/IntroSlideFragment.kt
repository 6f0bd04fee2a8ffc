/*
 * Fragment that shows one intro slide passed in its arguments. onCreate gives the slide to the
 * presenter, which renders it through showSlide. The action button goes through the presenter,
 * which calls openNext, and that call reaches the intro navigation. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package com.miletra.gorod.ui.intro.slide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.miletra.gorod.databinding.FragmentIntroSlideBinding
import com.miletra.gorod.ui.intro.IIntroSubscreen
import com.bumptech.glide.Glide
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.IntroSplashScreenSlide
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible

class IntroSlideFragment : MvpAppCompatFragment(), IIntroSlideFragment,
    IIntroSubscreen {

    private var _binding: FragmentIntroSlideBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentIntroSlideBinding get() = _binding!!

    private val presenter by moxyPresenter { get<IntroSlidePresenter>() }

    companion object {
        fun newInstance(slide: IntroSplashScreenSlide) =
            IntroSlideFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("slide", slide)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment fails at once without a "slide" argument. newInstance stores the slide
        // under this same key.
        val slide = arguments?.getParcelable<IntroSplashScreenSlide?>("slide")
            ?: throw IllegalArgumentException("ScreenItem argument required")

        presenter.slide = slide
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentIntroSlideBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener { presenter.processActionClick() }
    }

    override fun onDestroyView() {
        // Cleared before super so the binding no longer holds the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun showSlide(item: IntroSplashScreenSlide) {
        // A null or blank name selects the body layout: the body is rendered as HTML, with an
        // empty string when it is null. Otherwise the name layout shows the name as plain text. In
        // both cases the top image goes into the logo view of the visible layout.
        if (item.name.isNullOrBlank()) {
            binding.nameLayout.gone()
            binding.bodyLayout.visible()
            binding.bodyTextView.text = HtmlCompat.fromHtml(item.body ?: "", 0)

            Glide.with(this)
                .load(item.images?.top)
                .into(binding.bodyLogoImageView)
        } else {
            binding.nameLayout.visible()
            binding.bodyLayout.gone()
            binding.nameTextView.text = item.name

            Glide.with(this)
                .load(item.images?.top)
                .into(binding.nameLogoImageView)
        }

        // The bottom image always goes into the shared main image, whichever layout is shown.
        Glide.with(this)
            .load(item.images?.bottom)
            .into(binding.mainImageView)

        binding.actionButton.text = item.btnLabel
    }

    override fun openNext() {
        // If no intro navigation is found, the click does nothing.
        getIntroNavigation(this)?.openNext()
    }

}
