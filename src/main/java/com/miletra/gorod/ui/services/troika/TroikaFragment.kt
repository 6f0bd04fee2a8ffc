/*
 * Renders one transport card screen. When a card is bound, it shows a two-sided flippable card
 * with logo, barcode or QR code and number, plus a status line and action blocks for replenish,
 * replace and travel history; otherwise it shows a binding stub. The fragment is a passive Moxy
 * view. TroikaPresenter, taken from the Koin default scope, pushes data through the
 * ITroikaFragment methods, and most clicks, every dialog result and every confirmation-activity
 * result are forwarded back to it. View-bound state (binding, adapter, captured number colors)
 * exists only between onViewCreated and onDestroyView, so the show methods need a live view.
 */
package com.miletra.gorod.ui.services.troika

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentCardBinding
import com.miletra.gorod.ui.card_confirmation.CardConfirmationActivity
import com.miletra.gorod.ui.chat.ChatActivity
import com.miletra.gorod.ui.travel_history.adapter.TroikaVisitsAdapter
import com.bumptech.glide.Glide
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getDefaultScope
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ActionAvailability
import ru.drarerex.core.model.network.CardInfo
import ru.drarerex.core.model.network.PhoneCard
import ru.drarerex.core.model.network.Stub
import ru.drarerex.core.model.network.TravelHistoryItem
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.showMicroNotification
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.startMailtoActivity
import ru.drarerex.core_ui.utils.visible

class TroikaFragment : MvpAppCompatFragment(), ITroikaFragment, IMainSubscreen {

    companion object {

        /**
         * The id is stored under "card_id", and onCreate reads it back with -1 as the default.
         * Passing -1 here therefore reaches the presenter as null, the same as having no arguments
         * at all.
         */
        fun newInstance(id: Long): TroikaFragment {
            val fragment = TroikaFragment()
            val args = Bundle()
            args.putLong("card_id", id)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Moxy owns the presenter's lifetime. This lambda only supplies the instance when Moxy asks
     * for one, resolving it from the fragment's Koin default scope.
     */
    private val presenter: TroikaPresenter by moxyPresenter {
        getDefaultScope().get<TroikaPresenter>()
    }

    /**
     * Non-null only from onCreateView until onDestroyView. Reading binding outside that window
     * throws a NullPointerException from the !! operator.
     */
    private var _binding: FragmentCardBinding? = null
    private val binding: FragmentCardBinding get() = _binding!!
    /**
     * Recreated with an empty list on every onViewCreated, so items shown in an earlier view are
     * not carried into a new one.
     */
    private var adapter: TroikaVisitsAdapter? = null
    /**
     * Text colors taken from the inflated layout before any data is bound. showFlipView uses them
     * to restore the number's look after the unconfirmed state has painted it blue. They stay null
     * until a view exists.
     */
    private var backNumberColors: ColorStateList? = null
    private var frontNumberColors: ColorStateList? = null

    /**
     * Both launchers are registered as field initializers, so registration happens before the
     * fragment reaches STARTED, as the Activity Result API requires. They launch the same intent,
     * so only the launcher used decides which presenter method receives the result.
     */
    private val cardConfirmationCreateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> presenter.processCardConfirmationCreateResult(result) }
    private val cardConfirmationReplaceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> presenter.processCardConfirmationReplaceResult(result) }

