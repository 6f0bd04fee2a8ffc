/*
 * Shows a confirmation screen built from a MaximaConfirmation passed in the fragment arguments,
 * and sends every user action to its presenter: link taps, cancel, confirm and dialog results.
 * onCreate gives the presenter the optional id and the parcel before any view exists. The
 * presenter then drives showData, the loading indicator, dialogs, errors, opening links and
 * navigation. The view binding is only valid between onCreateView and onDestroyView. Navigation
 * actions go up to the host found through getMaximaNavigation.
 */
package ru.drarerex.maxima.ui.confirm

import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.MaximaConfirmation
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.spans.RoundedBackgroundSpan
import ru.drarerex.maxima.R
import ru.drarerex.maxima.databinding.FragmentMaximaConfirmBinding
import ru.drarerex.maxima.ui.IMaximaSubscreen
import ru.drarerex.maxima.ui.model.MaximaNavigationAction
import kotlin.math.roundToInt

class MaximaConfirmFragment : MvpAppCompatFragment(), IMaximaConfirmFragment, IMaximaSubscreen {

    companion object {
        private const val ARG_ID = "id"
        private const val ARG_MAXIMA_CONFIRMATION = "maxima_confirmation"

        /**
         * When id is null the ARG_ID key is left out entirely, so onCreate can tell "no id" apart
         * from a stored 0.
         */
        fun newInstance(id: Long?, maximaConfirmation: MaximaConfirmation) = MaximaConfirmFragment().apply {
            val bundle = Bundle()
            id?.let {
                bundle.putLong(ARG_ID, id)
            }
            bundle.putParcelable(ARG_MAXIMA_CONFIRMATION, maximaConfirmation)
            this.arguments = bundle
        }
    }

    private var _binding: FragmentMaximaConfirmBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView, so it must only be used
     * while the view exists.
     */
    private val binding get() = _binding!!
    private val presenter by moxyPresenter { getKoin().get<MaximaConfirmPresenter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The containsKey check is needed because getLong returns 0 for a missing key, which would
        // look like a real id.
        presenter.id = arguments?.takeIf { it.containsKey(ARG_ID) }?.getLong(ARG_ID)
        presenter.maximaConfirmation = arguments?.run {
            // API 33 and later use the typed getParcelable overload, and older versions use the
            // untyped one. In both cases the result is null if the argument is absent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(
                ARG_MAXIMA_CONFIRMATION,
                MaximaConfirmation::class.java
            ) else getParcelable<MaximaConfirmation>(
                ARG_MAXIMA_CONFIRMATION
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMaximaConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any result posted under "maxima_result" is passed to the presenter together with its
        // request key and bundle.
        setFragmentResultListener("maxima_result") { requestKey, bundle ->
            presenter.processDialogResult(requestKey, bundle)
        }

        setSupportActionBarToActivity(binding.toolbar)

        // Links inside the expandable text go to the presenter instead of being opened directly.
        // After that, the trailing read-more label gets its own styling.
        binding.readMoreTextView.setOnCustomizeSpannable { spannable, target ->
            spannable.setUrlHandler {
                presenter.processLinkClick(it)
            }
            setCustomReadMoreSpan(spannable, target)
        }

        binding.cancelTextView.setOnClickListener {
            presenter.processCancelClick()
        }

        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }

        // This runs on every view creation, so it runs again when the view is rebuilt, for example
        // on returning from the back stack.
        presenter.log()
    }

    /**
     * Both spans cover only the last target.length characters, which is the appended label. For
     * example, with a spannable of length 120 and a 4-character target, the range is 116 to 120.
     * The exclusive flags keep text added at either edge unstyled.
     */
    private fun setCustomReadMoreSpan(spannable: Spannable, target: CharSequence) {
        spannable.setSpan(
            RelativeSizeSpan(0.715f),
            spannable.length - target.length,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            RoundedBackgroundSpan(
                bgColor = ContextCompat.getColor(requireContext(), R.color.blue_f7f9ff),
                textColor = ContextCompat.getColor(requireContext(), R.color.grey_707c9b),
                hPadding = resources.getDimension(R.dimen.size_6).roundToInt(),
                vPadding = resources.getDimension(R.dimen.size_4)
            ),
            spannable.length - target.length,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    override fun showData(maximaConfirmation: MaximaConfirmation) {
        requireActivity().setTitle(maximaConfirmation.title)

        // The icon is cropped to a circle before it is shown in the logo view.
        Glide.with(this).load(maximaConfirmation.confirmation?.icon).apply(RequestOptions.circleCropTransform())
            .into(binding.logoImageView)

        binding.nameTextView.text = maximaConfirmation.confirmation?.name
        binding.readMoreTextView.text = requireContext().fromHtml(maximaConfirmation.confirmation?.subtitle)
        binding.phoneTextView.text = maximaConfirmation.confirmation?.phone
        binding.confirmBonusTextView.text = maximaConfirmation.confirmation?.price.toString()

        // The same int is both the quantity that picks the plural form and the format argument, so
        // 5 fills in the form chosen for 5. If validityPeriod is null, the view keeps its previous
        // text.
        maximaConfirmation.confirmation?.validityPeriod?.toInt()?.let {
            binding.confirmDurationTextView.text = resources.getQuantityString(
                R.plurals.day,
                it,
                it
            )
        }

        binding.cancelTextView.text = maximaConfirmation.confirmation?.btnCancelLabel
        binding.actionButton.text = maximaConfirmation.confirmation?.btnConfirmLabel
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        showParentDialogFragment(dialogFragment)
    }

    override fun showActionLoadingState(state: LoadingState) {
        // Only LOADING shows the spinner, and every other state clears it.
        binding.actionStateView.state = (
            when (state) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )
    }

    override fun openLink(link: String) {
        startBrowserActivity(link)
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection-error string.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun makeNavigationAction(action: MaximaNavigationAction) {
        // If no navigation host is found, the action is silently dropped.
        getMaximaNavigation(this)?.onNavigationAction(action)
    }
}
