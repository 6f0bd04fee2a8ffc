/*
 * Holds a RecyclerView row built from ItemEmptyBinding. The private constructor makes the create
 * factory the only way to build one.
 */
package ru.drarerex.core_ui.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core_ui.databinding.ItemEmptyBinding

class EmptyHolder private constructor(binding: ItemEmptyBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): EmptyHolder {
            // attachToParent is false because RecyclerView attaches holder views itself.
            val binding = ItemEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EmptyHolder(binding)
        }
    }

}
