/*
 * Shows a bottom sheet with a partner's level details: the current level number, special
 * conditions as HTML with clickable links, the hold time, a link to a rules PDF, a pager of all
 * levels and a pager of bonus conditions for the current level. newInstance packs the partner and
 * level into arguments, onCreate copies them into the Moxy presenter, and the presenter then calls
 * showData. Link clicks go to the presenter, and openLink, openDeal and openPartner are the view
 * calls it can make back.
 */
package ru.drarerex.offers.ui.partner_details.modal.info_level

import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getDefaultScope
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.PartnerBonusValueType
import ru.drarerex.core.model.network.PartnerCardValueType
import ru.drarerex.core.model.network.PartnerResponse
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.routers.IAppRouter
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.DialogOffersLevelInfoBinding
import ru.drarerex.offers.model.BonusWithConditions
import ru.drarerex.offers.model.ConditionLevel
import ru.drarerex.offers.ui.deal_details.DealDetailsFragment
import ru.drarerex.offers.ui.partner_details.PartnerDetailsFragment
import ru.drarerex.offers.ui.partner_details.modal.info_level.adapter.ConditionsPagerAdapter
import ru.drarerex.offers.ui.partner_details.modal.info_level.adapter.LevelPagerAdapter
import ru.drarerex.core_ui.ui.main.mainNavigation

