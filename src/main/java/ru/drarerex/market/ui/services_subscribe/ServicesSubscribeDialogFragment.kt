/*
 * Shows a bottom-sheet dialog that describes a shop product subscription and lets the user
 * subscribe or unsubscribe. The service id goes into the fragment arguments in newInstance and is
 * copied into the presenter in onCreate. This has to happen before the presenter loads the modal
 * on its first view attach. Clicks on the two text views are forwarded to the presenter, which
 * answers through showData, showError and closeModal. The binding exists only between onCreateView
 * and onDestroyView.
 */
package ru.drarerex.market.ui.services_subscribe

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.SubscriptionModal
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.market.R
import ru.drarerex.market.databinding.DialogMarketServicesSoonBinding

class ServicesSubscribeDialogFragment : BaseMvpBottomSheetDialogFragment(), IServicesSubscribeDialogFragment {

    companion object {
        private const val argumentServiceId = "service_id"

        fun newInstance(id: Long): ServicesSubscribeDialogFragment {
            val fragment = ServicesSubscribeDialogFragment()
            val arguments = Bundle()
            arguments.putLong(argumentServiceId, id)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * The presenter is obtained from Koin and kept by Moxy, so serviceId is reassigned on each
     * onCreate.
     */
    private val presenter : ServicesSubscribeDialogPresenter by moxyPresenter { get<ServicesSubscribeDialogPresenter>() }
    private var _binding: DialogMarketServicesSoonBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any read outside that window throws.
     */
    private val binding: DialogMarketServicesSoonBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there is no arguments bundle, the id is null and the presenter skips every request.
        // If the bundle lacks the key, getLong returns 0.
        presenter.serviceId = arguments?.getLong(argumentServiceId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogMarketServicesSoonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment stops referencing the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The action button either subscribes or closes the dialog, depending on the loaded modal.
        binding.actionTextView.setOnClickListener {
            presenter.processSubscribeClick()
        }
        // subscribeTextView is only visible when the user is subscribed, and it triggers the
        // unsubscribe request.
        binding.subscribeTextView.setOnClickListener {
            presenter.processUnsubscribeClick()
        }
    }

    override fun showData(data: SubscriptionModal?) {
        if (data == null)
            return

        binding.titleTextView.text = data.title
        binding.bodyTextView.text = fromHtml(requireContext(), data.body)
        // In the subscribed branch this text is replaced by the underlined unsubscribe label;
        // otherwise the view is hidden.
        binding.subscribeTextView.text = fromHtml(requireContext(), data.body)

        // isSubscribed is nullable, and null is treated the same as not subscribed.
        if (data.isSubscribed == true) {
            binding.subscribeTextView.visible()
            binding.actionTextView.setBackgroundResource(R.drawable.rect_grey2_16)
            val subscribeText = SpannableString(data.unsubcribeBtnLabel)
            // Underlines the whole label, from index 0 to its length.
            subscribeText.setSpan(UnderlineSpan(), 0, subscribeText.length, 0)
            binding.subscribeTextView.text = subscribeText
        } else {
            binding.subscribeTextView.gone()
            binding.actionTextView.setBackgroundResource(R.drawable.state_yellow_16)
        }
        binding.actionTextView.text = data.btnLabel
    }

    override fun showError(message: String?) {
        // A null message, which handleError sends for any non-client error, falls back to the
        // generic connection-error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun closeModal() {
        dismiss()
    }
}
