/*
 * Implements the about-screen binding. It maps the inflated views into fields, records which of
 * the three variables changed in a dirty-bit mask and, on rebind, passes the activity and a URL to
 * BindingTextViewKt.setAboutTextView for the privacy-policy and terms views. Setters store the
 * value, set their bit, notify observers and request a rebind. executeBindings then takes and
 * clears the mask under the object lock and refreshes only the views whose inputs changed. The
 * constructor ends with invalidateAll so that the first pass refreshes both views.
 */
package ro.privavel.mydigi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ro.privavel.mydigi.R;
import ro.privavel.mydigi.tools.bindings.BindingTextViewKt;
import ro.privavel.mydigi.ui.about.AboutActivityBase;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivLogo, 3);
    sViewsWithIds.put(R.id.tvVersion, 4);
    sViewsWithIds.put(R.id.tvCopyright, 5);
    sViewsWithIds.put(R.id.tvContact, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  /**
   * The slot-to-view mapping must match the layout: bindings[1] is tvTermene and bindings[2] is
   * tvPolitica, passed to the base in its parameter order, not slot order.
   */
  private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags that mapBindings used to locate these views.
    this.mboundView0.setTag(null);
    this.tvPolitica.setTag(null);
    this.tvTermene.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 marks a full refresh; both masks in executeBindings include it, so both text
        // views rebind.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any unprocessed bit, including those set before the first rebind, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (15 == variableId) {
      setNUrlPoliticaConfi((String) variable);
    }
    else if (14 == variableId) {
      setNActivity((AboutActivityBase) variable);
    }
    else if (16 == variableId) {
      setNUrlTermeneSiCond((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNUrlPoliticaConfi(@Nullable String NUrlPoliticaConfi) {
    this.mNUrlPoliticaConfi = NUrlPoliticaConfi;
    synchronized(this) {
      // Only bit 0x1 is set, so the next pass refreshes tvPolitica and leaves tvTermene alone.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  @Override
  public void setNActivity(@Nullable AboutActivityBase NActivity) {
    this.mNActivity = NActivity;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setNUrlTermeneSiCond(@Nullable String NUrlTermeneSiCond) {
    this.mNUrlTermeneSiCond = NUrlTermeneSiCond;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The copy and reset happen under the lock, so a setter running at the same time sets its bit
    // on the cleared mask and is handled by the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String nUrlPoliticaConfi = mNUrlPoliticaConfi;
    ro.privavel.mydigi.ui.about.AboutActivityBase nActivity = mNActivity;
    java.lang.String nUrlTermeneSiCond = mNUrlTermeneSiCond;
    // 0xb is 0x1|0x2|0x8, meaning the privacy URL, the activity or a full refresh. Example: after
    // only setNUrlTermeneSiCond the mask is 0x4; 0x4 & 0xb is 0, so tvPolitica is skipped.
    if ((dirtyFlags & 0xbL) != 0) {
      BindingTextViewKt.setAboutTextView(this.tvPolitica, nActivity, nUrlPoliticaConfi);
    }
    // 0xe is 0x2|0x4|0x8, meaning the activity, the terms URL or a full refresh. With a mask of
    // 0x4, 0x4 & 0xe is 4, so tvTermene rebinds.
    if ((dirtyFlags & 0xeL) != 0) {
      BindingTextViewKt.setAboutTextView(this.tvTermene, nActivity, nUrlTermeneSiCond);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): nUrlPoliticaConfi
      flag 1 (0x2L): nActivity
      flag 2 (0x4L): nUrlTermeneSiCond
      flag 3 (0x8L): null
    flag mapping end*/
}
