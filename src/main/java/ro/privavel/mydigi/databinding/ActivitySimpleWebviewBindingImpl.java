/*
 * Holds the three web view variables and passes them into the web view. Each setter sets one bit
 * (0x1 for the URL, 0x2 for the activity, 0x4 for the util interface) and requests a rebind, while
 * invalidateAll sets 0x8. On any of these bits, executeBindings calls BindingWebViewKt.setWebView
 * with the web view, the progress bar and all three current values. Flags are read and cleared
 * under the object's lock, so a change made during a pass is kept for the next one.
 */
package ro.privavel.mydigi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding for activity_simple_webview; it has no listeners and no observed fields.
 */
public class ActivitySimpleWebviewBindingImpl extends ActivitySimpleWebviewBinding  {

    /**
     * There are no included layouts, so only tagged views and the id below are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // pbLoading is found by id into slot 2; the root (slot 0) and the web view (slot 1) come
        // from layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ro.privavel.mydigi.R.id.pbLoading, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings returns a 3-slot array that the private constructor casts into the views.
     */
    public ActivitySimpleWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySimpleWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        // The root layout is kept only so that its binding tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x8, a bit no setter uses. The 0xf mask includes it, so
                // setWebView runs again even when all three variables are null.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true from construction until the first pass clears the flags, and again after
        // any setter call.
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
        // Ids 25, 21 and 26 are the URL, the activity and the util interface; any other id returns
        // false.
        if (25 == variableId) {
            setVUrlString((java.lang.String) variable);
        }
        else if (21 == variableId) {
            setVActivity((ro.privavel.mydigi.ui.simpleWebView.SimpleWebViewBase) variable);
        }
        else if (26 == variableId) {
            setVUtilInterface((ro.privavel.mydigi.tools.interfaces.UtilsInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every call, even with an equal string, marks bit 0x1, so the next pass calls setWebView
     * again.
     */
    public void setVUrlString(@Nullable java.lang.String VUrlString) {
        this.mVUrlString = VUrlString;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setVActivity(@Nullable ro.privavel.mydigi.ui.simpleWebView.SimpleWebViewBase VActivity) {
        this.mVActivity = VActivity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setVUtilInterface(@Nullable ro.privavel.mydigi.tools.interfaces.UtilsInterface VUtilInterface) {
        this.mVUtilInterface = VUtilInterface;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Nothing is registered for observation, so no field change can dirty this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside one lock so that a setter racing the pass marks
        // bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vUrlString = mVUrlString;
        ro.privavel.mydigi.ui.simpleWebView.SimpleWebViewBase vActivity = mVActivity;
        ro.privavel.mydigi.tools.interfaces.UtilsInterface vUtilInterface = mVUtilInterface;

        // 0xf covers all four bits. For example, a URL-only change (0x1) still passes the current
        // activity and interface along with the new URL.
        if ((dirtyFlags & 0xfL) != 0) {
            ro.privavel.mydigi.tools.bindings.BindingWebViewKt.setWebView(this.webView, vActivity, vUtilInterface, this.pbLoading, vUrlString);
        }
    }
}
