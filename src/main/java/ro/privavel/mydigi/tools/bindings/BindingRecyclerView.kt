/*
 * Binding adapter that turns a list of user menu items into a horizontal scrolling menu, using a
 * new CustomMenuHorizontalAdapter each time both the list and the main activity are bound.
 */
package ro.privavel.mydigi.tools.bindings

import android.view.View

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ro.privavel.mydigi.data.model.api.UserMenuItem
import ro.privavel.mydigi.ui.main.MainActivityBase
import ro.privavel.mydigi.ui.main.tools.adapters.CustomMenuHorizontalAdapter

@BindingAdapter("setUserMenuItemsList", "setMainActivity")
fun setTopHorizontalMenu(nRecyclerView: RecyclerView, nUserMenuItemList: ArrayList<UserMenuItem>?, nActivity: MainActivityBase?) {
    nUserMenuItemList?.let {
        nActivity?.let {
            // A fresh adapter and layout manager are set on every rebind. The view is made visible
            // only here, so a null list or activity leaves its XML visibility unchanged.
            val mAdapter: CustomMenuHorizontalAdapter = CustomMenuHorizontalAdapter(it)
            mAdapter.submitList(nUserMenuItemList)
            nRecyclerView.layoutManager = LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
            nRecyclerView.adapter = mAdapter
            nRecyclerView.visibility = View.VISIBLE
        }
    }
}
