/*
 * Shows a bottom-sheet help dialog for the goods scanner and reports back to its caller whether
 * the policy is still required. onCreate reads the arguments built by newInstance and hands them
 * to the presenter before any view exists. Button clicks go to the presenter, which answers
 * through callbacks such as showData, openGallery, openGoodsPolicy or openChequeForm. Results from
 * the policy screen and the image picker go straight back to the presenter. Dismissal is also
 * routed through the presenter, which calls setResult to publish the fragment result and then
 * complete the dismissal.
 */
package ru.drarerex.goods.ui.more

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.GoodsScanner
import ru.drarerex.core.model.network.GoodsScannerHelpModal
import ru.drarerex.core.model.network.GoodsScannerHelpModalButtonType
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.DialogGoodsMoreBinding
import ru.drarerex.goods.databinding.ItemGoodsMoreDescriptionBinding
import ru.drarerex.goods.ui.cheque_form.GoodsChequeFormActivity
import ru.drarerex.goods.ui.policy.GoodsPolicyActivity

class GoodsMoreDialogFragment : BaseMvpBottomSheetDialogFragment(), IGoodsMoreDialogFragment {
    private var _binding: DialogGoodsMoreBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Launchers are registered as fields because the Activity Result API requires registration
     * before the fragment is started; each callback hands the raw result to the presenter.
     */
    private val policyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.processPolicyResult(it)
    }

    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        presenter.processImagePickerResult(it)
    }

    private val presenter by moxyPresenter {
        get<GoodsMorePresenter>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 added the typed getParcelable overload and deprecated the generic one used on
        // older releases; if no arguments are set, options becomes null.
        presenter.options = (arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_OPTIONS_KEY, GoodsScanner::class.java)
            } else {
                it.getParcelable<GoodsScanner>(ARG_OPTIONS_KEY)
            }
        })
        // With arguments present, a missing key yields false; only absent arguments produce null.
        presenter.policyRequired = arguments?.getBoolean(ARG_POLICY_REQUIRED_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogGoodsMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.leftButton.setOnClickListener {
            presenter.processLeftButtonClick()
        }
        binding.rightButton.setOnClickListener {
            presenter.processRightButtonClick()
        }
        presenter.logOpen()
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy is not kept alive by a fragment instance that
        // can outlive its view.
        _binding = null
        super.onDestroyView()
    }

    override fun openChequeForm(token: String) {
        startActivity(GoodsChequeFormActivity.makeIntent(requireContext(), token))
        dismissAllowingStateLoss()
    }

    /**
     * super.onDismiss is deliberately not called here; the presenter calls setResult, which
     * publishes the result and then performs the base dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        presenter.setResult(dialog)
    }

    override fun openGallery() {
        imagePickerLauncher.launch(
            PickVisualMediaRequest(
                mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    override fun openGoodsPolicy(type: GoodsScannerHelpModalButtonType, symName: String) {
        policyLauncher.launch(GoodsPolicyActivity.makeIntent(requireContext(), symName, type))
    }

    override fun setResult(policyRequired: Boolean?, dialog: DialogInterface) {
        val bundle = Bundle().apply {
            // A null value is reported as true, so an unknown state is treated by the caller as
            // policy still required.
            putBoolean(RESULT_POLICY_REQUIRED_KEY, policyRequired ?: true)
        }
        setFragmentResult(KEY_GOODS_MORE_DIALOG_RESULT, bundle)
        super.onDismiss(dialog)
    }

    override fun showData(helpMessage: GoodsScannerHelpModal) {
        binding.leftButton.text = helpMessage.leftButton?.label
        binding.rightButton.text = helpMessage.rightButton?.label

        binding.titleTextView.text = helpMessage.title
        // Old rows are removed first so that a repeated showData call, such as a view-state
        // replay, does not duplicate items.
        binding.descriptionContainer.removeAllViews()
        helpMessage.items?.forEach { item ->
            val descriptionBinding = ItemGoodsMoreDescriptionBinding.inflate(layoutInflater, binding.descriptionContainer, false).apply {
                productTextViewLabel.text = item.name
                productDescriptionTextView.text = fromHtml(requireContext(), item.body)
            }

            // Each row's icon is loaded into a CustomTarget that sets it as the label's left
            // compound drawable; onLoadCleared swaps in the placeholder when Glide clears the
            // request.
            Glide
                .with(
                    requireActivity()
                )
                .load(item.icon)
                .into(
                    object : CustomTarget<Drawable>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                            descriptionBinding.productTextViewLabel.setCompoundDrawablesWithIntrinsicBounds(
                                placeholder, null, null, null
                            )
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            descriptionBinding.productTextViewLabel.setCompoundDrawablesWithIntrinsicBounds(
                                resource, null, null, null
                            )
                        }
                    }
                )

            binding.descriptionContainer.addView(
                descriptionBinding.root
            )
        }
    }

    /**
     * The next dialog is shown from the parent before this one closes; allowing state loss lets
     * the dismissal go through even after state has been saved.
     */
    override fun showDialogFragment(fragment: DialogFragment) {
        showParentDialogFragment(fragment)
        dismissAllowingStateLoss()
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection-error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showImageProcessingError() {
        toast(R.string.toast_image_processing_error)
    }

    companion object {
        private const val ARG_OPTIONS_KEY = "options"
        private const val ARG_POLICY_REQUIRED_KEY = "policy_required"
        /**
         * Shares its string with ARG_POLICY_REQUIRED_KEY but is read from the fragment-result
         * bundle, not the arguments.
         */
        const val RESULT_POLICY_REQUIRED_KEY = "policy_required"
        const val KEY_GOODS_MORE_DIALOG_RESULT = "goods_more"

        fun newInstance(
            options: GoodsScanner,
            policyRequired: Boolean,
        ): GoodsMoreDialogFragment {
            // Arguments survive fragment recreation, which is why onCreate reads options and the
            // policy flag from them rather than from constructor parameters.
            return GoodsMoreDialogFragment().apply {
                arguments = bundleOf(
                    ARG_OPTIONS_KEY to options,
                    ARG_POLICY_REQUIRED_KEY to policyRequired,
                )
            }
        }
    }
}
