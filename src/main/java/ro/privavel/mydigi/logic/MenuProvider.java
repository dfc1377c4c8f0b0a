/*
 * Builds the navigation drawer from a menu response and keeps its highlighted row in step with the
 * page shown in the activity's web view. The constructor sorts the top-level entries and, on the
 * UI thread, adds them to the drawer layout. Entries without items become single clickable rows.
 * Entries with items become a tab strip whose tabs each own a panel of nested, collapsible rows,
 * and a settings drop-down, an About row and a Logout row follow them. Clicking a row loads its
 * URL when the web view is not already showing it and moves the highlight, which lives in three
 * shared fields that urlChecker also reads and resets when the page changes by other means.
 */
package ro.privavel.mydigi.logic;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;

import ro.privavel.mydigi.R;
import ro.privavel.mydigi.Singleton;
import ro.privavel.mydigi.activities.AboutActivity;
import ro.privavel.mydigi.activities.MainScreen;
import ro.privavel.mydigi.activities.MultipleAccountsActivity;
import ro.privavel.mydigi.activities.PinScreen;
import ro.privavel.mydigi.adapters.HorizontalMenuRVAdapter;
import ro.privavel.mydigi.gson.drawermenuv3.Items;
import ro.privavel.mydigi.gson.drawermenuv3.ListTbl;
import ro.privavel.mydigi.gson.drawermenuv3.MenuObject;
import ro.privavel.mydigi.utils.PrivacyDialog;
import ro.privavel.mydigi.web.WebViewDigi;

/**
 * Expects the activity layout to already contain drawer_layout, llDrawerMenuLayout, webView,
 * recyclerView and navigation_view; each is looked up by id every time it is needed rather than
 * cached.
 */
public class MenuProvider {

    /**
     * Title view of the highlighted row, or null when nothing is highlighted; set by the click
     * handlers and cleared by urlChecker when the page moves elsewhere.
     */
    private TextView tvSelectedCategory;
    /**
     * Container of the highlighted row, painted along with its title; the first click on a plain
     * top-level row records only the title and leaves this as it was.
     */
    private ViewGroup vgSelected;
    AppCompatActivity activity;
    /**
     * URL that belongs to the current highlight; urlChecker compares incoming URLs with it, and
     * every highlight change writes it.
     */
    private String sSelectedURL;
    /**
     * Top-level entries sorted by pos; initDrawerItem scans it, so it must be assigned before any
     * top-level row is built.
     */
    private ArrayList<ListTbl> listTable;

    /**
     * Builds the whole drawer immediately; a response that does not report success leaves the
     * drawer untouched, lock mode included.
     */
    public MenuProvider(MenuObject menu, AppCompatActivity activity) {
        this.activity = activity;
        initMenu(menu);
    }

