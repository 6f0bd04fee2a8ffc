/*
 * Displays one Information payload as a screen: a large-image layout with an optional HTML
 * agreement, or a result layout whose image depends on the information type, plus a list of
 * buttons built from the payload. newInstance stores the payload in the arguments, and the view
 * model factory reads it back as a Parcelable and passes it to Koin. The view model then publishes
 * it through metadata, which drives showMetadata. Button, close-icon and agreement-link clicks go
 * to the view model, whose events come back here to close the screen, open a browser or hand a
 * navigation action to expiringBonusesNavigation.
 */
package ru.drarerex.expiring_bonuses.ui.information

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.network.Information
import ru.drarerex.core.model.network.InformationButton
import ru.drarerex.core.model.network.InformationType
import ru.drarerex.core_ui.utils.applyFullscreenResultSystemBarsInsetsForApi36Plus
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.expiring_bonuses.R
import ru.drarerex.expiring_bonuses.databinding.FragmentExpiringBonusesInformationBinding
import ru.drarerex.expiring_bonuses.databinding.ItemExpiringButtonBinding
import ru.drarerex.expiring_bonuses.model.ExpiringBonusesNavigationAction
import ru.drarerex.expiring_bonuses.ui.IExpiringBonusesSubscreen

class InformationFragment : Fragment(), IExpiringBonusesSubscreen {

    companion object {

        /**
         * The "information" key must match the key read in the view model factory below, because
         * that is the only place the payload is read back.
         */
        fun newInstance(information: Information) = InformationFragment().apply {
            arguments = bundleOf(
                Pair(
                    "information",
                    information,
                )
            )
        }

    }

    private var _binding: FragmentExpiringBonusesInformationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the observers use viewLifecycleOwner so
     * they stop before the binding is cleared.
     */
    private val binding get() = _binding!!

    /**
     * Runs on first access to viewModel, in onViewCreated, passing the stored parcelable, or null
     * when the fragment has no arguments, as the only Koin parameter.
     */
    private val viewModel: InformationViewModel by viewModel {
        parametersOf(
            arguments?.let {
                // The typed getParcelable overload exists only from API 33, so older versions use
                // the untyped call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("information", Parcelable::class.java)
                } else {
                    it.getParcelable<Parcelable>("information")
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentExpiringBonusesInformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding stops the fragment from holding a destroyed view hierarchy while
        // the fragment itself stays alive, for example on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // metadata is set in the view model's init, so this observer receives the payload once the
        // view is started, and again after the view is recreated.
        viewModel.metadata.observe(viewLifecycleOwner, ::showMetadata)
        viewModel.makeNavigationActionEvent.observe(viewLifecycleOwner, ::onMainNavigationAction)
        viewModel.closeEvent.observe(viewLifecycleOwner) { closeScreen() }
        viewModel.openLinkEvent.observe(viewLifecycleOwner, ::openLink)

        binding.root.applyFullscreenResultSystemBarsInsetsForApi36Plus()
        binding.closeImageView.setOnClickListener { viewModel.processCloseClick() }
    }

    private fun showMetadata(data: Information) {
        // useLargeImage is nullable, and both null and false take the result-layout branch.
        if (data.useLargeImage == true) {
            binding.successLayout.visible()
            binding.resultLayout.gone()

            binding.titleTextView.text = data.title
            binding.subtitleTextView.text = data.subtitle

            if (data.agreement != null) {
                binding.agreementTextView.text =
                    fromHtml(requireContext(), data.agreement?.body)
                binding.agreementTextView.movementMethod = LinkMovementMethod.getInstance()
                (binding.agreementTextView.text as? Spannable)?.setUrlHandler(viewModel::processLinkClick)
                binding.agreementTextView.visible()
            } else {
                binding.agreementTextView.gone()
            }
        } else {
            // Here the type only selects the image: SUCCESS and FAILURE have their own images, and
            // any other value, including null, gets the waiting image.
            if (data.type == InformationType.SUCCESS) {
                binding.successLayout.gone()
                binding.resultLayout.visible()

                binding.resultTitleTextView.text = data.title
                binding.resultSubtitleTextView.text = data.subtitle
                binding.resultImageView.setImageResource(R.drawable.img_information_success_120)
            } else if (data.type == InformationType.FAILURE) {
                binding.successLayout.gone()
                binding.resultLayout.visible()

                binding.resultTitleTextView.text = data.title
                binding.resultSubtitleTextView.text = data.subtitle
                binding.resultImageView.setImageResource(R.drawable.img_exclamation_point_120)
            } else {
                binding.successLayout.gone()
                binding.resultLayout.visible()

                binding.resultTitleTextView.text = data.title
                binding.resultSubtitleTextView.text = data.subtitle
                binding.resultImageView.setImageResource(R.drawable.img_watiing_120)
            }
        }

        // The container is cleared first so that a repeated metadata delivery does not duplicate
        // buttons; a null buttons list leaves the container empty.
        binding.buttonsContainer.removeAllViews()
        data.buttons?.forEach { button ->
            addBoundButtonItem(binding.buttonsContainer, button)
        }
    }

    private fun addBoundButtonItem(parent: ViewGroup, item: InformationButton) {
        // This local binding shadows the fragment's binding; the view is inflated unattached and
        // added only after its style and listener are set.
        val binding =
            ItemExpiringButtonBinding.inflate(layoutInflater, parent, false)
        binding.root.text = item.label

        // A primary flag of null or false gives the plain style with no background.
        if (item.primary == true) {
            binding.root.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.rect_purple_10)
            binding.root.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white_ffffff
                )
            )
        } else {
            binding.root.background = null
            binding.root.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey_1d1d1b
                )
            )
        }

        binding.root.setOnClickListener {
            // item.link may be null, in which case processButtonClick emits nothing.
            viewModel.processButtonClick(item.link)
        }
        parent.addView(binding.root)
    }

    private fun closeScreen() {
        // Closing goes through the back dispatcher, so any registered back callbacks run just as
        // they would for a system back press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun openLink(url: String) {
        startBrowserActivity(url)
    }

    private fun onMainNavigationAction(action: ExpiringBonusesNavigationAction) {
        expiringBonusesNavigation?.onNavigationAction(action)
    }

}
