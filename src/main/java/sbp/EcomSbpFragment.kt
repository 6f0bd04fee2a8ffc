/*
 * Shows a searchable list of banks inside a bottom sheet and opens the bank chosen by the user
 * through an external link. User input (bank clicks, search text, focus, taps) goes to the view
 * model as events. Three coroutines, each restarted whenever the fragment reaches STARTED, collect
 * the view model's flows: the bank list state, one-shot navigation links, and bottom-offset or
 * keyboard state that resizes the sheet. onLayoutReady wires the views and listeners and expands
 * the parent sheet, while onStart reports the screen as shown.
 */
package sbp

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.event.SbpEvent as SbpAnalyticEvent
import app.format.expandSheet
import app.ecom.ext.applyFont
import app.ecom.ext.dimenPixelSize
import app.ecom.ext.dimenToPx
import app.payment.api.UiStyleProvider
import app.payment.api.colorPreferences
import ecom.ui.EcomAdapter
import ecom.ui.KeyboardAwareFragment
import kotlinx.coroutines.launch
import modern.payments.ecomAndroid.EcomSdk
import modern.payments.ecomandroid.R
import sbp2.SbpBankAdapter
import ru.drarerex.core_ui.widgets.decoration.SpaceItemDecoration
import ui.binding.EcomSbpBinding

internal class EcomSbpFragment : KeyboardAwareFragment<SbpEvent, EcomSbpViewModel, EcomSbpBinding>() {

    /**
     * Created lazily on first access, which is in onLayoutReady or the first non-empty list state;
     * each bank click is forwarded to the view model together with the fragment's context.
     */
    private val adapter by lazy {
        EcomAdapter(
            SbpBankAdapter(config) { bank ->
                viewModel.handleEvent(SbpEvent.BankItemClickEvent(bank, requireContext()))
            }
        )
    }

    override fun getViewModelClass(): Class<EcomSbpViewModel> {
        return EcomSbpViewModel::class.java
    }

    override fun createBinding(): EcomSbpBinding {
        return EcomSbpBinding.inflate(layoutInflater)
    }

    override fun inject() {
        EcomSdk.paymentFlowSubcomponent?.injectSbpFragment(this)
    }

    /**
     * Finds the sheet dialog through the parent fragment of the first fragment in the parent
     * manager, expands it, then sets the top margin of its fragment container. It stops silently
     * if there is no such dialog or container.
     */
    private fun applyDialogTopMargin() {
        val dialogParentFragment = parentFragmentManager.fragments[0]
            ?.parentFragment as? BottomSheetDialogFragment

        dialogParentFragment?.expandSheet()

        val dialogContainer = dialogParentFragment
            ?.dialog
            ?.findViewById<FragmentContainerView>(R.id.elbs_fcv_container)
            ?: return

        (dialogContainer.layoutParams as ViewGroup.MarginLayoutParams)
            .apply {
                // The existing layout params object is mutated in place rather than replaced.
                topMargin = requireContext().dimenToPx(R.dimen.ecom_10dp)
            }
    }