    private void initMenu(MenuObject menu) {
        if (menu.getSuccess()) {
            DrawerLayout drawerLayoutMain = activity.findViewById(R.id.drawer_layout);
            // The drawer is held closed and locked while rows are added, and unlocked at the end
            // of this method.
            drawerLayoutMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            // Sorting a copy leaves the response's own list order alone; entries with pos 3, 1, 2
            // end up as 1, 2, 3, which is the order their rows appear in the drawer.
            listTable = new ArrayList<>(menu.getData().getListTbl());
            // Sorting Menu List
            Collections.sort(listTable, (lhs, rhs) -> Integer.compare(lhs.getPos(), rhs.getPos()));

            // runOnUiThread runs the block at once when already on the UI thread and posts it
            // otherwise, so the view building below happens on the UI thread.
            activity.runOnUiThread(() -> {
                for (int i = 0; i < listTable.size(); i++) {
                    // A null or empty item list makes a single row; the empty second argument
                    // selects the ordinary URL-loading click handler in initDrawerItem.
                    if (listTable.get(i).getItems() == null || listTable.get(i).getItems().size() == 0) {
                        initDrawerItem(listTable.get(i), "");
                    } else {
                        // Tabs are ordered by id, unlike the top-level entries, which use pos.
                        Collections.sort(listTable.get(i).getItems(), (lhs, rhs) -> Integer.compare(lhs.getId(), rhs.getId()));

                        // One tab strip per entry with items; each tab's tag holds its id, which
                        // is also the id of its panel, so the tab listener can find the panel with
                        // findViewById.
                        TabLayout tvTabs = new TabLayout(activity);
                        tvTabs.setTabMode(TabLayout.MODE_FIXED);
                        tvTabs.setTabGravity(TabLayout.GRAVITY_FILL);
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
                        tvTabs.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                        LinearLayout llTabs = new LinearLayout(activity);
                        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams((int) LinearLayout.LayoutParams.MATCH_PARENT, (int) LinearLayout.LayoutParams.WRAP_CONTENT);
                        llTabs.setLayoutParams(lParams);
                        llTabs.setOrientation(LinearLayout.VERTICAL);
                        llTabs.setVisibility(View.VISIBLE);

                        for (Items tab : listTable.get(i).getItems()) {

                            tvTabs.addTab(tvTabs.newTab().setText(tab.getTitle()).setTag(tab.getId()));

                            LinearLayout ll = new LinearLayout(activity);
                            ll.setOrientation(LinearLayout.VERTICAL);
                            ll.setLayoutParams(lParams);
                            // The panel id equals the tab tag, and the listener searches the whole
                            // activity for it, so tab ids must not clash with other view ids.
                            ll.setId(tab.getId());

                            // Only the first tab's content is shown initially
                            if (tvTabs.getTabCount() == 1) {
                                // getTabCount is 1 only right after the first tab is added; tabs
                                // with ids 2 and 5 give panel 2 VISIBLE and panel 5 GONE, matching
                                // the strip's initially selected first tab.
                                ll.setVisibility(View.VISIBLE);
                            } else {
                                ll.setVisibility(View.GONE);
                            }

                            // A tab without an item list keeps an empty panel.
                            if (tab.getItems() != null) {
                                // Items in a tab are sorted by id in place, so their rows appear
                                // in ascending id order.
                                Collections.sort(tab.getItems(), (lhs, rhs) -> Integer.compare(lhs.getId(), rhs.getId()));
                                // This runs once per tab, so the Singleton is left holding only the
                                // items of the last tab that has them.
                                Singleton.getInstance().setItems((ArrayList<Items>) tab.getItems());

                                for (Items item : tab.getItems()) {
                                    // Each top-level item starts at depth 0 with no padding;
                                    // itemsTraversal adds its children beneath it.
                                    itemsTraversal(item, ll, "", 0);
                                }
                            }

                            // Panels are stacked in tab order; only the visible one takes space
                            // because the others are GONE.
                            llTabs.addView(ll);
                        }

                        // A 5-pixel shadow strip goes above the tab strip, and the panels go below
                        // it.
                        View shadow = new View(activity);
                        shadow.setLayoutParams(new LinearLayout.LayoutParams(-1, 5));
                        shadow.setBackground(activity.getResources().getDrawable(R.drawable.shadow_simple));

        ((LinearLayout) activity.findViewById(R.id.llDrawerMenuLayout)).addView(shadow);
        ((LinearLayout) activity.findViewById(R.id.llDrawerMenuLayout)).addView(tvTabs);
        ((LinearLayout) activity.findViewById(R.id.llDrawerMenuLayout)).addView(llTabs);

        // Selecting a tab shows its panel and unselecting the previous tab hides its panel, so one
        // panel is visible at a time; reselecting does nothing.
        tvTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getTag() != null) {
                    // The tag is the boxed int id set when the tab was added.
                    int x = (int) tab.getTag();
                    View viewId = activity.findViewById(x);
                    viewId.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View viewId = activity.findViewById((int) tab.getTag());
                viewId.setVisibility(View.GONE);
            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });
                    }

                }

                // Appended after every menu entry, so the settings drop-down, then About, then
                // Logout end the drawer.
                addConfigDropDown(drawerLayoutMain);

                ListTbl aboutRef = new ListTbl();
                aboutRef.setTitle(activity.getResources().getString(R.string.about));
                aboutRef.setUri("..");
                aboutRef.setId(99998);
                // Passing the About string as the second argument makes initDrawerItem open the
                // About screen instead of loading a URL.
                initDrawerItem(aboutRef, activity.getResources().getString(R.string.about));

                ListTbl logoutRef = new ListTbl();
                logoutRef.setTitle("Logout");
                logoutRef.setUri("..");
                logoutRef.setId(R.id.menu_logout);
                // The literal "Logout" selects the logout click handler in initDrawerItem; the
                // row's view id is R.id.menu_logout.
                initDrawerItem(logoutRef, "Logout");

            });

