/*
 * Shows one chat image message in a RecyclerView row: create inflates the binding, the init block
 * forwards row clicks by adapter position, and bind lays out the bubble and loads the image. bind
 * needs to know whether the row above is from the same sender, which sets the top gap, while isMy
 * picks the side of the screen and the square corner.
 */
package ru.drarerex.core_ui.widgets.custom_views.chat

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.databinding.ItemChatAttachmentMessageBinding
import ru.drarerex.core_ui.model.ChatMessagesItem
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class AttachmentMessageHolder private constructor(
    private val binding: ItemChatAttachmentMessageBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // bindingAdapterPosition is read when the click happens rather than when the row is
        // created, so the callback gets the current position even after items move; it can be
        // RecyclerView.NO_POSITION while the row is being removed.
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
    }

    fun bind(item: ChatMessagesItem.AttachmentMessage, isMyMessageAbove: Boolean?) {
        // Rows from the same sender as the row above sit closer: equal flags give size_4,
        // otherwise size_8; a null isMyMessageAbove never equals isMy, so the first row gets the
        // larger gap.
        val top = itemView.resources.getDimension(
            if (item.isMy == isMyMessageAbove) R.dimen.size_4
            else R.dimen.size_8
        ).toInt()
        val bottom = itemView.resources.getDimension(R.dimen.size_4).toInt()
        val horizontal = itemView.resources.getDimension(R.dimen.size_16).toInt()
        binding.root.setPadding(horizontal, top, horizontal, bottom)
        val gravity = if (item.isMy) Gravity.END else Gravity.START
        // New params are set on every bind, so a recycled row that last showed the other side's
        // message is realigned.
        binding.messageLayout.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            gravity
        )
        // The corner type rounds every corner but one, which leaves the bottom corner on the
        // sender's side square.
        val corner = if (item.isMy) RoundedCornersTransformation.CornerType.OTHER_BOTTOM_RIGHT
        else RoundedCornersTransformation.CornerType.OTHER_BOTTOM_LEFT
        // CenterCrop runs first, so the corners are rounded on the cropped bitmap that fills the
        // view.
        val transformation = MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(
                itemView.resources.getDimension(R.dimen.size_16).toInt(),
                0,
                corner
            )
        )
        Glide.with(itemView)
            .load(item.url)
            .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(transformation))
            .into(binding.messageImageView)
        binding.timeTextView.text = item.createdAt.format(DatePattern.PATTERN_4)
    }

    companion object {

        fun create(parent: ViewGroup, onClick: (Int) -> Unit): AttachmentMessageHolder {
            return AttachmentMessageHolder(
                ItemChatAttachmentMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onClick
            )
        }
    }

}
