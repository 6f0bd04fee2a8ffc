/*
 * Bottom sheet that shows a region change modal and forwards its button tap to a Koin-provided
 * Moxy presenter. The modal and optional region id come from fragment arguments and are pushed
 * into the presenter in onCreate. The presenter then drives the view through the view-state
 * methods. Binding exists only while the view is alive.
 */
package ru.drarerex.profile.ui.region_change

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.profile.R
import ru.drarerex.profile.databinding.DialogProfileRegionChangeBinding
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core_ui.ui.main.mainNavigation

class RegionChangeDialogFragment : BaseMvpBottomSheetDialogFragment(), IRegionChangeDialogFragment,
    IMainSubscreen {

    companion object {
        /**
         * The region id is written only when non-null, so a missing key later reads back as the -1
         * default.
         */
        fun newInstance(modal: ResultModal, regionId: Long?): RegionChangeDialogFragment {
            return RegionChangeDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("modal_data", modal)
                    if (regionId != null) {
                        putLong("region_id", regionId)
                    }
                }
            }
        }
    }

    private var _binding: DialogProfileRegionChangeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Any access outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * moxyPresenter keeps the presenter across configuration changes, and Koin creates it once.
     */
    private val presenter: RegionChangePresenter by moxyPresenter {
        get<RegionChangePresenter>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On API 33 and newer, the typed getParcelable overload is used. Older versions fall back
        // to the deprecated generic one. Missing arguments or a missing modal throw.
        val modal = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("modal_data", ResultModal::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<ResultModal>("modal_data")
            }
        } ?: throw IllegalArgumentException("Modal argument required")
        presenter.modal = modal
        // A -1 read means the key was absent and maps to null. A real region id of -1 would also
        // become null.
        presenter.regionId = arguments?.getLong("region_id", -1L)?.takeIf { it != -1L }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogProfileRegionChangeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding before super releases view references once the view is destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }
    }

    override fun showInfo(modal: ResultModal) {
        binding.titleTextView.text = modal.title
        binding.subtitleTextView.text = modal.body
        binding.actionButton.text = modal.button?.label
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection error string.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        // If no main navigation host is available, the safe call makes the action a no-op.
        mainNavigation?.onNavigationAction(action)
    }

    override fun close() {
        dismiss()
    }

}
