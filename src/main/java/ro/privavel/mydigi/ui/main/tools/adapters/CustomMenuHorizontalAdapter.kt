/*
 * Shows a list of UserMenuItem entries as text items, one per row view. Each tap passes the item's
 * url to UtilsInterface.setLoadUrl as the redirectUri of a new UIMenuItem. ListAdapter diffs
 * submitted lists with UITopMenuComparator and calls onBindViewHolder only for rows that need it.
 */
package ro.privavel.mydigi.ui.main.tools.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ro.privavel.mydigi.R
import ro.privavel.mydigi.data.model.api.UserMenuItem
import ro.privavel.mydigi.data.model.ui.UIMenuItem
import ro.privavel.mydigi.databinding.MenuCategoryRefreshBinding
import ro.privavel.mydigi.tools.interfaces.UtilsInterface

class CustomMenuHorizontalAdapter( val mInterface: UtilsInterface) : ListAdapter<UserMenuItem, CustomMenuHorizontalAdapter.MyViewHolder>(UITopMenuComparator())
{

    /**
     * Replaced on every onCreateViewHolder call, so it only ever holds the binding of the most
     * recently created row.
     */
    private lateinit var mBinding: MenuCategoryRefreshBinding

    class MyViewHolder(view: View): RecyclerView.ViewHolder(view)
    {
        fun bind(
            nMenuItem: UserMenuItem,
            mInterface: UtilsInterface
        ) {
            // The binding was attached to itemView by DataBindingUtil.inflate in
            // onCreateViewHolder. If the view was not inflated through data binding, this is null
            // and bind leaves the row untouched.
            val binding = DataBindingUtil.getBinding<MenuCategoryRefreshBinding>(itemView)
            binding?.let {
                it.tvCustomTopMenu.text = nMenuItem.name
                // The listener is set again on each bind, so a recycled row always loads the url
                // of the item it currently shows.
                it.tvCustomTopMenu.setOnClickListener {
                    mInterface.setLoadUrl(UIMenuItem(redirectUri = nMenuItem.url))
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.menu_category_refresh,
            parent,
            false
        )

        return MyViewHolder(mBinding.root)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(getItem(position), mInterface)
    }


}
