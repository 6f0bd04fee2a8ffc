/*
 * Drives the "more" screen of the main area: it shows profile badges, the contact-center password,
 * a horizontal list of call-center contacts and the app version, and it offers rows for further
 * screens. The fragment holds no logic of its own. Clicks go to OtherPresenter, and the presenter
 * answers through the IOtherFragment callbacks (show… to update views, open… to navigate).
 * Fragment screens are pushed through getMainNavigation, and other targets are reached with
 * activity intents. The show… callbacks touch binding and the adapter, so they only work between
 * onViewCreated and onDestroyView.
 */
package com.miletra.gorod.ui.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentOtherBinding
import com.miletra.gorod.ui.about.AboutFragment
import com.miletra.gorod.ui.chat.ChatActivity
import com.miletra.gorod.ui.events.EventsFragment
import com.miletra.gorod.ui.faq.FaqFragment
import com.miletra.gorod.ui.introduction.IntroductionActivity
import com.miletra.gorod.ui.other.adapter.ContactsAdapter
import com.miletra.gorod.ui.settings.SettingsFragment
import com.miletra.gorod.ui.splash.SplashActivity
import de.adorsys.android.securestoragelibrary.SecurePreferences
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getDefaultScope
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.EventType
import ru.drarerex.core.model.IntroductionType
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.CallCenterContact
import ru.drarerex.core.model.network.CallCenterContactDeniedModal
import ru.drarerex.core.model.network.Profile
import ru.drarerex.core.routers.IOnboardingRouter
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.startDealActivity
import ru.drarerex.core_ui.utils.startMailtoActivity
import ru.drarerex.core_ui.utils.startMarketActivity
import ru.drarerex.core_ui.utils.startViewActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.decoration.SpaceItemDecoration

class OtherFragment : MvpAppCompatFragment(), IOtherFragment, IMainSubscreen {

