/*
 * Shows the screen for a bank session that has ended, either because the account was blocked or
 * because the session timed out. The reason comes in as a serializable argument, and onCreate
 * hands it to the presenter. That has to happen before the presenter reads its lateinit reason.
 * Clicks are forwarded to the presenter, and the presenter drives this view through the
 * ISessionEndFragment callbacks: texts per reason, contact loading state, dialing, and finishing
 * the host activity.
 */
package ru.drarerex.bank.ui.bank.session_end

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.getKoin

import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.FragmentBankSessionEndBinding
import ru.drarerex.core.model.entity.BankSessionEndReason
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.SystemContacts
import ru.drarerex.core_ui.utils.startDialActivity
import ru.drarerex.core_ui.widgets.custom_views.StateView

class SessionEndFragment : MvpAppCompatFragment(), ISessionEndFragment {

    companion object {
        /**
         * Bundle key written by newInstance and read back in onCreate.
         */
        private const val REASON = "reason"

        /**
         * Use this to create the fragment, because onCreate throws if the reason argument is
         * missing.
         */
        fun newInstance(reason: BankSessionEndReason): SessionEndFragment {
            return SessionEndFragment().apply {
                arguments = bundleOf(REASON to reason)
            }
        }
    }

    private val presenter by moxyPresenter { getKoin().get<SessionEndPresenter>() }
    private var _binding: FragmentBankSessionEndBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no reason is assigned here, the presenter's lateinit reason throws when log or
        // onFirstViewAttach reads it. On older APIs, as? turns a wrong type into null, which ends
        // in the same IllegalArgumentException as missing arguments.
        presenter.reason = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(REASON, BankSessionEndReason::class.java)
            } else {
                it.getSerializable(REASON) as? BankSessionEndReason
            }
        } ?: throw IllegalArgumentException("Reason argument required")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBankSessionEndBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment does not keep the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.errorView.setOnActionClick {
            presenter.processActionClick()
        }
        binding.closeButton.setOnClickListener {
            presenter.processCloseClick()
        }
        binding.stateView.onRetryClick = {
            presenter.processRetryClick()
        }
        // Runs on every view creation, so a recreated view logs the open event again.
        presenter.log()
    }

    override fun openDial(phone: String) {
        startDialActivity(phone)
    }

    override fun showContacts(contacts: SystemContacts) {
        // The phone may be null and is passed on unchanged.
        binding.errorView.setSupportPhoneText(contacts.bank?.phone)
    }

    override fun showContactsLoadingState(state: LoadingState, error: String?) {
        binding.stateView.errorText = (error)
        // An exhaustive mapping, so adding a LoadingState value forces this when to be updated.
        binding.stateView.state = (
            when (state) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    override fun showInfo(reason: BankSessionEndReason) {
        // Only BLOCK gets a separate close button, because its action button dials the bank. Every
        // other reason uses the timeout texts, and its action button leads back to the main
        // screen.
        binding.closeButton.isVisible = reason == BankSessionEndReason.BLOCK
        binding.errorView.setTitleText(getString(if (reason == BankSessionEndReason.BLOCK) R.string.bank_account_blocked else R.string.bank_session_timeout))
        binding.errorView.setSubtitleText(getString(if (reason == BankSessionEndReason.BLOCK) R.string.bank_account_blocked_description else R.string.bank_session_timeout_description))
        binding.errorView.setButtonText(getString(if (reason == BankSessionEndReason.BLOCK) R.string.bank_call_to_bank else R.string.bank_go_to_main_screen))
    }

    /**
     * Intentionally empty; this screen takes no action for this callback.
     */
    override fun showSessionEnd() {}

    override fun showSuccess() {
        // Nothing happens if the fragment is no longer attached to an activity.
        activity?.finish()
    }
}
