/*
 * Turns layout ids and view tags into binding objects for the layouts listed here, as an androidx
 * DataBinderMapper. Three tables carry the mapping. layoutCodes turns a layout id into a local
 * code from 1 to 121. The switch in getDataBinder uses that code plus the root view's tag to build
 * a new binding. InnerLayoutIdLookup turns a tag string back into the layout id. InnerBrLookup
 * separately maps variable ids 0 to 21 to their names. The static initializers fill every table
 * once when the class loads, and the methods then only read them, returning 0 or null for anything
 * not listed.
 */
package ua.com.wl.dlp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.uployal.espressocentral.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ua.com.wl.dlp.databinding.ActivityAuthBindingImpl;
import ua.com.wl.dlp.databinding.ActivityBarcodeScannerBindingImpl;
import ua.com.wl.dlp.databinding.DeliveryBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.DialogBarcodeBindingImpl;
import ua.com.wl.dlp.databinding.DialogOrderingCreatedBindingImpl;
import ua.com.wl.dlp.databinding.DialogPersonalInfoBindingImpl;
import ua.com.wl.dlp.databinding.DialogShowQrCodeBindingImpl;
import ua.com.wl.dlp.databinding.DialogViewCustomFeedbackSentBindingImpl;
import ua.com.wl.dlp.databinding.FragmentAboutDeveloperBindingImpl;
import ua.com.wl.dlp.databinding.FragmentAuthCitySelectorBindingImpl;
import ua.com.wl.dlp.databinding.FragmentAuthenticationBindingImpl;
import ua.com.wl.dlp.databinding.FragmentBookBindingImpl;
import ua.com.wl.dlp.databinding.FragmentBookingBindingImpl;
import ua.com.wl.dlp.databinding.FragmentBookingsBindingImpl;
import ua.com.wl.dlp.databinding.FragmentCardBindingImpl;
import ua.com.wl.dlp.databinding.FragmentCartBindingImpl;
import ua.com.wl.dlp.databinding.FragmentChainBindingImpl;
import ua.com.wl.dlp.databinding.FragmentChainInfoBindingImpl;
import ua.com.wl.dlp.databinding.FragmentCitiesFilterBindingImpl;
import ua.com.wl.dlp.databinding.FragmentCouponBindingImpl;
import ua.com.wl.dlp.databinding.FragmentCouponsBindingImpl;
import ua.com.wl.dlp.databinding.FragmentDeleteAccountFirstStepBindingImpl;
import ua.com.wl.dlp.databinding.FragmentDeleteAccountSecondStepBindingImpl;
import ua.com.wl.dlp.databinding.FragmentEstablishmentsBindingImpl;
import ua.com.wl.dlp.databinding.FragmentFeedbackBindingImpl;
import ua.com.wl.dlp.databinding.FragmentHomeBindingImpl;
import ua.com.wl.dlp.databinding.FragmentLoyaltyOnboardingBindingImpl;
import ua.com.wl.dlp.databinding.FragmentMapBindingImpl;
import ua.com.wl.dlp.databinding.FragmentMapOnboardingBindingImpl;
import ua.com.wl.dlp.databinding.FragmentMenuOnboardingBindingImpl;
import ua.com.wl.dlp.databinding.FragmentNoveltyOffersBindingImpl;
import ua.com.wl.dlp.databinding.FragmentOnboardingViewPagerBindingImpl;
import ua.com.wl.dlp.databinding.FragmentOrdersBindingImpl;
import ua.com.wl.dlp.databinding.FragmentPreOrdersBindingImpl;
import ua.com.wl.dlp.databinding.FragmentPromotionsBindingImpl;
import ua.com.wl.dlp.databinding.FragmentPromotionsFilterBindingImpl;
import ua.com.wl.dlp.databinding.FragmentPromotionsFilterRetailBindingImpl;
import ua.com.wl.dlp.databinding.FragmentPromotionsOnboardingBindingImpl;
import ua.com.wl.dlp.databinding.FragmentPromotionsOverallBindingImpl;
import ua.com.wl.dlp.databinding.FragmentPurchasesBindingImpl;
import ua.com.wl.dlp.databinding.FragmentPushOnboardingBindingImpl;
import ua.com.wl.dlp.databinding.FragmentRanksBindingImpl;
import ua.com.wl.dlp.databinding.FragmentReferralSystemOnboardingBindingImpl;
import ua.com.wl.dlp.databinding.FragmentRubricOffersBindingImpl;
import ua.com.wl.dlp.databinding.FragmentRubricsBindingImpl;
import ua.com.wl.dlp.databinding.FragmentSearchOffersBindingImpl;
import ua.com.wl.dlp.databinding.FragmentShopBindingImpl;
import ua.com.wl.dlp.databinding.FragmentShopInfoBindingImpl;
import ua.com.wl.dlp.databinding.FragmentShopsBindingImpl;
import ua.com.wl.dlp.databinding.FragmentSignInBindingImpl;
import ua.com.wl.dlp.databinding.FragmentSignUpBindingImpl;
import ua.com.wl.dlp.databinding.FragmentSignUpByLoyaltyCardBindingImpl;
import ua.com.wl.dlp.databinding.FragmentSocialProjectsBindingImpl;
import ua.com.wl.dlp.databinding.FragmentSocialProjectsDetailBindingImpl;
import ua.com.wl.dlp.databinding.FragmentSocialProjectsListBindingImpl;
import ua.com.wl.dlp.databinding.FragmentSplashBindingImpl;
import ua.com.wl.dlp.databinding.FragmentToParticipateInSocialProjectBindingImpl;
import ua.com.wl.dlp.databinding.FragmentTransactionsHistoryBindingImpl;
import ua.com.wl.dlp.databinding.InfoHowWorksSocialProjectBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.ItemAppendBindingImpl;
import ua.com.wl.dlp.databinding.ItemBookingBindingImpl;
import ua.com.wl.dlp.databinding.ItemCartBindingImpl;
import ua.com.wl.dlp.databinding.ItemContainerBodyRankBindingImpl;
import ua.com.wl.dlp.databinding.ItemContainerRankBindingImpl;
import ua.com.wl.dlp.databinding.ItemContainerRankSelectionCriteriaBindingImpl;
import ua.com.wl.dlp.databinding.ItemCouponBindingImpl;
import ua.com.wl.dlp.databinding.ItemFlipperBindingImpl;
import ua.com.wl.dlp.databinding.ItemGuestBindingImpl;
import ua.com.wl.dlp.databinding.ItemImageBindingImpl;
import ua.com.wl.dlp.databinding.ItemListSeparatorDateBindingImpl;
import ua.com.wl.dlp.databinding.ItemNewsFeedBindingImpl;
import ua.com.wl.dlp.databinding.ItemNewsFeedHomeBindingImpl;
import ua.com.wl.dlp.databinding.ItemOfferBindingImpl;
import ua.com.wl.dlp.databinding.ItemOfferNoveltyBindingImpl;
import ua.com.wl.dlp.databinding.ItemOfferPromoBindingImpl;
import ua.com.wl.dlp.databinding.ItemOrderBindingImpl;
import ua.com.wl.dlp.databinding.ItemOrderPromoBindingImpl;
import ua.com.wl.dlp.databinding.ItemPreOrderBindingImpl;
import ua.com.wl.dlp.databinding.ItemPreOrderReceiptBindingImpl;
import ua.com.wl.dlp.databinding.ItemPromotionBindingImpl;
import ua.com.wl.dlp.databinding.ItemShopBindingImpl;
import ua.com.wl.dlp.databinding.ItemShopHappyHoursBindingImpl;
import ua.com.wl.dlp.databinding.ItemShopPreOrderDeliveryPriceBindingImpl;
import ua.com.wl.dlp.databinding.ItemShopPreOrderWorkScheduleBindingImpl;
import ua.com.wl.dlp.databinding.ItemShopRewardBindingImpl;
import ua.com.wl.dlp.databinding.ItemShopRewardReceiptBindingImpl;
import ua.com.wl.dlp.databinding.ItemShopServiceBindingImpl;
import ua.com.wl.dlp.databinding.ItemSocialProjectBindingImpl;
import ua.com.wl.dlp.databinding.ItemTimeBindingImpl;
import ua.com.wl.dlp.databinding.ItemTransactionHistoryBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyBookingsBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyCartBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyCouponsBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyHomePageBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyNotificationsHistoryBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyOffersBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyOrdersBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyPageBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyPreOrdersBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyPromotionsBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptySearchBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptySocialProjectsBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyTransactionsHistoryBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubErrorListBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubErrorPageBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubLoginWithoutRegistrationBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubSearchOffersBindingImpl;
import ua.com.wl.dlp.databinding.MaterialAlertDialogBindingImpl;
import ua.com.wl.dlp.databinding.MaterialAlertDialogInputTextBindingImpl;
import ua.com.wl.dlp.databinding.MaterialDialogProgressLayoutBindingImpl;
import ua.com.wl.dlp.databinding.OrderingDateTimeBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.OrderingPaymentTypeBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.OrderingPersonCountBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.ProgressLayoutBindingImpl;
import ua.com.wl.dlp.databinding.ReservationBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.ShopHappyHoursBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.ShopRewardBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.ShopRewardReceiptBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.StubLayoutBindingImpl;
import ua.com.wl.dlp.databinding.ThankYouForParticipatingSocialProjectBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.ViewRatingBindingImpl;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ constant, a put into layoutCodes,
 * a case in getDataBinder whose expected tag is "layout/<name>_0", and a key in
 * InnerLayoutIdLookup carrying that same string. Without the put, the layout id yields null from
 * getDataBinder. Without the case, a mapped layout also falls out of the switch to null. If the
 * case literal and the lookup key differ, getLayoutId succeeds on a tag that getDataBinder then
 * rejects with an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does
   * not hold. 0 is therefore reserved to mean "not a layout of this mapper", and the
   * localizedLayoutId > 0 checks below depend on no constant ever being 0.
   */
  private static final int LAYOUT_ACTIVITYAUTH = 1;

  private static final int LAYOUT_ACTIVITYBARCODESCANNER = 2;

  private static final int LAYOUT_DELIVERYBOTTOMSHEETDIALOG = 3;

  private static final int LAYOUT_DIALOGBARCODE = 4;

  private static final int LAYOUT_DIALOGORDERINGCREATED = 5;

  private static final int LAYOUT_DIALOGPERSONALINFO = 6;

  private static final int LAYOUT_DIALOGSHOWQRCODE = 7;

  private static final int LAYOUT_DIALOGVIEWCUSTOMFEEDBACKSENT = 8;

  /**
   * The values run without gaps and follow the alphabetical order of the layout names, but only
   * their pairing in layoutCodes and in the case labels matters. Two constants with the same value
   * would be rejected as duplicate case labels in the switch.
   */
  private static final int LAYOUT_FRAGMENTABOUTDEVELOPER = 9;

  private static final int LAYOUT_FRAGMENTAUTHCITYSELECTOR = 10;

  private static final int LAYOUT_FRAGMENTAUTHENTICATION = 11;

  private static final int LAYOUT_FRAGMENTBOOK = 12;

  private static final int LAYOUT_FRAGMENTBOOKING = 13;

  private static final int LAYOUT_FRAGMENTBOOKINGS = 14;

  private static final int LAYOUT_FRAGMENTCARD = 15;

  private static final int LAYOUT_FRAGMENTCART = 16;

  private static final int LAYOUT_FRAGMENTCHAIN = 17;

  private static final int LAYOUT_FRAGMENTCHAININFO = 18;

  private static final int LAYOUT_FRAGMENTCITIESFILTER = 19;

  private static final int LAYOUT_FRAGMENTCOUPON = 20;

  private static final int LAYOUT_FRAGMENTCOUPONS = 21;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNTFIRSTSTEP = 22;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNTSECONDSTEP = 23;

  private static final int LAYOUT_FRAGMENTESTABLISHMENTS = 24;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 25;

  private static final int LAYOUT_FRAGMENTHOME = 26;

  /**
   * The onboarding layouts land on scattered codes 27, 29, 30, 32, 38, 41 and 43, because
   * numbering follows the full name alphabetically and nothing groups related layouts together.
   */
  private static final int LAYOUT_FRAGMENTLOYALTYONBOARDING = 27;

  private static final int LAYOUT_FRAGMENTMAP = 28;

  private static final int LAYOUT_FRAGMENTMAPONBOARDING = 29;

  private static final int LAYOUT_FRAGMENTMENUONBOARDING = 30;

  private static final int LAYOUT_FRAGMENTNOVELTYOFFERS = 31;

  private static final int LAYOUT_FRAGMENTONBOARDINGVIEWPAGER = 32;

  private static final int LAYOUT_FRAGMENTORDERS = 33;

  private static final int LAYOUT_FRAGMENTPREORDERS = 34;

  private static final int LAYOUT_FRAGMENTPROMOTIONS = 35;

  private static final int LAYOUT_FRAGMENTPROMOTIONSFILTER = 36;

  private static final int LAYOUT_FRAGMENTPROMOTIONSFILTERRETAIL = 37;

  private static final int LAYOUT_FRAGMENTPROMOTIONSONBOARDING = 38;

  private static final int LAYOUT_FRAGMENTPROMOTIONSOVERALL = 39;

  private static final int LAYOUT_FRAGMENTPURCHASES = 40;

  private static final int LAYOUT_FRAGMENTPUSHONBOARDING = 41;

  private static final int LAYOUT_FRAGMENTRANKS = 42;

  private static final int LAYOUT_FRAGMENTREFERRALSYSTEMONBOARDING = 43;

  private static final int LAYOUT_FRAGMENTRUBRICOFFERS = 44;

  private static final int LAYOUT_FRAGMENTRUBRICS = 45;

  private static final int LAYOUT_FRAGMENTSEARCHOFFERS = 46;

  private static final int LAYOUT_FRAGMENTSHOP = 47;

  private static final int LAYOUT_FRAGMENTSHOPINFO = 48;

  private static final int LAYOUT_FRAGMENTSHOPS = 49;

  private static final int LAYOUT_FRAGMENTSIGNIN = 50;

  private static final int LAYOUT_FRAGMENTSIGNUP = 51;

  private static final int LAYOUT_FRAGMENTSIGNUPBYLOYALTYCARD = 52;

  private static final int LAYOUT_FRAGMENTSOCIALPROJECTS = 53;

  private static final int LAYOUT_FRAGMENTSOCIALPROJECTSDETAIL = 54;

  private static final int LAYOUT_FRAGMENTSOCIALPROJECTSLIST = 55;

  private static final int LAYOUT_FRAGMENTSPLASH = 56;

  private static final int LAYOUT_FRAGMENTTOPARTICIPATEINSOCIALPROJECT = 57;

  private static final int LAYOUT_FRAGMENTTRANSACTIONSHISTORY = 58;

  private static final int LAYOUT_INFOHOWWORKSSOCIALPROJECTBOTTOMSHEETDIALOG = 59;

  /**
   * The item_ layouts take codes 60 to 90. Like every code here they stay inside this class:
   * getDataBinder returns bindings, and getLayoutId returns layout ids from InnerLayoutIdLookup,
   * never these codes.
   */
  private static final int LAYOUT_ITEMAPPEND = 60;

  private static final int LAYOUT_ITEMBOOKING = 61;

  private static final int LAYOUT_ITEMCART = 62;

  private static final int LAYOUT_ITEMCONTAINERBODYRANK = 63;

  private static final int LAYOUT_ITEMCONTAINERRANK = 64;

  private static final int LAYOUT_ITEMCONTAINERRANKSELECTIONCRITERIA = 65;

  private static final int LAYOUT_ITEMCOUPON = 66;

  private static final int LAYOUT_ITEMFLIPPER = 67;

  private static final int LAYOUT_ITEMGUEST = 68;

  private static final int LAYOUT_ITEMIMAGE = 69;

  private static final int LAYOUT_ITEMLISTSEPARATORDATE = 70;

  private static final int LAYOUT_ITEMNEWSFEED = 71;

  private static final int LAYOUT_ITEMNEWSFEEDHOME = 72;

  private static final int LAYOUT_ITEMOFFER = 73;

  private static final int LAYOUT_ITEMOFFERNOVELTY = 74;

  private static final int LAYOUT_ITEMOFFERPROMO = 75;

  private static final int LAYOUT_ITEMORDER = 76;

  private static final int LAYOUT_ITEMORDERPROMO = 77;

  private static final int LAYOUT_ITEMPREORDER = 78;

  private static final int LAYOUT_ITEMPREORDERRECEIPT = 79;

  private static final int LAYOUT_ITEMPROMOTION = 80;

  private static final int LAYOUT_ITEMSHOP = 81;

  private static final int LAYOUT_ITEMSHOPHAPPYHOURS = 82;

  private static final int LAYOUT_ITEMSHOPPREORDERDELIVERYPRICE = 83;

  private static final int LAYOUT_ITEMSHOPPREORDERWORKSCHEDULE = 84;

  private static final int LAYOUT_ITEMSHOPREWARD = 85;

  private static final int LAYOUT_ITEMSHOPREWARDRECEIPT = 86;

  private static final int LAYOUT_ITEMSHOPSERVICE = 87;

  private static final int LAYOUT_ITEMSOCIALPROJECT = 88;

  private static final int LAYOUT_ITEMTIME = 89;

  private static final int LAYOUT_ITEMTRANSACTIONHISTORY = 90;

  /**
   * The layout_stub_ family occupies the seventeen consecutive codes 91 to 107, from
   * layout_stub_empty_bookings to layout_stub_search_offers.
   */
  private static final int LAYOUT_LAYOUTSTUBEMPTYBOOKINGS = 91;

  private static final int LAYOUT_LAYOUTSTUBEMPTYCART = 92;

  private static final int LAYOUT_LAYOUTSTUBEMPTYCOUPONS = 93;

  private static final int LAYOUT_LAYOUTSTUBEMPTYHOMEPAGE = 94;

  private static final int LAYOUT_LAYOUTSTUBEMPTYNOTIFICATIONSHISTORY = 95;

  private static final int LAYOUT_LAYOUTSTUBEMPTYOFFERS = 96;

  private static final int LAYOUT_LAYOUTSTUBEMPTYORDERS = 97;

  private static final int LAYOUT_LAYOUTSTUBEMPTYPAGE = 98;

  private static final int LAYOUT_LAYOUTSTUBEMPTYPREORDERS = 99;

  private static final int LAYOUT_LAYOUTSTUBEMPTYPROMOTIONS = 100;

  private static final int LAYOUT_LAYOUTSTUBEMPTYSEARCH = 101;

  private static final int LAYOUT_LAYOUTSTUBEMPTYSOCIALPROJECTS = 102;

  private static final int LAYOUT_LAYOUTSTUBEMPTYTRANSACTIONSHISTORY = 103;

  private static final int LAYOUT_LAYOUTSTUBERRORLIST = 104;

  private static final int LAYOUT_LAYOUTSTUBERRORPAGE = 105;

  private static final int LAYOUT_LAYOUTSTUBLOGINWITHOUTREGISTRATION = 106;

  private static final int LAYOUT_LAYOUTSTUBSEARCHOFFERS = 107;

  /**
   * Codes 108 to 110 cover the material_ dialog layouts. material_dialog_progress_layout is
   * separate from progress_layout, which has code 114.
   */
  private static final int LAYOUT_MATERIALALERTDIALOG = 108;

  private static final int LAYOUT_MATERIALALERTDIALOGINPUTTEXT = 109;

  private static final int LAYOUT_MATERIALDIALOGPROGRESSLAYOUT = 110;

  private static final int LAYOUT_ORDERINGDATETIMEBOTTOMSHEETDIALOG = 111;

  private static final int LAYOUT_ORDERINGPAYMENTTYPEBOTTOMSHEETDIALOG = 112;

  private static final int LAYOUT_ORDERINGPERSONCOUNTBOTTOMSHEETDIALOG = 113;

  private static final int LAYOUT_PROGRESSLAYOUT = 114;

  private static final int LAYOUT_RESERVATIONBOTTOMSHEETDIALOG = 115;

  private static final int LAYOUT_SHOPHAPPYHOURSBOTTOMSHEETDIALOG = 116;

  private static final int LAYOUT_SHOPREWARDBOTTOMSHEETDIALOG = 117;

  private static final int LAYOUT_SHOPREWARDRECEIPTBOTTOMSHEETDIALOG = 118;

  /**
   * LAYOUT_STUBLAYOUT, for stub_layout, is unrelated to the layout_stub_ codes 91 to 107 despite
   * the similar name; its case expects the tag "layout/stub_layout_0".
   */
  private static final int LAYOUT_STUBLAYOUT = 119;

  private static final int LAYOUT_THANKYOUFORPARTICIPATINGSOCIALPROJECTBOTTOMSHEETDIALOG = 120;

  /**
   * 121 is both the highest code and the number of layouts, which is why layoutCodes and
   * InnerLayoutIdLookup.sKeys are both created with an initial capacity of 121.
   */
  private static final int LAYOUT_VIEWRATING = 121;

  /**
   * Keys are layout ids from R.layout and values are the LAYOUT_ codes. The constructor argument
   * only presizes storage for the 121 entries added below and does not cap the size. Because the
   * field is public, other code can test whether a layout id is known here: a get result above 0
   * means it is.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(121);

  static {
    // The static block runs once while the class is initialized, before any method can read
    // layoutCodes, so lookups never see a half-filled table. SparseIntArray.put on an existing key
    // replaces the old value, so listing one layout id twice would keep only the last code.
    layoutCodes.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    layoutCodes.put(R.layout.activity_barcode_scanner, LAYOUT_ACTIVITYBARCODESCANNER);
    layoutCodes.put(R.layout.delivery_bottom_sheet_dialog, LAYOUT_DELIVERYBOTTOMSHEETDIALOG);
    layoutCodes.put(R.layout.dialog_barcode, LAYOUT_DIALOGBARCODE);
    layoutCodes.put(R.layout.dialog_ordering_created, LAYOUT_DIALOGORDERINGCREATED);
    layoutCodes.put(R.layout.dialog_personal_info, LAYOUT_DIALOGPERSONALINFO);
    layoutCodes.put(R.layout.dialog_show_qr_code, LAYOUT_DIALOGSHOWQRCODE);
    layoutCodes.put(R.layout.dialog_view_custom_feedback_sent, LAYOUT_DIALOGVIEWCUSTOMFEEDBACKSENT);
    layoutCodes.put(R.layout.fragment_about_developer, LAYOUT_FRAGMENTABOUTDEVELOPER);
    layoutCodes.put(R.layout.fragment_auth_city_selector, LAYOUT_FRAGMENTAUTHCITYSELECTOR);
    layoutCodes.put(R.layout.fragment_authentication, LAYOUT_FRAGMENTAUTHENTICATION);
    // fragment_book, fragment_booking and fragment_bookings are three separate keys with codes 12,
    // 13 and 14. Nothing here relates them, and each reaches its own case with its own expected
    // tag.
    layoutCodes.put(R.layout.fragment_book, LAYOUT_FRAGMENTBOOK);
    layoutCodes.put(R.layout.fragment_booking, LAYOUT_FRAGMENTBOOKING);
    layoutCodes.put(R.layout.fragment_bookings, LAYOUT_FRAGMENTBOOKINGS);
    layoutCodes.put(R.layout.fragment_card, LAYOUT_FRAGMENTCARD);
    layoutCodes.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    layoutCodes.put(R.layout.fragment_chain, LAYOUT_FRAGMENTCHAIN);
    layoutCodes.put(R.layout.fragment_chain_info, LAYOUT_FRAGMENTCHAININFO);
    layoutCodes.put(R.layout.fragment_cities_filter, LAYOUT_FRAGMENTCITIESFILTER);
    layoutCodes.put(R.layout.fragment_coupon, LAYOUT_FRAGMENTCOUPON);
    layoutCodes.put(R.layout.fragment_coupons, LAYOUT_FRAGMENTCOUPONS);
    layoutCodes.put(R.layout.fragment_delete_account_first_step, LAYOUT_FRAGMENTDELETEACCOUNTFIRSTSTEP);
    layoutCodes.put(R.layout.fragment_delete_account_second_step, LAYOUT_FRAGMENTDELETEACCOUNTSECONDSTEP);
    layoutCodes.put(R.layout.fragment_establishments, LAYOUT_FRAGMENTESTABLISHMENTS);
    layoutCodes.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    layoutCodes.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutCodes.put(R.layout.fragment_loyalty_onboarding, LAYOUT_FRAGMENTLOYALTYONBOARDING);
    layoutCodes.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    layoutCodes.put(R.layout.fragment_map_onboarding, LAYOUT_FRAGMENTMAPONBOARDING);
    layoutCodes.put(R.layout.fragment_menu_onboarding, LAYOUT_FRAGMENTMENUONBOARDING);
    layoutCodes.put(R.layout.fragment_novelty_offers, LAYOUT_FRAGMENTNOVELTYOFFERS);
    layoutCodes.put(R.layout.fragment_onboarding_view_pager, LAYOUT_FRAGMENTONBOARDINGVIEWPAGER);
    layoutCodes.put(R.layout.fragment_orders, LAYOUT_FRAGMENTORDERS);
    layoutCodes.put(R.layout.fragment_pre_orders, LAYOUT_FRAGMENTPREORDERS);
    layoutCodes.put(R.layout.fragment_promotions, LAYOUT_FRAGMENTPROMOTIONS);
    layoutCodes.put(R.layout.fragment_promotions_filter, LAYOUT_FRAGMENTPROMOTIONSFILTER);
    layoutCodes.put(R.layout.fragment_promotions_filter_retail, LAYOUT_FRAGMENTPROMOTIONSFILTERRETAIL);
    layoutCodes.put(R.layout.fragment_promotions_onboarding, LAYOUT_FRAGMENTPROMOTIONSONBOARDING);
    layoutCodes.put(R.layout.fragment_promotions_overall, LAYOUT_FRAGMENTPROMOTIONSOVERALL);
    layoutCodes.put(R.layout.fragment_purchases, LAYOUT_FRAGMENTPURCHASES);
    layoutCodes.put(R.layout.fragment_push_onboarding, LAYOUT_FRAGMENTPUSHONBOARDING);
    layoutCodes.put(R.layout.fragment_ranks, LAYOUT_FRAGMENTRANKS);
    layoutCodes.put(R.layout.fragment_referral_system_onboarding, LAYOUT_FRAGMENTREFERRALSYSTEMONBOARDING);
    layoutCodes.put(R.layout.fragment_rubric_offers, LAYOUT_FRAGMENTRUBRICOFFERS);
    layoutCodes.put(R.layout.fragment_rubrics, LAYOUT_FRAGMENTRUBRICS);
    layoutCodes.put(R.layout.fragment_search_offers, LAYOUT_FRAGMENTSEARCHOFFERS);
    layoutCodes.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    layoutCodes.put(R.layout.fragment_shop_info, LAYOUT_FRAGMENTSHOPINFO);
    layoutCodes.put(R.layout.fragment_shops, LAYOUT_FRAGMENTSHOPS);
    layoutCodes.put(R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    layoutCodes.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    layoutCodes.put(R.layout.fragment_sign_up_by_loyalty_card, LAYOUT_FRAGMENTSIGNUPBYLOYALTYCARD);
    layoutCodes.put(R.layout.fragment_social_projects, LAYOUT_FRAGMENTSOCIALPROJECTS);
    layoutCodes.put(R.layout.fragment_social_projects_detail, LAYOUT_FRAGMENTSOCIALPROJECTSDETAIL);
    layoutCodes.put(R.layout.fragment_social_projects_list, LAYOUT_FRAGMENTSOCIALPROJECTSLIST);
    layoutCodes.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    layoutCodes.put(R.layout.fragment_to_participate_in_social_project, LAYOUT_FRAGMENTTOPARTICIPATEINSOCIALPROJECT);
    layoutCodes.put(R.layout.fragment_transactions_history, LAYOUT_FRAGMENTTRANSACTIONSHISTORY);
    // Worked example: looking up R.layout.info_how_works_social_project_bottom_sheet_dialog
    // returns 59. That is above 0, so getDataBinder goes on to read the view tag and lands in case
    // LAYOUT_INFOHOWWORKSSOCIALPROJECTBOTTOMSHEETDIALOG.
    layoutCodes.put(R.layout.info_how_works_social_project_bottom_sheet_dialog, LAYOUT_INFOHOWWORKSSOCIALPROJECTBOTTOMSHEETDIALOG);
    layoutCodes.put(R.layout.item_append, LAYOUT_ITEMAPPEND);
    layoutCodes.put(R.layout.item_booking, LAYOUT_ITEMBOOKING);
    layoutCodes.put(R.layout.item_cart, LAYOUT_ITEMCART);
    layoutCodes.put(R.layout.item_container_body_rank, LAYOUT_ITEMCONTAINERBODYRANK);
    layoutCodes.put(R.layout.item_container_rank, LAYOUT_ITEMCONTAINERRANK);
    layoutCodes.put(R.layout.item_container_rank_selection_criteria, LAYOUT_ITEMCONTAINERRANKSELECTIONCRITERIA);
    layoutCodes.put(R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    layoutCodes.put(R.layout.item_flipper, LAYOUT_ITEMFLIPPER);
    layoutCodes.put(R.layout.item_guest, LAYOUT_ITEMGUEST);
    layoutCodes.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    layoutCodes.put(R.layout.item_list_separator_date, LAYOUT_ITEMLISTSEPARATORDATE);
    layoutCodes.put(R.layout.item_news_feed, LAYOUT_ITEMNEWSFEED);
    layoutCodes.put(R.layout.item_news_feed_home, LAYOUT_ITEMNEWSFEEDHOME);
    layoutCodes.put(R.layout.item_offer, LAYOUT_ITEMOFFER);
    layoutCodes.put(R.layout.item_offer_novelty, LAYOUT_ITEMOFFERNOVELTY);
    layoutCodes.put(R.layout.item_offer_promo, LAYOUT_ITEMOFFERPROMO);
    layoutCodes.put(R.layout.item_order, LAYOUT_ITEMORDER);
    layoutCodes.put(R.layout.item_order_promo, LAYOUT_ITEMORDERPROMO);
    layoutCodes.put(R.layout.item_pre_order, LAYOUT_ITEMPREORDER);
    layoutCodes.put(R.layout.item_pre_order_receipt, LAYOUT_ITEMPREORDERRECEIPT);
    layoutCodes.put(R.layout.item_promotion, LAYOUT_ITEMPROMOTION);
    layoutCodes.put(R.layout.item_shop, LAYOUT_ITEMSHOP);
    layoutCodes.put(R.layout.item_shop_happy_hours, LAYOUT_ITEMSHOPHAPPYHOURS);
    layoutCodes.put(R.layout.item_shop_pre_order_delivery_price, LAYOUT_ITEMSHOPPREORDERDELIVERYPRICE);
    layoutCodes.put(R.layout.item_shop_pre_order_work_schedule, LAYOUT_ITEMSHOPPREORDERWORKSCHEDULE);
    layoutCodes.put(R.layout.item_shop_reward, LAYOUT_ITEMSHOPREWARD);
    layoutCodes.put(R.layout.item_shop_reward_receipt, LAYOUT_ITEMSHOPREWARDRECEIPT);
    layoutCodes.put(R.layout.item_shop_service, LAYOUT_ITEMSHOPSERVICE);
    layoutCodes.put(R.layout.item_social_project, LAYOUT_ITEMSOCIALPROJECT);
    layoutCodes.put(R.layout.item_time, LAYOUT_ITEMTIME);
    layoutCodes.put(R.layout.item_transaction_history, LAYOUT_ITEMTRANSACTIONHISTORY);
    layoutCodes.put(R.layout.layout_stub_empty_bookings, LAYOUT_LAYOUTSTUBEMPTYBOOKINGS);
    layoutCodes.put(R.layout.layout_stub_empty_cart, LAYOUT_LAYOUTSTUBEMPTYCART);
    layoutCodes.put(R.layout.layout_stub_empty_coupons, LAYOUT_LAYOUTSTUBEMPTYCOUPONS);
    layoutCodes.put(R.layout.layout_stub_empty_home_page, LAYOUT_LAYOUTSTUBEMPTYHOMEPAGE);
    layoutCodes.put(R.layout.layout_stub_empty_notifications_history, LAYOUT_LAYOUTSTUBEMPTYNOTIFICATIONSHISTORY);
    layoutCodes.put(R.layout.layout_stub_empty_offers, LAYOUT_LAYOUTSTUBEMPTYOFFERS);
    layoutCodes.put(R.layout.layout_stub_empty_orders, LAYOUT_LAYOUTSTUBEMPTYORDERS);
    layoutCodes.put(R.layout.layout_stub_empty_page, LAYOUT_LAYOUTSTUBEMPTYPAGE);
    layoutCodes.put(R.layout.layout_stub_empty_pre_orders, LAYOUT_LAYOUTSTUBEMPTYPREORDERS);
    layoutCodes.put(R.layout.layout_stub_empty_promotions, LAYOUT_LAYOUTSTUBEMPTYPROMOTIONS);
    layoutCodes.put(R.layout.layout_stub_empty_search, LAYOUT_LAYOUTSTUBEMPTYSEARCH);
    layoutCodes.put(R.layout.layout_stub_empty_social_projects, LAYOUT_LAYOUTSTUBEMPTYSOCIALPROJECTS);
    layoutCodes.put(R.layout.layout_stub_empty_transactions_history, LAYOUT_LAYOUTSTUBEMPTYTRANSACTIONSHISTORY);
    layoutCodes.put(R.layout.layout_stub_error_list, LAYOUT_LAYOUTSTUBERRORLIST);
    layoutCodes.put(R.layout.layout_stub_error_page, LAYOUT_LAYOUTSTUBERRORPAGE);
    layoutCodes.put(R.layout.layout_stub_login_without_registration, LAYOUT_LAYOUTSTUBLOGINWITHOUTREGISTRATION);
    layoutCodes.put(R.layout.layout_stub_search_offers, LAYOUT_LAYOUTSTUBSEARCHOFFERS);
    layoutCodes.put(R.layout.material_alert_dialog, LAYOUT_MATERIALALERTDIALOG);
    layoutCodes.put(R.layout.material_alert_dialog_input_text, LAYOUT_MATERIALALERTDIALOGINPUTTEXT);
    layoutCodes.put(R.layout.material_dialog_progress_layout, LAYOUT_MATERIALDIALOGPROGRESSLAYOUT);
    layoutCodes.put(R.layout.ordering_date_time_bottom_sheet_dialog, LAYOUT_ORDERINGDATETIMEBOTTOMSHEETDIALOG);
    layoutCodes.put(R.layout.ordering_payment_type_bottom_sheet_dialog, LAYOUT_ORDERINGPAYMENTTYPEBOTTOMSHEETDIALOG);
    layoutCodes.put(R.layout.ordering_person_count_bottom_sheet_dialog, LAYOUT_ORDERINGPERSONCOUNTBOTTOMSHEETDIALOG);
    layoutCodes.put(R.layout.progress_layout, LAYOUT_PROGRESSLAYOUT);
    layoutCodes.put(R.layout.reservation_bottom_sheet_dialog, LAYOUT_RESERVATIONBOTTOMSHEETDIALOG);
    layoutCodes.put(R.layout.shop_happy_hours_bottom_sheet_dialog, LAYOUT_SHOPHAPPYHOURSBOTTOMSHEETDIALOG);
    layoutCodes.put(R.layout.shop_reward_bottom_sheet_dialog, LAYOUT_SHOPREWARDBOTTOMSHEETDIALOG);
    layoutCodes.put(R.layout.shop_reward_receipt_bottom_sheet_dialog, LAYOUT_SHOPREWARDRECEIPTBOTTOMSHEETDIALOG);
    layoutCodes.put(R.layout.stub_layout, LAYOUT_STUBLAYOUT);
    layoutCodes.put(R.layout.thank_you_for_participating_social_project_bottom_sheet_dialog, LAYOUT_THANKYOUFORPARTICIPATINGSOCIALPROJECTBOTTOMSHEETDIALOG);
    // Last put, pairing view_rating with 121. After this line the table holds 121 entries, one for
    // each LAYOUT_ constant, and nothing else in this class adds or removes any.
    layoutCodes.put(R.layout.view_rating, LAYOUT_VIEWRATING);
  }

  /**
   * Returns a new list on every call, sized for and holding exactly one new instance of the base
   * adapters mapper from androidx.databinding.library.baseAdapters. Layout ids and variables that
   * this class does not list can be looked up there by whoever consults the dependencies. Nothing
   * is cached, so each call hands out a fresh modifiable list and a fresh mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Finds the binding for one root view. The layout id is first translated through layoutCodes. A
   * result of 0 means the id is unknown here, and the method returns null without touching the
   * view, so the caller can try another mapper. For a known id the view must carry a non-null tag
   * equal to the exact string expected for that layout, or an exception is thrown instead. Null
   * therefore means "not one of these layouts", while an exception means "one of these layouts,
   * but the view does not match it".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_cart gives 16, while any id not put in the static block gives
    // SparseIntArray's default of 0.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only the values stored by the static block, 1 to 121, pass this test; for everything else
    // all the tag handling below is skipped.
    if(localizedLayoutId > 0) {
      // The tag is read as a plain Object. Each case calls equals on the expected literal rather
      // than on the tag, so a tag of another type is never cast; it simply fails the comparison
      // and leads to that case's IllegalArgumentException.
      final Object tag = view.getTag();
      // This null check runs before the switch, so a missing tag on a known layout gives the same
      // RuntimeException whichever case would have applied, and no binding constructor ever sees
      // an untagged view. For unknown ids it never runs, so they return null even when the tag is
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch picks the case by code alone, and the tag only confirms that choice, never
      // selects it. Each case either returns a new binding built from the view and the component
      // exactly as passed, or throws. No case falls through, because both paths leave the method.
      // The component is handed on without any check here.
      switch(localizedLayoutId) {
        // Trace: getDataBinder(c, v, R.layout.activity_auth) looks up code 1. If v's tag is
        // "layout/activity_auth_0", a new ActivityAuthBindingImpl is returned. If the tag is
        // "layout/activity_barcode_scanner_0" instead, the result is "The tag for activity_auth is
        // invalid. Received: layout/activity_barcode_scanner_0".
        case  LAYOUT_ACTIVITYAUTH: {
          if ("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBindingImpl(view, component);
          }
          // The message joins the tag with +, so a non-String tag appears through its toString.
          // This shows which tag the view actually carried when it does not match the layout id
          // that was passed in.
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBARCODESCANNER: {
          if ("layout/activity_barcode_scanner_0".equals(tag)) {
            return new ActivityBarcodeScannerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_barcode_scanner is invalid. Received: " + tag);
        }
        // A new binding object is created on every successful call, and this method keeps no
        // reference to it, so asking twice for the same view yields two distinct instances.
        case  LAYOUT_DELIVERYBOTTOMSHEETDIALOG: {
          if ("layout/delivery_bottom_sheet_dialog_0".equals(tag)) {
            return new DeliveryBottomSheetDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for delivery_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        // dialog_barcode, code 4, and activity_barcode_scanner, code 2, share a word but not a
        // tag; each case checks only its own full literal.
        case  LAYOUT_DIALOGBARCODE: {
          if ("layout/dialog_barcode_0".equals(tag)) {
            return new DialogBarcodeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERINGCREATED: {
          if ("layout/dialog_ordering_created_0".equals(tag)) {
            return new DialogOrderingCreatedBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_ordering_created is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERSONALINFO: {
          if ("layout/dialog_personal_info_0".equals(tag)) {
            return new DialogPersonalInfoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWQRCODE: {
          if ("layout/dialog_show_qr_code_0".equals(tag)) {
            return new DialogShowQrCodeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_show_qr_code is invalid. Received: " + tag);
        }
        // The expected tag repeats the layout name exactly, underscores included, with "layout/"
        // in front and "_0" at the end. Renaming a layout means changing this literal, the message
        // text, the layoutCodes key and the InnerLayoutIdLookup key together.
        case  LAYOUT_DIALOGVIEWCUSTOMFEEDBACKSENT: {
          if ("layout/dialog_view_custom_feedback_sent_0".equals(tag)) {
            return new DialogViewCustomFeedbackSentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_view_custom_feedback_sent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTDEVELOPER: {
          if ("layout/fragment_about_developer_0".equals(tag)) {
            return new FragmentAboutDeveloperBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_about_developer is invalid. Received: " + tag);
        }
        // activity_auth, fragment_auth_city_selector and fragment_authentication have codes 1, 10
        // and 11. A view tagged "layout/activity_auth_0" arriving here with
        // R.layout.fragment_auth_city_selector throws, with that tag in the message.
        case  LAYOUT_FRAGMENTAUTHCITYSELECTOR: {
          if ("layout/fragment_auth_city_selector_0".equals(tag)) {
            return new FragmentAuthCitySelectorBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_city_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHENTICATION: {
          if ("layout/fragment_authentication_0".equals(tag)) {
            return new FragmentAuthenticationBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication is invalid. Received: " + tag);
        }
        // Matching is by whole-string equality, not by prefix. A view tagged
        // "layout/fragment_booking_0" that arrives with the layout id R.layout.fragment_book fails
        // here and throws, even though the two strings share a prefix.
        case  LAYOUT_FRAGMENTBOOK: {
          if ("layout/fragment_book_0".equals(tag)) {
            return new FragmentBookBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_book is invalid. Received: " + tag);
        }
        // Code 13 is reached only when the layout id was R.layout.fragment_booking. The
        // neighbouring codes 12 and 14 belong to fragment_book and fragment_bookings and expect
        // their own tags.
        case  LAYOUT_FRAGMENTBOOKING: {
          if ("layout/fragment_booking_0".equals(tag)) {
            return new FragmentBookingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKINGS: {
          if ("layout/fragment_bookings_0".equals(tag)) {
            return new FragmentBookingsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_bookings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARD: {
          if ("layout/fragment_card_0".equals(tag)) {
            return new FragmentCardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_card is invalid. Received: " + tag);
        }
        // fragment_card, code 15, and fragment_cart, code 16, differ by one letter in both name
        // and tag. A single wrong letter in this literal would turn every call for the layout into
        // an IllegalArgumentException.
        case  LAYOUT_FRAGMENTCART: {
          if ("layout/fragment_cart_0".equals(tag)) {
            return new FragmentCartBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
        }
        // fragment_chain, code 17, and fragment_chain_info, code 18, are matched independently.
        // The shorter literal does not accept the longer tag, and the reverse holds too.
        case  LAYOUT_FRAGMENTCHAIN: {
          if ("layout/fragment_chain_0".equals(tag)) {
            return new FragmentChainBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_chain is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAININFO: {
          if ("layout/fragment_chain_info_0".equals(tag)) {
            return new FragmentChainInfoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_chain_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCITIESFILTER: {
          if ("layout/fragment_cities_filter_0".equals(tag)) {
            return new FragmentCitiesFilterBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_cities_filter is invalid. Received: " + tag);
        }
        // As with the booking layouts, fragment_coupon and fragment_coupons, code 21, expect
        // different tags, so a view from the plural layout passed in with this id throws.
        case  LAYOUT_FRAGMENTCOUPON: {
          if ("layout/fragment_coupon_0".equals(tag)) {
            return new FragmentCouponBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONS: {
          if ("layout/fragment_coupons_0".equals(tag)) {
            return new FragmentCouponsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_coupons is invalid. Received: " + tag);
        }
        // The two delete-account steps have independent codes, 22 and 23, and independent binding
        // classes; nothing in this class shares state between them.
        case  LAYOUT_FRAGMENTDELETEACCOUNTFIRSTSTEP: {
          if ("layout/fragment_delete_account_first_step_0".equals(tag)) {
            return new FragmentDeleteAccountFirstStepBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account_first_step is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEACCOUNTSECONDSTEP: {
          if ("layout/fragment_delete_account_second_step_0".equals(tag)) {
            return new FragmentDeleteAccountSecondStepBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account_second_step is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTESTABLISHMENTS: {
          if ("layout/fragment_establishments_0".equals(tag)) {
            return new FragmentEstablishmentsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_establishments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        // Round trip: getLayoutId("layout/fragment_home_0") returns R.layout.fragment_home,
        // layoutCodes maps that to 26, and this case accepts the same string. A tag read from a
        // view can therefore be turned into a binding by calling the two methods in sequence.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOYALTYONBOARDING: {
          if ("layout/fragment_loyalty_onboarding_0".equals(tag)) {
            return new FragmentLoyaltyOnboardingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_onboarding is invalid. Received: " + tag);
        }
        // fragment_map, code 28, and fragment_map_onboarding, code 29, sit next to each other only
        // because of alphabetical numbering; each expects its own exact tag.
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPONBOARDING: {
          if ("layout/fragment_map_onboarding_0".equals(tag)) {
            return new FragmentMapOnboardingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_map_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUONBOARDING: {
          if ("layout/fragment_menu_onboarding_0".equals(tag)) {
            return new FragmentMenuOnboardingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOVELTYOFFERS: {
          if ("layout/fragment_novelty_offers_0".equals(tag)) {
            return new FragmentNoveltyOffersBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_novelty_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGVIEWPAGER: {
          if ("layout/fragment_onboarding_view_pager_0".equals(tag)) {
            return new FragmentOnboardingViewPagerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERS: {
          if ("layout/fragment_orders_0".equals(tag)) {
            return new FragmentOrdersBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_orders is invalid. Received: " + tag);
        }
        // fragment_orders, code 33, and fragment_pre_orders, code 34, are separate entries.
        // "layout/fragment_orders_0" is not a suffix match for the pre-order tag.
        case  LAYOUT_FRAGMENTPREORDERS: {
          if ("layout/fragment_pre_orders_0".equals(tag)) {
            return new FragmentPreOrdersBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_pre_orders is invalid. Received: " + tag);
        }
        // fragment_promotions and its four longer variants take codes 35 to 39. The order of the
        // cases has no effect on which one runs, since selection is by code before any string is
        // compared.
        case  LAYOUT_FRAGMENTPROMOTIONS: {
          if ("layout/fragment_promotions_0".equals(tag)) {
            return new FragmentPromotionsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_promotions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOTIONSFILTER: {
          if ("layout/fragment_promotions_filter_0".equals(tag)) {
            return new FragmentPromotionsFilterBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_promotions_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOTIONSFILTERRETAIL: {
          if ("layout/fragment_promotions_filter_retail_0".equals(tag)) {
            return new FragmentPromotionsFilterRetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_promotions_filter_retail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOTIONSONBOARDING: {
          if ("layout/fragment_promotions_onboarding_0".equals(tag)) {
            return new FragmentPromotionsOnboardingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_promotions_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOTIONSOVERALL: {
          if ("layout/fragment_promotions_overall_0".equals(tag)) {
            return new FragmentPromotionsOverallBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_promotions_overall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASES: {
          if ("layout/fragment_purchases_0".equals(tag)) {
            return new FragmentPurchasesBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_purchases is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUSHONBOARDING: {
          if ("layout/fragment_push_onboarding_0".equals(tag)) {
            return new FragmentPushOnboardingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_push_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKS: {
          if ("layout/fragment_ranks_0".equals(tag)) {
            return new FragmentRanksBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_ranks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFERRALSYSTEMONBOARDING: {
          if ("layout/fragment_referral_system_onboarding_0".equals(tag)) {
            return new FragmentReferralSystemOnboardingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_referral_system_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRUBRICOFFERS: {
          if ("layout/fragment_rubric_offers_0".equals(tag)) {
            return new FragmentRubricOffersBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_rubric_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRUBRICS: {
          if ("layout/fragment_rubrics_0".equals(tag)) {
            return new FragmentRubricsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_rubrics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHOFFERS: {
          if ("layout/fragment_search_offers_0".equals(tag)) {
            return new FragmentSearchOffersBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_search_offers is invalid. Received: " + tag);
        }
        // fragment_shop, fragment_shop_info and fragment_shops have codes 47, 48 and 49. Only
        // "layout/fragment_shop_0" passes here, whatever the other two views are tagged.
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPINFO: {
          if ("layout/fragment_shop_info_0".equals(tag)) {
            return new FragmentShopInfoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPS: {
          if ("layout/fragment_shops_0".equals(tag)) {
            return new FragmentShopsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_shops is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new FragmentSignUpBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        // "layout/fragment_sign_up_0" and "layout/fragment_sign_up_by_loyalty_card_0" are
        // different strings. A view carrying the longer tag is accepted only when the layout id is
        // R.layout.fragment_sign_up_by_loyalty_card.
        case  LAYOUT_FRAGMENTSIGNUPBYLOYALTYCARD: {
          if ("layout/fragment_sign_up_by_loyalty_card_0".equals(tag)) {
            return new FragmentSignUpByLoyaltyCardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_by_loyalty_card is invalid. Received: " + tag);
        }
        // The social project layouts are spread over codes 53, 54, 55, 57, 59, 88, 102 and 120.
        // Each has its own case and tag, and none of them relies on another.
        case  LAYOUT_FRAGMENTSOCIALPROJECTS: {
          if ("layout/fragment_social_projects_0".equals(tag)) {
            return new FragmentSocialProjectsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_social_projects is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOCIALPROJECTSDETAIL: {
          if ("layout/fragment_social_projects_detail_0".equals(tag)) {
            return new FragmentSocialProjectsDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_social_projects_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOCIALPROJECTSLIST: {
          if ("layout/fragment_social_projects_list_0".equals(tag)) {
            return new FragmentSocialProjectsListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_social_projects_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPARTICIPATEINSOCIALPROJECT: {
          if ("layout/fragment_to_participate_in_social_project_0".equals(tag)) {
            return new FragmentToParticipateInSocialProjectBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_to_participate_in_social_project is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONSHISTORY: {
          if ("layout/fragment_transactions_history_0".equals(tag)) {
            return new FragmentTransactionsHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_transactions_history is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOHOWWORKSSOCIALPROJECTBOTTOMSHEETDIALOG: {
          if ("layout/info_how_works_social_project_bottom_sheet_dialog_0".equals(tag)) {
            return new InfoHowWorksSocialProjectBottomSheetDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for info_how_works_social_project_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        // The item_ cases work exactly like the ones before them: one exact tag, and one new
        // binding per call.
        case  LAYOUT_ITEMAPPEND: {
          if ("layout/item_append_0".equals(tag)) {
            return new ItemAppendBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_append is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKING: {
          if ("layout/item_booking_0".equals(tag)) {
            return new ItemBookingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCART: {
          if ("layout/item_cart_0".equals(tag)) {
            return new ItemCartBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTAINERBODYRANK: {
          if ("layout/item_container_body_rank_0".equals(tag)) {
            return new ItemContainerBodyRankBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_container_body_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTAINERRANK: {
          if ("layout/item_container_rank_0".equals(tag)) {
            return new ItemContainerRankBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_container_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTAINERRANKSELECTIONCRITERIA: {
          if ("layout/item_container_rank_selection_criteria_0".equals(tag)) {
            return new ItemContainerRankSelectionCriteriaBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_container_rank_selection_criteria is invalid. Received: " + tag);
        }
        // item_coupon, code 66, and fragment_coupon, code 20, share the word coupon but differ in
        // their "item_" and "fragment_" prefixes, so neither tag passes the other's check.
        case  LAYOUT_ITEMCOUPON: {
          if ("layout/item_coupon_0".equals(tag)) {
            return new ItemCouponBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLIPPER: {
          if ("layout/item_flipper_0".equals(tag)) {
            return new ItemFlipperBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_flipper is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUEST: {
          if ("layout/item_guest_0".equals(tag)) {
            return new ItemGuestBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_guest is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTSEPARATORDATE: {
          if ("layout/item_list_separator_date_0".equals(tag)) {
            return new ItemListSeparatorDateBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_list_separator_date is invalid. Received: " + tag);
        }
        // item_news_feed, code 71, and item_news_feed_home, code 72, follow the same rule. A view
        // tagged with the "_home" variant is rejected here and accepted only under code 72.
        case  LAYOUT_ITEMNEWSFEED: {
          if ("layout/item_news_feed_0".equals(tag)) {
            return new ItemNewsFeedBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_news_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSFEEDHOME: {
          if ("layout/item_news_feed_home_0".equals(tag)) {
            return new ItemNewsFeedHomeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_news_feed_home is invalid. Received: " + tag);
        }
        // item_offer, item_offer_novelty and item_offer_promo have codes 73, 74 and 75. Only the
        // exact "layout/item_offer_0" tag is accepted here.
        case  LAYOUT_ITEMOFFER: {
          if ("layout/item_offer_0".equals(tag)) {
            return new ItemOfferBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFERNOVELTY: {
          if ("layout/item_offer_novelty_0".equals(tag)) {
            return new ItemOfferNoveltyBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_offer_novelty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFERPROMO: {
          if ("layout/item_offer_promo_0".equals(tag)) {
            return new ItemOfferPromoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_offer_promo is invalid. Received: " + tag);
        }
        // item_order, code 76, and item_order_promo, code 77, are distinct. The same pattern
        // repeats for item_pre_order, code 78, and item_pre_order_receipt, code 79.
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERPROMO: {
          if ("layout/item_order_promo_0".equals(tag)) {
            return new ItemOrderPromoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_order_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREORDER: {
          if ("layout/item_pre_order_0".equals(tag)) {
            return new ItemPreOrderBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_pre_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREORDERRECEIPT: {
          if ("layout/item_pre_order_receipt_0".equals(tag)) {
            return new ItemPreOrderReceiptBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_pre_order_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMOTION: {
          if ("layout/item_promotion_0".equals(tag)) {
            return new ItemPromotionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_promotion is invalid. Received: " + tag);
        }
        // "item_shop" is the start of six other item_shop_ names, codes 82 to 87, yet only
        // "layout/item_shop_0" passes here.
        case  LAYOUT_ITEMSHOP: {
          if ("layout/item_shop_0".equals(tag)) {
            return new ItemShopBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPHAPPYHOURS: {
          if ("layout/item_shop_happy_hours_0".equals(tag)) {
            return new ItemShopHappyHoursBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_shop_happy_hours is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPPREORDERDELIVERYPRICE: {
          if ("layout/item_shop_pre_order_delivery_price_0".equals(tag)) {
            return new ItemShopPreOrderDeliveryPriceBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_shop_pre_order_delivery_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPPREORDERWORKSCHEDULE: {
          if ("layout/item_shop_pre_order_work_schedule_0".equals(tag)) {
            return new ItemShopPreOrderWorkScheduleBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_shop_pre_order_work_schedule is invalid. Received: " + tag);
        }
        // item_shop_reward, code 85, is separate from shop_reward_bottom_sheet_dialog, code 117,
        // and the receipt variants have codes 86 and 118, so a reward view must be passed with its
        // own layout id.
        case  LAYOUT_ITEMSHOPREWARD: {
          if ("layout/item_shop_reward_0".equals(tag)) {
            return new ItemShopRewardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_shop_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPREWARDRECEIPT: {
          if ("layout/item_shop_reward_receipt_0".equals(tag)) {
            return new ItemShopRewardReceiptBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_shop_reward_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPSERVICE: {
          if ("layout/item_shop_service_0".equals(tag)) {
            return new ItemShopServiceBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_shop_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOCIALPROJECT: {
          if ("layout/item_social_project_0".equals(tag)) {
            return new ItemSocialProjectBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_social_project is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIME: {
          if ("layout/item_time_0".equals(tag)) {
            return new ItemTimeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSACTIONHISTORY: {
          if ("layout/item_transaction_history_0".equals(tag)) {
            return new ItemTransactionHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_transaction_history is invalid. Received: " + tag);
        }
        // Each layout_stub_empty_ layout has its own case. For example,
        // layout_stub_empty_bookings, code 91, is unrelated to fragment_bookings, code 14, as far
        // as this switch is concerned.
        case  LAYOUT_LAYOUTSTUBEMPTYBOOKINGS: {
          if ("layout/layout_stub_empty_bookings_0".equals(tag)) {
            return new LayoutStubEmptyBookingsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_bookings is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBEMPTYCART: {
          if ("layout/layout_stub_empty_cart_0".equals(tag)) {
            return new LayoutStubEmptyCartBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBEMPTYCOUPONS: {
          if ("layout/layout_stub_empty_coupons_0".equals(tag)) {
            return new LayoutStubEmptyCouponsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_coupons is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBEMPTYHOMEPAGE: {
          if ("layout/layout_stub_empty_home_page_0".equals(tag)) {
            return new LayoutStubEmptyHomePageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBEMPTYNOTIFICATIONSHISTORY: {
          if ("layout/layout_stub_empty_notifications_history_0".equals(tag)) {
            return new LayoutStubEmptyNotificationsHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_notifications_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBEMPTYOFFERS: {
          if ("layout/layout_stub_empty_offers_0".equals(tag)) {
            return new LayoutStubEmptyOffersBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBEMPTYORDERS: {
          if ("layout/layout_stub_empty_orders_0".equals(tag)) {
            return new LayoutStubEmptyOrdersBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBEMPTYPAGE: {
          if ("layout/layout_stub_empty_page_0".equals(tag)) {
            return new LayoutStubEmptyPageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_page is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBEMPTYPREORDERS: {
          if ("layout/layout_stub_empty_pre_orders_0".equals(tag)) {
            return new LayoutStubEmptyPreOrdersBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_pre_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBEMPTYPROMOTIONS: {
          if ("layout/layout_stub_empty_promotions_0".equals(tag)) {
            return new LayoutStubEmptyPromotionsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_promotions is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBEMPTYSEARCH: {
          if ("layout/layout_stub_empty_search_0".equals(tag)) {
            return new LayoutStubEmptySearchBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBEMPTYSOCIALPROJECTS: {
          if ("layout/layout_stub_empty_social_projects_0".equals(tag)) {
            return new LayoutStubEmptySocialProjectsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_social_projects is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBEMPTYTRANSACTIONSHISTORY: {
          if ("layout/layout_stub_empty_transactions_history_0".equals(tag)) {
            return new LayoutStubEmptyTransactionsHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_transactions_history is invalid. Received: " + tag);
        }
        // layout_stub_error_list, code 104, and layout_stub_error_page, code 105, are checked
        // independently, like the empty-state stubs before them.
        case  LAYOUT_LAYOUTSTUBERRORLIST: {
          if ("layout/layout_stub_error_list_0".equals(tag)) {
            return new LayoutStubErrorListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_error_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBERRORPAGE: {
          if ("layout/layout_stub_error_page_0".equals(tag)) {
            return new LayoutStubErrorPageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_error_page is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBLOGINWITHOUTREGISTRATION: {
          if ("layout/layout_stub_login_without_registration_0".equals(tag)) {
            return new LayoutStubLoginWithoutRegistrationBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_login_without_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBSEARCHOFFERS: {
          if ("layout/layout_stub_search_offers_0".equals(tag)) {
            return new LayoutStubSearchOffersBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_search_offers is invalid. Received: " + tag);
        }
        // material_alert_dialog, code 108, and material_alert_dialog_input_text, code 109, need
        // different tags. Passing the input-text view with this id throws.
        case  LAYOUT_MATERIALALERTDIALOG: {
          if ("layout/material_alert_dialog_0".equals(tag)) {
            return new MaterialAlertDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for material_alert_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MATERIALALERTDIALOGINPUTTEXT: {
          if ("layout/material_alert_dialog_input_text_0".equals(tag)) {
            return new MaterialAlertDialogInputTextBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for material_alert_dialog_input_text is invalid. Received: " + tag);
        }
        case  LAYOUT_MATERIALDIALOGPROGRESSLAYOUT: {
          if ("layout/material_dialog_progress_layout_0".equals(tag)) {
            return new MaterialDialogProgressLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for material_dialog_progress_layout is invalid. Received: " + tag);
        }
        // The three ordering_ bottom sheet layouts take codes 111 to 113 and behave like every
        // other case: exact tag, then a new binding.
        case  LAYOUT_ORDERINGDATETIMEBOTTOMSHEETDIALOG: {
          if ("layout/ordering_date_time_bottom_sheet_dialog_0".equals(tag)) {
            return new OrderingDateTimeBottomSheetDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for ordering_date_time_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERINGPAYMENTTYPEBOTTOMSHEETDIALOG: {
          if ("layout/ordering_payment_type_bottom_sheet_dialog_0".equals(tag)) {
            return new OrderingPaymentTypeBottomSheetDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for ordering_payment_type_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERINGPERSONCOUNTBOTTOMSHEETDIALOG: {
          if ("layout/ordering_person_count_bottom_sheet_dialog_0".equals(tag)) {
            return new OrderingPersonCountBottomSheetDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for ordering_person_count_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        // progress_layout, code 114, is a different layout from material_dialog_progress_layout,
        // code 110, and each expects its own tag.
        case  LAYOUT_PROGRESSLAYOUT: {
          if ("layout/progress_layout_0".equals(tag)) {
            return new ProgressLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for progress_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RESERVATIONBOTTOMSHEETDIALOG: {
          if ("layout/reservation_bottom_sheet_dialog_0".equals(tag)) {
            return new ReservationBottomSheetDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for reservation_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPHAPPYHOURSBOTTOMSHEETDIALOG: {
          if ("layout/shop_happy_hours_bottom_sheet_dialog_0".equals(tag)) {
            return new ShopHappyHoursBottomSheetDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for shop_happy_hours_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPREWARDBOTTOMSHEETDIALOG: {
          if ("layout/shop_reward_bottom_sheet_dialog_0".equals(tag)) {
            return new ShopRewardBottomSheetDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for shop_reward_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPREWARDRECEIPTBOTTOMSHEETDIALOG: {
          if ("layout/shop_reward_receipt_bottom_sheet_dialog_0".equals(tag)) {
            return new ShopRewardReceiptBottomSheetDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for shop_reward_receipt_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        // stub_layout's tag is "layout/stub_layout_0". It has nothing to do with the
        // "layout/layout_stub_..." tags of codes 91 to 107.
        case  LAYOUT_STUBLAYOUT: {
          if ("layout/stub_layout_0".equals(tag)) {
            return new StubLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for stub_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THANKYOUFORPARTICIPATINGSOCIALPROJECTBOTTOMSHEETDIALOG: {
          if ("layout/thank_you_for_participating_social_project_bottom_sheet_dialog_0".equals(tag)) {
            return new ThankYouForParticipatingSocialProjectBottomSheetDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for thank_you_for_participating_social_project_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        // Last case. Every code stored by the static block, 1 to 121, has a case, and each case
        // either returns or throws. For those codes control never reaches the return after the
        // switch.
        case  LAYOUT_VIEWRATING: {
          if ("layout/view_rating_0".equals(tag)) {
            return new ViewRatingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for view_rating is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not a key in layoutCodes, so the lookup gave 0. The null
    // result tells the caller that this mapper has no binding for that id.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. An empty array gives null before any lookup.
   * For a known id only the first view's tag is read and checked for null. The switch that follows
   * has no cases, so a known id with a tagged first view also ends in null, as does an unknown id.
   * The only outcomes are null, or the RuntimeException for an untagged first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length test comes first so that views[0] below cannot go out of bounds. A null array is
    // not checked and fails on views.length with a NullPointerException.
    if(views.length == 0) {
      return null;
    }
    // The same translation as in the single-view method: ids not put in the static block give 0
    // and skip straight to the null return.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is consulted; tags on the other views play no part here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, control leaves this switch at once for every code, so the null return
      // below always follows.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id through InnerLayoutIdLookup. It returns 0 both
   * for a null tag and for a tag that is not a key, so 0 signals "unknown" here just as it does
   * inside layoutCodes. Example: "layout/fragment_map_0" yields R.layout.fragment_map, while
   * "layout/fragment_map_1" or "fragment_map" yields 0, because only the exact "layout/..._0"
   * strings are stored.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer values, so the result is tested for null before it is unboxed.
    // Returning tmpVal directly for a missing key would throw a NullPointerException on
    // auto-unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a variable id back to its name, as BR records it. Returns null for unknown ids.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it does not hold. So 21 gives "visibility", while 22
    // or any negative id gives null, and nothing here throws.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds 22 names keyed by the dense ids 0 to 21, numbered in alphabetical order of the name.
   * sKeys has no access modifier, so it is package-private, and its capacity of 22 equals the
   * entry count. In this class, only convertBrIdToString reads it.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Id 0 is named "_all". The ids after it follow the names' alphabetical order: 1 is
      // "activity", 9 is "item" and 20 is "viewModel".
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "dateTime");
      sKeys.put(3, "fragment");
      sKeys.put(4, "holder");
      sKeys.put(5, "is12HourFormat");
      sKeys.put(6, "isActive");
      sKeys.put(7, "isBookingAllowed");
      sKeys.put(8, "isCharityAllowed");
      sKeys.put(9, "item");
      sKeys.put(10, "message");
      sKeys.put(11, "onActionListener");
      sKeys.put(12, "onRetryListener");
      sKeys.put(13, "pagingUiState");
      sKeys.put(14, "showInfoBlock");
      sKeys.put(15, "subTitle");
      sKeys.put(16, "title");
      sKeys.put(17, "uiState");
      sKeys.put(18, "useProhibitedLocale");
      sKeys.put(19, "useWhiteSpaceFilter");
      sKeys.put(20, "viewModel");
      sKeys.put(21, "visibility");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder. Each key is exactly the literal that one case
   * accepts, and each value is the layout id that layoutCodes maps to that case's code. It is
   * public and static, so it can be read without an instance; getLayoutId is the only reader in
   * this class.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Lookups go through String.equals, so every character, including case and the trailing "_0",
     * must match. The capacity of 121 is only an initial size for the 121 entries added below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(121);

    static {
      // Worked trace: "layout/activity_auth_0" maps to R.layout.activity_auth, layoutCodes turns
      // that into 1, and case LAYOUT_ACTIVITYAUTH accepts the same string. This closes the loop
      // from tag to id to code to binding.
      sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
      sKeys.put("layout/activity_barcode_scanner_0", R.layout.activity_barcode_scanner);
      sKeys.put("layout/delivery_bottom_sheet_dialog_0", R.layout.delivery_bottom_sheet_dialog);
      sKeys.put("layout/dialog_barcode_0", R.layout.dialog_barcode);
      sKeys.put("layout/dialog_ordering_created_0", R.layout.dialog_ordering_created);
      sKeys.put("layout/dialog_personal_info_0", R.layout.dialog_personal_info);
      sKeys.put("layout/dialog_show_qr_code_0", R.layout.dialog_show_qr_code);
      sKeys.put("layout/dialog_view_custom_feedback_sent_0", R.layout.dialog_view_custom_feedback_sent);
      sKeys.put("layout/fragment_about_developer_0", R.layout.fragment_about_developer);
      sKeys.put("layout/fragment_auth_city_selector_0", R.layout.fragment_auth_city_selector);
      sKeys.put("layout/fragment_authentication_0", R.layout.fragment_authentication);
      // The three booking keys differ only in "_book_0", "_booking_0" and "_bookings_0". Since
      // HashMap matches whole keys, each returns its own layout id.
      sKeys.put("layout/fragment_book_0", R.layout.fragment_book);
      sKeys.put("layout/fragment_booking_0", R.layout.fragment_booking);
      sKeys.put("layout/fragment_bookings_0", R.layout.fragment_bookings);
      sKeys.put("layout/fragment_card_0", R.layout.fragment_card);
      sKeys.put("layout/fragment_cart_0", R.layout.fragment_cart);
      sKeys.put("layout/fragment_chain_0", R.layout.fragment_chain);
      sKeys.put("layout/fragment_chain_info_0", R.layout.fragment_chain_info);
      sKeys.put("layout/fragment_cities_filter_0", R.layout.fragment_cities_filter);
      sKeys.put("layout/fragment_coupon_0", R.layout.fragment_coupon);
      sKeys.put("layout/fragment_coupons_0", R.layout.fragment_coupons);
      sKeys.put("layout/fragment_delete_account_first_step_0", R.layout.fragment_delete_account_first_step);
      sKeys.put("layout/fragment_delete_account_second_step_0", R.layout.fragment_delete_account_second_step);
      sKeys.put("layout/fragment_establishments_0", R.layout.fragment_establishments);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_loyalty_onboarding_0", R.layout.fragment_loyalty_onboarding);
      sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
      sKeys.put("layout/fragment_map_onboarding_0", R.layout.fragment_map_onboarding);
      sKeys.put("layout/fragment_menu_onboarding_0", R.layout.fragment_menu_onboarding);
      sKeys.put("layout/fragment_novelty_offers_0", R.layout.fragment_novelty_offers);
      sKeys.put("layout/fragment_onboarding_view_pager_0", R.layout.fragment_onboarding_view_pager);
      sKeys.put("layout/fragment_orders_0", R.layout.fragment_orders);
      sKeys.put("layout/fragment_pre_orders_0", R.layout.fragment_pre_orders);
      sKeys.put("layout/fragment_promotions_0", R.layout.fragment_promotions);
      sKeys.put("layout/fragment_promotions_filter_0", R.layout.fragment_promotions_filter);
      sKeys.put("layout/fragment_promotions_filter_retail_0", R.layout.fragment_promotions_filter_retail);
      sKeys.put("layout/fragment_promotions_onboarding_0", R.layout.fragment_promotions_onboarding);
      sKeys.put("layout/fragment_promotions_overall_0", R.layout.fragment_promotions_overall);
      sKeys.put("layout/fragment_purchases_0", R.layout.fragment_purchases);
      sKeys.put("layout/fragment_push_onboarding_0", R.layout.fragment_push_onboarding);
      sKeys.put("layout/fragment_ranks_0", R.layout.fragment_ranks);
      sKeys.put("layout/fragment_referral_system_onboarding_0", R.layout.fragment_referral_system_onboarding);
      sKeys.put("layout/fragment_rubric_offers_0", R.layout.fragment_rubric_offers);
      sKeys.put("layout/fragment_rubrics_0", R.layout.fragment_rubrics);
      sKeys.put("layout/fragment_search_offers_0", R.layout.fragment_search_offers);
      sKeys.put("layout/fragment_shop_0", R.layout.fragment_shop);
      sKeys.put("layout/fragment_shop_info_0", R.layout.fragment_shop_info);
      sKeys.put("layout/fragment_shops_0", R.layout.fragment_shops);
      sKeys.put("layout/fragment_sign_in_0", R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_sign_up_by_loyalty_card_0", R.layout.fragment_sign_up_by_loyalty_card);
      sKeys.put("layout/fragment_social_projects_0", R.layout.fragment_social_projects);
      sKeys.put("layout/fragment_social_projects_detail_0", R.layout.fragment_social_projects_detail);
      sKeys.put("layout/fragment_social_projects_list_0", R.layout.fragment_social_projects_list);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_to_participate_in_social_project_0", R.layout.fragment_to_participate_in_social_project);
      sKeys.put("layout/fragment_transactions_history_0", R.layout.fragment_transactions_history);
      sKeys.put("layout/info_how_works_social_project_bottom_sheet_dialog_0", R.layout.info_how_works_social_project_bottom_sheet_dialog);
      // Each value must be the same id used in the matching layoutCodes put. If this entry held
      // R.layout.item_booking instead, getLayoutId("layout/item_append_0") would lead to code 61.
      // That case expects "layout/item_booking_0", so a view tagged "layout/item_append_0" would
      // make getDataBinder throw.
      sKeys.put("layout/item_append_0", R.layout.item_append);
      sKeys.put("layout/item_booking_0", R.layout.item_booking);
      sKeys.put("layout/item_cart_0", R.layout.item_cart);
      sKeys.put("layout/item_container_body_rank_0", R.layout.item_container_body_rank);
      sKeys.put("layout/item_container_rank_0", R.layout.item_container_rank);
      sKeys.put("layout/item_container_rank_selection_criteria_0", R.layout.item_container_rank_selection_criteria);
      sKeys.put("layout/item_coupon_0", R.layout.item_coupon);
      sKeys.put("layout/item_flipper_0", R.layout.item_flipper);
      sKeys.put("layout/item_guest_0", R.layout.item_guest);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      sKeys.put("layout/item_list_separator_date_0", R.layout.item_list_separator_date);
      sKeys.put("layout/item_news_feed_0", R.layout.item_news_feed);
      sKeys.put("layout/item_news_feed_home_0", R.layout.item_news_feed_home);
      sKeys.put("layout/item_offer_0", R.layout.item_offer);
      sKeys.put("layout/item_offer_novelty_0", R.layout.item_offer_novelty);
      sKeys.put("layout/item_offer_promo_0", R.layout.item_offer_promo);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_order_promo_0", R.layout.item_order_promo);
      sKeys.put("layout/item_pre_order_0", R.layout.item_pre_order);
      sKeys.put("layout/item_pre_order_receipt_0", R.layout.item_pre_order_receipt);
      sKeys.put("layout/item_promotion_0", R.layout.item_promotion);
      sKeys.put("layout/item_shop_0", R.layout.item_shop);
      sKeys.put("layout/item_shop_happy_hours_0", R.layout.item_shop_happy_hours);
      sKeys.put("layout/item_shop_pre_order_delivery_price_0", R.layout.item_shop_pre_order_delivery_price);
      sKeys.put("layout/item_shop_pre_order_work_schedule_0", R.layout.item_shop_pre_order_work_schedule);
      sKeys.put("layout/item_shop_reward_0", R.layout.item_shop_reward);
      sKeys.put("layout/item_shop_reward_receipt_0", R.layout.item_shop_reward_receipt);
      sKeys.put("layout/item_shop_service_0", R.layout.item_shop_service);
      sKeys.put("layout/item_social_project_0", R.layout.item_social_project);
      sKeys.put("layout/item_time_0", R.layout.item_time);
      sKeys.put("layout/item_transaction_history_0", R.layout.item_transaction_history);
      // The layout_stub_ keys begin with "layout/layout_" because the "layout/" prefix is added to
      // names that already start with "layout_". The doubled word is part of the key and must be
      // kept.
      sKeys.put("layout/layout_stub_empty_bookings_0", R.layout.layout_stub_empty_bookings);
      sKeys.put("layout/layout_stub_empty_cart_0", R.layout.layout_stub_empty_cart);
      sKeys.put("layout/layout_stub_empty_coupons_0", R.layout.layout_stub_empty_coupons);
      sKeys.put("layout/layout_stub_empty_home_page_0", R.layout.layout_stub_empty_home_page);
      sKeys.put("layout/layout_stub_empty_notifications_history_0", R.layout.layout_stub_empty_notifications_history);
      sKeys.put("layout/layout_stub_empty_offers_0", R.layout.layout_stub_empty_offers);
      sKeys.put("layout/layout_stub_empty_orders_0", R.layout.layout_stub_empty_orders);
      sKeys.put("layout/layout_stub_empty_page_0", R.layout.layout_stub_empty_page);
      sKeys.put("layout/layout_stub_empty_pre_orders_0", R.layout.layout_stub_empty_pre_orders);
      sKeys.put("layout/layout_stub_empty_promotions_0", R.layout.layout_stub_empty_promotions);
      sKeys.put("layout/layout_stub_empty_search_0", R.layout.layout_stub_empty_search);
      sKeys.put("layout/layout_stub_empty_social_projects_0", R.layout.layout_stub_empty_social_projects);
      sKeys.put("layout/layout_stub_empty_transactions_history_0", R.layout.layout_stub_empty_transactions_history);
      sKeys.put("layout/layout_stub_error_list_0", R.layout.layout_stub_error_list);
      sKeys.put("layout/layout_stub_error_page_0", R.layout.layout_stub_error_page);
      sKeys.put("layout/layout_stub_login_without_registration_0", R.layout.layout_stub_login_without_registration);
      sKeys.put("layout/layout_stub_search_offers_0", R.layout.layout_stub_search_offers);
      sKeys.put("layout/material_alert_dialog_0", R.layout.material_alert_dialog);
      sKeys.put("layout/material_alert_dialog_input_text_0", R.layout.material_alert_dialog_input_text);
      sKeys.put("layout/material_dialog_progress_layout_0", R.layout.material_dialog_progress_layout);
      sKeys.put("layout/ordering_date_time_bottom_sheet_dialog_0", R.layout.ordering_date_time_bottom_sheet_dialog);
      sKeys.put("layout/ordering_payment_type_bottom_sheet_dialog_0", R.layout.ordering_payment_type_bottom_sheet_dialog);
      sKeys.put("layout/ordering_person_count_bottom_sheet_dialog_0", R.layout.ordering_person_count_bottom_sheet_dialog);
      sKeys.put("layout/progress_layout_0", R.layout.progress_layout);
      sKeys.put("layout/reservation_bottom_sheet_dialog_0", R.layout.reservation_bottom_sheet_dialog);
      sKeys.put("layout/shop_happy_hours_bottom_sheet_dialog_0", R.layout.shop_happy_hours_bottom_sheet_dialog);
      sKeys.put("layout/shop_reward_bottom_sheet_dialog_0", R.layout.shop_reward_bottom_sheet_dialog);
      sKeys.put("layout/shop_reward_receipt_bottom_sheet_dialog_0", R.layout.shop_reward_receipt_bottom_sheet_dialog);
      // HashMap.put keeps only the last value for a repeated key, so two layouts sharing one tag
      // string could not both be reached through getLayoutId; every key here is distinct.
      sKeys.put("layout/stub_layout_0", R.layout.stub_layout);
      sKeys.put("layout/thank_you_for_participating_social_project_bottom_sheet_dialog_0", R.layout.thank_you_for_participating_social_project_bottom_sheet_dialog);
      // Final entry. After the static block the map holds 121 keys, one for each case in
      // getDataBinder and one for each entry in layoutCodes.
      sKeys.put("layout/view_rating_0", R.layout.view_rating);
    }
  }
}
