/*
 * Binds the onboarding screen to three variables (an activity, a dots indicator and a view model)
 * and to the view model's slide list LiveData. Setters and LiveData changes set bits in
 * mDirtyFlags and ask for a rebind. executeBindings takes and clears those bits under the object's
 * lock, attaches the three click listeners on a full invalidate, and gives the pager a fresh
 * adapter through setOnBoardingAdapter whenever any input changed. Clicks return through
 * _internalCallbackOnClick, which picks the activity method by the listener's source id.
 */
package ro.privavel.mydigi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ro.privavel.mydigi.R;

/**
 * The arrows and Enter forward their clicks to the activity; the pager gets its adapter once the
 * activity, the dots indicator and the view model's slide list are all bound.
 */
public class ActivityOnboardingBindingImpl extends ActivityOnboardingBinding implements ro.privavel.mydigi.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings resolves only the tagged views and the ids
     * listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 to 4 are the root and the tagged views, so the id-only views take 5 to 9.
        sViewsWithIds.put(R.id.clBotContainer, 5);
        sViewsWithIds.put(R.id.diPageDots, 6);
        sViewsWithIds.put(R.id.ivTop, 7);
        sViewsWithIds.put(R.id.topLine, 8);
        sViewsWithIds.put(R.id.tvBottom, 9);
    }
    // views
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings fills a 10-slot array, with the root and tagged views in slots 0 to 4 and the
     * id-only views in 5 to 9; the private constructor casts these into the view fields.
     */
    public ActivityOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model's slide list LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        // The layout's binding tags served only to locate these views, so they are cleared once
        // the views are mapped.
        this.clContainer.setTag(null);
        this.ivLeftArrow.setTag(null);
        this.ivRightArrow.setTag(null);
        this.tvEnter.setTag(null);
        this.viewPagerOnboardingSplash.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ro.privavel.mydigi.generated.callback.OnClickListener(this, 1);
        // Like mCallback1, each listener carries its source id to _internalCallbackOnClick: 1 is
        // the left arrow, 2 the right arrow and 3 Enter.
        mCallback2 = new ro.privavel.mydigi.generated.callback.OnClickListener(this, 2);
        mCallback3 = new ro.privavel.mydigi.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x10 alone. Both masks in executeBindings include that bit, so a
     * full pass rereads the list, attaches the listeners and rebuilds the adapter.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * This is true from construction until executeBindings clears the flags, and again after any
     * setter call or list change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 21, 22 and 27 are this layout's variables; any other id returns false so the caller
     * knows this binding has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setVActivity((ro.privavel.mydigi.ui.onboarding.OnBoardingActivity) variable);
        }
        else if (22 == variableId) {
            setVDotsIndicator((com.tbuonomo.viewpagerdotsindicator.DotsIndicator) variable);
        }
        else if (27 == variableId) {
            setVViewModel((ro.privavel.mydigi.ui.onboarding.OnBoardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only bit 0x2, which the 0x19 mask skips: the next pass rebuilds the adapter but does
     * not reread the slide list.
     */
    @Override
    public void setVActivity(@Nullable ro.privavel.mydigi.ui.onboarding.OnBoardingActivity VActivity) {
        this.mVActivity = VActivity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setVDotsIndicator(@Nullable com.tbuonomo.viewpagerdotsindicator.DotsIndicator VDotsIndicator) {
        this.mVDotsIndicator = VDotsIndicator;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in the 0x19 mask, so a new view model makes the next pass fetch its LiveData
     * again and move the observation onto it.
     */
    @Override
    public void setVViewModel(@Nullable ro.privavel.mydigi.ui.onboarding.OnBoardingViewModel VViewModel) {
        this.mVViewModel = VViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Local field 0 is the slide list LiveData registered in executeBindings; no other local field
     * exists, so any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVViewModelMOnBoardingData((androidx.lifecycle.MutableLiveData<java.util.ArrayList<ro.privavel.mydigi.data.model.internal.OnBoardingItem>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) marks bit 0x1; returning true tells the base class to
     * schedule a rebind.
     */
    private boolean onChangeVViewModelMOnBoardingData(androidx.lifecycle.MutableLiveData<java.util.ArrayList<ro.privavel.mydigi.data.model.internal.OnBoardingItem>> VViewModelMOnBoardingData, int fieldId) {
        if (fieldId == ro.privavel.mydigi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed in one locked step, so a change that arrives during the pass
     * sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ro.privavel.mydigi.ui.onboarding.OnBoardingActivity vActivity = mVActivity;
        com.tbuonomo.viewpagerdotsindicator.DotsIndicator vDotsIndicator = mVDotsIndicator;
        ro.privavel.mydigi.ui.onboarding.OnBoardingViewModel vViewModel = mVViewModel;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<ro.privavel.mydigi.data.model.internal.OnBoardingItem>> vViewModelMOnBoardingData = null;
        java.util.ArrayList<ro.privavel.mydigi.data.model.internal.OnBoardingItem> vViewModelMOnBoardingDataGetValue = null;

        // 0x19 is the slide list, the view model or a full invalidate: each rereads the list.
        if ((dirtyFlags & 0x19L) != 0) {



                // With a null view model the LiveData stays null, and registering null below drops
                // any earlier observation.
                if (vViewModel != null) {
                    // read vViewModel.mOnBoardingData
                    vViewModelMOnBoardingData = vViewModel.getMOnBoardingData();
                }
                // Slot 0 now observes this LiveData; its changes come back through onFieldChange
                // with local id 0.
                updateLiveDataRegistration(0, vViewModelMOnBoardingData);


                // A LiveData with no value set yields a null list, which is passed on unchanged.
                if (vViewModelMOnBoardingData != null) {
                    // read vViewModel.mOnBoardingData.getValue()
                    vViewModelMOnBoardingDataGetValue = vViewModelMOnBoardingData.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.ivLeftArrow.setOnClickListener(mCallback1);
            this.ivRightArrow.setOnClickListener(mCallback2);
            this.tvEnter.setOnClickListener(mCallback3);
        }
        // Mask 0x1f covers every bit, so any change rebuilds the adapter. When only 0x2 or 0x4 is
        // set, the read above is skipped and the list argument is null.
        if ((dirtyFlags & 0x1fL) != 0) {
            // api target 1

            ro.privavel.mydigi.tools.bindings.BindingViewPagerKt.setOnBoardingAdapter(this.viewPagerOnboardingSplash, vActivity, vDotsIndicator, vViewModelMOnBoardingDataGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vActivity
        ro.privavel.mydigi.ui.onboarding.OnBoardingActivity vActivity = mVActivity;
        // A null activity makes every click do nothing.
        if ((vActivity) != (null)) {
            // These source ids match the ids given to mCallback1 to mCallback3; any other id does
            // nothing.
            switch(sourceId) {
                case 1: {
                    vActivity.goLeft();
                    break;
                }
                case 2: {
                    vActivity.goRight();
                    break;
                }
                case 3: {
                    vActivity.goToGdprIntro();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vViewModel.mOnBoardingData
        flag 1 (0x2L): vActivity
        flag 2 (0x4L): vDotsIndicator
        flag 3 (0x8L): vViewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
