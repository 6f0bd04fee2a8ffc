/*
 * Shows a scan result in a bottom sheet: title, HTML body, icon and one action button, all taken
 * from a ResultModal passed in the arguments along with an optional token. The fragment hands
 * these values to its presenter and forwards button clicks to it. It then carries out the
 * presenter's commands by dismissing, opening the cheque form activity or passing a navigation
 * action to the main navigation. On dismiss it puts the parent scanner back into detecting and
 * posts an empty "goods_result" fragment result.
 */
package ru.drarerex.goods.ui.result

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.bumptech.glide.Glide
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core_ui.ui.barcode_detection.camera.Workflow
import ru.drarerex.core_ui.ui.barcode_detection.camera.WorkflowState
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.goods.databinding.DialogGoodsResultBinding
import ru.drarerex.goods.ui.cheque_form.GoodsChequeFormActivity

class GoodsResultDialogFragment : BaseMvpBottomSheetDialogFragment(),
    IGoodsResultDialogFragment, IMainSubscreen {

    private var _binding: DialogGoodsResultBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter { get<GoodsResultPresenter>() }

    companion object {
        /**
         * Both values may be null; they travel in the arguments bundle, so they are still there
         * when the fragment is re-created.
         */
        fun newInstance(modal: ResultModal?, token: String? = null): GoodsResultDialogFragment {
            val fragment = GoodsResultDialogFragment()
            val args = Bundle()
            args.putParcelable("modal_data", modal)
            args.putString("token", token)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so that modal and token are set before the presenter's first view
        // attach, where modal is sent to showData. API 33 and later use the typed getParcelable;
        // older versions use the deprecated untyped one.
        presenter.modal = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("modal_data", ResultModal::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable("modal_data")
            }
        }
        presenter.token = arguments?.getString("token")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogGoodsResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionTextView.setOnClickListener {
            presenter.processActionClick()
        }
        // Called on every view creation, so a re-created view logs the open event again.
        presenter.logOpen()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Let the hosting scanner resume detection
        (parentFragment as? Workflow)?.run {
            onWorkflowStateChange(WorkflowState.DETECTING)
        }
        super.onDismiss(dialog)
        // Posted after the dismiss with an empty bundle, so listeners learn only that the sheet
        // closed.
        setFragmentResult(
            "goods_result",
            bundleOf(),
        )
    }

    override fun finish() {
        dismiss()
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        getMainNavigation(this)?.onNavigationAction(action)
        // dismissAllowingStateLoss still dismisses when the state has already been saved, where
        // plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    override fun openChequeForm(token: String?) {
        startActivity(GoodsChequeFormActivity.makeIntent(requireContext(), token))
        dismiss()
    }

    override fun showData(modal: ResultModal?) {
        // Every field is read through safe calls, so a null modal sets null text on all three
        // views.
        binding.apply {
            titleTextView.text = modal?.title
            subtitleTextView.text = fromHtml(requireContext(), modal?.body)
            actionTextView.text = modal?.button?.label
        }

        Glide
            .with(this)
            .load(modal?.icon)
            .into(binding.imageView)
    }
}
