/*
 * Feeds a ViewPager with slides built from SliderPage items: each page's cardType picks a layout
 * and, for most types, a holder that fills it, and the page view itself serves as the pager's key
 * object. Setting new data makes the pager drop and rebuild every page.
 */
package ru.drarerex.offers.ui.partner_details.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import ru.drarerex.core.model.SliderType
import ru.drarerex.offers.databinding.ItemOffersPartnerSlideProductBinding
import ru.drarerex.offers.databinding.ItemOffersPartnerSliderCouponBinding
import ru.drarerex.offers.databinding.ViewOffersPartnerCurrentLevelBinding
import ru.drarerex.offers.model.SliderPage

internal class SliderAdapter(
    private var pages: List<SliderPage>,
) : PagerAdapter() {

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return item == view
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)

        // Coupon slides are inflated without binding any page data; the other types are filled by
        // their holder right after inflation.
        val view: View = when (pages[position].cardType) {
            SliderType.COUPON -> {
                with(ItemOffersPartnerSliderCouponBinding.inflate(inflater, container, false)) {
                    root
                }
            }
            SliderType.AMOUNT,
            SliderType.PERCENT -> {
                val binding = ViewOffersPartnerCurrentLevelBinding.inflate(inflater, container, false)
                BonusSlideHolder(binding).bind(pages[position])
                binding.root
            }
            SliderType.QR_PAYMENT -> {
                val binding = ItemOffersPartnerSlideProductBinding.inflate(inflater, container, false)
                QrSlideHolder(binding).bind(pages[position])
                binding.root
            }
            SliderType.MAGNIT -> {
                val binding = ItemOffersPartnerSlideProductBinding.inflate(inflater, container, false)
                MagnitSlideHolder(binding).bind(pages[position])
                binding.root
            }
        }

        // Tapping a page runs its optional func; a page without one does nothing on tap.
        view.setOnClickListener {
            pages[position].func?.invoke()
        }

        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    /**
     * POSITION_NONE marks every existing page as stale, so after setData all views are destroyed
     * and instantiated again instead of keeping old content.
     */
    override fun getItemPosition(item: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun getPageWidth(position: Int): Float {
        // A lone slide fills the width; with two or more, each takes 95%, which leaves part of the
        // next one in view.
        return if (pages.size == 1) 1f else 0.95f
    }

    fun setData(data: List<SliderPage>) {
        pages = data
        notifyDataSetChanged()
    }
}
