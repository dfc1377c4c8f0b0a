/*
 * Maps this module's 28 layouts to their binding classes, and translates between view tags, layout
 * resource ids and binding variable ids. A layout id is first narrowed to a local number from 1 to
 * 28. The root view's tag is then checked against the expected "layout/<name>_0" string before the
 * matching binding implementation is built. getLayoutId runs the reverse path, from tag back to
 * resource id, and convertBrIdToString turns variable ids into names. All three tables are filled
 * once in static initializers and are only read afterwards.
 */
package ro.privavel.mydigi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ro.privavel.mydigi.databinding.ActivityAboutBindingImpl;
import ro.privavel.mydigi.databinding.ActivityAccountsBindingImpl;
import ro.privavel.mydigi.databinding.ActivityGdprDetailsGoogleBindingImpl;
import ro.privavel.mydigi.databinding.ActivityGdprIntroGoogleBindingImpl;
import ro.privavel.mydigi.databinding.ActivityGdprIntroHuaweiBindingImpl;
import ro.privavel.mydigi.databinding.ActivityMainBindingImpl;
import ro.privavel.mydigi.databinding.ActivityNotificationBindingImpl;
import ro.privavel.mydigi.databinding.ActivityOnboardingBindingImpl;
import ro.privavel.mydigi.databinding.ActivitySimpleWebviewBindingImpl;
import ro.privavel.mydigi.databinding.ActivitySplashScreenBindingImpl;
import ro.privavel.mydigi.databinding.ActivityWifiBindingImpl;
import ro.privavel.mydigi.databinding.DialogAddAccountBindingImpl;
import ro.privavel.mydigi.databinding.DialogGeneralErrorBindingImpl;
import ro.privavel.mydigi.databinding.FragmentSlideOnboardingBindingImpl;
import ro.privavel.mydigi.databinding.FragmentWifiFirstScreenBindingImpl;
import ro.privavel.mydigi.databinding.FragmentWifiGeneralResponseDiagnoseBindingImpl;
import ro.privavel.mydigi.databinding.IncludeWifiBottomButtonBindingImpl;
import ro.privavel.mydigi.databinding.IncludeWifiLoadingLayoutBindingImpl;
import ro.privavel.mydigi.databinding.ItemAccountBindingImpl;
import ro.privavel.mydigi.databinding.ItemMenuDrawerCategoryBindingImpl;
import ro.privavel.mydigi.databinding.ItemMenuDrawerSimpleBindingImpl;
import ro.privavel.mydigi.databinding.ItemMenuDrawerSubcategoryBindingImpl;
import ro.privavel.mydigi.databinding.ItemMenuFragmentBindingImpl;
import ro.privavel.mydigi.databinding.ItemMenuGroupViewpagerBindingImpl;
import ro.privavel.mydigi.databinding.ItemMenuViewpagerBindingImpl;
import ro.privavel.mydigi.databinding.MenuAccountHeaderBindingImpl;
import ro.privavel.mydigi.databinding.MenuCategoryRefreshBindingImpl;
import ro.privavel.mydigi.databinding.MenuHeaderBindingImpl;

