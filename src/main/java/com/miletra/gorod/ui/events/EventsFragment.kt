/*
 * Shows the events screen with two tabs and puts either a notifications or an operations child
 * fragment into the container. In onCreate the starting type is taken from saved state first, then
 * from the arguments, and handed to the presenter. The presenter's view state calls
 * showSelectedType, which restyles both tabs, records the type for saving and may swap the child.
 * Tab clicks go only to the presenter, which decides whether to call back.
 */
package com.miletra.gorod.ui.events

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentEventsBinding
import com.miletra.gorod.ui.events.history.HistoryFragment
import com.miletra.gorod.ui.events.notifications.NotificationsFragment

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.getDefaultScope

import ru.drarerex.core.model.EventType
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity

class EventsFragment : MvpAppCompatFragment(), IEventsFragment {

    private var _binding: FragmentEventsBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so touch it only while a view
     * exists.
     */
    private val binding: FragmentEventsBinding get() = _binding!!

    /**
     * This is the last type drawn, and it is saved so a recreated fragment reopens on the tab the
     * user chose rather than on the original argument.
     */
    private var shownType: EventType? = null

    private val presenter by moxyPresenter {
        getDefaultScope().get<EventsPresenter>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must set the presenter's lateinit type before onFirstViewAttach reads it. If both
        // bundles lack the key, or hold something other than an EventType, the cast yields null
        // and this throws.
        presenter.type = (savedInstanceState?.getSerializable(SHOWN_TYPE_STATE)
            ?: arguments?.getSerializable(TYPE_ARGUMENT)) as? EventType
            ?: throw IllegalArgumentException("Type argument required")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stays null if showSelectedType never ran, and then the next onCreate falls back to the
        // arguments.
        outState.putSerializable(SHOWN_TYPE_STATE, shownType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEventsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.titleTextView.setText(R.string.events_events_title)

        // Runs on every view creation, so each recreation of the view logs another open-screen
        // event.
        presenter.log()

        binding.leftTabTextView.setOnClickListener {
            presenter.processTabClick(EventType.NOTIFICATIONS)
        }
        binding.rightTabTextView.setOnClickListener {
            presenter.processTabClick(EventType.OPERATIONS)
        }
    }

    override fun onDestroyView() {
        // Dropping the binding lets the destroyed view be collected while the fragment itself
        // lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun showSelectedType(type: EventType) {
        shownType = type
        binding.leftTabTextView.background =
            getTabBackgroundDrawable(type == EventType.NOTIFICATIONS)
        binding.leftTabTextView.setTextColor(getTabTextColor(type == EventType.NOTIFICATIONS))

        binding.rightTabTextView.background = getTabBackgroundDrawable(type == EventType.OPERATIONS)
        binding.rightTabTextView.setTextColor(getTabTextColor(type == EventType.OPERATIONS))

        // A new child is placed unless the presenter is replaying to a re-attached view and the
        // container already holds a restored child. For example, after rotation the restored
        // HistoryFragment is kept when OPERATIONS is replayed, while a real tab change always
        // replaces the child.
        if (!presenter.isInRestoreState(this) ||
            childFragmentManager.findFragmentById(R.id.containerLayout) == null
        ) {
            val fragment = when (type) {
                EventType.NOTIFICATIONS -> NotificationsFragment.newInstance()
                EventType.OPERATIONS -> HistoryFragment.newInstance()
            }
            childFragmentManager
                .beginTransaction()
                .replace(R.id.containerLayout, fragment)
                .commit()
        }
    }

    /**
     * The selected tab gets the blue background and the other tab gets the grey one.
     */
    private fun getTabBackgroundDrawable(isSelected: Boolean): Drawable? {
        return ContextCompat.getDrawable(
            requireContext(),
            if (isSelected) R.drawable.rect_blue2_8 else R.drawable.rect_grey2_8
        )
    }

    private fun getTabTextColor(isSelected: Boolean): Int {
        return if (isSelected) {
            Color.WHITE
        } else {
            ContextCompat.getColor(requireContext(), R.color.grey_7f7f7f)
        }
    }

    companion object {

        private const val TYPE_ARGUMENT = "type"
        private const val SHOWN_TYPE_STATE = "shown_type"

        /**
         * Without a type argument the screen opens on notifications.
         */
        fun newInstance(type: EventType = EventType.NOTIFICATIONS): EventsFragment {
            return EventsFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(TYPE_ARGUMENT, type)
                arguments = bundle
            }
        }

    }

}
