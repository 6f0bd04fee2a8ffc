/*
 * Shows a bottom-sheet confirmation and logs its opening through the presenter. When the action
 * button is pressed, the presenter logs the click and calls back processResult. That callback
 * publishes an empty fragment result under "notification_read" and closes the sheet, so the
 * listener learns only that the user confirmed.
 */
package ru.drarerex.profile.ui.events.notifications.notif_read

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.profile.databinding.DialogProfileNotificationsReadBinding

class NotificationsReadDialogFragment : BaseMvpBottomSheetDialogFragment(),
    INotificationsReadDialogFragment {

    private val presenter by moxyPresenter { get<NotificationsReadPresenter>() }
    private var _binding: DialogProfileNotificationsReadBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogProfileNotificationsReadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            actionButton.setOnClickListener {
                presenter.processActionClick()
            }
        }

        // Runs on each onViewCreated, so a recreated view logs the open event again.
        presenter.log()
    }

    override fun processResult() {
        setFragmentResult("notification_read", bundleOf())
        dismiss()
    }

    companion object {
        fun newInstance(): NotificationsReadDialogFragment {
            return NotificationsReadDialogFragment().apply {
                arguments = Bundle()
            }
        }
    }

}
