/*
 * Runs the sign-up step where the user picks a region. The fragment shows the title, subtitle,
 * chosen region and loading states, and passes clicks on the region field, the action button and
 * retry to its Moxy presenter. The presenter drives it back through the view interface methods.
 * Navigation requests go to the sign-up navigation returned by getSignUpNavigation. The view
 * binding exists only between onCreateView and onDestroyView, so the view methods need a live
 * view.
 */
package ru.drarerex.auth.ui.sign_up.region_chooser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.auth.R
import ru.drarerex.auth.databinding.FragmentAuthRegionChooserBinding
import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.auth.ui.sign_up.ISignUpSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthRegion
import ru.drarerex.core.model.network.AuthRegistrationRegionMetadata
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView

class SignUpRegionChooserFragment : MvpAppCompatFragment(), ISignUpRegionChooserFragment, ISignUpSubscreen {

    private var _binding: FragmentAuthRegionChooserBinding? = null
    /**
     * Non-null accessor over _binding, which throws if used before onCreateView or after
     * onDestroyView.
     */
    private val binding: FragmentAuthRegionChooserBinding get() = _binding!!

    /**
     * Moxy keeps this presenter across configuration changes, and the Koin lookup runs only when
     * Moxy creates a new instance.
     */
    private val presenter by moxyPresenter { get<SignUpRegionChooserPresenter>() }

    override fun makeNavigationAction(action: SignUpNavigationAction) {
        // The safe call makes this a silent no-op when no sign-up navigation is found for this
        // fragment.
        getSignUpNavigation(this)?.onNavigationAction(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentAuthRegionChooserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no reference to the destroyed view hierarchy
        // while it lives on without a view.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar)

        binding.regionEditText.setOnClickListener { presenter.processRegionClick() }
        binding.actionButton.setOnClickListener { presenter.processActionClick() }
        // Retry reloads only the metadata; it does not resend the region.
        binding.metadataStateView.onRetryClick = presenter::processMetadataRetryClick
    }

    override fun showData(metadata: AuthRegistrationRegionMetadata) {
        binding.titleTextView.text = metadata.title
        binding.subtitleTextView.text = metadata.subtitle
    }

    override fun showMetadataLoadingState(state: LoadingState, error: String?) {
        // The error text is set for every state, so NONE and LOADING calls, which pass null, clear
        // any earlier message.
        binding.metadataStateView.errorText = error
        binding.metadataStateView.state = when (state) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
        }
    }

    override fun showRegion(region: AuthRegion) {
        binding.regionEditText.setText(region.name)
        // Nothing in this class sets isEnabled on the button except this line, so the button can
        // first be enabled only after a region is shown.
        binding.actionButton.isEnabled = true
    }

    override fun showRegionSelector(regions: List<String>) {
        // The dialog's which is a position in this list, and it matches an index into the
        // presenter's regions because the names are mapped in the same order.
        AlertDialog.Builder(requireContext())
            .setItems(regions.toTypedArray()) { _, which ->
                presenter.processRegionSelected(which)
            }
            .show()
    }

    override fun showRegionSendingState(state: LoadingState, error: String?) {
        // ERROR maps to NOT_LOADING here, so a send failure appears only as a toast, not in the
        // state view.
        binding.actionStateView.state = when (state) {
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            else -> StateView.Companion.State.NOT_LOADING
        }
        // Moxy replays view commands when a view is reattached, and this check stops a replayed
        // error from showing the toast again.
        if (state == LoadingState.ERROR && !presenter.isInRestoreState(this)) {
            // A null error means the failure was not a ClientException, so a generic connection
            // message is shown.
            if (error == null) toast(R.string.toast_connection_error)
            else Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {

        fun newInstance(): SignUpRegionChooserFragment {
            return SignUpRegionChooserFragment().apply {
                // Gives the fragment an empty arguments bundle; no values are passed in.
                arguments = Bundle()
            }
        }
    }
}
