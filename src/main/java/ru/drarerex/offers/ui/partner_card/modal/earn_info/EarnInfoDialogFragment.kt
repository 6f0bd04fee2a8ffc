/*
 * A bottom sheet that loads and shows how one partner's bonuses are earned. newInstance stores the
 * partner id in the arguments, and onCreate gives it to the presenter, which loads the data and
 * calls back showInfo or showError. The binding exists only between onCreateView and
 * onDestroyView. A tap on the rules action goes through the presenter to openRules, which
 * publishes a fragment result under "earn_info" with the url and a title and then closes the
 * sheet.
 */
package ru.drarerex.offers.ui.partner_card.modal.earn_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.PartnerBonusValueType
import ru.drarerex.core.model.network.PartnerEarnInfo
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.DialogOffersEarnInfoBinding
import ru.drarerex.offers.model.BonusWithConditions
import ru.drarerex.offers.model.ConditionLevel
import ru.drarerex.offers.ui.partner_card.modal.earn_info.adapter.ConditionsPagerAdapter
import ru.drarerex.offers.ui.partner_card.modal.earn_info.adapter.LevelPagerAdapter

/**
 * Окно с информацией по получению и причислению бонусов
 */
class EarnInfoDialogFragment : BaseMvpBottomSheetDialogFragment(), IEarnInfoDialogFragment, IMainSubscreen {

    private var _binding: DialogOffersEarnInfoBinding? = null

    /**
     * Throws when read outside the view lifecycle, while _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var levelPagerAdapter: LevelPagerAdapter
    private lateinit var conditionsPagerAdapter: ConditionsPagerAdapter

    private val presenter by moxyPresenter { get<EarnInfoPresenter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or the default -1 means no partner was given, so the dialog fails at
        // once and does not load with an invalid id; newInstance always sets this key.
        presenter.partnerId = arguments?.getLong("partner_id", -1L)?.takeIf { it != -1L }
            ?: throw IllegalArgumentException("PartnerId argument required")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogOffersEarnInfoBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the views are not held after the view is destroyed while the fragment itself
        // lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        levelPagerAdapter = LevelPagerAdapter()
        binding.levelViewPager.adapter = levelPagerAdapter

        conditionsPagerAdapter = ConditionsPagerAdapter()
        binding.conditionsViewPager.adapter = conditionsPagerAdapter

        binding.conditionsViewPager.pageMargin = resources.getDimension(R.dimen.size_8).toInt()

        binding.actionLayout.setOnClickListener {
            presenter.processActionClick()
        }

        // Runs on every view creation, so the open event is logged again when the view is
        // recreated.
        presenter.log()
    }

    override fun showInfo(info: PartnerEarnInfo) {
        binding.titleTextView.text = info.title
        binding.currentLevelTextView.text = getString(R.string.offers_level_param, info.currentLevel?.number)
        binding.description.text = info.body

        // Builds one page per level. A level is current when its number equals the current level
        // number and passed when it is lower, with a missing number counting as 0. For example, a
        // current level of 2 marks levels 1, 2 and 3 as passed, current and neither.
        val items = info.bonusByLevel?.map {
            ConditionLevel(
                it,
                info.currentLevel?.number == it.level?.number,
                (it.level?.number ?: 0) < (info.currentLevel?.number ?: 0),
                info.bonusValueType
            )
        } ?: emptyList()
        levelPagerAdapter.items = items
        // Opens the pager on the page of the current level.
        binding.levelViewPager.setCurrentItem(items.indexOfFirst { it.isCurrentLevel })
        binding.levelViewPager.isVisible = items.isNotEmpty()

        // Conditions come only from the current level's entry. Each value is labelled with the
        // name of the bonus condition whose id matches its key, and is typed as a percent when it
        // has a percent, or as an amount otherwise.
        val conditions = info.bonusByLevel?.find {
            info.currentLevel?.number == it.level?.number
        }?.conditions?.map {
            BonusWithConditions(
                it.value,
                info.bonusConditions?.find { condition ->
                    condition.id == it.key
                }?.name,
                if (it.value.percent != null) PartnerBonusValueType.PERCENT else PartnerBonusValueType.AMOUNT
            )
        } ?: emptyList()
        conditionsPagerAdapter.items = conditions
        binding.conditionsViewPager.isVisible = conditions.isNotEmpty()
        binding.conditionsTitleTextView.isVisible = conditions.isNotEmpty()

        binding.dayCountTextView.text = info.hold?.value
        binding.dayCountTextView.isVisible = info.hold?.value != null
        binding.deadlineDescription.text = info.hold?.description

        // The action is shown only when the rules file has a non-blank name. The presenter also
        // needs a non-blank url before it calls openRules.
        binding.actionLayout.isVisible = !info.rulesFile?.name.isNullOrBlank()
        binding.actionTextView.text = info.rulesFile?.name
    }

    override fun openRules(url: String) {
        setFragmentResult(
            "earn_info",
            bundleOf(
                "url" to url,
                "title" to getString(R.string.offers_partner_policy)
            )
        )
        dismiss()
    }

    override fun showError(message: String?) {
        // Falls back to the connection error text when no message comes, as happens for any error
        // that is not a ClientException.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    companion object {
        fun newInstance(partnerId: Long): EarnInfoDialogFragment {
            return EarnInfoDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong("partner_id", partnerId)
                }
            }
        }
    }
}
