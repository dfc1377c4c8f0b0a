/*
 * Assigns each bindable name a fixed integer id, so code refers to a property or layout variable
 * by constant instead of by string. The thirty names are numbered 0 to 29 in code-point order,
 * which puts uppercase before lowercase, so vWifiDiagnoseBottomItem comes before viewPager.
 */
package ro.privavel.mydigi;

public class BR {
  /**
   * Id 0 is reserved for _all, which stands for every bindable property at once rather than for a
   * single name.
   */
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int caption = 2;

  public static final int captionPadding = 3;

  public static final int dialog = 4;

  public static final int fromLocal = 5;

  public static final int galleryAdapterInterface = 6;

  public static final int galleryInterface = 7;

  public static final int galleryItem = 8;

  public static final int gallerySize = 9;

  public static final int imageUrl = 10;

  public static final int isVisible = 11;

  public static final int labelColor = 12;

  public static final int mInterface = 13;

  public static final int nActivity = 14;

  public static final int nUrlPoliticaConfi = 15;

  public static final int nUrlTermeneSiCond = 16;

  public static final int photoCaption = 17;

  public static final int photoPosition = 18;

  public static final int showLoading = 19;

  public static final int showText = 20;

  public static final int vActivity = 21;

  public static final int vDotsIndicator = 22;

  public static final int vFragment = 23;

  public static final int vOnbItem = 24;

  public static final int vUrlString = 25;

  public static final int vUtilInterface = 26;

  public static final int vViewModel = 27;

  public static final int vWifiDiagnoseBottomItem = 28;

  public static final int viewPager = 29;
}