/**
 * Each query returns null or 0 when the id or tag is not one of this module's own.
 * collectDependencies names two further mappers that sit beside this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 28 with no gaps. Zero is kept free because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTS = 2;

  private static final int LAYOUT_ACTIVITYGDPRDETAILSGOOGLE = 3;

  private static final int LAYOUT_ACTIVITYGDPRINTROGOOGLE = 4;

  private static final int LAYOUT_ACTIVITYGDPRINTROHUAWEI = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 7;

  private static final int LAYOUT_ACTIVITYONBOARDING = 8;

  private static final int LAYOUT_ACTIVITYSIMPLEWEBVIEW = 9;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 10;

  private static final int LAYOUT_ACTIVITYWIFI = 11;

  private static final int LAYOUT_DIALOGADDACCOUNT = 12;

  private static final int LAYOUT_DIALOGGENERALERROR = 13;

  private static final int LAYOUT_FRAGMENTSLIDEONBOARDING = 14;

  private static final int LAYOUT_FRAGMENTWIFIFIRSTSCREEN = 15;

  private static final int LAYOUT_FRAGMENTWIFIGENERALRESPONSEDIAGNOSE = 16;

  private static final int LAYOUT_INCLUDEWIFIBOTTOMBUTTON = 17;

  private static final int LAYOUT_INCLUDEWIFILOADINGLAYOUT = 18;

  private static final int LAYOUT_ITEMACCOUNT = 19;

  private static final int LAYOUT_ITEMMENUDRAWERCATEGORY = 20;

  private static final int LAYOUT_ITEMMENUDRAWERSIMPLE = 21;

  private static final int LAYOUT_ITEMMENUDRAWERSUBCATEGORY = 22;

  private static final int LAYOUT_ITEMMENUFRAGMENT = 23;

  private static final int LAYOUT_ITEMMENUGROUPVIEWPAGER = 24;

  private static final int LAYOUT_ITEMMENUVIEWPAGER = 25;

  private static final int LAYOUT_MENUACCOUNTHEADER = 26;

  private static final int LAYOUT_MENUCATEGORYREFRESH = 27;

  /**
   * This is the highest local number. It equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP
   * and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_MENUHEADER = 28;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. This lets getDataBinder
   * switch on small fixed constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each layout registered here also needs a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. If one of the three is missing, that layout silently gets null or 0
    // from the lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accounts, LAYOUT_ACTIVITYACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gdpr_details_google, LAYOUT_ACTIVITYGDPRDETAILSGOOGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gdpr_intro_google, LAYOUT_ACTIVITYGDPRINTROGOOGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gdpr_intro_huawei, LAYOUT_ACTIVITYGDPRINTROHUAWEI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_webview, LAYOUT_ACTIVITYSIMPLEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi, LAYOUT_ACTIVITYWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_account, LAYOUT_DIALOGADDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_general_error, LAYOUT_DIALOGGENERALERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slide_onboarding, LAYOUT_FRAGMENTSLIDEONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_first_screen, LAYOUT_FRAGMENTWIFIFIRSTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_general_response_diagnose, LAYOUT_FRAGMENTWIFIGENERALRESPONSEDIAGNOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_wifi_bottom_button, LAYOUT_INCLUDEWIFIBOTTOMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_wifi_loading_layout, LAYOUT_INCLUDEWIFILOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account, LAYOUT_ITEMACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_drawer_category, LAYOUT_ITEMMENUDRAWERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_drawer_simple, LAYOUT_ITEMMENUDRAWERSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_drawer_subcategory, LAYOUT_ITEMMENUDRAWERSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_fragment, LAYOUT_ITEMMENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_group_viewpager, LAYOUT_ITEMMENUGROUPVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_viewpager, LAYOUT_ITEMMENUVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_account_header, LAYOUT_MENUACCOUNTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_category_refresh, LAYOUT_MENUCATEGORYREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_header, LAYOUT_MENUHEADER);
  }

  /**
   * Builds the binding for a layout that has a single root view. The view passed in is that root,
   * and it must carry the tag that matches layoutId.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_account becomes 19 (LAYOUT_ITEMACCOUNT). A resource id that was
    // never registered becomes 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 skips everything and falls through to the final null. This is done before the
    // view's tag is read, so foreign layouts never trigger the tag exceptions below.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The null check comes before the per-layout comparison. Any registered layout whose root
      // has no tag therefore fails here with a RuntimeException, not with the layout-specific
      // message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case follows one pattern. The tag must equal "layout/<layout name>_0" exactly,
        // compared with String.equals, so a tag that is not a String never matches. A mismatch
        // throws IllegalArgumentException naming the layout and the tag received; it never falls
        // back to another binding.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTS: {
          if ("layout/activity_accounts_0".equals(tag)) {
            return new ActivityAccountsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_accounts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGDPRDETAILSGOOGLE: {
          if ("layout/activity_gdpr_details_google_0".equals(tag)) {
            return new ActivityGdprDetailsGoogleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gdpr_details_google is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGDPRINTROGOOGLE: {
          if ("layout/activity_gdpr_intro_google_0".equals(tag)) {
            return new ActivityGdprIntroGoogleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gdpr_intro_google is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGDPRINTROHUAWEI: {
          if ("layout/activity_gdpr_intro_huawei_0".equals(tag)) {
            return new ActivityGdprIntroHuaweiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gdpr_intro_huawei is invalid. Received: " + tag);
        }
        // The tag alone does not choose the binding. A view tagged for activity_main but passed
        // with another registered layout id still throws in that other layout's case.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMPLEWEBVIEW: {
          if ("layout/activity_simple_webview_0".equals(tag)) {
            return new ActivitySimpleWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if ("layout/activity_splash_screen_0".equals(tag)) {
            return new ActivitySplashScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFI: {
          if ("layout/activity_wifi_0".equals(tag)) {
            return new ActivityWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDACCOUNT: {
          if ("layout/dialog_add_account_0".equals(tag)) {
            return new DialogAddAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGENERALERROR: {
          if ("layout/dialog_general_error_0".equals(tag)) {
            return new DialogGeneralErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_general_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLIDEONBOARDING: {
          if ("layout/fragment_slide_onboarding_0".equals(tag)) {
            return new FragmentSlideOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_slide_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFIFIRSTSCREEN: {
          if ("layout/fragment_wifi_first_screen_0".equals(tag)) {
            return new FragmentWifiFirstScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_first_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFIGENERALRESPONSEDIAGNOSE: {
          if ("layout/fragment_wifi_general_response_diagnose_0".equals(tag)) {
            return new FragmentWifiGeneralResponseDiagnoseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_general_response_diagnose is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEWIFIBOTTOMBUTTON: {
          if ("layout/include_wifi_bottom_button_0".equals(tag)) {
            return new IncludeWifiBottomButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_wifi_bottom_button is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEWIFILOADINGLAYOUT: {
          if ("layout/include_wifi_loading_layout_0".equals(tag)) {
            return new IncludeWifiLoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_wifi_loading_layout is invalid. Received: " + tag);
        }
        // Worked case: with layoutId R.layout.item_account the lookup gives 19 and lands here. A
        // root tagged "layout/item_account_0" yields an ItemAccountBindingImpl. A root tagged
        // "layout/menu_header_0" throws.
        case  LAYOUT_ITEMACCOUNT: {
          if ("layout/item_account_0".equals(tag)) {
            return new ItemAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUDRAWERCATEGORY: {
          if ("layout/item_menu_drawer_category_0".equals(tag)) {
            return new ItemMenuDrawerCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_drawer_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUDRAWERSIMPLE: {
          if ("layout/item_menu_drawer_simple_0".equals(tag)) {
            return new ItemMenuDrawerSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_drawer_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUDRAWERSUBCATEGORY: {
          if ("layout/item_menu_drawer_subcategory_0".equals(tag)) {
            return new ItemMenuDrawerSubcategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_drawer_subcategory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUFRAGMENT: {
          if ("layout/item_menu_fragment_0".equals(tag)) {
            return new ItemMenuFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUGROUPVIEWPAGER: {
          if ("layout/item_menu_group_viewpager_0".equals(tag)) {
            return new ItemMenuGroupViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_group_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUVIEWPAGER: {
          if ("layout/item_menu_viewpager_0".equals(tag)) {
            return new ItemMenuViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUACCOUNTHEADER: {
          if ("layout/menu_account_header_0".equals(tag)) {
            return new MenuAccountHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_account_header is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUCATEGORYREFRESH: {
          if ("layout/menu_category_refresh_0".equals(tag)) {
            return new MenuCategoryRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_category_refresh is invalid. Received: " + tag);
        }
        // This is the last of the 28 cases, one for each local number. A lookup result with no
        // matching case would leave the switch and reach the null below.
        case  LAYOUT_MENUHEADER: {
          if ("layout/menu_header_0".equals(tag)) {
            return new MenuHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that INTERNAL_LAYOUT_ID_LOOKUP does not hold. Every registered
    // id either returns a binding or throws above.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. Only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so no tag check happens at all for
    // such input.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same narrowing as the single-view overload. An unregistered id gives 0 and goes
    // straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is inspected. The remaining views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A registered layout whose first view is untagged throws here, even though nothing below
        // could build a binding for it.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. After the tag check, every registered id falls through, so a
      // tagged first view always ends with null.
      switch(localizedLayoutId) {
      }
    }
    // This null is reached for empty input, for unregistered ids, and for every registered id that
    // passed the tag check.
    return null;
  }

  /**
   * Turns a root view tag back into its layout resource id. The result 0 means the tag belongs to
   * no layout of this module.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also return null and end in 0. This guard only short-circuits to the
    // same result.
    if (tag == null) {
      return 0;
    }
    // The match is exact. "layout/item_account_0" gives R.layout.item_account, while
    // "layout/item_account_1" or a differently cased string gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing avoids a NullPointerException on an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id. For example, 19 gives "showLoading" and 0 gives
   * "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 29, so callers must handle a null name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, so changing the returned list has no effect on later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper of the data binding base adapters library comes first in the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Second comes the mapper of the customviews module, created as a new instance each time.
    result.add(new ro.privavel.customviews.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, this table is built on first use of sKeys, the first time
   * convertBrIdToString runs. Until then it is not filled.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 30 matches the 30 entries below. Their keys run from 0 to 29 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // Id 0 is paired with "_all", ahead of the named variables. The names that follow are in
      // alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "caption");
      sKeys.put(3, "captionPadding");
      sKeys.put(4, "dialog");
      sKeys.put(5, "fromLocal");
      sKeys.put(6, "galleryAdapterInterface");
      sKeys.put(7, "galleryInterface");
      sKeys.put(8, "galleryItem");
      sKeys.put(9, "gallerySize");
      sKeys.put(10, "imageUrl");
      sKeys.put(11, "isVisible");
      sKeys.put(12, "labelColor");
      sKeys.put(13, "mInterface");
      sKeys.put(14, "nActivity");
      sKeys.put(15, "nUrlPoliticaConfi");
      sKeys.put(16, "nUrlTermeneSiCond");
      sKeys.put(17, "photoCaption");
      sKeys.put(18, "photoPosition");
      sKeys.put(19, "showLoading");
      sKeys.put(20, "showText");
      sKeys.put(21, "vActivity");
      sKeys.put(22, "vDotsIndicator");
      sKeys.put(23, "vFragment");
      sKeys.put(24, "vOnbItem");
      sKeys.put(25, "vUrlString");
      sKeys.put(26, "vUtilInterface");
      sKeys.put(27, "vViewModel");
      sKeys.put(28, "vWifiDiagnoseBottomItem");
      sKeys.put(29, "viewPager");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder. Each key here must match the literal tag
   * compared in the case for the same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings and values are R.layout resource ids. Capacity 28 matches one entry per
     * registered layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Every key uses the "layout/<name>_0" form. A layout added to only the switch or only this
      // map fails one direction of the lookup.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_accounts_0", R.layout.activity_accounts);
      sKeys.put("layout/activity_gdpr_details_google_0", R.layout.activity_gdpr_details_google);
      sKeys.put("layout/activity_gdpr_intro_google_0", R.layout.activity_gdpr_intro_google);
      sKeys.put("layout/activity_gdpr_intro_huawei_0", R.layout.activity_gdpr_intro_huawei);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_simple_webview_0", R.layout.activity_simple_webview);
      sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
      sKeys.put("layout/activity_wifi_0", R.layout.activity_wifi);
      sKeys.put("layout/dialog_add_account_0", R.layout.dialog_add_account);
      sKeys.put("layout/dialog_general_error_0", R.layout.dialog_general_error);
      sKeys.put("layout/fragment_slide_onboarding_0", R.layout.fragment_slide_onboarding);
      sKeys.put("layout/fragment_wifi_first_screen_0", R.layout.fragment_wifi_first_screen);
      sKeys.put("layout/fragment_wifi_general_response_diagnose_0", R.layout.fragment_wifi_general_response_diagnose);
      sKeys.put("layout/include_wifi_bottom_button_0", R.layout.include_wifi_bottom_button);
      sKeys.put("layout/include_wifi_loading_layout_0", R.layout.include_wifi_loading_layout);
      sKeys.put("layout/item_account_0", R.layout.item_account);
      sKeys.put("layout/item_menu_drawer_category_0", R.layout.item_menu_drawer_category);
      sKeys.put("layout/item_menu_drawer_simple_0", R.layout.item_menu_drawer_simple);
      sKeys.put("layout/item_menu_drawer_subcategory_0", R.layout.item_menu_drawer_subcategory);
      sKeys.put("layout/item_menu_fragment_0", R.layout.item_menu_fragment);
      sKeys.put("layout/item_menu_group_viewpager_0", R.layout.item_menu_group_viewpager);
      sKeys.put("layout/item_menu_viewpager_0", R.layout.item_menu_viewpager);
      sKeys.put("layout/menu_account_header_0", R.layout.menu_account_header);
      sKeys.put("layout/menu_category_refresh_0", R.layout.menu_category_refresh);
      sKeys.put("layout/menu_header_0", R.layout.menu_header);
    }
  }
}
