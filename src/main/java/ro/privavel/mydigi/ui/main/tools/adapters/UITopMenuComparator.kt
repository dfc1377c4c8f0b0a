package ro.privavel.mydigi.ui.main.tools.adapters

import androidx.recyclerview.widget.DiffUtil
import ro.privavel.mydigi.data.model.api.UserMenuItem

/** A top menu item is the same item when it opens the same URL */
class UITopMenuComparator : DiffUtil.ItemCallback<UserMenuItem>() {

    /**
     * The URL is the identity: the same URL with a new name is a change, not a remove and insert.
     */
    override fun areItemsTheSame(oldItem: UserMenuItem, newItem: UserMenuItem): Boolean = oldItem.url == newItem.url

    override fun areContentsTheSame(oldItem: UserMenuItem, newItem: UserMenuItem): Boolean =
        oldItem.name == newItem.name && oldItem.url == newItem.url && oldItem.pos == newItem.pos
}
