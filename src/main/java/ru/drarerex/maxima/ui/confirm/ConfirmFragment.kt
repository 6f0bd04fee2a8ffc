/*
 * Shows a confirmation screen built from a MaximaConfirmation that the view model loads, filling
 * in the activity title, logo, texts and button label. Every LiveData from the view model is
 * observed with the view lifecycle owner, so callbacks stop once the view is destroyed and the
 * binding is cleared. Retry taps on the metadata state view and action button clicks go back to
 * the view model. Navigation events are forwarded to maximaNavigation, and error events are shown
 * as toasts.
 */
package ru.drarerex.maxima.ui.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.setOnSingleClickListener
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.maxima.databinding.FragmentMaximaConfirmBinding
import ru.drarerex.maxima.ui.IMaximaNavigation
import ru.drarerex.maxima.ui.IMaximaSubscreen
import ru.drarerex.maxima.ui.model.MaximaNavigationAction
import ru.drarerex.core.model.network.MaximaConfirmation

internal class ConfirmFragment : Fragment(), IMaximaSubscreen {

    companion object {
        fun newInstance() = ConfirmFragment()
    }

    private val viewModel by viewModel<ConfirmViewModel>()
    private var _binding: FragmentMaximaConfirmBinding? = null
    /**
     * Non-null accessor over _binding; it throws if used before onCreateView or after
     * onDestroyView, so it is only valid while a view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentMaximaConfirmBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Drops the reference to the view tree before the view is torn down, so the fragment does
        // not keep destroyed views alive while it stays in the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar)

        binding.apply {
            // A retry from the metadata error state goes straight to the view model, which is
            // expected to reload and push new loading states.
            metadataStateView.onRetryClick = (viewModel::processRetryClick)
        }

        // Observing with viewLifecycleOwner rather than the fragment keeps these callbacks from
        // touching binding after onDestroyView.
        viewModel.metadataLoadingState.observe(viewLifecycleOwner) { showMetadataLoadingState(it) }
        viewModel.metadataErrorMessage.observe(viewLifecycleOwner) { showMetadataErrorMessage(it) }
        viewModel.actionLoadingState.observe(viewLifecycleOwner) { showActionLoadingState(it) }
        viewModel.metadata.observe(viewLifecycleOwner) { showMetadata(it) }
        viewModel.makeNavigationActionEvent.observe(viewLifecycleOwner) { onMaximaNavigationAction(it) }
        viewModel.processErrorEvent.observe(viewLifecycleOwner) { showError(it) }

        binding.actionButton.setOnSingleClickListener { viewModel.processActionButtonClick() }
    }

    private fun showMetadataLoadingState(loadingState: LoadingState) {
        binding.metadataStateView.state = (
            when (loadingState) {
                // Each LoadingState value maps one-to-one onto a StateView state, so the metadata
                // area can show its own error and retry UI.
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    private fun showMetadataErrorMessage(errorMessage: String?) {
        binding.metadataStateView.errorText = (errorMessage)
    }

    private fun showActionLoadingState(loadingState: LoadingState) {
        binding.actionStateView.state = (
            when (loadingState) {
                // Only LOADING shows progress; NONE and ERROR both become NOT_LOADING, so this
                // view never shows an error state.
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )
    }

    private fun showMetadata(metadata: MaximaConfirmation) {
        requireActivity().setTitle(metadata.title)
        Glide.with(requireContext()).load(metadata.image).into(binding.logoImageView)
        binding.apply {
            nameTextView.text = metadata.name
            bonusesTextView.text = metadata.price
            amountTextView.text = metadata.price
            // A null message becomes an empty string before HTML parsing, leaving the text view
            // blank.
            messageTextView.text = fromHtml(requireContext(), metadata.message.orEmpty())
            actionButton.text = metadata.btnLabel
        }
    }

    private fun showError(error: String) {
        toast(error)
    }

    private fun onMaximaNavigationAction(action: MaximaNavigationAction) {
        // Safe call: if maximaNavigation is null, the action is silently dropped.
        maximaNavigation?.onNavigationAction(action)
    }
}
