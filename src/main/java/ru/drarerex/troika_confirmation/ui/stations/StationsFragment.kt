/*
 * Shows the screen where the user enters two stations for a card, and forwards edits, clicks and
 * retries to a presenter taken from Koin. The card number and the photo flag arrive as fragment
 * arguments and go to the presenter in onCreate, which fails if the card number is missing. The
 * presenter answers through the IStationsFragment methods, which fill the station dropdowns,
 * enable the action button, show or hide the photo option, and reflect metadata loading and
 * station sending in two state views. Views are reached through a binding that exists only between
 * onCreateView and onDestroyView.
 */
package ru.drarerex.troika_confirmation.ui.stations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.TroikaBindingConfirmationByStationsMetadata
import ru.drarerex.core.model.network.TroikaStation
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.troika_confirmation.R
import ru.drarerex.troika_confirmation.databinding.FragmentTroikaConfirmationStationsBinding
import ru.drarerex.troika_confirmation.model.TroikaConfirmationNavigationAction
import ru.drarerex.troika_confirmation.ui.troika_confirmation.ITroikaConfirmationSubscreen

class StationsFragment : MvpAppCompatFragment(), IStationsFragment, ITroikaConfirmationSubscreen {

    companion object {

        /**
         * newInstance and onCreate must use the same keys. A mismatch makes onCreate find no card
         * number and throw.
         */
        private const val EXTRA_CARD_NUMBER = "card_number"
        private const val EXTRA_PHOTOS_ALLOWED = "photo_allowed"

        fun newInstance(
            cardNumber: String,
            isPhotosAllowed: Boolean,
        ): StationsFragment {
            val fragment = StationsFragment()

            val args = Bundle()
            args.putString(EXTRA_CARD_NUMBER, cardNumber)
            args.putBoolean(EXTRA_PHOTOS_ALLOWED, isPhotosAllowed)
            fragment.arguments = args

            return fragment
        }

    }

    /**
     * moxyPresenter builds the presenter once through providePresenter and keeps it, with its
     * view-state queue, while this fragment is recreated.
     */
    private val presenter by moxyPresenter {
        providePresenter()
    }

    private var _binding: FragmentTroikaConfirmationStationsBinding? = null

    /**
     * Throws if used before onCreateView or after onDestroyView, so every callback that touches
     * views must run inside that window.
     */
    private val binding
        get() = _binding!!

    private val firstStationTextWatcher = SimpleTextWatcher {
        presenter.processFirstStationInput(it)
    }

    private val secondStationTextWatcher = SimpleTextWatcher {
        presenter.processSecondStationInput(it)
    }

    private fun providePresenter(): StationsPresenter {
        return get()
    }

    override fun makeNavigationAction(action: TroikaConfirmationNavigationAction) {
        // If getConfirmationNavigation returns null, the action is dropped without error. The
        // command is one-execution, so it is not replayed later.
        getConfirmationNavigation(this)?.onNavigationAction(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cardNumber = arguments?.getString(EXTRA_CARD_NUMBER)

        // A missing card number fails creation instead of leaving the presenter without one. The
        // photo flag reads as false when it is absent.
        if (cardNumber != null) {
            presenter.cardNumber = cardNumber
            presenter.isPhotoAllowed = arguments?.getBoolean(EXTRA_PHOTOS_ALLOWED) ?: false
        } else {
            throw IllegalArgumentException("CardNumber argument required")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentTroikaConfirmationStationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Nulls the binding before super, because the fragment object can outlive its view
        // hierarchy, for example on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Watchers are attached only between onResume and onPause. Text written into the fields
        // while the fragment is not resumed, such as restored text, never reaches the presenter.
        // Removing them here also stops onResume from adding a second copy.
        binding.firstStationEditText.removeTextChangedListener(firstStationTextWatcher)
        binding.secondStationEditText.removeTextChangedListener(secondStationTextWatcher)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.firstStationEditText.addTextChangedListener(firstStationTextWatcher)
        binding.secondStationEditText.addTextChangedListener(secondStationTextWatcher)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar, R.string.troika_confirmation_2_of_2)
        // Retry is wired to the metadata state view only. Sending errors are reported by the toast
        // in showStationsSendingState.
        binding.metadataStateView.onRetryClick = { presenter.processRetryClick() }
        binding.photoConfirmationLayout.setOnClickListener {
            presenter.processPhotoConfirmationClick()
        }
        binding.actionButton.setOnClickListener { presenter.processActionClick() }
        presenter.log()
    }

    override fun showInputCorrectness(
        isInputValid: Boolean,
        isSameStationsError: Boolean,
    ) {
        binding.actionButton.isEnabled = isInputValid
        // Passing a null error clears any earlier message on the second field.
        binding.secondStationInputLayout.error = if (isSameStationsError) getString(R.string.troika_confirmation_same_stations_error) else null
    }

    override fun showMetadata(
        metadata: TroikaBindingConfirmationByStationsMetadata,
        stations: List<TroikaStation>,
        isPhotoAllowed: Boolean,
    ) {
        binding.subtitleTextView.text = metadata.subtitle
        // Each field gets its own adapter over the same station list. ArrayAdapter shows each
        // station through its toString.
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
        binding.photoConfirmationLayout.isVisible = isPhotoAllowed
    }

    override fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?) {
        binding.metadataStateView.errorText = (errorMessage)
        // All three LoadingState values are mapped, so the when needs no else branch.
        binding.metadataStateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    override fun showStationsSendingState(loadingState: LoadingState, errorMessage: String?) {
        // Only LOADING shows progress. ERROR shows as NOT_LOADING here and reaches the user
        // through the toast below. Both inputs are locked only while loading.
        binding.actionStateView.state = (
            if (loadingState == LoadingState.LOADING) StateView.Companion.State.LOADING
            else StateView.Companion.State.NOT_LOADING
        )
        binding.firstStationEditText.isEnabled = loadingState != LoadingState.LOADING
        binding.secondStationEditText.isEnabled = loadingState != LoadingState.LOADING
        // isInRestoreState is true while queued commands are replayed to a recreated view, so the
        // error toast appears once rather than after every recreation. A null message falls back
        // to the generic connection error text.
        if (loadingState == LoadingState.ERROR && !presenter.isInRestoreState(this)) {
            toast(errorMessage ?: getString(R.string.toast_connection_error))
        }
    }

}
