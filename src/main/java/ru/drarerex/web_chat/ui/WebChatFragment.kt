/*
 * Hosts a multi-step chat screen in which the presenter chooses the child screen and this fragment
 * swaps it into containerLayout. Optional chat and product ids pass from the arguments into the
 * presenter in onCreate. Metadata loading starts once the view exists. Child screens report
 * navigation through onNavigationAction, and the presenter sends it back out either to the main
 * navigation through makeNavigationAction or to a local pushFragment or pushDialogFragment. The
 * binding exists only between onCreateView and onDestroyView.
 */
package ru.drarerex.web_chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core_ui.ui.main.IMainNavigation
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.web_chat.R
import ru.drarerex.web_chat.databinding.FragmentWebChatBinding
import ru.drarerex.web_chat.model.WebChatNavigationAction

class WebChatFragment : MvpAppCompatFragment(),
    IWebChatFragment,
    IMainSubscreen,
    IWebChatNavigation {

    companion object {

        /**
         * Null arguments are left out of the bundle entirely, so onCreate reads them back as
         * absent.
         */
        fun newInstance(chatId: String? = null, productId: Long? = null): WebChatFragment {
            return WebChatFragment().apply {
                arguments = Bundle().apply {
                    chatId?.let { putString(ARG_CHAT_ID, it) }
                    productId?.let { putLong(ARG_PRODUCT_ID, it) }
                }
            }
        }

        private const val ARG_CHAT_ID = "chat_id"
        private const val ARG_PRODUCT_ID = "product_id"

    }

    /**
     * Building the presenter inside moxyPresenter lets Moxy keep the same instance across
     * configuration changes instead of taking a new one from Koin each time.
     */
    private val presenter by moxyPresenter {
        getKoin().get<WebChatPresenter>()
    }

    private var _binding: FragmentWebChatBinding? = null
    /**
     * Throws if it is read outside the window from onCreateView to onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ids are set here, before onViewCreated starts loading, so the chat screen built
        // after metadata arrives receives them.
        presenter.chatId = arguments?.getString(ARG_CHAT_ID)
        // -1 marks a missing product id
        presenter.productId = arguments?.getLong(ARG_PRODUCT_ID, -1L).takeIf { it != -1L }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentWebChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so recreating the view reloads metadata and logs another
        // open event.
        presenter.loadMetadata()
        presenter.log()
        // Retry runs the same load, which puts the state view back into LOADING.
        binding.stateView.onRetryClick = (presenter::loadMetadata)
    }

    override fun onDestroyView() {
        // Clearing the binding lets the view hierarchy be released, and later binding reads fail
        // fast.
        _binding = null
        super.onDestroyView()
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        // If no main navigation is found, the safe call drops the action without any effect.
        getMainNavigation(this)?.onNavigationAction(action)
    }

    override fun onNavigationAction(action: WebChatNavigationAction) {
        presenter.processNavigationAction(action)
    }

    override fun pushDialogFragment(dialogFragment: DialogFragment) {
        showParentDialogFragment(dialogFragment)
    }

    override fun pushFragment(fragment: Fragment) {
        val fragmentContainer = childFragmentManager.findFragmentById(R.id.containerLayout)
        // A push is ignored when the container already shows a fragment of the same class, so a
        // second ChatFragment with different arguments would not replace the first.
        if (fragmentContainer != null && fragmentContainer::class == fragment::class) return

        childFragmentManager
            .beginTransaction()
            .replace(R.id.containerLayout, fragment)
            .commit()
    }

    override fun onStackCleared(onRoot: Boolean) {
        val fragment = childFragmentManager.findFragmentById(R.id.containerLayout)
        // Only a child that implements IWebChatSubscreen is told. The onRoot flag is not used.
        if (fragment is IWebChatSubscreen) {
            fragment.onStackCleared()
        }
    }

    override fun showMetadataLoadingState(
        loadingState: LoadingState,
        errorMessage: String?,
    ) {
        // The error text is assigned in every state, and the presenter passes null for the
        // non-error ones.
        binding.stateView.errorText = (errorMessage)
        binding.stateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }
}
