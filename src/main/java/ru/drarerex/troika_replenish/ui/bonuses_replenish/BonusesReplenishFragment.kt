/*
 * Moxy view for a screen that tops up a Troika card using bonuses. It draws whatever the presenter
 * pushes (metadata, loading states, the banner, coupons, field errors and modals) and passes every
 * user input back to the presenter. onViewCreated attaches the text watchers on the card number
 * and amount fields and the click listeners on the banner, ad label, coupons, retry and action
 * button. onDestroyView detaches the watchers before it clears the binding. Result, info and error
 * dialogs are shown through the parent fragment.
 */
package ru.drarerex.troika_replenish.ui.bonuses_replenish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.AdvertisingCoupons
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.model.network.TroikaReplenishBonusesMetadata
import ru.drarerex.core.model.network.TroikaReplenishModal
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleSourceTextWatcher
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.troika_replenish.R
import ru.drarerex.troika_replenish.databinding.FragmentTroikaReplenishBonusesBinding
import ru.drarerex.troika_replenish.model.TroikaReplenishErrorFieldType
import ru.drarerex.troika_replenish.ui.bonuses_replenish.adapter.AdvertisingCouponsAdapter
import ru.drarerex.troika_replenish.ui.result.ResultDialogFragment
import ru.unluckybatman.masked_edit_text.MaskedEditText

class BonusesReplenishFragment : MvpAppCompatFragment(), IBonusesReplenishFragment, IMainSubscreen {

    companion object {

        /**
         * The arguments Bundle is empty. The screen takes no parameters and builds all of its
         * state from presenter calls.
         */
        fun newInstance(): BonusesReplenishFragment {
            return BonusesReplenishFragment().apply {
                arguments = Bundle()
            }
        }

    }

    /**
     * The moxyPresenter delegate resolves the presenter from Koin. Moxy keeps it across view
     * re-creation, so the presenter outlives each binding.
     */
    private val presenter by moxyPresenter {
        get<BonusesReplenishPresenter>()
    }

    private var _binding: FragmentTroikaReplenishBonusesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Any access outside that window throws,
     * because _binding is null then.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: AdvertisingCouponsAdapter

    /**
     * lateinit because the watcher needs the card number EditText as its source, and that view
     * exists only once the binding is inflated.
     */
    private lateinit var troikaNumberTextWatcher: SimpleSourceTextWatcher<MaskedEditText>
    /**
     * Built at construction, so one instance is added to the amount field each time the view is
     * created and removed again in onDestroyView.
     */
    private val replenishTextChangedListener = SimpleTextWatcher {
        presenter.processReplenishTextChange(it)
    }

    /**
     * Runs before new field errors are applied. Without it, an error from an earlier response
     * would stay on a field the new response no longer flags.
     */
    private fun clearErrors() {
        binding.troikaNumberTextInputLayout.error = null
        binding.replenishTextInputLayout.error = null
    }

    /**
     * Does nothing when getMainNavigation returns null.
     */
    override fun makeNavigationAction(action: MainNavigationAction) {
        getMainNavigation(this)?.onNavigationAction(action)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTroikaReplenishBonusesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The watchers are removed while the views are still reachable through the binding.
        // Nulling _binding first would make these calls throw.
        binding.troikaNumberEditText.removeTextChangedListener(troikaNumberTextWatcher)
        binding.replenishEditText.removeTextChangedListener(replenishTextChangedListener)
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar)

        // Sends the field's rawText to the presenter rather than the masked text on screen.
        troikaNumberTextWatcher = SimpleSourceTextWatcher({ _, text ->
            presenter.processTroikaNumberTextChange(text.rawText)
        }, binding.troikaNumberEditText)
        binding.troikaNumberEditText.addTextChangedListener(troikaNumberTextWatcher)
        binding.replenishEditText.addTextChangedListener(replenishTextChangedListener)

