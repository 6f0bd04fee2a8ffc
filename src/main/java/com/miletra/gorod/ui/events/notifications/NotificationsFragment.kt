/*
 * Hosts the notifications list screen and carries out the view calls that its presenter makes. The
 * fragment owns the view binding and a RecyclerView adapter, and it turns row clicks into
 * presenter calls by looking up the adapter's data at the clicked position. Results come back as a
 * full list replacement, per-item read updates, fragment pushes through the main navigation, or a
 * jump to the introduction activity.
 */
package com.miletra.gorod.ui.events.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentNotificationsBinding
import com.miletra.gorod.ui.events.notifications.adapter.NotificationAdapter
import com.miletra.gorod.ui.introduction.IntroductionActivity
import jp.wasabeef.recyclerview.animators.ScaleInBottomAnimator
import org.koin.android.ext.android.getDefaultScope
import ru.drarerex.core.model.IntroductionType
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.NotificationResponse
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.toast

class NotificationsFragment : BaseFragment<INotificationsFragment>(), INotificationsFragment, IMainSubscreen {

    /**
     * Taken from the Koin default scope on first access; the synchronized lazy gives concurrent
     * first readers the same instance.
     */
    private val presenter: NotificationsPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getDefaultScope().get()
    }

    private lateinit var adapter: NotificationAdapter
    private var _binding: FragmentNotificationsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun getMvpPresenter() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Positions are resolved with getOrNull, so a stale or out-of-range position is ignored
        // instead of throwing; the first callback handles the action and the second toggles read
        // status.
        adapter = NotificationAdapter({ position ->
            adapter.getData().getOrNull(position)?.let { presenter.processActionClick(it) }
        }, { position ->
            adapter.getData().getOrNull(position)?.let { presenter.processStatusClick(it) }
        })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = ScaleInBottomAnimator().also {
            it.addDuration = 500
            it.removeDuration = 500
            it.moveDuration = 500
            it.changeDuration = 500
        }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Releases the view hierarchy while the fragment instance itself may stay alive, for
        // example on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun getMvpView() = this

    override fun updateNotificationStatus(notificationId: Long, readStatus: Boolean) {
        // Needs the lateinit adapter from onViewCreated; an earlier call throws.
        adapter.updateNotificationStatus(notificationId, readStatus)
    }

    override fun openIntroduction() {
        // Finishing the host activity removes it from the back stack.
        startActivity(IntroductionActivity.makeIntent(requireContext(), IntroductionType.SIGN_IN, true))
        requireActivity().finish()
    }

    override fun showNotifications(notifications: List<NotificationResponse>) {
        adapter.setData(notifications)
        // Zero notifications show the empty-state layout; any non-empty list hides it.
        binding.emptyNotificationLayout.visibility = if (notifications.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection-error string.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showFragment(fragment: Fragment) {
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.PushFragment(fragment))
    }

    /**
     * Pushes like showFragment; if no main navigation is found, nothing happens.
     */
    override fun openDealDetails(fragment: Fragment) {
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.PushFragment(fragment))
    }

    companion object {

        fun newInstance() = NotificationsFragment()
    }
}
