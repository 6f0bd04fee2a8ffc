/*
 * Shows a bottom sheet whose title and HTML-formatted body come from PromoModalPresenter.
 * newInstance stores either an object id or a type in the arguments, and onCreate copies them into
 * the presenter before it loads on first attach. The presenter then drives the sheet through
 * showDataLoadingState, showData and openLinkInBrowser. Link taps in the body and retry taps on
 * the state view both go back to the presenter, so the fragment itself holds no loading logic.
 */
package ru.drarerex.sim.ui.promo.modal

import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.About
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.sim.databinding.DialogSimPromoModalBinding

class PromoModalDialogFragment : BaseMvpBottomSheetDialogFragment(),
    IPromoModalDialogFragment {

    companion object {

        /**
         * The by_object_id flag is stored only with a non-null id, so a null id leaves the flag
         * absent and the presenter falls back to type.
         */
        fun newInstance(objectId: Long?, type: String?): PromoModalDialogFragment {
            val fragment = PromoModalDialogFragment()

            val args = Bundle()

            if (objectId != null) {
                args.putLong("object_id", objectId)
                args.putBoolean("by_object_id", true)
            }

            args.putString("type", type)

            fragment.arguments = args

            return fragment
        }
    }

    private val presenter: PromoModalPresenter by moxyPresenter {
        get()
    }

    private var _binding: DialogSimPromoModalBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws on
     * the null assertion.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getLong yields 0 for a missing key, so without an id this becomes 0, not null;
        // byObjectId staying false keeps that 0 unused.
        presenter.objectId = arguments?.getLong("object_id")
        presenter.type = arguments?.getString("type")
        presenter.byObjectId = arguments?.getBoolean("by_object_id", false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogSimPromoModalBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        _binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.stateView.onRetryClick = {
            presenter.processRetryClick()
        }
    }

    override fun openLinkInBrowser(url: String?) {
        url?.let { startBrowserActivity(it) }
    }

    override fun showData(model: About) {
        // A null name hides the title view instead of showing empty text.
        if (model.name == null) {
            binding.titleTextView.gone()
        } else {
            binding.titleTextView.text = model.name
        }
        binding.subtitleTextView.text = fromHtml(requireContext(), model.body)
        // LinkMovementMethod makes spans in the body clickable; without it the URL handler below
        // would never fire.
        binding.subtitleTextView.movementMethod = LinkMovementMethod.getInstance()
        (binding.subtitleTextView.text as? Spannable)?.setUrlHandler { url ->
            presenter.openLink(url)
        }
    }

    override fun showDataLoadingState(state: LoadingState, error: String?) {
        binding.stateView.errorText = (error)

        // Maps each LoadingState one to one onto a StateView state; the exhaustive when makes any
        // new LoadingState value a compile error here.
        binding.stateView.state = (
            when (state) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }
}
