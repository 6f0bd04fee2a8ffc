package ru.drarerex.profile.ui.events.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.requireContentView

class NotificationsFragment : Fragment(), IMainSubscreen {

    companion object {

        fun newInstance(): NotificationsFragment {
            return NotificationsFragment().apply {
                // An empty Bundle keeps arguments non-null, so requireArguments() does not throw.
                arguments = Bundle()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = requireContentView {
        NotificationsScreen(
            onBackClick = requireActivity().onBackPressedDispatcher::onBackPressed,
            mainNavigation = this.getMainNavigation(),
        )
    }
}
