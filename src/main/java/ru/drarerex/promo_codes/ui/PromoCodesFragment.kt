/*
 * Runs the promo code screen: a code entry form and a paged archive list, driven by an injected
 * PromoCodesPresenter. The fragment sends typing, clicks, pagination, dialog results and menu
 * picks to the presenter, and the presenter calls back the IPromoCodesFragment methods to draw
 * metadata, archive pages, errors and lockout timers. An ExpandableLayout's expansion fraction
 * crossfades the code form against its title header. The view binding exists only from
 * onCreateView to onDestroyView, so listeners and the countdown timer are added in onViewCreated
 * or later and removed in onDestroyView before the binding is cleared.
 */
package ru.drarerex.promo_codes.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import java.util.concurrent.TimeUnit

import net.cachapa.expandablelayout.ExpandableLayout

import org.koin.android.ext.android.inject

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.PromoCodeActivationError
import ru.drarerex.core.model.network.PromoCodeArchive
import ru.drarerex.core.model.network.PromoCodeMetadata
import ru.drarerex.core.utils.toTimer
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.ui.main.IMainNavigation
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.hideKeyboard
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.listeners.OldPaginationScrollListener
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.promo_codes.R
import ru.drarerex.promo_codes.databinding.FragmentPromoCodesBinding
import ru.drarerex.promo_codes.model.PromoCodeCloseType
import ru.drarerex.promo_codes.ui.adapter.PromoCodesArchiveAdapter
import ru.drarerex.promo_codes.ui.promo_dialog.PromoCodeDialogFragment
import ru.drarerex.core_ui.ui.main.mainNavigation

class PromoCodesFragment : BaseFragment<IPromoCodesFragment>(), IPromoCodesFragment, IMainSubscreen {

    companion object {

        /**
         * The optional code is stored under the "promo_code" argument key, and a null code is put
         * in as a null entry.
         */
        fun newInstance(promoCode: String? = null) = PromoCodesFragment().apply {
            arguments = Bundle().apply {
                putString("promo_code", promoCode)
            }
        }
    }

    /**
     * Throws if read outside the view's lifetime, so callbacks that may fire after teardown use
     * _binding with safe calls instead.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentPromoCodesBinding? = null

    /**
     * Resolved lazily from Koin on first access.
     */
    private val presenter: PromoCodesPresenter by inject()

    override fun getMvpView(): PromoCodesFragment = this
    override fun getMvpPresenter(): PromoCodesPresenter = presenter

    private var archiveAdapter: PromoCodesArchiveAdapter? = null
    /**
     * Created in onViewCreated and reset after every archive page is shown.
     */
    private var scrollListener: OldPaginationScrollListener? = null

    private var codeTextWatcher: SimpleTextWatcher? = null

    private var countDownTimer: CountDownTimer? = null
    /**
     * Holds the subtitle shown before the first lockout, so a second lockout during a running one
     * does not save the lockout description as the text to restore.
     */
    private var subtitleBeforeBlock: CharSequence? = null

    /**
     * Kept in a field so that onDestroyView can remove the same instance it added.
     */
    private val containerLayoutChangeListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        onContainerLayoutChange(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
    }

    override fun isBottomNavigationHidden(): Boolean {
        return super.isBottomNavigationHidden()
    }

    override fun onStackCleared(cleared: Boolean) {
        super.onStackCleared(cleared)
    }

    /**
     * If mainNavigation is null, the action is dropped.
     */
    override fun makeNavigationAction(action: MainNavigationAction) {
        mainNavigation?.onNavigationAction(action)
    }


    /**
     * The listeners and the timer are removed before _binding is nulled, because the timer
     * callbacks use the non-null binding getter and would throw if they ran later.
     */
    override fun onDestroyView() {
        binding.containerLayout.removeOnLayoutChangeListener(containerLayoutChangeListener)
        binding.firstLayout.codeEditText.removeTextChangedListener(codeTextWatcher)
        view?.hideKeyboard()
        countDownTimer?.cancel()
        countDownTimer = null
        subtitleBeforeBlock = null
        _binding = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPromoCodesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        // getOrNull ignores clicks on positions that no longer exist in the adapter's data.
        archiveAdapter = PromoCodesArchiveAdapter { position ->
            archiveAdapter?.data?.getOrNull(position)?.let { presenter.openPromoCodeModal(it) }
        }
        // Each load request from this listener calls loadArchive with true.
        scrollListener = OldPaginationScrollListener({ presenter.loadArchive(true) }, linearLayoutManager)
        binding.secondLayout.archiveRecyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = archiveAdapter
            addOnScrollListener(scrollListener!!)
        }