    /**
     * The card id is handed to the presenter before any view exists. The three result keys all
     * feed one presenter method, which gets the requestKey to tell the replace dialog and the two
     * confirmation-error dialogs apart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // -1 marks a missing card id
        presenter.setCardId(arguments?.getLong("card_id", -1L)?.takeIf { it != -1L })

        setFragmentResultListener("card_replace") { requestKey, result ->
            presenter.processDialogResult(requestKey, result)
        }
        setFragmentResultListener("card_confirmation_create_error") { requestKey, result ->
            presenter.processDialogResult(requestKey, result)
        }
        setFragmentResultListener("card_confirmation_replace_error") { requestKey, result ->
            presenter.processDialogResult(requestKey, result)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The captured colors are read here, before the presenter can call showData and recolor
        // the number views.
        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)
        backNumberColors = binding.flipBackLayout.backCardNumberTextView.textColors
        frontNumberColors = binding.flipFrontLayout.frontCardNumberTextView.textColors

        adapter = TroikaVisitsAdapter(mutableListOf())
        // Starts with no items; rows arrive only through showTravelHistory.
        binding.historyRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.historyRecyclerView.adapter = adapter

        // Both faces of the card carry the same controls. Each front and back pair is therefore
        // wired to the same presenter call, and the result does not depend on which face is
        // showing.
        binding.flipFrontLayout.frontFeedBackTextView.setOnClickListener {
            presenter.processFeedbackClick()
        }
        binding.flipBackLayout.backFeedBackTextView.setOnClickListener {
            presenter.processFeedbackClick()
        }
        binding.flipFrontLayout.frontCardNumberTextView.setOnClickListener {
            presenter.processCopyCardNumber()
        }
        binding.flipBackLayout.backCardNumberTextView.setOnClickListener {
            presenter.processCopyCardNumber()
        }
        binding.tooltipImageView.setOnClickListener {
            presenter.processShowTooltipInfo()
        }
        // Unlike the other actions, the stub button skips the presenter and launches the create
        // confirmation directly. Its result still returns to the presenter through
        // cardConfirmationCreateLauncher.
        binding.stubButtonTextView.setOnClickListener {
            openCardConfirmationCreate()
        }
        // Each action has a block view and a layout view. Both are wired to the same call here,
        // showAvailableActions shows or hides them, and showInfoBlock enables or disables them.
        binding.replenishBlock.setOnClickListener {
            presenter.openCardPaymentChooser()
        }
        binding.replenishLayout.setOnClickListener {
            presenter.openCardPaymentChooser()
        }
        binding.historyBlock.setOnClickListener {
            presenter.processShowTravelHistory()
        }
        binding.historyLayout.setOnClickListener {
            presenter.processShowTravelHistory()
        }
        binding.replaceBlock.setOnClickListener {
            presenter.processShowCardReplaceDialog()
        }
        binding.replaceLayout.setOnClickListener {
            presenter.processShowCardReplaceDialog()
        }
        // Tapping either face flips the card locally, with no presenter involvement. This works
        // even when showFlipView has turned off flip-on-touch for a card that lacks one of its
        // code images.
        binding.flipBackLayout.flipBackLayout.setOnClickListener {
            binding.flipView.flipTheView()
        }
        binding.flipFrontLayout.flipFrontLayout.setOnClickListener {
            binding.flipView.flipTheView()
        }
    }

    override fun onDestroyView() {
        // References are dropped before super so the fragment, which outlives its view, does not
        // keep the destroyed views or the adapter alive.
        adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun showBonuses(bonuses: Int) {
        // The count is shown as a plain decimal string, so 1500 appears as "1500" with no
        // grouping.
        binding.toolbarLayout.balanceTextView.text = "$bonuses"
    }

    /**
     * The order of steps matters. For a null card, showInfoBlock(false) first sets the status to
     * the check state and greys out the actions; showStub then overwrites the status with the
     * unbound text and danger icon. Because showStub runs second, the unbound status wins. A card
     * whose confirmed flag is null is treated as unconfirmed.
     */
    override fun showData(data: CardInfo) {
        binding.toolbarLayout.titleTextView.text = data.title
        binding.cardNumberTextView.text = data.card?.number

        val card = data.card
        showInfoBlock(isConfirmed = card?.confirmed == true)
        if (card != null) {
            binding.bindCardLayout.gone()
            binding.flipView.visible()
            showFlipView(card)
        } else {
            binding.bindCardLayout.visible()
            binding.flipView.gone()
            showStub(data.stub)
        }
        showAvailableActions(data.actionsAvailability)
    }

    /**
     * A non-empty list is passed to adapter.add; the adapter itself is not cleared in either
     * branch. An empty list hides the bottom history block and the history layout, disables both
     * history entries and greys the icon and label. A non-empty list reverses all of that.
     */
    override fun showTravelHistory(visits: List<TravelHistoryItem>) {
        if (visits.isNotEmpty()) {
            adapter?.add(visits)
            binding.historyBottomBlock.visible()
            binding.historyLayout.visible()
            binding.historyBlock.isEnabled = true
            binding.historyLayout.isEnabled = true
            val activeColor = ContextCompat.getColor(requireContext(), R.color.grey_de000000)
            ImageViewCompat.setImageTintList(binding.travelHistoryImageView, ColorStateList.valueOf(activeColor))
            binding.travelHistoryTextView.setTextColor(activeColor)
        } else {
            binding.historyBottomBlock.gone()
            binding.historyLayout.gone()
            binding.historyBlock.isEnabled = false
            binding.historyLayout.isEnabled = false
            val inactiveColor = ContextCompat.getColor(requireContext(), R.color.grey_a4b1c2)
            ImageViewCompat.setImageTintList(binding.travelHistoryImageView, ColorStateList.valueOf(inactiveColor))
            binding.travelHistoryTextView.setTextColor(inactiveColor)
        }
    }

