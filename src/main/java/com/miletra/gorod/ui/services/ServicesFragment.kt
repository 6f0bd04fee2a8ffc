/*
 * Shows the services screen: a two-faced flippable main card with logo, code image, number and
 * feedback text, and below it a list of service rows built from the card services data. The
 * fragment implements the view contract and hands its lazily resolved presenter to the base class
 * through getMvpPresenter. Data arrives through the init and update methods, while taps on
 * feedback labels and service rows go back to the presenter, which picks chat, mail or a pushed
 * fragment. Every init and update method reads binding, so they can only run between onCreateView
 * and onDestroyView.
 */
package com.miletra.gorod.ui.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentCardsAllBinding
import com.miletra.gorod.databinding.ItemServiceBinding
import com.miletra.gorod.ui.chat.ChatActivity
import com.miletra.gorod.ui.services.modal.InfoDialogFragment
import com.bumptech.glide.Glide
import org.koin.android.ext.android.getDefaultScope
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.Card
import ru.drarerex.core.model.network.CardServices
import ru.drarerex.core.model.network.CardStatus
import ru.drarerex.core.model.network.PhoneCard
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.startMailtoActivity
import ru.drarerex.core_ui.utils.visible

class ServicesFragment : BaseFragment<IServicesFragment>(), IServicesFragment, IMainSubscreen {
    /**
     * Resolved on first access from the Koin default scope, with no qualifier and no parameters.
     */
    private val presenter: ServicesPresenter by lazy { getDefaultScope().get<ServicesPresenter>(ServicesPresenter::class, null, null) }

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not keep the view
     * hierarchy after it is destroyed; binding throws if read outside that window.
     */
    private var _binding: FragmentCardsAllBinding? = null
    private val binding get() = _binding!!

    override fun getMvpPresenter(): ServicesPresenter = presenter

    override fun getMvpView(): ServicesFragment = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCardsAllBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)

        with(binding) {
            // A tap anywhere on either face flips the card, but a tap on a feedback label is taken
            // by that label's own listener and goes to the presenter instead.
            flipBackLayout.root.setOnClickListener { flipView.flipTheView() }
            flipFrontLayout.root.setOnClickListener { flipView.flipTheView() }
            flipFrontLayout.frontFeedBackTextView.setOnClickListener { presenter.processFeedbackClick() }
            flipBackLayout.backFeedBackTextView.setOnClickListener { presenter.processFeedbackClick() }
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun initToolbar(title: String?) {
        with(binding.toolbarLayout) {
            titleTextView.text = title
        }
    }

    /**
     * Fills both faces from the same card, with the back showing the QR image and the front the
     * bar image; a null card passes null models to Glide and null text to every label.
     */
    override fun initMainCard(card: PhoneCard?) {
        with(binding) {
            Glide.with(requireActivity())
                    .load(card?.logo)
                    .into(flipBackLayout.backLogoImageView)

            Glide.with(requireActivity())
                    .load(card?.images?.qr)
                    .into(flipBackLayout.backCodeImageView)

            flipBackLayout.backHintTextView.text = card?.brief

            flipBackLayout.backCardNumberTextView.text = card?.number

            flipBackLayout.backFeedBackDescriptionTextView.text = card?.feedback?.description
            flipBackLayout.backFeedBackTextView.text = card?.feedback?.btnLabel

            Glide.with(requireActivity())
                    .load(card?.logo)
                    .into(flipFrontLayout.frontLogoImageView)

            Glide.with(requireActivity())
                    .load(card?.images?.bar)
                    .into(flipFrontLayout.frontCodeImageView)

            flipFrontLayout.frontHintTextView.text = card?.brief
            flipFrontLayout.frontCardNumberTextView.text = card?.number

            flipFrontLayout.frontFeedBackDescriptionTextView.text = card?.feedback?.description
            flipFrontLayout.frontFeedBackTextView.text = card?.feedback?.btnLabel
        }
    }

    override fun initGorodServices(services: CardServices?) {
        with(binding) {
            availableServiceTitleTextView.text = services?.title
            availableServiceDescriptionTextView.text = services?.brief
            // The listener captures this call's services, so a later call's tooltip replaces it.
            tooltipImageView.setOnClickListener {
                this@ServicesFragment.showParentDialogFragment(InfoDialogFragment.newInstance(services?.tooltip))
            }

            // Clearing first keeps repeated calls from stacking duplicate rows; a null services or
            // elements list leaves the container empty.
            layoutContainer.removeAllViews()
            services?.elements?.forEach { card ->
                layoutContainer.addBoundServiceItem(card)
            }
        }
    }

    /**
     * Inflates one row with this group as parent but not attached, so it can be configured fully
     * before addView at the end.
     */
    private fun ViewGroup.addBoundServiceItem(card: Card) {
        val view = ItemServiceBinding.inflate(layoutInflater, this, false)
        Glide.with(requireActivity())
                .load(card.image)
                .into(view.logoImageView)
        view.cardTitleTextView.text = card.name
        view.subTitleTextView.text = card.subtitle
        view.root.setOnClickListener {
            presenter.openCard(card)
        }

        // Hidden by default and shown again only for DANGER.
        view.dangerImageView.gone()

        // ACTIVE, WARNING and DANGER show the subtitle and hide the stub; DANGER also tints it red
        // and shows the danger icon, WARNING tints it blue, ACTIVE keeps the layout colour; SOON
        // swaps the subtitle for the stub text; any other status keeps the inflated defaults.
        when (card.status) {
            CardStatus.ACTIVE, CardStatus.WARNING, CardStatus.DANGER -> {
                view.subTitleTextView.visible()
                view.stubTextView.gone()

                if (card.status == CardStatus.DANGER) {
                    view.subTitleTextView.setTextColor(
                            ContextCompat.getColor(
                                    requireContext(),
                                    R.color.red_fb0164
                            )
                    )
                    view.dangerImageView.visible()
                } else if (card.status == CardStatus.WARNING) {
                    view.subTitleTextView.setTextColor(
                            ContextCompat.getColor(
                                    requireContext(),
                                    R.color.blue_254efc
                            )
                    )
                }
            }
            CardStatus.SOON -> {
                view.subTitleTextView.invisible()
                view.stubTextView.visible()
            }
            else -> Unit
        }
        addView(view.root)
    }

    /**
     * Shown as a plain integer, for example 150 becomes "150".
     */
    override fun updateBonuses(availableBonuses: Int) {
        binding.toolbarLayout.balanceTextView.text = availableBonuses.toString()
    }

    override fun showFragment(fragment: Fragment) {
        // Pushes through the navigation owner found for this fragment; if none is found the call
        // does nothing.
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.PushFragment(fragment))
    }

    override fun openChat() {
        startActivity(ChatActivity.makeIntent(requireContext()))
    }

    override fun openMail() {
        startMailtoActivity("contact@mail.example")
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance(): ServicesFragment {
            val fragment = ServicesFragment()
            val args = Bundle().apply { }
            fragment.arguments = args
            return fragment
        }
    }
}