            activity.findViewById(R.id.navigation_view).getWidth();
            drawerLayoutMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Builds the settings options in display order: privacy, notifications, multiple accounts when
     * enabled, and the PIN screen. They are added under a collapsed drop-down header at the end of
     * the drawer. Stored URLs are read from shared preferences when the rows are built, and the
     * privacy and notification handlers read them again on click.
     */
    private void addConfigDropDown(DrawerLayout drawerLayoutMain) {
        ArrayList<View> viewsToAdd = new ArrayList<>();

        // The stored GDPR value becomes the row's tag only when non-empty; on click an empty value
        // falls back to a fixed page, and the privacy disclaimer dialog is then shown.
        viewsToAdd.add(createSingularDropDownItem(activity.getResources().getString(R.string.spacing), activity.getResources().getString(R.string.privacy_personal), Singleton.getInstance().getFromShPrefStr("GDPR"), false, (view -> {
            if (Singleton.getInstance().getFromShPrefStr("GDPR").equals("")) {
                selectedBehaviour("https://www.digi.ro/app-mobile-gdpr", (ViewGroup) view);
            } else {
                selectedBehaviour(Singleton.getInstance().getFromShPrefStr("GDPR"), (ViewGroup) view);
            }
            // The dialog is given MainScreen as its target class and appears after the page load
            // has been started.
            PrivacyDialog dialog = new PrivacyDialog(activity, MainScreen.class);
            dialog.showDisclaimer(false);
            drawerLayoutMain.closeDrawers();
        })));

        viewsToAdd.add(createSingularDropDownItem(activity.getResources().getString(R.string.spacing),
                activity.getResources().getString(R.string.notifications),
                Singleton.getInstance().getFromShPrefStr("NOTIFICATION"),
                false, (view -> {
                    // Uses the stored NOTIFICATION value as is, with no fallback, so an empty
                    // value goes straight to selectedBehaviour.
                    selectedBehaviour(Singleton.getInstance().getFromShPrefStr("NOTIFICATION"), (ViewGroup) view);
                    drawerLayoutMain.closeDrawers();
                })));

        // The accounts option exists only if multiple accounts are enabled when the drawer is
        // built; the drawer is built once, so a later change does not add or remove it.
        if (Singleton.getInstance().isMultipleAccountsEnabled()) {
            // Multiple accounts
            viewsToAdd.add(createSingularDropDownItem(activity.getResources().getString(R.string.spacing), activity.getResources().getString(R.string.auth_menu), "", false, (view -> {

                activity.startActivity(new Intent(activity, MultipleAccountsActivity.class));
                drawerLayoutMain.closeDrawers();
            })));
        }

        // PIN screen
        viewsToAdd.add(createSingularDropDownItem(activity.getResources().getString(R.string.spacing), activity.getResources().getString(R.string.title_pin_default), "", false, (view -> {

            // Opens the PIN screen and closes the drawer without touching the highlight.
            activity.startActivity(new Intent(activity, PinScreen.class));
            drawerLayoutMain.closeDrawers();
        })));

        // The header title is a fixed string, not a resource.
        dropDownViews((LinearLayout) activity.findViewById(R.id.llDrawerMenuLayout), "Configurare", viewsToAdd);
    }

