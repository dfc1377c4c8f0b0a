/*
 * Shows a horizontal row of menu entries, each a TextView labelled with the item name and tagged
 * with its URL, and keeps at most one of them tinted in the accent colour as the current
 * selection. That view is held in tvSelectedCategory, which binding, the click listener,
 * changeClientData and both deselect methods read or reset. Binding marks an entry when the
 * activity's web view already shows its URL, and a click asks MainScreen to load the URL and moves
 * the highlight. The RecyclerView and the web view are looked up in the activity by id each time
 * they are used.
 */
package ro.privavel.mydigi.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import ro.privavel.mydigi.R;
import ro.privavel.mydigi.activities.MainScreen;
import ro.privavel.mydigi.gson.UserMenuItem;
import ro.privavel.mydigi.web.WebViewDigi;

public class HorizontalMenuRVAdapter extends RecyclerView.Adapter<HorizontalMenuRVAdapter.ViewHolder> {

    /**
     * Backing list for the rows; getItemCount reads its size, so it must not be null once the
     * RecyclerView asks for rows.
     */
    private ArrayList<UserMenuItem> userMenuItem;
    private MainScreen mainScreen;
    /**
     * The TextView now drawn in the accent colour, or null when none is tracked; its tag holds its
     * row's URL.
     */
    private TextView tvSelectedCategory = null;
    private HashMap<String, TextView> items;

    public HorizontalMenuRVAdapter(MainScreen activity, ArrayList<UserMenuItem> userMenuItem) {
        this.userMenuItem = userMenuItem;
        this.mainScreen = activity;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textCustomMenuView;

        ViewHolder(View itemView) {
            super(itemView);
            textCustomMenuView = (TextView) itemView.findViewById(R.id.textCustomMenuView);
        }
    }

    /**
     * Resets the colour but keeps the reference, so a later click still compares its URL against
     * this view.
     */
    public void deselectCategory() {
        if (tvSelectedCategory != null) tvSelectedCategory.setTextColor(mainScreen.getResources().getColor(R.color.colorPrimaryDark));
    }

    /**
     * Leaves the highlight when the tracked view's URL tag equals url, for example when the web
     * view is on that same page.
     */
    public void deselectCategoryIfDoesNotMatchURL(String url) {
        if (tvSelectedCategory != null && !tvSelectedCategory.getTag().equals(url)) {
            tvSelectedCategory.setTextColor(mainScreen.getResources().getColor(R.color.colorPrimaryDark));
        }
    }

	/**
	 * The old highlighted view belongs to rows that are being replaced, so the selection is
	 * cleared and the list jumps back to its first entry.
	 */
	public void changeClientData(ArrayList<UserMenuItem> userMenuItem) {
		this.userMenuItem = userMenuItem;
		notifyDataSetChanged();
		((RecyclerView) mainScreen.findViewById(R.id.recyclerView)).scrollToPosition(0);
		if (tvSelectedCategory != null) {
            tvSelectedCategory.setTextColor(mainScreen.getResources().getColor(R.color.colorPrimaryDark));
            tvSelectedCategory = null;
        }
	}

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_category_refresh, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // The tag gets the item URL that the click handler and the deselect methods compare.
        textChecker(userMenuItem.get(position).getName(), holder.textCustomMenuView);
        holder.textCustomMenuView.setTag(userMenuItem.get(position).getUrl());

		// Highlights this row when the activity has a webView whose current URL equals the item
		// URL, and scrolls it into view.
		if (mainScreen.findViewById(R.id.webView) != null &&
				((WebViewDigi) mainScreen.findViewById(R.id.webView)).getUrl().equals(userMenuItem.get(position).getUrl())) {
            holder.textCustomMenuView.setTextColor(mainScreen.getResources().getColor(R.color.colorAccent));
            ((RecyclerView) mainScreen.findViewById(R.id.recyclerView)).smoothScrollToPosition(position);
            // The previously tracked view, if it is a different one, goes back to the default
            // colour so that only one row stays highlighted.
            if (tvSelectedCategory != null && tvSelectedCategory != holder.textCustomMenuView) {
                tvSelectedCategory.setTextColor(mainScreen.getResources().getColor(R.color.colorPrimaryDark));
                tvSelectedCategory = holder.textCustomMenuView;
            } else {
                tvSelectedCategory = holder.textCustomMenuView;
            }
		}

        // The lambda captures position, which stays correct because each position has its own view
        // type (see getItemViewType).
        holder.textCustomMenuView.setOnClickListener(view -> {
            mainScreen.loadUrl(userMenuItem.get(position).getUrl());
            TextView tv = (TextView) view;
            tv.setTextColor(mainScreen.getResources().getColor(R.color.colorAccent));
            ((RecyclerView) mainScreen.findViewById(R.id.recyclerView)).smoothScrollToPosition(position);
            // A first click simply becomes the selection. A later click on a row with a different
            // URL tag recolours the old view and replaces it.
            if (tvSelectedCategory == null) {
                tvSelectedCategory = tv;
            } else if (tvSelectedCategory.getTag() != null && !view.getTag().equals(tvSelectedCategory.getTag())) {
                tvSelectedCategory.setTextColor(mainScreen.getResources().getColor(R.color.colorPrimaryDark));
                tvSelectedCategory = tv;
            }
        });
    }

    /**
     * A null or empty name leaves the view's text untouched, so the row keeps the text from its
     * layout or from an earlier bind.
     */
    private void textChecker(String textValue, TextView textView) {
        if (textValue != null) {
            int length = textValue.length();
            if (length > 0 && !textValue.equals("")) {
                textView.setText(textValue);
            }
        }
    }

    @Override
    public int getItemCount() {
        return userMenuItem.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
