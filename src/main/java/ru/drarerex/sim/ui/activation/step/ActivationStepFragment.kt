/*
 * Shows one SIM activation how-to as a title, subtitle and vertical list of step rows, with one
 * action button below. The how-to arrives as a Parcelable argument; onCreate copies it into the
 * presenter, whose first view attach sends it back through showData. A button press goes to the
 * presenter, which logs a click, then asks this fragment to open the external app and forward a
 * navigation action to the activation host. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package ru.drarerex.sim.ui.activation.step

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.SimActivationHowTo
import ru.drarerex.core.model.network.SimActivationHowToItem
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.startViewActivity
import ru.drarerex.sim.databinding.FragmentSimActivationStepsBinding
import ru.drarerex.sim.databinding.ItemSimStepBinding
import ru.drarerex.sim.model.ActivationNavigationAction
import ru.drarerex.sim.ui.activation.IActivationSubscreen

class ActivationStepFragment : MvpAppCompatFragment(), IActivationStepFragment,
    IActivationSubscreen {

    companion object {

        /**
         * The how-to is stored under "sim_how_to", the same key onCreate reads back, so both
         * places must change together; being in arguments, it survives fragment recreation.
         */
        fun newInstance(howTo: SimActivationHowTo): ActivationStepFragment {
            return ActivationStepFragment().apply {
                arguments = bundleOf(
                    "sim_how_to" to howTo
                )
            }
        }
    }

    private var _binding: FragmentSimActivationStepsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter { get<ActivationStepPresenter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before the presenter's first view attach, because onFirstViewAttach reads
        // the lateinit howTo; missing arguments or a missing key throw IllegalArgumentException
        // here instead.
        presenter.howTo = arguments?.let {
            // API 33 and newer use the class-typed overload; older levels fall back to the
            // deprecated generic one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("sim_how_to", SimActivationHowTo::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<SimActivationHowTo>("sim_how_to")
            }
        } ?: throw IllegalArgumentException("Sim HowTo argument required")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSimActivationStepsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here stops the fragment from holding the destroyed view hierarchy
        // while it stays on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar)

        binding.actionButton.setOnClickListener { presenter.processActionButtonClick() }

        // This runs on every view creation, so the open event is logged again after recreation or
        // a return from the back stack.
        presenter.log()
    }

    override fun makeNavigationAction(action: ActivationNavigationAction) {
        // If getActivationNavigation returns null for this fragment, the action is silently
        // dropped.
        getActivationNavigation(this)?.onNavigationAction(action)
    }

    /**
     * Each && operand runs only if the one before returned false, so the chain stops at the first
     * target that opens.
     */
    override fun openIdAbonent() {
        // Try the installed app first, then the store apps, then the web store page
        if (
            !startViewActivity("com.example.simapp://main") &&
            !startViewActivity("com.example.simapp.huawei://main") &&
            !startViewActivity("market://details?id=com.example.simapp") &&
            !startViewActivity("appmarket://details?id=com.example.simapp.huawei")
        ) {
            // This last attempt's result is not checked.
            val uri = "https://play.google.com/store/apps/details?id=com.example.simapp"
            startViewActivity(uri)
        }
    }

    override fun showData(howTo: SimActivationHowTo) {
        requireActivity().title = howTo.title

        binding.textView.text = howTo.name
        binding.subtitleTextView.text = howTo.description

        // Clearing first keeps rows from doubling when showData is applied again to a recreated
        // view.
        binding.shortLayout.removeAllViews()

        // Null or empty items leave the step list empty.
        if (!howTo.items.isNullOrEmpty()) {
            val itemsSize = howTo.items!!.size
            howTo.items!!.forEachIndexed { index, item ->
                addBoundStepItem(binding.shortLayout, item, index, itemsSize)
            }
        }

        // A null button gives the button null text.
        binding.actionButton.text = howTo.button?.label
    }

    /**
     * Inflates one step row into parent and hides the connector lines at the ends: with size 3,
     * row 0 hides lineTop, row 2 hides lineBottom, and row 1 keeps both; with size 1, the only row
     * hides both lines.
     */
    private fun addBoundStepItem(parent: ViewGroup, item: SimActivationHowToItem, index: Int, size: Int) {
        val bindingItem = ItemSimStepBinding.inflate(
            LayoutInflater.from(requireContext()),
            parent,
            false
        )

        bindingItem.nameTextView.text = item.name

        // The icon loads asynchronously, so the row is added before its image appears.
        Glide.with(requireContext())
            .load(item.icon)
            .into(bindingItem.iconImageView)

        if (index == 0) {
            bindingItem.lineTop.gone()
        }

        if (index == size - 1) {
            bindingItem.lineBottom.gone()
        }

        // Inflating with attachToRoot false and then calling addView gives the row layout params
        // from parent without attaching it twice.
        parent.addView(bindingItem.root)
    }

}
