/*
 * Supplies PhotoView pages to a recycling pager and loads each item through the given ImageLoader
 * when a holder is bound. Every created holder is kept in viewHolders, so isZoomed and resetZoom
 * can find the holder bound to a position and act on its view. An unmatched position gives false
 * or does nothing.
 */
package app.gallery

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.chrisbanes.photoview.OnViewDragListener
import com.github.chrisbanes.photoview.PhotoView
import com.stfalcon.imageviewer.common.extensions.resetScale
import com.stfalcon.imageviewer.common.pager.RecyclingPagerAdapter
import com.stfalcon.imageviewer.loader.ImageLoader

class ZoomImageAdapter<T>(
        private val context: Context,
        _images: List<T>,
        private val imageLoader: ImageLoader<T>,
        private val isZoomingAllowed: Boolean
) : RecyclingPagerAdapter<ZoomImageAdapter<T>.ViewHolder>() {
    private var images = _images
    private val viewHolders = mutableListOf<ViewHolder>()

    override fun getItemCount(): Int = images.size

    fun isZoomed(position: Int) =
            viewHolders.firstOrNull { it.position == position }?.isZoomed() ?: false

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            PhotoView(context).apply {
                isEnabled = isZoomingAllowed
                setOnViewDragListener(object : OnViewDragListener {
                    override fun onDrag(dx: Float, dy: Float) {
                        // While unscaled, a drag reaching the image edge lets the parent pager
                        // take the gesture and swipe pages; once zoomed, the PhotoView keeps it.
                        setAllowParentInterceptOnEdge(scale == 1f)
                    }
                })
            }
        // Registered here so position lookups can reach holders the pager has bound.
        return ViewHolder(view).also { viewHolders.add(it) }
    }

    fun resetZoom(position: Int) =
            viewHolders.firstOrNull { it.position == position }?.resetZoom()

    inner class ViewHolder(itemView: View) : RecyclingPagerAdapter.ViewHolder(itemView) {
        private val imageView = itemView as PhotoView

        fun bind(position: Int) {
            this.position = position
            imageLoader.loadImage(imageView, images[position])
        }

        fun isZoomed(): Boolean {
            // A scale of 1 is the unzoomed fit, so only values above it count as zoomed.
            return imageView.scale > 1
        }

        fun resetZoom() {
            imageView.resetScale(true)
        }
    }
}
