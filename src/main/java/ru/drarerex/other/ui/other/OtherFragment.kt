/*
 * Moxy fragment for the "more" screen that inflates its view binding, sends each menu row's click
 * and the version long click to the presenter, and shows what the presenter pushes back through
 * the IOtherFragment callbacks. On each view creation it asks the presenter for the profile,
 * call-center contacts and intro, and the results come back later as view commands. Navigation
 * commands start activities, show a dialog or pass actions to the main navigation. The binding and
 * the contacts adapter exist only after the view is created.
 */
package ru.drarerex.other.ui.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.CallCenterContact
import ru.drarerex.core.model.network.Profile
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core.routers.IOnboardingRouter
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.startDialActivity
import ru.drarerex.core_ui.utils.startMailtoActivity
import ru.drarerex.core_ui.utils.startMarketActivity
import ru.drarerex.core_ui.utils.startViewActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.other.R
import ru.drarerex.other.databinding.FragmentOtherBinding
import ru.drarerex.other.ui.other.adapter.ContactsAdapter
import ru.drarerex.other.ui.support_chooser.SupportChooserDialogFragment

class OtherFragment : MvpAppCompatFragment(), IOtherFragment, IMainSubscreen {

    /**
     * Nullable backing field, set in onCreateView and cleared in onDestroyView; the binding getter
     * below throws if it is read outside that window.
     */
    private var _binding: FragmentOtherBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned in onViewCreated, so showCallCenterContacts would throw if it ran before the view
     * was set up.
     */
    private lateinit var contactsAdapter: ContactsAdapter

    /**
     * The presenter comes from Koin inside moxyPresenter, so Moxy keeps the same instance across
     * configuration changes instead of rebuilding it with the view.
     */
    private val presenter by moxyPresenter { get<OtherPresenter>() }

    private val helpRouter by inject<IHelpRouter>()
    private val onboardingRouter by inject<IOnboardingRouter>()

    companion object {
        // Arguments are an empty Bundle, so the screen takes no parameters.
        fun newInstance() = OtherFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentOtherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding when the view is destroyed keeps the fragment from holding the old
        // view hierarchy while it sits on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(
            binding.toolbar,
            R.string.other_more_title,
        )

        // The adapter reports only the clicked position; the presenter maps it to the contact and
        // chooses the action.
        contactsAdapter = ContactsAdapter { position ->
            presenter.processContactClick(position)
        }

        binding.contactsRecyclerView.adapter = contactsAdapter
        binding.contactsRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // These loads run on every view creation, so a view rebuilt after returning from the back
        // stack asks for fresh data.
        presenter.loadProfile()
        presenter.loadCallCenterContacts()
        presenter.log()

        binding.promoCodesTextView.setOnClickListener {
            presenter.processPromoCodesClick()
        }
        binding.settingsTextView.setOnClickListener {
            presenter.processSettingsClick()
        }
        binding.rulesTextView.setOnClickListener {
            presenter.processRulesClick()
        }
        binding.privacyTextView.setOnClickListener {
            presenter.processPrivacyClick()
        }
        binding.answersTextView.setOnClickListener {
            presenter.processAnswersClick()
        }
        binding.updatesTextView.setOnClickListener {
            presenter.processUpdatesClick()
        }
        binding.notificationsTextView.setOnClickListener {
            presenter.processNotificationsClick()
        }
        binding.operationsHistoryTextView.setOnClickListener {
            presenter.processOperationsHistoryClick()
        }
        binding.rateAppTextView.setOnClickListener {
            presenter.processRateAppClick()
        }
        binding.tutorialChatTextView.setOnClickListener {
            presenter.processTutorialChatClick()
        }
        binding.exitTextView.setOnClickListener {
            presenter.processExitClick()
        }
        // Returning true consumes the long press, so it is not handled further as an ordinary
        // click.
        binding.versionTextView.setOnLongClickListener {
            presenter.processVersionLongClick()
            return@setOnLongClickListener true
        }

        presenter.loadIntro()
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        // mainNavigation is nullable; when it is null the action is silently dropped.
        mainNavigation?.onNavigationAction(action)
    }

    /**
     * Only animated clears scroll back to the top; a non-animated clear leaves the scroll position
     * unchanged.
     */
    override fun onStackCleared(animate: Boolean) {
        if (animate) {
            binding.scrollView.smoothScrollTo(0, 0)
        }
    }

    override fun openAppMarket() {
        startMarketActivity()
    }

    override fun openEmailSending(email: String?) {
        startMailtoActivity(email)
    }

    override fun openLogsExport() {
        startActivity(helpRouter.getLogsExportActivity(requireContext()))
    }

    override fun openMessageApp(phoneNumber: String?) {
        startViewActivity(phoneNumber)
    }

    override fun openPhoneCall(number: String?) {
        startDialActivity(number)
    }

    override fun openSupportChooser() {
        showParentDialogFragment(SupportChooserDialogFragment.newInstance())
    }

    override fun openTutorialChat() {
        startActivity(onboardingRouter.getTutorialChatActivity(requireContext()))
    }

    override fun showAppVersion(versionName: String?, versionCode: Int) {
        // The version name and code fill the format arguments of the app_version string.
        binding.versionTextView.text = getString(R.string.app_version, versionName, versionCode)
    }

    override fun showCallCenterContacts(contacts: List<CallCenterContact>) {
        contactsAdapter.setItems(contacts)
        // An empty list hides the contacts row entirely rather than leaving blank space.
        binding.contactsRecyclerView.isVisible = contacts.isNotEmpty()
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection-error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showProfile(profile: Profile) {
        val promoCodesCount = profile.unactivatedPromoCodesCount

        // The badge appears only for a count of at least one; for example, 3 shows "3", while 0 or
        // null hides it.
        if (promoCodesCount != null && promoCodesCount >= 1) {
            binding.promoCodesCountTextView.text = promoCodesCount.toString()
            binding.promoCodesCountTextView.visible()
        } else {
            binding.promoCodesCountTextView.gone()
        }

        binding.passwordValueTextView.text = profile.contactCenterPassword
        // The title and the value are hidden together when the password is null or blank, such as
        // "  ", so no empty label is left.
        binding.passwordTitleTextView.isVisible = !profile.contactCenterPassword.isNullOrBlank()
        binding.passwordValueTextView.isVisible = !profile.contactCenterPassword.isNullOrBlank()

        val unreadNotificationsCount = profile.unreadNotificationsCount
        // Only the end drawable is set and the others are cleared to 0; for example, 2 unread
        // gives the trigger icon, while 0 or null gives the grey one.
        binding.notificationsTextView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (unreadNotificationsCount != null && unreadNotificationsCount > 0) {
                R.drawable.pict_notifications_black_trigger_24
            } else {
                R.drawable.pict_notifications_grey_tertiary_24
            },
            0,
        )
    }
}
