/*
 * Shows a bottom sheet with three ways to supply a cheque: scanning, uploading a photo or filling
 * in a form by hand. Each click only reports its button type to the presenter, which then calls
 * back one of the view methods here. Those methods start activities or the image picker through
 * launchers registered when the fragment is constructed. Each launcher hands its raw result
 * straight back to the presenter, so all decisions stay in the presenter.
 */
package ru.drarerex.goods.ui.cheque_source

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GoodsScannerHelpModalButtonType
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.DialogGoodsChequeSourceBinding
import ru.drarerex.goods.ui.cheque_form.GoodsChequeFormActivity
import ru.drarerex.goods.ui.policy.GoodsPolicyActivity

class GoodsChequeSourceDialogFragment: BaseMvpBottomSheetDialogFragment(), IGoodsChequeSourceDialogFragment, IMainSubscreen {

    /**
     * Moxy's delegate creates the presenter lazily and resolves it from Koin rather than
     * constructing it here.
     */
    private val presenter: GoodsChequeSourcePresenter by moxyPresenter {
        getKoin().get<GoodsChequeSourcePresenter>()
    }

    /**
     * The binding exists only between onCreateView and onDestroyView, so using the binding getter
     * outside that window throws a NullPointerException.
     */
    private var _binding: DialogGoodsChequeSourceBinding? = null
    private val binding
        get() = _binding!!

    companion object {

        fun newInstance(): GoodsChequeSourceDialogFragment {
            return GoodsChequeSourceDialogFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Launchers must be registered before the fragment reaches STARTED, which is why they are
     * property initializers and not created inside click handlers.
     */
    private val chequeFormLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.processChequeFormResult(it)
    }

    private val policyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.processPolicyResult(it)
    }

    /**
     * The picker delivers a null Uri when the user cancels, and the presenter ignores that case.
     */
    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        presenter.processImagePickerResult(it)
    }

    /**
     * Sends an empty result under the key "goods_cheque_source" before closing, so a listener on
     * the parent fragment manager learns that the flow has finished.
     */
    override fun dismissDialog() {
        setFragmentResult("goods_cheque_source", Bundle())
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogGoodsChequeSourceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // itself stays alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.scanLayout.setOnClickListener {
            presenter.checkPolicyRequired(GoodsScannerHelpModalButtonType.SCAN)
        }

        binding.photoLayout.setOnClickListener {
            presenter.checkPolicyRequired(GoodsScannerHelpModalButtonType.UPLOAD_PHOTO)
        }

        binding.chequeManLayout.setOnClickListener {
            presenter.checkPolicyRequired(GoodsScannerHelpModalButtonType.CHEQUE_FORM)
        }
    }

    override fun openChequeMan() {
        chequeFormLauncher.launch(GoodsChequeFormActivity.makeIntent(requireContext()))
    }

    /**
     * The scanner is opened by the host's main navigation. dismissAllowingStateLoss avoids an
     * exception if this runs after the host has saved its state.
     */
    override fun openGoods() {
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.OpenScanner)
        dismissAllowingStateLoss()
    }

    override fun openGoodsPolicy(type: GoodsScannerHelpModalButtonType, symName: String?) {
        policyLauncher.launch(GoodsPolicyActivity.makeIntent(requireContext(), symName, type))
    }

    override fun openImagePicker() {
        imagePickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /**
     * The new dialog is shown through the parent rather than this sheet, and this sheet is closed
     * immediately after.
     */
    override fun showDialogFragment(fragment: DialogFragment) {
        showParentDialogFragment(fragment)
        dismissAllowingStateLoss()
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showImageProcessingError() {
        toast(R.string.toast_image_processing_error)
    }
}
