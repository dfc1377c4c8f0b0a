/*
 * Implements the accounts-screen binding. It maps the inflated views into fields, attaches one
 * click listener to the add-account button and forwards each click to the bound activity's
 * setAddActions. The listener is created once in the constructor and attached on the first rebind,
 * which invalidateAll triggers. The activity is read from mVActivity at every click, so changing
 * it needs no re-attachment.
 */
package ro.privavel.mydigi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ro.privavel.mydigi.R;
import ro.privavel.mydigi.generated.callback.OnClickListener;
import ro.privavel.mydigi.ui.accounts.AccountsActivityBase;

public class ActivityAccountsBindingImpl extends ActivityAccountsBinding implements ro.privavel.mydigi.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only llAccounts is found by id, at slot 2; slot 0 is the root and slot 1 the add button,
    // which gives mapBindings 3 slots.
    sViewsWithIds.put(R.id.llAccounts, 2);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  public ActivityAccountsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityAccountsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        );
    this.bAddAccount.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full-refresh bit and the only one that makes executeBindings attach the
        // listener.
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
    // Id 21 is the only variable this layout declares; any other id returns false.
    if (21 == variableId) {
      setVActivity((AccountsActivityBase) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVActivity(@Nullable AccountsActivityBase VActivity) {
    this.mVActivity = VActivity;
    synchronized(this) {
      // Sets only 0x1, which executeBindings does not test: no view depends on the activity until
      // a click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is taken and cleared under the lock, so a bit set by a concurrent setter lands on
    // the cleared mask for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ro.privavel.mydigi.ui.accounts.AccountsActivityBase vActivity = mVActivity;
    // Example: after setVActivity alone the mask is 0x1, and 0x1 & 0x2 is 0, so the listener is
    // not set again and stays attached from the first pass.
    if ((dirtyFlags & 0x2L) != 0) {
      this.bAddAccount.setOnClickListener(mCallback2);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // vActivity != null
    boolean vActivityJavaLangObjectNull = false;
    // vActivity
    ro.privavel.mydigi.ui.accounts.AccountsActivityBase vActivity = mVActivity;

    // A click before setVActivity, or after it is set to null, is ignored. sourceId goes unchecked
    // because only callback 1 is ever created.
    vActivityJavaLangObjectNull = (vActivity) != (null);
    if (vActivityJavaLangObjectNull) {
      vActivity.setAddActions();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vActivity
      flag 1 (0x2L): null
    flag mapping end*/
}