        // The recycler is wired before the base call, so the adapter and scroll listener already
        // exist while the base class runs.
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar)
        // Stays disabled until the presenter calls showFormActionState with true.
        binding.firstLayout.promoActionImageView.isEnabled = false
        codeTextWatcher = SimpleTextWatcher { s -> presenter.processCodeInput(s) }
        binding.firstLayout.codeEditText.addTextChangedListener(codeTextWatcher)
        // AllCaps also applies to text set in code, so preview and prefilled codes are uppercased
        // and each reaches processCodeInput through the watcher.
        binding.firstLayout.codeEditText.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        // Called after the watcher is attached, so any preview code set here is also sent to
        // processCodeInput.
        presenter.showPreviewCode()
        binding.firstLayout.promoActionImageView.setOnClickListener {
            this@PromoCodesFragment.view?.hideKeyboard()
            presenter.sendPromoCode()
        }
        binding.firstTitleTextView.setOnClickListener { binding.expandableLayout.toggle() }
        binding.secondTitleTextView.setOnClickListener { binding.expandableLayout.toggle() }
        binding.expandableLayout.setOnExpansionUpdateListener(::onExpansionUpdate)
        // With saving off, the expansion state is not restored from saved state and starts from
        // the layout's default.
        binding.expandableLayout.isSaveEnabled = false
        binding.containerLayout.addOnLayoutChangeListener(containerLayoutChangeListener)
        // Results posted under the "promo_code" request key are handed to the presenter.
        setFragmentResultListener("promo_code", presenter::processDialogResult)
        // The menu is tied to the view lifecycle and shown only while the fragment is at least
        // RESUMED.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Sizes the archive panel to the container height minus two size_68 header heights, so both
     * title rows stay on screen.
     */
    private fun onContainerLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val height = bottom - top
        // Setting layout params starts a new layout pass, so returning on an unchanged height
        // stops an endless relayout loop.
        if (height == oldBottom - oldTop) return

        val dif = 2 * resources.getDimension(R.dimen.size_68)
        // For example, a 1000 px container with a 150 px dimension gives 1000 - 300 = 700 px, and
        // toInt drops any fraction.
        val secondLayoutHeight = (height - dif).toInt()
        binding.secondLayout.root.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, secondLayoutHeight)
    }

    private fun onExpansionUpdate(expansionFraction: Float, state: Int) {
        // Collapsed and collapsing show the down arrow, and every other state shows the up arrow.
        val arrowResId = when (state) {
            ExpandableLayout.State.COLLAPSED, ExpandableLayout.State.COLLAPSING -> R.drawable.pict_arrow_down_white_24
            else -> R.drawable.pict_arrow_up_white_24
        }
        _binding?.secondArrowImageView?.setImageResource(arrowResId)

        // p stays negative until the last tenth of the expansion: fraction 0 gives -9, 0.9 gives
        // 0, 0.95 gives 0.5 and 1 gives 1.
        val p = 10 * expansionFraction - 9
        _binding?.firstTitleTextView?.alpha = p
        // The header title can be clicked only when p is above 0.5, which means a fraction above
        // 0.95.
        _binding?.firstTitleTextView?.isEnabled = p > 0.5
        _binding?.firstArrowImageView?.alpha = p
        _binding?.firstLayout?.root?.alpha = 1 - p
        // The form is hidden only at full expansion (p = 1), so it stays laid out during the whole
        // animation.
        val firstLayoutVisibility = if (p < 1) View.VISIBLE else View.INVISIBLE
        _binding?.firstLayout?.root?.visibility = firstLayoutVisibility
    }

    /**
     * A follow-up page is appended, and any other call replaces the list; the empty-state text is
     * updated only on a replace.
     */
    override fun showArchivePromoCodes(promoCodes: List<PromoCodeArchive>, isMoreLoading: Boolean) {
        if (isMoreLoading) {
            archiveAdapter?.addData(promoCodes)
        } else {
            archiveAdapter?.setData(promoCodes)
            binding.secondLayout.archiveEmptyTextView.isVisible = promoCodes.isEmpty()
        }
        scrollListener?.reset()
    }

    override fun showDialogFragment(dialogFragment: DialogFragment) {
        showParentDialogFragment(dialogFragment)
    }

    /**
     * Missing form or archive sections leave their texts set to null.
     */
    override fun showMetadata(metadata: PromoCodeMetadata) {
        binding.firstTitleTextView.text = metadata.form?.title
        binding.secondTitleTextView.text = metadata.archive?.title
        requireActivity().title = metadata.title

        binding.firstLayout.codeTitleTextView.text = metadata.form?.title
        binding.firstLayout.codeSubtitleTextView.text = metadata.form?.subtitle

        binding.secondLayout.archiveEmptyTextView.text = metadata.archive?.empty

        // When there is no unactivated code, the layout's current visibility is left unchanged.
        metadata.unactivatedPromoCode?.let { unactivatedPromoCode ->
            binding.firstLayout.unactivatedCodeLayout.visible()
            binding.firstLayout.unactivatedCodeTitleTextView.text = unactivatedPromoCode.name
            binding.firstLayout.unactivatedCodeDescriptionTextView.text = unactivatedPromoCode.body

            binding.firstLayout.unactivatedCodeActionTextView.apply {
                text = unactivatedPromoCode.btnLabel
                setOnClickListener {
                    // setText fires the text watcher, so the presenter receives the code before it
                    // is told the offer was activated.
                    binding.firstLayout.codeEditText.setText(unactivatedPromoCode.value)
                    presenter.closeUnactivatedPromoCode(unactivatedPromoCode.id, PromoCodeCloseType.ACTIVATE)
                }
            }

            binding.firstLayout.closeUnactivatedCodeImageView.apply {
                setImageResource(R.drawable.pict_close_black_24)
                setOnClickListener { presenter.closeUnactivatedPromoCode(unactivatedPromoCode.id, PromoCodeCloseType.CLOSE) }
            }
        }
    }

    /**
     * Clears every error visual; the flag sets only whether the action button is enabled, and the
     * button itself is always made visible.
     */
    override fun showFormActionState(isVisible: Boolean) {
        binding.firstLayout.errorMessageLayout.gone()
        binding.firstLayout.codeUnderlineImageView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grey_e9eef3))
        binding.firstLayout.promoWarningImageView.gone()
        binding.firstLayout.promoActionImageView.visible()
        binding.firstLayout.promoActionImageView.isEnabled = isVisible
    }

    override fun showPreviewCode(code: String) {
        binding.firstLayout.codeEditText.setText(code)
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection error string.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun closeUnActivatedMessage() {
        binding.firstLayout.unactivatedCodeLayout.gone()
    }

    /**
     * Without a block, the error is shown inline under the input; with a block, the input is
     * replaced by a countdown until it may be used again.
     */
    override fun showPromoCodeError(error: PromoCodeActivationError) {
        val codeErrorBlock = error.block
        if (codeErrorBlock == null) {
            binding.firstLayout.codeInputLayout.visible()
            binding.firstLayout.promoWarningImageView.visible()
            binding.firstLayout.promoActionImageView.gone()
            binding.firstLayout.codeUnderlineImageView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red_fb0164))
            binding.firstLayout.errorMessageLayout.visible()
            binding.firstLayout.errorMessageTitleTextView.text = error.name
            binding.firstLayout.errorMessageDescriptionTextView.text = error.body
            binding.firstLayout.errorMessageActionTextView.apply {
                setText(R.string.promo_codes_text_clear)
                setOnClickListener {
                    binding.firstLayout.codeEditText.setText(null)
                    presenter.closePromoCodeErrorMessage()
                }
            }
            binding.firstLayout.closeErrorMessageImageView.setOnClickListener { presenter.closePromoCodeErrorMessage() }
        } else {
            binding.firstLayout.codeInputLayout.gone()
            binding.firstLayout.errorMessageLayout.gone()
            binding.firstLayout.unactivatedCodeLayout.gone()
            binding.firstLayout.codeTimerTextView.visible()
            // Reuses the subtitle saved by an earlier lockout that has not finished, so onFinish
            // always restores the subtitle shown before any block.
            val oldSubtitle = subtitleBeforeBlock ?: binding.firstLayout.codeSubtitleTextView.text
            subtitleBeforeBlock = oldSubtitle
            // The old timer is cancelled before a new one starts, so two timers never write to the
            // same views.
            countDownTimer?.cancel()
            binding.firstLayout.codeSubtitleTextView.text = codeErrorBlock.description
            // The period is in seconds, a null period becomes one second, and the timer ticks once
            // a second; a period of 90 gives a 90000 ms countdown.
            countDownTimer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(codeErrorBlock.period ?: 1L), TimeUnit.SECONDS.toMillis(1)) {
                override fun onTick(milliseconds: Long) {
                    val timer = milliseconds.toTimer()
                    // The format is chosen by the largest nonzero unit: days use timer_1, then
                    // hours use timer_2, otherwise minutes and seconds use timer_3.
                    if (timer.days > 0) {
                        binding.firstLayout.codeTimerTextView.text = requireContext().getString(R.string.timer_1, timer.days, timer.hours, timer.minutes)
                    } else if (timer.hours > 0) {
                        binding.firstLayout.codeTimerTextView.text = requireContext().getString(R.string.timer_2, timer.hours, timer.minutes)
                    } else {
                        binding.firstLayout.codeTimerTextView.text = requireContext().getString(R.string.timer_3, timer.minutes, timer.seconds)
                    }
                }

                // Restores the input and the saved subtitle, then clears the saved state so the
                // next block captures a fresh subtitle.
                override fun onFinish() {
                    binding.firstLayout.codeInputLayout.visible()
                    binding.firstLayout.codeTimerTextView.gone()
                    binding.firstLayout.codeSubtitleTextView.text = oldSubtitle
                    subtitleBeforeBlock = null
                    countDownTimer = null
                }
            }.apply { start() }
        }
    }

    override fun showPromoCodeDialogFragment(id: Long) {
        showParentDialogFragment(PromoCodeDialogFragment.newInstance(id))
    }

    /**
     * Empties the input, which also passes through the text watcher, and expands the layout.
     */
    override fun showPromoCodeSuccess() {
        binding.firstLayout.codeEditText.setText(null)
        binding.expandableLayout.expand()
    }

    override fun closeErrorMessage() {
        binding.firstLayout.errorMessageLayout.gone()
    }


    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_fragment_promo_codes, menu)
        }

        // Returns false for any item other than item_info, so other menu providers can still
        // handle it.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                R.id.item_info -> {
                    presenter.openInfo()
                    true
                }

                else -> false
            }
        }
    }
}
