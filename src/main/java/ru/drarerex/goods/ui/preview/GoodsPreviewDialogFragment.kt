/*
 * Shows a product preview in a bottom sheet: name, main image, rating bar, a row of history
 * images, an optional tooltip, a cashback card and a review count. newInstance packs the product,
 * history image URLs, tooltip and token into the arguments, and onCreate copies them into the
 * presenter before any view exists. User actions in onViewCreated go straight to presenter
 * methods, and the overridden view methods render whatever the presenter passes back. When the
 * sheet is dismissed, a parent fragment that implements Workflow is switched back to the DETECTING
 * state.
 */
package ru.drarerex.goods.ui.preview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GoodsProduct
import ru.drarerex.core.model.network.GoodsProductRating
import ru.drarerex.core.model.network.GoodsProductRatingResult
import ru.drarerex.core_ui.ui.barcode_detection.camera.Workflow
import ru.drarerex.core_ui.ui.barcode_detection.camera.WorkflowState
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.showMicroNotification
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.FragmentGoodsPreviewBinding
import ru.drarerex.goods.databinding.ItemGoodsCardPreviewAdditionElementBinding
import ru.drarerex.goods.ui.preview.custom_view.StackableImageView

class GoodsPreviewDialogFragment : BaseMvpBottomSheetDialogFragment(), IGoodsPreviewDialogFragment,
    IMainSubscreen {

    companion object {
        private const val ARG_INFO = "product"
        private const val ARG_HISTORY_IMAGES = "history_images"
        private const val ARG_TOOLTIP = "tooltip"
        private const val ARG_TOKEN = "token"

        /**
         * Null product, tooltip or token are stored as nulls. The history list is copied into an
         * ArrayList because putStringArrayList accepts only that type.
         */
        fun newInstance(
            info: GoodsProduct?,
            history: List<String>,
            tooltip: String?,
            token: String?
        ): GoodsPreviewDialogFragment {
            return GoodsPreviewDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_INFO, info)
                    putStringArrayList(ARG_HISTORY_IMAGES, ArrayList(history))
                    putString(ARG_TOOLTIP, tooltip)
                    putString(ARG_TOKEN, token)
                }
            }
        }
    }

    private var _binding: FragmentGoodsPreviewBinding? = null
    /**
     * Throws unless called between onCreateView and onDestroyView, so view-bound code must not run
     * outside that window.
     */
    private val binding: FragmentGoodsPreviewBinding
        get() = _binding!!

    /**
     * Created lazily from the Koin container through moxyPresenter.
     */
    private val presenter by moxyPresenter { get<GoodsPreviewPresenter>() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGoodsPreviewBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before onCreateView, so the presenter already has its inputs when the view is first
        // created. With no arguments, each presenter field becomes null.
        presenter.product = (arguments?.let {
            // The typed getParcelable overload exists from API 33
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_INFO, GoodsProduct::class.java)
            } else {
                it.getParcelable<GoodsProduct>(ARG_INFO)
            }
        })
        presenter.historyImages = arguments?.getStringArrayList(ARG_HISTORY_IMAGES)
        presenter.tooltip = arguments?.getString(ARG_TOOLTIP)
        presenter.token = arguments?.getString(ARG_TOKEN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.clickableView.setOnClickListener {
            presenter.processAboutClick()
        }

        // The fromUser check stops rating values set in code (showData, showRatingUserValue) from
        // being sent back to the presenter as a user rating change.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                presenter.processRatingChange(rating)
            }
        }

        binding.historyLayout.setOnClickListener {
            presenter.processStackClick()
        }

        binding.tooltipCloseButton.setOnClickListener {
            presenter.processTooltipCloseClick()
        }

        binding.cashBackLayout.setOnClickListener {
            presenter.processCashBackClick()
        }

        // Runs on every view creation, so a recreated view logs the open again.
        presenter.logOpen()
    }

    override fun onDestroyView() {
        // Clearing the reference makes the binding getter fail fast afterwards and lets the
        // tooltip animation listener detect that the view is gone.
        _binding = null

        super.onDestroyView()
    }

    override fun showData(info: GoodsProduct?, historyImages: List<String>, tooltip: String?) {
        binding.titleTextView.text = info?.name

        bindRating(info?.rating)

        // Shows the user's own value, or zero stars when there is no product, rating or user
        // value.
        binding.ratingBar.rating = info?.rating?.userValue?.toFloat() ?: 0f

        // Only the first image is loaded. With no product or an empty image list the image view is
        // removed from the layout.
        info?.images?.firstOrNull()?.let { img ->
            Glide.with(requireActivity())
                .load(img)
                .into(binding.imageView)
            binding.imageView.visible()
        } ?: binding.imageView.gone()

        with(binding.historyLayout) {
            // Clearing first keeps repeated showData calls from adding the history items twice.
            removeAllViews()

            historyImages.forEach { addBoundHistoryItem(this, it) }
        }

        with(binding.tooltipLayout) {
            // A blank tooltip such as "  " hides the layout just like a null one.
            visibility =
                if (!tooltip.isNullOrBlank()) android.view.View.VISIBLE else android.view.View.GONE
        }
        binding.tooltipTextView.text = tooltip

        // With a cashback value, the percent text replaces the generic label. Both use invisible
        // rather than gone, so the layout keeps its size in either case.
        info?.cashbackValue?.also {
            binding.cashBackPercentTextView.text = it
            binding.cashBackPercentTextView.visible()
            binding.cashBackTextView.invisible()
        } ?: run {
            binding.cashBackTextView.visible()
            binding.cashBackPercentTextView.invisible()
        }

        // Without a card the whole cashback block is gone; otherwise its title is parsed from HTML
        // and the subtitle is shown only when present.
        info?.card?.also { cashBackCard ->
            binding.cashBackLayout.visible()
            binding.cashBackTitleTextView.text = requireContext().fromHtml(cashBackCard.title)
            cashBackCard.subtitle?.also {
                binding.subtitleTextView.text = it
                binding.subtitleTextView.visible()
            } ?: run {
                binding.subtitleTextView.gone()
            }
            with(binding.imagesContainer) {
                // Cleared for the same reason as the history layout, so thumbnails are not
                // duplicated.
                removeAllViews()

                // Each card image becomes a size_34 square with a size_6 end margin. Glide decodes
                // it at that size, center-crops it and rounds its corners with a size_6 radius.
                cashBackCard.images?.forEach { image ->
                    ImageView(requireContext()).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            resources.getDimension(R.dimen.size_34).toInt(),
                            resources.getDimension(R.dimen.size_34).toInt()
                        ).apply {
                            marginEnd = resources.getDimension(R.dimen.size_6).toInt()
                        }

                        val radius = resources.getDimension(R.dimen.size_6).toInt()

                        Glide.with(requireActivity())
                            .load(image)
                            .override(
                                resources.getDimension(R.dimen.size_34).toInt(),
                                resources.getDimension(R.dimen.size_34).toInt()
                            )
                            .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(com.bumptech.glide.load.MultiTransformation(com.bumptech.glide.load.resource.bitmap.CenterCrop(), jp.wasabeef.glide.transformations.RoundedCornersTransformation(radius, 0))))
                            .into(this)
                    }.also {
                        binding.imagesContainer.addView(it)
                    }
                }
                // Adds a trailing counter element only for a positive count. For example, 3
                // formats goods_preview_additional_holder with 3, while null or 0 adds nothing.
                cashBackCard.additionalCount?.takeIf { it > 0 }?.also {
                    ItemGoodsCardPreviewAdditionElementBinding.inflate(
                        layoutInflater,
                        binding.imagesContainer,
                        false
                    ).apply {
                        root.text = getString(
                            R.string.goods_preview_additional_holder,
                            cashBackCard.additionalCount
                        )
                        binding.imagesContainer.addView(root)
                    }
                }
            }
        } ?: run {
            binding.cashBackLayout.gone()
        }

        // A null or zero review count hides the text. For example, 4 selects the plural form for 4
        // and also uses 4 as the format argument.
        info?.reviewsCount?.takeIf { it > 0 }?.also { reviewCount ->
            binding.reviewCountTextView.text =
                resources.getQuantityString(R.plurals.review, reviewCount, reviewCount)
            binding.reviewCountTextView.visible()
        } ?: binding.reviewCountTextView.gone()
    }

    override fun showError(message: String?) {
        // Falls back to the generic connection error text when the presenter supplies no message.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun finish() {
        dismissAllowingStateLoss()
    }

    /**
     * Pushes the fragment through main navigation and then closes the sheet. Unlike
     * openDealDetails, the sheet does not stay open.
     */
    override fun showFragment(fragment: Fragment) {
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.PushFragment(fragment))
        dismissAllowingStateLoss()
    }

    override fun openDealDetails(fragment: Fragment) {
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.PushFragment(fragment))
    }

    override fun showRatingChanged(goodsProductRating: GoodsProductRatingResult) {
        // The view may already be gone when the result arrives, and the micro notification is
        // shown only if the result carries a microalert. The rating text is rebound in every case.
        view?.also { parent ->
            goodsProductRating.microalert?.also { microalert ->
                parent.showMicroNotification(
                    microalert.title,
                    microalert.body,
                    R.drawable.rect_purple_b16,
                    R.drawable.pict_check_mark_white_24,
                    Color.WHITE
                )
            }
        }

        bindRating(goodsProductRating.rating)
    }

    override fun showRatingUserValue(ratingValue: Int?) {
        binding.ratingBar.rating = ratingValue?.toFloat() ?: 0f
    }

    /**
     * A missing value shows empty text. The count defaults to 0 and serves both to pick the plural
     * form and as its argument, so 12 gives "/ " plus the form of rate for 12.
     */
    private fun bindRating(rating: GoodsProductRating?) {
        binding.ratingTextView.text = rating?.value?.toString() ?: ""
        binding.countTextView.text =
            "/ " + resources.getQuantityString(R.plurals.rate, rating?.count ?: 0, rating?.count ?: 0)
    }

    /**
     * Each history image is a size_62 square with size_10 padding, center-cropped with size_10
     * rounded corners, and added in list order.
     */
    private fun addBoundHistoryItem(container: ViewGroup, item: String) {
        val context = requireContext()
        StackableImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                container.resources.getDimension(R.dimen.size_62).toInt(),
                container.resources.getDimension(R.dimen.size_62).toInt()
            )
            val padding = container.resources.getDimension(R.dimen.size_10).toInt()
            setPadding(padding, padding, padding, padding)

            val corners = container.resources.getDimension(R.dimen.size_10).toInt()
            Glide.with(requireActivity())
                .load(item)
                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(com.bumptech.glide.load.MultiTransformation(com.bumptech.glide.load.resource.bitmap.CenterCrop(), jp.wasabeef.glide.transformations.RoundedCornersTransformation(corners, 0))))
                .into(this)
        }.also {
            container.addView(it)
        }
    }

    /**
     * Fades the tooltip out over 300 ms and then removes it from the layout.
     */
    override fun hideTooltip() {
        binding.tooltipLayout
            .animate()
            .alpha(0f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Reads the nullable field because the view may be destroyed before the
                    // animation ends.
                    _binding?.tooltipLayout?.also {
                        it.gone()
                    }
                }
            })
            .start()
    }

    /**
     * Returns the parent's workflow to DETECTING. If the parent does not implement Workflow,
     * nothing changes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        (parentFragment as? Workflow)?.onWorkflowStateChange(WorkflowState.DETECTING)
        super.onDismiss(dialog)
    }

}
