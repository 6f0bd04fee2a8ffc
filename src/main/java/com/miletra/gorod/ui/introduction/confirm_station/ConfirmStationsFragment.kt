/*
 * Runs one introduction step where the user types two station names, picks matches from a
 * suggestion list and moves on. Each edit in either field goes to the presenter, tagged with its
 * StationFieldType. The presenter answers through the view methods: suggestions, field text,
 * cursor position, Next visibility, errors, retry and progress indicators, and navigation. bind
 * must run before suggestions can show, because it creates the adapter. The retry snackbar and the
 * progress dialog both stop pending presenter work through clearDisposables.
 */
package com.miletra.gorod.ui.introduction.confirm_station

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentConfirmStantionsBinding
import com.miletra.gorod.ui.introduction.IIntroductionSubscreen
import com.miletra.gorod.widgets.IDialog
import com.google.android.material.snackbar.Snackbar
import ru.drarerex.core.model.StationFieldType
import ru.drarerex.core.model.entity.Station
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.utils.hideKeyboard
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import org.koin.android.ext.android.inject

class ConfirmStationsFragment : BaseFragment<IConfirmStationsFragment>(), IConfirmStationsFragment,
    IIntroductionSubscreen, IDialog {

    private var _binding: FragmentConfirmStantionsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so view methods the presenter
     * calls outside that window will crash.
     */
    private val binding get() = _binding!!

    /**
     * Stays null until bind runs, so updateStationChoices and clearStationChoices do nothing
     * before then.
     */
    private var stationItemAdapter: StationAdapter? = null

    private val presenter: ConfirmStationsPresenter by inject()

    private var retryingSnackbar: Snackbar? = null
    override var dialog: AlertDialog? = null

    override fun getMvpView(): ConfirmStationsFragment = this

    override fun getMvpPresenter(): ConfirmStationsPresenter = presenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConfirmStantionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backImageView.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.skipButton.setOnClickListener {
            getIntroductionNavigation(this)?.skip()
        }
        // Next starts hidden and appears only when the presenter calls updateNextVisibility(true).
        binding.nextButton.visibility = View.GONE
        binding.nextButton.setOnClickListener {
            presenter.next()
        }
        // Every text change reaches the presenter, including changes made by setText in
        // updateStation, because Android text watchers fire on programmatic edits too.
        binding.firstStationEditText.addTextChangedListener(SimpleTextWatcher {
            presenter.onInput(StationFieldType.FIRST, it)
        })
        binding.secondStationEditText.addTextChangedListener(SimpleTextWatcher {
            presenter.onInput(StationFieldType.SECOND, it)
        })
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        // The sign-up notification is stopped on each resume and started on each pause, so it is
        // active only while this screen is not in the foreground.
        presenter.stopSignUpNotification(context)
        presenter.deleteLastScreen()
    }

    override fun onPause() {
        val context = requireContext()
        presenter.startSignUpNotification(context)
        // Hides the keyboard before the screen leaves the foreground.
        view?.hideKeyboard()
        super.onPause()
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view hierarchy is not retained while the fragment
        // lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun bind(screenNumber: Int, isSkippable: Boolean, brief: String?) {
        // The back arrow is hidden only on screen 0. INVISIBLE keeps its layout space, while a
        // non-skippable screen removes the skip button entirely with GONE.
        binding.backImageView.visibility = if (screenNumber > 0) View.VISIBLE else View.INVISIBLE
        binding.skipButton.visibility = if (isSkippable) View.VISIBLE else View.GONE
        binding.briefTextView.text = brief
        // The click gives a position, which is looked up in the adapter's current data. getOrNull
        // ignores a position that no longer exists after the list changed; for example, position 3
        // in a two-item list selects nothing.
        stationItemAdapter = StationAdapter { position ->
            stationItemAdapter?.data?.getOrNull(position)?.let { station ->
                presenter.selectStation(station)
            }
        }
        binding.stationsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.stationsRecyclerView.adapter = stationItemAdapter
    }

    override fun updateNextVisibility(isVisible: Boolean) {
        binding.nextButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Other field types are ignored.
     */
    override fun updateStation(type: StationFieldType, stationName: String) {
        when (type) {
            StationFieldType.FIRST -> binding.firstStationEditText.setText(stationName)
            StationFieldType.SECOND -> binding.secondStationEditText.setText(stationName)
            else -> {}
        }
    }

    override fun updateStationChoices(items: List<Station>) {
        stationItemAdapter?.setData(items)
    }

    override fun clearStationChoices() {
        stationItemAdapter?.clearData()
    }

    override fun hideKeyBoard() {
        view?.hideKeyboard()
    }

    override fun showNextScreen() {
        getIntroductionNavigation(this)?.next()
    }

    /**
     * Moves the cursor to the given offset. EditText throws if length exceeds the current text
     * length, so it is normally called right after updateStation with the new name's length.
     */
    override fun setInputSelection(type: StationFieldType, length: Int) {
        when (type) {
            StationFieldType.FIRST -> binding.firstStationEditText.setSelection(length)
            StationFieldType.SECOND -> binding.secondStationEditText.setSelection(length)
            else -> {}
        }
    }

    override fun showError(message: String?) {
        AlertDialog.Builder(requireContext()).create().apply {
            // A null message falls back to the generic connection error text.
            setMessage(message ?: getString(R.string.dialog_message_connection_error))
            setButton(
                DialogInterface.BUTTON_POSITIVE,
                getString(R.string.button_ok)
            ) { _, _ -> }
            show()
        }
    }

    /**
     * Creates a new snackbar on every call, with counter formatted into the text. It stays until
     * hideRetrying or Cancel, and the field always points to the newest one.
     */
    override fun showRetrying(counter: Int) {
        // If the view is already gone, no snackbar is shown.
        view?.let {
            retryingSnackbar = Snackbar.make(
                it,
                getString(R.string.toast_connection_error_retrying, counter),
                Snackbar.LENGTH_INDEFINITE
            )
            retryingSnackbar?.setAction(R.string.button_cancel) {
                presenter.clearDisposables()
            }
            retryingSnackbar?.show()
        }
    }

    override fun hideRetrying() {
        retryingSnackbar?.dismiss()
        retryingSnackbar = null
    }

    override fun showProgress() {
        // Cancelling the progress dialog clears the presenter's pending work. hideProgress
        // dismisses whatever the dialog field holds.
        showProgressDialog(requireContext()) {
            presenter.clearDisposables()
        }
    }

    override fun hideProgress() {
        dialog?.dismiss()
    }

    companion object {

        /**
         * Packs the values under the keys screen_number, skippable and brief. bind receives the
         * same three values as parameters.
         */
        fun newInstance(screenNumber: Int, isSkippable: Boolean, brief: String?): ConfirmStationsFragment {
            val args = Bundle()
            args.putInt("screen_number", screenNumber)
            args.putBoolean("skippable", isSkippable)
            args.putString("brief", brief)
            val confirmStationsFragment = ConfirmStationsFragment()
            confirmStationsFragment.arguments = args
            return confirmStationsFragment
        }
    }
}
