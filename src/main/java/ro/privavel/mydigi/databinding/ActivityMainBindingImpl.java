/*
 * Concrete binding for activity_main. It maps the inflated view tree onto the fields of
 * ActivityMainBinding, records which inputs changed in the bitmask mDirtyFlags, and pushes them
 * into the views through binding adapters. Setters and observer callbacks only set bits and
 * request a rebind; executeBindings takes and clears the mask under the lock and runs only the
 * adapters whose inputs changed. Two slots are observed, the view model's top-menu LiveData and
 * the included header binding, which is rebound in the same pass and shares the lifecycle owner.
 * One click callback forwards logo taps to the activity.
 */
package ro.privavel.mydigi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMainBindingImpl extends ActivityMainBinding implements ro.privavel.mydigi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 binding slots; slot 5 is the view that includes menu_account_header, and that
        // include's binding lands in slot 6 and becomes iHeader.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(5, 
            new String[] {"menu_account_header"},
            new int[] {6},
            new int[] {ro.privavel.mydigi.R.layout.menu_account_header});
        // Maps view ids to slot indexes for views found by id; slots 0 to 5 are found through
        // their binding tags instead and have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ro.privavel.mydigi.R.id.aplLayoutToolbar, 7);
        sViewsWithIds.put(ro.privavel.mydigi.R.id.tToolbar, 8);
        sViewsWithIds.put(ro.privavel.mydigi.R.id.main_layout, 9);
        sViewsWithIds.put(ro.privavel.mydigi.R.id.pbLoading, 10);
        sViewsWithIds.put(ro.privavel.mydigi.R.id.navigation_view, 11);
        sViewsWithIds.put(ro.privavel.mydigi.R.id.ccDrawerMenu, 12);
        sViewsWithIds.put(ro.privavel.mydigi.R.id.svContainer, 13);
        sViewsWithIds.put(ro.privavel.mydigi.R.id.headerMenu, 14);
        sViewsWithIds.put(ro.privavel.mydigi.R.id.menuContainer, 15);
        sViewsWithIds.put(ro.privavel.mydigi.R.id.tlTabs, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots: slot 0 for the top-menu LiveData and slot 1 for the
        // header binding, as dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (ro.privavel.mydigi.databinding.MenuAccountHeaderBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (com.google.android.material.navigation.NavigationView) bindings[11]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ScrollView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            , (android.webkit.WebView) bindings[4]
            );
        // Tags used to locate views during mapping are cleared; setRootTag then tags the root so
        // this binding can be found again from the view.
        this.drawerLayout.setTag(null);
        setContainedBinding(this.iHeader);
        this.llDrawerMenuLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rvHorizontal.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ro.privavel.mydigi.generated.callback.OnClickListener(this, 1);
        // Called after every field is set, so the first executeBindings sees bit 0x40 and applies
        // all bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 top-menu LiveData, 0x2 header, 0x4 URL, 0x8 view model, 0x10 activity,
                // 0x20 util interface, 0x40 full rebind. Assigning 0x40 instead of OR-ing it is
                // enough because every mask in executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
        }
        // The header is invalidated too, because its bindings are run from executeBindingsOn at
        // the end of this binding's pass.
        iHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are matched one by one; an unknown id returns false and changes nothing, while a
        // value of the wrong type for a known id throws ClassCastException at the cast.
        if (25 == variableId) {
            setVUrlString((java.lang.String) variable);
        }
        else if (27 == variableId) {
            setVViewModel((ro.privavel.mydigi.ui.main.MainViewModel) variable);
        }
        else if (21 == variableId) {
            setVActivity((ro.privavel.mydigi.ui.main.MainActivityBase) variable);
        }
        else if (26 == variableId) {
            setVUtilInterface((ro.privavel.mydigi.tools.interfaces.UtilsInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVUrlString(@Nullable java.lang.String VUrlString) {
        this.mVUrlString = VUrlString;
        synchronized(this) {
            // Only flags the change; the URL reaches the WebView later in executeBindings, not
            // during this call.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setVViewModel(@Nullable ro.privavel.mydigi.ui.main.MainViewModel VViewModel) {
        this.mVViewModel = VViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setVActivity(@Nullable ro.privavel.mydigi.ui.main.MainActivityBase VActivity) {
        this.mVActivity = VActivity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setVUtilInterface(@Nullable ro.privavel.mydigi.tools.interfaces.UtilsInterface VUtilInterface) {
        this.mVUtilInterface = VUtilInterface;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner so its own LiveData observers start and stop together
        // with this binding's.
        iHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVViewModelMTopMenu((androidx.lifecycle.MutableLiveData<java.util.ArrayList<ro.privavel.mydigi.data.model.api.UserMenuItem>>) object, fieldId);
            case 1 :
                return onChangeIHeader((ro.privavel.mydigi.databinding.MenuAccountHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVViewModelMTopMenu(androidx.lifecycle.MutableLiveData<java.util.ArrayList<ro.privavel.mydigi.data.model.api.UserMenuItem>> VViewModelMTopMenu, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; any other id returns false, so no rebind
        // follows from it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIHeader(ro.privavel.mydigi.databinding.MenuAccountHeaderBinding IHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in no mask of executeBindings, so a header change only makes a
                    // pass run; the header's views are refreshed by executeBindingsOn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means changes arriving during the pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vUrlString = mVUrlString;
        ro.privavel.mydigi.ui.main.MainViewModel vViewModel = mVViewModel;
        ro.privavel.mydigi.ui.main.MainActivityBase vActivity = mVActivity;
        ro.privavel.mydigi.tools.interfaces.UtilsInterface vUtilInterface = mVUtilInterface;
        java.util.ArrayList<ro.privavel.mydigi.data.model.api.UserMenuItem> javaLangObjectNullArrayListRobcsrdsmydigidatamodelapiUserMenuItem = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<ro.privavel.mydigi.data.model.api.UserMenuItem>> vViewModelMTopMenu = null;

        // 0x59 covers full rebind, activity, view model and top-menu bits. For example,
        // setVViewModel alone gives 0x8: the LiveData is re-read and the menu adapter reruns,
        // while the drawer (0x50) and the WebView (0x74) are skipped.
        if ((dirtyFlags & 0x59L) != 0) {
                if (vViewModel != null) {
                    // read vViewModel.mTopMenu
                    vViewModelMTopMenu = vViewModel.getMTopMenu();
                }
                // Moves the slot-0 observer onto the current view model's LiveData; with no view
                // model the slot is unregistered and the menu list stays null.
                updateLiveDataRegistration(0, vViewModelMTopMenu);

                if (vViewModelMTopMenu != null) {
                    // read vViewModel.mTopMenu.getValue()
                    javaLangObjectNullArrayListRobcsrdsmydigidatamodelapiUserMenuItem = vViewModelMTopMenu.getValue();
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            ro.privavel.mydigi.tools.bindings.BindingDrawerLayoutKt.setMainDrawerLayout(this.drawerLayout, vActivity, this.tToolbar);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Runs on full rebind or a view-model change; the header then binds its own views from
            // this view model.
            this.iHeader.setVViewModel(vViewModel);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x59L) != 0) {
            // Uses the same mask as the read above, so the list passed here is the one just read,
            // or null when there is no view model or LiveData value.
            ro.privavel.mydigi.tools.bindings.BindingRecyclerViewKt.setTopHorizontalMenu(this.rvHorizontal, javaLangObjectNullArrayListRobcsrdsmydigidatamodelapiUserMenuItem, vActivity);
        }
        if ((dirtyFlags & 0x74L) != 0) {
            // 0x74 covers full rebind, util interface, activity and URL; a change to any of them
            // reruns setWebView with the current activity, util interface, progress bar and URL
            // together.
            ro.privavel.mydigi.tools.bindings.BindingWebViewKt.setWebView(this.webView, vActivity, vUtilInterface, this.pbLoading, vUrlString);
        }
        executeBindingsOn(iHeader);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ro.privavel.mydigi.ui.main.MainActivityBase vActivity = mVActivity;
        boolean vActivityJavaLangObjectNull = false;

        vActivityJavaLangObjectNull = (vActivity) != (null);
        if (vActivityJavaLangObjectNull) {
            vActivity.onLogoTap();
        }
    }
}
