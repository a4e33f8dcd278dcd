/*
 * Turns a layout resource id and the root view passed with it into the matching ViewDataBinding
 * object for the androidx data binding library. A static SparseIntArray first converts each
 * R.layout id into a small local constant from 1 to 220. The single-view getDataBinder switches on
 * that constant, checks that the view's tag names the expected layout, and builds exactly one
 * binding class. Ids absent from the table yield null, and collectDependencies hands the library
 * one further mapper from its baseAdapters package to consult as well. The table is filled once in
 * the static initializer and only read afterwards, so calls need no ordering beyond class loading.
 */
package com.prisatec.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.binding.ActivityAddMusicBinding;
import com.prisatec.android.binding.ActivityAudioCallBinding;
import com.prisatec.android.binding.RoomBindingImpl;
import com.prisatec.android.binding.ExchangeDialogBindingImpl;
import com.prisatec.android.binding.ActivityBoostBinding;
import com.prisatec.android.binding.ActivityBoostCancelBinding;
import com.prisatec.android.binding.ActivityCallBinding;
import com.prisatec.android.binding.ActivityCreateRoomBinding;
import com.prisatec.android.binding.TopTabBinding;
import com.prisatec.android.binding.ProfileDetailBindingImpl;
import com.prisatec.android.binding.PhotoPagerBindingImpl;
import com.prisatec.android.binding.MatchBindingImpl;
import com.prisatec.android.binding.RefreshListBindingImpl3;
import com.prisatec.android.binding.ActivityHomeBinding;
import com.prisatec.android.binding.ActivityLimitedGemsBinding;
import com.prisatec.android.binding.ActivityLiveBinding;
import com.prisatec.android.binding.ActivityLivePricingBinding;
import com.prisatec.android.binding.ActivityLocationBinding;
import com.prisatec.android.binding.ActivityMainBinding;
import com.prisatec.android.binding.ActivityMultipleChoiceBinding;
import com.prisatec.android.binding.ActivityOrderRecordsBinding;
import com.prisatec.android.binding.ActivityRecordsBinding;
import com.prisatec.android.binding.ActivityReportDetailsBinding;
import com.prisatec.android.binding.ActivitySeeMeBinding;
import com.prisatec.android.binding.ActivityWalletBinding;
import com.prisatec.android.binding.ActivityWebviewBinding;
import com.prisatec.android.binding.AdapterItemSigninBinding;
import com.prisatec.android.binding.AdapterItemTaskBannerBinding;
import com.prisatec.android.binding.AdapterItemTaskLevelBinding;
import com.prisatec.android.binding.AddQuickReplyActivityBinding;
import com.prisatec.android.binding.AddQuickReplyItemBinding;
import com.prisatec.android.binding.AdsRewardDialogBinding;
import com.prisatec.android.binding.AnchorPlazaFragmentBinding;
import com.prisatec.android.binding.AnnouncementActivityBinding;
import com.prisatec.android.binding.AnnouncementItemBinding;
import com.prisatec.android.binding.AudioFragmentBinding;
import com.prisatec.android.binding.AuditDialogBinding;
import com.prisatec.android.binding.AuthEstimateItemRecyclerBinding;
import com.prisatec.android.binding.BannerHomeFullBinding;
import com.prisatec.android.binding.CharmersDailyFragmentBinding;
import com.prisatec.android.binding.CharmersRankFragmentBinding;
import com.prisatec.android.binding.CharmersWeeklyFragmentBinding;
import com.prisatec.android.binding.CloseChatFragmentBinding;
import com.prisatec.android.binding.CloseChatItemBinding;
import com.prisatec.android.binding.CoinActivityHeadBinding;
import com.prisatec.android.binding.CoinDateActivityBinding;
import com.prisatec.android.binding.CoinListItemBinding;
import com.prisatec.android.binding.CustemeBannedDialogBinding;
import com.prisatec.android.binding.CustemeDialogBinding;
import com.prisatec.android.binding.CustemeDialogBottomBinding;
import com.prisatec.android.binding.DialogAuthEstimateBinding;
import com.prisatec.android.binding.DialogCommonBinding;
import com.prisatec.android.binding.DialogCommonLoadingBinding;
import com.prisatec.android.binding.DialogCountryBinding;
import com.prisatec.android.binding.DialogGameInfoBinding;
import com.prisatec.android.binding.RecyclerTitleBindingImpl;
import com.prisatec.android.binding.DialogGiftBinding;
import com.prisatec.android.binding.DialogGiftAnimationBinding;
import com.prisatec.android.binding.ImageRecyclerBindingImpl;
import com.prisatec.android.binding.CouponPanelBindingImpl;
import com.prisatec.android.binding.LuckyPanelBindingImpl;
import com.prisatec.android.binding.SvgaDialogBindingImpl;
import com.prisatec.android.binding.RefreshListBindingImpl;
import com.prisatec.android.binding.TabPagerBindingImpl;
import com.prisatec.android.binding.DialogCommonBindingImpl;
import com.prisatec.android.binding.DialogPayKeepBinding;
import com.prisatec.android.binding.DialogPermissionBinding;
import com.prisatec.android.binding.DialogRecordsDialogBinding;
import com.prisatec.android.binding.DialogReportBinding;
import com.prisatec.android.binding.DialogReportSelectBinding;
import com.prisatec.android.binding.DialogRoomTimeBinding;
import com.prisatec.android.binding.DialogRoomTimeConfirmBinding;
import com.prisatec.android.binding.DialogSetDownConfirmBinding;
import com.prisatec.android.binding.RecyclerPopupBindingImpl;
import com.prisatec.android.binding.SignInRewardBindingImpl;
import com.prisatec.android.binding.CardPagerBindingImpl;
import com.prisatec.android.binding.TaskLevelBindingImpl;
import com.prisatec.android.binding.UserCardBindingImpl;
import com.prisatec.android.binding.EditextActivityBinding;
import com.prisatec.android.binding.EditorQuickReplyActivityBinding;
import com.prisatec.android.binding.FeedbackActivityBinding;
import com.prisatec.android.binding.FirstEmailActivityBinding;
import com.prisatec.android.binding.FirstNameActivityBinding;
import com.prisatec.android.binding.FragmentAudioDailyBinding;
import com.prisatec.android.binding.FragmentBoostCompareBinding;
import com.prisatec.android.binding.FragmentBoostExampleBinding;
import com.prisatec.android.binding.FragmentBoostImBinding;
import com.prisatec.android.binding.CoinBalanceBinding;
import com.prisatec.android.binding.SigninListBinding;
import com.prisatec.android.binding.SigninDetailBinding;
import com.prisatec.android.binding.FragmentHomeBinding;
import com.prisatec.android.binding.TitleListBinding;
import com.prisatec.android.binding.UserCenterBinding;
import com.prisatec.android.binding.ToolbarTabBinding;
import com.prisatec.android.binding.RecyclerBinding;
import com.prisatec.android.binding.MultiStateRecyclerBinding;
import com.prisatec.android.binding.TabViewPagerBinding;
import com.prisatec.android.binding.RefreshRecyclerBinding;
import com.prisatec.android.binding.RefreshListBinding2;
import com.prisatec.android.binding.RefreshRecyclerBindingImpl;
import com.prisatec.android.binding.RecyclerBindingImpl;
import com.prisatec.android.binding.ExchangeDiamondsBindingImpl;
import com.prisatec.android.binding.GemsBindingImpl;
import com.prisatec.android.binding.TitleRecyclerBindingImpl;
import com.prisatec.android.binding.CoinListItemBindingImpl;
import com.prisatec.android.binding.ProfileBindingImpl;
import com.prisatec.android.binding.GiftRecordsItemBindingImpl;
import com.prisatec.android.binding.GiftRecordsListItemBinding;
import com.prisatec.android.binding.GiftRecordsListUserItemBinding;
import com.prisatec.android.binding.GiftTabActivityBinding;
import com.prisatec.android.binding.GiftToGiveFragmentBinding;
import com.prisatec.android.binding.GiftUserRecordsActivityBinding;
import com.prisatec.android.binding.GodGrilHeadBinding;
import com.prisatec.android.binding.GodGrilListFragmentBinding;
import com.prisatec.android.binding.GuideViewBinding;
import com.prisatec.android.binding.HeaderLikeBinding;
import com.prisatec.android.binding.HeaderNationBinding;
import com.prisatec.android.binding.HeaderNationItemBinding;
import com.prisatec.android.binding.HeaderSeeMeBinding;
import com.prisatec.android.binding.HerosDailyFragmentBinding;
import com.prisatec.android.binding.HerosRankFragmentBinding;
import com.prisatec.android.binding.HerosWeeklyFragmentBinding;
import com.prisatec.android.binding.HolderNineLuckyPanelActionBinding;
import com.prisatec.android.binding.HolderNineLuckyPanelBinding;
import com.prisatec.android.binding.HomeNewLocationBinding;
import com.prisatec.android.binding.HotAnchorPlazaLayoutBinding;
import com.prisatec.android.binding.ImConvListFragmentBinding;
import com.prisatec.android.binding.ImDialogConvMenuBinding;
import com.prisatec.android.binding.ImGiftDialogBinding;
import com.prisatec.android.binding.ImGiftRequestDialogBinding;
import com.prisatec.android.binding.ImInviteDialogBinding;
import com.prisatec.android.binding.ImInviteLiveVideoDialogBinding;
import com.prisatec.android.binding.RefreshRecyclerBindingImpl2;
import com.prisatec.android.binding.ImMsgBindingImpl;
import com.prisatec.android.binding.CheckDialogBindingImpl;
import com.prisatec.android.binding.RewardDialogBindingImpl;
import com.prisatec.android.binding.RefreshListBindingImpl2;
import com.prisatec.android.binding.CardStackBindingImpl;
import com.prisatec.android.binding.RecommendBindingImpl;
import com.prisatec.android.binding.LiveRoomBindingImpl;
import com.prisatec.android.binding.MusicPlayerBindingImpl;
import com.prisatec.android.binding.IncludeVideoCallingBinding;
import com.prisatec.android.binding.IncludeVideoConnectedBinding;
import com.prisatec.android.binding.IncludeVideoPassiveCallingBinding;
import com.prisatec.android.binding.IncludeVoiceConnectedBinding;
import com.prisatec.android.binding.ItemAnchorDialogBinding;
import com.prisatec.android.binding.ItemAnchorPlazaLayoutBinding;
import com.prisatec.android.binding.ItemAudioAdapterLayoutBinding;
import com.prisatec.android.binding.ItemCountryBinding;
import com.prisatec.android.binding.ItemDailyTaskBinding;
import com.prisatec.android.binding.ItemDefOrderBinding;
import com.prisatec.android.binding.ItemDetailsGiftBinding;
import com.prisatec.android.binding.ItemDetailsSocreBinding;
import com.prisatec.android.binding.ItemDetailsTagBinding;
import com.prisatec.android.binding.ItemDetailsTagLinearBinding;
import com.prisatec.android.binding.ItemDetailsTagsBinding;
import com.prisatec.android.binding.ItemDialogPayBinding;
import com.prisatec.android.binding.ItemDialogSubscriptionBinding;
import com.prisatec.android.binding.ItemDialogSubscriptionPayBinding;
import com.prisatec.android.binding.ItemExchangeBinding;
import com.prisatec.android.binding.ItemFollowBinding;
import com.prisatec.android.binding.ItemGameInfoBinding;
import com.prisatec.android.binding.ItemGameInfoSlotBinding;
import com.prisatec.android.binding.ItemGameSelectorBinding;
import com.prisatec.android.binding.ItemGiftFootBinding;
import com.prisatec.android.binding.ItemGodGirlLiveLayoutBinding;
import com.prisatec.android.binding.ItemGodGrilLayoutBinding;
import com.prisatec.android.binding.ItemHomeDefaultBinding;
import com.prisatec.android.binding.ItemHomeFullBinding;
import com.prisatec.android.binding.ItemImRecommendBinding;
import com.prisatec.android.binding.ItemLikeHeaderBinding;
import com.prisatec.android.binding.ItemLimitedGemsBinding;
import com.prisatec.android.binding.ItemLimitedSelectBinding;
import com.prisatec.android.binding.ItemLocationBinding;
import com.prisatec.android.binding.ItemMusicAddBinding;
import com.prisatec.android.binding.ItemMusicSelectBinding;
import com.prisatec.android.binding.ItemNativeGameBinding;
import com.prisatec.android.binding.ItemNewCountryBinding;
import com.prisatec.android.binding.ItemQuickMessageBinding;
import com.prisatec.android.binding.ItemRankingListBinding;
import com.prisatec.android.binding.ItemRoomOnlineBinding;
import com.prisatec.android.binding.ItemRoomOnlineUserBinding;
import com.prisatec.android.binding.ItemRoomPriceBinding;
import com.prisatec.android.binding.ItemRoomRecordsBinding;
import com.prisatec.android.binding.ItemRoomTopicTagBinding;
import com.prisatec.android.binding.ItemSeatBinding;
import com.prisatec.android.binding.ItemSeeHeaderBinding;
import com.prisatec.android.binding.ItemSelectUsersBinding;
import com.prisatec.android.binding.ItemSicBoRecordBinding;
import com.prisatec.android.binding.ItemSquareBinding;
import com.prisatec.android.binding.KeepCloseDialogBinding;
import com.prisatec.android.binding.LanguageClickActivityBinding;
import com.prisatec.android.binding.LanguageItemBinding;
import com.prisatec.android.binding.LiveFragmentBinding;
import com.prisatec.android.binding.LoginActivityBinding;
import com.prisatec.android.binding.MainAccountCommonTermsBinding;
import com.prisatec.android.binding.MeEditorActivityBinding;
import com.prisatec.android.binding.MessageOffActivityBinding;
import com.prisatec.android.binding.PhotosActivityBinding;
import com.prisatec.android.binding.PhotosDelDialogBinding;
import com.prisatec.android.binding.PopupRoomCallBinding2;
import com.prisatec.android.binding.PopupRoomSeatBinding;
import com.prisatec.android.binding.PublicAnchorDialogBinding;
import com.prisatec.android.binding.PublicCheckDialogBinding;
import com.prisatec.android.binding.QuickMessageDialogBinding;
import com.prisatec.android.binding.RankActivityBinding;
import com.prisatec.android.binding.RankHeardBinding;
import com.prisatec.android.binding.RankListItemBinding;
import com.prisatec.android.binding.RateHomeDialogBinding;
import com.prisatec.android.binding.RegisterBirthdayActivityBinding;
import com.prisatec.android.binding.RegisterGenderActivityBinding;
import com.prisatec.android.binding.RoomContributionDialogBinding;
import com.prisatec.android.binding.SettingBinding;
import com.prisatec.android.binding.TabPagerBinding2;
import com.prisatec.android.binding.ImageTextBinding2;
import com.prisatec.android.binding.MessageItemBinding;
import com.prisatec.android.binding.SvgaItemBinding;
import com.prisatec.android.binding.ListBinding;
import com.prisatec.android.binding.BannerHeadBinding;
import com.prisatec.android.binding.WebBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; every lookup goes through the static table, so any number of instances
 * behave identically. The constants below serve only as table values and switch labels: their
 * numbers mean nothing beyond being distinct and positive, and they follow the alphabetical order
 * of the layout names. Adding a layout takes three matched edits: a new constant, a put in the
 * static block, and a case in the single-view getDataBinder. Leaving out the put or the case makes
 * that layout return null instead of failing, which is easy to miss.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder treats 0 as "not a layout of this mapper". A constant valued 0 would make
   * its layout unreachable even with a correct put and case.
   */
  private static final int LAYOUT_ACTIVITYADDMUSIC = 1;

  private static final int LAYOUT_ACTIVITYAUDIOCALL = 2;

  /**
   * Value 3 keys activity_audio_room, whose case builds RoomBindingImpl rather than a class named
   * after the layout; the constant follows the layout name, not the binding class.
   */
  private static final int LAYOUT_ACTIVITYAUDIOROOM = 3;

  /**
   * Value 4 keys activity_audio_room_diamonds; like value 3 it is named after the layout while its
   * case builds a class with an unrelated name.
   */
  private static final int LAYOUT_ACTIVITYAUDIOROOMDIAMONDS = 4;

  private static final int LAYOUT_ACTIVITYBOOST = 5;

  private static final int LAYOUT_ACTIVITYBOOSTCANCEL = 6;

  private static final int LAYOUT_ACTIVITYCALL = 7;

  private static final int LAYOUT_ACTIVITYCREATEROOM = 8;

  private static final int LAYOUT_ACTIVITYDAILYSIGNIN = 9;

  private static final int LAYOUT_ACTIVITYDETAILS = 10;

  private static final int LAYOUT_ACTIVITYDETAILSPHOTOS = 11;

  private static final int LAYOUT_ACTIVITYFACTMATCH = 12;

  private static final int LAYOUT_ACTIVITYFOLLOWME = 13;

  /**
   * Value 14 keys activity_home only. fragment_home has its own constant, 91, and its own binding
   * class, so the two must not be merged even though their names differ by one word.
   */
  private static final int LAYOUT_ACTIVITYHOME = 14;

  private static final int LAYOUT_ACTIVITYLIMITEDGEMS = 15;

  private static final int LAYOUT_ACTIVITYLIVE = 16;

  private static final int LAYOUT_ACTIVITYLIVEPRICING = 17;

  private static final int LAYOUT_ACTIVITYLOCATION = 18;

  private static final int LAYOUT_ACTIVITYMAIN = 19;

  private static final int LAYOUT_ACTIVITYMULTIPLECHOICE = 20;

  private static final int LAYOUT_ACTIVITYORDERRECORDS = 21;

  private static final int LAYOUT_ACTIVITYRECORDS = 22;

  private static final int LAYOUT_ACTIVITYREPORTDETAILS = 23;

  private static final int LAYOUT_ACTIVITYSEEME = 24;

  private static final int LAYOUT_ACTIVITYWALLET = 25;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 26;

  private static final int LAYOUT_ADAPTERITEMSIGNIN = 27;

  private static final int LAYOUT_ADAPTERITEMTASKBANNER = 28;

  private static final int LAYOUT_ADAPTERITEMTASKLEVEL = 29;

  /**
   * The spelling "ACTIVTY" follows the layout resource add_quick_reply_activty letter for letter,
   * as do the put and the tag string. Renaming the resource means updating the constant, the
   * R.layout reference, the tag literal and the exception text together.
   */
  private static final int LAYOUT_ADDQUICKREPLYACTIVTY = 30;

  private static final int LAYOUT_ADDQUICKREPLYITEM = 31;

  private static final int LAYOUT_ADSREWARDDIALOG = 32;

  private static final int LAYOUT_ANCHORPLAZAFRAGMENT = 33;

  private static final int LAYOUT_ANNOUNCEMENTACTIVITY = 34;

  private static final int LAYOUT_ANNOUNCEMENTITEM = 35;

  private static final int LAYOUT_AUDIOFRAGMENT = 36;

  private static final int LAYOUT_AUDITDIALOG = 37;

  private static final int LAYOUT_AUTHESTIMATEITEMRECYCLER = 38;

  private static final int LAYOUT_BANNERHOMEFULL = 39;

  private static final int LAYOUT_CHARMERSDAILYFRAGMENT = 40;

  private static final int LAYOUT_CHARMERSRANKFRAGMENT = 41;

  private static final int LAYOUT_CHARMERSWEEKLYFRAGMENT = 42;

  private static final int LAYOUT_CLOSECHATFRAGMENT = 43;

  private static final int LAYOUT_CLOSECHATITEM = 44;

  private static final int LAYOUT_COINACTIVITYHEAD = 45;

  private static final int LAYOUT_COINDATEACTIVITY = 46;

  private static final int LAYOUT_COINLISTITEM = 47;

  private static final int LAYOUT_CUSTEMEBANNEDDIALOG = 48;

  private static final int LAYOUT_CUSTEMEDIALOG = 49;

  private static final int LAYOUT_CUSTEMEDIALOGBOTTOM = 50;

  private static final int LAYOUT_DIALOGAUTHESTIMATE = 51;

  /**
   * Value 52 selects DialogCommonBinding. Keep it apart from value 65, whose case builds the
   * similarly named DialogCommonBindingImpl for dialog_pay_guide; the two classes are separate
   * imports.
   */
  private static final int LAYOUT_DIALOGCOMMON = 52;

  private static final int LAYOUT_DIALOGCOMMONLOADING = 53;

  private static final int LAYOUT_DIALOGCOUNTRY = 54;

  private static final int LAYOUT_DIALOGGAMEINFO = 55;

  private static final int LAYOUT_DIALOGGAMESELECTOR = 56;

  private static final int LAYOUT_DIALOGGIFT = 57;

  private static final int LAYOUT_DIALOGGIFTANIMATION = 58;

  private static final int LAYOUT_DIALOGLIMITEDGEMS = 59;

  private static final int LAYOUT_DIALOGMUSICSELECT = 60;

  private static final int LAYOUT_DIALOGNINELUCKYPANEL = 61;

  private static final int LAYOUT_DIALOGNINELUCKYPANELREWARD = 62;

  private static final int LAYOUT_DIALOGONLINEUSER = 63;

  private static final int LAYOUT_DIALOGPAY = 64;

  /**
   * Value 65 keys dialog_pay_guide, which builds DialogCommonBindingImpl rather than a class named
   * after the pay guide layout.
   */
  private static final int LAYOUT_DIALOGPAYGUIDE = 65;

  private static final int LAYOUT_DIALOGPAYKEEP = 66;

  private static final int LAYOUT_DIALOGPERMISSION = 67;

  private static final int LAYOUT_DIALOGRECORDSDIALOG = 68;

  private static final int LAYOUT_DIALOGREPORT = 69;

  private static final int LAYOUT_DIALOGREPORTSELECT = 70;

  private static final int LAYOUT_DIALOGROOMTIME = 71;

  private static final int LAYOUT_DIALOGROOMTIMECONFIRM = 72;

  private static final int LAYOUT_DIALOGSETDOWNCONFIRM = 73;

  private static final int LAYOUT_DIALOGSICBORECORD = 74;

  private static final int LAYOUT_DIALOGSIGNINREWARD = 75;

  private static final int LAYOUT_DIALOGSUBSCRIPTION = 76;

  /**
   * "LELVEL" matches the resource name dialog_task_lelvel exactly; the tag comparison in its case
   * depends on that same spelling.
   */
  private static final int LAYOUT_DIALOGTASKLELVEL = 77;

  private static final int LAYOUT_DIALOGUSERDETAILS = 78;

  private static final int LAYOUT_EDITEXTACTIVITY = 79;

  private static final int LAYOUT_EDITORQUICKREPLYACTIVITY = 80;

  private static final int LAYOUT_FEEDBACKACTIVITY = 81;

  private static final int LAYOUT_FIRSTEMAILACTIVITY = 82;

  private static final int LAYOUT_FIRSTNAMEACTIVITY = 83;

  private static final int LAYOUT_FRAGMENTAUDIODAILY = 84;

  private static final int LAYOUT_FRAGMENTBOOSTCOMPARE = 85;

  private static final int LAYOUT_FRAGMENTBOOSTEXAMPLE = 86;

  private static final int LAYOUT_FRAGMENTBOOSTIM = 87;

  private static final int LAYOUT_FRAGMENTCOINDETAIL = 88;

  private static final int LAYOUT_FRAGMENTDAILYREWARDS = 89;

  private static final int LAYOUT_FRAGMENTDAILYSIGNIN = 90;

  private static final int LAYOUT_FRAGMENTHOME = 91;

  private static final int LAYOUT_FRAGMENTLOCATION = 92;

  private static final int LAYOUT_FRAGMENTME = 93;

  private static final int LAYOUT_FRAGMENTMESSAGE = 94;

  private static final int LAYOUT_FRAGMENTPAY = 95;

  private static final int LAYOUT_FRAGMENTQUICKMESSAGE = 96;

  private static final int LAYOUT_FRAGMENTSQUARE = 97;

  /**
   * Values 97 to 100 cover the four fragment_square layouts, and each builds a different binding
   * class, so a square screen's variant must be looked up by its own constant.
   */
  private static final int LAYOUT_FRAGMENTSQUARENOVIP = 98;

  private static final int LAYOUT_FRAGMENTSQUAREONLINE = 99;

  private static final int LAYOUT_FRAGMENTSQUAREVIP = 100;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTION = 101;

  private static final int LAYOUT_FRAGMENTWALLETSDIAMONDS = 102;

  private static final int LAYOUT_FRAGMENTWALLETSGEM = 103;

  private static final int LAYOUT_GETCOINACTIVITY = 104;

  private static final int LAYOUT_GETCOINLISTITEM = 105;

  private static final int LAYOUT_GIFTRECORDSACTIVITY = 106;

  private static final int LAYOUT_GIFTRECORDSITEM = 107;

  private static final int LAYOUT_GIFTRECORDSLISTITEM = 108;

  private static final int LAYOUT_GIFTRECORDSLISTUSERITEM = 109;

  private static final int LAYOUT_GIFTTABACTIVITY = 110;

  private static final int LAYOUT_GIFTTOGIVEFRAGMENT = 111;

  private static final int LAYOUT_GIFTUSERRECORDSACTIVITY = 112;

  private static final int LAYOUT_GODGRILHEAD = 113;

  private static final int LAYOUT_GODGRILLISTFRAGMENT = 114;

  private static final int LAYOUT_GUIDEVIEW = 115;

  private static final int LAYOUT_HEADERLIKE = 116;

  private static final int LAYOUT_HEADERNATION = 117;

  private static final int LAYOUT_HEADERNATIONITEM = 118;

  private static final int LAYOUT_HEADERSEEME = 119;

  /**
   * "FRAMGMENT" follows the resource heros_daily_framgment, while the class its case builds is
   * spelled HerosDailyFragmentBinding; searching for one spelling will not find the other.
   */
  private static final int LAYOUT_HEROSDAILYFRAMGMENT = 120;

  private static final int LAYOUT_HEROSRANKFRAGMENT = 121;

  private static final int LAYOUT_HEROSWEEKLYFRAGMENT = 122;

  private static final int LAYOUT_HOLDERNINELUCKYPANEL = 123;

  private static final int LAYOUT_HOLDERNINELUCKYPANELACTION = 124;

  private static final int LAYOUT_HOMENEWLOCATION = 125;

  private static final int LAYOUT_HOTANCHORPLAZALAYOUT = 126;

  private static final int LAYOUT_IMCONVLISTFRAGMENT = 127;

  private static final int LAYOUT_IMDIALOGCONVMENU = 128;

  private static final int LAYOUT_IMGIFTDIALOG = 129;

  private static final int LAYOUT_IMGIFTREQUESTDIALOG = 130;

  private static final int LAYOUT_IMINVITEDIALOG = 131;

  private static final int LAYOUT_IMINVITELIVEVIDEODIALOG = 132;

  private static final int LAYOUT_IMLIKELISTFRAGMENT = 133;

  private static final int LAYOUT_IMPRIVACYPICSENDDIALOG = 134;

  private static final int LAYOUT_IMPRIVACYPICUNLOCKDIALOG = 135;

  private static final int LAYOUT_IMVIDEOREWARDDIALOG = 136;

  private static final int LAYOUT_INCLUDEFULLDEFAULT = 137;

  private static final int LAYOUT_INCLUDEHOMEDEFAULT = 138;

  private static final int LAYOUT_INCLUDEIMRECOMMEND = 139;

  private static final int LAYOUT_INCLUDELIVECONNECTED = 140;

  private static final int LAYOUT_INCLUDENATIVEMUSIC = 141;

  private static final int LAYOUT_INCLUDEVIDEOCALLING = 142;

  private static final int LAYOUT_INCLUDEVIDEOCONNECTED = 143;

  private static final int LAYOUT_INCLUDEVIDEOPASSIVECALLING = 144;

  private static final int LAYOUT_INCLUDEVOICECONNECTED = 145;

  private static final int LAYOUT_ITEMANCHORDIALOG = 146;

  private static final int LAYOUT_ITEMANCHORPLAZALAYOUT = 147;

  private static final int LAYOUT_ITEMAUDIOADAPTERLAYOUT = 148;

  private static final int LAYOUT_ITEMCOUNTRY = 149;

  private static final int LAYOUT_ITEMDAILYTASK = 150;

  private static final int LAYOUT_ITEMDEFORDER = 151;

  private static final int LAYOUT_ITEMDETAILSGIFT = 152;

  /**
   * "SOCRE" follows the resource item_details_socre, and the binding class ItemDetailsSocreBinding
   * uses the same spelling.
   */
  private static final int LAYOUT_ITEMDETAILSSOCRE = 153;

  private static final int LAYOUT_ITEMDETAILSTAG = 154;

  private static final int LAYOUT_ITEMDETAILSTAGLINEAR = 155;

  private static final int LAYOUT_ITEMDETAILSTAGS = 156;

  private static final int LAYOUT_ITEMDIALOGPAY = 157;

  private static final int LAYOUT_ITEMDIALOGSUBSCRIPTION = 158;

  private static final int LAYOUT_ITEMDIALOGSUBSCRIPTIONPAY = 159;

  private static final int LAYOUT_ITEMEXCHANGE = 160;

  private static final int LAYOUT_ITEMFOLLOW = 161;

  private static final int LAYOUT_ITEMGAMEINFO = 162;

  private static final int LAYOUT_ITEMGAMEINFOSLOT = 163;

  private static final int LAYOUT_ITEMGAMESELECTOR = 164;

  private static final int LAYOUT_ITEMGIFTFOOT = 165;

  /**
   * Values 166 and 167 differ only in "GIRL" versus "GRIL", each copying its own layout name;
   * item_god_girl_live_layout and item_god_gril_layout are different resources with different
   * binding classes.
   */
  private static final int LAYOUT_ITEMGODGIRLLIVELAYOUT = 166;

  private static final int LAYOUT_ITEMGODGRILLAYOUT = 167;

  private static final int LAYOUT_ITEMHOMEDEFAULT = 168;

  private static final int LAYOUT_ITEMHOMEFULL = 169;

  private static final int LAYOUT_ITEMIMRECOMMEND = 170;

  private static final int LAYOUT_ITEMLIKEHEADER = 171;

  private static final int LAYOUT_ITEMLIMITEDGEMS = 172;

  private static final int LAYOUT_ITEMLIMITEDSELECT = 173;

  private static final int LAYOUT_ITEMLOCATION = 174;

  private static final int LAYOUT_ITEMMUSICADD = 175;

  private static final int LAYOUT_ITEMMUSICSELECT = 176;

  private static final int LAYOUT_ITEMNATIVEGAME = 177;

  private static final int LAYOUT_ITEMNEWCOUNTRY = 178;

  private static final int LAYOUT_ITEMQUICKMESSAGE = 179;

  private static final int LAYOUT_ITEMRANKINGLIST = 180;

  private static final int LAYOUT_ITEMROOMONLINE = 181;

  private static final int LAYOUT_ITEMROOMONLINEUSER = 182;

  private static final int LAYOUT_ITEMROOMPRICE = 183;

  private static final int LAYOUT_ITEMROOMRECORDS = 184;

  private static final int LAYOUT_ITEMROOMTOPICTAG = 185;

  private static final int LAYOUT_ITEMSEAT = 186;

  private static final int LAYOUT_ITEMSEEHEADER = 187;

  private static final int LAYOUT_ITEMSELECTUSERS = 188;

  private static final int LAYOUT_ITEMSICBORECORD = 189;

  private static final int LAYOUT_ITEMSQUARE = 190;

  private static final int LAYOUT_KEEPCLOSEDIALOG = 191;

  private static final int LAYOUT_LANGUAGECLICKACTIVITY = 192;

  private static final int LAYOUT_LANGUAGEITEM = 193;

  private static final int LAYOUT_LIVEFRAGMENT = 194;

  private static final int LAYOUT_LOGINACTIVITY = 195;

  private static final int LAYOUT_MAINACCOUNTCOMMONTERMS = 196;

  private static final int LAYOUT_MEEDITORACTIVITY = 197;

  private static final int LAYOUT_MESSAGEOFFACTIVITY = 198;

  private static final int LAYOUT_PHOTOSACTIVITY = 199;

  private static final int LAYOUT_PHOTOSDELDIALOG = 200;

  private static final int LAYOUT_POPUPROOMCALL = 201;

  private static final int LAYOUT_POPUPROOMSEAT = 202;

  private static final int LAYOUT_PUBLICANCHORDIALOG = 203;

  private static final int LAYOUT_PUBLICCHECKDIALOG = 204;

  private static final int LAYOUT_QUICKMESSAGEDIALOG = 205;

  private static final int LAYOUT_RANKACTIVITY = 206;

  private static final int LAYOUT_RANKHEARD = 207;

  private static final int LAYOUT_RANKLISTITEM = 208;

  private static final int LAYOUT_RATEHOMEDIALOG = 209;

  /**
   * "ACTIVIY" follows the resource register_birthday_activiy, while the class built is spelled
   * RegisterBirthdayActivityBinding.
   */
  private static final int LAYOUT_REGISTERBIRTHDAYACTIVIY = 210;

  private static final int LAYOUT_REGISTERGENDERACTIVITY = 211;

  /**
   * "CONTRIBTION" follows the resource room_contribtion_dialog, while the class built is spelled
   * RoomContributionDialogBinding.
   */
  private static final int LAYOUT_ROOMCONTRIBTIONDIALOG = 212;

  private static final int LAYOUT_SETTINGACTIVITY = 213;

  private static final int LAYOUT_SHARESELECTUSERSDIALOG = 214;

  private static final int LAYOUT_SPLASHBANNERACTIVITY = 215;

  private static final int LAYOUT_VIEWANCHORTASK = 216;

  private static final int LAYOUT_VIEWLIMITEDTIME = 217;

  private static final int LAYOUT_VOICEFRAGMENT = 218;

  private static final int LAYOUT_VOICEHEADITEM = 219;

  /**
   * The highest value, 220, equals both the number of constants and the initial capacity of the
   * lookup table; a new layout would take 221.
   */
  private static final int LAYOUT_WEBVIEWMANAGER = 220;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The capacity 220
   * matches the number of puts, so the array need not grow during static setup, though
   * SparseIntArray still grows past it if more are added. A second put for the same resource id
   * would silently overwrite the first, so each layout must appear once. Only the static block
   * writes it; both getDataBinder overloads only read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(220);

  static {
    // Runs once when the class is initialized, so the table is complete before any getDataBinder
    // call can read it. Each resource id put here needs a case with the same constant in the
    // single-view getDataBinder. Example: activity_add_music maps to 1, and case 1 returns
    // ActivityAddMusicBinding for the tag "layout/activity_add_music_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_music, LAYOUT_ACTIVITYADDMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_call, LAYOUT_ACTIVITYAUDIOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_room, LAYOUT_ACTIVITYAUDIOROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_room_diamonds, LAYOUT_ACTIVITYAUDIOROOMDIAMONDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_boost, LAYOUT_ACTIVITYBOOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_boost_cancel, LAYOUT_ACTIVITYBOOSTCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call, LAYOUT_ACTIVITYCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_room, LAYOUT_ACTIVITYCREATEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_signin, LAYOUT_ACTIVITYDAILYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details, LAYOUT_ACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details_photos, LAYOUT_ACTIVITYDETAILSPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fact_match, LAYOUT_ACTIVITYFACTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow_me, LAYOUT_ACTIVITYFOLLOWME);
    // activity_home and fragment_home (put further down) are distinct resource ids with distinct
    // constants, 14 and 91, so each resolves to its own case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_limited_gems, LAYOUT_ACTIVITYLIMITEDGEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_pricing, LAYOUT_ACTIVITYLIVEPRICING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location, LAYOUT_ACTIVITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multiple_choice, LAYOUT_ACTIVITYMULTIPLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_records, LAYOUT_ACTIVITYORDERRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_records, LAYOUT_ACTIVITYRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_details, LAYOUT_ACTIVITYREPORTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_see_me, LAYOUT_ACTIVITYSEEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_signin, LAYOUT_ADAPTERITEMSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_task_banner, LAYOUT_ADAPTERITEMTASKBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_task_level, LAYOUT_ADAPTERITEMTASKLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_quick_reply_activty, LAYOUT_ADDQUICKREPLYACTIVTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_quick_reply_item, LAYOUT_ADDQUICKREPLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_reward_dialog, LAYOUT_ADSREWARDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.anchor_plaza_fragment, LAYOUT_ANCHORPLAZAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.announcement_activity, LAYOUT_ANNOUNCEMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.announcement_item, LAYOUT_ANNOUNCEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_fragment, LAYOUT_AUDIOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audit_dialog, LAYOUT_AUDITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_estimate_item_recycler, LAYOUT_AUTHESTIMATEITEMRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_home_full, LAYOUT_BANNERHOMEFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charmers_daily_fragment, LAYOUT_CHARMERSDAILYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charmers_rank_fragment, LAYOUT_CHARMERSRANKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charmers_weekly_fragment, LAYOUT_CHARMERSWEEKLYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.close_chat_fragment, LAYOUT_CLOSECHATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.close_chat_item, LAYOUT_CLOSECHATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_activity_head, LAYOUT_COINACTIVITYHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_date_activity, LAYOUT_COINDATEACTIVITY);
    // coin_list_item maps to 47 and builds CoinListItemBinding, while get_coin_list_item, put
    // later, maps to 105 and builds CoinListItemBindingImpl; the two entries must not be swapped.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_list_item, LAYOUT_COINLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custeme_banned_dialog, LAYOUT_CUSTEMEBANNEDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custeme_dialog, LAYOUT_CUSTEMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custeme_dialog_bottom, LAYOUT_CUSTEMEDIALOGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_auth_estimate, LAYOUT_DIALOGAUTHESTIMATE);
    // dialog_common (52) and dialog_pay_guide (65) lead to DialogCommonBinding and
    // DialogCommonBindingImpl respectively, two similarly named classes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_loading, LAYOUT_DIALOGCOMMONLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_country, LAYOUT_DIALOGCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_info, LAYOUT_DIALOGGAMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_selector, LAYOUT_DIALOGGAMESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gift, LAYOUT_DIALOGGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gift_animation, LAYOUT_DIALOGGIFTANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_limited_gems, LAYOUT_DIALOGLIMITEDGEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_music_select, LAYOUT_DIALOGMUSICSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nine_lucky_panel, LAYOUT_DIALOGNINELUCKYPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nine_lucky_panel_reward, LAYOUT_DIALOGNINELUCKYPANELREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_online_user, LAYOUT_DIALOGONLINEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay, LAYOUT_DIALOGPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_guide, LAYOUT_DIALOGPAYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_keep, LAYOUT_DIALOGPAYKEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_records_dialog, LAYOUT_DIALOGRECORDSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report, LAYOUT_DIALOGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report_select, LAYOUT_DIALOGREPORTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_time, LAYOUT_DIALOGROOMTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_time_confirm, LAYOUT_DIALOGROOMTIMECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_down_confirm, LAYOUT_DIALOGSETDOWNCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sic_bo_record, LAYOUT_DIALOGSICBORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_signin_reward, LAYOUT_DIALOGSIGNINREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscription, LAYOUT_DIALOGSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_lelvel, LAYOUT_DIALOGTASKLELVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_details, LAYOUT_DIALOGUSERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.editext_activity, LAYOUT_EDITEXTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.editor_quick_reply_activity, LAYOUT_EDITORQUICKREPLYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_activity, LAYOUT_FEEDBACKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.first_email_activity, LAYOUT_FIRSTEMAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.first_name_activity, LAYOUT_FIRSTNAMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_daily, LAYOUT_FRAGMENTAUDIODAILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_boost_compare, LAYOUT_FRAGMENTBOOSTCOMPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_boost_example, LAYOUT_FRAGMENTBOOSTEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_boost_im, LAYOUT_FRAGMENTBOOSTIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coin_detail, LAYOUT_FRAGMENTCOINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_rewards, LAYOUT_FRAGMENTDAILYREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_signin, LAYOUT_FRAGMENTDAILYSIGNIN);
    // fragment_home is registered with 91, separate from activity_home's 14.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location, LAYOUT_FRAGMENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay, LAYOUT_FRAGMENTPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_message, LAYOUT_FRAGMENTQUICKMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_square, LAYOUT_FRAGMENTSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_square_no_vip, LAYOUT_FRAGMENTSQUARENOVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_square_online, LAYOUT_FRAGMENTSQUAREONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_square_vip, LAYOUT_FRAGMENTSQUAREVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription, LAYOUT_FRAGMENTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallets_diamonds, LAYOUT_FRAGMENTWALLETSDIAMONDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallets_gem, LAYOUT_FRAGMENTWALLETSGEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.get_coin_activity, LAYOUT_GETCOINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.get_coin_list_item, LAYOUT_GETCOINLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_records_activity, LAYOUT_GIFTRECORDSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_records_item, LAYOUT_GIFTRECORDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_records_list_item, LAYOUT_GIFTRECORDSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_records_list_user_item, LAYOUT_GIFTRECORDSLISTUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_tab_activity, LAYOUT_GIFTTABACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_to_give_fragment, LAYOUT_GIFTTOGIVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_user_records_activity, LAYOUT_GIFTUSERRECORDSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.god_gril_head, LAYOUT_GODGRILHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.god_gril_list_fragment, LAYOUT_GODGRILLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_view, LAYOUT_GUIDEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_like, LAYOUT_HEADERLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_nation, LAYOUT_HEADERNATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_nation_item, LAYOUT_HEADERNATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_see_me, LAYOUT_HEADERSEEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heros_daily_framgment, LAYOUT_HEROSDAILYFRAMGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heros_rank_fragment, LAYOUT_HEROSRANKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heros_weekly_fragment, LAYOUT_HEROSWEEKLYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_nine_lucky_panel, LAYOUT_HOLDERNINELUCKYPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_nine_lucky_panel_action, LAYOUT_HOLDERNINELUCKYPANELACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_new_location, LAYOUT_HOMENEWLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hot_anchor_plaza_layout, LAYOUT_HOTANCHORPLAZALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_conv_list_fragment, LAYOUT_IMCONVLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_dialog_conv_menu, LAYOUT_IMDIALOGCONVMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_gift_dialog, LAYOUT_IMGIFTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_gift_request_dialog, LAYOUT_IMGIFTREQUESTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_invite_dialog, LAYOUT_IMINVITEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_invite_live_video_dialog, LAYOUT_IMINVITELIVEVIDEODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_like_list_fragment, LAYOUT_IMLIKELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_privacy_pic_send_dialog, LAYOUT_IMPRIVACYPICSENDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_privacy_pic_unlock_dialog, LAYOUT_IMPRIVACYPICUNLOCKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_video_reward_dialog, LAYOUT_IMVIDEOREWARDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_full_default, LAYOUT_INCLUDEFULLDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_home_default, LAYOUT_INCLUDEHOMEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_im_recommend, LAYOUT_INCLUDEIMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_live_connected, LAYOUT_INCLUDELIVECONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_native_music, LAYOUT_INCLUDENATIVEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_video_calling, LAYOUT_INCLUDEVIDEOCALLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_video_connected, LAYOUT_INCLUDEVIDEOCONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_video_passive_calling, LAYOUT_INCLUDEVIDEOPASSIVECALLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_voice_connected, LAYOUT_INCLUDEVOICECONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anchor_dialog, LAYOUT_ITEMANCHORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anchor_plaza_layout, LAYOUT_ITEMANCHORPLAZALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_adapter_layout, LAYOUT_ITEMAUDIOADAPTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country, LAYOUT_ITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily_task, LAYOUT_ITEMDAILYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_def_order, LAYOUT_ITEMDEFORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_gift, LAYOUT_ITEMDETAILSGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_socre, LAYOUT_ITEMDETAILSSOCRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_tag, LAYOUT_ITEMDETAILSTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_tag_linear, LAYOUT_ITEMDETAILSTAGLINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_tags, LAYOUT_ITEMDETAILSTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_pay, LAYOUT_ITEMDIALOGPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_subscription, LAYOUT_ITEMDIALOGSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_subscription_pay, LAYOUT_ITEMDIALOGSUBSCRIPTIONPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange, LAYOUT_ITEMEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow, LAYOUT_ITEMFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_info, LAYOUT_ITEMGAMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_info_slot, LAYOUT_ITEMGAMEINFOSLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_selector, LAYOUT_ITEMGAMESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_foot, LAYOUT_ITEMGIFTFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_god_girl_live_layout, LAYOUT_ITEMGODGIRLLIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_god_gril_layout, LAYOUT_ITEMGODGRILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_default, LAYOUT_ITEMHOMEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_full, LAYOUT_ITEMHOMEFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_recommend, LAYOUT_ITEMIMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_like_header, LAYOUT_ITEMLIKEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_limited_gems, LAYOUT_ITEMLIMITEDGEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_limited_select, LAYOUT_ITEMLIMITEDSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location, LAYOUT_ITEMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_add, LAYOUT_ITEMMUSICADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_select, LAYOUT_ITEMMUSICSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_native_game, LAYOUT_ITEMNATIVEGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_country, LAYOUT_ITEMNEWCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quick_message, LAYOUT_ITEMQUICKMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranking_list, LAYOUT_ITEMRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_online, LAYOUT_ITEMROOMONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_online_user, LAYOUT_ITEMROOMONLINEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_price, LAYOUT_ITEMROOMPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_records, LAYOUT_ITEMROOMRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_topic_tag, LAYOUT_ITEMROOMTOPICTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seat, LAYOUT_ITEMSEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_see_header, LAYOUT_ITEMSEEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_users, LAYOUT_ITEMSELECTUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sic_bo_record, LAYOUT_ITEMSICBORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_square, LAYOUT_ITEMSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keep_close_dialog, LAYOUT_KEEPCLOSEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_click_activity, LAYOUT_LANGUAGECLICKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_item, LAYOUT_LANGUAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_fragment, LAYOUT_LIVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_account_common_terms, LAYOUT_MAINACCOUNTCOMMONTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_editor_activity, LAYOUT_MEEDITORACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_off_activity, LAYOUT_MESSAGEOFFACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photos_activity, LAYOUT_PHOTOSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photos_del_dialog, LAYOUT_PHOTOSDELDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_room_call, LAYOUT_POPUPROOMCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_room_seat, LAYOUT_POPUPROOMSEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.public_anchor_dialog, LAYOUT_PUBLICANCHORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.public_check_dialog, LAYOUT_PUBLICCHECKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_message_dialog, LAYOUT_QUICKMESSAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rank_activity, LAYOUT_RANKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rank_heard, LAYOUT_RANKHEARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rank_list_item, LAYOUT_RANKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_home_dialog, LAYOUT_RATEHOMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_birthday_activiy, LAYOUT_REGISTERBIRTHDAYACTIVIY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_gender_activity, LAYOUT_REGISTERGENDERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_contribtion_dialog, LAYOUT_ROOMCONTRIBTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_activity, LAYOUT_SETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_select_users_dialog, LAYOUT_SHARESELECTUSERSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_banner_activity, LAYOUT_SPLASHBANNERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_anchor_task, LAYOUT_VIEWANCHORTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_limited_time, LAYOUT_VIEWLIMITEDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_fragment, LAYOUT_VOICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_head_item, LAYOUT_VOICEHEADITEM);
    // Last of the 220 puts, pairing web_view_manager with the highest constant; any new layout
    // must be added here as well as in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_manager, LAYOUT_WEBVIEWMANAGER);
  }

  /**
   * Builds the binding for one root view. It converts layoutId to a local constant, rejects a view
   * whose tag is null, and then runs the case for that layout. Each case accepts only the tag
   * "layout/<name>_0" and otherwise throws IllegalArgumentException naming the layout and the tag
   * received. Trace: a view from dialog_pay tagged "layout/dialog_pay_0" maps to 64 and yields
   * TabPagerBindingImpl; the same view tagged "layout/dialog_pay_1" throws "The tag for dialog_pay
   * is invalid. Received: layout/dialog_pay_1". An id outside the table returns null without
   * touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A resource id that was never put comes back as 0, which is why no constant uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Tested before the tag is read, so views of layouts owned by other mappers never hit the tag
    // rules here, even when they carry no tag at all.
    if(localizedLayoutId > 0) {
      // Only the tag of the root view passed in is read; tags on child views play no part in
      // choosing the binding.
      final Object tag = view.getTag();
      // A null tag fails here with a plain RuntimeException before the switch, so the later
      // IllegalArgumentException always reports a non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch: a constant present in the table without a matching case falls
      // out of the switch and reaches the final return null. Every case either returns a new
      // binding or throws, so control never falls through from one case into the next.
      switch(localizedLayoutId) {
        // Case 1, first of 220. Each case calls equals on the string literal with the whole tag,
        // so extra text, different letter case, or any suffix other than _0 fails. Here only
        // "layout/activity_add_music_0" yields ActivityAddMusicBinding.
        case  LAYOUT_ACTIVITYADDMUSIC: {
          if ("layout/activity_add_music_0".equals(tag)) {
            return new ActivityAddMusicBinding(bindingComponent, view);
          }
          // Reached by any non-null tag that does not match. The message holds the layout resource
          // name and the received tag, so a view passed with the wrong layoutId shows both names
          // in the log.
          throw new IllegalArgumentException("The tag for activity_add_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOCALL: {
          if ("layout/activity_audio_call_0".equals(tag)) {
            return new ActivityAudioCallBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_call is invalid. Received: " + tag);
        }
        // activity_audio_room builds RoomBindingImpl, whose name does not follow the layout name;
        // changes to this screen's bindings belong in that class, not in one named
        // ActivityAudioRoomBinding.
        case  LAYOUT_ACTIVITYAUDIOROOM: {
          if ("layout/activity_audio_room_0".equals(tag)) {
            return new RoomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_room is invalid. Received: " + tag);
        }
        // activity_audio_room_diamonds builds ExchangeDialogBindingImpl. The layout and class
        // names share no word, so this case is the only place the pairing is visible. Do not
        // confuse it with ExchangeDiamondsBindingImpl, which fragment_wallets_diamonds builds.
        case  LAYOUT_ACTIVITYAUDIOROOMDIAMONDS: {
          if ("layout/activity_audio_room_diamonds_0".equals(tag)) {
            return new ExchangeDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_room_diamonds is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOST: {
          if ("layout/activity_boost_0".equals(tag)) {
            return new ActivityBoostBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_boost is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOSTCANCEL: {
          if ("layout/activity_boost_cancel_0".equals(tag)) {
            return new ActivityBoostCancelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_boost_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALL: {
          if ("layout/activity_call_0".equals(tag)) {
            return new ActivityCallBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEROOM: {
          if ("layout/activity_create_room_0".equals(tag)) {
            return new ActivityCreateRoomBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_room is invalid. Received: " + tag);
        }
        // activity_daily_signin builds TopTabBinding. The other sign-in layouts use other classes:
        // adapter_item_signin builds AdapterItemSigninBinding, dialog_signin_reward builds
        // SignInRewardBindingImpl, and fragment_daily_signin builds SigninDetailBinding.
        case  LAYOUT_ACTIVITYDAILYSIGNIN: {
          if ("layout/activity_daily_signin_0".equals(tag)) {
            return new TopTabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_daily_signin is invalid. Received: " + tag);
        }
        // activity_details builds ProfileDetailBindingImpl, distinct from ProfileBindingImpl,
        // which gift_records_activity builds further down.
        case  LAYOUT_ACTIVITYDETAILS: {
          if ("layout/activity_details_0".equals(tag)) {
            return new ProfileDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
        }
        // activity_details_photos builds PhotoPagerBindingImpl, a class name that does not follow
        // the layout name.
        case  LAYOUT_ACTIVITYDETAILSPHOTOS: {
          if ("layout/activity_details_photos_0".equals(tag)) {
            return new PhotoPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_details_photos is invalid. Received: " + tag);
        }
        // activity_fact_match builds MatchBindingImpl, a shorter name than the layout's.
        case  LAYOUT_ACTIVITYFACTMATCH: {
          if ("layout/activity_fact_match_0".equals(tag)) {
            return new MatchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fact_match is invalid. Received: " + tag);
        }
        // activity_follow_me builds RefreshListBindingImpl3. Three other refresh-list classes
        // appear in this switch: RefreshListBindingImpl for dialog_online_user,
        // RefreshListBindingImpl2 for include_full_default, and RefreshListBinding2 for
        // fragment_square_online. They are separate imports and not interchangeable.
        case  LAYOUT_ACTIVITYFOLLOWME: {
          if ("layout/activity_follow_me_0".equals(tag)) {
            return new RefreshListBindingImpl3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_me is invalid. Received: " + tag);
        }
        // activity_home builds ActivityHomeBinding; the tag must be "layout/activity_home_0", so a
        // fragment_home view passed with this id fails the check.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIMITEDGEMS: {
          if ("layout/activity_limited_gems_0".equals(tag)) {
            return new ActivityLimitedGemsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_limited_gems is invalid. Received: " + tag);
        }
        // activity_live builds ActivityLiveBinding, while include_live_connected, constant 140,
        // builds LiveRoomBindingImpl; the two live layouts map to unrelated classes.
        case  LAYOUT_ACTIVITYLIVE: {
          if ("layout/activity_live_0".equals(tag)) {
            return new ActivityLiveBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEPRICING: {
          if ("layout/activity_live_pricing_0".equals(tag)) {
            return new ActivityLivePricingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_pricing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATION: {
          if ("layout/activity_location_0".equals(tag)) {
            return new ActivityLocationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIPLECHOICE: {
          if ("layout/activity_multiple_choice_0".equals(tag)) {
            return new ActivityMultipleChoiceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_multiple_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERRECORDS: {
          if ("layout/activity_order_records_0".equals(tag)) {
            return new ActivityOrderRecordsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_records is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDS: {
          if ("layout/activity_records_0".equals(tag)) {
            return new ActivityRecordsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_records is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTDETAILS: {
          if ("layout/activity_report_details_0".equals(tag)) {
            return new ActivityReportDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEEME: {
          if ("layout/activity_see_me_0".equals(tag)) {
            return new ActivitySeeMeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_see_me is invalid. Received: " + tag);
        }
        // activity_wallet builds ActivityWalletBinding. The wallet fragments
        // fragment_wallets_diamonds and fragment_wallets_gem build ExchangeDiamondsBindingImpl and
        // GemsBindingImpl instead.
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMSIGNIN: {
          if ("layout/adapter_item_signin_0".equals(tag)) {
            return new AdapterItemSigninBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_signin is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMTASKBANNER: {
          if ("layout/adapter_item_task_banner_0".equals(tag)) {
            return new AdapterItemTaskBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_task_banner is invalid. Received: " + tag);
        }
        // adapter_item_task_level builds AdapterItemTaskLevelBinding, while dialog_task_lelvel
        // builds TaskLevelBindingImpl; both names contain "TaskLevel" but they are separate
        // classes.
        case  LAYOUT_ADAPTERITEMTASKLEVEL: {
          if ("layout/adapter_item_task_level_0".equals(tag)) {
            return new AdapterItemTaskLevelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_task_level is invalid. Received: " + tag);
        }
        // The layout, constant and tag use "activty", but the class built is spelled
        // AddQuickReplyActivityBinding. The tag check compares against the resource name, so the
        // literal must keep the resource's spelling even though the class name differs.
        case  LAYOUT_ADDQUICKREPLYACTIVTY: {
          if ("layout/add_quick_reply_activty_0".equals(tag)) {
            return new AddQuickReplyActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_quick_reply_activty is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDQUICKREPLYITEM: {
          if ("layout/add_quick_reply_item_0".equals(tag)) {
            return new AddQuickReplyItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_quick_reply_item is invalid. Received: " + tag);
        }
        // ads_reward_dialog builds AdsRewardDialogBinding, separate from RewardDialogBindingImpl,
        // which im_video_reward_dialog builds.
        case  LAYOUT_ADSREWARDDIALOG: {
          if ("layout/ads_reward_dialog_0".equals(tag)) {
            return new AdsRewardDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ads_reward_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ANCHORPLAZAFRAGMENT: {
          if ("layout/anchor_plaza_fragment_0".equals(tag)) {
            return new AnchorPlazaFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for anchor_plaza_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANNOUNCEMENTACTIVITY: {
          if ("layout/announcement_activity_0".equals(tag)) {
            return new AnnouncementActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for announcement_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ANNOUNCEMENTITEM: {
          if ("layout/announcement_item_0".equals(tag)) {
            return new AnnouncementItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for announcement_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOFRAGMENT: {
          if ("layout/audio_fragment_0".equals(tag)) {
            return new AudioFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for audio_fragment is invalid. Received: " + tag);
        }
        // audit_dialog builds AuditDialogBinding. As in every case, a view tagged for another
        // layout throws here instead of being bound to the wrong class.
        case  LAYOUT_AUDITDIALOG: {
          if ("layout/audit_dialog_0".equals(tag)) {
            return new AuditDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for audit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHESTIMATEITEMRECYCLER: {
          if ("layout/auth_estimate_item_recycler_0".equals(tag)) {
            return new AuthEstimateItemRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for auth_estimate_item_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERHOMEFULL: {
          if ("layout/banner_home_full_0".equals(tag)) {
            return new BannerHomeFullBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for banner_home_full is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARMERSDAILYFRAGMENT: {
          if ("layout/charmers_daily_fragment_0".equals(tag)) {
            return new CharmersDailyFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for charmers_daily_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARMERSRANKFRAGMENT: {
          if ("layout/charmers_rank_fragment_0".equals(tag)) {
            return new CharmersRankFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for charmers_rank_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARMERSWEEKLYFRAGMENT: {
          if ("layout/charmers_weekly_fragment_0".equals(tag)) {
            return new CharmersWeeklyFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for charmers_weekly_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOSECHATFRAGMENT: {
          if ("layout/close_chat_fragment_0".equals(tag)) {
            return new CloseChatFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for close_chat_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOSECHATITEM: {
          if ("layout/close_chat_item_0".equals(tag)) {
            return new CloseChatItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for close_chat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COINACTIVITYHEAD: {
          if ("layout/coin_activity_head_0".equals(tag)) {
            return new CoinActivityHeadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coin_activity_head is invalid. Received: " + tag);
        }
        case  LAYOUT_COINDATEACTIVITY: {
          if ("layout/coin_date_activity_0".equals(tag)) {
            return new CoinDateActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coin_date_activity is invalid. Received: " + tag);
        }
        // coin_list_item builds CoinListItemBinding. get_coin_list_item builds the similarly named
        // CoinListItemBindingImpl, so check which layout a list adapter inflates before changing
        // either class.
        case  LAYOUT_COINLISTITEM: {
          if ("layout/coin_list_item_0".equals(tag)) {
            return new CoinListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coin_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTEMEBANNEDDIALOG: {
          if ("layout/custeme_banned_dialog_0".equals(tag)) {
            return new CustemeBannedDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custeme_banned_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTEMEDIALOG: {
          if ("layout/custeme_dialog_0".equals(tag)) {
            return new CustemeDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custeme_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTEMEDIALOGBOTTOM: {
          if ("layout/custeme_dialog_bottom_0".equals(tag)) {
            return new CustemeDialogBottomBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custeme_dialog_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUTHESTIMATE: {
          if ("layout/dialog_auth_estimate_0".equals(tag)) {
            return new DialogAuthEstimateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_auth_estimate is invalid. Received: " + tag);
        }
        // dialog_common builds DialogCommonBinding, while dialog_pay_guide builds
        // DialogCommonBindingImpl; the "Impl" suffix is the only difference between the two class
        // names.
        case  LAYOUT_DIALOGCOMMON: {
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONLOADING: {
          if ("layout/dialog_common_loading_0".equals(tag)) {
            return new DialogCommonLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOUNTRY: {
          if ("layout/dialog_country_0".equals(tag)) {
            return new DialogCountryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_country is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMEINFO: {
          if ("layout/dialog_game_info_0".equals(tag)) {
            return new DialogGameInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_info is invalid. Received: " + tag);
        }
        // dialog_game_selector builds RecyclerTitleBindingImpl, not a class named after the game
        // selector; item_game_selector, constant 164, builds ItemGameSelectorBinding.
        case  LAYOUT_DIALOGGAMESELECTOR: {
          if ("layout/dialog_game_selector_0".equals(tag)) {
            return new RecyclerTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGIFT: {
          if ("layout/dialog_gift_0".equals(tag)) {
            return new DialogGiftBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGIFTANIMATION: {
          if ("layout/dialog_gift_animation_0".equals(tag)) {
            return new DialogGiftAnimationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gift_animation is invalid. Received: " + tag);
        }
        // dialog_limited_gems builds ImageRecyclerBindingImpl. activity_limited_gems and
        // item_limited_gems build ActivityLimitedGemsBinding and ItemLimitedGemsBinding, so the
        // limited-gems layouts use three unrelated class names.
        case  LAYOUT_DIALOGLIMITEDGEMS: {
          if ("layout/dialog_limited_gems_0".equals(tag)) {
            return new ImageRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_limited_gems is invalid. Received: " + tag);
        }
        // dialog_music_select builds CouponPanelBindingImpl, whose name shares nothing with the
        // layout; item_music_select builds ItemMusicSelectBinding.
        case  LAYOUT_DIALOGMUSICSELECT: {
          if ("layout/dialog_music_select_0".equals(tag)) {
            return new CouponPanelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_music_select is invalid. Received: " + tag);
        }
        // dialog_nine_lucky_panel builds LuckyPanelBindingImpl. The holder layouts
        // holder_nine_lucky_panel and holder_nine_lucky_panel_action have their own classes
        // further down.
        case  LAYOUT_DIALOGNINELUCKYPANEL: {
          if ("layout/dialog_nine_lucky_panel_0".equals(tag)) {
            return new LuckyPanelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nine_lucky_panel is invalid. Received: " + tag);
        }
        // dialog_nine_lucky_panel_reward builds SvgaDialogBindingImpl, separate from
        // SvgaItemBinding, which view_limited_time builds.
        case  LAYOUT_DIALOGNINELUCKYPANELREWARD: {
          if ("layout/dialog_nine_lucky_panel_reward_0".equals(tag)) {
            return new SvgaDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nine_lucky_panel_reward is invalid. Received: " + tag);
        }
        // dialog_online_user builds RefreshListBindingImpl, with no numeric suffix;
        // item_room_online_user builds ItemRoomOnlineUserBinding.
        case  LAYOUT_DIALOGONLINEUSER: {
          if ("layout/dialog_online_user_0".equals(tag)) {
            return new RefreshListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_online_user is invalid. Received: " + tag);
        }
        // dialog_pay builds TabPagerBindingImpl, while share_select_users_dialog builds
        // TabPagerBinding2; the two differ in suffix only.
        case  LAYOUT_DIALOGPAY: {
          if ("layout/dialog_pay_0".equals(tag)) {
            return new TabPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay is invalid. Received: " + tag);
        }
        // dialog_pay_guide builds DialogCommonBindingImpl, sharing its base name with
        // dialog_common's DialogCommonBinding.
        case  LAYOUT_DIALOGPAYGUIDE: {
          if ("layout/dialog_pay_guide_0".equals(tag)) {
            return new DialogCommonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_guide is invalid. Received: " + tag);
        }
        // dialog_pay_keep builds DialogPayKeepBinding; unlike dialog_pay and dialog_pay_guide, its
        // class follows the layout name.
        case  LAYOUT_DIALOGPAYKEEP: {
          if ("layout/dialog_pay_keep_0".equals(tag)) {
            return new DialogPayKeepBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_keep is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECORDSDIALOG: {
          if ("layout/dialog_records_dialog_0".equals(tag)) {
            return new DialogRecordsDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_records_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORT: {
          if ("layout/dialog_report_0".equals(tag)) {
            return new DialogReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORTSELECT: {
          if ("layout/dialog_report_select_0".equals(tag)) {
            return new DialogReportSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMTIME: {
          if ("layout/dialog_room_time_0".equals(tag)) {
            return new DialogRoomTimeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMTIMECONFIRM: {
          if ("layout/dialog_room_time_confirm_0".equals(tag)) {
            return new DialogRoomTimeConfirmBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_time_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETDOWNCONFIRM: {
          if ("layout/dialog_set_down_confirm_0".equals(tag)) {
            return new DialogSetDownConfirmBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_down_confirm is invalid. Received: " + tag);
        }
        // dialog_sic_bo_record builds RecyclerPopupBindingImpl, while the row layout
        // item_sic_bo_record builds ItemSicBoRecordBinding.
        case  LAYOUT_DIALOGSICBORECORD: {
          if ("layout/dialog_sic_bo_record_0".equals(tag)) {
            return new RecyclerPopupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sic_bo_record is invalid. Received: " + tag);
        }
        // dialog_signin_reward builds SignInRewardBindingImpl, the only sign-in class here with a
        // capital "In".
        case  LAYOUT_DIALOGSIGNINREWARD: {
          if ("layout/dialog_signin_reward_0".equals(tag)) {
            return new SignInRewardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_signin_reward is invalid. Received: " + tag);
        }
        // dialog_subscription builds CardPagerBindingImpl. item_dialog_subscription and
        // fragment_subscription build ItemDialogSubscriptionBinding and RecyclerBindingImpl
        // respectively.
        case  LAYOUT_DIALOGSUBSCRIPTION: {
          if ("layout/dialog_subscription_0".equals(tag)) {
            return new CardPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_subscription is invalid. Received: " + tag);
        }
        // The tag must read "layout/dialog_task_lelvel_0", spelled as the resource is, and the
        // class built is TaskLevelBindingImpl.
        case  LAYOUT_DIALOGTASKLELVEL: {
          if ("layout/dialog_task_lelvel_0".equals(tag)) {
            return new TaskLevelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_task_lelvel is invalid. Received: " + tag);
        }
        // dialog_user_details builds UserCardBindingImpl, a class name that does not follow the
        // layout name.
        case  LAYOUT_DIALOGUSERDETAILS: {
          if ("layout/dialog_user_details_0".equals(tag)) {
            return new UserCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_details is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITEXTACTIVITY: {
          if ("layout/editext_activity_0".equals(tag)) {
            return new EditextActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for editext_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITORQUICKREPLYACTIVITY: {
          if ("layout/editor_quick_reply_activity_0".equals(tag)) {
            return new EditorQuickReplyActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for editor_quick_reply_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKACTIVITY: {
          if ("layout/feedback_activity_0".equals(tag)) {
            return new FeedbackActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for feedback_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FIRSTEMAILACTIVITY: {
          if ("layout/first_email_activity_0".equals(tag)) {
            return new FirstEmailActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for first_email_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FIRSTNAMEACTIVITY: {
          if ("layout/first_name_activity_0".equals(tag)) {
            return new FirstNameActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for first_name_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIODAILY: {
          if ("layout/fragment_audio_daily_0".equals(tag)) {
            return new FragmentAudioDailyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_daily is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOSTCOMPARE: {
          if ("layout/fragment_boost_compare_0".equals(tag)) {
            return new FragmentBoostCompareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_boost_compare is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOSTEXAMPLE: {
          if ("layout/fragment_boost_example_0".equals(tag)) {
            return new FragmentBoostExampleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_boost_example is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOSTIM: {
          if ("layout/fragment_boost_im_0".equals(tag)) {
            return new FragmentBoostImBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_boost_im is invalid. Received: " + tag);
        }
        // fragment_coin_detail builds CoinBalanceBinding, not a class named after the coin detail
        // layout.
        case  LAYOUT_FRAGMENTCOINDETAIL: {
          if ("layout/fragment_coin_detail_0".equals(tag)) {
            return new CoinBalanceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coin_detail is invalid. Received: " + tag);
        }
        // fragment_daily_rewards builds SigninListBinding, a name that does not mention rewards.
        case  LAYOUT_FRAGMENTDAILYREWARDS: {
          if ("layout/fragment_daily_rewards_0".equals(tag)) {
            return new SigninListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_rewards is invalid. Received: " + tag);
        }
        // fragment_daily_signin builds SigninDetailBinding, while activity_daily_signin builds
        // TopTabBinding; the two daily sign-in layouts do not share a class.
        case  LAYOUT_FRAGMENTDAILYSIGNIN: {
          if ("layout/fragment_daily_signin_0".equals(tag)) {
            return new SigninDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_signin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            // fragment_home builds FragmentHomeBinding. ActivityHomeBinding belongs to activity_home.
            return new FragmentHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // fragment_location builds TitleListBinding. activity_location, item_location and
        // home_new_location each build a class named after their own layout.
        case  LAYOUT_FRAGMENTLOCATION: {
          if ("layout/fragment_location_0".equals(tag)) {
            return new TitleListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + tag);
        }
        // fragment_me builds UserCenterBinding, a name unrelated to the layout name.
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new UserCenterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        // fragment_message builds ToolbarTabBinding.
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new ToolbarTabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        // fragment_pay builds RecyclerBinding, while fragment_subscription builds
        // RecyclerBindingImpl; the suffix is the only difference.
        case  LAYOUT_FRAGMENTPAY: {
          if ("layout/fragment_pay_0".equals(tag)) {
            return new RecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay is invalid. Received: " + tag);
        }
        // fragment_quick_message builds MultiStateRecyclerBinding; quick_message_dialog and
        // item_quick_message build classes named after their layouts.
        case  LAYOUT_FRAGMENTQUICKMESSAGE: {
          if ("layout/fragment_quick_message_0".equals(tag)) {
            return new MultiStateRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quick_message is invalid. Received: " + tag);
        }
        // fragment_square builds TabViewPagerBinding, the first of four square layouts with four
        // different classes.
        case  LAYOUT_FRAGMENTSQUARE: {
          if ("layout/fragment_square_0".equals(tag)) {
            return new TabViewPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_square is invalid. Received: " + tag);
        }
        // fragment_square_no_vip builds RefreshRecyclerBinding, without "Impl".
        case  LAYOUT_FRAGMENTSQUARENOVIP: {
          if ("layout/fragment_square_no_vip_0".equals(tag)) {
            return new RefreshRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_square_no_vip is invalid. Received: " + tag);
        }
        // fragment_square_online builds RefreshListBinding2, not one of the RefreshListBindingImpl
        // classes.
        case  LAYOUT_FRAGMENTSQUAREONLINE: {
          if ("layout/fragment_square_online_0".equals(tag)) {
            return new RefreshListBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_square_online is invalid. Received: " + tag);
        }
        // fragment_square_vip builds RefreshRecyclerBindingImpl, while fragment_square_no_vip
        // builds RefreshRecyclerBinding and im_like_list_fragment builds
        // RefreshRecyclerBindingImpl2.
        case  LAYOUT_FRAGMENTSQUAREVIP: {
          if ("layout/fragment_square_vip_0".equals(tag)) {
            return new RefreshRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_square_vip is invalid. Received: " + tag);
        }
        // fragment_subscription builds RecyclerBindingImpl, the counterpart of fragment_pay's
        // RecyclerBinding.
        case  LAYOUT_FRAGMENTSUBSCRIPTION: {
          if ("layout/fragment_subscription_0".equals(tag)) {
            return new RecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
        }
        // fragment_wallets_diamonds builds ExchangeDiamondsBindingImpl;
        // activity_audio_room_diamonds builds ExchangeDialogBindingImpl instead.
        case  LAYOUT_FRAGMENTWALLETSDIAMONDS: {
          if ("layout/fragment_wallets_diamonds_0".equals(tag)) {
            return new ExchangeDiamondsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallets_diamonds is invalid. Received: " + tag);
        }
        // fragment_wallets_gem builds GemsBindingImpl.
        case  LAYOUT_FRAGMENTWALLETSGEM: {
          if ("layout/fragment_wallets_gem_0".equals(tag)) {
            return new GemsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallets_gem is invalid. Received: " + tag);
        }
        // get_coin_activity builds TitleRecyclerBindingImpl, while dialog_game_selector builds
        // RecyclerTitleBindingImpl; the two names use the same words in opposite order.
        case  LAYOUT_GETCOINACTIVITY: {
          if ("layout/get_coin_activity_0".equals(tag)) {
            return new TitleRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for get_coin_activity is invalid. Received: " + tag);
        }
        // get_coin_list_item builds CoinListItemBindingImpl, whose name matches coin_list_item's
        // class apart from "Impl"; the two layouts are different resources.
        case  LAYOUT_GETCOINLISTITEM: {
          if ("layout/get_coin_list_item_0".equals(tag)) {
            return new CoinListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for get_coin_list_item is invalid. Received: " + tag);
        }
        // gift_records_activity builds ProfileBindingImpl, distinct from activity_details's
        // ProfileDetailBindingImpl.
        case  LAYOUT_GIFTRECORDSACTIVITY: {
          if ("layout/gift_records_activity_0".equals(tag)) {
            return new ProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gift_records_activity is invalid. Received: " + tag);
        }
        // gift_records_item builds GiftRecordsItemBindingImpl, while gift_records_list_item and
        // gift_records_list_user_item build classes without "Impl".
        case  LAYOUT_GIFTRECORDSITEM: {
          if ("layout/gift_records_item_0".equals(tag)) {
            return new GiftRecordsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gift_records_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTRECORDSLISTITEM: {
          if ("layout/gift_records_list_item_0".equals(tag)) {
            return new GiftRecordsListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gift_records_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTRECORDSLISTUSERITEM: {
          if ("layout/gift_records_list_user_item_0".equals(tag)) {
            return new GiftRecordsListUserItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gift_records_list_user_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTTABACTIVITY: {
          if ("layout/gift_tab_activity_0".equals(tag)) {
            return new GiftTabActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gift_tab_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTTOGIVEFRAGMENT: {
          if ("layout/gift_to_give_fragment_0".equals(tag)) {
            return new GiftToGiveFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gift_to_give_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTUSERRECORDSACTIVITY: {
          if ("layout/gift_user_records_activity_0".equals(tag)) {
            return new GiftUserRecordsActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gift_user_records_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_GODGRILHEAD: {
          if ("layout/god_gril_head_0".equals(tag)) {
            return new GodGrilHeadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for god_gril_head is invalid. Received: " + tag);
        }
        case  LAYOUT_GODGRILLISTFRAGMENT: {
          if ("layout/god_gril_list_fragment_0".equals(tag)) {
            return new GodGrilListFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for god_gril_list_fragment is invalid. Received: " + tag);
        }
        // guide_view builds GuideViewBinding; its tag must be exactly "layout/guide_view_0".
        case  LAYOUT_GUIDEVIEW: {
          if ("layout/guide_view_0".equals(tag)) {
            return new GuideViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for guide_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERLIKE: {
          if ("layout/header_like_0".equals(tag)) {
            return new HeaderLikeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_like is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERNATION: {
          if ("layout/header_nation_0".equals(tag)) {
            return new HeaderNationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_nation is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERNATIONITEM: {
          if ("layout/header_nation_item_0".equals(tag)) {
            return new HeaderNationItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_nation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERSEEME: {
          if ("layout/header_see_me_0".equals(tag)) {
            return new HeaderSeeMeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_see_me is invalid. Received: " + tag);
        }
        // The tag and resource use "framgment", while the class built is spelled
        // HerosDailyFragmentBinding; the tag literal must keep the resource spelling.
        case  LAYOUT_HEROSDAILYFRAMGMENT: {
          if ("layout/heros_daily_framgment_0".equals(tag)) {
            return new HerosDailyFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for heros_daily_framgment is invalid. Received: " + tag);
        }
        case  LAYOUT_HEROSRANKFRAGMENT: {
          if ("layout/heros_rank_fragment_0".equals(tag)) {
            return new HerosRankFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for heros_rank_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HEROSWEEKLYFRAGMENT: {
          if ("layout/heros_weekly_fragment_0".equals(tag)) {
            return new HerosWeeklyFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for heros_weekly_fragment is invalid. Received: " + tag);
        }
        // holder_nine_lucky_panel builds HolderNineLuckyPanelBinding, separate from the dialog's
        // LuckyPanelBindingImpl.
        case  LAYOUT_HOLDERNINELUCKYPANEL: {
          if ("layout/holder_nine_lucky_panel_0".equals(tag)) {
            return new HolderNineLuckyPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_nine_lucky_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERNINELUCKYPANELACTION: {
          if ("layout/holder_nine_lucky_panel_action_0".equals(tag)) {
            return new HolderNineLuckyPanelActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_nine_lucky_panel_action is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMENEWLOCATION: {
          if ("layout/home_new_location_0".equals(tag)) {
            return new HomeNewLocationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_new_location is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTANCHORPLAZALAYOUT: {
          if ("layout/hot_anchor_plaza_layout_0".equals(tag)) {
            return new HotAnchorPlazaLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hot_anchor_plaza_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_IMCONVLISTFRAGMENT: {
          if ("layout/im_conv_list_fragment_0".equals(tag)) {
            return new ImConvListFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for im_conv_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_IMDIALOGCONVMENU: {
          if ("layout/im_dialog_conv_menu_0".equals(tag)) {
            return new ImDialogConvMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for im_dialog_conv_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGIFTDIALOG: {
          if ("layout/im_gift_dialog_0".equals(tag)) {
            return new ImGiftDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for im_gift_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGIFTREQUESTDIALOG: {
          if ("layout/im_gift_request_dialog_0".equals(tag)) {
            return new ImGiftRequestDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for im_gift_request_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_IMINVITEDIALOG: {
          if ("layout/im_invite_dialog_0".equals(tag)) {
            return new ImInviteDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for im_invite_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_IMINVITELIVEVIDEODIALOG: {
          if ("layout/im_invite_live_video_dialog_0".equals(tag)) {
            return new ImInviteLiveVideoDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for im_invite_live_video_dialog is invalid. Received: " + tag);
        }
        // im_like_list_fragment builds RefreshRecyclerBindingImpl2, the third class in the
        // RefreshRecycler family used by this switch.
        case  LAYOUT_IMLIKELISTFRAGMENT: {
          if ("layout/im_like_list_fragment_0".equals(tag)) {
            return new RefreshRecyclerBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for im_like_list_fragment is invalid. Received: " + tag);
        }
        // im_privacy_pic_send_dialog builds ImMsgBindingImpl, a name unrelated to the layout name.
        case  LAYOUT_IMPRIVACYPICSENDDIALOG: {
          if ("layout/im_privacy_pic_send_dialog_0".equals(tag)) {
            return new ImMsgBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for im_privacy_pic_send_dialog is invalid. Received: " + tag);
        }
        // im_privacy_pic_unlock_dialog builds CheckDialogBindingImpl, while public_check_dialog
        // builds PublicCheckDialogBinding.
        case  LAYOUT_IMPRIVACYPICUNLOCKDIALOG: {
          if ("layout/im_privacy_pic_unlock_dialog_0".equals(tag)) {
            return new CheckDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for im_privacy_pic_unlock_dialog is invalid. Received: " + tag);
        }
        // im_video_reward_dialog builds RewardDialogBindingImpl, separate from ads_reward_dialog's
        // AdsRewardDialogBinding.
        case  LAYOUT_IMVIDEOREWARDDIALOG: {
          if ("layout/im_video_reward_dialog_0".equals(tag)) {
            return new RewardDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for im_video_reward_dialog is invalid. Received: " + tag);
        }
        // include_full_default builds RefreshListBindingImpl2, while the row layout item_home_full
        // builds ItemHomeFullBinding.
        case  LAYOUT_INCLUDEFULLDEFAULT: {
          if ("layout/include_full_default_0".equals(tag)) {
            return new RefreshListBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_full_default is invalid. Received: " + tag);
        }
        // include_home_default builds CardStackBindingImpl, while item_home_default builds
        // ItemHomeDefaultBinding.
        case  LAYOUT_INCLUDEHOMEDEFAULT: {
          if ("layout/include_home_default_0".equals(tag)) {
            return new CardStackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_home_default is invalid. Received: " + tag);
        }
        // include_im_recommend builds RecommendBindingImpl, while item_im_recommend builds
        // ItemImRecommendBinding.
        case  LAYOUT_INCLUDEIMRECOMMEND: {
          if ("layout/include_im_recommend_0".equals(tag)) {
            return new RecommendBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_im_recommend is invalid. Received: " + tag);
        }
        // include_live_connected builds LiveRoomBindingImpl, whereas the other include_*_connected
        // layouts for video and voice build classes named after their layouts.
        case  LAYOUT_INCLUDELIVECONNECTED: {
          if ("layout/include_live_connected_0".equals(tag)) {
            return new LiveRoomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_live_connected is invalid. Received: " + tag);
        }
        // include_native_music builds MusicPlayerBindingImpl; this case and the next four are the
        // include_* layouts with their own tags.
        case  LAYOUT_INCLUDENATIVEMUSIC: {
          if ("layout/include_native_music_0".equals(tag)) {
            return new MusicPlayerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_native_music is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEVIDEOCALLING: {
          if ("layout/include_video_calling_0".equals(tag)) {
            return new IncludeVideoCallingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_video_calling is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEVIDEOCONNECTED: {
          if ("layout/include_video_connected_0".equals(tag)) {
            return new IncludeVideoConnectedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_video_connected is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEVIDEOPASSIVECALLING: {
          if ("layout/include_video_passive_calling_0".equals(tag)) {
            return new IncludeVideoPassiveCallingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_video_passive_calling is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEVOICECONNECTED: {
          if ("layout/include_voice_connected_0".equals(tag)) {
            return new IncludeVoiceConnectedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_voice_connected is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANCHORDIALOG: {
          if ("layout/item_anchor_dialog_0".equals(tag)) {
            return new ItemAnchorDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_anchor_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANCHORPLAZALAYOUT: {
          if ("layout/item_anchor_plaza_layout_0".equals(tag)) {
            return new ItemAnchorPlazaLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_anchor_plaza_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOADAPTERLAYOUT: {
          if ("layout/item_audio_adapter_layout_0".equals(tag)) {
            return new ItemAudioAdapterLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_adapter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRY: {
          if ("layout/item_country_0".equals(tag)) {
            return new ItemCountryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAILYTASK: {
          if ("layout/item_daily_task_0".equals(tag)) {
            return new ItemDailyTaskBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_daily_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEFORDER: {
          if ("layout/item_def_order_0".equals(tag)) {
            return new ItemDefOrderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_def_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSGIFT: {
          if ("layout/item_details_gift_0".equals(tag)) {
            return new ItemDetailsGiftBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_details_gift is invalid. Received: " + tag);
        }
        // The tag uses "socre" as the resource name does, and the class ItemDetailsSocreBinding
        // keeps the same spelling.
        case  LAYOUT_ITEMDETAILSSOCRE: {
          if ("layout/item_details_socre_0".equals(tag)) {
            return new ItemDetailsSocreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_details_socre is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSTAG: {
          if ("layout/item_details_tag_0".equals(tag)) {
            return new ItemDetailsTagBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_details_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSTAGLINEAR: {
          if ("layout/item_details_tag_linear_0".equals(tag)) {
            return new ItemDetailsTagLinearBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_details_tag_linear is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSTAGS: {
          if ("layout/item_details_tags_0".equals(tag)) {
            return new ItemDetailsTagsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_details_tags is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGPAY: {
          if ("layout/item_dialog_pay_0".equals(tag)) {
            return new ItemDialogPayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGSUBSCRIPTION: {
          if ("layout/item_dialog_subscription_0".equals(tag)) {
            return new ItemDialogSubscriptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGSUBSCRIPTIONPAY: {
          if ("layout/item_dialog_subscription_pay_0".equals(tag)) {
            return new ItemDialogSubscriptionPayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_subscription_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCHANGE: {
          if ("layout/item_exchange_0".equals(tag)) {
            return new ItemExchangeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOW: {
          if ("layout/item_follow_0".equals(tag)) {
            return new ItemFollowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEINFO: {
          if ("layout/item_game_info_0".equals(tag)) {
            return new ItemGameInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_game_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEINFOSLOT: {
          if ("layout/item_game_info_slot_0".equals(tag)) {
            return new ItemGameInfoSlotBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_game_info_slot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMESELECTOR: {
          if ("layout/item_game_selector_0".equals(tag)) {
            return new ItemGameSelectorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_game_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTFOOT: {
          if ("layout/item_gift_foot_0".equals(tag)) {
            return new ItemGiftFootBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_foot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGODGIRLLIVELAYOUT: {
          if ("layout/item_god_girl_live_layout_0".equals(tag)) {
            return new ItemGodGirlLiveLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_god_girl_live_layout is invalid. Received: " + tag);
        }
        // item_god_gril_layout builds ItemGodGrilLayoutBinding, while the previous case,
        // item_god_girl_live_layout, uses "girl"; each tag must match its own resource's spelling.
        case  LAYOUT_ITEMGODGRILLAYOUT: {
          if ("layout/item_god_gril_layout_0".equals(tag)) {
            return new ItemGodGrilLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_god_gril_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEDEFAULT: {
          if ("layout/item_home_default_0".equals(tag)) {
            return new ItemHomeDefaultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_default is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEFULL: {
          if ("layout/item_home_full_0".equals(tag)) {
            return new ItemHomeFullBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_full is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMRECOMMEND: {
          if ("layout/item_im_recommend_0".equals(tag)) {
            return new ItemImRecommendBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_im_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIKEHEADER: {
          if ("layout/item_like_header_0".equals(tag)) {
            return new ItemLikeHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_like_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIMITEDGEMS: {
          if ("layout/item_limited_gems_0".equals(tag)) {
            return new ItemLimitedGemsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_limited_gems is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIMITEDSELECT: {
          if ("layout/item_limited_select_0".equals(tag)) {
            return new ItemLimitedSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_limited_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCATION: {
          if ("layout/item_location_0".equals(tag)) {
            return new ItemLocationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUSICADD: {
          if ("layout/item_music_add_0".equals(tag)) {
            return new ItemMusicAddBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_music_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUSICSELECT: {
          if ("layout/item_music_select_0".equals(tag)) {
            return new ItemMusicSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_music_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNATIVEGAME: {
          if ("layout/item_native_game_0".equals(tag)) {
            return new ItemNativeGameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_native_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWCOUNTRY: {
          if ("layout/item_new_country_0".equals(tag)) {
            return new ItemNewCountryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_new_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUICKMESSAGE: {
          if ("layout/item_quick_message_0".equals(tag)) {
            return new ItemQuickMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_quick_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANKINGLIST: {
          if ("layout/item_ranking_list_0".equals(tag)) {
            return new ItemRankingListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ranking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMONLINE: {
          if ("layout/item_room_online_0".equals(tag)) {
            return new ItemRoomOnlineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_room_online is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMONLINEUSER: {
          if ("layout/item_room_online_user_0".equals(tag)) {
            return new ItemRoomOnlineUserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_room_online_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMPRICE: {
          if ("layout/item_room_price_0".equals(tag)) {
            return new ItemRoomPriceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_room_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMRECORDS: {
          if ("layout/item_room_records_0".equals(tag)) {
            return new ItemRoomRecordsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_room_records is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMTOPICTAG: {
          if ("layout/item_room_topic_tag_0".equals(tag)) {
            return new ItemRoomTopicTagBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_room_topic_tag is invalid. Received: " + tag);
        }
        // item_seat builds ItemSeatBinding, separate from the seat popup popup_room_seat further
        // down.
        case  LAYOUT_ITEMSEAT: {
          if ("layout/item_seat_0".equals(tag)) {
            return new ItemSeatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_seat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEEHEADER: {
          if ("layout/item_see_header_0".equals(tag)) {
            return new ItemSeeHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_see_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTUSERS: {
          if ("layout/item_select_users_0".equals(tag)) {
            return new ItemSelectUsersBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_select_users is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSICBORECORD: {
          if ("layout/item_sic_bo_record_0".equals(tag)) {
            return new ItemSicBoRecordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sic_bo_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSQUARE: {
          if ("layout/item_square_0".equals(tag)) {
            return new ItemSquareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_square is invalid. Received: " + tag);
        }
        case  LAYOUT_KEEPCLOSEDIALOG: {
          if ("layout/keep_close_dialog_0".equals(tag)) {
            return new KeepCloseDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for keep_close_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGECLICKACTIVITY: {
          if ("layout/language_click_activity_0".equals(tag)) {
            return new LanguageClickActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for language_click_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGEITEM: {
          if ("layout/language_item_0".equals(tag)) {
            return new LanguageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for language_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEFRAGMENT: {
          if ("layout/live_fragment_0".equals(tag)) {
            return new LiveFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITY: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACCOUNTCOMMONTERMS: {
          if ("layout/main_account_common_terms_0".equals(tag)) {
            return new MainAccountCommonTermsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_account_common_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_MEEDITORACTIVITY: {
          if ("layout/me_editor_activity_0".equals(tag)) {
            return new MeEditorActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for me_editor_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEOFFACTIVITY: {
          if ("layout/message_off_activity_0".equals(tag)) {
            return new MessageOffActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for message_off_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOSACTIVITY: {
          if ("layout/photos_activity_0".equals(tag)) {
            return new PhotosActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for photos_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOSDELDIALOG: {
          if ("layout/photos_del_dialog_0".equals(tag)) {
            return new PhotosDelDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for photos_del_dialog is invalid. Received: " + tag);
        }
        // popup_room_call builds PopupRoomCallBinding2, with a numeric suffix, while
        // popup_room_seat builds PopupRoomSeatBinding without one.
        case  LAYOUT_POPUPROOMCALL: {
          if ("layout/popup_room_call_0".equals(tag)) {
            return new PopupRoomCallBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_room_call is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPROOMSEAT: {
          if ("layout/popup_room_seat_0".equals(tag)) {
            return new PopupRoomSeatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_room_seat is invalid. Received: " + tag);
        }
        case  LAYOUT_PUBLICANCHORDIALOG: {
          if ("layout/public_anchor_dialog_0".equals(tag)) {
            return new PublicAnchorDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for public_anchor_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PUBLICCHECKDIALOG: {
          if ("layout/public_check_dialog_0".equals(tag)) {
            return new PublicCheckDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for public_check_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_QUICKMESSAGEDIALOG: {
          if ("layout/quick_message_dialog_0".equals(tag)) {
            return new QuickMessageDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quick_message_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKACTIVITY: {
          if ("layout/rank_activity_0".equals(tag)) {
            return new RankActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rank_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKHEARD: {
          if ("layout/rank_heard_0".equals(tag)) {
            return new RankHeardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rank_heard is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKLISTITEM: {
          if ("layout/rank_list_item_0".equals(tag)) {
            return new RankListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rank_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RATEHOMEDIALOG: {
          if ("layout/rate_home_dialog_0".equals(tag)) {
            return new RateHomeDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rate_home_dialog is invalid. Received: " + tag);
        }
        // The tag and resource use "activiy", while the class built is spelled
        // RegisterBirthdayActivityBinding; keep the literal matching the resource.
        case  LAYOUT_REGISTERBIRTHDAYACTIVIY: {
          if ("layout/register_birthday_activiy_0".equals(tag)) {
            return new RegisterBirthdayActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for register_birthday_activiy is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERGENDERACTIVITY: {
          if ("layout/register_gender_activity_0".equals(tag)) {
            return new RegisterGenderActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for register_gender_activity is invalid. Received: " + tag);
        }
        // The tag and resource use "contribtion", while the class built is spelled
        // RoomContributionDialogBinding.
        case  LAYOUT_ROOMCONTRIBTIONDIALOG: {
          if ("layout/room_contribtion_dialog_0".equals(tag)) {
            return new RoomContributionDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for room_contribtion_dialog is invalid. Received: " + tag);
        }
        // setting_activity builds SettingBinding, a shorter name than the layout's.
        case  LAYOUT_SETTINGACTIVITY: {
          if ("layout/setting_activity_0".equals(tag)) {
            return new SettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
        }
        // share_select_users_dialog builds TabPagerBinding2, while dialog_pay builds
        // TabPagerBindingImpl; item_select_users builds ItemSelectUsersBinding.
        case  LAYOUT_SHARESELECTUSERSDIALOG: {
          if ("layout/share_select_users_dialog_0".equals(tag)) {
            return new TabPagerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for share_select_users_dialog is invalid. Received: " + tag);
        }
        // splash_banner_activity builds ImageTextBinding2, a name unrelated to the layout name.
        case  LAYOUT_SPLASHBANNERACTIVITY: {
          if ("layout/splash_banner_activity_0".equals(tag)) {
            return new ImageTextBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for splash_banner_activity is invalid. Received: " + tag);
        }
        // view_anchor_task builds MessageItemBinding, a name unrelated to the layout name.
        case  LAYOUT_VIEWANCHORTASK: {
          if ("layout/view_anchor_task_0".equals(tag)) {
            return new MessageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_anchor_task is invalid. Received: " + tag);
        }
        // view_limited_time builds SvgaItemBinding, separate from dialog_nine_lucky_panel_reward's
        // SvgaDialogBindingImpl.
        case  LAYOUT_VIEWLIMITEDTIME: {
          if ("layout/view_limited_time_0".equals(tag)) {
            return new SvgaItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_limited_time is invalid. Received: " + tag);
        }
        // voice_fragment builds ListBinding, a generic name unrelated to the layout name.
        case  LAYOUT_VOICEFRAGMENT: {
          if ("layout/voice_fragment_0".equals(tag)) {
            return new ListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for voice_fragment is invalid. Received: " + tag);
        }
        // voice_head_item builds BannerHeadBinding, separate from banner_home_full's
        // BannerHomeFullBinding.
        case  LAYOUT_VOICEHEADITEM: {
          if ("layout/voice_head_item_0".equals(tag)) {
            return new BannerHeadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for voice_head_item is invalid. Received: " + tag);
        }
        // Last case, constant 220: web_view_manager builds WebBinding, while activity_webview
        // builds ActivityWebviewBinding.
        case  LAYOUT_WEBVIEWMANAGER: {
          if ("layout/web_view_manager_0".equals(tag)) {
            return new WebBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for web_view_manager is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is absent from the table, or present without a case. Returning null
    // instead of throwing tells the caller this mapper does not own the layout, so another mapper
    // may handle it.
    return null;
  }

  /**
   * Array form for layouts whose root is more than one view. It returns null for a null or empty
   * array, checks the first view's tag for a known layout, and then returns null on every
   * remaining path, because none of the 220 layouts is handled from an array here. So a known
   * layout with a tagged first view also gets null, and a null tag throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked first so that reading views[0] below cannot fail on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form: 0 means the layout is not in this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; later elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whether or not layoutId is known.
    return null;
  }

  /**
   * Returns further mappers for the library to consult alongside this one, so layouts these 220
   * entries do not cover can still resolve. A new list is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for its single element.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh DataBinderMapperImpl from the androidx baseAdapters package is created on each call,
    // so the returned mapper is not shared between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