class LevelInfoDialogFragment : BaseMvpBottomSheetDialogFragment(), ILevelInfoDialogFragment,
    IMainSubscreen {
    private var _binding: DialogOffersLevelInfoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so view callbacks must only run
     * while the view exists.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter {
        getDefaultScope().get<LevelInfoDialogPresenter>()
    }
    private val appRouter: IAppRouter by inject()

    private lateinit var levelPagerAdapter: LevelPagerAdapter
    private lateinit var conditionsPagerAdapter: ConditionsPagerAdapter

    override val stateMode: Int?
        get() = 6

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter gets its inputs here, before any view is attached. A missing partner
        // argument fails fast instead of letting showData run without data.
        presenter.partnerResponse = arguments?.getParcelable(ARG_PARTNER_RESPONSE)
            ?: throw IllegalArgumentException("PartnerResponse argument required")
        presenter.currentLevel = arguments?.getInt(ARG_CURRENT_LEVEL, 0) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogOffersLevelInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both adapters are created before super.onViewCreated, and showData relies on them being
        // initialised, since the lateinit fields would throw otherwise.
        levelPagerAdapter = LevelPagerAdapter(arrayListOf())
        binding.levelViewPager.adapter = levelPagerAdapter

        conditionsPagerAdapter = ConditionsPagerAdapter(arrayListOf())
        binding.conditionsViewPager.adapter = conditionsPagerAdapter
        binding.conditionsViewPager.pageMargin = resources.getDimension(R.dimen.size_8).toInt()

        super.onViewCreated(view, savedInstanceState)

        presenter.log()
    }

    override fun onDestroyView() {
        // Releases the binding so the fragment holds no views after they are destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun showData(
        partner: PartnerResponse,
        currentLevel: Int?
    ) {
        binding.currentLevelTextView.text = getString(R.string.offers_level_param).format(currentLevel)

        // The text is still parsed when specialConditions is null (as an empty string), but the
        // view is hidden in that case and also when the text is only whitespace.
        binding.conditionsTextView.text = HtmlCompat.fromHtml(partner.specialConditions ?: "", 63)
        binding.conditionsTextView.visibility =
            if (partner.specialConditions.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.conditionsTextView.movementMethod = LinkMovementMethod.getInstance()
        (binding.conditionsTextView.text as? Spannable)?.setUrlHandler(presenter::processLinkClick)

        binding.deadlineDescription.text = partner.holdTimeDescription
        // A null hold time hides the day counter. For example, 5 gives the plural form for 5 with
        // the number 5 inserted.
        partner.holdTime.let {
            if (it == null) {
                binding.dayCountTextView.gone()
            } else {
                binding.dayCountTextView.visible()
                binding.dayCountTextView.text =
                    resources.getQuantityString(R.plurals.day, it, it)
            }
        }

        binding.footerImageView.setOnClickListener {
            // A null or blank rules file makes the click do nothing.
            partner.files?.rules?.takeIf { it.isNotBlank() }?.let {
                startActivity(
                    appRouter.getPdfActivity(
                        requireContext(),
                        it,
                        getString(R.string.offers_partner_policy)
                    )
                )
            }
        }

        // Each level shows a percent when the card type is PERCENT and an amount otherwise. Null
        // level numbers and a null current level both count as 0. With current level 3, level 3 is
        // current and levels 1 and 2 are passed.
        val levels: List<ConditionLevel> = partner
            .bonusByLevel
            ?.map {
                ConditionLevel(
                    it.level?.number,
                    it.level?.name,
                    if (partner.cardValueType == PartnerCardValueType.PERCENT) {
                        it.percent
                    } else it.amount,
                    isCurrentLevel = (currentLevel ?: 0) == (it.level?.number ?: 0),
                    isPassedLevel = (it.level?.number ?: 0) < (currentLevel ?: 0),
                    bonusValueType = partner.bonusValueType
                )
            }
            .orEmpty()
        levelPagerAdapter.setData(levels)
        // Opens the pager on the page whose level was marked current.
        binding.levelViewPager.currentItem =
            levels.indexOf(levels.find { it.isCurrentLevel == true })
        binding.levelViewPager.isVisible = levels.isNotEmpty()

        // Only the entry whose level number equals currentLevel is used, with no 0 default here.
        // Each condition's name comes from bonusConditions by matching its id to the condition
        // key, and a percent value wins over an amount.
        val conditions = partner.bonusByLevel?.find { it.level?.number == currentLevel }
            ?.conditions
            ?.map {
                BonusWithConditions(
                    value = (if (it.value.percent != null) it.value.percent else it.value.amount),
                    name = partner.bonusConditions?.find { conditions -> conditions.id == it.key }?.name,
                    bonusType = if (it.value.percent != null) PartnerBonusValueType.PERCENT else PartnerBonusValueType.AMOUNT
                )
            }
            .orEmpty()
        conditionsPagerAdapter.setData(conditions)
        binding.conditionsViewPager.isVisible = conditions.isNotEmpty()

        // The shared title stays visible if either the special conditions text or the conditions
        // pager has content.
        binding.conditionsTitleTextView.isVisible =
            !partner.specialConditions.isNullOrBlank() || conditions.isNotEmpty()
    }

    override fun openLink(url: String) {
        startBrowserActivity(url)
    }

    override fun openDeal(dealId: Long) {
        // With no main navigation present, nothing is pushed, but the dialog is still dismissed.
        mainNavigation
            ?.onNavigationAction(MainNavigationAction.PushFragment(DealDetailsFragment.newInstance(dealId)))
        try {
            // Dismissing with state loss allowed lets the call proceed even after the fragment's
            // state has been saved.
            dismissAllowingStateLoss()
        } catch (exc: Exception) {

        }
    }

    override fun openPartner(partnerId: Long) {
        mainNavigation?.onNavigationAction(MainNavigationAction.PushFragment(PartnerDetailsFragment.newInstance(partnerId)))
        try {
            dismissAllowingStateLoss()
        } catch (exc: Exception) {

        }
    }

    companion object {
        private const val ARG_PARTNER_RESPONSE = "partner_response"
        private const val ARG_CURRENT_LEVEL = "current_level"

        /**
         * The partner is stored as a Parcelable argument so onCreate can read it back after the
         * fragment is recreated.
         */
        fun newInstance(
            partnerResponse: PartnerResponse,
            currentLevel: Int
        ): LevelInfoDialogFragment = LevelInfoDialogFragment().apply {
            arguments = bundleOf(
                ARG_PARTNER_RESPONSE to partnerResponse,
                ARG_CURRENT_LEVEL to currentLevel
            )
        }
    }
}
