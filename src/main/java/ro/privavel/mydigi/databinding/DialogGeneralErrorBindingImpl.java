/*
 * Routes the three button clicks of the general error dialog layout to the bound
 * GeneralErrorDialog. Three listener objects, carrying source ids 1 to 3, are built once in the
 * constructor and attached in the first executeBindings pass. Each forwards to
 * _internalCallbackOnClick, which reads mDialog at click time and picks the method by that id.
 * Setting the dialog only marks a flag and rebinds, since the listeners already read the current
 * dialog themselves.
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
 * The three buttons forward their clicks to the bound dialog: back, exit and retry.
 */
public class DialogGeneralErrorBindingImpl extends DialogGeneralErrorBinding implements ro.privavel.mydigi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 to 3 are the root and the tagged buttons, so the texts take 4 and 5.
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_description, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public DialogGeneralErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the three buttons found by their binding tags, and the two texts
        // looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogGeneralErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The buttons were found through their binding tags; those tags are cleared once the views
        // are resolved.
        this.tvBack.setTag(null);
        this.tvCancel.setTag(null);
        this.tvRetry.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ro.privavel.mydigi.generated.callback.OnClickListener(this, 1);
        mCallback8 = new ro.privavel.mydigi.generated.callback.OnClickListener(this, 2);
        mCallback9 = new ro.privavel.mydigi.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 (0x2) attaches the listeners; setDialog's flag 0x1 on its own does
                // not attach them again.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 4 is the only accepted variable id; any other id is ignored and returns false.
        if (4 == variableId) {
            setDialog((ro.privavel.mydigi.tools.generalError.GeneralErrorDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable ro.privavel.mydigi.tools.generalError.GeneralErrorDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id 4 as in setVariable, so anything observing this property is told that it
        // changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ro.privavel.mydigi.tools.generalError.GeneralErrorDialog dialog = mDialog;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.tvBack.setOnClickListener(mCallback7);
            // tvCancel carries source id 2, which calls exit on the dialog rather than a cancel
            // method.
            this.tvCancel.setOnClickListener(mCallback8);
            this.tvRetry.setOnClickListener(mCallback9);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog
        ro.privavel.mydigi.tools.generalError.GeneralErrorDialog dialog = mDialog;
        // A null dialog makes every click do nothing.
        if ((dialog) != (null)) {
            // An id outside 1 to 3 matches no case and the click does nothing.
            switch(sourceId) {
                case 1: {
                    dialog.back();
                    break;
                }
                case 2: {
                    dialog.exit();
                    break;
                }
                case 3: {
                    dialog.retry();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
