/*
 * Shows the step-by-step instructions for one top-up write method (terminal, ground terminal or
 * turnstile) and lets the user leave the screen with a single button. The method type comes in
 * through the fragment arguments and is handed to the view model as a Koin parameter. The fragment
 * then observes four view model streams: loading state and error text drive the state view,
 * metadata fills the title, image, name, step list and button label, and the exit event dispatches
 * a back press. The action button only reports the click to the view model, which decides to exit.
 */
package ru.drarerex.troika_replenish.ui.how_write

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import coil3.load
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.TroikaReplenishWriteMethodType
import ru.drarerex.core.model.network.TroikaReplenishWriteTerminalMethod
import ru.drarerex.core.model.network.TroikaReplenishWriteTerminalMethodHowToItem
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.troika_replenish.R
import ru.drarerex.troika_replenish.databinding.ActivityTroikaTerminalBinding
import ru.drarerex.troika_replenish.databinding.ItemTroikaReplenishHowToBinding
import java.io.Serializable

class HowToWriteReplenishFragment : Fragment(), IMainSubscreen {

    private var _binding: ActivityTroikaTerminalBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * because the backing field is null.
     */
    private val binding get() = _binding!!

    /**
     * The delegate is lazy, so the view model is first built in onViewCreated, when the arguments
     * set by newInstance are already present and the type getter can read them.
     */
    private val viewModel: HowToWriteReplenishViewModel by viewModel { parametersOf(type) }

    // Method type passed in through newInstance
    private val type: Serializable?
        get() = arguments?.let {
            // From API 33 the typed getSerializable overload is used; older releases only have the
            // untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("type", Serializable::class.java)
            } else {
                it.getSerializable("type")
            }
        }

    companion object {
        fun newInstance(type: TroikaReplenishWriteMethodType?): HowToWriteReplenishFragment {
            val bundle = Bundle().apply {
                // A null type is stored as null, and the view model then starts no request, so the
                // screen stays empty.
                putSerializable("type", type)
            }
            return HowToWriteReplenishFragment().apply { arguments = bundle }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is not attached to the container here because the fragment manager adds the
        // returned root itself.
        _binding = ActivityTroikaTerminalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar)
        // Retry runs the same load again, which moves the state view back to loading.
        binding.metadataStateView.onRetryClick = (viewModel::processRetry)

        // Observing with viewLifecycleOwner stops delivery after onDestroyView, so callbacks never
        // reach the nulled binding.
        viewModel.metadataLoadingState.observe(viewLifecycleOwner) { showMetadataLoadingState(it) }
        viewModel.metadataErrorMessage.observe(viewLifecycleOwner) { showMetadataLoadingError(it) }
        viewModel.metadata.observe(viewLifecycleOwner) { showMetadata(it) }
        viewModel.exit.observe(viewLifecycleOwner) { exit() }

        binding.actionButton.setOnClickListener { viewModel.processActionClick() }
    }

    private fun exit() {
        // Leaving goes through the back-press dispatcher, so it behaves the same as the system
        // back button, including any registered callbacks.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun showMetadataLoadingState(loadingState: LoadingState) {
        val state = when (loadingState) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
        }
        binding.metadataStateView.state = (state)
    }

    private fun showMetadataLoadingError(errorMessage: String?) {
        binding.metadataStateView.errorText = (errorMessage)
    }

    private fun showMetadata(pair: Pair<TroikaReplenishWriteTerminalMethod, TroikaReplenishWriteMethodType>) {
        val method = pair.first
        val type = pair.second

        requireActivity().title = method.title
        // For a type outside the three handled cases the method returns here, after the title is
        // set, leaving the name, steps and button label unchanged.
        binding.terminalImageView.setImageResource(
            when (type) {
                TroikaReplenishWriteMethodType.TERMINAL -> R.drawable.img_terminal_2
                TroikaReplenishWriteMethodType.GROUND_TERMINAL -> R.drawable.img_ground_terminal_2
                TroikaReplenishWriteMethodType.TURNSTILE -> R.drawable.img_write_replenish_turnstile
                else -> return
            }
        )
        binding.nameTextView.text = method.name

        val howToList = method.howTo

        // Earlier step views are cleared first so that a new metadata emission, for example after
        // a retry, does not add the steps twice.
        binding.howToLayout.removeAllViews()

        // A null step list leaves the layout empty.
        howToList?.forEachIndexed { index, howToItem ->
            addBoundHowToView(binding.howToLayout, howToItem, index, howToList.size)
        }

        binding.actionButton.text = method.btnLabel
    }

    private fun addBoundHowToView(
        thisView: ViewGroup,
        item: TroikaReplenishWriteTerminalMethodHowToItem,
        index: Int,
        size: Int,
    ) {
        // Inflated without attaching so the item is added exactly once by addView below.
        val itemView = ItemTroikaReplenishHowToBinding.inflate(layoutInflater, thisView, false)
        with(itemView) {
            iconImageView.load(item.icon)
            // The last step has no connecting line below it
            val lineVisibility = if (index < size - 1) View.VISIBLE else View.GONE
            // With three steps, indices 0 and 1 show the line and spacer, while index 2 (size
            // minus one) hides both.
            lineImageView.visibility = lineVisibility
            bottomSpace.visibility = lineVisibility
            bodyTextView.text = item.body
        }
        thisView.addView(itemView.root)
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding is dropped here to avoid holding the
        // destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }
}
