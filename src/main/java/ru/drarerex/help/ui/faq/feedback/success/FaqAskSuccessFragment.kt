/*
 * Shows a feedback success screen built from a FeedBackInformation passed in through the fragment
 * arguments. The argument is read back only when the view model is first created and handed to it
 * as a constructor parameter. The view model republishes it as LiveData, and the fragment renders
 * it as a title, a subtitle and a column of inflated buttons. Button and close clicks go to the
 * view model, whose navigation events the fragment forwards to the navigation returned by
 * getAskNavigation. The view binding is valid only between onCreateView and onDestroyView.
 */
package ru.drarerex.help.ui.faq.feedback.success

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.network.FeedBackButtons
import ru.drarerex.core.model.network.FeedBackInformation
import ru.drarerex.help.R
import ru.drarerex.help.databinding.FragmentHelpFaqAskSuccessBinding
import ru.drarerex.help.databinding.ItemHelpSucessButtonBinding
import ru.drarerex.help.model.AskNavigationAction
import ru.drarerex.help.ui.faq.feedback.IFeedBackNavigation
import ru.drarerex.help.ui.faq.feedback.IFeedBackSubscreen

class FaqAskSuccessFragment : Fragment(), IFeedBackSubscreen {

    companion object {
        private const val ARG_INFORMATION = "information"

        /**
         * Stores the information in the arguments Bundle, so it is still there when the system
         * recreates the fragment from its arguments.
         */
        fun newInstance(information: FeedBackInformation): FaqAskSuccessFragment {
            val args = Bundle().apply {
                putParcelable(ARG_INFORMATION, information)
            }

            return FaqAskSuccessFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * The parameter lambda runs only when the view model is first created. API 33 and later use
     * the typed getParcelable, older versions use the deprecated one, and a missing Bundle yields
     * null.
     */
    private val viewModel: FaqAskSuccessViewModel by viewModel {
        val information: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_INFORMATION, Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(ARG_INFORMATION)
        }

        return@viewModel parametersOf(information)
    }

    private var _binding: FragmentHelpFaqAskSuccessBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView, so only use it while the
     * view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentHelpFaqAskSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the reference so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            closeImageView.setOnClickListener { viewModel.processCloseClick() }
        }

        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, so the
        // callbacks never reach the nulled binding.
        viewModel.information.observe(viewLifecycleOwner, ::showInformation)
        viewModel.navigationActionEvent.observe(viewLifecycleOwner, ::makeNavigationAction)
    }

    override fun getAskNavigation(fragment: Fragment): IFeedBackNavigation? {
        return super.getAskNavigation(fragment)
    }

    internal fun showInformation(information: FeedBackInformation) {
        with(information) {
            binding.titleTextView.text = title
            binding.subtitleTextView.text = subtitle

            // Clearing first makes each emission replace the buttons instead of appending to them.
            // A null buttons list leaves the container empty.
            binding.buttonsContainer.removeAllViews()
            buttons?.forEach {
                addBoundButtonItem(binding.buttonsContainer, it)
            }
        }
    }

    private fun addBoundButtonItem(parent: ViewGroup, item: FeedBackButtons) {
        // Inflated without attaching so the styling and click listener are set before the explicit
        // addView at the end.
        val bindingItem = ItemHelpSucessButtonBinding.inflate(layoutInflater, parent, false)
        bindingItem.root.text = item.label

        // The flag is nullable, so null is treated the same as false and gets the non-primary
        // style.
        if (item.primary == true) {
            bindingItem.root.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.rect_purple_10)
            bindingItem.root.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white_ffffff,
                )
            )
        } else {
            bindingItem.root.background = null
            bindingItem.root.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey_1d1d1b,
                )
            )
        }

        // The link may be null; the view model decides what, if anything, to emit.
        bindingItem.root.setOnClickListener {
            viewModel.processButtonClick(item.link)
        }

        parent.addView(bindingItem.root)
    }

    internal fun makeNavigationAction(action: AskNavigationAction) {
        // If no navigation is found, the action is silently dropped.
        getAskNavigation(this)?.onNavigationAction(action)
    }
}
