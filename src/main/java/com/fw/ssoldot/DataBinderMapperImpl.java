/*
 * Turns an inflated layout's root view into the typed data-binding object for that layout. A
 * static table, filled once when the class loads and only read afterwards, gives each of this
 * module's layout resource ids a local number from 1 to 307. getDataBinder looks that number up,
 * requires the root view to carry a tag, and passes control by blocks of 50 to one of seven
 * creation methods. Each creation method checks that the tag names the same layout before it
 * constructs the binding class, and throws if it does not. getLayoutId goes the other way, from a
 * tag string back to a layout id, using reflection and the same table. collectDependencies
 * supplies two further mappers from libraries, and the table is the only state the methods share.
 */
package com.fw.ssoldot;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActionBarBindingImpl;
import app.databinding.BrandDetailBinding;
import app.databinding.BrandActionbarBinding;
import app.databinding.PostWriteBinding;
import app.databinding.DirectLoadingDialogBinding;
import app.databinding.AuctionDetailBindingImpl;
import app.databinding.SaleDetailBindingImpl;
import app.databinding.SellCompletionBindingImpl;
import app.databinding.ActivityItemTalkDetailBindingImpl;
import app.databinding.FragmentTalkRoomBinding;
import app.databinding.TalkRoomBinding;
import app.databinding.LimitedStoreBinding;
import app.databinding.ActivityNewsDetailBindingImpl;
import app.databinding.SearchBinding;
import app.databinding.ActivitySearchDetailBindingImpl;
import app.databinding.SocietyDetailBinding;
import app.databinding.TodayRaffleBindingImpl;
import app.databinding.CollapsingToolbarBinding;
import app.databinding.ToolbarBaseBindingImpl;
import app.databinding.ToolbarSpinnerBinding;
import app.databinding.CompActionbarWebBindingImpl;
import app.databinding.SliderTabBinding;
import app.databinding.PeriodSummaryBinding;
import app.databinding.CalendarDayBinding;
import app.databinding.DaysBinding;
import app.databinding.ImageEditorBinding;
import app.databinding.SimpleLinearBinding;
import app.databinding.ContainerBinding;
import app.databinding.TextInputBinding;
import app.databinding.TabPagerBindingImpl;
import app.databinding.ClickableRowBinding;
import app.databinding.RoundImageBinding;
import app.databinding.TextColorBinding;
import app.databinding.ImageRowBinding;
import app.databinding.SliderIndicatorBinding;
import app.databinding.CompImageSliderBindingImpl;
import app.databinding.ImageZoomBinding;
import app.databinding.CompImageSliderNewBindingImpl;
import app.databinding.TextFieldBinding;
import app.databinding.CommentItemBinding;
import app.databinding.ProductItemBinding;
import app.databinding.RoundedLogoBinding;
import app.databinding.LogoTextBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.CommentBinding;
import app.databinding.MoreCommentBinding;
import app.databinding.ListCommentBindingImpl;
import app.databinding.CompListCommentItemNewBindingImpl;
import app.databinding.PostItemBinding;
import app.databinding.CommentItemBaseBindingImpl;
import app.databinding.ArticleItemBinding;
import app.databinding.ProfileHeaderBindingImpl;
import app.databinding.LogoBinding;
import app.databinding.TwoImageBindingImpl;
import app.databinding.LogoNameBinding;
import app.databinding.NamedLogoBinding;
import app.databinding.RoundedImageBinding;
import app.databinding.ArticleInfoBinding;
import app.databinding.WroteTitleBinding;
import app.databinding.BannerBinding;
import app.databinding.AlarmItemBinding;
import app.databinding.TitleItemBinding;
import app.databinding.LogoItemBinding;
import app.databinding.SearchArticleBinding;
import app.databinding.MoveItemBinding;
import app.databinding.SwitchMenuBinding;
import app.databinding.SwitchItemBindingImpl;
import app.databinding.MenuTextBinding;
import app.databinding.BannersBinding;
import app.databinding.RadiosBarBindingImpl;
import app.databinding.LinearBindingImpl;
import app.databinding.EditBinding;
import app.databinding.NewsCountBinding;
import app.databinding.ArticleCountBinding;
import app.databinding.CompSideListNewsBindingImpl;
import app.databinding.DialogFragmentBookmarkGuideBindingImpl;
import app.databinding.ListContainerBindingImpl;
import app.databinding.BrandNameBinding;
import app.databinding.OptionListBinding;
import app.databinding.ListPanelBinding;
import app.databinding.CollectibleBinding;
import app.databinding.ControlListBinding;
import app.databinding.BrandNewsTabBinding;
import app.databinding.SyvevioListBinding;
import app.databinding.SwipeRecyclerBinding;
import app.databinding.CollectibleFragmentBindingImpl;
import app.databinding.CommunityBinding;
import app.databinding.ItemListBinding;
import app.databinding.ContentBindingImpl;
import app.databinding.BidPriceBinding;
import app.databinding.ListScreenBindingImpl;
import app.databinding.CoverBinding;
import app.databinding.ApplicationListBinding;
import app.databinding.BookmarkListBinding;
import app.databinding.ComingSoonBinding;
import app.databinding.LatestCommentBinding;
import app.databinding.NewsFragmentBinding;
import app.databinding.ShopMapBinding;
import app.databinding.ShopItemBinding;
import app.databinding.RecyclerSectionBinding;
import app.databinding.SearchNewsBindingImpl;
import app.databinding.SearchFragmentBindingImpl;
import app.databinding.TalkFragmentBindingImpl;
import app.databinding.SyvevioFragmentBindingImpl;
import app.databinding.ChangePasswordBinding;
import app.databinding.BrandListBinding;
import app.databinding.FollowerListBinding;
import app.databinding.FollowingBinding;
import app.databinding.RoundedAvatarBindingImpl;
import app.databinding.IncludeSellImageBindingImpl;
import app.databinding.PriceBinding;
import app.databinding.BrandSelectBinding;
import app.databinding.AuctionImageBinding;
import app.databinding.BannerItemBindingImpl;
import app.databinding.ItemBookmarkItemBindingImpl;
import app.databinding.BrandItemBinding2;
import app.databinding.BrandNewsItemBindingImpl;
import app.databinding.BrandCardBinding;
import app.databinding.NoticeBinding;
import app.databinding.FeedItemBinding;
import app.databinding.AuctionItemBinding;
import app.databinding.CollectibleSellBindingImpl;
import app.databinding.ItemCommentBindingImpl;
import app.databinding.CommentDetailBindingImpl;
import app.databinding.ItemCommentHeaderBindingImpl;
import app.databinding.PickCommentBinding;
import app.databinding.ImageCardBinding;
import app.databinding.OptionItemBinding;
import app.databinding.BrandImageBinding;
import app.databinding.RootOnlyBinding;
import app.databinding.ArticleListBinding;
import app.databinding.ImageTextBinding;
import app.databinding.HomeBrandBinding;
import app.databinding.NewsImageBinding;
import app.databinding.LayoutHomeBinding;
import app.databinding.ItemHomeCollectibleItemBindingImpl;
import app.databinding.HomeNewsBindingImpl;
import app.databinding.AlarmCardBinding;
import app.databinding.HomeTalkBinding;
import app.databinding.ItemBoardBinding;
import app.databinding.HomeTodayRaffleItemBindingImpl;
import app.databinding.ItemMyItemBindingImpl;
import app.databinding.ChatItemBinding;
import app.databinding.StatusItemBinding;
import app.databinding.ReleaseDetailBinding;
import app.databinding.FloatingBarBinding;
import app.databinding.NewsDetailImageBindingImpl;
import app.databinding.ItemReleaseInfoBinding;
import app.databinding.PlusItemBindingImpl;
import app.databinding.SaleCommentBindingImpl;
import app.databinding.CommentMoreBinding;
import app.databinding.ItemSaleDetailContentBindingImpl;
import app.databinding.ItemImagePagerBinding;
import app.databinding.SocietyItemBinding;
import app.databinding.SortBinding;
import app.databinding.DeleteItemBinding;
import app.databinding.SellCommentItemBindingImpl;
import app.databinding.SellFilterBinding;
import app.databinding.TabLayoutBinding;
import app.databinding.TalkItemBindingImpl;
import app.databinding.ItemDetailCommentBinding;
import app.databinding.UserProfileItemBinding;
import app.databinding.HomeTimeSaleBindingImpl;
import app.databinding.TransactionExclusionBindingImpl;
import app.databinding.CollectionCountBinding;
import app.databinding.ItemChevronTextBinding;
import app.databinding.EditorBinding;
import app.databinding.TabBarBinding;
import app.databinding.ButtonBinding;
import app.databinding.ApplicationItemBinding;
import app.databinding.ApplicationTitleBindingImpl;
import app.databinding.BookmarkBinding;
import app.databinding.BookmarkItemBindingImpl;
import app.databinding.ItemBookmarkNewsBinding;
import app.databinding.SyvevioItemBinding;
import app.databinding.TabBindingImpl;
import app.databinding.BookmarkTitleBindingImpl;
import app.databinding.BrandFavoriteBinding;
import app.databinding.ItemImageBinding;
import app.databinding.CollectionListItemBinding;
import app.databinding.ListItemCommentDetailBindingImpl;
import app.databinding.DetailCommentItemBindingImpl;
import app.databinding.CommentHeaderBinding;
import app.databinding.ItemDetailBinding;
import app.databinding.FloatingLikeBinding;
import app.databinding.DetailImageListItemBindingImpl;
import app.databinding.ItemBrandListBinding;
import app.databinding.ItemDetailImageBinding;
import app.databinding.BrandItemBindingImpl;
import app.databinding.ImageDeleteBinding;
import app.databinding.ImagePlusBinding;
import app.databinding.ItemPropertyBinding;
import app.databinding.CollectionItemBinding;
import app.databinding.ProductLikeItemBinding;
import app.databinding.MyNotificationDetailItemBindingImpl;
import app.databinding.NotificationItemBinding;
import app.databinding.SocietyMessageBinding;
import app.databinding.SocietyTitleBinding;
import app.databinding.NotificationDetailTitleBindingImpl;
import app.databinding.ItemNotificationBinding;
import app.databinding.PreviousLineBinding;
import app.databinding.TodayBindingImpl;
import app.databinding.ItemBinding;
import app.databinding.ReleaseInfoBinding;
import app.databinding.ItemNoticeWebBinding;
import app.databinding.TextPairItemBinding;
import app.databinding.UserProfileBinding;
import app.databinding.OfflineItemBinding;
import app.databinding.MapBinding;
import app.databinding.OfflineTitleBinding;
import app.databinding.OnlineApplyBinding;
import app.databinding.OnlineMoreBinding;
import app.databinding.ItemOnlineApplyBinding;
import app.databinding.ListSignUpBindingImpl;
import app.databinding.SignUpAgreeBindingImpl;
import app.databinding.ArticleDetailContentBindingImpl;
import app.databinding.EditorInfoBinding;
import app.databinding.ItemFloatingBarBinding;
import app.databinding.SyvevioDetailTitleContentItemBindingImpl;
import app.databinding.ListSyvevioItemBindingImpl;
import app.databinding.SyvevioHeaderBinding;
import app.databinding.FollowBrandBinding;
import app.databinding.FollowItemBinding;
import app.databinding.FollowBrandListBindingImpl;
import app.databinding.ProductDetailBinding;
import app.databinding.BookmarkActivityBinding;
import app.databinding.ActionbarPostBinding;
import app.databinding.CalendarBinding;
import app.databinding.ListNewsBinding;
import app.databinding.CommentPageBinding;
import app.databinding.UiCommentDetailNewBindingImpl;
import app.databinding.ContactUsBinding;
import app.databinding.ActionBarScrollBinding;
import app.databinding.EditPostBinding;
import app.databinding.FollowingSearchBindingImpl;
import app.databinding.SellImageBinding;
import app.databinding.SelectOptionBinding;
import app.databinding.FilterBinding;
import app.databinding.BrandSearchBinding;
import app.databinding.CategoryBinding;
import app.databinding.ImageSliderBinding;
import app.databinding.ImageGridBindingImpl;
import app.databinding.ImageViewerBinding;
import app.databinding.UiItemCommentDetailBindingImpl;
import app.databinding.UiItemDetailBindingImpl;
import app.databinding.ImageDetailBinding;
import app.databinding.PrivateBinding;
import app.databinding.ItemCreateBinding;
import app.databinding.LimitedItemBinding;
import app.databinding.LimitedAddressBinding;
import app.databinding.TabBinding;
import app.databinding.UiMyApplicationBindingImpl;
import app.databinding.NotificationListBinding;
import app.databinding.MyCommentsBinding;
import app.databinding.ProfileBinding;
import app.databinding.MyPageItemBinding;
import app.databinding.CommentActivityBinding;
import app.databinding.NewEditPostBrandBindingImpl;
import app.databinding.UiNewMypageBindingImpl;
import app.databinding.NoticeDetailBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.SignInBindingImpl;
import app.databinding.SignInPopupBindingImpl;
import app.databinding.SignUpBindingImpl;
import app.databinding.SignUpPromptBinding;
import app.databinding.CompletionBinding;
import app.databinding.ArticleDetailBinding;
import app.databinding.NewsMainBindingImpl;
import app.databinding.UiNewsDetailBindingImpl;
import app.databinding.NoticeActivityBinding;
import app.databinding.UiNoticeDetailBindingImpl;
import app.databinding.MenuPanelBinding;
import app.databinding.ZenmeLixBindingImpl;
import app.databinding.GuideSliderBindingImpl;
import app.databinding.OtherUserProfileBindingImpl;
import app.databinding.PopupNoticeBinding;
import app.databinding.FormLayoutBindingImpl;
import app.databinding.CropImageBindingImpl;
import app.databinding.MyPageBinding;
import app.databinding.ReportBinding;
import app.databinding.ObjectionBinding;
import app.databinding.ResetPasswordBinding;
import app.databinding.UiResetPasswordSuccessBindingImpl;
import app.databinding.SearchBrandBinding;
import app.databinding.UiSearchEditorBindingImpl;
import app.databinding.UiSearchFollowBindingImpl;
import app.databinding.ActionbarGridBinding;
import app.databinding.MenuCoordinatorBinding;
import app.databinding.NewsDetailBinding;
import app.databinding.FormActionBarBindingImpl;
import app.databinding.LoginFormBinding;
import app.databinding.UiSignUpBindingImpl;
import app.databinding.SignInUpBinding;
import app.databinding.PhoneUpdateBinding;
import app.databinding.TransparentViewBinding;
import app.databinding.SyvevioActivityBinding;
import app.databinding.UiSyvevioDetailBindingImpl;
import app.databinding.UserBindingImpl;
import app.databinding.PasswordBinding;
import app.databinding.EditFormBinding;
import app.databinding.FollowTabBinding;
import app.databinding.UiUsingBindingImpl;
import app.databinding.AppInfoBinding;
import app.databinding.WebPageBinding;
import app.databinding.CompleteInfoBinding;
import app.databinding.UiWithdrawSuccessBindingImpl;
import app.databinding.SearchBarBindingImpl;

