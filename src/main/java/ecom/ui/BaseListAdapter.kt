package ecom.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A delegate whose rows are view bindings of one layout. [isBankItem] says which items it shows,
 * [getItemId] which row an item is, and [getTitle] what the row shows (equal titles need no
 * rebind).
 */
abstract class BaseListAdapter<T : Any, B : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
) : AdapterDelegate {

    abstract fun isBankItem(item: Any): Boolean

    abstract fun getTitle(item: Any): Any

    abstract fun T.getItemId(): Any

    abstract fun B.bindViewHolder(item: T)

    override fun isForItem(item: Any): Boolean = isBankItem(item)

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BindingHolder(inflate(LayoutInflater.from(parent.context), parent, false))

    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: RecyclerView.ViewHolder, items: List<Any>, position: Int) {
        (holder as BindingHolder<B>).binding.bindViewHolder(items[position] as T)
    }

    @Suppress("UNCHECKED_CAST")
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as T).getItemId() == (newItem as T).getItemId()

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = getTitle(oldItem) == getTitle(newItem)

    class BindingHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
}
