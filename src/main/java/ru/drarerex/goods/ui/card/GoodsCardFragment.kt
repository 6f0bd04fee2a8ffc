/*
 * Shows one product's card: an image carousel, the name, the rating, a cashback block and a pager
 * with info and reviews tabs. In onCreate, the ids from newInstance are copied into the Moxy
 * presenter. The presenter loads the data and calls back through showProduct, showRating,
 * showRatingChanged and the other view methods, which write into the view binding. User actions go
 * back to the presenter: the rating bar, the cashback block, the like menu item, micro alert taps
 * and tab switches. The favourite state is kept in a field, and the menu provider reads it each
 * time setFavourite invalidates the options menu.
 */
package ru.drarerex.goods.ui.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsProduct
import ru.drarerex.core.model.network.GoodsProductRating
import ru.drarerex.core.model.network.GoodsProductRatingResult
import ru.drarerex.core.model.network.MicroNotification
import ru.drarerex.core_ui.ui.main.IMainNavigation
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showMicroNotification
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.ActivityGoodsCardBinding
import ru.drarerex.goods.databinding.ItemGoodsCardPreviewAdditionElementBinding
import ru.drarerex.goods.ui.card.adapter.GoodsPagerAdapter
import ru.drarerex.goods.ui.card.adapter.ImagesAdapter
import ru.drarerex.goods.ui.card.comments.GoodsCardCommentsFragment
import ru.drarerex.goods.ui.card.info.GoodsCardInfoFragment