    companion object {
        /**
         * Attaches an empty Bundle, so arguments is never null for this fragment.
         */
        fun newInstance(): OtherFragment {
            val args = Bundle()
            val fragment = OtherFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Moxy's delegate builds the presenter with this lambda, which resolves it from this
     * fragment's default Koin scope.
     */
    private val presenter: OtherPresenter by moxyPresenter { getDefaultScope().get() }

    private var _binding: FragmentOtherBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!
    private val onboardingRouter: IOnboardingRouter by inject()

    /**
     * Assigned in onViewCreated; calling showCallCenterContacts before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contactsAdapter: ContactsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOtherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.titleTextView.text = getString(R.string.profile_more_title)
        // A tapped contact is handed to the presenter as it is. The presenter picks the reaction,
        // such as showContactDenied or one of the open… methods for e-mail, phone, chat or
        // WhatsApp.
        contactsAdapter = ContactsAdapter { presenter.processContactClick(it) }
        binding.contactsRecyclerView.adapter = contactsAdapter
        binding.contactsRecyclerView.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, false
        )
        // Adds the R.dimen.size_8 dimension, truncated to whole pixels, as spacing between contact
        // items.
        binding.contactsRecyclerView.addItemDecoration(
            SpaceItemDecoration(resources.getDimension(R.dimen.size_8).toInt())
        )

        // These loads are requested only after the binding and adapter exist, because their
        // results arrive in showProfile and showCallCenterContacts, which use both.
        presenter.loadProfile()
        presenter.loadCallCenterContacts()
        presenter.log()

        // Each row only reports the click; the presenter decides which open… or show… callback
        // follows.
        binding.promoCodesTextView.setOnClickListener { presenter.processPromoCodesClick() }
        binding.settingsTextView.setOnClickListener { presenter.processSettingsClick() }
        binding.rulesTextView.setOnClickListener { presenter.processRulesClick() }
        binding.answersTextView.setOnClickListener { presenter.processAnswersClick() }
        binding.updatesTextView.setOnClickListener { presenter.processUpdatesClick() }
        binding.notificationsTextView.setOnClickListener { presenter.processNotificationsClick() }
        binding.operationsHistoryTextView.setOnClickListener { presenter.processOperationsHistoryClick() }
        binding.rateAppTextView.setOnClickListener { presenter.processRateAppClick() }
        binding.tutorialChatTextView.setOnClickListener { presenter.processTutorialChatClick() }
        binding.exitTextView.setOnClickListener { presenter.processExitClick() }
    }

    override fun onDestroyView() {
        // Cleared when the view is destroyed so the fragment does not keep the dead view hierarchy
        // while it lives on.
        _binding = null
        super.onDestroyView()
    }

    /**
     * The version line is filled from profile_text_version with the name and then the code as
     * format arguments.
     */
    override fun showAppVersion(versionName: String, versionCode: Int) {
        binding.versionTextView.text = getString(
            R.string.profile_text_version,
            versionName,
            versionCode
        )
    }

    override fun showProfile(profile: Profile) {
        // A null count counts as 0. For example, 3 shows the badge with "3", while null or 0 hides
        // it with gone().
        if ((profile.unactivatedPromoCodesCount ?: 0) >= 1) {
            binding.promoCodesCountTextView.text = profile.unactivatedPromoCodesCount.toString()
            binding.promoCodesCountTextView.visible()
        } else {
            binding.promoCodesCountTextView.gone()
        }
        // The password text is set even when blank; the check below then hides both its title and
        // value if it is null, empty or only whitespace.
        binding.passwordValueTextView.text = profile.contactCenterPassword

        val visibility = if (profile.contactCenterPassword.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.passwordTitleTextView.visibility = visibility
        binding.passwordValueTextView.visibility = visibility

        // A null unread count counts as 0. Any positive count puts the "new" icon in the
        // right-hand drawable slot, otherwise the plain icon is used.
        if ((profile.unreadNotificationsCount ?: 0) > 0) {
            binding.notificationsTextView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.pict_notification_new, 0
            )
        } else {
            binding.notificationsTextView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.pict_notification, 0
            )
        }
    }

    override fun showCallCenterContacts(contacts: List<CallCenterContact>) {
        // With an empty list the whole row of contacts is hidden, not just left blank.
        contactsAdapter.setItems(contacts)
        binding.contactsRecyclerView.visibility = if (contacts.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection-error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showContactDenied(modal: CallCenterContactDeniedModal) {
        // Only the positive button reports back to the presenter; the negative button just closes
        // the dialog.
        AlertDialog.Builder(requireActivity())
            .setTitle(modal.title)
            .setMessage(modal.body)
            .setPositiveButton(modal.btnLabel) { _, _ ->
                presenter.processContactDeniedModalActionClick()
            }
            .setNegativeButton(modal.cancelBtnLabel) { _, _ -> }
            .show()
    }

    /**
     * Exit needs confirmation: only "yes" reaches processExitConfirmed, and "no" dismisses without
     * effect.
     */
    override fun showExitConfirmation() {
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.want_to_change_user)
            .setPositiveButton(R.string.exit_dialog_yes) { _, _ ->
                presenter.processExitConfirmed()
            }
            .setNegativeButton(R.string.exit_dialog_no) { _, _ -> }
            .show()
    }

    override fun openPromoCodes(promoCodeFragment: Fragment) {
        // The safe call means that when no navigation host is found, the tap does nothing.
        getMainNavigation(this)
            ?.onNavigationAction(MainNavigationAction.PushFragment(promoCodeFragment))
    }

    override fun openSettings() {
        getMainNavigation(this)
            ?.onNavigationAction(MainNavigationAction.PushFragment(SettingsFragment.newInstance()))
    }

    override fun openRules() {
        getMainNavigation(this)
            ?.onNavigationAction(MainNavigationAction.PushFragment(AboutFragment.newInstance()))
    }

    override fun openAnswers() {
        getMainNavigation(this)
            ?.onNavigationAction(MainNavigationAction.PushFragment(FaqFragment.newInstance()))
    }

    override fun openAppMarket() {
        startMarketActivity()
    }

    /**
     * Notifications and operations history share EventsFragment and differ only in the EventType
     * passed.
     */
    override fun openNotifications() {
        getMainNavigation(this)
            ?.onNavigationAction(
                MainNavigationAction.PushFragment(
                    EventsFragment.newInstance(
                        EventType.NOTIFICATIONS
                    )
                )
            )
    }

    override fun openOperationsHistory() {
        getMainNavigation(this)
            ?.onNavigationAction(
                MainNavigationAction.PushFragment(
                    EventsFragment.newInstance(
                        EventType.OPERATIONS
                    )
                )
            )
    }

    override fun openTutorialChat() {
        startActivity(onboardingRouter.getTutorialChatActivity(requireContext()))
    }

    override fun openSplash() {
        // All secure-storage values are cleared before the splash starts, so it begins with no
        // stored session. Finishing the activity afterwards keeps back navigation from returning
        // to this screen.
        SecurePreferences.clearAllValues(requireContext())
        startActivity(SplashActivity.makeIntent(requireContext()))
        requireActivity().finish()
    }


    override fun openEmailSending(email: String) {
        startMailtoActivity(email)
    }

    override fun openChat() {
        startActivity(ChatActivity.makeIntent(requireContext()))
    }

    override fun openPhoneCall(phone: String) {
        startDealActivity(phone)
    }

    override fun openWhatsApp(url: String) {
        startViewActivity(url)
    }

    /**
     * Opens the introduction in SIGN_IN mode and finishes the current activity, so this screen is
     * not left in the back stack.
     */
    override fun openIntroduction() {
        startActivity(
            IntroductionActivity.makeIntent(
                requireContext(),
                IntroductionType.SIGN_IN,
                true
            )
        )
        requireActivity().finish()
    }
}
