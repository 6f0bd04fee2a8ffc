/*
 * RecyclerView holder for the empty-state row; it binds nothing and only inflates the layout,
 * unattached because RecyclerView adds the view itself.
 */
package ru.drarerex.core_ui.ui.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core_ui.databinding.ItemEmptyBinding

class EmptyHolder private constructor(_binding: ItemEmptyBinding) :
    RecyclerView.ViewHolder(_binding.root) {

    companion object {

        fun create(parent: ViewGroup): EmptyHolder {
            return EmptyHolder(
                ItemEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }
}