    override fun observeViewModel() {
        // A local copy is taken so every collector below uses this one binding instance.
        val binding = binding
        super.observeViewModel()
        val context = requireContext()

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Recycler and empty view are shown exclusively, so an empty filtered list hides
                // the recycler and keeps its old items.
                viewModel.screenState.collect { state ->
                    val isEmpty = state.visibleBanks.isEmpty()
                    binding.banksRecycler.visibility = if (!isEmpty) View.VISIBLE else View.GONE
                    binding.emptyState.visibility = if (isEmpty) View.VISIBLE else View.GONE
                    if (!isEmpty) {
                        // Sent on every non-empty emission, not only the first.
                        viewModel.handleAnalyticalEvent(SbpAnalyticEvent.SbpViewReady)
                        adapter.submitData(state.visibleBanks)
                        // Posting defers the scroll to a later main-loop turn, after the submitted
                        // list has been handed to the adapter, so a new search result starts at
                        // the top.
                        binding.banksRecycler.post {
                            binding.banksRecycler.scrollToPosition(0)
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // handleEvent lets each navigation event open a link only once, even after collection
                // restarts on STARTED.
                viewModel.navigation.collect { event ->
                    event.handleEvent { link ->
                        when (link) {
                            is SbpLink.PackageLink -> {
                                // A missing handler app or a bad URL is reported to the view model
                                // instead of crashing; each link kind sends the same failure event.
                                try {
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link.url))
                                    context.startActivity(intent)
                                } catch (e: Exception) {
                                    viewModel.handleEvent(SbpEvent.PaymentFailed(e))
                                }
                            }

                            is SbpLink.UrlLink -> {
                                try {
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link.url))
                                    context.startActivity(intent)
                                } catch (e: Exception) {
                                    viewModel.handleEvent(SbpEvent.PaymentFailed(e))
                                }
                            }

                            is SbpLink.WebLink -> {
                                try {
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link.url))
                                    context.startActivity(intent)
                                } catch (e: Exception) {
                                    viewModel.handleEvent(SbpEvent.PaymentFailed(e))
                                }
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission recomputes the sheet's bottom margin from state.height; the layout
                // change is posted to run after the current view pass.
                viewModel.state.collect { state ->
                    // Keeps the sheet container above the current bottom offset
                    if (!state.keyboardVisible) {
                        requireView().post {
                            (binding.sheetContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                // Example with state.height 300 px and 4 dp worth 8 px at density
                                // 2: bottomMargin becomes 292 px.
                                bottomMargin =
                                    state.height - requireContext().dimenToPx(R.dimen.ecom_4dp)
                            }
                        }
                    } else {
                        requireView().post {
                            (binding.sheetContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                // With the keyboard visible the offset is added instead: at the
                                // same density, 300 + 32 = 332 px.
                                bottomMargin =
                                    state.height + requireContext().dimenToPx(R.dimen.ecom_16dp)
                            }
                            (binding.sheetContainer.layoutParams as? FrameLayout.LayoutParams)
                                ?.apply {
                                    // Only when the params are FrameLayout params; the new height
                                    // is the container's currently measured height plus
                                    // state.height, so it depends on its size at the time the
                                    // posted block runs.
                                    height = binding.sheetContainer.height + (state.height)
                                }

                        }
                    }
                }
            }
        }
    }

    /**
     * Runs after the layout is ready: attaches the adapter, spacing, search styling and listeners,
     * fonts, and finally the dialog top margin. The sheet is expanded here and again inside
     * applyDialogTopMargin.
     */
    override fun onLayoutReady() {
        val binding = binding
        super.onLayoutReady()

        val dialogParentFragment = parentFragmentManager.fragments[0]
            ?.parentFragment as? BottomSheetDialogFragment

        dialogParentFragment?.expandSheet()

        binding.banksRecycler.adapter = adapter

        // Spacing between bank rows is 8 dp converted to pixels.
        binding.banksRecycler.addItemDecoration(
            SpaceItemDecoration(requireContext().dimenPixelSize(R.dimen.ecom_8dp))
        )
        binding.searchView.apply {
            // Custom styling is applied only when the config carries color preferences; otherwise
            // the search view keeps its default look.
            if (config.colorPreferences != null) {
                applyPreferences(config)
            }
        }

        binding.searchView.searchEditText.run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every text change sends the whole current query, so the view model filters
                    // from the full string, not a diff.
                    viewModel.handleEvent(SbpEvent.SearchInputChangeEvent(s.toString()))
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // Focus changes are reported so the view model can track search focus in its state.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                viewModel.handleEvent(SbpEvent.SearchInputFocusChanged(hasFocus))
            }
            // Click only records the analytic tap; text and focus are handled by the listeners
            // above.
            setOnClickListener {
                viewModel.handleAnalyticalEvent(SbpAnalyticEvent.TouchSearchView)

            }
        }

        // Color may be null when no color preferences exist; the font parameters come from the
        // config's text style.
        binding.titleText.applyFont(
            fontParams = config.resolveFontParams(UiStyleProvider.TextStyle.BODY),
            color = config.colorPreferences?.textPrimary
        )
        binding.subtitleText.applyFont(
            fontParams = config.resolveFontParams(UiStyleProvider.TextStyle.FOOTNOTE),
            color = config.colorPreferences?.textSecondary
        )

        applyDialogTopMargin()
    }

    /**
     * Sent on each start, so returning to the screen reports it as shown again.
     */
    override fun onStart() {
        super.onStart()
        viewModel.handleAnalyticalEvent(SbpAnalyticEvent.SbpViewShown)
    }

    /**
     * Factory taking no arguments; the fragment gets its dependencies through inject rather than a
     * bundle.
     */
    companion object {

        /**
         * Creates a new instance of [EcomSbpFragment].
         */
        fun create(): EcomSbpFragment = EcomSbpFragment()
    }
}
