/*
 * Maps the five layouts of this module to their binding classes for the data binding runtime.
 * getDataBinder first translates a layout resource id into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP, then uses the root view's tag to pick and check the binding class.
 * Tags and variable ids are translated back through two holder tables that are built lazily. Ids
 * not handled here yield null or 0, and collectDependencies lists one further mapper.
 */
package ro.privavel.customviews;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ro.privavel.customviews.databinding.CustomDialogGalleryBindingImpl;
import ro.privavel.customviews.databinding.CustomDialogImageBindingImpl;
import ro.privavel.customviews.databinding.CustomGalleryBindingImpl;
import ro.privavel.customviews.databinding.CustomImageBindingImpl;
import ro.privavel.customviews.databinding.GalleryItemImageBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key and the local ids start at 1, so a result of
    // 0 marks a layout not listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the layout variant cannot be identified, so this throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CUSTOMDIALOGGALLERY: {
          // Each layout accepts only its _0 tag. For example, custom_dialog_gallery with tag
          // layout/custom_dialog_gallery_0 builds CustomDialogGalleryBindingImpl, while any other
          // tag throws with the received value in the message.
          if ("layout/custom_dialog_gallery_0".equals(tag)) {
            return new CustomDialogGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOGIMAGE: {
          if ("layout/custom_dialog_image_0".equals(tag)) {
            return new CustomDialogImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_image is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMGALLERY: {
          if ("layout/custom_gallery_0".equals(tag)) {
            return new CustomGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMIMAGE: {
          if ("layout/custom_image_0".equals(tag)) {
            return new CustomImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_image is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYITEMIMAGE: {
          if ("layout/gallery_item_image_0".equals(tag)) {
            return new GalleryItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_item_image is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup, because every known local id either
    // returns or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For a known layout the first view must carry a tag, but no branch builds a binding. Every
    // path therefore ends in null, and only a missing tag changes the outcome.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The reverse of the tag check in getDataBinder: a full tag such as layout/custom_image_0
    // gives R.layout.custom_image, and a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside InnerBrLookup's 13 entries; the names come from that table,
    // not from BR's fields.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a one-element list holding the base-adapters mapper as the only dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Local ids 1 to 5 drive the switch in getDataBinder; they must stay positive because 0 is the
   * lookup's not-found value.
   */
  private static final int LAYOUT_CUSTOMDIALOGGALLERY = 1;

  private static final int LAYOUT_CUSTOMDIALOGIMAGE = 2;

  private static final int LAYOUT_CUSTOMGALLERY = 3;

  private static final int LAYOUT_CUSTOMIMAGE = 4;

  private static final int LAYOUT_GALLERYITEMIMAGE = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ro.privavel.customviews.R.layout.custom_dialog_gallery, LAYOUT_CUSTOMDIALOGGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ro.privavel.customviews.R.layout.custom_dialog_image, LAYOUT_CUSTOMDIALOGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ro.privavel.customviews.R.layout.custom_gallery, LAYOUT_CUSTOMGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ro.privavel.customviews.R.layout.custom_image, LAYOUT_CUSTOMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ro.privavel.customviews.R.layout.gallery_item_image, LAYOUT_GALLERYITEMIMAGE);
  }

  /**
   * The table sits in a nested holder, so under Java class initialization it is built only when
   * convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "caption");
      sKeys.put(3, "captionPadding");
      sKeys.put(4, "fromLocal");
      sKeys.put(5, "galleryAdapterInterface");
      sKeys.put(6, "galleryItem");
      sKeys.put(7, "gallerySize");
      sKeys.put(8, "imageUrl");
      sKeys.put(9, "mInterface");
      sKeys.put(10, "photoCaption");
      sKeys.put(11, "photoPosition");
      sKeys.put(12, "viewPager");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId; its keys are the same five _0 tags that getDataBinder
   * accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/custom_dialog_gallery_0", ro.privavel.customviews.R.layout.custom_dialog_gallery);
      sKeys.put("layout/custom_dialog_image_0", ro.privavel.customviews.R.layout.custom_dialog_image);
      sKeys.put("layout/custom_gallery_0", ro.privavel.customviews.R.layout.custom_gallery);
      sKeys.put("layout/custom_image_0", ro.privavel.customviews.R.layout.custom_image);
      sKeys.put("layout/gallery_item_image_0", ro.privavel.customviews.R.layout.gallery_item_image);
    }
  }
}
