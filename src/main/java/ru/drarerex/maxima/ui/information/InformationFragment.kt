/*
 * Shows an information screen built from one Information object passed in the fragment arguments,
 * and turns taps on its buttons, agreement links and close icon into calls on
 * InformationViewModel. newInstance stores the object under the "information" key, and the
 * viewModel delegate reads it back and hands it to the view model as a construction parameter.
 * onViewCreated subscribes to the view model's metadata and one-shot events, so rendering,
 * navigation, closing and browser launches flow back from the view model rather than happening in
 * the click handlers themselves. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package ru.drarerex.maxima.ui.information

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.network.Information
import ru.drarerex.core.model.network.InformationButton
import ru.drarerex.core.model.network.InformationType
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.applyFullscreenResultSystemBarsInsetsForApi36Plus
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.maxima.R
import ru.drarerex.maxima.databinding.FragmentMaximaInformationBinding
import ru.drarerex.maxima.databinding.ItemMaximaButtonBinding
import ru.drarerex.maxima.ui.IMaximaNavigation
import ru.drarerex.maxima.ui.IMaximaSubscreen
import ru.drarerex.maxima.ui.model.MaximaNavigationAction

class InformationFragment : Fragment(), IMaximaSubscreen {

    /**
     * Created lazily on first access, which happens in onViewCreated. The Parcelable is read with
     * the typed getter on API 33 (TIRAMISU) and newer and with the untyped getter below it, and it
     * is null when there are no arguments or no such key.
     */
    private val viewModel by viewModel<InformationViewModel> {
        val information = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("information", Parcelable::class.java)
            } else {
                it.getParcelable<Parcelable>("information")
            }
        }
        parametersOf(information)
    }
    private var _binding: FragmentMaximaInformationBinding? = null
    /**
     * Throws if touched outside the view lifecycle, because _binding is cleared in onDestroyView.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(information: Information?): InformationFragment {
            val fragment = InformationFragment()
            val bundle = Bundle()
            bundle.putParcelable(
                "information",
                information
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Inflates one button without attaching it, then adds it to parent. Only an explicit primary
     * of true gives the purple background with white text; false or null gives no background and
     * dark grey text. A click sends the button's link to the view model.
     */
    private fun addBoundButtonItem(parent: ViewGroup, item: InformationButton) {
        val binding = ItemMaximaButtonBinding.inflate(layoutInflater, parent, false)
        binding.root.text = item.label
        if (item.primary == true) {
            binding.root.background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_purple_10)
            binding.root.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_ffffff))
        } else {
            binding.root.background = null
            binding.root.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_1d1d1b))
        }
        binding.root.setOnClickListener {
            viewModel.processButtonClick(item.link)
        }
        parent.addView(binding.root)
    }

    private fun closeScreen() {
        // Goes through the activity's back dispatcher, so any registered back callbacks run as
        // they would for a system back press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onMainNavigationAction(action: MaximaNavigationAction) {
        // Does nothing when maximaNavigation is null.
        maximaNavigation?.onNavigationAction(action)
    }

    private fun openLink(url: String) {
        startBrowserActivity(url)
    }

    private fun showMetadata(data: Information) {
        // Only an explicit true selects the large-image layout, with title, subtitle and an
        // optional agreement. False or null falls through to the result layout, whose image is
        // picked by type: SUCCESS, FAILURE, or the waiting image for any other type, including
        // null.
        if (data.useLargeImage == true) {
            binding.successLayout.visible()
            binding.resultLayout.gone()
            binding.titleTextView.text = data.title
            binding.subtitleTextView.text = data.subtitle
            if (data.agreement != null) {
                binding.agreementTextView.text = requireContext().fromHtml(data.agreement?.body)
                binding.agreementTextView.movementMethod = LinkMovementMethod.getInstance()
                (binding.agreementTextView.text as? Spannable)?.setUrlHandler(viewModel::processLinkClick)
                binding.agreementTextView.visible()
            } else {
                binding.agreementTextView.gone()
            }
        } else {
            when {
                data.type == InformationType.SUCCESS -> {
                    binding.successLayout.gone()
                    binding.resultLayout.visible()

                    binding.resultTitleTextView.text = data.title
                    binding.resultSubtitleTextView.text = data.subtitle
                    binding.resultImageView.setImageResource(R.drawable.img_information_success_120)
                }

                data.type == InformationType.FAILURE -> {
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
        }

        // Clearing first keeps buttons from piling up when metadata is delivered again, for
        // example when a recreated view re-subscribes and the LiveData re-emits its value. A null
        // button list leaves the container empty.
        binding.buttonsContainer.removeAllViews()
        data.buttons?.forEach { addBoundButtonItem(binding.buttonsContainer, it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMaximaInformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Released so the fragment does not keep destroyed views while it stays alive, for example
        // on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop before _binding is cleared.
        viewModel.metadata.observe(viewLifecycleOwner) { showMetadata(it) }
        viewModel.makeNavigationActionEvent.observe(viewLifecycleOwner) { onMainNavigationAction(it) }
        viewModel.closeEvent.observe(viewLifecycleOwner) { closeScreen() }
        viewModel.openLinkEvent.observe(viewLifecycleOwner) { openLink(it) }

        binding.root.applyFullscreenResultSystemBarsInsetsForApi36Plus()
        // The close icon does not pop this screen. The view model answers by requesting the info
        // screen with a cleared back stack.
        binding.closeImageView.setOnClickListener { viewModel.processCloseClick() }
    }
}