        adapter = AdvertisingCouponsAdapter(presenter::processAdvertisingCouponClick)
        binding.advertisingCouponsRecyclerView.adapter = adapter
        // Coupons are laid out in a two-column grid.
        binding.advertisingCouponsRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)

        binding.advertisingBannerImageView.setOnClickListener { presenter.processAdvertisingBannerClick() }
        binding.adLayout.setOnClickListener { presenter.processAdLabelClick() }

        binding.actionButton.setOnClickListener { presenter.processActionButtonClick() }
        binding.metadataStateView.onRetryClick = presenter::processMetadataRetryClick

        presenter.log()
    }

    override fun openErrorModal(modal: ResultModal) {
        showParentDialogFragment(ResultDialogFragment.newInstance(modal))
    }

    /**
     * Shows the result dialog first, then pops one fragment off main navigation, which closes this
     * screen.
     */
    override fun openResultModal(modal: TroikaReplenishModal) {
        showParentDialogFragment(ResultDialogFragment.newInstance(modal))
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.PopFragment(1))
    }

    override fun showActionAvailability(isAvailable: Boolean) {
        binding.actionButton.isEnabled = isAvailable
    }

    /**
     * Each part hides itself when its data is missing. A null response hides the ad label, the
     * marker and the image. The marker layout shows only when ordCreative.marker is set.
     */
    override fun showAdvertisingBanner(response: BannerResponse?) {
        if (response?.ordCreative?.id != null) {
            binding.adLayout.visible()
        } else {
            binding.adLayout.gone()
        }

        if (response?.ordCreative?.marker != null) {
            binding.ordTextView.text = response.ordCreative?.marker
            binding.ordLayout.visible()
        } else {
            binding.ordLayout.gone()
        }

        var imageUrl : String? = null
        // The guard ensures the map is non-null and non-empty, so the !! and keys.first() below
        // cannot fail. For example, images {"100x20": a, "343x57": b} gives b, and {"100x20": a}
        // gives a.
        if (!response?.images.isNullOrEmpty()) {
            val imagesMap = (response?.images)!!

            // Prefer the "343x57" image, otherwise take the first one
            if (imagesMap.containsKey("343x57")) {
                imageUrl = imagesMap["343x57"]
            } else {
                val firstKey = imagesMap.keys.first()
                imageUrl = imagesMap[firstKey]
            }
        }

        val imageView = binding.advertisingBannerImageView
        if (imageUrl == null) {
            imageView.gone()
        } else {
            imageView.visible()
            Glide.with(this)
                .load(imageUrl)
                .into(binding.advertisingBannerImageView)
        }
    }

    override fun showAdvertisingCoupons(advertisingCoupons: AdvertisingCoupons) {
        if (advertisingCoupons.title.isNullOrBlank()) {
            binding.advertisingCouponsTitleTextView.gone()
        } else {
            binding.advertisingCouponsTitleTextView.text = advertisingCoupons.title
            binding.advertisingCouponsTitleTextView.visible()
        }

        // A null coupon list becomes an empty one, so the adapter is cleared instead of keeping
        // old items.
        val coupons = advertisingCoupons.coupons ?: listOf()
        adapter.setItems(coupons)
    }

    override fun showDialog(dialog: DialogFragment) {
        showParentDialogFragment(dialog)
    }

    /**
     * Each key is matched against the field type codes. AMOUNT goes to the amount layout and
     * TROIKA_NUMBER to the card number layout. Any other key is skipped, and a null value just
     * clears that field's error.
     */
    override fun showFieldErrors(fieldErrors: Map<String, String>) {
        clearErrors()

        for (fieldCode in fieldErrors.keys) {
            val errorText = fieldErrors[fieldCode]

            when (fieldCode) {
                TroikaReplenishErrorFieldType.AMOUNT.type -> binding.replenishTextInputLayout
                TroikaReplenishErrorFieldType.TROIKA_NUMBER.type -> binding.troikaNumberTextInputLayout
                else -> null
            }?.error = errorText
        }
    }

    override fun showInfoModal(modal: TroikaReplenishModal) {
        showParentDialogFragment(ResultDialogFragment.newInstance(modal))
    }

    override fun showMetadata(metadata: TroikaReplenishBonusesMetadata) {
        requireActivity().title = metadata.title

        // setText fires the card number watcher, so the presenter also receives the loaded number
        // as if it had been typed. A null troika clears the field.
        binding.troikaNumberEditText.setText(metadata.troika?.number)

        // Only an explicit readonly == true greys out and disables the field. A null troika or
        // readonly false leaves it editable in black.
        if (metadata.troika?.readonly == true) {
            binding.troikaNumberEditText.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_707c9b))
            binding.troikaNumberEditText.isEnabled = false
        } else {
            binding.troikaNumberEditText.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black))
            binding.troikaNumberEditText.isEnabled = true
        }

        binding.replenishHelperTextView.text = metadata.amountNote
        binding.actionButton.text = metadata.btnLabel
    }

    override fun showMetadataLoadingState(state: LoadingState, error: String?) {
        // The error text is set before the state, so the view already has its message when it
        // switches to ERROR.
        binding.metadataStateView.errorText = error
        binding.metadataStateView.state = when (state) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
        }
    }

    override fun showReplenishSendingState(state: LoadingState, error: String?) {
        // ERROR maps to NOT_LOADING here. The failure is reported by the toast below instead of by
        // the state view.
        binding.actionStateView.state = when (state) {
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            else -> StateView.Companion.State.NOT_LOADING
        }

        // isInRestoreState is true while Moxy replays stored commands to a re-attached view.
        // Checking it stops the same error toast from reappearing after, for example, a rotation.
        // A null error falls back to the generic connection message.
        if (state == LoadingState.ERROR && !presenter.isInRestoreState(this)) {
            toast(error ?: getString(R.string.toast_connection_error))
        }
    }

    override fun updateCurrentBonuses(balance: Int?) {
        // A null balance shows an empty text rather than the string "null".
        binding.balanceTextView.text = balance?.toString().orEmpty()
    }

}
