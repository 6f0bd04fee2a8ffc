/*
 * Compares list items by DiffItem text alone; equal text counts as same item and same content.
 */
package app.payment

class ItemDiffCallback : ListItemCallback<Any>() {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as DiffItem).text == (newItem as DiffItem).text

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as DiffItem).text == (newItem as DiffItem).text
}
