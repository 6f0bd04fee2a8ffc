/*
 * Shows a result screen for an Information object and reports how it was left. newInstance stores
 * the information and a failure flag in the arguments. The lazily created view model receives them
 * as Koin parameters and publishes the information back through metadata. That drives rendering of
 * one of two layouts plus one button per entry. Clicks go to the view model, and its one-shot
 * events lead to one of two exits: closeResult posts a fragment result and goes back, while
 * onMainNavigationAction goes back and then hands the action to the main navigation.
 */
package ru.drarerex.troika_replenish.ui.information

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.Information
import ru.drarerex.core.model.network.InformationButton
import ru.drarerex.core.model.network.InformationType
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.applyFullscreenResultSystemBarsInsetsForApi36Plus
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.troika_replenish.R
import ru.drarerex.troika_replenish.databinding.FragmentTroikaReplenishInformationBinding
import ru.drarerex.troika_replenish.databinding.ItemTroikaReplenishButtonBinding
import ru.drarerex.troika_replenish.model.InformationResult

internal class InformationFragment : Fragment(), IMainSubscreen {

    private var _binding: FragmentTroikaReplenishInformationBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * The parameters are read lazily on first access, which happens in onViewCreated. Their order
     * must match the view model constructor: information first, then isFailure. If arguments are
     * absent, both parameters are null.
     */
    private val viewModel: InformationViewModel by viewModel { parametersOf(
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("information", Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("information")
            }
        },
        arguments?.getBoolean("failure"),
    ) }

    companion object {
        /**
         * The keys "information" and "failure" must match those read in the viewModel delegate
         * above. isFailure defaults to false, so callers that omit it produce a non-failure
         * result.
         */
        fun newInstance(information: Information, isFailure: Boolean = false) = InformationFragment().apply {
            arguments = bundleOf(
                "information" to information,
                "failure" to isFailure
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentTroikaReplenishInformationBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed.
        // metadata already holds a value from the view model's init, so it is delivered as soon as
        // observation starts.
        viewModel.metadata.observe(viewLifecycleOwner) { showMetadata(it) }

        viewModel.makeMainNavigationAction.observe(viewLifecycleOwner) { onMainNavigationAction(it) }

        viewModel.closeEvent.observe(viewLifecycleOwner) { closeResult(it) }

        binding.root.applyFullscreenResultSystemBarsInsetsForApi36Plus()

        binding.closeImageView.setOnClickListener { viewModel.processCloseClick() }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * Always true, so the bottom navigation stays hidden while this screen is shown.
     */
    override fun isBottomNavigationHidden(): Boolean {
        return true
    }

    override fun getMainNavigation(fragment: Fragment) =
        super<IMainSubscreen>.getMainNavigation(fragment)

    private fun showMetadata(data: Information) {
        // SUCCESS uses its own layout and text views. FAILURE and every other type share
        // resultLayout and differ only in the image they show.
        when (data.type) {
            InformationType.SUCCESS -> {
                binding.successLayout.visible()
                binding.resultLayout.gone()

                binding.titleTextView.text = data.title
                binding.subtitleTextView.text = data.subtitle
            }

            InformationType.FAILURE -> {
                binding.successLayout.gone()
                binding.resultLayout.visible()

                binding.resultTitleTextView.text = data.title
                binding.resultSubtitleTextView.text = data.subtitle
                binding.resultImageView.setImageResource(R.drawable.img_exclamation_point_120)
            }

            else -> {
                binding.successLayout.gone()
                binding.resultLayout.visible()

                binding.resultTitleTextView.text = data.title
                binding.resultSubtitleTextView.text = data.subtitle
                binding.resultImageView.setImageResource(R.drawable.img_watiing_120)
            }
        }

        // Clearing first means a repeated metadata emission replaces the buttons instead of
        // appending a second set.
        binding.buttonsContainer.removeAllViews()

        // A null button list leaves the container empty.
        data.buttons?.forEach { button ->
            addBoundButtonItem(
                parent = binding.buttonsContainer,
                item = button
            )
        }
    }

    private fun addBoundButtonItem(
        parent: ViewGroup,
        item: InformationButton
    ) {
        val binding = ItemTroikaReplenishButtonBinding.inflate(layoutInflater, parent, false)

        binding.root.text = item.label

        // primary is nullable; only an explicit true gets the filled purple style, while false and
        // null both get the plain style.
        if (item.primary == true) {
            binding.root.background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_purple_10)
            binding.root.setTextColor(ContextCompat.getColor(requireContext(), ru.drarerex.commons_ui.R.color.white_ffffff))
        } else {
            binding.root.background = null
            binding.root.setTextColor(ContextCompat.getColor(requireContext(), ru.drarerex.commons_ui.R.color.grey_1d1d1b))
        }

        // The link may be null; the view model then does nothing for this button.
        binding.root.setOnClickListener { viewModel.processButtonClick(item.link) }

        parent.addView(binding.root)
    }

    private fun closeResult(result: InformationResult) {
        // The listening fragment must use the request key "information" and the bundle key
        // "information_result". The result is set before the back dispatch so it is in place when
        // this screen is left.
        setFragmentResult(
            "information",
            bundleOf(
                "information_result" to result
            )
        )

        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onMainNavigationAction(action: MainNavigationAction) {
        // Going back happens first, and only then is the action passed on. If getMainNavigation
        // returns null, the action is dropped after the screen has already been left.
        requireActivity().onBackPressedDispatcher.onBackPressed()
        getMainNavigation(this)?.onNavigationAction(action)
    }

}