    /**
     * Highlights the row vg and loads sSelectedURL unless the web view already shows exactly that
     * URL; in both cases the drawer then closes. Nested item rows and settings options call it
     * with their inflated row root as vg.
     */
    private void selectedBehaviour(String sSelectedURL, ViewGroup vg) {
        if (!((WebViewDigi) activity.findViewById(R.id.webView)).getUrl().equals(sSelectedURL)) {
            TextView tvSelected = vg.findViewById(R.id.dataItemName);
            // Tagging the title with the URL lets urlChecker find this row later through
            // findViewWithTag.
            tvSelected.setTag(sSelectedURL);
            tvSelected.setTextColor(activity.getResources().getColor(R.color.lightGray));
            tvSelected.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimaryDark));
            vg.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimaryDark));
            // A drawer selection clears any category selected in the horizontal menu.
            if (((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter() != null) {
                ((HorizontalMenuRVAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter()).deselectCategory();
            }
            // On the first highlight there is nothing to undo; otherwise the previous title and
            // container are painted back to the default colours before the new row is recorded.
            if (tvSelectedCategory == null) {
                tvSelectedCategory = tvSelected;
                vgSelected = vg;
                this.sSelectedURL = sSelectedURL;
            } else {
                tvSelectedCategory.setTextColor(activity.getResources().getColor(R.color.textColorSecondary));
                tvSelectedCategory.setBackgroundColor(activity.getResources().getColor(R.color.lightGray));
                if (vgSelected != null) {
                    vgSelected.setBackgroundColor(activity.getResources().getColor(R.color.lightGray));
                }
                tvSelectedCategory = tvSelected;
                vgSelected = vg;
                this.sSelectedURL = sSelectedURL;
            }

            ((WebViewDigi) activity.findViewById(R.id.webView)).loadUrl(sSelectedURL);
        }

        // Closes even when nothing was loaded, so tapping the current page only dismisses the
        // drawer.
        DrawerLayout dr = activity.findViewById(R.id.drawer_layout);
        dr.closeDrawer(GravityCompat.START);
    }

    /**
     * Builds one bold top-level row whose view id is the entry id and whose title is tagged with
     * the entry uri, then appends it to the drawer. The second argument picks the click behaviour
     * by value: the About string opens the About screen, "Logout" clears cookies and returns to
     * the base URL, and anything else loads the uri and moves the highlight.
     */
    private void initDrawerItem(final ListTbl listItem, String logoutText) {
        LinearLayout llCustom = (LinearLayout) View.inflate(activity,
                R.layout.custom_menu_main_item, null);
        llCustom.setId(listItem.getId());
        TextView tvCustom = llCustom.findViewById(R.id.textCustomView);
        tvCustom.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        for (int i = 0; i < listTable.size(); i++) {
            if (listTable.get(i).getParent() != null) {
                if (listTable.get(i).getParent().equals(listItem.getId())) {
                    tvCustom.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                }
            }
        }

        final TextView tvName = llCustom.findViewById(R.id.textCustomView);
        tvName.setText(listItem.getTitle());
        // This tag is what the generic click handler loads and what urlChecker matches against.
        tvName.setTag(listItem.getUri());

        if (logoutText.equals(activity.getResources().getString(R.string.about))) {
            tvName.setOnClickListener(v -> {
                DrawerLayout dr = activity.findViewById(R.id.drawer_layout);
                dr.closeDrawer(GravityCompat.START);

                activity.startActivity(new Intent(activity, AboutActivity.class));
            });
        } else if (logoutText.equals("Logout")) {
            tvName.setOnClickListener(v -> {
                DrawerLayout dr = activity.findViewById(R.id.drawer_layout);
                dr.closeDrawer(GravityCompat.START);

                // Cookies are cleared first; urlChecker then resets the highlight for the base
                // URL, read from shared preferences with a fixed default, and the web view loads
                // that same URL.
                WebViewDigi.clearCookies(activity);
                urlChecker(Singleton.getInstance().getFromShPrefStrDefault("BASE_URL", "https://www.digi.ro/"));
                ((WebViewDigi) activity.findViewById(R.id.webView)).loadUrl(Singleton.getInstance()
                        .getFromShPrefStrDefault("BASE_URL", "https://www.digi.ro/"));
            });
        } else {

            tvName.setOnClickListener(view -> {
                // The row's tag is its uri; if the web view already shows it, only the drawer
                // closes.
                if (!((WebViewDigi) activity.findViewById(R.id.webView)).getUrl().equals(view.getTag())) {
                    TextView tvSelected = (TextView) view;
                    tvSelected.setTextColor(activity.getResources().getColor(R.color.lightGray));
                    view.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                    if (((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter() != null) {
                        ((HorizontalMenuRVAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter()).deselectCategory();
                    }
                    // The first highlight records only the title and leaves vgSelected unchanged;
                    // later clicks also record the title's parent so it can be repainted when the
                    // highlight moves.
                    if (tvSelectedCategory == null) {
                        tvSelectedCategory = tvSelected;
                        sSelectedURL = (String) view.getTag();
                    } else {
                        tvSelectedCategory.setTextColor(activity.getResources().getColor(R.color.textColorSecondary));
                        tvSelectedCategory.setBackgroundColor(activity.getResources().getColor(R.color.lightGray));
                        if (vgSelected != null) {
                            vgSelected.setBackgroundColor(activity.getResources().getColor(R.color.lightGray));
                        }
                        sSelectedURL = (String) view.getTag();
                        tvSelectedCategory = tvSelected;
                        vgSelected = (ViewGroup) view.getParent();
                    }

                    ((WebViewDigi) activity.findViewById(R.id.webView)).loadUrl((String) view.getTag());
                }

                DrawerLayout dr = activity.findViewById(R.id.drawer_layout);
                dr.closeDrawer(GravityCompat.START);
            });

        }


        ((LinearLayout) activity.findViewById(R.id.llDrawerMenuLayout)).addView(llCustom);
    }

    // Recursively builds the item views and their collapsible children
    private void itemsTraversal(final Items item, final LinearLayout llFinal, final String padder, final int recursiveTimes) {
        // Inflates one data_item row for item and adds it to llFinal. recursiveTimes is the
        // nesting depth and padder the left padding text, which grows by one spacing string per
        // level, so a row at depth 2 carries two copies.
        final View viewInflated = View.inflate(activity, R.layout.data_item, null);
        viewInflated.setId(item.getId());
        final TextView tvTitle = viewInflated.findViewById(R.id.dataItemName);
        TextView tvSpace = viewInflated.findViewById(R.id.space);
        // Nested rows use the left arrow, rotated -90 degrees while collapsed, and drop the
        // title's margins; top-level rows use the right arrow and hide the shadow view.
        if (recursiveTimes > 0) {
            viewInflated.findViewById(R.id.dataItemArrow).setVisibility(View.GONE);
            viewInflated.findViewById(R.id.ivLeftArrow).setVisibility(View.VISIBLE);
            viewInflated.findViewById(R.id.ivLeftArrow).setRotation(-90);
            ((RelativeLayout.LayoutParams) tvTitle.getLayoutParams()).setMargins(0, 0, 0, 0);
        } else {
            viewInflated.findViewById(R.id.dataItemArrow).setVisibility(View.VISIBLE);
            viewInflated.findViewById(R.id.ivLeftArrow).setVisibility(View.GONE);
            viewInflated.findViewById(R.id.vShadow).setVisibility(View.GONE);
        }

        // Rows with children are bold; leaves use normal weight and hide both arrows, the left one
        // INVISIBLE so it still reserves its space.
        if (item.getItems() != null && item.getItems().size() > 0) {
            tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            viewInflated.findViewById(R.id.dataItemArrow).setVisibility(View.GONE);
            viewInflated.findViewById(R.id.ivLeftArrow).setVisibility(View.INVISIBLE);
        }
        tvSpace.setText(padder);
        tvSpace.setBackgroundResource(R.color.invisible);
        tvTitle.setText(item.getTitle());

        // The row is added before its child container, so the children appear directly beneath it.
        llFinal.addView(viewInflated);

        // The child container starts GONE; it is made for every row but attached only when the
        // item has children.
        final LinearLayout ll = new LinearLayout(activity);
        ll.setLayoutParams(new LinearLayout.LayoutParams((int) LinearLayout.LayoutParams.MATCH_PARENT, (int) LinearLayout.LayoutParams.WRAP_CONTENT));
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setVisibility(View.GONE);

        // A row with children toggles its container; a leaf loads its uri through
        // selectedBehaviour, passing the row root as the view to highlight.
        viewInflated.setOnClickListener(view -> {
            if (item.getItems() != null && item.getItems().size() > 0) {
                if (ll.getVisibility() == View.GONE) {
                    // We expand the layout
                    ll.setVisibility(View.VISIBLE);

                    ImageView ivDataArrow = view.findViewById(R.id.dataItemArrow);
                    ImageView ivLeftArrow = view.findViewById(R.id.ivLeftArrow);
                    // At depth 0 the left arrow stays GONE and only the right arrow turns.
                    if (recursiveTimes > 0) {
                        ivDataArrow.setVisibility(View.INVISIBLE);
                        ivLeftArrow.setVisibility(View.VISIBLE);
                    } else {
                        ivDataArrow.setVisibility(View.VISIBLE);
                        ivLeftArrow.setVisibility(View.GONE);
                    }
                    // Fades the container in from alpha 0 to 1; translationY is never changed
                    // here, so it stays at 0 and the container does not move.
                    ll.setAlpha(0.0f);

// Start the animation
                    ll.animate()
                            .translationY(0)
                            .alpha(1.0f)
                            .setListener(null);

                    // Expanded arrows sit at 180 degrees for the right arrow and 0 for the left;
                    // collapsing turns them back to 0 and -90.
                    ivDataArrow.animate().rotation(180);
                    ivLeftArrow.animate().rotation(0);
                } else {
                    // We shrink the layout
                    ImageView ivLeftArrow = view.findViewById(R.id.ivLeftArrow);
                    ImageView ivDataArrow = view.findViewById(R.id.dataItemArrow);
                    // Collapsing hides the container at once without a fade; nested containers
                    // keep their own state and reappear that way on the next expand.
                    ll.setVisibility(View.GONE);
                    ivDataArrow.animate().rotation(0);
                    ivLeftArrow.animate().rotation(-90);

                }
            } else {
                selectedBehaviour(item.getUri(), (ViewGroup) view);
            }

        });
        // Children are built eagerly at depth plus one, so the whole tree is in the drawer from
        // the start, only hidden.
        if (item.getItems() != null && item.getItems().size() > 0) {

            String padderFinal = padder + activity.getResources().getString(R.string.spacing);
            int rec = recursiveTimes + 1;
            for (Items itm : item.getItems()) {

                itemsTraversal(itm, ll, padderFinal, rec);
            }

            llFinal.addView(ll);


        }
    }

    /**
     * Returns a data_item row that is not yet attached. A non-empty payload becomes the title tag
     * so urlChecker can find the row. isDropDown makes it a bold header with arrow and top shadow
     * and ignores onClickListener, because dropDownViews sets the header's click handler itself.
     */
    private View createSingularDropDownItem(String padder, String title, String payload, boolean isDropDown, @Nullable View.OnClickListener onClickListener) {
        View viewInflated = View.inflate(activity, R.layout.data_item, null);

        TextView tvTitle = viewInflated.findViewById(R.id.dataItemName);
        if (payload != null && !payload.equals("")) {
            tvTitle.setTag(payload);
        }
        TextView tvSpace = viewInflated.findViewById(R.id.space);
        viewInflated.findViewById(R.id.ivLeftArrow).setVisibility(View.GONE);
        viewInflated.findViewById(R.id.vShadow).setVisibility(View.GONE);

        if (isDropDown) {
            tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            viewInflated.findViewById(R.id.dataItemArrow).setVisibility(View.VISIBLE);
            viewInflated.findViewById(R.id.vTopShadow).setVisibility(View.VISIBLE);
        } else {
            tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            viewInflated.findViewById(R.id.dataItemArrow).setVisibility(View.GONE);
        }

        tvSpace.setBackgroundResource(R.color.invisible);
        tvSpace.setText(padder);
        tvTitle.setText(title);
        if (onClickListener != null && !isDropDown) {
            viewInflated.setOnClickListener(onClickListener);
        }

        return viewInflated;

    }

    /**
     * Adds a header row and, below it, a hidden container holding viewsArray in order; clicking
     * the header toggles the container and turns its arrow the same way as a depth-0 row in
     * itemsTraversal.
     */
    private void dropDownViews(final LinearLayout llFinal, String dropDownTitle, ArrayList<View> viewsArray) {
        // Drop down item
        View dropDownViewInflated = createSingularDropDownItem("", dropDownTitle, "", true, null);
        LinearLayout llDropDown = new LinearLayout(activity);
        llDropDown.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        llDropDown.setOrientation(LinearLayout.VERTICAL);
        llDropDown.setVisibility(View.GONE);
        llFinal.addView(dropDownViewInflated);
        // Drop down option items
        for (View view : viewsArray) {
            llDropDown.addView(view);
        }
        llFinal.addView(llDropDown);


        dropDownViewInflated.setOnClickListener(view -> {
            if (llDropDown.getVisibility() == View.GONE) {
                // We expand the layout
                llDropDown.setVisibility(View.VISIBLE);

                ImageView ivDataArrow = view.findViewById(R.id.dataItemArrow);
                ImageView ivLeftArrow = view.findViewById(R.id.ivLeftArrow);

                ivDataArrow.setVisibility(View.VISIBLE);
                ivLeftArrow.setVisibility(View.GONE);

                // Fades in from transparent; createSingularDropDownItem already hid the left
                // arrow, and it stays GONE.
                llDropDown.setAlpha(0.0f);

// Start the animation
                llDropDown.animate()
                        .translationY(0)
                        .alpha(1.0f)
                        .setListener(null);

                ivDataArrow.animate().rotation(180);
                ivLeftArrow.animate().rotation(0);
            } else {
                // We shrink the layout
                ImageView ivLeftArrow = view.findViewById(R.id.ivLeftArrow);
                ImageView ivDataArrow = view.findViewById(R.id.dataItemArrow);
                llDropDown.setVisibility(View.GONE);
                ivDataArrow.animate().rotation(0);
                ivLeftArrow.animate().rotation(-90);

            }
        });

    }

    /**
     * Brings the highlight in line with sURL, the page now shown, then tells the horizontal menu.
     * If a row is highlighted and its URL differs, the highlight is cleared and sURL recorded. If
     * none is highlighted, the drawer row whose title tag equals sURL, if any, is highlighted.
     */
    public void urlChecker(String sURL) {
        try {
            if (tvSelectedCategory != null) {
                // Example: with the row for page A highlighted, urlChecker(B) clears it and leaves
                // nothing highlighted; a later urlChecker(A) finds A's tagged title and highlights
                // it again.
                if (!sSelectedURL.equals(sURL)) {
                    tvSelectedCategory.setTextColor(activity.getResources().getColor(R.color.textColorSecondary));
                    tvSelectedCategory.setBackgroundColor(activity.getResources().getColor(R.color.lightGray));
                    if (vgSelected != null) {
                        vgSelected.setBackgroundColor(activity.getResources().getColor(R.color.lightGray));
                    }
                    sSelectedURL = sURL;
                    tvSelectedCategory = null;
                    vgSelected = null;
                }
            } else {
                // findViewWithTag compares tags with equals and returns the first match, so only
                // tagged titles can be found: top-level rows, settings options with a payload, and
                // nested rows once they have been clicked.
                if (activity.findViewById(R.id.llDrawerMenuLayout).findViewWithTag(sURL) != null) {
                    // Each tag set in this class is on a TextView, so the cast holds for rows
                    // built here.
                    TextView tvSelected = (TextView) activity.findViewById(R.id.llDrawerMenuLayout).findViewWithTag(sURL);
                    vgSelected = (ViewGroup) tvSelected.getParent();
                    tvSelected.setTextColor(activity.getResources().getColor(R.color.lightGray));
                    tvSelected.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                    if (vgSelected != null) {
                        vgSelected.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                    }
                    sSelectedURL = sURL;
                    tvSelectedCategory = tvSelected;
                }
            }

            // Runs on every call, so the horizontal menu can clear its own selection when it does
            // not match sURL.
            if (((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter() != null) {
                ((HorizontalMenuRVAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter()).deselectCategoryIfDoesNotMatchURL(sURL);
            }
        }catch (Exception e){
            // A failure is only logged; the highlight stays as far as it had been updated.
            Log.e("UrlCheckerError", Log.getStackTraceString(e));
        }
    }
}
