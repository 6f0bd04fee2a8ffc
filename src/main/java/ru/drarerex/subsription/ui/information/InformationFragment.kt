/*
 * Shows a result screen for one Information value passed in the fragment arguments and routes its
 * button clicks to navigation. The view model receives that value at creation and publishes it as
 * metadata, which showMetadata renders into either the success layout or the shared result layout,
 * then rebuilds the button list. Each button click is handed to the view model together with
 * whether a management navigation host is present. The view model answers with events observed
 * here, which go to management navigation, main navigation or a back press. The binding is only
 * valid between onCreateView and onDestroyView.
 */
package ru.drarerex.subsription.ui.information

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.Information
import ru.drarerex.core.model.network.InformationButton
import ru.drarerex.core.model.network.InformationType
import ru.drarerex.core_ui.ui.main.IMainNavigation
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.applyFullscreenResultSystemBarsInsetsForApi36Plus
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.subscription.R
import ru.drarerex.subscription.databinding.FragmentSubscriptionInfromationBinding
import ru.drarerex.subscription.databinding.ItemSubscriptionButtonBinding
import ru.drarerex.subsription.model.ManagementNavigationAction
import ru.drarerex.subsription.ui.managment.IManagementNavigation
import ru.drarerex.subsription.ui.managment.IManagementSubscreen

class InformationFragment : Fragment(), IManagementSubscreen, IMainSubscreen {

    /**
     * The argument is read as a plain Parcelable on both API branches and is null when no
     * arguments were set; it becomes the view model's constructor parameter.
     */
    private val viewModel by viewModel<InformationViewModel> {
        val information = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_INFORMATION, Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>(ARG_INFORMATION)
        }
        parametersOf(information)
    }
    private var _binding: FragmentSubscriptionInfromationBinding? = null
    /**
     * Throws if touched before onCreateView or after onDestroyView, so it must only be used while
     * the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Always true, so the bottom navigation stays hidden while this screen is shown.
     */
    override fun isBottomNavigationHidden(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSubscriptionInfromationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the observers to the view, so they are
        // re-registered with each new view; metadata then redelivers its held value and the screen
        // is redrawn.
        viewModel.metadata.observe(viewLifecycleOwner, this::showMetadata)
        viewModel.makeManagementNavigationActionEvent.observe(
            viewLifecycleOwner,
            this::onManagementNavigationAction
        )
        viewModel.makeMainNavigationAction.observe(
            viewLifecycleOwner,
            this::onMainNavigationAction
        )
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            closeScreen()
        }

        binding.root.applyFullscreenResultSystemBarsInsetsForApi36Plus()

        binding.closeImageView.setOnClickListener {
            viewModel.processCloseClick()
        }
    }

    /**
     * Clearing the binding before super releases the view hierarchy so the fragment does not hold
     * it after the view is gone.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * Both interfaces declare onStackCleared, so each overload names the interface whose default
     * implementation it delegates to.
     */
    override fun onStackCleared(exitViewIfInStack: Boolean) {
        super<IMainSubscreen>.onStackCleared(exitViewIfInStack)
    }

    override fun onStackCleared() {
        super<IManagementSubscreen>.onStackCleared()
    }

    private fun closeScreen() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Order matters: the result is set first, the back press then removes this screen, and only
     * afterwards is the action applied to the main navigation.
     */
    private fun onMainNavigationAction(action: MainNavigationAction) {
        // Передаём результат и убираем текущий фрагмент с верха
        setFragmentResult(
            "management",
            Bundle()
        )
        requireActivity().onBackPressedDispatcher.onBackPressed()
        (getMainNavigation(this))?.onNavigationAction(action)
    }

    private fun onManagementNavigationAction(action: ManagementNavigationAction) {
        (getManagementNavigation(this))?.onNavigationAction(action)
    }

    private fun showMetadata(metadata: Information) {
        // FAILURE and every other type share resultLayout and differ only in the image; for
        // example, a type that is neither SUCCESS nor FAILURE shows the waiting image.
        when (metadata.type) {
            InformationType.SUCCESS -> {
                binding.successLayout.visible()
                binding.resultLayout.gone()

                binding.titleTextView.text = metadata.title
                binding.subtitleTextView.text = metadata.subtitle
            }
            InformationType.FAILURE -> {
                binding.successLayout.gone()
                binding.resultLayout.visible()

                binding.resultTitleTextView.text = metadata.title
                binding.resultSubtitleTextView.text = metadata.subtitle

                binding.resultImageView.setImageResource(R.drawable.img_exclamation_point_120)
            }
            else -> {
                binding.successLayout.gone()
                binding.resultLayout.visible()

                binding.resultTitleTextView.text = metadata.title
                binding.resultSubtitleTextView.text = metadata.subtitle

                binding.resultImageView.setImageResource(R.drawable.img_watiing_120)
            }
        }
        // Old buttons are removed first so that a redelivered metadata value does not add a second
        // copy of each button; a null button list leaves the container empty.
        binding.buttonsContainer.removeAllViews()
        metadata.buttons?.forEach { button ->
            addBoundButtonItem(binding.buttonsContainer, button)
        }
    }

    private fun addBoundButtonItem(container: ViewGroup, item: InformationButton) {
        val itemView = ItemSubscriptionButtonBinding.inflate(layoutInflater, container, false)
        itemView.root.text = item.label
        // Only an explicit true counts as primary; false or null give the transparent background
        // and grey text.
        if (item.primary == true) {
            itemView.root.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.rect_purple_10)
            itemView.root.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white_ffffff
                )
            )
        } else {
            itemView.root.background = null
            itemView.root.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey_1d1d1b
                )
            )
        }
        // The presence of management navigation is checked at click time, not when the button is
        // built.
        itemView.root.setOnClickListener { view: View? ->
            viewModel.processButtonClick(
                link = item.link,
                isManagementNavigation = getManagementNavigation(this) != null
            )
        }
        container.addView(itemView.root)
    }

    companion object {
        private const val ARG_INFORMATION = "information"

        /**
         * Stores the Information under ARG_INFORMATION, the key that the view model factory above
         * reads back.
         */
        fun newInstance(information: Information): InformationFragment {
            val fragment = InformationFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_INFORMATION, information)
            fragment.arguments = bundle
            return fragment
        }
    }
}