    /**
     * Four cases are decided by the replenish and change flags. Both true shows every action view.
     * Only replenish hides the replace views, and only change hides the replenish views. Anything
     * else, including null data, hides both blocks and the action containers. For example,
     * replenish = true with change = null takes the second branch. The history block is decided
     * separately, after these branches.
     */
    private fun showAvailableActions(data: ActionAvailability?) {
        if (data?.replenish == true && data.change == true) {
            binding.replenishBlock.visible()
            binding.replaceBlock.visible()
            binding.action.visible()
            binding.actionsLayout.visible()
            binding.replenishLayout.visible()
            binding.replaceLayout.visible()
        } else {
            if (data?.replenish == true) {
                binding.replenishBlock.visible()
                binding.replaceBlock.gone()
                binding.action.visible()
                binding.actionsLayout.visible()
                binding.replaceLayout.gone()
                binding.replenishLayout.visible()
            } else if (data?.change == true) {
                binding.replenishBlock.gone()
                binding.replaceBlock.visible()
                binding.action.visible()
                binding.actionsLayout.visible()
                binding.replaceLayout.visible()
                binding.replenishLayout.gone()
            } else {
                binding.replaceBlock.gone()
                binding.replenishBlock.gone()
                binding.action.gone()
                binding.actionsLayout.gone()
            }
        }
        if (data?.history == true) binding.historyBlock.visible() else binding.historyBlock.gone()
    }

