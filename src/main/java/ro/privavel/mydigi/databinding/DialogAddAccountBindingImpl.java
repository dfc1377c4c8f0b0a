/*
 * Resolves the add-account dialog's views by id and otherwise does no binding work. The
 * constructor maps the view tree into slots, hands four of them to the base class and clears the
 * root's tag. It then marks itself dirty. executeBindings only takes and clears that flag, because
 * the binding has no variable and no observable.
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
 * Dialog binding with no variables: the fields are only looked up by id, so binding just clears
 * the flags.
 */
public class DialogAddAccountBindingImpl extends DialogAddAccountBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No other layouts are included, so mapBindings needs only the id table.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 go to the id-looked-up views; slot 0 is the tagged root, 5 slots in all.
    sViewsWithIds.put(R.id.tilAddNew, 1);
    sViewsWithIds.put(R.id.etAddNew, 2);
    sViewsWithIds.put(R.id.tilPassword, 3);
    sViewsWithIds.put(R.id.etPassword, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogAddAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the resolved views in an array indexed by the slot numbers in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogAddAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots are declared, matching onFieldChange, which never reports a change.
    super(bindingComponent, root, 0
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The root's tag is cleared above, and setRootTag attaches this binding to the root view
    // instead.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0 is the only bit; it keeps hasPendingBindings true until the next executeBindings
        // clears it.
        mDirtyFlags = 0x1L;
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
    // Every variable id is reported as set, although nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are still taken and cleared under the lock, so hasPendingBindings turns false
      // after a pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
