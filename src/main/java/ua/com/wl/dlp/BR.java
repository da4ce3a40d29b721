/*
 * Assigns each data-binding variable a fixed int id, numbered from 1 in the alphabetical order of
 * the variables' names. Bindings use these ids to tell which variable changed, so the numbers and
 * the mapper's lookup must stay in step.
 */
package ua.com.wl.dlp;

/**
 * Ids of the layouts' variables, as DataBinderMapperImpl.InnerBrLookup records them.
 */
public class BR {
  /**
   * 0 is reserved: notifying it tells a binding that every variable changed, so it rebinds all of
   * them.
   */
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int dateTime = 2;

  public static final int fragment = 3;

  public static final int holder = 4;

  public static final int is12HourFormat = 5;

  public static final int isActive = 6;

  public static final int isBookingAllowed = 7;

  public static final int isCharityAllowed = 8;

  public static final int item = 9;

  public static final int message = 10;

  public static final int onActionListener = 11;

  public static final int onRetryListener = 12;

  public static final int pagingUiState = 13;

  public static final int showInfoBlock = 14;

  public static final int subTitle = 15;

  public static final int title = 16;

  public static final int uiState = 17;

  public static final int useProhibitedLocale = 18;

  public static final int useWhiteSpaceFilter = 19;

  public static final int viewModel = 20;

  public static final int visibility = 21;
}
