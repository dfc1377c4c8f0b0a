/*
 * Connects the drawer's account header to MainViewModel. setVViewModel stores the model and sets
 * bit 0x2. executeBindings reads the model's mClientInfo MutableLiveData, registers it as local
 * field 0 and passes its current value to setLoggedUserInfo on the header container. When that
 * LiveData reports a change, onFieldChange sets bit 0x1 and the base class schedules another pass,
 * so the header follows client info changes without a further setter call. Bits are read and
 * zeroed under the instance lock at the start of each pass.
 */
package ro.privavel.mydigi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import ro.privavel.mydigi.R;

/**
 * Account header binding: the root carries setNewData, fed with the view model's client info,
 * which the adapter shows or, when null, hides and clears.
 */
public class MenuAccountHeaderBindingImpl extends MenuAccountHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root is slot 0 by its layout tag; the children are read back by id.
        sViewsWithIds.put(R.id.civProfileImage, 1);
        sViewsWithIds.put(R.id.tvUsername, 2);
        sViewsWithIds.put(R.id.tvEmail, 3);
        sViewsWithIds.put(R.id.tvClientType, 4);
    }

    /**
     * Set to -1 so the binding counts as pending; the constructor's invalidateAll then sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public MenuAccountHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four id-mapped children at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MenuAccountHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, which is the slot updateLiveDataRegistration uses for
        // mClientInfo.
        super(bindingComponent, root, 1
            , (CircleImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Only the root carries a layout tag, so it is the only tag cleared; the children were
        // found by id.
        this.llHeaderBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, above the LiveData bit 0x1 and the variable bit 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. A value that is not a MainViewModel fails at the cast.
        boolean variableSet = true;
        // Id 27 is BR.vViewModel, the same id the main binding uses for its view model.
        if (27 == variableId) {
            setVViewModel((ro.privavel.mydigi.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVViewModel(@Nullable ro.privavel.mydigi.ui.main.MainViewModel VViewModel) {
        // The field is written before the bit is set, so the pass that follows sees this model.
        this.mVViewModel = VViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks registered on this binding that property 27 changed.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only observed field; any other index is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVViewModelMClientInfo((androidx.lifecycle.MutableLiveData<ro.privavel.mydigi.data.model.api.ClientInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVViewModelMClientInfo(androidx.lifecycle.MutableLiveData<ro.privavel.mydigi.data.model.api.ClientInfo> VViewModelMClientInfo, int fieldId) {
        // Only fieldId 0 marks the header dirty; returning true is what makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change that arrives during this pass sets a
        // new bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the whole pass works with one model even if the
        // setter runs again meanwhile.
        ro.privavel.mydigi.ui.main.MainViewModel vViewModel = mVViewModel;
        androidx.lifecycle.MutableLiveData<ro.privavel.mydigi.data.model.api.ClientInfo> vViewModelMClientInfo = null;
        ro.privavel.mydigi.data.model.api.ClientInfo vViewModelMClientInfoGetValue = null;

        // Every trigger (a new model, a LiveData change or a full invalidation) takes this same
        // path: the LiveData is fetched again from the current model. For example,
        // setVViewModel(null) gives flags 0x2, so the LiveData stays null and the old registration
        // is released.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vViewModel != null) {
                    // read vViewModel.mClientInfo
                    vViewModelMClientInfo = vViewModel.getMClientInfo();
                }
                // Called even with a null view model, which drops the observer on an earlier
                // LiveData.
                updateLiveDataRegistration(0, vViewModelMClientInfo);

                // Reads the value only when a LiveData exists; its value can still be null.
                if (vViewModelMClientInfo != null) {
                    // read vViewModel.mClientInfo.getValue()
                    vViewModelMClientInfoGetValue = vViewModelMClientInfo.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives null whenever the model, its LiveData or the LiveData's value is null.
            ro.privavel.mydigi.tools.bindings.BindingLinearLayoutKt.setLoggedUserInfo(this.llHeaderBackground, vViewModelMClientInfoGetValue);
        }
    }
}
