package app.gallery

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.extensions.applyMinimumScale
import jo.BaseImageAdapter
import kf.OnViewDragListener
import kf.ZoomableImageView
import lo.ImageLoader

class ZoomImageAdapter<T>(
        private val context: Context,
        _images: List<T>,
        private val imageLoader: ImageLoader<T>,
        private val isZoomingAllowed: Boolean
) : BaseImageAdapter<ZoomImageAdapter<T>.ViewHolder>() {
    private var images = _images
    /**
     * Every holder created is kept here and never removed; position lookups scan this list.
     */
    private val viewHolders = mutableListOf<ViewHolder>()

    override fun getItemCount(): Int = images.size

    /**
     * Returns false when no holder currently carries that position.
     */
    fun isZoomed(position: Int) =
            viewHolders.firstOrNull { it.position == position }?.isZoomed() ?: false

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            ZoomableImageView(context).apply {
                isEnabled = isZoomingAllowed
                setOnViewDragListener(object : OnViewDragListener {
                    override fun onViewDrag(dx: Float, dy: Float) {
                        // The parent may take edge drags only at exactly scale 1f; once zoomed,
                        // drags stay with the image for panning.
                        allowParentInterceptOnEdge = scale == 1f
                    }
                })
            }
        return ViewHolder(view).also { viewHolders.add(it) }
    }

    fun resetZoom(position: Int) =
            viewHolders.firstOrNull { it.position == position }?.resetZoom()

    inner class ViewHolder(itemView: View) : BaseImageAdapter.BaseViewHolder(itemView) {
        private val imageView = itemView as ZoomableImageView

        fun bind(position: Int) {
            // Recorded so isZoomed and resetZoom can find this holder; rebinding a recycled holder
            // overwrites it.
            this.position = position
            imageLoader.load(imageView, images[position])
        }

        fun isZoomed(): Boolean {
            // Only a scale strictly above 1 counts as zoomed.
            return imageView.scale > 1
        }

        fun resetZoom() {
            imageView.applyMinimumScale(true)
        }
    }
}