class GoodsCardFragment : MvpAppCompatFragment(), IGoodsCardFragment, IGoodsCardNavigation,
    IMainSubscreen {

    companion object {
        /**
         * Each id is written only when it is non-null. The token key is always written, even when
         * the token is null.
         */
        fun newInstance(productId: Long?, token: String? = null, elementId: Long? = null): GoodsCardFragment {
            val fragment = GoodsCardFragment()
            val args = Bundle()
            if (productId != null) {
                args.putLong("product_id", productId)
            }
            args.putString("token", token)
            if (elementId != null) {
                args.putLong("element_id", elementId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: ActivityGoodsCardBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView, and it throws if read outside
     * that window. Callbacks that can arrive later read _binding instead.
     */
    private val binding get() = _binding!!
    private val presenter by moxyPresenter { get<GoodsCardPresenter>() }

    private var pagesAdapter: GoodsPagerAdapter? = null
    private var imagesAdapter: ImagesAdapter? = null
    /**
     * Null means the state is not known yet. The menu treats null the same as not favourite.
     */
    private var isFavourite: Boolean? = null

    override fun getMainNavigation(fragment: Fragment): IMainNavigation? {
        return super<IMainSubscreen>.getMainNavigation(fragment)
    }

    override fun isBottomNavigationHidden(): Boolean {
        return true
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        // If no main navigation host is found, the action is dropped without any error.
        getMainNavigation(this)?.onNavigationAction(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no product id was passed, the presenter gets -1. If there are no arguments at all,
        // all three presenter fields become null.
        presenter.productId = arguments?.getLong("product_id", -1)
        presenter.token = arguments?.getString("token")
        presenter.elementId = arguments?.getLong("element_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActivityGoodsCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The listener is removed before the binding is cleared, so the pager cannot call back
        // into a view that has been released.
        binding.pagesViewPager.removeOnPageChangeListener(onPageChangeListener)

        _binding = null
        super.onDestroyView()
    }

    override fun onStackCleared(cleared: Boolean) {
        super<IMainSubscreen>.onStackCleared(cleared)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        imagesAdapter = ImagesAdapter()
        binding.imagesViewPager.adapter = imagesAdapter
        binding.indicator.setViewPager(binding.imagesViewPager)
        // The page indicator watches the images adapter, so its dots update when showProduct later
        // calls setData.
        imagesAdapter?.registerDataSetObserver(binding.indicator.dataSetObserver)

        pagesAdapter = GoodsPagerAdapter(childFragmentManager, requireContext())
        // setupWithViewPager runs before the adapter is set. TabLayout listens for adapter
        // changes, so the tab titles come from pagesAdapter once it is attached.
        binding.tabLayout.setupWithViewPager(binding.pagesViewPager)
        binding.pagesViewPager.adapter = pagesAdapter
        binding.pagesViewPager.addOnPageChangeListener(onPageChangeListener)
        // The first page is logged by hand because onPageSelected does not fire for the page shown
        // at start.
        presenter.logPageSelected(0)
        binding.pagesViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                presenter.logPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar)

        binding.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                presenter.processRatingChange(rating)
            }
        }

        binding.cashBackLayout.setOnClickListener {
            presenter.processCashBackClick()
        }

        // The menu is tied to the view's lifecycle and shown only while it is resumed. It is
        // removed on its own when the view is destroyed.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showMicroAlert(microAlert: GoodsFavouriteAlert?) {
        // A null alert still shows a notification with a null title and label. A tap on it always
        // goes to the presenter.
        binding.root.showMicroNotification(
            microAlert?.title,
            null,
            R.drawable.rect_purple_b16,
            null,
            -1,
            microAlert?.button?.label
        ) { presenter.onMicroAlertClick() }
    }

    override fun showProduct(goodsProduct: GoodsProduct?) {
        // A null product is ignored, and the screen keeps whatever it already shows.
        if (goodsProduct == null) {
            return
        }

        binding.ratingLayout.visible()

        requireActivity().title = goodsProduct.name
        binding.productNameTextView.text = goodsProduct.name

        bindRating(goodsProduct.rating)
        // The rating bar shows the current user's own score. If the user has not rated, it shows
        // 0.
        binding.ratingBar.rating = goodsProduct.rating?.userValue?.toFloat() ?: 0f

        goodsProduct.images?.let {
            imagesAdapter?.setData(it)
        }
        val tabs = listOf(
            GoodsCardInfoFragment.newInstance(goodsProduct),
            GoodsCardCommentsFragment.newInstance(goodsProduct)
        )
        // The count text is empty when the count is null or 0. For example, 12 reviews gives "12",
        // which is put into the reviews tab title.
        val reviewsCount = if ((goodsProduct.reviewsCount ?: 0) != 0) {
            "${goodsProduct.reviewsCount}"
        } else {
            ""
        }
        val pagerTitles = listOf(
            getString(R.string.goods_tab_info),
            getString(R.string.goods_tab_reviews, reviewsCount)
        )
        // The reviews tab title is passed along with the length of its count text, for example 2
        // for "12" and 0 when there are no reviews.
        pagesAdapter?.setReviewData(pagerTitles[1], reviewsCount.length)
        pagesAdapter?.setData(tabs, pagerTitles)

        // The views are hidden with invisible rather than gone, so whichever cashback text is
        // shown keeps its layout space.
        if (goodsProduct.cashbackValue == null) {
            binding.cashBackTextView.visible()
            binding.cashBackPercentTextView.invisible()
        } else {
            binding.cashBackPercentTextView.text = goodsProduct.cashbackValue
            binding.cashBackPercentTextView.visible()
            binding.cashBackTextView.invisible()
        }

        if (goodsProduct.card == null) {
            // Without a card, the whole cashback block is removed from the layout, and so is its
            // click target.
            binding.cashBackLayout.gone()
        } else {
            binding.cashBackLayout.visible()
            binding.cashBackTitleTextView.text = requireContext().fromHtml(goodsProduct.card?.title)

            if (goodsProduct.card?.subtitle == null) {
                binding.subtitleTextView.gone()
            } else {
                binding.subtitleTextView.text = goodsProduct.card?.subtitle
                binding.subtitleTextView.visible()
            }

            // The container is cleared first, so calling showProduct again does not add a second
            // set of images.
            binding.imagesContainer.removeAllViews()

            goodsProduct.card?.images?.forEach {
                // Each image is a square of size_34 with a size_6 end margin. The Glide request is
                // given the same size, so it decodes at the size it is shown.
                val size = resources.getDimension(R.dimen.size_34).toInt()
                val imageView = ImageView(requireContext()).apply {
                    layoutParams = LinearLayout.LayoutParams(size, size).apply {
                        marginEnd = resources.getDimension(R.dimen.size_6).toInt()
                    }
                }

                val transformation = MultiTransformation(
                    CircleCrop(),
                    RoundedCornersTransformation(resources.getDimension(R.dimen.size_6).toInt(), 0)
                )
                // Glide.with(this) ties the load to this fragment's lifecycle, so requests still
                // pending stop when the fragment stops.
                Glide
                    .with(this)
                    .load(it)
                    .override(size, size)
                    .apply(RequestOptions.bitmapTransform(transformation))
                    .into(imageView)

                binding.imagesContainer.addView(imageView)
            }
            // A positive additionalCount adds one more text element after the images. For example,
            // 3 is formatted into the preview holder string.
            if ((goodsProduct.card?.additionalCount ?: 0) > 0) {
                val view = ItemGoodsCardPreviewAdditionElementBinding.inflate(
                    layoutInflater,
                    binding.imagesContainer,
                    false
                )
                view.root.text =
                    getString(R.string.goods_preview_additional_holder, goodsProduct.card?.additionalCount)
                binding.imagesContainer.addView(view.root)
            }
        }

        if ((goodsProduct.reviewsCount ?: 0) > 0) {
            // The plural form is picked from the count itself. For example, 5 selects the form for
            // 5 and also fills in the number.
            binding.reviewCountTextView.text = resources.getQuantityString(
                R.plurals.review,
                goodsProduct.reviewsCount ?: 0,
                goodsProduct.reviewsCount
            )
            binding.reviewCountTextView.visible()
        } else {
            binding.reviewCountTextView.gone()
        }

        // This runs last, so the like icon is redrawn after all the other fields are set.
        updateFavouriteItem(goodsProduct.favourited)
    }

    override fun showRating(rating: GoodsProductRating?) {
        bindRating(rating)
        binding.ratingBar.rating = rating?.userValue?.toFloat() ?: 0f
    }

    override fun showRatingChanged(result: GoodsProductRatingResult) {
        val microalert = result.microalert
        if (microalert != null) {
            binding.root.showMicroNotification(
                microalert.title,
                microalert.body,
                R.drawable.rect_purple_b16,
                R.drawable.pict_check_mark_white_24,
                -1
            )
        }
        // Only the summary texts change here. The rating bar keeps the value the user just set.
        bindRating(result.rating)
    }

    override fun showRatingUserValue(ratingValue: Int?) {
        binding.ratingBar.rating = ratingValue?.toFloat() ?: 0f
    }

    override fun updateFavouriteItem(favourited: Boolean?) {
        setFavourite(favourited)
    }

    override fun showReviewChanged(microNotification: MicroNotification) {
        binding.root.showMicroNotification(
            microNotification.title,
            microNotification.body,
            R.drawable.rect_purple_b16,
            R.drawable.pict_check_mark_white_24,
            -1
        )
    }

    override fun onFeedbackResult(rating: GoodsProductRating?, feedbackMicroNotification: MicroNotification?) {
        // Feedback results are only forwarded. The presenter decides which of showRating or
        // showReviewChanged to call.
        presenter.processFeedbackResult(rating, feedbackMicroNotification)
    }

    private fun bindRating(rating: GoodsProductRating?) {
        binding.ratingTextView.text = rating?.value.toString()
        // The count line is "/  " plus the plural phrase for the count. For example, 7 gives "/  "
        // and then the form for 7.
        binding.countTextView.text = "/  " + resources.getQuantityString(
            R.plurals.rate,
            rating?.count ?: 0,
            rating?.count
        )
    }

    // Stores the state and forces the options menu to redraw the like icon
    private fun setFavourite(value: Boolean?) {
        isFavourite = value
        requireActivity().invalidateOptionsMenu()
    }

    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            // The app bar is collapsed every time the user switches tabs. _binding is read safely
            // so that a late callback does nothing.
            _binding?.appBarLayout?.setExpanded(false)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.options_goods_card, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            if (menuItem.itemId == R.id.item_like) {
                presenter.processLikeClick()
                return true
            }
            // Any other item returns false, so the activity or other menu providers can still
            // handle it.
            return false
        }

        override fun onPrepareMenu(menu: Menu) {
            // This runs after each invalidateOptionsMenu from setFavourite. Only true shows the
            // red heart; false and null show the black one.
            menu.findItem(R.id.item_like)?.let { item ->
                item.icon = ContextCompat.getDrawable(
                    requireContext(),
                    if (isFavourite == true) R.drawable.pict_heart_red_24 else R.drawable.pict_heart_black2_24
                )
            }

            super.onPrepareMenu(menu)
        }
    }
}
