/*
 * Bottom-sheet dialog that shows a LeClickBookingSuccessModal and then navigates or just closes.
 * newInstance stores the modal and the fromMarket flag in the arguments, and onCreate copies both
 * into the presenter. The presenter shows the modal when a view attaches. When the action button
 * is clicked, the presenter sends back a navigation action, which this fragment uses only when
 * fromMarket is false, and then it closes. The binding exists only between onCreateView and
 * onDestroyView.
 */
package ru.drarerex.le_click.ui.booking_success

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickBookingSuccessModal
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.le_click.databinding.DialogLeClickModalBinding

class LeClickBookingSuccessFragment :
    BaseMvpBottomSheetDialogFragment(), ILeClickBookingSuccessFragment, IMainSubscreen {

    companion object {
        fun newInstance(modal: LeClickBookingSuccessModal, fromMarket: Boolean): LeClickBookingSuccessFragment {
            val fragment = LeClickBookingSuccessFragment()
            val bundle = Bundle().apply {
                putParcelable("booking_modal", modal)
                // Read back under the same key in onCreate.
                putBoolean("from_market", fromMarket)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private val presenter by moxyPresenter {
        get<LeClickBookingSuccessPresenter>()
    }

    private var _binding: DialogLeClickModalBinding? = null
    /**
     * Throws if used outside the view's lifetime.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 and above, the typed getParcelable overload is used, and older versions use
        // the untyped one. Both give null when there are no arguments.
        presenter.modal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                "booking_modal",
                LeClickBookingSuccessModal::class.java
            )
        } else {
            arguments?.getParcelable("booking_modal")
        }
        // getBoolean gives false when the key is missing, so this is null only when arguments is
        // null.
        presenter.fromMarket = arguments?.getBoolean("from_market")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogLeClickModalBinding.inflate(inflater, container, false)
        // The root of the shared modal layout becomes the dialog's content.
        return binding.root
    }

    override fun onDestroyView() {
        // Clears the binding so the dismissed view can be freed.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Only the action button is used, so the shared layout's cancel button is hidden.
            cancelButton.gone()
            actionButton.setOnClickListener {
                presenter.processActionClick()
            }
        }

        // Runs on every view creation, so the open event is logged again after recreation.
        presenter.log()
    }

    override fun showModal(modal: LeClickBookingSuccessModal) {
        binding.apply {
            titleTextView.text = modal.title
            // The body is HTML and is rendered as styled text.
            subtitleTextView.text = fromHtml(requireContext(), modal.body)
            actionButton.text = modal.btnLabel
        }
    }

    override fun makeNavigationAction(action: MainNavigationAction, fromMarket: Boolean?) {
        // Navigates only when fromMarket is false. For example, true or null skips navigation and
        // only closes the dialog. The dialog closes in every case.
        if (fromMarket == false) getMainNavigation(this)?.onNavigationAction(action)
        dismiss()
    }
}
