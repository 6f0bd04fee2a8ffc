/*
 * Shows one card's screen: its status, tickets, menu, action button, advertising banner and a
 * reorderable list of saved cards. Each LiveData from TroikaViewModel is observed and passed to a
 * show method that fills the view binding, and each click or gesture is handed back to a viewModel
 * process method. The binding exists only between onCreateView and onDestroyView, and every
 * observer is tied to viewLifecycleOwner, so no show method runs while it is null. Drag state from
 * the saved-cards list turns swipe-to-refresh off during a drag and back on when the drag ends.
 */
package ru.drarerex.services.ui.troika

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.Troika
import ru.drarerex.core.model.network.TroikaMenu
import ru.drarerex.core.model.network.TroikaSavedButtonAlert
import ru.drarerex.core.model.network.TroikaTickets
import ru.drarerex.core_ui.ui.main.IMainNavigation
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.ui.main.mainNavigation
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showMicroNotification2
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.services.R
import ru.drarerex.services.databinding.FragmentServicesTroikaBinding
import ru.drarerex.services.databinding.ItemServiceTroikaMenuBinding
import ru.drarerex.services.databinding.ItemServiceTroikaTicketBinding
import ru.drarerex.services.model.SavedCardsToggleState
import ru.drarerex.services.model.TroikaSavedCards
import ru.drarerex.services.ui.troika.adapter.ItemMoveCallback
import ru.drarerex.services.ui.troika.adapter.TroikaCardsAdapter

internal class TroikaFragment: Fragment(), IMainSubscreen {

    companion object {
        /**
         * Build.VERSION.SDK_INT is compared against this API level; on any lower level
         * applySystemBarsInsetsForApi36Plus returns at once and the layout keeps its own padding.
         */
        private const val MIN_SDK_EDGE_TO_EDGE_INSETS = 36

        /**
         * A null id leaves the "id" key out of the bundle, so the view model factory's
         * getLong("id", -1L) receives -1; newInstance(42) gives it 42.
         */
        fun newInstance(id: Long?) = TroikaFragment().apply {
            arguments = Bundle().apply {
                if (id != null) putLong("id", id)
            }
        }
    }

    private var _binding: FragmentServicesTroikaBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Koin creates the view model lazily on first access and passes the id read from the
     * arguments; if arguments is null, the parameter is null rather than -1.
     */
    private val viewModel by viewModel<TroikaViewModel> {
        parametersOf(arguments?.getLong("id", -1L))
    }

