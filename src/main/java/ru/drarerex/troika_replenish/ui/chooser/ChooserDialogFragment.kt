/*
 * Bottom-sheet dialog that shows up to two ways to top up a Troika card and passes taps to its
 * presenter, which chooses where to navigate. The optional method list travels in the fragment
 * arguments as a Parcelable and is handed to the presenter in onCreate. The presenter shows that
 * list, or loads one when none was given. showMetadata fills two fixed slots from the first two
 * list entries. makeNavigationAction forwards the chosen action to the main navigation and closes
 * the dialog.
 */
package ru.drarerex.troika_replenish.ui.chooser

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide

import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.TroikaReplenishMethodType
import ru.drarerex.core.model.network.TroikaReplenishMethods
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.troika_replenish.R
import ru.drarerex.troika_replenish.databinding.DialogTroikaReplenishChooserBinding

class ChooserDialogFragment : BaseMvpBottomSheetDialogFragment(), IChooserDialogFragment, IMainSubscreen {

    private var _binding: DialogTroikaReplenishChooserBinding? = null
    /**
     * The !! throws if the binding is read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * The presenter instance comes from Koin's get() and is cast to ChooserPresenter, so a
     * different registered type fails with ClassCastException.
     */
    private val presenter by moxyPresenter { get() as ChooserPresenter }

    override fun makeNavigationAction(action: MainNavigationAction) {
        // If getMainNavigation returns null, the action is dropped but the dialog is still
        // dismissed. dismissAllowingStateLoss avoids the exception a plain dismiss throws after
        // state is saved.
        getMainNavigation(this)?.onNavigationAction(action)
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is null when newInstance got no methods, which makes the presenter load them from
        // the repository instead.
        presenter.metadata = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 needs the typed overload; older versions only have the untyped one.
            arguments?.getParcelable(KEY_PAYMENT_METHODS, TroikaReplenishMethods::class.java)
        } else {
            arguments?.getParcelable(KEY_PAYMENT_METHODS)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogTroikaReplenishChooserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A slot disabled in showMetadata gets no clicks, so the presenter sees only enabled
        // entries.
        binding.firstLayout.setOnClickListener { presenter.processFirstLayoutClick() }
        binding.secondLayout.setOnClickListener { presenter.processSecondLayoutClick() }

        // This runs on every view creation, so a recreated view logs the open event again.
        presenter.log()
    }

    override fun showMetadata(metadata: TroikaReplenishMethods) {
        binding.titleTextView.text = metadata.title

        // getOrNull keeps short lists from throwing. With one method, secondLayout is null: its
        // badge is hidden, its title is null, it is dimmed and disabled, and it shows the bonuses
        // image.
        val firstLayout = metadata.methods?.getOrNull(0)
        val secondLayout = metadata.methods?.getOrNull(1)

        // A null or empty badge hides the view; any other text shows it.
        if (firstLayout?.badge.isNullOrEmpty()) {
            binding.firstBadgeTextView.gone()
        } else {
            binding.firstBadgeTextView.text = firstLayout?.badge
            binding.firstBadgeTextView.visible()
        }
        binding.firstTitle.text = firstLayout?.name
        // Only an explicit true enables the slot. False or a null entry gives alpha 0.5 and no
        // clicks.
        if (firstLayout?.enabled == true) {
            binding.firstLayout.alpha = 1f
            binding.firstLayout.isEnabled = true
        } else {
            binding.firstLayout.alpha = 0.5f
            binding.firstLayout.isEnabled = false
        }
        Glide.with(requireContext())
            .load(
                when (firstLayout?.type) {
                    // Every type except ROUBLES, including a null type, falls back to the bonuses
                    // image.
                    TroikaReplenishMethodType.ROUBLES -> R.drawable.img_replenish_roubles
                    else -> R.drawable.img_replenish_bonuses
                }
            )
            .into(binding.firstImageView)

        if (secondLayout?.badge.isNullOrEmpty()) {
            binding.secondBadgeTextView.gone()
        } else {
            binding.secondBadgeTextView.text = secondLayout?.badge
            binding.secondBadgeTextView.visible()
        }
        binding.secondTitle.text = secondLayout?.name
        if (secondLayout?.enabled == true) {
            binding.secondLayout.alpha = 1f
            binding.secondLayout.isEnabled = true
        } else {
            binding.secondLayout.alpha = 0.5f
            binding.secondLayout.isEnabled = false
        }
        Glide.with(requireContext())
            .load(
                when (secondLayout?.type) {
                    TroikaReplenishMethodType.ROUBLES -> R.drawable.img_replenish_roubles
                    else -> R.drawable.img_replenish_bonuses
                }
            )
            .into(binding.secondImageView)
    }

    override fun showError(message: String?) {
        // The presenter passes null for errors that are not ClientException, and the generic
        // connection-error text is shown then.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    companion object {
        private const val KEY_PAYMENT_METHODS = "payment_methods"

        /**
         * Leaving methods null makes the presenter fetch the list itself.
         */
        fun newInstance(methods: TroikaReplenishMethods? = null): ChooserDialogFragment {
            val fragment = ChooserDialogFragment()
            fragment.arguments = Bundle().apply { putParcelable(KEY_PAYMENT_METHODS, methods) }
            return fragment
        }
    }

}
