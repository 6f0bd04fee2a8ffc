/*
 * Bottom-sheet dialog that displays a service subscription modal and forwards its two button taps
 * to an injected presenter. It is built through newInstance, which stores the service id in the
 * arguments for the presenter to read. The presenter then pushes results back through showData,
 * showError and closeModal. The view binding exists only between onCreateView and onDestroyView.
 */
package ru.drarerex.market.ui.modal.services_subscribe

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.SubscriptionModal
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.market.R
import ru.drarerex.market.databinding.DialogMarketServicesSoonBinding

class ServicesSubscribeDialogFragment :
    BaseBottomSheetDialogFragment<IServicesSubscribeDialogFragment>(),
    IServicesSubscribeDialogFragment {

    private var _binding: DialogMarketServicesSoonBinding? = null
    /**
     * Non-null accessor over _binding, valid only between onCreateView and onDestroyView; reading
     * it outside that window throws.
     */
    private val binding get() = _binding!!

    private val presenter: ServicesSubscribeDialogPresenter by inject()

    override fun getMvpPresenter() = presenter
    override fun getMvpView() = this

    override fun getStateMode() = BottomSheetBehavior.STATE_EXPANDED

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogMarketServicesSoonBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The main button goes to the presenter, which subscribes when the user is known to be
        // unsubscribed and otherwise closes the dialog.
        binding.actionTextView.setOnClickListener { presenter.processSubscribeClick() }

        // subscribeTextView acts as the unsubscribe link and is visible only in the subscribed
        // state set by showData.
        binding.subscribeTextView.setOnClickListener { presenter.processUnsubscribeClick() }
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep a reference to the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun showData(data: SubscriptionModal?) {
        // Null data leaves whatever is currently shown unchanged.
        if (data == null) return

        binding.titleTextView.text = data.title
        binding.bodyTextView.text = HtmlCompat.fromHtml(data.body.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.subscribeTextView.text = HtmlCompat.fromHtml(data.body.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)

        // isSubscribed is nullable, and only an explicit true shows the unsubscribe state, so null
        // is handled like not subscribed.
        if (data.isSubscribed == true) {
            binding.subscribeTextView.visible()
            binding.actionTextView.setBackgroundResource(R.drawable.rect_grey2_16)
            val content = SpannableString(data.unsubcribeBtnLabel)
            // The underline spans the whole label, from index 0 to its length.
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            binding.subscribeTextView.text = content
        } else {
            binding.subscribeTextView.gone()
            binding.actionTextView.setBackgroundResource(R.drawable.state_yellow_16)
        }

        binding.actionTextView.text = data.btnLabel
    }

    override fun showError(message: String?) {
        // A null message, which the presenter sends for anything other than a ClientException,
        // falls back to the generic connection error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun closeModal() {
        dismiss()
    }

    companion object {

        fun newInstance(id: Long): ServicesSubscribeDialogFragment {
            val fragment = ServicesSubscribeDialogFragment()

            val args = Bundle()
            // This key must match the one the presenter reads in onExtras.
            args.putLong("service_id", id)
            fragment.arguments = args

            return fragment
        }
    }
}
