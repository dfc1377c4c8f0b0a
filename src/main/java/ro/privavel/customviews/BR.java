/*
 * Holds the integer ids for bindable variable and property names: 30 of them, running from 0 to 29
 * with no repeats. Binding classes pass these ids to notifyPropertyChanged and compare them in
 * setVariable's if-else chain. If two names shared a value, the first matching branch would take
 * both.
 */
package ro.privavel.customviews;

public class BR {
  /**
   * Id 0 is kept for _all, the id that stands for every property at once rather than for one name.
   */
  public static final int _all = 0;

  public static final int gallerySize = 9;

  public static final int fromLocal = 5;

  public static final int mInterface = 13;

  public static final int activity = 1;

  public static final int isVisible = 11;

  public static final int showText = 20;

  public static final int caption = 2;

  public static final int labelColor = 12;

  public static final int galleryItem = 8;

  public static final int nActivity = 14;

  public static final int vOnbItem = 24;

  public static final int photoCaption = 17;

  public static final int captionPadding = 3;

  public static final int vFragment = 23;

  public static final int imageUrl = 10;

  public static final int dialog = 4;

  public static final int galleryAdapterInterface = 6;

  public static final int vActivity = 21;

  public static final int nUrlTermeneSiCond = 16;

  public static final int vUrlString = 25;

  public static final int vDotsIndicator = 22;

  public static final int photoPosition = 18;

  public static final int viewPager = 29;

  public static final int vWifiDiagnoseBottomItem = 28;

  public static final int vUtilInterface = 26;

  public static final int galleryInterface = 7;

  public static final int nUrlPoliticaConfi = 15;

  public static final int vViewModel = 27;

  public static final int showLoading = 19;
}
