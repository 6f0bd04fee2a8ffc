/*
 * Shows the activation card and leads the user into camera scanning. The presenter loads the card
 * data and drives this fragment through the IBarcodeInfoFragment methods. A button tap goes to the
 * presenter, which calls back into requestCameraPermission. The permission result goes back to the
 * presenter, which may call makeNavigationAction to move to the scanner. The view binding exists
 * only between onCreateView and onDestroyView, so every view update depends on the view being
 * alive.
 */
package ru.drarerex.sim.ui.activation.barcode_info

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.SimActivation
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showPermissionDenialSnackbar
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.sim.R
import ru.drarerex.sim.databinding.FragmentSimBarcodeInfoBinding
import ru.drarerex.sim.model.ActivationNavigationAction
import ru.drarerex.sim.ui.activation.IActivationSubscreen

class BarcodeInfoFragment : MvpAppCompatFragment(), IBarcodeInfoFragment, IActivationSubscreen {

    private var _binding: FragmentSimBarcodeInfoBinding? = null
    /**
     * Non-null accessor over _binding; it throws NullPointerException if used before onCreateView
     * or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val presenter: BarcodeInfoPresenter by moxyPresenter {
        get()
    }

    /**
     * Registered as a property initializer because AndroidX requires registerForActivityResult
     * before the fragment reaches the created state. The result is always forwarded to the
     * presenter, which navigates only when granted is true.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        // The snackbar is shown only when the permission was denied
        showPermissionDenialSnackbar(
            binding.root,
            R.string.permission_text_camera,
            { !granted },
        )
        presenter.processCameraPermissionResult(granted)
    }

    override fun makeNavigationAction(action: ActivationNavigationAction) {
        // Because of the safe call, the action is silently dropped when getActivationNavigation
        // returns null.
        getActivationNavigation(this)?.onNavigationAction(action)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        _binding = FragmentSimBarcodeInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy while it stays in the
        // back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        setSupportActionBarToActivity(binding.toolbar)
        binding.actionButton.setOnClickListener { presenter.processActionClick() }
        // A retry reruns the metadata load through the presenter, which shows LOADING again.
        binding.metadataStateView.onRetryClick = (presenter::processRetryClick)
        // onViewCreated runs each time the view is recreated, so the open event is logged again on
        // every recreation.
        presenter.log()
    }

    override fun requestCameraPermission() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    override fun showData(activation: SimActivation) {
        binding.titleTextView.text = activation.title
        binding.subtitleTextView.text = activation.subtitle
        binding.actionButton.text = activation.btnLabel
        Glide.with(requireContext())
            .load(activation.image)
            .into(binding.cardImageView)
    }

    override fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?) {
        // The error text is set for every state. A null message falls back to the generic
        // connection-error string.
        binding.metadataStateView.errorText = (errorMessage ?: getString(R.string.toast_connection_error))
        // Because this when is used as an expression, it must cover every LoadingState value.
        binding.metadataStateView.state = when (loadingState) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
        }
    }

    companion object {
        fun newInstance() = BarcodeInfoFragment().apply {
            arguments = Bundle()
        }
    }
}
