/*
 * Implements the custom_gallery binding, using a change mask to update only the views that depend
 * on changed variables. Bits: 0x1 adapter interface, 0x2 gallery item, 0x4 ViewPager, 0x8 full
 * refresh. From the gallery item, executeBindings derives the tab strip's visibility and the first
 * image's caption. It passes the image list and ViewPager to a caption adapter, sets up the pager
 * with the item and interface, and links the tab strip to the ViewPager.
 */
package ro.privavel.customviews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ro.privavel.customviews.BR;
import ro.privavel.customviews.R;

public class CustomGalleryBindingImpl extends CustomGalleryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // gallery_icon has no binding expression, so it is found by its id and placed in slot 4
        // instead of through a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gallery_icon, 4);
    }
    private long mDirtyFlags = -1L;

    public CustomGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 container, 1 pager, 2 caption, 3 tab strip, 4 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ro.privavel.customviews.textview.CustomTextView) bindings[2]
            , (ro.privavel.customviews.gallery.custom.CustomViewPager) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            );
        // galleryIcon is absent here because it was found by id and carries no binding tag to
        // clear.
        this.clContainerLayout.setTag(null);
        this.ctvCaptionText.setTag(null);
        this.cvpGalleryPager.setTag(null);
        this.tlGalleryPoints.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask tested in executeBindings (0xf, 0xa, 0xe, 0xb, 0xc), so it
                // refreshes all four bindings.
                mDirtyFlags = 0x8L;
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
        // Returns false for ids outside this layout's three variables; a value of the wrong type
        // makes the cast throw.
        if (BR.mInterface == variableId) {
            setMInterface((ro.privavel.customviews.gallery.interfaces.GalleryAdapterInterface) variable);
        }
        else if (BR.galleryItem == variableId) {
            setGalleryItem((ro.privavel.customviews.gallery.models.GalleryItem) variable);
        }
        else if (BR.viewPager == variableId) {
            setViewPager((androidx.viewpager.widget.ViewPager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMInterface(@Nullable ro.privavel.customviews.gallery.interfaces.GalleryAdapterInterface MInterface) {
        this.mMInterface = MInterface;
        synchronized(this) {
            // The interface bit appears only in mask 0xb, so a new interface re-runs the pager
            // setup and nothing else.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mInterface);
        super.requestRebind();
    }
    @Override
    public void setGalleryItem(@Nullable ro.privavel.customviews.gallery.models.GalleryItem GalleryItem) {
        this.mGalleryItem = GalleryItem;
        synchronized(this) {
            // The item bit is in 0xa, 0xe and 0xb, so a new item updates the caption, the strip
            // visibility, the caption adapter and the pager.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.galleryItem);
        super.requestRebind();
    }
    @Override
    public void setViewPager(@Nullable androidx.viewpager.widget.ViewPager ViewPager) {
        this.mViewPager = ViewPager;
        synchronized(this) {
            // The ViewPager bit is in 0xe and 0xc: it re-runs the caption adapter and relinks the
            // tab strip.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewPager);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask under the lock keeps changes made during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ro.privavel.customviews.gallery.interfaces.GalleryAdapterInterface mInterface = mMInterface;
        ro.privavel.customviews.gallery.models.GalleryItem galleryItem = mGalleryItem;
        androidx.viewpager.widget.ViewPager viewPager = mViewPager;
        java.lang.String galleryItemFirstImageCaption = null;
        int galleryItemShowGalleryInPreviewVisibility = 0;
        boolean galleryItemShowGalleryInPreview = false;
        java.util.ArrayList<ro.privavel.customviews.gallery.models.ImageItem> galleryItemImageItems = null;
        java.lang.Boolean boxGalleryItemShowGalleryInPreview = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // The derived item values are computed only when the item changed or on a full
            // refresh.
            if ((dirtyFlags & 0xaL) != 0) {
                    if (galleryItem != null) {
                        // read galleryItem.showGalleryInPreview
                        boxGalleryItemShowGalleryInPreview = galleryItem.getShowGalleryInPreview();
                    }


                    // A null item or a null flag unboxes to false, which hides the tab strip.
                    galleryItemShowGalleryInPreview = androidx.databinding.ViewDataBinding.safeUnbox(boxGalleryItemShowGalleryInPreview);
                if((dirtyFlags & 0xaL) != 0) {
                    if(galleryItemShowGalleryInPreview) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // galleryItem.showGalleryInPreview ? View.VISIBLE : View.GONE
                galleryItemShowGalleryInPreviewVisibility = ((galleryItemShowGalleryInPreview) ? (0) : (8));
            }
            // The image list is needed both by the caption adapter (0xe) and by the first-caption
            // lookup below (0xa).
            if ((dirtyFlags & 0xeL) != 0) {
                    if (galleryItem != null) {
                        // read galleryItem.imageItems
                        galleryItemImageItems = galleryItem.getImageItems();
                    }
                if ((dirtyFlags & 0xaL) != 0) {


                        // read galleryItem.imageItems[0]
                        ro.privavel.customviews.gallery.models.ImageItem galleryItemFirstImage = null;
                        // read galleryItem.imageItems[0].imageCaption
                        java.lang.String galleryItemFirstImageImageCaption = null;
                    // A null list leaves the caption null, so the text view receives null text.
                    if(galleryItemImageItems!=null) {
                        // read galleryItem.imageItems[0]; an empty list gives null
                        galleryItemFirstImage = getFromList(galleryItemImageItems, 0);


                        if(galleryItemFirstImage!=null) {
                            // read galleryItem.imageItems[0].imageCaption
                            galleryItemFirstImageImageCaption = galleryItemFirstImage.getImageCaption();
                        }
                    }

                        galleryItemFirstImageCaption = galleryItemFirstImageImageCaption;
                }
            }
        }

        // On an item change, such as mask 0x2, this block and the 0xe block both run. The first
        // image's caption is set here, and setGalleryCaption then runs afterwards on the same
        // view, so its result is what remains.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvCaptionText, galleryItemFirstImageCaption);
            // 0 is View.VISIBLE and 8 is View.GONE.
            this.tlGalleryPoints.setVisibility(galleryItemShowGalleryInPreviewVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ro.privavel.customviews.gallery.binding.BindingTextViewKt.setGalleryCaption(this.ctvCaptionText, viewPager, galleryItemImageItems);
        }
        // The pager is set up again when the item or the interface changes.
        if ((dirtyFlags & 0xbL) != 0) {
            ro.privavel.customviews.gallery.binding.BindingViewPagerKt.setUpArticleGalleryViewPager(this.cvpGalleryPager, galleryItem, mInterface);
        }
        // Only the ViewPager bit or a full refresh relinks the tab strip; item changes alone do
        // not.
        if ((dirtyFlags & 0xcL) != 0) {
            ro.privavel.customviews.gallery.binding.BindingTabLayoutKt.setWithViewPager(this.tlGalleryPoints, viewPager);
        }
    }
}
