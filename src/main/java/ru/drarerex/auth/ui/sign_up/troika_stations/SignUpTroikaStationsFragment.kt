/*
 * Shows the sign-up step where the user picks two Troika stations and forwards every user action
 * to SignUpTroikaStationsPresenter. The presenter drives the screen back through the
 * ISignUpTroikaStationsFragment methods: loading state and metadata fill the title and the two
 * autocomplete fields, validation toggles the action button and the same-station error, and
 * navigation actions go to the enclosing sign-up flow. View access goes through a binding that
 * exists only between onCreateView and onDestroyView.
 */
package ru.drarerex.auth.ui.sign_up.troika_stations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.auth.R
import ru.drarerex.auth.databinding.FragmentAuthSignUpTroikaStationsBinding
import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.auth.ui.sign_up.ISignUpSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthRegistrationTroikaStationsMetadata
import ru.drarerex.core.model.network.TroikaStation
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher

class SignUpTroikaStationsFragment : MvpAppCompatFragment(), ISignUpTroikaStationsFragment,
    ISignUpSubscreen {

    companion object {

        fun newInstance() = SignUpTroikaStationsFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Obtained through moxyPresenter with a Koin-provided instance, so the same presenter and its
     * entered station ids survive view recreation.
     */
    private val presenter: SignUpTroikaStationsPresenter by moxyPresenter { get() }

    private val firstStationTextWatcher = SimpleTextWatcher {
        presenter.processFirstStationInput(it)
    }

    private val secondStationTextWatcher = SimpleTextWatcher {
        presenter.processSecondStationInput(it)
    }

    private var _binding: FragmentAuthSignUpTroikaStationsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so view callbacks must only run
     * while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentAuthSignUpTroikaStationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Watchers are attached only between onResume and onPause, so text the framework restores
        // into the fields earlier does not reach the presenter.
        binding.firstStationEditText.removeTextChangedListener(firstStationTextWatcher)
        binding.secondStationEditText.removeTextChangedListener(secondStationTextWatcher)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.firstStationEditText.addTextChangedListener(firstStationTextWatcher)
        binding.secondStationEditText.addTextChangedListener(secondStationTextWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar)

        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }

        binding.skipButton.setOnClickListener {
            presenter.processSkipClick()
        }

        // Retry reloads both metadata and the station list, since the presenter fetches them
        // together.
        binding.metadataStateView.onRetryClick = presenter::processMetadataRetryClick
    }

    override fun showInputCorrectness(
        isCorrect: Boolean,
        isEqualErrorShow: Boolean,
    ) {
        binding.actionButton.isEnabled = isCorrect
        // The same-station error is shown under the second field only; passing null clears it.
        binding.secondStationInputLayout.error =
            if (isEqualErrorShow) {
                getString(R.string.auth_same_stations_error)
            } else {
                null
            }
    }

    override fun showMetadata(
        metadata: AuthRegistrationTroikaStationsMetadata,
        stations: List<TroikaStation>,
    ) {
        binding.titleTextView.setText(metadata.title)
        binding.subtitleTextView.setText(metadata.subtitle)
        // Each field gets its own adapter over the same station list; suggestions show each
        // station's toString.
        binding.firstStationEditText.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                stations
            )
        )
        binding.secondStationEditText.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                stations
            )
        )
    }

    override fun showMetadataLoadingState(
        loadingState: LoadingState,
        errorMessage: String?,
    ) {
        // The error text is set before the state so the error view can display it when it switches
        // to ERROR.
        binding.metadataStateView.errorText = errorMessage
        binding.metadataStateView.state = when (loadingState) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
        }
    }

    override fun showStationsSendingState(
        loadingState: LoadingState,
        errorMessage: String?,
    ) {
        // ERROR and NONE both hide the spinner; an error is reported only by the toast below.
        binding.actionStateView.state = when (loadingState) {
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            else -> StateView.Companion.State.NOT_LOADING
        }
        // While Moxy is restoring view state it replays this command, and the check keeps an old
        // error from showing a second toast.
        if (loadingState == LoadingState.ERROR && !presenter.isInRestoreState(this)) {
            toast(
                errorMessage ?: getString(R.string.toast_connection_error)
            )
        }
    }

    override fun makeNavigationAction(action: SignUpNavigationAction) {
        // If no sign-up navigation handler is found, the action is silently dropped.
        getSignUpNavigation(this)?.onNavigationAction(action)
    }
}
