/*
 * Shows a payment code screen for one card. It fills the toolbar, card logo, code image and
 * partner list from presenter callbacks, and runs a countdown timer that asks for a new code when
 * it ends. The timer's finish callback calls updateCode, which puts the timer into its updating
 * state and asks the presenter for a token. The presenter answers with updateCode(paymentToken),
 * which reloads the image and restarts the timer, or with updateError, which resets it. Every view
 * access goes through binding, so these callbacks are valid only between onCreateView and
 * onDestroyView.
 */
package com.miletra.gorod.ui.services.code_payment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.miletra.gorod.databinding.FragmentPaymentBinding
import com.miletra.gorod.ui.chat.ChatActivity
import com.miletra.gorod.ui.services.code_payment.adapter.LinkedPartnersAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.PartnersResponse
import ru.drarerex.core.model.network.PaymentTokenResponse
import ru.drarerex.core.model.network.PhoneCard
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.longToast
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.startMailtoActivity

class CodePaymentFragment : BaseFragment<ICodePaymentFragment>(), ICodePaymentFragment, IMainSubscreen {

    /**
     * Holds the binding only while the view exists; reading binding after onDestroyView clears
     * this throws a NullPointerException.
     */
    private var _binding: FragmentPaymentBinding? = null
    private val binding get() = _binding!!
    /**
     * Nullable because it is created in onViewCreated; the click lambda reads this property at
     * click time, so an index is resolved against the adapter's current data.
     */
    private var adapter: LinkedPartnersAdapter? = null
    private val presenter by inject<CodePaymentPresenter>()

    override fun getMvpPresenter(): CodePaymentPresenter =
        presenter

    override fun getMvpView(): CodePaymentFragment =
        this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)
        // If the partner or its id is missing, null is passed, and openPartner ignores it.
        adapter = LinkedPartnersAdapter(mutableListOf()) { index ->
            presenter.openPartner(adapter?.getPartner(index)?.id)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // These callbacks tie the timer to the refresh cycle: finishing starts a request, and the
        // enable and disable states turn manual refresh on the circle on and off.
        binding.codeLayout.codePaymentTimer.setOnFinish(::updateCode)
        binding.codeLayout.codePaymentTimer.setOnEnableUpdaterState(::enableUpdaterState)
        binding.codeLayout.codePaymentTimer.setOnDisableUpdaterState(::disableUpdaterState)
        binding.codeLayout.feedBackTextView.setOnClickListener {
            presenter.processFeedbackClick()
        }
    }

    override fun onDestroyView() {
        // The timer is stopped before _binding is cleared, so no later timer callback reaches a
        // cleared binding.
        binding.codeLayout.codePaymentTimer.stop()
        _binding = null
        super.onDestroyView()
    }

    override fun updateBonuses(bonuses: Int) {
        binding.toolbarLayout.balanceTextView.text = bonuses.toString()
    }

    override fun initTitle(title: String?) {
        binding.toolbarLayout.titleTextView.text = title
    }

    override fun initCard(card: PhoneCard?) {
        Glide.with(requireActivity()).load(card?.logo).into(binding.codeLayout.logoImageView)
        Glide.with(requireActivity()).load(card?.paymentToken?.image)
            .into(binding.codeLayout.codeImageView)
        // The tint is applied only when the card supplies a color string; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        card?.cornerBtnColor?.let { color ->
            ImageViewCompat.setImageTintList(
                binding.codeLayout.circle,
                ColorStateList.valueOf(Color.parseColor(color))
            )
        }
        binding.codeLayout.feedBackDescriptionTextView.text = card?.feedback?.description
        binding.codeLayout.feedBackTextView.text = card?.feedback?.btnLabel

        // The first countdown starts from the token that comes with the card; without a token the
        // timer is not started, so there is no automatic refresh.
        card?.paymentToken?.let {
            binding.codeLayout.codePaymentTimer.start(it.expire, it.updateTimeout)
        }
    }

    /**
     * Runs when the countdown finishes and when the circle is tapped in the enabled state;
     * timerInUpdate is set before the request so the timer stays in its updating state until
     * updateCode or updateError arrives.
     */
    private fun updateCode() {
        binding.codeLayout.codePaymentTimer.timerInUpdate()
        presenter.updateTimer()
    }

    /**
     * Dims the refresh icon to 60% opacity and removes the tap listener, so no manual refresh can
     * be requested in this state.
     */
    private fun disableUpdaterState() {
        binding.codeLayout.circleIconImageView.alpha = 0.6f
        binding.codeLayout.circle.setOnClickListener(null)
    }

    private fun enableUpdaterState() {
        binding.codeLayout.circleIconImageView.alpha = 1f
        binding.codeLayout.circle.setOnClickListener { updateCode() }
    }

    override fun updateCode(paymentToken: PaymentTokenResponse?) {
        // A fresh signature keeps Glide from serving the previous code image from cache
        Glide.with(requireContext())
            .load(paymentToken?.token?.image)
            .signature(ObjectKey(System.currentTimeMillis()))
            .into(binding.codeLayout.codeImageView)

        // Restarting with the new token's expire and updateTimeout begins the next cycle; a
        // response without a token does not restart the timer.
        paymentToken?.token?.let {
            binding.codeLayout.codePaymentTimer.start(it.expire, it.updateTimeout)
        }
    }

    /**
     * Reached from a failed card load and from a failed token refresh; defineTimer runs in both
     * cases, and a toast is shown only when the error has a message.
     */
    override fun updateError(message: String?) {
        binding.codeLayout.codePaymentTimer.defineTimer()
        message?.let { longToast(it) }
    }

    override fun initFooter(description: String?, partners: PartnersResponse?) {
        // A null description shows as empty text, and flag 0 is the legacy HTML mode; missing
        // partners are replaced by an empty list, which clears the adapter.
        binding.bodyTextView.text = HtmlCompat.fromHtml(description ?: "", 0)
        adapter?.setData(partners?.elements ?: mutableListOf())
    }

    override fun showFragment(fragment: Fragment) {
        // If getMainNavigation returns null, the push is skipped without notice.
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.PushFragment(fragment))
    }

    override fun openChat() {
        startActivity(ChatActivity.makeIntent(requireContext()))
    }

    override fun openMail() {
        // Used when the profile does not allow chat; see processFeedbackClick in the presenter.
        startMailtoActivity("contact@company.example")
    }

    companion object {
        /**
         * The "card_id" key must match the one CodePaymentPresenter.onExtras reads; otherwise the
         * presenter requests card 0.
         */
        fun newInstance(id: Long): CodePaymentFragment = CodePaymentFragment().apply {
            arguments = Bundle().apply {
                putLong("card_id", id)
            }
        }
    }

}
