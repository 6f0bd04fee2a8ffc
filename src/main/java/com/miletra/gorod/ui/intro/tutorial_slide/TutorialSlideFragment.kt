/*
 * Shows one tutorial slide as a fullscreen image, with a StateView for metadata loading and
 * errors. The slide goes through the arguments to the presenter in the same way as the regular
 * slide. showData starts an image load and reports failure or success back to the presenter.
 * showMetadataLoadingState maps LoadingState onto the StateView and forwards the state to the
 * intro navigation. Taps on the image and on retry go to the presenter.
 */
package com.miletra.gorod.ui.intro.tutorial_slide

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.miletra.gorod.databinding.FragmentTutorialSlideBinding
import com.miletra.gorod.ui.intro.IIntroSubscreen
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.IntroSplashScreenSlide
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.moneta.R

class TutorialSlideFragment : MvpAppCompatFragment(), ITutorialSlideFragment, IIntroSubscreen {

    companion object {
        /**
         * The argument key "slide" must match the key that onCreate reads.
         */
        fun newInstance(slide: IntroSplashScreenSlide): TutorialSlideFragment = TutorialSlideFragment()
            .apply {
                arguments = Bundle().apply {
                    putParcelable("slide", slide)
                }
            }
    }

    private var _binding: FragmentTutorialSlideBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Otherwise it throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter { get<TutorialSlidePresenter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null arguments or a missing "slide" entry both end in the IllegalArgumentException.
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
        _binding = FragmentTutorialSlideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is cleared so destroyed views are not kept.
        _binding = null
        super.onDestroyView()
    }

    override fun openNext() {
        // If getIntroNavigation returns null, the call does nothing.
        getIntroNavigation(this)?.openNext()
    }

    override fun showData(slide: IntroSplashScreenSlide?) {
        // A null slide or null fullscreen URL is still passed to Glide. The listener reports the
        // result to the presenter.
        Glide.with(requireContext())
            .load(slide?.images?.fullscreen)
            .listener(object : RequestListener<Drawable> {

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Returning false leaves Glide's normal failure handling in place for the
                    // target.
                    presenter.processImageFailed(e)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean,
                ): Boolean {
                    presenter.processImageReady()

                    // Returning false lets Glide put the drawable into fullscreenImageView as
                    // usual.
                    return false
                }

            })
            .into(binding.fullscreenImageView)
    }

    override fun showMetadataLoadingState(state: LoadingState) {
        // The connection error text is set on every call, whatever the state, so it is ready when
        // ERROR is shown.
        binding.stateView.setErrorText(getString(R.string.toast_connection_error))
        // This when has no else branch, so it must cover every LoadingState value. For example,
        // LOADING shows the StateView spinner state.
        binding.stateView.setState(
            when (state) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )

        // The same state is forwarded to the intro host. If getIntroNavigation returns null, the
        // call does nothing.
        getIntroNavigation(this)?.processLoadingState(state)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fullscreenImageView.setOnClickListener { presenter.processImageClick() }

        // Retry is handed to the presenter, which decides what to reload.
        binding.stateView.setOnRetryClick(presenter::processRetryClick)
    }

}
