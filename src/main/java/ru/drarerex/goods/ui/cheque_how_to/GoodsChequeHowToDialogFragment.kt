/*
 * Shows a bottom sheet with a cheque's how-to text, which a presenter loads; the dialog only
 * renders results and forwards clicks. newInstance stores the cheque id in the arguments, and
 * onCreate copies it to the presenter before Moxy's first view attach starts the load. The
 * rendered body routes its links to the presenter, which turns them into navigation actions that
 * this dialog forwards to the main navigation.
 */
package ru.drarerex.goods.ui.cheque_how_to

import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GoodsChequeHowTo
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.DialogGoodsChequeHowToBinding

class GoodsChequeHowToDialogFragment : BaseMvpBottomSheetDialogFragment(), IGoodsChequeHowToDialogFragment, IMainSubscreen {

    companion object {

        private const val ARG_CHEQUE_ID = "cheque_id"

        fun newInstance(chequeId: Long): GoodsChequeHowToDialogFragment {
            val fragment = GoodsChequeHowToDialogFragment()
            val arguments = Bundle()
            arguments.putLong(ARG_CHEQUE_ID, chequeId)
            fragment.arguments = arguments
            return fragment
        }
    }

    private var _binding: DialogGoodsChequeHowToBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter { get<GoodsChequeHowToPresenter>() }

    /**
     * Passes the action to the main navigation if one is found, then closes. Using
     * dismissAllowingStateLoss means closing does not throw when the state is already saved.
     */
    override fun makeNavigationAction(action: MainNavigationAction) {
        getMainNavigation(this)?.onNavigationAction(action)
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to -1 when there are no arguments, which matches the presenter's default id.
        presenter.chequeId = arguments?.getLong(ARG_CHEQUE_ID, -1) ?: -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogGoodsChequeHowToBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionTextView.setOnClickListener {
            presenter.processActionClick()
        }
        presenter.log()
    }

    override fun showError(message: String?) {
        // A null message, from any error that is not a ClientException, shows the generic
        // connection error.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showHowTo(howTo: GoodsChequeHowTo) {
        binding.titleTextView.text = howTo.title
        binding.bodyTextView.text = requireContext().fromHtml(howTo.body)
        // Needed for link spans in the HTML body to react to taps.
        binding.bodyTextView.movementMethod = LinkMovementMethod.getInstance()
        // Link clicks go to the presenter only when the HTML conversion produced a Spannable.
        if (binding.bodyTextView.text is Spannable) {
            (binding.bodyTextView.text as Spannable).setUrlHandler(presenter::processLinkClick)
        }
        // A missing button leaves the label empty, and presenter clicks then do nothing.
        binding.actionTextView.text = howTo.button?.label
    }
}
