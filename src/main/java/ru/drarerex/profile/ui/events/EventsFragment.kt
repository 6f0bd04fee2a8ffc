/*
 * Shows an events screen with a toolbar, two tabs (notifications and operations) and a container
 * for the active tab's child fragment. The presenter owns the selected EventType: the fragment
 * hands it the "type" argument in onCreate, forwards tab clicks to it, and draws whatever
 * showSelectedType receives. showSelectedType writes the type back into the arguments, highlights
 * one tab and swaps the child fragment. The binding exists only between onCreateView and
 * onDestroyView.
 */
package ru.drarerex.profile.ui.events

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.core.model.entity.EventType
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.profile.R
import ru.drarerex.profile.databinding.FragmentProfileEventsBinding
import ru.drarerex.profile.ui.events.history.HistoryFragment
import ru.drarerex.profile.ui.events.notifications.NotificationsFragment

class EventsFragment : MvpAppCompatFragment(), IEventsFragment {

    /**
     * moxyPresenter creates the presenter from Koin only once and keeps it across configuration
     * changes.
     */
    private val presenter by moxyPresenter { getKoin().get<EventsPresenter>() }

    private var _binding: FragmentProfileEventsBinding? = null
    /**
     * Throws if used outside the view lifecycle, for example after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so type is set before onFirstViewAttach reads it. A missing
        // argument, or one of the wrong class, throws here.
        presenter.type = arguments?.let {
            when {
                // The typed lookup is used on API 33 and above. The older path casts with as?, so
                // a value of the wrong class becomes null and leads to the exception below.
                SDK_INT >= TIRAMISU -> it.getSerializable("type", EventType::class.java)
                else -> it.getSerializable("type") as? EventType
            }
        } ?: throw IllegalArgumentException("Type argument required")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileEventsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is cleared so the fragment holds no views after they are destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(
            binding.toolbar,
            R.string.profile_events_events_title
        )

        // Logs the screen opening each time the view is created, including after rotation or a
        // return from the back stack.
        presenter.log()

        binding.leftTabTextView.setOnClickListener {
            presenter.processTabClick(EventType.NOTIFICATIONS)
        }

        binding.rightTabTextView.setOnClickListener {
            presenter.processTabClick(EventType.OPERATIONS)
        }
    }

    override fun showSelectedType(type: EventType) {
        // The shown tab is kept as the argument, so a recreated fragment gives it back to the
        // presenter.
        requireArguments().putSerializable("type", type)
        // A resource id of 0 removes the background from the tab that is not selected.
        binding.leftTabTextView.setBackgroundResource(
            if (type == EventType.NOTIFICATIONS) {
                R.drawable.rect_white2_6
            } else {
                0
            }
        )
        binding.rightTabTextView.setBackgroundResource(
            if (type == EventType.OPERATIONS) {
                R.drawable.rect_white2_6
            } else {
                0
            }
        )

        // Moxy replays showSelectedType after recreation, and the FragmentManager has then already
        // restored the child. Replacing it would throw away its state. For example, after rotation
        // isInRestoreState is true and the container holds the restored child, so no transaction
        // runs. A tab click is not a restore, so the child is replaced.
        if (!presenter.isInRestoreState(this) || childFragmentManager.findFragmentById(R.id.containerLayout) == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.containerLayout,
                    when (type) {
                        EventType.NOTIFICATIONS -> NotificationsFragment.newInstance()
                        EventType.OPERATIONS -> HistoryFragment.newInstance()
                    }
                ).commit()
        }
    }

    companion object {
        fun newInstance(type: EventType = EventType.NOTIFICATIONS): EventsFragment {
            return EventsFragment().apply {
                arguments = bundleOf("type" to type)
            }
        }
    }
}