    /**
     * The back face gets the QR image and the front face gets the barcode. Logo, brief text,
     * feedback texts and icon tints are applied identically to both faces, so a flip shows
     * consistent content.
     */
    private fun showFlipView(data: PhoneCard) {
        Glide.with(requireContext()).load(data.logo)
            .into(binding.flipBackLayout.backLogoImageView)
        Glide.with(requireContext()).load(data.images?.qr)
            .into(binding.flipBackLayout.backCodeImageView)
        binding.flipBackLayout.backHintTextView.text = data.brief
        binding.flipBackLayout.backFeedBackDescriptionTextView.text = data.feedback?.description
        binding.flipBackLayout.backFeedBackTextView.text = data.feedback?.btnLabel
        ImageViewCompat.setImageTintList(
            binding.flipBackLayout.backCircleIconImageView,
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white_ffffff))
        )
        // The corner color is applied only when the server sends one. The white icon tint above is
        // applied in every case.
        data.cornerBtnColor?.let { color ->
            ImageViewCompat.setImageTintList(
                binding.flipBackLayout.backCircle,
                ColorStateList.valueOf(Color.parseColor(color))
            )
        }

        Glide.with(requireContext()).load(data.logo)
            .into(binding.flipFrontLayout.frontLogoImageView)
        Glide.with(requireContext()).load(data.images?.bar)
            .into(binding.flipFrontLayout.frontCodeImageView)
        binding.flipFrontLayout.frontHintTextView.text = data.brief
        binding.flipFrontLayout.frontFeedBackDescriptionTextView.text =
            data.feedback?.description
        binding.flipFrontLayout.frontFeedBackTextView.text = data.feedback?.btnLabel
        ImageViewCompat.setImageTintList(
            binding.flipFrontLayout.frontCircleIconImageView,
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white_ffffff))
        )
        data.cornerBtnColor?.let { color ->
            ImageViewCompat.setImageTintList(
                binding.flipFrontLayout.frontCircle,
                ColorStateList.valueOf(Color.parseColor(color))
            )
        }

        // Flip-on-touch is enabled only when both code images are present. For example, a card
        // with a bar image but qr = null cannot be flipped by a touch gesture, though the face
        // click listeners still flip it.
        binding.flipView.setFlipOnTouch(data.images?.bar != null && data.images?.qr != null)

        // Views are reused across showData calls, so both branches must reset every attribute they
        // change. The confirmed branch clears the check drawable and restores the captured colors;
        // without this, a card that becomes confirmed would keep the blue "check" look.
        if (data.confirmed == true) {
            binding.flipBackLayout.backCardNumberTextView.text = data.number
            binding.flipBackLayout.backCardNumberTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            backNumberColors?.let { binding.flipBackLayout.backCardNumberTextView.setTextColor(it) }
            binding.flipFrontLayout.frontCardNumberTextView.text = data.number
            binding.flipFrontLayout.frontCardNumberTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            frontNumberColors?.let { binding.flipFrontLayout.frontCardNumberTextView.setTextColor(it) }
        } else {
            binding.flipBackLayout.backCardNumberTextView.text = getString(R.string.cards_check)
            binding.flipBackLayout.backCardNumberTextView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.pict_card_check, 0
            )
            binding.flipBackLayout.backCardNumberTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.blue_254efc
                )
            )
            binding.flipFrontLayout.frontCardNumberTextView.text = getString(R.string.cards_check)
            binding.flipFrontLayout.frontCardNumberTextView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.pict_card_check, 0
            )
            binding.flipFrontLayout.frontCardNumberTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.blue_254efc
                )
            )
        }
    }

    /**
     * A single confirmation flag drives tints, the replenish card background, the status text,
     * icon and color, and the enabled state of all four action views. Visibility is decided
     * separately in showAvailableActions, so an action can be visible yet disabled and greyed out
     * while the card is unconfirmed.
     */
    private fun showInfoBlock(isConfirmed: Boolean) {
        val activeColor = ContextCompat.getColor(requireContext(), R.color.grey_de000000)
        val inactiveColor = ContextCompat.getColor(requireContext(), R.color.grey_a4b1c2)
        ImageViewCompat.setImageTintList(
            binding.replenishTopImageView,
            ColorStateList.valueOf(if (isConfirmed) activeColor else inactiveColor)
        )
        ImageViewCompat.setImageTintList(
            binding.replaceTopImageView,
            ColorStateList.valueOf(if (isConfirmed) activeColor else inactiveColor)
        )
        binding.replenishTopTextView.setTextColor(if (isConfirmed) activeColor else inactiveColor)
        binding.replaceTopTextView.setTextColor(if (isConfirmed) activeColor else inactiveColor)
        binding.replenishTextView.setTextColor(if (isConfirmed) activeColor else inactiveColor)
        binding.replaceTextView.setTextColor(if (isConfirmed) activeColor else inactiveColor)
        ImageViewCompat.setImageTintList(
            binding.plusImageView,
            ColorStateList.valueOf(if (isConfirmed) activeColor else inactiveColor)
        )
        ImageViewCompat.setImageTintList(
            binding.replaceImageView,
            ColorStateList.valueOf(if (isConfirmed) activeColor else inactiveColor)
        )

        binding.replenishBlock.setCardBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                if (isConfirmed) R.color.yellow_fcd004 else R.color.white_ffffff
            )
        )
        binding.cardStatusTextView.text =
            getString(if (isConfirmed) R.string.cards_confirmed else R.string.cards_check)
        binding.cardStatusTextView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (isConfirmed) R.drawable.pict_card_confirmed else R.drawable.pict_card_check,
            0
        )
        binding.cardStatusTextView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isConfirmed) R.color.green_1ad6bf else R.color.blue_254efc
            )
        )

        // A disabled view does not perform clicks, so the replenish and replace listeners set in
        // onViewCreated do not fire until a confirmed card is shown.
        binding.replenishBlock.isEnabled = isConfirmed
        binding.replenishLayout.isEnabled = isConfirmed
        binding.replaceBlock.isEnabled = isConfirmed
        binding.replaceLayout.isEnabled = isConfirmed
    }

    /**
     * Stub fields may be null; a null stub leaves the three texts empty. The status line is always
     * forced to the unbound state, whatever showInfoBlock set just before.
     */
    private fun showStub(data: Stub?) {
        binding.bindCardTitleTextView.text = data?.title
        binding.bindCardDescrTextView.text = data?.brief
        binding.stubButtonTextView.text = data?.btnLabel

        binding.cardStatusTextView.text = getString(R.string.cards_unbinded)
        binding.cardStatusTextView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.pict_danger,
            0
        )
        binding.cardStatusTextView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.red_fb0164
            )
        )
    }

    override fun showCopyToast() {
        // Only shows the notification on the binding root; copying the card number is left to the
        // presenter's processCopyCardNumber.
        binding.root.showMicroNotification(
            getString(R.string.cards_copy_toast),
            "",
            R.drawable.rect_purple_b16,
            R.drawable.ic_check_2,
            -1
        )
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        // The dialog is shown through a core_ui helper. Its results come back via the fragment
        // result listeners registered in onCreate.
        showParentDialogFragment(dialogFragment)
    }

    override fun showFragment(fragment: Fragment) {
        // Navigation goes through the main screen's navigation; when getMainNavigation returns
        // null, the call does nothing.
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.PushFragment(fragment))
    }

    override fun openChat() {
        startActivity(ChatActivity.makeIntent(requireContext()))
    }

    override fun openMail() {
        // Opens a mail composer addressed to a fixed contact through the core_ui helper. No
        // subject or body is added here.
        startMailtoActivity("contact@mail.example")
    }

    override fun openCardConfirmationReplace() {
        // The result lands in processCardConfirmationReplaceResult rather than in the create
        // handler, even though the intent is identical.
        cardConfirmationReplaceLauncher.launch(CardConfirmationActivity.makeIntent(requireContext()))
    }

    override fun openCardConfirmationCreate() {
        // Called both by the presenter and by the stub button. The result always goes to
        // processCardConfirmationCreateResult.
        cardConfirmationCreateLauncher.launch(CardConfirmationActivity.makeIntent(requireContext()))
    }

}
