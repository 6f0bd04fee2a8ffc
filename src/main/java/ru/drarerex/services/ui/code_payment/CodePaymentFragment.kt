/*
 * Displays a payment code screen whose content is pushed in by CodePaymentPresenter through the
 * ICodePaymentFragment callbacks, with images loaded by Glide and linked partners listed in a
 * RecyclerView. A countdown view, codePaymentTimer, drives refreshing: when it finishes, or when
 * the user taps the enabled circle, updateCode marks the timer as updating and asks the presenter
 * for a new token. The answer returns through updateCode(PaymentTokenResponse), which restarts the
 * timer, or through updateError, which resets it. All view access goes through the binding, so
 * these callbacks assume the view exists.
 */
package ru.drarerex.services.ui.code_payment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.Partners
import ru.drarerex.core.model.network.PaymentTokenResponse
import ru.drarerex.core.model.network.PhoneCard
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.ui.main.IMainNavigation
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.longToast
import ru.drarerex.core_ui.utils.parseColor
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.services.R
import ru.drarerex.services.databinding.FragmentServicesPaymentBinding
import ru.drarerex.services.ui.code_payment.adapter.LinkedPartnersAdapter

class CodePaymentFragment : BaseFragment<ICodePaymentFragment>(), ICodePaymentFragment, IMainSubscreen {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if read outside
     * that window.
     */
    private var _binding: FragmentServicesPaymentBinding? = null
    private val binding get() = _binding!!

    private val presenter: CodePaymentPresenter by inject()

    /**
     * Created in onViewCreated; its click lambdas read it back to turn a callback argument into a
     * Partner.
     */
    private var adapter: LinkedPartnersAdapter? = null

    companion object {

        /**
         * The id is stored under "card_id", the same key CodePaymentPresenter.onExtras reads, so
         * both strings must stay in step.
         */
        fun newInstance(id: Long): CodePaymentFragment {
            val codePaymentFragment = CodePaymentFragment()
            val bundle = Bundle()
            bundle.putLong("card_id", id)
            codePaymentFragment.arguments = bundle
            return codePaymentFragment
        }

    }

    override fun getMvpView(): CodePaymentFragment {
        return this
    }

    override fun getMvpPresenter(): CodePaymentPresenter {
        return presenter
    }

    override fun initTitle(title: String?) {
        requireActivity().title = title
    }

    /**
     * A null card gives null image loads and no timer start; parseColor is given green_2bb66b as
     * its fallback tint.
     */
    override fun initCard(card: PhoneCard?): Unit = with(binding) {
        Glide.with(requireActivity())
            .load(card?.logo)
            .into(codeLayout.logoImageView)

        Glide.with(requireActivity())
            .load(card?.paymentToken?.image)
            .into(codeLayout.codeImageView)

        ImageViewCompat.setImageTintList(
            codeLayout.circle, ColorStateList.valueOf(
                card?.cornerBtnColor.parseColor(requireContext(), R.color.green_2bb66b)
            )
        )

        codeLayout.feedBackDescriptionTextView.text = card?.feedback?.description
        codeLayout.feedBackTextView.text = card?.feedback?.btnLabel

        // The timer starts only when the card carries a token; otherwise it is left as it was.
        card?.paymentToken?.apply {
            codeLayout.codePaymentTimer.start(expire, updateTimeout)
        }
    }

    override fun initFooter(description: String?, partners: Partners?) {
        binding.bodyTextView.text = requireContext().fromHtml(description)
        // Null partners become an empty list, so the adapter is still given data.
        adapter?.setData(partners?.elements ?: arrayListOf())
    }

    /**
     * Used for both load and refresh failures: the timer is reset through defineTimer first, and a
     * null message shows no toast.
     */
    override fun updateError(message: String?) = with(binding) {
        codeLayout.codePaymentTimer.defineTimer()
        if (message != null) {
            longToast(message)
        }
    }

    override fun updateCode(paymentToken: PaymentTokenResponse?): Unit = with(binding) {
        // A fresh signature keeps Glide from serving the previous code from its cache
        Glide.with(requireContext())
            .load(paymentToken?.token?.image)
            .signature(ObjectKey(System.currentTimeMillis()))
            .into(codeLayout.codeImageView)
        // A refreshed token restarts the countdown with its own expire and updateTimeout.
        paymentToken?.token?.apply {
            codeLayout.codePaymentTimer.start(expire, updateTimeout)
        }
    }

    override fun updateBonuses(bonuses: Int) {
        binding.toolbarLayout.balanceTextView.text = "$bonuses"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentServicesPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)

        // If getPartner returns null, openPartner(null) is ignored by the presenter and
        // onLikePartner(null) returns early.
        adapter = LinkedPartnersAdapter(
            arrayListOf(),
            onPartnerClick = {
                presenter.openPartner(adapter?.getPartner(it)?.id)
            },
            onLikeClick = {
                presenter.onLikePartner(adapter?.getPartner(it))
            },
        )

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The this@ qualifier is needed because inside apply a bare adapter means the
            // RecyclerView's own property.
            adapter = this@CodePaymentFragment.adapter
        }

        // These callbacks link the timer to the refresh flow: onFinish requests a new code, and
        // the other two switch the tap-to-refresh circle on or off.
        binding.codeLayout.let {
            it.codePaymentTimer.onFinish = {
                updateCode()
            }
            it.codePaymentTimer.onEnableUpdaterState = {
                enableUpdaterState()
            }
            it.codePaymentTimer.onDisableUpdaterState = {
                disableUpdaterState()
            }
            it.feedBackTextView.setOnClickListener {
                presenter.processFeedbackClick()
            }
        }
    }

    override fun onStackCleared(stackContainedMainSubscreen: Boolean) {
        super<IMainSubscreen>.onStackCleared(stackContainedMainSubscreen)
    }

    override fun getMainNavigation(fragment: Fragment): IMainNavigation? {
        return super<IMainSubscreen>.getMainNavigation(fragment)
    }

    /**
     * Does nothing when no main navigation is found for this fragment.
     */
    override fun makeNavigationAction(action: MainNavigationAction) {
        getMainNavigation(this@CodePaymentFragment)?.onNavigationAction(action)
    }

    override fun isBottomNavigationHidden(): Boolean {
        return super<IMainSubscreen>.isBottomNavigationHidden()
    }

    override fun onDestroyView() {
        // The timer is stopped before the binding is cleared, because afterwards it can no longer
        // be reached.
        binding.codeLayout.codePaymentTimer.stop()

        _binding = null
        super.onDestroyView()
    }

    /**
     * Full opacity with a click listener means a tap triggers the same refresh as the timer
     * finishing.
     */
    private fun enableUpdaterState() = with(binding) {
        codeLayout.circleIconImageView.alpha = 1f
        codeLayout.circle.setOnClickListener {
            updateCode()
        }
    }

    /**
     * Dimmed and with its listener removed, the circle ignores taps until enableUpdaterState runs
     * again.
     */
    private fun disableUpdaterState() = with(binding) {
        codeLayout.circleIconImageView.alpha = 0.6f
        codeLayout.circle.setOnClickListener(null)
    }

    /**
     * The timer is marked as updating before the request, and the result comes back through
     * updateCode or updateError.
     */
    private fun updateCode() {
        binding.codeLayout.codePaymentTimer.timerInUpdate()
        presenter.updateTimer()
    }
}
