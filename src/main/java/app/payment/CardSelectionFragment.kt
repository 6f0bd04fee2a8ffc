/*
 * Builds the card-selection screen from an inflated layout whose required child views are checked
 * one by one, and wires it to a ListOfCardsViewModel made by a factory from SpayComponentHolder.
 * observeViewModel starts two collectors that run while the fragment is at least STARTED: one
 * renders non-null tool state into the binding, the other drives progress display from non-null
 * loading state. setupViews assembles an ItemAdapter from three parts, two fed with the current
 * lazyListOfCards value, and attaches it to the cards list. onStart and onStop send paired events
 * to the view model.
 */
package app.payment

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import spay.sdk.R

class CardSelectionFragment :
    BaseFragment2<ListOfCardsViewModel, CardSelectionBinding>() {
    /**
     * Set by setupViews; stays null before that runs.
     */
    var adapter: ItemAdapter? = null

    override fun createBinding(): CardSelectionBinding {
        val inflater = layoutInflater
        val layoutId = R.layout.spay_layout_card_selection
        val layoutView = inflater.inflate(layoutId, null, false)

        // Id of the view looked up last, reported if it is missing
        val amountNewId = R.id.spay_slcs_actv_order_sum
        var missingId = amountNewId
        val amountNew = ViewBindings.findChildViewById<AppCompatTextView>(layoutView, amountNewId)
        // The lookups are nested so the first missing view ends the chain, and missingId is
        // updated before each lookup so it names that view.
        if (amountNew != null) {
            val amountOldId = R.id.spay_slcs_actv_order_sum_old
            missingId = amountOldId
            val amountOld = ViewBindings.findChildViewById<AppCompatTextView>(layoutView, amountOldId)
            if (amountOld != null) {
                val titleId = R.id.spay_slcs_actv_title
                missingId = titleId
                val title = ViewBindings.findChildViewById<AppCompatTextView>(layoutView, titleId)
                if (title != null) {
                    // Casts the inflated root, so a layout whose root is not a ConstraintLayout
                    // fails here with ClassCastException.
                    val rootLayout = layoutView as ConstraintLayout
                    val recyclerId = R.id.spay_slcs_rv_cards_list
                    missingId = recyclerId
                    val recycler = ViewBindings.findChildViewById<RecyclerView>(layoutView, recyclerId)
                    if (recycler != null) {
                        return CardSelectionBinding(
                            rootLayout,
                            amountNew,
                            amountOld,
                            recycler
                        )
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable resource name for the exception message.
        val resName = layoutView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resName")
    }

    override fun viewModelClass(): Class<*> {
        return ListOfCardsViewModel::class.java
    }

    override fun inject() {
        // When no component is held, neither the factory is assigned nor prepare is called.
        val bottomSheet = SpayComponentHolder.component
        if (bottomSheet != null) {
            viewModelFactory = bottomSheet.dependencies.viewModelFactory()
            bottomSheet.dependencies.prepare()
        }
    }

    override fun observeViewModel() {
        // Needs the binding to be present, so this must run while the view exists.
        val binding = viewBinding ?: throw ViewBindingAccessException
        val controller = requireContext()
        val cardFlow = viewModel().toolsState
        // The collector delivers only while the lifecycle is at least STARTED, and filterNotNull
        // keeps null tool states away from the binding.
        lifecycleScope.launch(
            block = CardLifecycleCollector(
                lifecycleOwner = this,
                minState = Lifecycle.State.STARTED,
                flow = cardFlow.filterNotNull(),
                binding = binding,
                controller = controller
            )
        )

        val loadingFlow = viewModel().loadingState
        lifecycleScope.launch(
            block = LoadingStateCollector(
                lifecycleOwner = this,
                minState = Lifecycle.State.STARTED,
                flow = loadingFlow.filterNotNull(),
                progressProvider = this
            )
        )
    }

    override fun setupViews() {
        // The list value is read once here, so the adapters get a snapshot taken at setup time.
        val changedState = viewModel().lazyListOfCards.value
        val holderAdapter = CardAdapter(
            changedState,
            EventForwarder(this)
        )

        val cityBinder = CardItemBinder()
        val cityState = viewModel().lazyListOfCards.value
        val swipeBinder = CardItemBinder2(cityState, DefaultCardAction)

        val newAdapter = ItemAdapter(holderAdapter, cityBinder, swipeBinder)
        adapter = newAdapter
        val b = viewBinding ?: throw ViewBindingAccessException
        // The adapter is kept in the field and also set on the RecyclerView from the binding.
        b.spaySlcsRvCardsList.adapter = newAdapter
    }

    override fun onStart() {
        super.onStart()
        viewModel().onEvent(DefaultMarker)
    }

    override fun onStop() {
        super.onStop()
        viewModel().onEvent(DefaultStateHolder)
    }
}