/**
 * Overrides the lookup hooks of the data binding library's mapper base class. It declares no
 * instance fields, so every instance behaves the same and reads the one static table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids, and values are the local numbers 1 to 307 used as case labels in
   * the creation methods. SparseIntArray.get returns 0 for a key it does not hold, so 0 means "not
   * a layout of this module" and every stored value must stay above 0. The capacity of 307 equals
   * the number of put calls below, so filling the table never grows its internal arrays.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(307);

  static {
    // Local numbers follow the alphabetical order of the layout names and start at 1, not 0,
    // because 0 is the absent-key result. Each number must match exactly one case label in the
    // creation methods. If an entry is renumbered without moving its case, the layout goes to
    // another layout's case and fails that case's tag check with an exception.
    layoutCodes.put(R.layout.actionbar, 1);
    // Entries are independent puts. What links one to its binding class is only the number, which
    // getDataBinder carries into the matching case.
    layoutCodes.put(R.layout.activity_brand_detail, 2);
    layoutCodes.put(R.layout.activity_brand_list, 3);
    layoutCodes.put(R.layout.activity_community_write, 4);
    layoutCodes.put(R.layout.activity_direct_message, 5);
    layoutCodes.put(R.layout.activity_item_auction_detail, 6);
    layoutCodes.put(R.layout.activity_item_sale_detail, 7);
    layoutCodes.put(R.layout.activity_item_sell_completion, 8);
    layoutCodes.put(R.layout.activity_item_talk_detail, 9);
    // Local 10 falls in batch one, because (10 - 1) / 50 = 0. There the class built for this
    // layout's tag is FragmentTalkRoomBinding. The table stores only the number, so the pairing
    // with a class exists only in the switch.
    layoutCodes.put(R.layout.activity_item_talk_exist_product, 10);
    layoutCodes.put(R.layout.activity_item_talk_room, 11);
    layoutCodes.put(R.layout.activity_limited_store, 12);
    layoutCodes.put(R.layout.activity_news_detail, 13);
    layoutCodes.put(R.layout.activity_search, 14);
    layoutCodes.put(R.layout.activity_search_detail, 15);
    layoutCodes.put(R.layout.activity_society_message, 16);
    layoutCodes.put(R.layout.activity_today_raffle, 17);
    layoutCodes.put(R.layout.comp_actionbar_back, 18);
    layoutCodes.put(R.layout.comp_actionbar_basic, 19);
    layoutCodes.put(R.layout.comp_actionbar_pop, 20);
    layoutCodes.put(R.layout.comp_actionbar_web, 21);
    layoutCodes.put(R.layout.comp_banners, 22);
    layoutCodes.put(R.layout.comp_calendar, 23);
    layoutCodes.put(R.layout.comp_calendar_day, 24);
    layoutCodes.put(R.layout.comp_calendar_month, 25);
    layoutCodes.put(R.layout.comp_comment_editor, 26);
    layoutCodes.put(R.layout.comp_control_bar, 27);
    layoutCodes.put(R.layout.comp_control_bar_radios, 28);
    layoutCodes.put(R.layout.comp_float_edit_text, 29);
    layoutCodes.put(R.layout.comp_fragment_tab, 30);
    layoutCodes.put(R.layout.comp_grid_image_header, 31);
    layoutCodes.put(R.layout.comp_grid_image_item, 32);
    layoutCodes.put(R.layout.comp_guide_desc, 33);
    layoutCodes.put(R.layout.comp_guide_normal, 34);
    layoutCodes.put(R.layout.comp_guide_slider, 35);
    layoutCodes.put(R.layout.comp_image_slider, 36);
    layoutCodes.put(R.layout.comp_image_slider_item, 37);
    layoutCodes.put(R.layout.comp_image_slider_new, 38);
    layoutCodes.put(R.layout.comp_label_edit_text, 39);
    layoutCodes.put(R.layout.comp_list_board_default, 40);
    layoutCodes.put(R.layout.comp_list_board_sell, 41);
    layoutCodes.put(R.layout.comp_list_brand, 42);
    layoutCodes.put(R.layout.comp_list_brand_item, 43);
    layoutCodes.put(R.layout.comp_list_category, 44);
    layoutCodes.put(R.layout.comp_list_comment_fix_item, 45);
    layoutCodes.put(R.layout.comp_list_comment_header, 46);
    layoutCodes.put(R.layout.comp_list_comment_item, 47);
    layoutCodes.put(R.layout.comp_list_comment_item_new, 48);
    layoutCodes.put(R.layout.comp_list_comment_reply_item, 49);
    // Local 50 is the last id in batch one: (50 - 1) / 50 = 0.
    layoutCodes.put(R.layout.comp_list_comment_reply_item_new, 50);
    // Local 51 starts batch two: (51 - 1) / 50 = 1. Each boundary falls just after a multiple of
    // 50, and the creation methods are split at the same points.
    layoutCodes.put(R.layout.comp_list_content_news, 51);
    layoutCodes.put(R.layout.comp_list_content_syvevio, 52);
    layoutCodes.put(R.layout.comp_list_follow_brand_header, 53);
    layoutCodes.put(R.layout.comp_list_follow_brand_item, 54);
    layoutCodes.put(R.layout.comp_list_following_item, 55);
    layoutCodes.put(R.layout.comp_list_following_selectable_item, 56);
    layoutCodes.put(R.layout.comp_list_image_item, 57);
    layoutCodes.put(R.layout.comp_list_latest_comment_item, 58);
    layoutCodes.put(R.layout.comp_list_latest_comment_title, 59);
    layoutCodes.put(R.layout.comp_list_more_item, 60);
    layoutCodes.put(R.layout.comp_list_news, 61);
    layoutCodes.put(R.layout.comp_list_notice, 62);
    layoutCodes.put(R.layout.comp_list_shop, 63);
    layoutCodes.put(R.layout.comp_list_syvevio, 64);
    layoutCodes.put(R.layout.comp_menu_item_basic, 65);
    layoutCodes.put(R.layout.comp_menu_item_switch, 66);
    layoutCodes.put(R.layout.comp_menu_item_switch_exp, 67);
    layoutCodes.put(R.layout.comp_menu_panel, 68);
    layoutCodes.put(R.layout.comp_news_banner, 69);
    layoutCodes.put(R.layout.comp_news_header, 70);
    layoutCodes.put(R.layout.comp_search_control_bar_radios, 71);
    layoutCodes.put(R.layout.comp_search_edit_text, 72);
    layoutCodes.put(R.layout.comp_search_news_header, 73);
    layoutCodes.put(R.layout.comp_search_syvevio_header, 74);
    // SparseIntArray.put replaces the value when a key is repeated. If two entries used the same
    // layout id, the later number would win, and the earlier number's case could never be reached
    // through this table.
    layoutCodes.put(R.layout.comp_side_list_news, 75);
    layoutCodes.put(R.layout.dialog_fragment_bookmark_guide, 76);
    layoutCodes.put(R.layout.dialog_fragment_brand_list, 77);
    layoutCodes.put(R.layout.dialog_fragment_brand_request, 78);
    layoutCodes.put(R.layout.dialog_fragment_option, 79);
    layoutCodes.put(R.layout.fragment_board, 80);
    layoutCodes.put(R.layout.fragment_brand_detail_collectible, 81);
    layoutCodes.put(R.layout.fragment_brand_detail_community, 82);
    layoutCodes.put(R.layout.fragment_brand_detail_news, 83);
    layoutCodes.put(R.layout.fragment_brand_detail_syvevio, 84);
    layoutCodes.put(R.layout.fragment_brand_detail_talk, 85);
    layoutCodes.put(R.layout.fragment_collectible, 86);
    layoutCodes.put(R.layout.fragment_community, 87);
    layoutCodes.put(R.layout.fragment_event, 88);
    layoutCodes.put(R.layout.fragment_home, 89);
    layoutCodes.put(R.layout.fragment_item_auction_bid, 90);
    layoutCodes.put(R.layout.fragment_item_auction_bid_list, 91);
    layoutCodes.put(R.layout.fragment_item_write_popup, 92);
    layoutCodes.put(R.layout.fragment_my_application, 93);
    layoutCodes.put(R.layout.fragment_my_bookmark, 94);
    layoutCodes.put(R.layout.fragment_my_item, 95);
    layoutCodes.put(R.layout.fragment_my_wrote, 96);
    layoutCodes.put(R.layout.fragment_news, 97);
    layoutCodes.put(R.layout.fragment_offline, 98);
    layoutCodes.put(R.layout.fragment_online, 99);
    // Local 100 is the last id of batch two: (100 - 1) / 50 = 1.
    layoutCodes.put(R.layout.fragment_search_brand, 100);
    // Local 101 moves to batch three: (101 - 1) / 50 = 2.
    layoutCodes.put(R.layout.fragment_search_news, 101);
    layoutCodes.put(R.layout.fragment_search_syvevio, 102);
    layoutCodes.put(R.layout.fragment_talk, 103);
    layoutCodes.put(R.layout.fragment_ui_syvevio, 104);
    layoutCodes.put(R.layout.fragment_update_password, 105);
    layoutCodes.put(R.layout.fragment_user_follow_brand, 106);
    layoutCodes.put(R.layout.fragment_user_follower, 107);
    layoutCodes.put(R.layout.fragment_user_following, 108);
    layoutCodes.put(R.layout.include_brand, 109);
    layoutCodes.put(R.layout.include_sell_image, 110);
    layoutCodes.put(R.layout.item_auction_bid, 111);
    layoutCodes.put(R.layout.item_auction_content, 112);
    layoutCodes.put(R.layout.item_auction_detail_image_info, 113);
    layoutCodes.put(R.layout.item_banner, 114);
    layoutCodes.put(R.layout.item_bookmark_item, 115);
    layoutCodes.put(R.layout.item_brand, 116);
    layoutCodes.put(R.layout.item_brand_news, 117);
    layoutCodes.put(R.layout.item_brand_talk, 118);
    layoutCodes.put(R.layout.item_brand_talk_notice, 119);
    layoutCodes.put(R.layout.item_collectible, 120);
    layoutCodes.put(R.layout.item_collectible_all, 121);
    layoutCodes.put(R.layout.item_collectible_sell, 122);
    layoutCodes.put(R.layout.item_comment, 123);
    layoutCodes.put(R.layout.item_comment_detail, 124);
    layoutCodes.put(R.layout.item_comment_header, 125);
    layoutCodes.put(R.layout.item_comment_pick, 126);
    layoutCodes.put(R.layout.item_community_brand, 127);
    layoutCodes.put(R.layout.item_dialog_option, 128);
    layoutCodes.put(R.layout.item_follow_brand, 129);
    layoutCodes.put(R.layout.item_follow_brand_search, 130);
    layoutCodes.put(R.layout.item_home_article, 131);
    layoutCodes.put(R.layout.item_home_article_item, 132);
    layoutCodes.put(R.layout.item_home_brand, 133);
    layoutCodes.put(R.layout.item_home_brand_item, 134);
    layoutCodes.put(R.layout.item_home_collectible, 135);
    layoutCodes.put(R.layout.item_home_collectible_item, 136);
    layoutCodes.put(R.layout.item_home_news, 137);
    layoutCodes.put(R.layout.item_home_news_item, 138);
    layoutCodes.put(R.layout.item_home_talk, 139);
    layoutCodes.put(R.layout.item_home_talk_item, 140);
    layoutCodes.put(R.layout.item_home_today_raffle, 141);
    layoutCodes.put(R.layout.item_my_item, 142);
    layoutCodes.put(R.layout.item_my_item_tab, 143);
    layoutCodes.put(R.layout.item_news, 144);
    layoutCodes.put(R.layout.item_news_detail_content, 145);
    layoutCodes.put(R.layout.item_news_detail_floating_bar, 146);
    layoutCodes.put(R.layout.item_news_detail_image, 147);
    layoutCodes.put(R.layout.item_news_detail_info, 148);
    layoutCodes.put(R.layout.item_plus, 149);
    // Local 150 ends batch three: (150 - 1) / 50 = 2.
    layoutCodes.put(R.layout.item_sale_detail_comment_info, 150);
    // Local 151 starts batch four: (151 - 1) / 50 = 3.
    layoutCodes.put(R.layout.item_sale_detail_comment_more, 151);
    layoutCodes.put(R.layout.item_sale_detail_content, 152);
    layoutCodes.put(R.layout.item_sale_detail_image, 153);
    layoutCodes.put(R.layout.item_sale_detail_user_info, 154);
    layoutCodes.put(R.layout.item_search_news_header, 155);
    layoutCodes.put(R.layout.item_search_word, 156);
    layoutCodes.put(R.layout.item_sell_comment, 157);
    layoutCodes.put(R.layout.item_sell_filter, 158);
    layoutCodes.put(R.layout.item_tab_menu, 159);
    layoutCodes.put(R.layout.item_talk, 160);
    layoutCodes.put(R.layout.item_talk_detail, 161);
    layoutCodes.put(R.layout.item_talk_room, 162);
    layoutCodes.put(R.layout.item_today_raffle, 163);
    layoutCodes.put(R.layout.item_transaction_completion_exclusion, 164);
    layoutCodes.put(R.layout.item_user_profile_tab, 165);
    layoutCodes.put(R.layout.layout_home_title, 166);
    layoutCodes.put(R.layout.layout_search_editor, 167);
    layoutCodes.put(R.layout.layout_tab, 168);
    layoutCodes.put(R.layout.layout_tab_button, 169);
    layoutCodes.put(R.layout.list_application_item, 170);
    layoutCodes.put(R.layout.list_application_title, 171);
    layoutCodes.put(R.layout.list_bookmark_all_item, 172);
    layoutCodes.put(R.layout.list_bookmark_item, 173);
    layoutCodes.put(R.layout.list_bookmark_news_item, 174);
    layoutCodes.put(R.layout.list_bookmark_syvevio_item, 175);
    layoutCodes.put(R.layout.list_bookmark_tab, 176);
    layoutCodes.put(R.layout.list_bookmark_title, 177);
    layoutCodes.put(R.layout.list_brand_item, 178);
    layoutCodes.put(R.layout.list_image_grid_item, 179);
    layoutCodes.put(R.layout.list_item_collection_price_lock, 180);
    layoutCodes.put(R.layout.list_item_comment_detail, 181);
    layoutCodes.put(R.layout.list_item_detail_comment, 182);
    layoutCodes.put(R.layout.list_item_detail_comment_header, 183);
    layoutCodes.put(R.layout.list_item_detail_content, 184);
    layoutCodes.put(R.layout.list_item_detail_floating_bar, 185);
    layoutCodes.put(R.layout.list_item_detail_image, 186);
    layoutCodes.put(R.layout.list_item_detail_info, 187);
    layoutCodes.put(R.layout.list_item_image_detail, 188);
    layoutCodes.put(R.layout.list_item_write_brand, 189);
    layoutCodes.put(R.layout.list_item_write_image_item, 190);
    layoutCodes.put(R.layout.list_item_write_image_plus, 191);
    layoutCodes.put(R.layout.list_my_item_collection_property, 192);
    layoutCodes.put(R.layout.list_my_item_image, 193);
    layoutCodes.put(R.layout.list_my_item_info, 194);
    layoutCodes.put(R.layout.list_my_notification_detail_content, 195);
    layoutCodes.put(R.layout.list_my_notification_detail_society_bottom, 196);
    layoutCodes.put(R.layout.list_my_notification_detail_society_content, 197);
    layoutCodes.put(R.layout.list_my_notification_detail_society_title, 198);
    layoutCodes.put(R.layout.list_my_notification_detail_title, 199);
    // Local 200 ends batch four: (200 - 1) / 50 = 3.
    layoutCodes.put(R.layout.list_my_notification_item, 200);
    // Local 201 starts batch five: (201 - 1) / 50 = 4.
    layoutCodes.put(R.layout.list_my_notification_previous_title, 201);
    layoutCodes.put(R.layout.list_my_notification_today_title, 202);
    layoutCodes.put(R.layout.list_news_item, 203);
    layoutCodes.put(R.layout.list_news_tab, 204);
    layoutCodes.put(R.layout.list_notice_detail_content, 205);
    layoutCodes.put(R.layout.list_notice_detail_title, 206);
    layoutCodes.put(R.layout.list_other_user_profile, 207);
    layoutCodes.put(R.layout.list_shop_offline_item, 208);
    layoutCodes.put(R.layout.list_shop_offline_map, 209);
    layoutCodes.put(R.layout.list_shop_offline_title, 210);
    layoutCodes.put(R.layout.list_shop_online_item, 211);
    layoutCodes.put(R.layout.list_shop_online_more, 212);
    layoutCodes.put(R.layout.list_shop_online_title, 213);
    layoutCodes.put(R.layout.list_sign_up, 214);
    layoutCodes.put(R.layout.list_sign_up_agree, 215);
    layoutCodes.put(R.layout.list_syvevio_detail_content, 216);
    layoutCodes.put(R.layout.list_syvevio_detail_editor_content, 217);
    layoutCodes.put(R.layout.list_syvevio_detail_floating_bar, 218);
    layoutCodes.put(R.layout.list_syvevio_detail_title_content, 219);
    layoutCodes.put(R.layout.list_syvevio_item, 220);
    layoutCodes.put(R.layout.list_syvevio_title, 221);
    layoutCodes.put(R.layout.list_user_follow_brand_item, 222);
    layoutCodes.put(R.layout.list_user_follow_item, 223);
    // The ui_ entries run from 224 to 306. The numbers stay contiguous across name groups, with no
    // gaps kept between prefixes, so inserting a layout anywhere but the end shifts every later
    // number and its case label.
    layoutCodes.put(R.layout.ui_board, 224);
    layoutCodes.put(R.layout.ui_board_detail, 225);
    layoutCodes.put(R.layout.ui_bookmark, 226);
    layoutCodes.put(R.layout.ui_brand_detail, 227);
    layoutCodes.put(R.layout.ui_calendar, 228);
    layoutCodes.put(R.layout.ui_calendar_detail, 229);
    layoutCodes.put(R.layout.ui_comment_detail, 230);
    layoutCodes.put(R.layout.ui_comment_detail_new, 231);
    layoutCodes.put(R.layout.ui_contact_us, 232);
    layoutCodes.put(R.layout.ui_document, 233);
    layoutCodes.put(R.layout.ui_edit_post, 234);
    layoutCodes.put(R.layout.ui_edit_post_brand, 235);
    layoutCodes.put(R.layout.ui_edit_post_sell_image, 236);
    layoutCodes.put(R.layout.ui_edit_post_status, 237);
    layoutCodes.put(R.layout.ui_filter, 238);
    layoutCodes.put(R.layout.ui_filter_brand, 239);
    layoutCodes.put(R.layout.ui_filter_category, 240);
    layoutCodes.put(R.layout.ui_image_detail, 241);
    layoutCodes.put(R.layout.ui_image_grid, 242);
    layoutCodes.put(R.layout.ui_image_slider, 243);
    layoutCodes.put(R.layout.ui_item_comment_detail, 244);
    layoutCodes.put(R.layout.ui_item_detail, 245);
    layoutCodes.put(R.layout.ui_item_image_detail, 246);
    layoutCodes.put(R.layout.ui_item_price_private, 247);
    layoutCodes.put(R.layout.ui_item_write, 248);
    layoutCodes.put(R.layout.ui_limited_fragment, 249);
    // Local 250 ends batch five: (250 - 1) / 50 = 4.
    layoutCodes.put(R.layout.ui_limited_list_fragment, 250);
    // Local 251 starts batch six: (251 - 1) / 50 = 5.
    layoutCodes.put(R.layout.ui_location, 251);
    layoutCodes.put(R.layout.ui_my_application, 252);
    layoutCodes.put(R.layout.ui_my_notification, 253);
    layoutCodes.put(R.layout.ui_my_wrote, 254);
    layoutCodes.put(R.layout.ui_mypage, 255);
    layoutCodes.put(R.layout.ui_mypage_item, 256);
    layoutCodes.put(R.layout.ui_new_comment_detail, 257);
    layoutCodes.put(R.layout.ui_new_edit_post_brand, 258);
    layoutCodes.put(R.layout.ui_new_mypage, 259);
    layoutCodes.put(R.layout.ui_new_notice_detail, 260);
    layoutCodes.put(R.layout.ui_new_profile, 261);
    layoutCodes.put(R.layout.ui_new_sign_in, 262);
    layoutCodes.put(R.layout.ui_new_sign_in_pupup, 263);
    layoutCodes.put(R.layout.ui_new_sign_up, 264);
    layoutCodes.put(R.layout.ui_new_sign_up_popup, 265);
    layoutCodes.put(R.layout.ui_new_sign_up_success, 266);
    layoutCodes.put(R.layout.ui_new_syvevio_detail, 267);
    // ui_news gets 268. getDataBinder computes (268 - 1) / 50 = 5 and calls createBatchSixBinding,
    // where case 268 expects the tag layout/ui_news_0.
    layoutCodes.put(R.layout.ui_news, 268);
    layoutCodes.put(R.layout.ui_news_detail, 269);
    layoutCodes.put(R.layout.ui_notice, 270);
    layoutCodes.put(R.layout.ui_notice_detail, 271);
    layoutCodes.put(R.layout.ui_notification, 272);
    layoutCodes.put(R.layout.ui_offline_shop, 273);
    layoutCodes.put(R.layout.ui_on_boarding, 274);
    layoutCodes.put(R.layout.ui_other_user_profile, 275);
    layoutCodes.put(R.layout.ui_popup_notice, 276);
    layoutCodes.put(R.layout.ui_profile, 277);
    layoutCodes.put(R.layout.ui_profile_image, 278);
    layoutCodes.put(R.layout.ui_renewal_mypage, 279);
    layoutCodes.put(R.layout.ui_report, 280);
    layoutCodes.put(R.layout.ui_report_detail, 281);
    layoutCodes.put(R.layout.ui_reset_password, 282);
    layoutCodes.put(R.layout.ui_reset_password_success, 283);
    layoutCodes.put(R.layout.ui_search_brand, 284);
    layoutCodes.put(R.layout.ui_search_editor, 285);
    layoutCodes.put(R.layout.ui_search_follow, 286);
    layoutCodes.put(R.layout.ui_select_images, 287);
    layoutCodes.put(R.layout.ui_setting, 288);
    layoutCodes.put(R.layout.ui_shop, 289);
    layoutCodes.put(R.layout.ui_sign_in, 290);
    layoutCodes.put(R.layout.ui_sign_in_popup, 291);
    layoutCodes.put(R.layout.ui_sign_up, 292);
    layoutCodes.put(R.layout.ui_sign_up_popup, 293);
    layoutCodes.put(R.layout.ui_sign_up_success, 294);
    layoutCodes.put(R.layout.ui_society_description, 295);
    layoutCodes.put(R.layout.ui_syvevio, 296);
    layoutCodes.put(R.layout.ui_syvevio_detail, 297);
    layoutCodes.put(R.layout.ui_success, 298);
    layoutCodes.put(R.layout.ui_update_password, 299);
    // Local 300 ends batch six: (300 - 1) / 50 = 5.
    layoutCodes.put(R.layout.ui_update_phone, 300);
    // Local 301 starts batch seven: (301 - 1) / 50 = 6.
    layoutCodes.put(R.layout.ui_user_follow_list, 301);
    layoutCodes.put(R.layout.ui_using, 302);
    layoutCodes.put(R.layout.ui_version, 303);
    layoutCodes.put(R.layout.ui_web, 304);
    layoutCodes.put(R.layout.ui_withdraw, 305);
    layoutCodes.put(R.layout.ui_withdraw_success, 306);
    // The last entry is 307, the same as the table's capacity. (307 - 1) / 50 = 6 routes it to
    // batch seven, which holds only 301 to 307. A 308th layout needs a new case in batch seven. A
    // local number of 351 or more would compute 7, which getDataBinder's switch does not handle.
    layoutCodes.put(R.layout.util_input_bar, 307);
  }

  /**
   * Builds the binding for local ids 1 to 50, the block getDataBinder chooses when (id - 1) / 50
   * is 0. For each id the tag must equal one fixed string. On a match it constructs that layout's
   * binding class from the component and the view. On a mismatch it throws
   * IllegalArgumentException naming the layout and the tag it received. An id with no case here
   * leaves the switch and gives null.
   */
  private final ViewDataBinding createBatchOneBinding(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // internalId is the local number from layoutCodes, not the resource id. That is why these case
    // labels are small, consecutive and independent of the values the layout constants take.
    switch(internalId) {
      case 1:
        // equals is called on the literal, so a tag of another type, such as an Integer, simply
        // fails to match. A null tag never reaches this point, because getDataBinder rejects it
        // first.
        if ("layout/actionbar_0".equals(tag)) {
          // The component is forwarded unchanged, whatever value getDataBinder received. The new
          // binding is returned immediately, so nothing else in this method runs after a match.
          return new ActionBarBindingImpl(bindingComponent, view);
        }
        // The message adds the received tag by string concatenation, which calls its toString.
        // This throw runs for any tag other than the exact string above, including a tag for this
        // layout that ends in a suffix other than _0.
        throw new IllegalArgumentException("The tag for actionbar is invalid. Received: " + tag);
      case 2:
        if ("layout/activity_brand_detail_0".equals(tag)) {
          // Local 2 needs the literal layout/activity_brand_detail_0 character for character. For
          // example, layout/activity_brand_detail_1 or a tag with a trailing space goes to the
          // throw below.
          return new BrandDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_brand_detail is invalid. Received: " + tag);
      case 3:
        if ("layout/activity_brand_list_0".equals(tag)) {
          // The class built for activity_brand_list is BrandActionbarBinding. Class names here
          // need not follow the layout name. If a layout is renamed or its class changes, edit the
          // table key, this tag literal, the message and this constructor together.
          return new BrandActionbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_brand_list is invalid. Received: " + tag);
      case 4:
        if ("layout/activity_community_write_0".equals(tag)) {
          return new PostWriteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_write is invalid. Received: " + tag);
      case 5:
        if ("layout/activity_direct_message_0".equals(tag)) {
          // activity_direct_message is bound with DirectLoadingDialogBinding. Only this case ties
          // the two together.
          return new DirectLoadingDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_direct_message is invalid. Received: " + tag);
      case 6:
        if ("layout/activity_item_auction_detail_0".equals(tag)) {
          return new AuctionDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_auction_detail is invalid. Received: " + tag);
      case 7:
        if ("layout/activity_item_sale_detail_0".equals(tag)) {
          return new SaleDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_sale_detail is invalid. Received: " + tag);
      case 8:
        if ("layout/activity_item_sell_completion_0".equals(tag)) {
          return new SellCompletionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_sell_completion is invalid. Received: " + tag);
      case 9:
        if ("layout/activity_item_talk_detail_0".equals(tag)) {
          return new ActivityItemTalkDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_talk_detail is invalid. Received: " + tag);
      case 10:
        if ("layout/activity_item_talk_exist_product_0".equals(tag)) {
          // Local 10 builds FragmentTalkRoomBinding for activity_item_talk_exist_product. Local
          // 11, just below, builds a different class, TalkRoomBinding, for
          // activity_item_talk_room.
          return new FragmentTalkRoomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_talk_exist_product is invalid. Received: " + tag);
      case 11:
        if ("layout/activity_item_talk_room_0".equals(tag)) {
          return new TalkRoomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_talk_room is invalid. Received: " + tag);
      case 12:
        if ("layout/activity_limited_store_0".equals(tag)) {
          return new LimitedStoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_limited_store is invalid. Received: " + tag);
      case 13:
        if ("layout/activity_news_detail_0".equals(tag)) {
          // Classes whose names end in Impl are built the same way as the others, with a
          // two-argument constructor taking the component and the view. The switch accepts any of
          // them because each is returned as a ViewDataBinding.
          return new ActivityNewsDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
      case 14:
        if ("layout/activity_search_0".equals(tag)) {
          return new SearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      case 15:
        if ("layout/activity_search_detail_0".equals(tag)) {
          return new ActivitySearchDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_detail is invalid. Received: " + tag);
      case 16:
        if ("layout/activity_society_message_0".equals(tag)) {
          return new SocietyDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_society_message is invalid. Received: " + tag);
      case 17:
        if ("layout/activity_today_raffle_0".equals(tag)) {
          // Local 17: (17 - 1) / 50 = 0, so activity_today_raffle is bound here with
          // TodayRaffleBindingImpl.
          return new TodayRaffleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_today_raffle is invalid. Received: " + tag);
      case 18:
        if ("layout/comp_actionbar_back_0".equals(tag)) {
          // comp_actionbar_back gets CollapsingToolbarBinding. Its neighbours at 19 and 20, the
          // basic and pop action bars, get ToolbarBaseBindingImpl and ToolbarSpinnerBinding, so
          // the three action-bar layouts do not share a class.
          return new CollapsingToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_actionbar_back is invalid. Received: " + tag);
      case 19:
        if ("layout/comp_actionbar_basic_0".equals(tag)) {
          return new ToolbarBaseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_actionbar_basic is invalid. Received: " + tag);
      case 20:
        if ("layout/comp_actionbar_pop_0".equals(tag)) {
          return new ToolbarSpinnerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_actionbar_pop is invalid. Received: " + tag);
      case 21:
        if ("layout/comp_actionbar_web_0".equals(tag)) {
          return new CompActionbarWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_actionbar_web is invalid. Received: " + tag);
      case 22:
        if ("layout/comp_banners_0".equals(tag)) {
          // comp_banners, local 22, builds SliderTabBinding. Local 69, comp_news_banner in batch
          // two, builds BannersBinding instead.
          return new SliderTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_banners is invalid. Received: " + tag);
      case 23:
        if ("layout/comp_calendar_0".equals(tag)) {
          return new PeriodSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_calendar is invalid. Received: " + tag);
      case 24:
        if ("layout/comp_calendar_day_0".equals(tag)) {
          return new CalendarDayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_calendar_day is invalid. Received: " + tag);
      case 25:
        if ("layout/comp_calendar_month_0".equals(tag)) {
          // comp_calendar_month, local 25, builds DaysBinding. The related comp_calendar and
          // comp_calendar_day at 23 and 24 each have their own class.
          return new DaysBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_calendar_month is invalid. Received: " + tag);
      case 26:
        if ("layout/comp_comment_editor_0".equals(tag)) {
          return new ImageEditorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_comment_editor is invalid. Received: " + tag);
      case 27:
        if ("layout/comp_control_bar_0".equals(tag)) {
          return new SimpleLinearBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_control_bar is invalid. Received: " + tag);
      case 28:
        if ("layout/comp_control_bar_radios_0".equals(tag)) {
          return new ContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_control_bar_radios is invalid. Received: " + tag);
      case 29:
        if ("layout/comp_float_edit_text_0".equals(tag)) {
          return new TextInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_float_edit_text is invalid. Received: " + tag);
      case 30:
        if ("layout/comp_fragment_tab_0".equals(tag)) {
          // Local 30 builds TabPagerBindingImpl only when the tag is layout/comp_fragment_tab_0.
          // Any other tag, even one naming another layout in this table, goes to the throw.
          return new TabPagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_fragment_tab is invalid. Received: " + tag);
      case 31:
        if ("layout/comp_grid_image_header_0".equals(tag)) {
          return new ClickableRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_grid_image_header is invalid. Received: " + tag);
      case 32:
        if ("layout/comp_grid_image_item_0".equals(tag)) {
          return new RoundImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_grid_image_item is invalid. Received: " + tag);
      case 33:
        if ("layout/comp_guide_desc_0".equals(tag)) {
          return new TextColorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_guide_desc is invalid. Received: " + tag);
      case 34:
        if ("layout/comp_guide_normal_0".equals(tag)) {
          return new ImageRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_guide_normal is invalid. Received: " + tag);
      case 35:
        if ("layout/comp_guide_slider_0".equals(tag)) {
          return new SliderIndicatorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_guide_slider is invalid. Received: " + tag);
      case 36:
        if ("layout/comp_image_slider_0".equals(tag)) {
          // comp_image_slider (36) and comp_image_slider_new (38) are separate layouts with
          // separate numbers and classes. Local 37, the slider item, sits between them only
          // because of alphabetical order.
          return new CompImageSliderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_image_slider is invalid. Received: " + tag);
      case 37:
        if ("layout/comp_image_slider_item_0".equals(tag)) {
          return new ImageZoomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_image_slider_item is invalid. Received: " + tag);
      case 38:
        if ("layout/comp_image_slider_new_0".equals(tag)) {
          // Local 38 builds CompImageSliderNewBindingImpl. Choosing between the two sliders
          // depends entirely on which layout was inflated, because getDataBinder routes by layout
          // id before any tag is read.
          return new CompImageSliderNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_image_slider_new is invalid. Received: " + tag);
      case 39:
        if ("layout/comp_label_edit_text_0".equals(tag)) {
          return new TextFieldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_label_edit_text is invalid. Received: " + tag);
      case 40:
        if ("layout/comp_list_board_default_0".equals(tag)) {
          return new CommentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_list_board_default is invalid. Received: " + tag);
      case 41:
        if ("layout/comp_list_board_sell_0".equals(tag)) {
          return new ProductItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_list_board_sell is invalid. Received: " + tag);
      case 42:
        if ("layout/comp_list_brand_0".equals(tag)) {
          return new RoundedLogoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_list_brand is invalid. Received: " + tag);
      case 43:
        if ("layout/comp_list_brand_item_0".equals(tag)) {
          return new LogoTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_list_brand_item is invalid. Received: " + tag);
      case 44:
        if ("layout/comp_list_category_0".equals(tag)) {
          return new CheckableItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_list_category is invalid. Received: " + tag);
      case 45:
        if ("layout/comp_list_comment_fix_item_0".equals(tag)) {
          return new CommentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_list_comment_fix_item is invalid. Received: " + tag);
      case 46:
        if ("layout/comp_list_comment_header_0".equals(tag)) {
          return new MoreCommentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_list_comment_header is invalid. Received: " + tag);
      case 47:
        if ("layout/comp_list_comment_item_0".equals(tag)) {
          // Local 47 is comp_list_comment_item and local 48 is its _new variant. Each has its own
          // tag literal, so a view inflated from one layout never matches the other's case.
          return new ListCommentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_list_comment_item is invalid. Received: " + tag);
      case 48:
        if ("layout/comp_list_comment_item_new_0".equals(tag)) {
          return new CompListCommentItemNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_list_comment_item_new is invalid. Received: " + tag);
      case 49:
        if ("layout/comp_list_comment_reply_item_0".equals(tag)) {
          // The reply item, local 49, builds PostItemBinding. Its _new variant at 50 builds
          // CommentItemBaseBindingImpl.
          return new PostItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_list_comment_reply_item is invalid. Received: " + tag);
      case 50:
        if ("layout/comp_list_comment_reply_item_new_0".equals(tag)) {
          // Local 50 is the highest case here. (50 - 1) / 50 = 0 still routes it to batch one,
          // while 51 goes to batch two.
          return new CommentItemBaseBindingImpl(bindingComponent, view);
        }
        // For the last id of the block the same rule holds: only the exact _0 tag avoids this
        // exception.
        throw new IllegalArgumentException("The tag for comp_list_comment_reply_item_new is invalid. Received: " + tag);
    }
    // Reached only when internalId has no case in this switch, which with getDataBinder's routing
    // means an id outside 1 to 50.
    return null;
  }

  /**
   * Handles local ids 51 to 100, the block chosen when (id - 1) / 50 is 1. For example,
   * fragment_home is 89, (89 - 1) / 50 = 1, so it arrives here and case 89 expects the tag
   * layout/fragment_home_0. The tag rule and the exception match batch one.
   */
  private final ViewDataBinding createBatchTwoBinding(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // The labels run 51 to 100 without gaps, matching the table. An id the table sends here is
    // therefore always found.
    switch(internalId) {
      case 51:
        if ("layout/comp_list_content_news_0".equals(tag)) {
          // Local 51, comp_list_content_news, builds ArticleItemBinding. It is the first case of
          // the block: (51 - 1) / 50 = 1.
          return new ArticleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_list_content_news is invalid. Received: " + tag);
      case 52:
        if ("layout/comp_list_content_syvevio_0".equals(tag)) {
          return new ProfileHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_list_content_syvevio is invalid. Received: " + tag);
      case 53:
        if ("layout/comp_list_follow_brand_header_0".equals(tag)) {
          return new LogoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_list_follow_brand_header is invalid. Received: " + tag);
      case 54:
        if ("layout/comp_list_follow_brand_item_0".equals(tag)) {
          // comp_list_follow_brand_item builds TwoImageBindingImpl. The header at 53 builds
          // LogoBinding, so header and item in the same list need different classes.
          return new TwoImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_list_follow_brand_item is invalid. Received: " + tag);
      case 55:
        if ("layout/comp_list_following_item_0".equals(tag)) {
          return new LogoNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_list_following_item is invalid. Received: " + tag);
      case 56:
        if ("layout/comp_list_following_selectable_item_0".equals(tag)) {
          return new NamedLogoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_list_following_selectable_item is invalid. Received: " + tag);
      case 57:
        if ("layout/comp_list_image_item_0".equals(tag)) {
          return new RoundedImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_list_image_item is invalid. Received: " + tag);
      case 58:
        if ("layout/comp_list_latest_comment_item_0".equals(tag)) {
          return new ArticleInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_list_latest_comment_item is invalid. Received: " + tag);
      case 59:
        if ("layout/comp_list_latest_comment_title_0".equals(tag)) {
          return new WroteTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_list_latest_comment_title is invalid. Received: " + tag);
      case 60:
        if ("layout/comp_list_more_item_0".equals(tag)) {
          // comp_list_more_item, local 60, builds BannerBinding.
          return new BannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_list_more_item is invalid. Received: " + tag);
      case 61:
        if ("layout/comp_list_news_0".equals(tag)) {
          return new AlarmItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_list_news is invalid. Received: " + tag);
      case 62:
        if ("layout/comp_list_notice_0".equals(tag)) {
          return new TitleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_list_notice is invalid. Received: " + tag);
      case 63:
        if ("layout/comp_list_shop_0".equals(tag)) {
          return new LogoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_list_shop is invalid. Received: " + tag);
      case 64:
        if ("layout/comp_list_syvevio_0".equals(tag)) {
          // comp_list_syvevio, local 64, builds SearchArticleBinding. A view of that layout is
          // accepted only when its tag is layout/comp_list_syvevio_0.
          return new SearchArticleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_list_syvevio is invalid. Received: " + tag);
      case 65:
        if ("layout/comp_menu_item_basic_0".equals(tag)) {
          return new MoveItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_menu_item_basic is invalid. Received: " + tag);
      case 66:
        if ("layout/comp_menu_item_switch_0".equals(tag)) {
          // comp_menu_item_switch builds SwitchMenuBinding. Local 67, the _exp variant just below,
          // builds SwitchItemBindingImpl.
          return new SwitchMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_menu_item_switch is invalid. Received: " + tag);
      case 67:
        if ("layout/comp_menu_item_switch_exp_0".equals(tag)) {
          return new SwitchItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_menu_item_switch_exp is invalid. Received: " + tag);
      case 68:
        if ("layout/comp_menu_panel_0".equals(tag)) {
          return new MenuTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_menu_panel is invalid. Received: " + tag);
      case 69:
        if ("layout/comp_news_banner_0".equals(tag)) {
          return new BannersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_news_banner is invalid. Received: " + tag);
      case 70:
        if ("layout/comp_news_header_0".equals(tag)) {
          return new RadiosBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_news_header is invalid. Received: " + tag);
      case 71:
        if ("layout/comp_search_control_bar_radios_0".equals(tag)) {
          // Local 71 builds LinearBindingImpl for comp_search_control_bar_radios.
          // comp_control_bar_radios at 28 builds ContainerBinding in batch one.
          return new LinearBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_search_control_bar_radios is invalid. Received: " + tag);
      case 72:
        if ("layout/comp_search_edit_text_0".equals(tag)) {
          return new EditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_search_edit_text is invalid. Received: " + tag);
      case 73:
        if ("layout/comp_search_news_header_0".equals(tag)) {
          return new NewsCountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_search_news_header is invalid. Received: " + tag);
      case 74:
        if ("layout/comp_search_syvevio_header_0".equals(tag)) {
          return new ArticleCountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_search_syvevio_header is invalid. Received: " + tag);
      case 75:
        if ("layout/comp_side_list_news_0".equals(tag)) {
          return new CompSideListNewsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comp_side_list_news is invalid. Received: " + tag);
      case 76:
        if ("layout/dialog_fragment_bookmark_guide_0".equals(tag)) {
          // Local 76: (76 - 1) / 50 = 1, so dialog_fragment_bookmark_guide is built in this batch,
          // not the next.
          return new DialogFragmentBookmarkGuideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_bookmark_guide is invalid. Received: " + tag);
      case 77:
        if ("layout/dialog_fragment_brand_list_0".equals(tag)) {
          return new ListContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_brand_list is invalid. Received: " + tag);
      case 78:
        if ("layout/dialog_fragment_brand_request_0".equals(tag)) {
          return new BrandNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_brand_request is invalid. Received: " + tag);
      case 79:
        if ("layout/dialog_fragment_option_0".equals(tag)) {
          return new OptionListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_option is invalid. Received: " + tag);
      case 80:
        if ("layout/fragment_board_0".equals(tag)) {
          return new ListPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_board is invalid. Received: " + tag);
      case 81:
        if ("layout/fragment_brand_detail_collectible_0".equals(tag)) {
          // The fragment_brand_detail_ layouts take 81 to 85 and each builds a different class:
          // CollectibleBinding, ControlListBinding, BrandNewsTabBinding, SyvevioListBinding and
          // SwipeRecyclerBinding.
          return new CollectibleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brand_detail_collectible is invalid. Received: " + tag);
      case 82:
        if ("layout/fragment_brand_detail_community_0".equals(tag)) {
          return new ControlListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brand_detail_community is invalid. Received: " + tag);
      case 83:
        if ("layout/fragment_brand_detail_news_0".equals(tag)) {
          return new BrandNewsTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brand_detail_news is invalid. Received: " + tag);
      case 84:
        if ("layout/fragment_brand_detail_syvevio_0".equals(tag)) {
          return new SyvevioListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brand_detail_syvevio is invalid. Received: " + tag);
      case 85:
        if ("layout/fragment_brand_detail_talk_0".equals(tag)) {
          return new SwipeRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brand_detail_talk is invalid. Received: " + tag);
      case 86:
        if ("layout/fragment_collectible_0".equals(tag)) {
          return new CollectibleFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collectible is invalid. Received: " + tag);
      case 87:
        if ("layout/fragment_community_0".equals(tag)) {
          return new CommunityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
      case 88:
        if ("layout/fragment_event_0".equals(tag)) {
          return new ItemListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
      case 89:
        if ("layout/fragment_home_0".equals(tag)) {
          // fragment_home is local 89 and builds ContentBindingImpl. This is the worked example
          // for this block.
          return new ContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      case 90:
        if ("layout/fragment_item_auction_bid_0".equals(tag)) {
          return new BidPriceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_auction_bid is invalid. Received: " + tag);
      case 91:
        if ("layout/fragment_item_auction_bid_list_0".equals(tag)) {
          return new ListScreenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_auction_bid_list is invalid. Received: " + tag);
      case 92:
        if ("layout/fragment_item_write_popup_0".equals(tag)) {
          return new CoverBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_write_popup is invalid. Received: " + tag);
      case 93:
        if ("layout/fragment_my_application_0".equals(tag)) {
          return new ApplicationListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_application is invalid. Received: " + tag);
      case 94:
        if ("layout/fragment_my_bookmark_0".equals(tag)) {
          return new BookmarkListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_bookmark is invalid. Received: " + tag);
      case 95:
        if ("layout/fragment_my_item_0".equals(tag)) {
          // fragment_my_item, local 95, builds ComingSoonBinding.
          return new ComingSoonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_item is invalid. Received: " + tag);
      case 96:
        if ("layout/fragment_my_wrote_0".equals(tag)) {
          return new LatestCommentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_wrote is invalid. Received: " + tag);
      case 97:
        if ("layout/fragment_news_0".equals(tag)) {
          return new NewsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      case 98:
        if ("layout/fragment_offline_0".equals(tag)) {
          return new ShopMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offline is invalid. Received: " + tag);
      case 99:
        if ("layout/fragment_online_0".equals(tag)) {
          return new ShopItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_online is invalid. Received: " + tag);
      case 100:
        if ("layout/fragment_search_brand_0".equals(tag)) {
          // Local 100, fragment_search_brand, is the last case of the block. (100 - 1) / 50 = 1
          // keeps it here, while 101 moves to batch three.
          return new RecyclerSectionBinding(bindingComponent, view);
        }
        // The message names fragment_search_brand and echoes the received tag, so a wrong tag can
        // be traced to the view that carried it.
        throw new IllegalArgumentException("The tag for fragment_search_brand is invalid. Received: " + tag);
    }
    // Only an id outside 51 to 100 would reach this null, and the routing in getDataBinder sends
    // none.
    return null;
  }

  /**
   * Handles local ids 101 to 150, chosen when (id - 1) / 50 is 2. For example, item_home_news is
   * 137, (137 - 1) / 50 = 2, and case 137 expects layout/item_home_news_0 before building
   * HomeNewsBindingImpl.
   */
  private final ViewDataBinding createBatchThreeBinding(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Labels 101 to 150 are all present. An id given here matches one case, and that case either
    // returns a binding or throws.
    switch(internalId) {
      case 101:
        if ("layout/fragment_search_news_0".equals(tag)) {
          // Local 101, fragment_search_news, opens the block: (101 - 1) / 50 = 2.
          return new SearchNewsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_news is invalid. Received: " + tag);
      case 102:
        if ("layout/fragment_search_syvevio_0".equals(tag)) {
          return new SearchFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_syvevio is invalid. Received: " + tag);
      case 103:
        if ("layout/fragment_talk_0".equals(tag)) {
          return new TalkFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_talk is invalid. Received: " + tag);
      case 104:
        if ("layout/fragment_ui_syvevio_0".equals(tag)) {
          return new SyvevioFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ui_syvevio is invalid. Received: " + tag);
      case 105:
        if ("layout/fragment_update_password_0".equals(tag)) {
          // fragment_update_password, local 105, builds ChangePasswordBinding. ui_update_password
          // at 299 builds PasswordBinding in batch six, so the two password layouts are bound
          // separately.
          return new ChangePasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_password is invalid. Received: " + tag);
      case 106:
        if ("layout/fragment_user_follow_brand_0".equals(tag)) {
          return new BrandListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_follow_brand is invalid. Received: " + tag);
      case 107:
        if ("layout/fragment_user_follower_0".equals(tag)) {
          return new FollowerListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_follower is invalid. Received: " + tag);
      case 108:
        if ("layout/fragment_user_following_0".equals(tag)) {
          return new FollowingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_following is invalid. Received: " + tag);
      case 109:
        if ("layout/include_brand_0".equals(tag)) {
          // include_brand, local 109, builds RoundedAvatarBindingImpl. Each layout in the table,
          // included ones too, gets its binding through its own tag check.
          return new RoundedAvatarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_brand is invalid. Received: " + tag);
      case 110:
        if ("layout/include_sell_image_0".equals(tag)) {
          return new IncludeSellImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_sell_image is invalid. Received: " + tag);
      case 111:
        if ("layout/item_auction_bid_0".equals(tag)) {
          return new PriceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_auction_bid is invalid. Received: " + tag);
      case 112:
        if ("layout/item_auction_content_0".equals(tag)) {
          return new BrandSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_auction_content is invalid. Received: " + tag);
      case 113:
        if ("layout/item_auction_detail_image_info_0".equals(tag)) {
          return new AuctionImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_auction_detail_image_info is invalid. Received: " + tag);
      case 114:
        if ("layout/item_banner_0".equals(tag)) {
          return new BannerItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
      case 115:
        if ("layout/item_bookmark_item_0".equals(tag)) {
          return new ItemBookmarkItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bookmark_item is invalid. Received: " + tag);
      case 116:
        if ("layout/item_brand_0".equals(tag)) {
          // item_brand, local 116, builds BrandItemBinding2. list_item_write_brand at 189 builds
          // BrandItemBindingImpl, a different class, in batch four.
          return new BrandItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_brand is invalid. Received: " + tag);
      case 117:
        if ("layout/item_brand_news_0".equals(tag)) {
          return new BrandNewsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_brand_news is invalid. Received: " + tag);
      case 118:
        if ("layout/item_brand_talk_0".equals(tag)) {
          return new BrandCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_brand_talk is invalid. Received: " + tag);
      case 119:
        if ("layout/item_brand_talk_notice_0".equals(tag)) {
          return new NoticeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_brand_talk_notice is invalid. Received: " + tag);
      case 120:
        if ("layout/item_collectible_0".equals(tag)) {
          return new FeedItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_collectible is invalid. Received: " + tag);
      case 121:
        if ("layout/item_collectible_all_0".equals(tag)) {
          return new AuctionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_collectible_all is invalid. Received: " + tag);
      case 122:
        if ("layout/item_collectible_sell_0".equals(tag)) {
          return new CollectibleSellBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_collectible_sell is invalid. Received: " + tag);
      case 123:
        if ("layout/item_comment_0".equals(tag)) {
          // item_comment (123), item_comment_detail (124) and item_comment_header (125) build
          // three distinct Impl classes in a row. Each tag must carry its own name.
          return new ItemCommentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      case 124:
        if ("layout/item_comment_detail_0".equals(tag)) {
          return new CommentDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_detail is invalid. Received: " + tag);
      case 125:
        if ("layout/item_comment_header_0".equals(tag)) {
          return new ItemCommentHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_header is invalid. Received: " + tag);
      case 126:
        if ("layout/item_comment_pick_0".equals(tag)) {
          // item_comment_pick, local 126, builds PickCommentBinding.
          return new PickCommentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_pick is invalid. Received: " + tag);
      case 127:
        if ("layout/item_community_brand_0".equals(tag)) {
          return new ImageCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_community_brand is invalid. Received: " + tag);
      case 128:
        if ("layout/item_dialog_option_0".equals(tag)) {
          return new OptionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_option is invalid. Received: " + tag);
      case 129:
        if ("layout/item_follow_brand_0".equals(tag)) {
          return new BrandImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_follow_brand is invalid. Received: " + tag);
      case 130:
        if ("layout/item_follow_brand_search_0".equals(tag)) {
          // item_follow_brand_search, local 130, builds RootOnlyBinding. The plain
          // item_follow_brand at 129 builds BrandImageBinding.
          return new RootOnlyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_follow_brand_search is invalid. Received: " + tag);
      case 131:
        if ("layout/item_home_article_0".equals(tag)) {
          return new ArticleListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_article is invalid. Received: " + tag);
      case 132:
        if ("layout/item_home_article_item_0".equals(tag)) {
          return new ImageTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_article_item is invalid. Received: " + tag);
      case 133:
        if ("layout/item_home_brand_0".equals(tag)) {
          // The item_home_ layouts take 131 to 141. Each section and its _item row have separate
          // numbers, for example 133 for item_home_brand and 134 for item_home_brand_item.
          return new HomeBrandBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_brand is invalid. Received: " + tag);
      case 134:
        if ("layout/item_home_brand_item_0".equals(tag)) {
          return new NewsImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_brand_item is invalid. Received: " + tag);
      case 135:
        if ("layout/item_home_collectible_0".equals(tag)) {
          return new LayoutHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_collectible is invalid. Received: " + tag);
      case 136:
        if ("layout/item_home_collectible_item_0".equals(tag)) {
          return new ItemHomeCollectibleItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_collectible_item is invalid. Received: " + tag);
      case 137:
        if ("layout/item_home_news_0".equals(tag)) {
          // item_home_news is 137, the worked example for this block. A view tagged
          // layout/item_home_news_item_0 would not match here; it belongs to case 138.
          return new HomeNewsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_news is invalid. Received: " + tag);
      case 138:
        if ("layout/item_home_news_item_0".equals(tag)) {
          return new AlarmCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_news_item is invalid. Received: " + tag);
      case 139:
        if ("layout/item_home_talk_0".equals(tag)) {
          return new HomeTalkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_talk is invalid. Received: " + tag);
      case 140:
        if ("layout/item_home_talk_item_0".equals(tag)) {
          return new ItemBoardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_talk_item is invalid. Received: " + tag);
      case 141:
        if ("layout/item_home_today_raffle_0".equals(tag)) {
          return new HomeTodayRaffleItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_today_raffle is invalid. Received: " + tag);
      case 142:
        if ("layout/item_my_item_0".equals(tag)) {
          // item_my_item, local 142, builds ItemMyItemBindingImpl. The _tab variant at 143 builds
          // ChatItemBinding.
          return new ItemMyItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_item is invalid. Received: " + tag);
      case 143:
        if ("layout/item_my_item_tab_0".equals(tag)) {
          return new ChatItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_item_tab is invalid. Received: " + tag);
      case 144:
        if ("layout/item_news_0".equals(tag)) {
          return new StatusItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
      case 145:
        if ("layout/item_news_detail_content_0".equals(tag)) {
          return new ReleaseDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_news_detail_content is invalid. Received: " + tag);
      case 146:
        if ("layout/item_news_detail_floating_bar_0".equals(tag)) {
          return new FloatingBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_news_detail_floating_bar is invalid. Received: " + tag);
      case 147:
        if ("layout/item_news_detail_image_0".equals(tag)) {
          // The item_news_detail_ layouts take 145 to 148. Local 147, the image row, builds
          // NewsDetailImageBindingImpl.
          return new NewsDetailImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_news_detail_image is invalid. Received: " + tag);
      case 148:
        if ("layout/item_news_detail_info_0".equals(tag)) {
          return new ItemReleaseInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_news_detail_info is invalid. Received: " + tag);
      case 149:
        if ("layout/item_plus_0".equals(tag)) {
          return new PlusItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_plus is invalid. Received: " + tag);
      case 150:
        if ("layout/item_sale_detail_comment_info_0".equals(tag)) {
          // Local 150, item_sale_detail_comment_info, is the last case here. (150 - 1) / 50 = 2,
          // while 151 moves to batch four.
          return new SaleCommentBindingImpl(bindingComponent, view);
        }
        // A wrong tag on the sale-detail comment view throws here with the layout name in the
        // message.
        throw new IllegalArgumentException("The tag for item_sale_detail_comment_info is invalid. Received: " + tag);
    }
    // Null only for an id without a case, which the routing in getDataBinder keeps out.
    return null;
  }

  /**
   * Handles local ids 151 to 200, chosen when (id - 1) / 50 is 3. For example, list_bookmark_item
   * is 173, (173 - 1) / 50 = 3, and case 173 wants layout/list_bookmark_item_0 before building
   * BookmarkItemBindingImpl.
   */
  private final ViewDataBinding createBatchFourBinding(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // The cases run 151 to 200 in table order.
    switch(internalId) {
      case 151:
        if ("layout/item_sale_detail_comment_more_0".equals(tag)) {
          // Local 151, item_sale_detail_comment_more, opens the block: (151 - 1) / 50 = 3.
          return new CommentMoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sale_detail_comment_more is invalid. Received: " + tag);
      case 152:
        if ("layout/item_sale_detail_content_0".equals(tag)) {
          return new ItemSaleDetailContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sale_detail_content is invalid. Received: " + tag);
      case 153:
        if ("layout/item_sale_detail_image_0".equals(tag)) {
          return new ItemImagePagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sale_detail_image is invalid. Received: " + tag);
      case 154:
        if ("layout/item_sale_detail_user_info_0".equals(tag)) {
          return new SocietyItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sale_detail_user_info is invalid. Received: " + tag);
      case 155:
        if ("layout/item_search_news_header_0".equals(tag)) {
          return new SortBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_news_header is invalid. Received: " + tag);
      case 156:
        if ("layout/item_search_word_0".equals(tag)) {
          // item_search_word, local 156, builds DeleteItemBinding.
          return new DeleteItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_word is invalid. Received: " + tag);
      case 157:
        if ("layout/item_sell_comment_0".equals(tag)) {
          return new SellCommentItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sell_comment is invalid. Received: " + tag);
      case 158:
        if ("layout/item_sell_filter_0".equals(tag)) {
          return new SellFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sell_filter is invalid. Received: " + tag);
      case 159:
        if ("layout/item_tab_menu_0".equals(tag)) {
          return new TabLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tab_menu is invalid. Received: " + tag);
      case 160:
        if ("layout/item_talk_0".equals(tag)) {
          // item_talk (160), item_talk_detail (161) and item_talk_room (162) build
          // TalkItemBindingImpl, ItemDetailCommentBinding and UserProfileItemBinding respectively.
          return new TalkItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_talk is invalid. Received: " + tag);
      case 161:
        if ("layout/item_talk_detail_0".equals(tag)) {
          return new ItemDetailCommentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_talk_detail is invalid. Received: " + tag);
      case 162:
        if ("layout/item_talk_room_0".equals(tag)) {
          return new UserProfileItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_talk_room is invalid. Received: " + tag);
      case 163:
        if ("layout/item_today_raffle_0".equals(tag)) {
          // item_today_raffle, local 163, builds HomeTimeSaleBindingImpl. item_home_today_raffle
          // at 141 builds HomeTodayRaffleItemBindingImpl in batch three.
          return new HomeTimeSaleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_today_raffle is invalid. Received: " + tag);
      case 164:
        if ("layout/item_transaction_completion_exclusion_0".equals(tag)) {
          return new TransactionExclusionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_completion_exclusion is invalid. Received: " + tag);
      case 165:
        if ("layout/item_user_profile_tab_0".equals(tag)) {
          return new CollectionCountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_profile_tab is invalid. Received: " + tag);
      case 166:
        if ("layout/layout_home_title_0".equals(tag)) {
          return new ItemChevronTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_title is invalid. Received: " + tag);
      case 167:
        if ("layout/layout_search_editor_0".equals(tag)) {
          return new EditorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_editor is invalid. Received: " + tag);
      case 168:
        if ("layout/layout_tab_0".equals(tag)) {
          return new TabBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_tab is invalid. Received: " + tag);
      case 169:
        if ("layout/layout_tab_button_0".equals(tag)) {
          // layout_tab_button, local 169, builds ButtonBinding. layout_tab at 168 builds
          // TabBarBinding.
          return new ButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_tab_button is invalid. Received: " + tag);
      case 170:
        if ("layout/list_application_item_0".equals(tag)) {
          return new ApplicationItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_application_item is invalid. Received: " + tag);
      case 171:
        if ("layout/list_application_title_0".equals(tag)) {
          return new ApplicationTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_application_title is invalid. Received: " + tag);
      case 172:
        if ("layout/list_bookmark_all_item_0".equals(tag)) {
          // The list_bookmark_ layouts take 172 to 177, and each has a class of its own. A view of
          // any one of them passes only its own case.
          return new BookmarkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_bookmark_all_item is invalid. Received: " + tag);
      case 173:
        if ("layout/list_bookmark_item_0".equals(tag)) {
          // Local 173 is the worked example for this block.
          return new BookmarkItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_bookmark_item is invalid. Received: " + tag);
      case 174:
        if ("layout/list_bookmark_news_item_0".equals(tag)) {
          return new ItemBookmarkNewsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_bookmark_news_item is invalid. Received: " + tag);
      case 175:
        if ("layout/list_bookmark_syvevio_item_0".equals(tag)) {
          return new SyvevioItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_bookmark_syvevio_item is invalid. Received: " + tag);
      case 176:
        if ("layout/list_bookmark_tab_0".equals(tag)) {
          return new TabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_bookmark_tab is invalid. Received: " + tag);
      case 177:
        if ("layout/list_bookmark_title_0".equals(tag)) {
          // list_bookmark_title, local 177, builds BookmarkTitleBindingImpl.
          return new BookmarkTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_bookmark_title is invalid. Received: " + tag);
      case 178:
        if ("layout/list_brand_item_0".equals(tag)) {
          return new BrandFavoriteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_brand_item is invalid. Received: " + tag);
      case 179:
        if ("layout/list_image_grid_item_0".equals(tag)) {
          // list_image_grid_item, local 179, builds ItemImageBinding.
          return new ItemImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_image_grid_item is invalid. Received: " + tag);
      case 180:
        if ("layout/list_item_collection_price_lock_0".equals(tag)) {
          return new CollectionListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_collection_price_lock is invalid. Received: " + tag);
      case 181:
        if ("layout/list_item_comment_detail_0".equals(tag)) {
          return new ListItemCommentDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_comment_detail is invalid. Received: " + tag);
      case 182:
        if ("layout/list_item_detail_comment_0".equals(tag)) {
          // The list_item_detail_ layouts take 182 to 187, and each maps to a distinct class. The
          // floating bar, for example, builds FloatingLikeBinding at 185.
          return new DetailCommentItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_detail_comment is invalid. Received: " + tag);
      case 183:
        if ("layout/list_item_detail_comment_header_0".equals(tag)) {
          return new CommentHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_detail_comment_header is invalid. Received: " + tag);
      case 184:
        if ("layout/list_item_detail_content_0".equals(tag)) {
          return new ItemDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_detail_content is invalid. Received: " + tag);
      case 185:
        if ("layout/list_item_detail_floating_bar_0".equals(tag)) {
          return new FloatingLikeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_detail_floating_bar is invalid. Received: " + tag);
      case 186:
        if ("layout/list_item_detail_image_0".equals(tag)) {
          return new DetailImageListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_detail_image is invalid. Received: " + tag);
      case 187:
        if ("layout/list_item_detail_info_0".equals(tag)) {
          return new ItemBrandListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_detail_info is invalid. Received: " + tag);
      case 188:
        if ("layout/list_item_image_detail_0".equals(tag)) {
          return new ItemDetailImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_image_detail is invalid. Received: " + tag);
      case 189:
        if ("layout/list_item_write_brand_0".equals(tag)) {
          // list_item_write_brand, local 189, builds BrandItemBindingImpl. It is a separate class
          // from item_brand's BrandItemBinding2.
          return new BrandItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_write_brand is invalid. Received: " + tag);
      case 190:
        if ("layout/list_item_write_image_item_0".equals(tag)) {
          return new ImageDeleteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_write_image_item is invalid. Received: " + tag);
      case 191:
        if ("layout/list_item_write_image_plus_0".equals(tag)) {
          // list_item_write_image_plus builds ImagePlusBinding. The image item at 190 builds
          // ImageDeleteBinding.
          return new ImagePlusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_write_image_plus is invalid. Received: " + tag);
      case 192:
        if ("layout/list_my_item_collection_property_0".equals(tag)) {
          return new ItemPropertyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_my_item_collection_property is invalid. Received: " + tag);
      case 193:
        if ("layout/list_my_item_image_0".equals(tag)) {
          return new CollectionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_my_item_image is invalid. Received: " + tag);
      case 194:
        if ("layout/list_my_item_info_0".equals(tag)) {
          return new ProductLikeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_my_item_info is invalid. Received: " + tag);
      case 195:
        if ("layout/list_my_notification_detail_content_0".equals(tag)) {
          // The list_my_notification_ layouts start at 195 here and continue past the block
          // boundary to 202 in batch five. A group of names may be split across creation methods.
          return new MyNotificationDetailItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_my_notification_detail_content is invalid. Received: " + tag);
      case 196:
        if ("layout/list_my_notification_detail_society_bottom_0".equals(tag)) {
          return new NotificationItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_my_notification_detail_society_bottom is invalid. Received: " + tag);
      case 197:
        if ("layout/list_my_notification_detail_society_content_0".equals(tag)) {
          return new SocietyMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_my_notification_detail_society_content is invalid. Received: " + tag);
      case 198:
        if ("layout/list_my_notification_detail_society_title_0".equals(tag)) {
          return new SocietyTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_my_notification_detail_society_title is invalid. Received: " + tag);
      case 199:
        if ("layout/list_my_notification_detail_title_0".equals(tag)) {
          return new NotificationDetailTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_my_notification_detail_title is invalid. Received: " + tag);
      case 200:
        if ("layout/list_my_notification_item_0".equals(tag)) {
          // Local 200, list_my_notification_item, is the last case: (200 - 1) / 50 = 3.
          return new ItemNotificationBinding(bindingComponent, view);
        }
        // The tag check for the last id of the block fails like every other: a mismatch throws
        // naming list_my_notification_item.
        throw new IllegalArgumentException("The tag for list_my_notification_item is invalid. Received: " + tag);
    }
    // Reached only for an id outside 151 to 200.
    return null;
  }

  /**
   * Handles local ids 201 to 250, chosen when (id - 1) / 50 is 4. For example, ui_edit_post is
   * 234, (234 - 1) / 50 = 4, and case 234 wants layout/ui_edit_post_0 before building
   * EditPostBinding.
   */
  private final ViewDataBinding createBatchFiveBinding(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Labels 201 to 250 cover the end of the list_ group and the first ui_ layouts.
    switch(internalId) {
      case 201:
        if ("layout/list_my_notification_previous_title_0".equals(tag)) {
          // Local 201, list_my_notification_previous_title, opens the block: (201 - 1) / 50 = 4.
          // It builds PreviousLineBinding, and today_title at 202 builds TodayBindingImpl.
          return new PreviousLineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_my_notification_previous_title is invalid. Received: " + tag);
      case 202:
        if ("layout/list_my_notification_today_title_0".equals(tag)) {
          return new TodayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_my_notification_today_title is invalid. Received: " + tag);
      case 203:
        if ("layout/list_news_item_0".equals(tag)) {
          return new ItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_news_item is invalid. Received: " + tag);
      case 204:
        if ("layout/list_news_tab_0".equals(tag)) {
          // list_news_tab, local 204, builds ReleaseInfoBinding.
          return new ReleaseInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_news_tab is invalid. Received: " + tag);
      case 205:
        if ("layout/list_notice_detail_content_0".equals(tag)) {
          // list_notice_detail_content, local 205, builds ItemNoticeWebBinding. The title at 206
          // builds TextPairItemBinding.
          return new ItemNoticeWebBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_notice_detail_content is invalid. Received: " + tag);
      case 206:
        if ("layout/list_notice_detail_title_0".equals(tag)) {
          return new TextPairItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_notice_detail_title is invalid. Received: " + tag);
      case 207:
        if ("layout/list_other_user_profile_0".equals(tag)) {
          return new UserProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_other_user_profile is invalid. Received: " + tag);
      case 208:
        if ("layout/list_shop_offline_item_0".equals(tag)) {
          return new OfflineItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_shop_offline_item is invalid. Received: " + tag);
      case 209:
        if ("layout/list_shop_offline_map_0".equals(tag)) {
          // The list_shop_offline_ layouts take 208 to 210 and the online ones 211 to 213. The map
          // row at 209 builds MapBinding.
          return new MapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_shop_offline_map is invalid. Received: " + tag);
      case 210:
        if ("layout/list_shop_offline_title_0".equals(tag)) {
          return new OfflineTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_shop_offline_title is invalid. Received: " + tag);
      case 211:
        if ("layout/list_shop_online_item_0".equals(tag)) {
          return new OnlineApplyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_shop_online_item is invalid. Received: " + tag);
      case 212:
        if ("layout/list_shop_online_more_0".equals(tag)) {
          return new OnlineMoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_shop_online_more is invalid. Received: " + tag);
      case 213:
        if ("layout/list_shop_online_title_0".equals(tag)) {
          return new ItemOnlineApplyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_shop_online_title is invalid. Received: " + tag);
      case 214:
        if ("layout/list_sign_up_0".equals(tag)) {
          return new ListSignUpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_sign_up is invalid. Received: " + tag);
      case 215:
        if ("layout/list_sign_up_agree_0".equals(tag)) {
          // list_sign_up_agree, local 215, builds SignUpAgreeBindingImpl. list_sign_up at 214
          // builds ListSignUpBindingImpl.
          return new SignUpAgreeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_sign_up_agree is invalid. Received: " + tag);
      case 216:
        if ("layout/list_syvevio_detail_content_0".equals(tag)) {
          return new ArticleDetailContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_syvevio_detail_content is invalid. Received: " + tag);
      case 217:
        if ("layout/list_syvevio_detail_editor_content_0".equals(tag)) {
          return new EditorInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_syvevio_detail_editor_content is invalid. Received: " + tag);
      case 218:
        if ("layout/list_syvevio_detail_floating_bar_0".equals(tag)) {
          return new ItemFloatingBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_syvevio_detail_floating_bar is invalid. Received: " + tag);
      case 219:
        if ("layout/list_syvevio_detail_title_content_0".equals(tag)) {
          return new SyvevioDetailTitleContentItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_syvevio_detail_title_content is invalid. Received: " + tag);
      case 220:
        if ("layout/list_syvevio_item_0".equals(tag)) {
          // The list_syvevio_ layouts take 216 to 221. list_syvevio_item is 220 and builds
          // ListSyvevioItemBindingImpl.
          return new ListSyvevioItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_syvevio_item is invalid. Received: " + tag);
      case 221:
        if ("layout/list_syvevio_title_0".equals(tag)) {
          return new SyvevioHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_syvevio_title is invalid. Received: " + tag);
      case 222:
        if ("layout/list_user_follow_brand_item_0".equals(tag)) {
          return new FollowBrandBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_user_follow_brand_item is invalid. Received: " + tag);
      case 223:
        if ("layout/list_user_follow_item_0".equals(tag)) {
          return new FollowItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_user_follow_item is invalid. Received: " + tag);
      case 224:
        if ("layout/ui_board_0".equals(tag)) {
          // ui_board, local 224, is the first ui_ layout, and its class is
          // FollowBrandListBindingImpl. The class is fixed by this case alone, not by any naming
          // rule.
          return new FollowBrandListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_board is invalid. Received: " + tag);
      case 225:
        if ("layout/ui_board_detail_0".equals(tag)) {
          return new ProductDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_board_detail is invalid. Received: " + tag);
      case 226:
        if ("layout/ui_bookmark_0".equals(tag)) {
          return new BookmarkActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_bookmark is invalid. Received: " + tag);
      case 227:
        if ("layout/ui_brand_detail_0".equals(tag)) {
          return new ActionbarPostBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_brand_detail is invalid. Received: " + tag);
      case 228:
        if ("layout/ui_calendar_0".equals(tag)) {
          return new CalendarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_calendar is invalid. Received: " + tag);
      case 229:
        if ("layout/ui_calendar_detail_0".equals(tag)) {
          return new ListNewsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_calendar_detail is invalid. Received: " + tag);
      case 230:
        if ("layout/ui_comment_detail_0".equals(tag)) {
          return new CommentPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_comment_detail is invalid. Received: " + tag);
      case 231:
        if ("layout/ui_comment_detail_new_0".equals(tag)) {
          // ui_comment_detail (230) and ui_comment_detail_new (231) are separate layouts. They
          // build CommentPageBinding and UiCommentDetailNewBindingImpl.
          return new UiCommentDetailNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_comment_detail_new is invalid. Received: " + tag);
      case 232:
        if ("layout/ui_contact_us_0".equals(tag)) {
          return new ContactUsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_contact_us is invalid. Received: " + tag);
      case 233:
        if ("layout/ui_document_0".equals(tag)) {
          return new ActionBarScrollBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_document is invalid. Received: " + tag);
      case 234:
        if ("layout/ui_edit_post_0".equals(tag)) {
          // Local 234 is the worked example for this block.
          return new EditPostBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_edit_post is invalid. Received: " + tag);
      case 235:
        if ("layout/ui_edit_post_brand_0".equals(tag)) {
          // ui_edit_post_brand, local 235, builds FollowingSearchBindingImpl.
          // ui_new_edit_post_brand at 258 builds NewEditPostBrandBindingImpl in batch six.
          return new FollowingSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_edit_post_brand is invalid. Received: " + tag);
      case 236:
        if ("layout/ui_edit_post_sell_image_0".equals(tag)) {
          return new SellImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_edit_post_sell_image is invalid. Received: " + tag);
      case 237:
        if ("layout/ui_edit_post_status_0".equals(tag)) {
          return new SelectOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_edit_post_status is invalid. Received: " + tag);
      case 238:
        if ("layout/ui_filter_0".equals(tag)) {
          return new FilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_filter is invalid. Received: " + tag);
      case 239:
        if ("layout/ui_filter_brand_0".equals(tag)) {
          return new BrandSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_filter_brand is invalid. Received: " + tag);
      case 240:
        if ("layout/ui_filter_category_0".equals(tag)) {
          return new CategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_filter_category is invalid. Received: " + tag);
      case 241:
        if ("layout/ui_image_detail_0".equals(tag)) {
          return new ImageSliderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_image_detail is invalid. Received: " + tag);
      case 242:
        if ("layout/ui_image_grid_0".equals(tag)) {
          // ui_image_grid, local 242, builds ImageGridBindingImpl. ui_image_detail at 241 and
          // ui_image_slider at 243 build ImageSliderBinding and ImageViewerBinding.
          return new ImageGridBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_image_grid is invalid. Received: " + tag);
      case 243:
        if ("layout/ui_image_slider_0".equals(tag)) {
          return new ImageViewerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_image_slider is invalid. Received: " + tag);
      case 244:
        if ("layout/ui_item_comment_detail_0".equals(tag)) {
          return new UiItemCommentDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_item_comment_detail is invalid. Received: " + tag);
      case 245:
        if ("layout/ui_item_detail_0".equals(tag)) {
          return new UiItemDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_item_detail is invalid. Received: " + tag);
      case 246:
        if ("layout/ui_item_image_detail_0".equals(tag)) {
          return new ImageDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_item_image_detail is invalid. Received: " + tag);
      case 247:
        if ("layout/ui_item_price_private_0".equals(tag)) {
          // ui_item_price_private, local 247, builds PrivateBinding.
          return new PrivateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_item_price_private is invalid. Received: " + tag);
      case 248:
        if ("layout/ui_item_write_0".equals(tag)) {
          return new ItemCreateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_item_write is invalid. Received: " + tag);
      case 249:
        if ("layout/ui_limited_fragment_0".equals(tag)) {
          return new LimitedItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_limited_fragment is invalid. Received: " + tag);
      case 250:
        if ("layout/ui_limited_list_fragment_0".equals(tag)) {
          // Local 250, ui_limited_list_fragment, closes the block: (250 - 1) / 50 = 4. 251 moves
          // to batch six.
          return new LimitedAddressBinding(bindingComponent, view);
        }
        // The last case of this block throws on a wrong tag like the rest.
        throw new IllegalArgumentException("The tag for ui_limited_list_fragment is invalid. Received: " + tag);
    }
    // Only an id outside 201 to 250 reaches this null.
    return null;
  }

  /**
   * Handles local ids 251 to 300, chosen when (id - 1) / 50 is 5. For example, ui_news is 268,
   * (268 - 1) / 50 = 5, and case 268 builds NewsMainBindingImpl only for the tag layout/ui_news_0.
   */
  private final ViewDataBinding createBatchSixBinding(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Labels 251 to 300 are all present, matching the table entries for ui_location through
    // ui_update_phone.
    switch(internalId) {
      case 251:
        if ("layout/ui_location_0".equals(tag)) {
          // Local 251, ui_location, opens the block and builds TabBinding. TabBindingImpl at 176
          // is a different class.
          return new TabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_location is invalid. Received: " + tag);
      case 252:
        if ("layout/ui_my_application_0".equals(tag)) {
          return new UiMyApplicationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_my_application is invalid. Received: " + tag);
      case 253:
        if ("layout/ui_my_notification_0".equals(tag)) {
          return new NotificationListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_my_notification is invalid. Received: " + tag);
      case 254:
        if ("layout/ui_my_wrote_0".equals(tag)) {
          return new MyCommentsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_my_wrote is invalid. Received: " + tag);
      case 255:
        if ("layout/ui_mypage_0".equals(tag)) {
          // ui_mypage (255), ui_new_mypage (259) and ui_renewal_mypage (279) are three layouts.
          // They build ProfileBinding, UiNewMypageBindingImpl and MyPageBinding.
          return new ProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_mypage is invalid. Received: " + tag);
      case 256:
        if ("layout/ui_mypage_item_0".equals(tag)) {
          return new MyPageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_mypage_item is invalid. Received: " + tag);
      case 257:
        if ("layout/ui_new_comment_detail_0".equals(tag)) {
          return new CommentActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_new_comment_detail is invalid. Received: " + tag);
      case 258:
        if ("layout/ui_new_edit_post_brand_0".equals(tag)) {
          // ui_new_edit_post_brand, local 258, builds NewEditPostBrandBindingImpl.
          return new NewEditPostBrandBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_new_edit_post_brand is invalid. Received: " + tag);
      case 259:
        if ("layout/ui_new_mypage_0".equals(tag)) {
          return new UiNewMypageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_new_mypage is invalid. Received: " + tag);
      case 260:
        if ("layout/ui_new_notice_detail_0".equals(tag)) {
          return new NoticeDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_new_notice_detail is invalid. Received: " + tag);
      case 261:
        if ("layout/ui_new_profile_0".equals(tag)) {
          return new ProfileEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_new_profile is invalid. Received: " + tag);
      case 262:
        if ("layout/ui_new_sign_in_0".equals(tag)) {
          // The ui_new_sign_ layouts take 262 to 266, and the older ui_sign_ ones 290 to 294. A
          // sign-in view is bound by whichever of these layouts it was inflated from.
          return new SignInBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_new_sign_in is invalid. Received: " + tag);
      case 263:
        if ("layout/ui_new_sign_in_pupup_0".equals(tag)) {
          // The tag literal must match the layout name as it stands, ui_new_sign_in_pupup. A tag
          // spelled any other way throws here.
          return new SignInPopupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_new_sign_in_pupup is invalid. Received: " + tag);
      case 264:
        if ("layout/ui_new_sign_up_0".equals(tag)) {
          return new SignUpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_new_sign_up is invalid. Received: " + tag);
      case 265:
        if ("layout/ui_new_sign_up_popup_0".equals(tag)) {
          return new SignUpPromptBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_new_sign_up_popup is invalid. Received: " + tag);
      case 266:
        if ("layout/ui_new_sign_up_success_0".equals(tag)) {
          return new CompletionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_new_sign_up_success is invalid. Received: " + tag);
      case 267:
        if ("layout/ui_new_syvevio_detail_0".equals(tag)) {
          return new ArticleDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_new_syvevio_detail is invalid. Received: " + tag);
      case 268:
        if ("layout/ui_news_0".equals(tag)) {
          // Local 268 is the worked example for this block.
          return new NewsMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_news is invalid. Received: " + tag);
      case 269:
        if ("layout/ui_news_detail_0".equals(tag)) {
          // ui_news_detail, local 269, builds UiNewsDetailBindingImpl. activity_news_detail at 13
          // builds ActivityNewsDetailBindingImpl in batch one.
          return new UiNewsDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_news_detail is invalid. Received: " + tag);
      case 270:
        if ("layout/ui_notice_0".equals(tag)) {
          return new NoticeActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_notice is invalid. Received: " + tag);
      case 271:
        if ("layout/ui_notice_detail_0".equals(tag)) {
          return new UiNoticeDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_notice_detail is invalid. Received: " + tag);
      case 272:
        if ("layout/ui_notification_0".equals(tag)) {
          // ui_notification, local 272, builds MenuPanelBinding. comp_menu_panel at 68 builds
          // MenuTextBinding.
          return new MenuPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_notification is invalid. Received: " + tag);
      case 273:
        if ("layout/ui_offline_shop_0".equals(tag)) {
          // ui_offline_shop, local 273: (273 - 1) / 50 = 5, so ZenmeLixBindingImpl is constructed
          // here.
          return new ZenmeLixBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_offline_shop is invalid. Received: " + tag);
      case 274:
        if ("layout/ui_on_boarding_0".equals(tag)) {
          return new GuideSliderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_on_boarding is invalid. Received: " + tag);
      case 275:
        if ("layout/ui_other_user_profile_0".equals(tag)) {
          return new OtherUserProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_other_user_profile is invalid. Received: " + tag);
      case 276:
        if ("layout/ui_popup_notice_0".equals(tag)) {
          return new PopupNoticeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_popup_notice is invalid. Received: " + tag);
      case 277:
        if ("layout/ui_profile_0".equals(tag)) {
          return new FormLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_profile is invalid. Received: " + tag);
      case 278:
        if ("layout/ui_profile_image_0".equals(tag)) {
          // ui_profile_image, local 278, builds CropImageBindingImpl. ui_profile at 277 builds
          // FormLayoutBindingImpl.
          return new CropImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_profile_image is invalid. Received: " + tag);
      case 279:
        if ("layout/ui_renewal_mypage_0".equals(tag)) {
          return new MyPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_renewal_mypage is invalid. Received: " + tag);
      case 280:
        if ("layout/ui_report_0".equals(tag)) {
          return new ReportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_report is invalid. Received: " + tag);
      case 281:
        if ("layout/ui_report_detail_0".equals(tag)) {
          // ui_report_detail, local 281, builds ObjectionBinding. ui_report at 280 builds
          // ReportBinding.
          return new ObjectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_report_detail is invalid. Received: " + tag);
      case 282:
        if ("layout/ui_reset_password_0".equals(tag)) {
          return new ResetPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_reset_password is invalid. Received: " + tag);
      case 283:
        if ("layout/ui_reset_password_success_0".equals(tag)) {
          return new UiResetPasswordSuccessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_reset_password_success is invalid. Received: " + tag);
      case 284:
        if ("layout/ui_search_brand_0".equals(tag)) {
          return new SearchBrandBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_search_brand is invalid. Received: " + tag);
      case 285:
        if ("layout/ui_search_editor_0".equals(tag)) {
          // ui_search_editor (285) builds UiSearchEditorBindingImpl, while layout_search_editor
          // (167) builds EditorBinding in batch four.
          return new UiSearchEditorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_search_editor is invalid. Received: " + tag);
      case 286:
        if ("layout/ui_search_follow_0".equals(tag)) {
          return new UiSearchFollowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_search_follow is invalid. Received: " + tag);
      case 287:
        if ("layout/ui_select_images_0".equals(tag)) {
          return new ActionbarGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_select_images is invalid. Received: " + tag);
      case 288:
        if ("layout/ui_setting_0".equals(tag)) {
          return new MenuCoordinatorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_setting is invalid. Received: " + tag);
      case 289:
        if ("layout/ui_shop_0".equals(tag)) {
          // ui_shop, local 289, builds NewsDetailBinding.
          return new NewsDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_shop is invalid. Received: " + tag);
      case 290:
        if ("layout/ui_sign_in_0".equals(tag)) {
          return new FormActionBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_sign_in is invalid. Received: " + tag);
      case 291:
        if ("layout/ui_sign_in_popup_0".equals(tag)) {
          return new LoginFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_sign_in_popup is invalid. Received: " + tag);
      case 292:
        if ("layout/ui_sign_up_0".equals(tag)) {
          return new UiSignUpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_sign_up is invalid. Received: " + tag);
      case 293:
        if ("layout/ui_sign_up_popup_0".equals(tag)) {
          // ui_sign_up_popup, local 293, builds SignInUpBinding. ui_new_sign_up_popup at 265
          // builds SignUpPromptBinding.
          return new SignInUpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_sign_up_popup is invalid. Received: " + tag);
      case 294:
        if ("layout/ui_sign_up_success_0".equals(tag)) {
          return new PhoneUpdateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_sign_up_success is invalid. Received: " + tag);
      case 295:
        if ("layout/ui_society_description_0".equals(tag)) {
          return new TransparentViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_society_description is invalid. Received: " + tag);
      case 296:
        if ("layout/ui_syvevio_0".equals(tag)) {
          return new SyvevioActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_syvevio is invalid. Received: " + tag);
      case 297:
        if ("layout/ui_syvevio_detail_0".equals(tag)) {
          // ui_syvevio_detail (297) and ui_new_syvevio_detail (267) build
          // UiSyvevioDetailBindingImpl and ArticleDetailBinding.
          return new UiSyvevioDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_syvevio_detail is invalid. Received: " + tag);
      case 298:
        if ("layout/ui_success_0".equals(tag)) {
          return new UserBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_success is invalid. Received: " + tag);
      case 299:
        if ("layout/ui_update_password_0".equals(tag)) {
          return new PasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_update_password is invalid. Received: " + tag);
      case 300:
        if ("layout/ui_update_phone_0".equals(tag)) {
          // Local 300, ui_update_phone, is the last case: (300 - 1) / 50 = 5. 301 moves to batch
          // seven.
          return new EditFormBinding(bindingComponent, view);
        }
        // The last case of this block throws on a wrong tag, like every case before it.
        throw new IllegalArgumentException("The tag for ui_update_phone is invalid. Received: " + tag);
    }
    // Reached only for an id outside 251 to 300.
    return null;
  }

  /**
   * Handles local ids 301 to 307, the only ids for which (id - 1) / 50 is 6. It is the one block
   * with fewer than 50 cases, so a new table entry numbered 308 goes here until this block reaches
   * 350.
   */
  private final ViewDataBinding createBatchSevenBinding(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Seven labels, 301 to 307, matching the last seven table entries.
    switch(internalId) {
      case 301:
        if ("layout/ui_user_follow_list_0".equals(tag)) {
          // Local 301, ui_user_follow_list, builds FollowTabBinding: (301 - 1) / 50 = 6.
          return new FollowTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_user_follow_list is invalid. Received: " + tag);
      case 302:
        if ("layout/ui_using_0".equals(tag)) {
          return new UiUsingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_using is invalid. Received: " + tag);
      case 303:
        if ("layout/ui_version_0".equals(tag)) {
          // ui_version, local 303, builds AppInfoBinding.
          return new AppInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_version is invalid. Received: " + tag);
      case 304:
        if ("layout/ui_web_0".equals(tag)) {
          // ui_web, local 304: (304 - 1) / 50 = 6, and the tag must be layout/ui_web_0 for
          // WebPageBinding to be built.
          return new WebPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_web is invalid. Received: " + tag);
      case 305:
        if ("layout/ui_withdraw_0".equals(tag)) {
          // ui_withdraw (305) and ui_withdraw_success (306) build CompleteInfoBinding and
          // UiWithdrawSuccessBindingImpl.
          return new CompleteInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_withdraw is invalid. Received: " + tag);
      case 306:
        if ("layout/ui_withdraw_success_0".equals(tag)) {
          return new UiWithdrawSuccessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_withdraw_success is invalid. Received: " + tag);
      case 307:
        if ("layout/util_input_bar_0".equals(tag)) {
          // Local 307, util_input_bar, is the highest number in the table and builds
          // SearchBarBindingImpl.
          return new SearchBarBindingImpl(bindingComponent, view);
        }
        // The final tag check works like all the others: any tag other than
        // layout/util_input_bar_0 throws with the received value in the message.
        throw new IllegalArgumentException("The tag for util_input_bar is invalid. Received: " + tag);
    }
    // Only an id outside 301 to 307 gives null here.
    return null;
  }

  /**
   * Returns the mappers of the two binding modules listed below, so their layouts and binding
   * ids can be resolved alongside this module's. A new ArrayList is built on every call. The
   * capacity of 2 matches the number of entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each entry below is a mapper instance created on this call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Written with its full package path because its simple name, DataBinderMapperImpl, is the
    // same as this class's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper from the eu.davidea.flexibleadapter databinding package has the same simple name,
    // so it is fully qualified too.
    result.add(new eu.davidea.flexibleadapter.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Called with a layout resource id and the root view inflated from it. For a layout the table
   * does not list it returns null, and for a listed one it demands a tag. The chosen batch method
   * then either returns a binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Converts the resource id to the local number. An id the table does not hold gives 0.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only positive numbers belong to this module. The test matters because Java's integer
    // division truncates toward zero: a 0 would compute (0 - 1) / 50 = 0 and head for batch one.
    // Before that, the tag check would throw for a view this mapper was never meant to bind.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. Tags on child views play no part in choosing the class.
      final Object tag = view.getTag();
      // Every case in the batch methods expects a tag of the form layout/<name>_0. A view with no
      // tag at all fails here with RuntimeException, while a present but wrong tag fails later
      // with IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each creation method handles a batch of 50 local layout ids
      switch((localizedLayoutId - 1) / 50) {
        // Local ids 1 to 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
        case 0: {
          return createBatchOneBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        // Local ids 51 to 100: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1. 101 gives 2 and moves on.
        case 1: {
          return createBatchTwoBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        // Local ids 101 to 150, for example 137 for item_home_news.
        case 2: {
          return createBatchThreeBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        // Local ids 151 to 200, for example 173 for list_bookmark_item.
        case 3: {
          return createBatchFourBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        // Local ids 201 to 250, for example 234 for ui_edit_post.
        case 4: {
          return createBatchFiveBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        // Local ids 251 to 300, for example 268 for ui_news.
        case 5: {
          return createBatchSixBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        // Local ids 301 to 307: (307 - 1) / 50 = 6. A local number of 351 or more would compute 7,
        // match no case and fall through to the null below.
        case 6: {
          return createBatchSevenBinding(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for layouts the table does not list, and for any batch number the switch does not
    // handle.
    return null;
  }

  /**
   * Takes the several root views of one layout as an array. For this module it only validates: it
   * throws if the layout is listed here and the first view has no tag. In every other case it
   * returns null, so this mapper never builds a binding from an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The && chain stops at the first false term, so views[0] is never read for a null or empty
    // array. Only the first view's tag is inspected, and the rest are ignored.
    if(views != null && views.length != 0 && layoutCodes.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Null for unlisted layouts and for listed ones that pass the tag check alike.
    return null;
  }

  /**
   * Maps a root tag "layout/<name>_0" back to the R.layout id of this module, or 0 when the tag
   * names no layout of this module.
   */
  @Override
  public int getLayoutId(String tag) {
    // Plain string checks run before any reflection. A null tag, a missing layout/ prefix or a
    // missing _0 suffix each give 0 at once. For example, layout/ui_news_1 stops here because it
    // ends in _1.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // Reflection failures give 0, the same result as an unknown tag, so callers test only for 0.
    try {
      // substring(7, length - 2) removes the 7 characters of layout/ and the 2 of _0.
      // layout/ui_news_0 has length 16, so the substring keeps positions 7 to 13, which is
      // ui_news. getField looks up a public field with that name on the nested layout class, and
      // getInt(null) reads it, passing null because the field is read statically.
      int layoutId = Class.forName("com.fw.ssoldot.R$layout").getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A field can exist for a layout with no entry in the table, and such a layout gives 0 here.
      // A non-zero return therefore always names a layout listed in layoutCodes.
      return layoutCodes.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // ReflectiveOperationException covers a missing class, a missing field and an inaccessible
      // field, and each of these gives 0.
      return 0;
    }
  }

  /** The layouts of this module bind no BR variables, so no id has a name. */
  @Override
  public String convertBrIdToString(int localId) {
    // localId is never read, so the result is the same for every value, unknown or negative ones
    // included.
    return null;
  }
}
