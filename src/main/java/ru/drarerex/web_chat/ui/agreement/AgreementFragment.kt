/*
 * Shows an agreement page and lets the user accept it through a Moxy presenter. newInstance stores
 * the page under "agreement", and onCreate reads it back into the presenter before the view first
 * attaches, so the presenter's onFirstViewAttach can show it. The accept button hands control to
 * the presenter, which calls back into showAgreementAcceptingState and makeNavigationAction.
 * Navigation actions go to webChatNavigation from IWebChatSubscreen.
 */
package ru.drarerex.web_chat.ui.agreement

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.ChatsMetadataAgreementPage
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.web_chat.R
import ru.drarerex.web_chat.databinding.FragmentWebChatAgreementBinding
import ru.drarerex.web_chat.model.WebChatNavigationAction
import ru.drarerex.web_chat.ui.IWebChatSubscreen

internal class AgreementFragment : MvpAppCompatFragment(), IAgreementFragment, IWebChatSubscreen {
    private var _binding: FragmentWebChatAgreementBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter { get<AgreementPresenter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.apply {
            // API 33 and later use the typed getParcelable overload; older versions use the
            // deprecated generic one. Missing arguments or a missing "agreement" entry throw
            // IllegalArgumentException, so the fragment must be built through newInstance.
            agreementPage = arguments?.run {
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        getParcelable("agreement", ChatsMetadataAgreementPage::class.java)
                    }
                    else -> {
                        @Suppress("DEPRECATION")
                        getParcelable<ChatsMetadataAgreementPage>("agreement")
                    }
                }
            } ?: throw IllegalArgumentException("AgreementPage argument required")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebChatAgreementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps the fragment from holding views after they are
        // destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.agreementAcceptButton.setOnClickListener {
            presenter.processAgreementAccept()
        }
    }

    override fun makeNavigationAction(action: WebChatNavigationAction) {
        // If no navigation handler is set, the safe call silently drops the action.
        webChatNavigation?.onNavigationAction(action)
    }

    override fun showAgreement(agreementPage: ChatsMetadataAgreementPage) {
        binding.run {
            agreementTitleTextView.text = agreementPage.name
            agreementBodyTextView.text = requireContext().fromHtml(agreementPage.body)
        }
    }

    override fun showAgreementAcceptingState(loadingState: LoadingState, errorMessage: String?) {
        // Only LOADING shows the spinner; NONE and ERROR both hide it.
        binding.actionStateView.state = when (loadingState) {
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            else -> StateView.Companion.State.NOT_LOADING
        }
        // A state replayed while Moxy restores the view does not show the toast a second time.
        if (loadingState == LoadingState.ERROR && !presenter.isInRestoreState(this)) {
            // A null message, which the presenter sends for errors that are not a ClientException,
            // falls back to the generic connection error text.
            toast(errorMessage ?: getString(R.string.toast_connection_error))
        }
    }

    companion object {
        fun newInstance(agreementPage: ChatsMetadataAgreementPage): AgreementFragment {
            val fragment = AgreementFragment()
            val bundle = Bundle()
            // This key must match the one read in onCreate.
            bundle.putParcelable("agreement", agreementPage)
            fragment.arguments = bundle
            return fragment
        }
    }
}