    private var cardsTouchHelper: ItemTouchHelper? = null
    /**
     * Assigned in onViewCreated before any observer is registered, because showSavedCards writes
     * to it.
     */
    private lateinit var savedCardsAdapter: TroikaCardsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentServicesTroikaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy alive while it sits
        // on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(
            binding.toolbarLayout.toolbar
        )

        applySystemBarsInsetsForApi36Plus()

        // The first four callbacks send card clicks, edits, deletions and new orderings to the
        // view model; onSelectChange gets the ItemTouchHelper action state so a drag can switch
        // swipe-to-refresh off.
        savedCardsAdapter = TroikaCardsAdapter(
            viewModel::processSavedCardClick,
            viewModel::processSavedCardEditClick,
            viewModel::processSavedCardDeleteClick,
            viewModel::processSavedCardItemsOrderChange,
            this::onSelectChange
        )
        binding.savedCardsRecyclerView.adapter = savedCardsAdapter
        binding.savedCardsRecyclerView.layoutManager = LinearLayoutManager(
            requireContext()
        )
        // This cast works only while the animator is a SimpleItemAnimator, such as the default
        // one; with change animations off, a rebound row is redrawn in place without a cross-fade.
        binding.savedCardsRecyclerView.setHasFixedSize(true)
        (binding.savedCardsRecyclerView.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)

        // Attaching the helper makes rows draggable; ItemMoveCallback reports the moves to the
        // adapter, which passes the new order to processSavedCardItemsOrderChange.
        val callback = ItemMoveCallback(savedCardsAdapter)
        cardsTouchHelper = ItemTouchHelper(callback)
        cardsTouchHelper?.attachToRecyclerView(binding.savedCardsRecyclerView)

        viewModel.metadataLoadingState.observe(viewLifecycleOwner) {
            showMetadataLoadingState(it)
        }
        viewModel.metadataErrorMessage.observe(viewLifecycleOwner) {
            showMetadataLoadingError(it.orEmpty())
        }
        viewModel.bonuses.observe(viewLifecycleOwner) {
            // A null emission leaves the balance unchanged instead of showing a placeholder.
            showBonuses(it ?: return@observe)
        }
        viewModel.metadata.observe(viewLifecycleOwner) {
            showMetadata(it ?: return@observe)
        }
        viewModel.savedCards.observe(viewLifecycleOwner) {
            showSavedCards(it)
        }
        viewModel.banner.observe(viewLifecycleOwner) {
            showBanner(it)
        }
        viewModel.makeNavigationAction.observe(viewLifecycleOwner) {
            makeNavigationAction(it)
        }
        viewModel.alert.observe(viewLifecycleOwner) {
            showAlert(it)
        }
        viewModel.copyToast.observe(viewLifecycleOwner) {
            // The emitted value is ignored; every emission shows the copy notification once.
            copyCardNumber()
        }
        viewModel.dialog.observe(viewLifecycleOwner) {
            showDialog(it)
        }

        binding.metadataStateView.onRetryClick = {
            viewModel.processRetryClick()
        }

        binding.cardButton.setOnClickListener {
            viewModel.processCardButtonClick()
        }

        binding.copyLayout.setOnClickListener {
            viewModel.processCardCopyClick()
        }
        binding.replaceCardLayout.setOnClickListener {
            viewModel.processCardReplaceClick()
        }
        binding.actionButton.setOnClickListener {
            viewModel.processActionButtonClick()
        }
        binding.adLayout.setOnClickListener {
            viewModel.processAdLabelClick()
        }
        binding.bannerLayout.setOnClickListener {
            viewModel.processBannerClick()
        }
        binding.addNewCard.frontLayout.setOnClickListener {
            viewModel.processSavedCardAddClick()
        }
        binding.toggleTextView.setOnClickListener {
            viewModel.processSavedCardsToggle()
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.processRefresh()
        }

        // Both the add and edit dialogs return through the same handler; these keys must match the
        // request keys those dialogs use when they set their result.
        setFragmentResultListener(
            "troika_add",
            viewModel::processDialogResult
        )
        setFragmentResultListener(
            "troika_edit",
            viewModel::processDialogResult
        )

        // Runs after all observers and listeners are in place, so the first state emitted by
        // loadIntro already has an observer to display it.
        viewModel.log()
        viewModel.loadIntro()
    }

    private fun applySystemBarsInsetsForApi36Plus() {
        if (Build.VERSION.SDK_INT < MIN_SDK_EDGE_TO_EDGE_INSETS) return

        // If the scroll view has no child yet, no listener is installed at all, including the
        // toolbar part.
        val contentContainer = binding.scrollView.getChildAt(0) ?: return

        // Paddings are captured once, before the listener, so each inset dispatch adds the bar
        // size to the original value. For example, a toolbar top padding of 8 with a 24 status bar
        // gives 32 on every dispatch, not 56 on the second one.
        val initialTopPadding = binding.toolbarLayout.toolbar.paddingTop
        val initialBottomContentPadding = contentContainer.paddingBottom
        val initialBottomBarPadding = binding.bottomBarButtonContainer.paddingBottom

        // The insets are returned unconsumed, so child views still receive them after this
        // listener has padded the toolbar, bottom bar and content.
        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinator) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            binding.toolbarLayout.toolbar.apply {
                setPadding(
                    paddingLeft,
                    initialTopPadding + bars.top,
                    paddingRight,
                    paddingBottom
                )
            }

            binding.bottomBarButtonContainer.apply {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    initialBottomBarPadding + bars.bottom
                )
            }

            contentContainer.setPadding(
                contentContainer.paddingLeft,
                contentContainer.paddingTop,
                contentContainer.paddingRight,
                initialBottomContentPadding + bars.bottom
            )

            insets
        }

        // Asks for an inset pass now, so the padding is applied without waiting for the system to
        // send insets by itself.
        ViewCompat.requestApplyInsets(binding.coordinator)
    }

    private fun addBoundMenuItem(container: ViewGroup, item: TroikaMenu) {
        // Inflated with attachToParent false and added explicitly at the end, after every field
        // has been bound.
        val menuBinding = ItemServiceTroikaMenuBinding.inflate(layoutInflater, container, false)

        Glide.with(requireContext())
            .load(item.icon)
            .into(menuBinding.iconImageView)

        menuBinding.nameTextView.text = item.name

        if (item.descr != null) {
            menuBinding.descrTextView.text = item.descr
            menuBinding.descrTextView.visible()
        } else {
            menuBinding.descrTextView.gone()
        }

        // A menu item with a null link still receives the click but does nothing.
        menuBinding.root.setOnClickListener {
            item.link?.let { link ->
                viewModel.processMenuItemClick(link)
            }
        }

        container.addView(menuBinding.root)
    }

    private fun addBoundTicketItem(container: ViewGroup, item: TroikaTickets) {
        val ticketBinding = ItemServiceTroikaTicketBinding.inflate(layoutInflater, container, false)

        ticketBinding.titleTextView.text = item.title
        ticketBinding.valueTextView.text = item.value
        ticketBinding.nameTextView.text = item.name

        // Only an explicit true dims the row; a null disabled flag is shown at full opacity.
        ticketBinding.root.alpha = if (item.disabled == true) 0.5f else 1.0f

        container.addView(ticketBinding.root)
    }

    internal fun makeNavigationAction(action: MainNavigationAction) {
        // If no main navigation host is available, the action is silently dropped.
        mainNavigation?.onNavigationAction(action)
    }

    /**
     * Swipe actions and other states leave swipe-to-refresh as it is; only idle and drag change
     * it, so a vertical drag does not start a refresh.
     */
    internal fun onSelectChange(actionState: Int) {
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            binding.swipeRefreshLayout.isEnabled = true
        } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            binding.swipeRefreshLayout.isEnabled = false
        }
    }

    internal fun showAlert(alert: TroikaSavedButtonAlert) {
        // The positive button has no action of its own, so pressing it only closes the dialog.
        AlertDialog.Builder(requireActivity())
            .setTitle(alert.title)
            .setMessage(alert.body)
            .setPositiveButton(alert.btnLabel) { dialogInterface, i ->
            }
            .show()
    }

    private fun copyCardNumber() {
        binding.root.showMicroNotification2(
            getString(R.string.services_cards_copy_toast),
            R.drawable.snack_rect,
            R.drawable.pict_copy_white_24,
            Color.WHITE
        )
    }

    /**
     * The ad label depends on the creative id and the marker line on the marker text, separately,
     * so either can appear without the other.
     */
    internal fun showBanner(banner: BannerResponse?) {
        if (banner?.ordCreative?.id != null) {
            binding.adLayout.visible()
        } else {
            binding.adLayout.gone()
        }

        val ord = banner?.ordCreative?.marker
        if (ord != null) {
            binding.ordTextView.text = ord
            binding.ordLayout.visible()
        } else {
            binding.ordLayout.gone()
        }

        val images = banner?.images
        // The 686x272 image is preferred; otherwise the map's first key is used. So {"343x136": a,
        // "686x272": b} yields b, and {"343x136": a} yields a. A null or empty map, or a null URL
        // for the chosen key, hides the whole banner.
        val imageUrl = when {
            images.isNullOrEmpty() -> null
            images.containsKey("686x272") -> images["686x272"]
            else -> images[images.keys.first()]
        }

        if (imageUrl == null) {
            binding.bannerLayout.gone()
        } else {
            binding.bannerLayout.visible()
            Glide.with(this)
                .load(imageUrl)
                .into(binding.bannerImageView)
        }
    }

    internal fun showBonuses(bonuses: Int) {
        binding.toolbarLayout.balanceTextView.text = bonuses.toString()
    }

    internal fun showDialog(dialogFragment: DialogFragment) {
        showParentDialogFragment(
            dialogFragment
        )
    }

    internal fun showMetadata(troika: Troika) {
        // The activity title is set from here, so it follows each new metadata emission.
        requireActivity().title = troika.title

        if (troika.card?.statusName != null) {
            binding.statusTextView.text = troika.card?.statusName
            binding.statusTextView.visible()
        } else {
            binding.statusTextView.gone()
        }

        // Cleared before rebuilding, so a repeated metadata emission or a refresh does not
        // duplicate ticket rows.
        binding.ticketsContainer.removeAllViews()
        troika.card?.tickets?.forEach {
            addBoundTicketItem(binding.ticketsContainer, it)
        }

        if (troika.card?.button != null) {
            binding.cardButton.text = troika.card?.button?.label
            binding.cardButton.visible()
        } else {
            binding.cardButton.gone()
        }

        if (troika.note != null) {
            binding.noteTextView.text = troika.note
            binding.noteLayout.visible()
        } else {
            binding.noteLayout.gone()
        }

        // With a number and canBeReplaced true, both copy and replace are shown; with a number and
        // false, only copy is shown; with a number and a null flag, or with no number, the whole
        // actions block is hidden.
        if (troika.card?.number != null && troika.card?.canBeReplaced == true) {
            binding.copyTextView.text = troika.card?.number
            binding.replaceCardLayout.visible()
            binding.cardActionsLayout.visible()
        } else if (troika.card?.number != null) {
            if (troika.card?.canBeReplaced == false) {
                binding.copyTextView.text = troika.card?.number
                binding.replaceCardLayout.gone()
                binding.cardActionsLayout.visible()
            } else {
                binding.cardActionsLayout.gone()
            }
        } else {
            binding.cardActionsLayout.gone()
        }

        // A non-null but empty menu still shows the heading above an empty container; only a null
        // menu hides both.
        if (troika.menu != null) {
            binding.menuContainer.removeAllViews()
            troika.menu.orEmpty().forEach {
                addBoundMenuItem(binding.menuContainer, it)
            }
            binding.menuContainer.visible()
            binding.menuTextView.visible()
        } else {
            binding.menuContainer.gone()
            binding.menuTextView.gone()
        }

        if (troika.button != null) {
            binding.actionButton.text = troika.button?.label
            // A null disabled flag keeps the button enabled; only an explicit true disables it.
            binding.actionButton.isEnabled = troika.button?.disabled != true
            binding.bottomBarContainer.visible()
        } else {
            binding.bottomBarContainer.gone()
        }
    }

    internal fun showMetadataLoadingError(errorMessage: String) {
        binding.metadataStateView.errorText = (errorMessage)
    }

    internal fun showMetadataLoadingState(loadingState: LoadingState) {
        // Any finished state, success or error, stops the pull-to-refresh spinner, so it cannot
        // keep spinning after a failed refresh.
        if (loadingState != LoadingState.LOADING) {
            binding.swipeRefreshLayout.isRefreshing = false
        }

        binding.metadataStateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    /**
     * A null value hides the whole saved-cards section, including the add row and the toggle.
     */
    internal fun showSavedCards(data: TroikaSavedCards?) {
        if (data == null) {
            binding.savedCardsTextView.gone()
            binding.savedCardsRecyclerView.gone()
            binding.addNewCard.root.gone()
            binding.toggleTextView.gone()
            return
        }

        if (data.title != null) {
            binding.savedCardsTextView.text = data.title
            binding.savedCardsTextView.visible()
        } else {
            binding.savedCardsTextView.gone()
        }

        val items = data.items
        // When the list is empty, only the RecyclerView is hidden; the adapter keeps its previous
        // items until a non-empty list arrives.
        if (items.isNullOrEmpty()) {
            binding.savedCardsRecyclerView.gone()
        } else {
            // A new mutable list is handed to the adapter, so drag reordering happens on the
            // adapter's own list and the next emission replaces it.
            savedCardsAdapter.items = items.toMutableList()
            binding.savedCardsRecyclerView.visible()
        }

        if (data.button != null) {
            binding.addNewCard.root.setLockDrag(true)
            binding.addNewCard.nameTextView.text = resources.getString(R.string.services_saved_cards_add_new)
            binding.addNewCard.cardImageView.setImageResource(R.drawable.pict_card_black_32)
            binding.addNewCard.arrowImageView.setImageResource(R.drawable.pict_plus_purple_24)
            // The black tint is applied to the plus icon in the add row's arrow slot.
            ImageViewCompat.setImageTintList(binding.addNewCard.arrowImageView, ColorStateList.valueOf(Color.BLACK))
            binding.addNewCard.root.visible()
        } else {
            binding.addNewCard.root.gone()
        }

        // Custom labels from the data take precedence; the string resources are used only when
        // collapseLabel or expandLabel is null, and the arrow points up when expanded and down
        // when collapsed.
        when (val toggleState = data.toggleState) {
            SavedCardsToggleState.EXPANDED -> {
                binding.toggleTextView.text = data.collapseLabel ?: resources.getString(R.string.services_saved_cards_hide)
                binding.toggleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pict_arrow_up_purple_16, 0)
                binding.toggleTextView.visible()
            }
            SavedCardsToggleState.COLLAPSED -> {
                binding.toggleTextView.text = data.expandLabel ?: resources.getString(R.string.services_saved_cards_show_more)
                binding.toggleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pict_arrow_down_purple_16, 0)
                binding.toggleTextView.visible()
            }
            SavedCardsToggleState.HIDDEN -> {
                binding.toggleTextView.gone()
            }
        }
    }
}
