/*
 * Bottom sheet that shows an advertising creative for the id passed to newInstance. The view model
 * loads the creative and publishes it through ord, and showOrd fills in the title, the HTML body,
 * the optional link row and the button label. Clicks go to the view model, which answers with
 * one-shot events that this fragment turns into a browser launch, a toast or dismissal. The
 * binding exists only between onCreateView and onDestroyView.
 */
package ru.drarerex.home.ui.advertising

import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.base.BaseView
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core.model.network.OrdCreatives
import ru.drarerex.home.R
import ru.drarerex.home.databinding.DialogHomeAdvertisingBinding

class AdvertisingDialogFragment : BaseBottomSheetDialogFragment<BaseView>() {

    private var _binding: DialogHomeAdvertisingBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding
        get() = _binding!!

    /**
     * The id that newInstance saved in the arguments becomes the view model's constructor
     * parameter through Koin.
     */
    private val viewModel: AdvertisingViewModel by viewModel {
        parametersOf(
            arguments?.getLong(ARG_ID)
        )
    }

    private fun closeDialog() {
        dismiss()
    }

    private fun showToast() {
        toast(getString(R.string.advertising_copied))
    }

    private fun showOrd(creatives: OrdCreatives) {
        binding.titleTextView.text = creatives.title
        // The body is HTML, and LinkMovementMethod makes its link spans clickable; the handler set
        // below sends tapped URLs to the browser.
        binding.bodyTextView.text = requireContext().fromHtml(creatives.body)
        binding.bodyTextView.movementMethod = LinkMovementMethod.getInstance()

        (binding.bodyTextView.text as? Spannable)?.setUrlHandler { startBrowserActivity(it) }

        // The link text and copy icon are shown only when the creative has an advLink; otherwise
        // both are removed from the layout.
        if (creatives.advLink != null) {
            binding.linkTextView.text = creatives.advLink?.name
            binding.linkTextView.paintFlags = binding.linkTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.linkTextView.visible()
            binding.copyImageView.visible()
        } else {
            binding.linkTextView.gone()
            binding.copyImageView.gone()
        }


        binding.actionButton.text = creatives.btnLabel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogHomeAdvertisingBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to the view lifecycle, so after the view is recreated ord delivers
        // its latest creative again and the sheet refills without reloading.
        viewModel.ord.observe(viewLifecycleOwner) { showOrd(it) }
        viewModel.openLinkEvent.observe(viewLifecycleOwner) { startBrowserActivity(it) }
        viewModel.linkCopiedEvent.observe(viewLifecycleOwner) { showToast() }
        viewModel.closeEvent.observe(viewLifecycleOwner) { closeDialog() }

        binding.linkTextView.setOnClickListener { viewModel.processAdvLinkClick() }
        binding.copyImageView.setOnClickListener { viewModel.copyAdvUrl() }
        binding.actionButton.setOnClickListener { viewModel.processActionClick() }
    }

    companion object {

        private const val ARG_ID = "id"

        fun newInstance(id: Long): AdvertisingDialogFragment {
            val fragment = AdvertisingDialogFragment()

            val bundle = Bundle()

            bundle.run {
                putLong(ARG_ID, id)
            }

            fragment.arguments = bundle

            return fragment
        }
    }
}
