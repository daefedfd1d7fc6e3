/*
 * Chooses and builds the ViewDataBinding class for an inflated layout. getDataBinder turns the
 * caller's layoutId into a dense number from 1 to 322 through INTERNAL_LAYOUT_ID_LOOKUP and
 * requires the root view to carry a tag. It then passes both to one of seven range methods, picked
 * by (number − 1) / 50, which compare the tag with the layout/ or layout-land/ string their layout
 * may carry and construct the matching class or throw. getLayoutId maps tag strings back to layout
 * values through InnerLayoutIdLookup, and convertBrIdToString maps small integer keys to property
 * names through InnerBrLookup. Every table is static, filled once by static initializers and only
 * read afterwards.
 */
package com.teldelor.demo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.databinding.ActionButtonsBindingImpl;
import com.teldelor.demo.databinding.ActionButtonsBindingLandImpl;
import com.teldelor.demo.databinding.ActivityBlockedTimeProfileBindingImpl;
import com.teldelor.demo.databinding.ActivityBrandProfileBindingImpl;
import com.teldelor.demo.databinding.ActivityContactsChatBindingImpl;
import com.teldelor.demo.databinding.ActivityEditUserProfileWebBindingImpl;
import com.teldelor.demo.databinding.ActivityExhibitorProfileBindingImpl;
import com.teldelor.demo.databinding.ActivityExternalLinkFromNotifyBindingImpl;
import com.teldelor.demo.databinding.ActivityFilterPresentBindingImpl;
import com.teldelor.demo.databinding.ActivityFloorPlanBindingImpl;
import com.teldelor.demo.databinding.ActivityFloorPlanFilterBindingImpl;
import com.teldelor.demo.databinding.ActivityLaunchBindingImpl;
import com.teldelor.demo.databinding.ActivityListMessagesBindingImpl;
import com.teldelor.demo.databinding.ActivityMainBindingImpl;
import com.teldelor.demo.databinding.ActivityMatchingListBindingImpl;
import com.teldelor.demo.databinding.ActivityMeetingProfileBindingImpl;
import com.teldelor.demo.databinding.ActivityMeetingRatingBindingImpl;
import com.teldelor.demo.databinding.ActivityMeetingWizardBindingImpl;
import com.teldelor.demo.databinding.ActivityNoteEditBindingImpl;
import com.teldelor.demo.databinding.ActivityPersonProfileBindingImpl;
import com.teldelor.demo.databinding.ActivityPersonProfileV2BindingImpl;
import com.teldelor.demo.databinding.ActivityProductPrBindingImpl;
import com.teldelor.demo.databinding.ActivityScanHelpBindingImpl;
import com.teldelor.demo.databinding.ActivityServiceMenuFragmentBindingImpl;
import com.teldelor.demo.databinding.ActivitySessionOndemandProfileBindingImpl;
import com.teldelor.demo.databinding.ActivitySessionProfileBindingImpl;
import com.teldelor.demo.databinding.ActivitySpeakerBindingImpl;
import com.teldelor.demo.databinding.ActivitySyncToCalendarBindingImpl;
import com.teldelor.demo.databinding.ActivitySynchronizationBindingImpl;
import com.teldelor.demo.databinding.ActivityWebBindingImpl;
import com.teldelor.demo.databinding.BadgeEmptyListItemBindingImpl;
import com.teldelor.demo.databinding.BadgeItemNameBindingImpl;
import com.teldelor.demo.databinding.BadgeItemPhotoBindingImpl;
import com.teldelor.demo.databinding.BadgeListItemBindingImpl;
import com.teldelor.demo.databinding.BarcodeCaptureBindingImpl;
import com.teldelor.demo.databinding.BarcodeCaptureBindingLandImpl;
import com.teldelor.demo.databinding.BarcodeCaptureHmsBindingImpl;
import com.teldelor.demo.databinding.BenefitDocumentItemBindingImpl;
import com.teldelor.demo.databinding.BenefitItemBindingImpl;
import com.teldelor.demo.databinding.BenefitThirdItemBindingImpl;
import com.teldelor.demo.databinding.BenefitsSecondFragmentBindingImpl;
import com.teldelor.demo.databinding.BenefitsThirdFragmentBindingImpl;
import com.teldelor.demo.databinding.BottomSheetDialogScannedSortBindingImpl;
import com.teldelor.demo.databinding.BottomSheetFiltersDialogBindingImpl;
import com.teldelor.demo.databinding.BottomSheetSortDialogBindingImpl;
import com.teldelor.demo.databinding.BrandListItemBindingImpl;
import com.teldelor.demo.databinding.ButtonExpandListBindingImpl;
import com.teldelor.demo.databinding.ChatContactItemBindingImpl;
import com.teldelor.demo.databinding.ChatListItemDataBindingImpl;
import com.teldelor.demo.databinding.ConnectionBigButtonBindingImpl;
import com.teldelor.demo.databinding.ContactDetailsListItemBindingImpl;
import com.teldelor.demo.databinding.ContactLayoutBindingImpl;
import com.teldelor.demo.databinding.ContactsDetailsCategoriesBindingImpl;
import com.teldelor.demo.databinding.ContactsDetailsItemRateBindingImpl;
import com.teldelor.demo.databinding.ContentItemListBindingImpl;
import com.teldelor.demo.databinding.CreateGroupChatContactListItemBindingImpl;
import com.teldelor.demo.databinding.CustomFormCheckboxBindingImpl;
import com.teldelor.demo.databinding.CustomFormDateBindingImpl;
import com.teldelor.demo.databinding.CustomFormFieldFileBindingImpl;
import com.teldelor.demo.databinding.CustomFormGroupCheckboxBindingImpl;
import com.teldelor.demo.databinding.CustomFormGroupRadioBindingImpl;
import com.teldelor.demo.databinding.CustomFormSelectBindingImpl;
import com.teldelor.demo.databinding.CustomFormTextAreaBindingImpl;
import com.teldelor.demo.databinding.CustomFormTextEditBindingImpl;
import com.teldelor.demo.databinding.CustomFormToggleBindingImpl;
import com.teldelor.demo.databinding.CustomInfoItemBindingImpl;
import com.teldelor.demo.databinding.DetailMenuBindingImpl;
import com.teldelor.demo.databinding.DialogAlertLayoutBindingImpl;
import com.teldelor.demo.databinding.DialogCancelRegistrationBindingImpl;
import com.teldelor.demo.databinding.DialogChangeBmMessageLayoutBindingImpl;
import com.teldelor.demo.databinding.DialogChangePasswordLayoutBindingImpl;
import com.teldelor.demo.databinding.DialogChangePhotoLayoutBindingImpl;
import com.teldelor.demo.databinding.DialogCheckboxGroupBindingImpl;
import com.teldelor.demo.databinding.DialogContentLayoutBindingImpl;
import com.teldelor.demo.databinding.DialogCreateGroupChatBindingImpl;
import com.teldelor.demo.databinding.DialogCreateUploadFileNameBindingImpl;
import com.teldelor.demo.databinding.DialogDeleteAccountBindingImpl;
import com.teldelor.demo.databinding.DialogDeleteChatBindingImpl;
import com.teldelor.demo.databinding.DialogDeleteUploadFileBindingImpl;
import com.teldelor.demo.databinding.DialogDownloadConfirmBindingImpl;
import com.teldelor.demo.databinding.DialogErrorLayoutBindingImpl;
import com.teldelor.demo.databinding.DialogErrorUploadFileBindingImpl;
import com.teldelor.demo.databinding.DialogLeaveChatBindingImpl;
import com.teldelor.demo.databinding.DialogParticipantsActionBindingImpl;
import com.teldelor.demo.databinding.DialogSelectCategoryBindingImpl;
import com.teldelor.demo.databinding.DialogSelectMeetingTypeBindingImpl;
import com.teldelor.demo.databinding.DialogSyncResultBindingImpl;
import com.teldelor.demo.databinding.DialogTextInputBindingImpl;
import com.teldelor.demo.databinding.DialogUserBadgeRoleSelectorBindingImpl;
import com.teldelor.demo.databinding.DocumentListItemBindingImpl;
import com.teldelor.demo.databinding.DrawerHeaderItemBindingImpl;
import com.teldelor.demo.databinding.DrawerItemBindingImpl;
import com.teldelor.demo.databinding.EditScanLayoutBindingImpl;
import com.teldelor.demo.databinding.EmptyScannedBadgesBindingImpl;
import com.teldelor.demo.databinding.EmptySearchResultLayoutBindingImpl;
import com.teldelor.demo.databinding.EmptyStateLayoutBindingImpl;
import com.teldelor.demo.databinding.ExhibitorGridExtraItemBindingImpl;
import com.teldelor.demo.databinding.ExhibitorItemBindingImpl;
import com.teldelor.demo.databinding.FeatureActivitySessionOndemandProfileBindingImpl;
import com.teldelor.demo.databinding.FeatureActivitySessionProfileBindingImpl;
import com.teldelor.demo.databinding.FeatureActivitySessionProfileBindingLandImpl;
import com.teldelor.demo.databinding.FeatureFragmentRecommendationsBindingImpl;
import com.teldelor.demo.databinding.FeatureScheduleContainerBigBindingImpl;
import com.teldelor.demo.databinding.FeatureSessionBasketDialogLayoutBindingImpl;
import com.teldelor.demo.databinding.FeatureSessionDialogLayoutBindingImpl;
import com.teldelor.demo.databinding.FeatureSessionItemListBindingImpl;
import com.teldelor.demo.databinding.FeatureSessionOnDemandItemBindingImpl;
import com.teldelor.demo.databinding.FeatureSessionOnDemandItemBindingLandImpl;
import com.teldelor.demo.databinding.FeatureSessionRateDialogLayoutBindingImpl;
import com.teldelor.demo.databinding.FeatureSessionRatingNoteDialogBindingImpl;
import com.teldelor.demo.databinding.FilterItemChipBindingImpl;
import com.teldelor.demo.databinding.FragmentAboutAppBindingImpl;
import com.teldelor.demo.databinding.FragmentAboutAppBindingLandImpl;
import com.teldelor.demo.databinding.FragmentBannerBindingImpl;
import com.teldelor.demo.databinding.FragmentBottomSheetMenuBindingImpl;
import com.teldelor.demo.databinding.FragmentContactBindingImpl;
import com.teldelor.demo.databinding.FragmentDocumentsListBindingImpl;
import com.teldelor.demo.databinding.FragmentDownloadDataBindingImpl;
import com.teldelor.demo.databinding.FragmentEventSelectionBindingImpl;
import com.teldelor.demo.databinding.FragmentEventsDayItemBindingImpl;
import com.teldelor.demo.databinding.FragmentExhibitorHeaderBindingImpl;
import com.teldelor.demo.databinding.FragmentExhibitorHeaderBindingLandImpl;
import com.teldelor.demo.databinding.FragmentExpoFpBindingImpl;
import com.teldelor.demo.databinding.FragmentFilterPresenterBindingImpl;
import com.teldelor.demo.databinding.FragmentFilterableBindingImpl;
import com.teldelor.demo.databinding.FragmentFilterableNewBindingImpl;
import com.teldelor.demo.databinding.FragmentFloorPlaceDetailsBindingImpl;
import com.teldelor.demo.databinding.FragmentFloorPlanExhibitorSearchBindingImpl;
import com.teldelor.demo.databinding.FragmentFloorPlanStandardBindingImpl;
import com.teldelor.demo.databinding.FragmentFlorplanSelectStandBindingImpl;
import com.teldelor.demo.databinding.FragmentInfoPageBindingImpl;
import com.teldelor.demo.databinding.FragmentLaunchAuthBindingImpl;
import com.teldelor.demo.databinding.FragmentLaunchLoginBindingImpl;
import com.teldelor.demo.databinding.FragmentLaunchLoginBindingLandImpl;
import com.teldelor.demo.databinding.FragmentLaunchLoginOtpBindingImpl;
import com.teldelor.demo.databinding.FragmentLaunchLoginOtpBindingLandImpl;
import com.teldelor.demo.databinding.FragmentLaunchStartEmptyBindingImpl;
import com.teldelor.demo.databinding.FragmentLoginExternalBindingImpl;
import com.teldelor.demo.databinding.FragmentLoginOtpPasswordBindingImpl;
import com.teldelor.demo.databinding.FragmentMainMenuBindingImpl;
import com.teldelor.demo.databinding.FragmentMapsIndoorBindingImpl;
import com.teldelor.demo.databinding.FragmentMapsNavigationBindingImpl;
import com.teldelor.demo.databinding.FragmentMeetingWizardInfoBindingImpl;
import com.teldelor.demo.databinding.FragmentMeetingWizardScheduleBindingImpl;
import com.teldelor.demo.databinding.FragmentMeetingWizardTablesBindingImpl;
import com.teldelor.demo.databinding.FragmentMenuBottomBindingImpl;
import com.teldelor.demo.databinding.FragmentMessagesListBindingImpl;
import com.teldelor.demo.databinding.FragmentMyProfileBindingImpl;
import com.teldelor.demo.databinding.FragmentNotificationListBindingImpl;
import com.teldelor.demo.databinding.FragmentOndemandListBindingImpl;
import com.teldelor.demo.databinding.FragmentPagedHeaderBindingImpl;
import com.teldelor.demo.databinding.FragmentPagedItemBindingImpl;
import com.teldelor.demo.databinding.FragmentPagedListBindingImpl;
import com.teldelor.demo.databinding.FragmentPagedLiteListBindingImpl;
import com.teldelor.demo.databinding.FragmentPersonCategoriesBindingImpl;
import com.teldelor.demo.databinding.FragmentProfileCompanyBindingImpl;
import com.teldelor.demo.databinding.FragmentProfileExhibitorShortBindingImpl;
import com.teldelor.demo.databinding.FragmentRecommendationsBindingImpl;
import com.teldelor.demo.databinding.FragmentRouteLegBindingImpl;
import com.teldelor.demo.databinding.FragmentScannedPagerFiltersBindingImpl;
import com.teldelor.demo.databinding.FragmentScheduleListBindingImpl;
import com.teldelor.demo.databinding.FragmentSelectAccountBindingImpl;
import com.teldelor.demo.databinding.FragmentSelectAccountBindingLandImpl;
import com.teldelor.demo.databinding.FragmentSelectCalendarBindingImpl;
import com.teldelor.demo.databinding.FragmentSelectCalendarBindingLandImpl;
import com.teldelor.demo.databinding.FragmentSessionsListBindingImpl;
import com.teldelor.demo.databinding.FragmentSettingsBindingImpl;
import com.teldelor.demo.databinding.FragmentSlidingBindingImpl;
import com.teldelor.demo.databinding.FragmentSocialBindingImpl;
import com.teldelor.demo.databinding.FragmentStandInfoBindingImpl;
import com.teldelor.demo.databinding.FragmentSyncCalendarNoSuccessBindingImpl;
import com.teldelor.demo.databinding.FragmentSyncCalendarNoSuccessBindingLandImpl;
import com.teldelor.demo.databinding.FragmentSyncCalendarResultBindingImpl;
import com.teldelor.demo.databinding.FragmentSyncCalendarSuccessBindingImpl;
import com.teldelor.demo.databinding.FragmentSyncCalendarSuccessBindingLandImpl;
import com.teldelor.demo.databinding.FragmentTinderSwipeBindingImpl;
import com.teldelor.demo.databinding.FragmentTinderSwipeBindingLandImpl;
import com.teldelor.demo.databinding.FragmentUserBadgeBindingImpl;
import com.teldelor.demo.databinding.FragmentUserBadgeBindingLandImpl;
import com.teldelor.demo.databinding.FragmentVideoEmbedBindingImpl;
import com.teldelor.demo.databinding.FragmentWebPageBindingImpl;
import com.teldelor.demo.databinding.FragmentWebSwipeBindingImpl;
import com.teldelor.demo.databinding.GroupChatMessageItemBindingImpl;
import com.teldelor.demo.databinding.GroupChatMessageOwnItemBindingImpl;
import com.teldelor.demo.databinding.GroupChatParticipantItemBindingImpl;
import com.teldelor.demo.databinding.GroupChatParticipantsFragmentBindingImpl;
import com.teldelor.demo.databinding.GroupChatParticipantsHeaderItemBindingImpl;
import com.teldelor.demo.databinding.GroupChatSystemMessageItemBindingImpl;
import com.teldelor.demo.databinding.ItemBoothTitleBindingImpl;
import com.teldelor.demo.databinding.ItemCalendarBindingImpl;
import com.teldelor.demo.databinding.ItemDialogScannedSortBindingImpl;
import com.teldelor.demo.databinding.ItemDialogSortBindingImpl;
import com.teldelor.demo.databinding.ItemExhibitorTitleBindingImpl;
import com.teldelor.demo.databinding.ItemExtendedExhibitorTitleBindingImpl;
import com.teldelor.demo.databinding.ItemHallPlanBindingImpl;
import com.teldelor.demo.databinding.LeadCaptureEditLayoutBindingImpl;
import com.teldelor.demo.databinding.LeadCaptureEditLayoutBindingLandImpl;
import com.teldelor.demo.databinding.LeadCapturePreviewLayoutBindingImpl;
import com.teldelor.demo.databinding.LeadQuestionPreviewItemBindingImpl;
import com.teldelor.demo.databinding.ListItemCheckableBindingImpl;
import com.teldelor.demo.databinding.ListItemExhibitorBindingImpl;
import com.teldelor.demo.databinding.ListItemExhibitorSearchBindingImpl;
import com.teldelor.demo.databinding.ListItemExpandableBindingImpl;
import com.teldelor.demo.databinding.ListItemSectionGroupHeaderBindingImpl;
import com.teldelor.demo.databinding.ListItemSectionHeaderBindingImpl;
import com.teldelor.demo.databinding.ListItemSponsorBindingImpl;
import com.teldelor.demo.databinding.LoaderCalendarBindingImpl;
import com.teldelor.demo.databinding.LocationTagItemBindingImpl;
import com.teldelor.demo.databinding.LoginActivityBindingImpl;
import com.teldelor.demo.databinding.LogoItemBindingImpl;
import com.teldelor.demo.databinding.LogoRoundItemBindingImpl;
import com.teldelor.demo.databinding.MatchingListItemBindingImpl;
import com.teldelor.demo.databinding.MatchingProposedItemBindingImpl;
import com.teldelor.demo.databinding.MeetinMemberCheckableListitemBindingImpl;
import com.teldelor.demo.databinding.MeetingContentListitemBindingImpl;
import com.teldelor.demo.databinding.MeetingListDialogLayoutBindingImpl;
import com.teldelor.demo.databinding.MeetingProductListitemBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingDialogLayoutBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingFeedbackBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingFieldTextDropdownBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingGroupCheckboxBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingGroupContainerBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingGroupRadioBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingLikeBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingParentFragmentBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingSelectBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingTextAreaBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingTextDropdownBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingTextEditBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingTextFieldBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingsItemListBindingImpl;
import com.teldelor.demo.databinding.MeetingRequestDayCardItemBindingImpl;
import com.teldelor.demo.databinding.MeetingRequestTimeCardItemBindingImpl;
import com.teldelor.demo.databinding.MeetingRequestTimeCardItemBindingLandImpl;
import com.teldelor.demo.databinding.MeetingRequestTimeContainerBindingImpl;
import com.teldelor.demo.databinding.MeetingRequestTimeRowItemBindingImpl;
import com.teldelor.demo.databinding.MeetingWizardTableItemBindingImpl;
import com.teldelor.demo.databinding.MenuBarItemBindingImpl;
import com.teldelor.demo.databinding.MenuListDividerBindingImpl;
import com.teldelor.demo.databinding.MessagesListItemBindingImpl;
import com.teldelor.demo.databinding.ModalBottomSheetSyncToCalendarBindingImpl;
import com.teldelor.demo.databinding.NotificationListHeaderBindingImpl;
import com.teldelor.demo.databinding.NotificationListItemBindingImpl;
import com.teldelor.demo.databinding.NotificationWithBarCodeListItemBindingImpl;
import com.teldelor.demo.databinding.PagedActivityBrandProfileBindingImpl;
import com.teldelor.demo.databinding.PagedActivityExhibitorProfileBindingImpl;
import com.teldelor.demo.databinding.PagedActivityProductPrBindingImpl;
import com.teldelor.demo.databinding.PagedActivitySessionOndemandProfileBindingImpl;
import com.teldelor.demo.databinding.PagedActivitySpeakerBindingImpl;
import com.teldelor.demo.databinding.PagedBottomSheetDialogScannedSortBindingImpl;
import com.teldelor.demo.databinding.PagedBrandListItemBindingImpl;
import com.teldelor.demo.databinding.PagedExhibitorItemBindingImpl;
import com.teldelor.demo.databinding.PagedFragmentProfileCompanyBindingImpl;
import com.teldelor.demo.databinding.PagedFragmentSessionsListBindingImpl;
import com.teldelor.demo.databinding.PagedItemDialogScannedSortBindingImpl;
import com.teldelor.demo.databinding.PagedListItemExhibitorBindingImpl;
import com.teldelor.demo.databinding.PagedListItemSponsorBindingImpl;
import com.teldelor.demo.databinding.PagedPersonListItemBindingImpl;
import com.teldelor.demo.databinding.PagedPersonListItemShortBindingImpl;
import com.teldelor.demo.databinding.PagedProductsGridTypeItemBindingImpl;
import com.teldelor.demo.databinding.PagedProductsListItemShortBindingImpl;
import com.teldelor.demo.databinding.PagedRecommendationExhibitorItemBindingImpl;
import com.teldelor.demo.databinding.PagedSessionBasketDialogLayoutBindingImpl;
import com.teldelor.demo.databinding.PagedSessionItemListShortBindingImpl;
import com.teldelor.demo.databinding.PagedSessionRatingNoteDialogBindingImpl;
import com.teldelor.demo.databinding.PdfFullImageItemBindingImpl;
import com.teldelor.demo.databinding.PdfPreviewDialogLayoutBindingImpl;
import com.teldelor.demo.databinding.PdfPreviewDialogLayoutBindingLandImpl;
import com.teldelor.demo.databinding.PdfPreviewListItemBindingImpl;
import com.teldelor.demo.databinding.PersonChildListItemBindingImpl;
import com.teldelor.demo.databinding.PersonInfoCategoriesListItemBindingImpl;
import com.teldelor.demo.databinding.PersonInfoMatchmakingItemBindingImpl;
import com.teldelor.demo.databinding.PersonInfoSocialsItemBindingImpl;
import com.teldelor.demo.databinding.PersonInfoSocialsItemBindingLandImpl;
import com.teldelor.demo.databinding.PersonInfoTextItemBindingImpl;
import com.teldelor.demo.databinding.PersonInfoTextItemBindingLandImpl;
import com.teldelor.demo.databinding.PersonInfoWebItemBindingImpl;
import com.teldelor.demo.databinding.PersonInfoWebItemBindingLandImpl;
import com.teldelor.demo.databinding.PersonItemFlexboxLayoutBindingImpl;
import com.teldelor.demo.databinding.PersonListItemBindingImpl;
import com.teldelor.demo.databinding.PersonListItemShortBindingImpl;
import com.teldelor.demo.databinding.PersonProfileHeaderBindingImpl;
import com.teldelor.demo.databinding.PersonProfileHeaderBindingLandImpl;
import com.teldelor.demo.databinding.PersonProfileInfoLayoutBindingImpl;
import com.teldelor.demo.databinding.PopupMenuBindingImpl;
import com.teldelor.demo.databinding.ProductItemLinearBindingImpl;
import com.teldelor.demo.databinding.ProductsGridTypeItemBindingImpl;
import com.teldelor.demo.databinding.ProductsLeadFragmentBindingImpl;
import com.teldelor.demo.databinding.ProductsListItemNewBindingImpl;
import com.teldelor.demo.databinding.ProductsListItemShortBindingImpl;
import com.teldelor.demo.databinding.ProductsListItemSimpleBindingImpl;
import com.teldelor.demo.databinding.ProductsListTypeItemBindingImpl;
import com.teldelor.demo.databinding.ProfileMatchmakingItemBindingImpl;
import com.teldelor.demo.databinding.RecommendationExhibitorItemBindingImpl;
import com.teldelor.demo.databinding.RoutelegListItemBindingImpl;
import com.teldelor.demo.databinding.ScanCodeTypeSpinnerDropdownItemBindingImpl;
import com.teldelor.demo.databinding.ScannedMeListItemBindingImpl;
import com.teldelor.demo.databinding.ScheduleBlockedTimeItemBindingImpl;
import com.teldelor.demo.databinding.ScheduleCalendarFragmentBindingImpl;
import com.teldelor.demo.databinding.ScheduleCalendarHourRowBindingImpl;
import com.teldelor.demo.databinding.ScheduleContainerBindingImpl;
import com.teldelor.demo.databinding.ScheduleHourRowBindingImpl;
import com.teldelor.demo.databinding.ScheduleLayoutBindingImpl;
import com.teldelor.demo.databinding.ScheduleMeetingItemBindingImpl;
import com.teldelor.demo.databinding.ScheduleMeetingItemListBindingImpl;
import com.teldelor.demo.databinding.ScheduleMeetingItemListSmallBindingImpl;
import com.teldelor.demo.databinding.ScheduleMinuteItemBindingImpl;
import com.teldelor.demo.databinding.ScheduleSessionItemBindingImpl;
import com.teldelor.demo.databinding.ScheduleSessionItemListBindingImpl;
import com.teldelor.demo.databinding.ScheduleSessionItemListSmallBindingImpl;
import com.teldelor.demo.databinding.ScheduleTimeContainerBindingImpl;
import com.teldelor.demo.databinding.ScheduleTrackHeaderBindingImpl;
import com.teldelor.demo.databinding.ScheduleViewBindingImpl;
import com.teldelor.demo.databinding.SelectEventItemBindingImpl;
import com.teldelor.demo.databinding.SelectEventTitleItemBindingImpl;
import com.teldelor.demo.databinding.SelectSecondaryEventItemBindingImpl;
import com.teldelor.demo.databinding.SessionBasketDialogLayoutBindingImpl;
import com.teldelor.demo.databinding.SessionDialogLayoutBindingImpl;
import com.teldelor.demo.databinding.SessionItemListBindingImpl;
import com.teldelor.demo.databinding.SessionItemListBindingLandImpl;
import com.teldelor.demo.databinding.SessionItemListShortBindingImpl;
import com.teldelor.demo.databinding.SessionOndemandItemBindingImpl;
import com.teldelor.demo.databinding.SessionOndemandItemOldBindingImpl;
import com.teldelor.demo.databinding.SessionRateDialogLayoutBindingImpl;
import com.teldelor.demo.databinding.SessionRatingNoteDialogBindingImpl;
import com.teldelor.demo.databinding.SessionRecommendedListItemBindingImpl;
import com.teldelor.demo.databinding.SocialButtonsBindingImpl;
import com.teldelor.demo.databinding.SocialItemBindingImpl;
import com.teldelor.demo.databinding.SocialTwitterItemBindingImpl;
import com.teldelor.demo.databinding.SpeakerListItemBindingImpl;
import com.teldelor.demo.databinding.SpinnerCheckboxDropdownBindingImpl;
import com.teldelor.demo.databinding.SplashVideoFragmentBindingImpl;
import com.teldelor.demo.databinding.StandSessionItemListBindingImpl;
import com.teldelor.demo.databinding.StarContainerBindingImpl;
import com.teldelor.demo.databinding.StarContainerSmallBindingImpl;
import com.teldelor.demo.databinding.StarContainerSmallWithoutElevationBindingImpl;
import com.teldelor.demo.databinding.TagCardsItemBindingImpl;
import com.teldelor.demo.databinding.TagCardsItemV2BindingImpl;
import com.teldelor.demo.databinding.TagChipItemBindingImpl;
import com.teldelor.demo.databinding.TagExhibitorItemBindingImpl;
import com.teldelor.demo.databinding.TagSubjectItemBindingImpl;
import com.teldelor.demo.databinding.TextInputGroupBindingImpl;
import com.teldelor.demo.databinding.ThreeIconsBindingImpl;
import com.teldelor.demo.databinding.ThreeIconsBindingLandImpl;
import com.teldelor.demo.databinding.VideoExoFragmentBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields: every table is static and fixed once the class is initialised, so any
 * number of instances behave identically. The LAYOUT_ constants below form the unbroken range 1 to
 * 322, which the bucket arithmetic in getDataBinder depends on to land each layout in exactly one
 * range method.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
     * getDataBinder treats 0 as an unregistered layout; a constant of 0 would make its layout
     * indistinguishable from an unknown one.
     */
    private static final int LAYOUT_ACTIONBUTTONS = 1;
    private static final int LAYOUT_ACTIVITYBLOCKEDTIMEPROFILE = 2;
    private static final int LAYOUT_ACTIVITYBRANDPROFILE = 3;
    private static final int LAYOUT_ACTIVITYCONTACTSCHAT = 4;
    private static final int LAYOUT_ACTIVITYEDITUSERPROFILEWEB = 5;
    private static final int LAYOUT_ACTIVITYEXHIBITORPROFILE = 6;
    private static final int LAYOUT_ACTIVITYEXTERNALLINKFROMNOTIFY = 7;
    private static final int LAYOUT_ACTIVITYFILTERPRESENT = 8;
    private static final int LAYOUT_ACTIVITYFLOORPLAN = 9;
    private static final int LAYOUT_ACTIVITYFLOORPLANFILTER = 10;
    private static final int LAYOUT_ACTIVITYLAUNCH = 11;
    private static final int LAYOUT_ACTIVITYLISTMESSAGES = 12;
    private static final int LAYOUT_ACTIVITYMAIN = 13;
    private static final int LAYOUT_ACTIVITYMATCHINGLIST = 14;
    private static final int LAYOUT_ACTIVITYMEETINGPROFILE = 15;
    private static final int LAYOUT_ACTIVITYMEETINGRATING = 16;
    private static final int LAYOUT_ACTIVITYMEETINGWIZARD = 17;
    private static final int LAYOUT_ACTIVITYNOTEEDIT = 18;
    private static final int LAYOUT_ACTIVITYPERSONPROFILE = 19;
    private static final int LAYOUT_ACTIVITYPERSONPROFILEV2 = 20;
    private static final int LAYOUT_ACTIVITYPRODUCTPR = 21;
    private static final int LAYOUT_ACTIVITYSCANHELP = 22;
    private static final int LAYOUT_ACTIVITYSERVICEMENUFRAGMENT = 23;
    private static final int LAYOUT_ACTIVITYSESSIONONDEMANDPROFILE = 24;
    private static final int LAYOUT_ACTIVITYSESSIONPROFILE = 25;
    private static final int LAYOUT_ACTIVITYSPEAKER = 26;
    /**
     * Declared before LAYOUT_ACTIVITYSYNCTOCALENDAR but numbered after it. The declarations follow
     * the constant names, while the numbers follow the order of the layout names in the static
     * block, where activity_sync_to_calendar is listed before activity_synchronization.
     */
    private static final int LAYOUT_ACTIVITYSYNCHRONIZATION = 28;
    private static final int LAYOUT_ACTIVITYSYNCTOCALENDAR = 27;
    private static final int LAYOUT_ACTIVITYWEB = 29;
    private static final int LAYOUT_BADGEEMPTYLISTITEM = 30;
    private static final int LAYOUT_BADGEITEMNAME = 31;
    private static final int LAYOUT_BADGEITEMPHOTO = 32;
    private static final int LAYOUT_BADGELISTITEM = 33;
    /**
     * A single constant covers both the portrait and the layout-land form of this layout; the
     * range method picks the class from the tag, not from this number.
     */
    private static final int LAYOUT_BARCODECAPTURE = 34;
    private static final int LAYOUT_BARCODECAPTUREHMS = 35;
    private static final int LAYOUT_BENEFITDOCUMENTITEM = 36;
    private static final int LAYOUT_BENEFITITEM = 37;
    /**
     * Same pattern as the calendar pair above: 39 is declared ahead of LAYOUT_BENEFITTHIRDITEM =
     * 38 because the static block lists benefit_third_item before benefits_second_fragment.
     */
    private static final int LAYOUT_BENEFITSSECONDFRAGMENT = 39;
    private static final int LAYOUT_BENEFITSTHIRDFRAGMENT = 40;
    private static final int LAYOUT_BENEFITTHIRDITEM = 38;
    private static final int LAYOUT_BOTTOMSHEETDIALOGSCANNEDSORT = 41;
    private static final int LAYOUT_BOTTOMSHEETFILTERSDIALOG = 42;
    private static final int LAYOUT_BOTTOMSHEETSORTDIALOG = 43;
    private static final int LAYOUT_BRANDLISTITEM = 44;
    private static final int LAYOUT_BUTTONEXPANDLIST = 45;
    private static final int LAYOUT_CHATCONTACTITEM = 46;
    private static final int LAYOUT_CHATLISTITEMDATA = 47;
    private static final int LAYOUT_CONNECTIONBIGBUTTON = 48;
    private static final int LAYOUT_CONTACTDETAILSLISTITEM = 49;
    /**
     * Last id of the first block: (50 − 1) / 50 = 0, so contact_layout is built by
     * internalGetViewDataBinding0.
     */
    private static final int LAYOUT_CONTACTLAYOUT = 50;
    /**
     * First id of the second block: (51 − 1) / 50 = 1, which routes it to
     * internalGetViewDataBinding1.
     */
    private static final int LAYOUT_CONTACTSDETAILSCATEGORIES = 51;
    private static final int LAYOUT_CONTACTSDETAILSITEMRATE = 52;
    private static final int LAYOUT_CONTENTITEMLIST = 53;
    private static final int LAYOUT_CREATEGROUPCHATCONTACTLISTITEM = 54;
    private static final int LAYOUT_CUSTOMFORMCHECKBOX = 55;
    private static final int LAYOUT_CUSTOMFORMDATE = 56;
    private static final int LAYOUT_CUSTOMFORMFIELDFILE = 57;
    private static final int LAYOUT_CUSTOMFORMGROUPCHECKBOX = 58;
    private static final int LAYOUT_CUSTOMFORMGROUPRADIO = 59;
    private static final int LAYOUT_CUSTOMFORMSELECT = 60;
    private static final int LAYOUT_CUSTOMFORMTEXTAREA = 61;
    private static final int LAYOUT_CUSTOMFORMTEXTEDIT = 62;
    private static final int LAYOUT_CUSTOMFORMTOGGLE = 63;
    private static final int LAYOUT_CUSTOMINFOITEM = 64;
    private static final int LAYOUT_DETAILMENU = 65;
    private static final int LAYOUT_DIALOGALERTLAYOUT = 66;
    private static final int LAYOUT_DIALOGCANCELREGISTRATION = 67;
    private static final int LAYOUT_DIALOGCHANGEBMMESSAGELAYOUT = 68;
    private static final int LAYOUT_DIALOGCHANGEPASSWORDLAYOUT = 69;
    private static final int LAYOUT_DIALOGCHANGEPHOTOLAYOUT = 70;
    private static final int LAYOUT_DIALOGCHECKBOXGROUP = 71;
    private static final int LAYOUT_DIALOGCONTENTLAYOUT = 72;
    private static final int LAYOUT_DIALOGCREATEGROUPCHAT = 73;
    private static final int LAYOUT_DIALOGCREATEUPLOADFILENAME = 74;
    private static final int LAYOUT_DIALOGDELETEACCOUNT = 75;
    private static final int LAYOUT_DIALOGDELETECHAT = 76;
    private static final int LAYOUT_DIALOGDELETEUPLOADFILE = 77;
    private static final int LAYOUT_DIALOGDOWNLOADCONFIRM = 78;
    private static final int LAYOUT_DIALOGERRORLAYOUT = 79;
    private static final int LAYOUT_DIALOGERRORUPLOADFILE = 80;
    private static final int LAYOUT_DIALOGLEAVECHAT = 81;
    private static final int LAYOUT_DIALOGPARTICIPANTSACTION = 82;
    private static final int LAYOUT_DIALOGSELECTCATEGORY = 83;
    private static final int LAYOUT_DIALOGSELECTMEETINGTYPE = 84;
    private static final int LAYOUT_DIALOGSYNCRESULT = 85;
    private static final int LAYOUT_DIALOGTEXTINPUT = 86;
    private static final int LAYOUT_DIALOGUSERBADGEROLESELECTOR = 87;
    private static final int LAYOUT_DOCUMENTLISTITEM = 88;
    private static final int LAYOUT_DRAWERHEADERITEM = 89;
    private static final int LAYOUT_DRAWERITEM = 90;
    private static final int LAYOUT_EDITSCANLAYOUT = 91;
    private static final int LAYOUT_EMPTYSCANNEDBADGES = 92;
    private static final int LAYOUT_EMPTYSEARCHRESULTLAYOUT = 93;
    private static final int LAYOUT_EMPTYSTATELAYOUT = 94;
    private static final int LAYOUT_EXHIBITORGRIDEXTRAITEM = 95;
    private static final int LAYOUT_EXHIBITORITEM = 96;
    private static final int LAYOUT_FEATUREACTIVITYSESSIONONDEMANDPROFILE = 97;
    private static final int LAYOUT_FEATUREACTIVITYSESSIONPROFILE = 98;
    private static final int LAYOUT_FEATUREFRAGMENTRECOMMENDATIONS = 99;
    /**
     * Still in the second block, since (100 − 1) / 50 = 1; subtracting 1 before dividing is what
     * keeps 100 here rather than in the third.
     */
    private static final int LAYOUT_FEATURESCHEDULECONTAINERBIG = 100;
    /**
     * (101 − 1) / 50 = 2, the first id handled by internalGetViewDataBinding2.
     */
    private static final int LAYOUT_FEATURESESSIONBASKETDIALOGLAYOUT = 101;
    private static final int LAYOUT_FEATURESESSIONDIALOGLAYOUT = 102;
    private static final int LAYOUT_FEATURESESSIONITEMLIST = 103;
    private static final int LAYOUT_FEATURESESSIONONDEMANDITEM = 104;
    private static final int LAYOUT_FEATURESESSIONRATEDIALOGLAYOUT = 105;
    private static final int LAYOUT_FEATURESESSIONRATINGNOTEDIALOG = 106;
    private static final int LAYOUT_FILTERITEMCHIP = 107;
    private static final int LAYOUT_FRAGMENTABOUTAPP = 108;
    private static final int LAYOUT_FRAGMENTBANNER = 109;
    private static final int LAYOUT_FRAGMENTBOTTOMSHEETMENU = 110;
    private static final int LAYOUT_FRAGMENTCONTACT = 111;
    private static final int LAYOUT_FRAGMENTDOCUMENTSLIST = 112;
    private static final int LAYOUT_FRAGMENTDOWNLOADDATA = 113;
    /**
     * Declared before LAYOUT_FRAGMENTEVENTSELECTION = 114 but numbered after it, because the
     * static block lists fragment_event_selection first.
     */
    private static final int LAYOUT_FRAGMENTEVENTSDAYITEM = 115;
    private static final int LAYOUT_FRAGMENTEVENTSELECTION = 114;
    private static final int LAYOUT_FRAGMENTEXHIBITORHEADER = 116;
    private static final int LAYOUT_FRAGMENTEXPOFP = 117;
    /**
     * 119 and 120 are declared before 118, LAYOUT_FRAGMENTFILTERPRESENTER, whose layout
     * fragment_filter_presenter the static block lists ahead of fragment_filterable.
     */
    private static final int LAYOUT_FRAGMENTFILTERABLE = 119;
    private static final int LAYOUT_FRAGMENTFILTERABLENEW = 120;
    private static final int LAYOUT_FRAGMENTFILTERPRESENTER = 118;
    private static final int LAYOUT_FRAGMENTFLOORPLACEDETAILS = 121;
    private static final int LAYOUT_FRAGMENTFLOORPLANEXHIBITORSEARCH = 122;
    private static final int LAYOUT_FRAGMENTFLOORPLANSTANDARD = 123;
    private static final int LAYOUT_FRAGMENTFLORPLANSELECTSTAND = 124;
    private static final int LAYOUT_FRAGMENTINFOPAGE = 125;
    private static final int LAYOUT_FRAGMENTLAUNCHAUTH = 126;
    private static final int LAYOUT_FRAGMENTLAUNCHLOGIN = 127;
    private static final int LAYOUT_FRAGMENTLAUNCHLOGINOTP = 128;
    private static final int LAYOUT_FRAGMENTLAUNCHSTARTEMPTY = 129;
    private static final int LAYOUT_FRAGMENTLOGINEXTERNAL = 130;
    private static final int LAYOUT_FRAGMENTLOGINOTPPASSWORD = 131;
    private static final int LAYOUT_FRAGMENTMAINMENU = 132;
    private static final int LAYOUT_FRAGMENTMAPSINDOOR = 133;
    private static final int LAYOUT_FRAGMENTMAPSNAVIGATION = 134;
    private static final int LAYOUT_FRAGMENTMEETINGWIZARDINFO = 135;
    private static final int LAYOUT_FRAGMENTMEETINGWIZARDSCHEDULE = 136;
    private static final int LAYOUT_FRAGMENTMEETINGWIZARDTABLES = 137;
    private static final int LAYOUT_FRAGMENTMENUBOTTOM = 138;
    private static final int LAYOUT_FRAGMENTMESSAGESLIST = 139;
    private static final int LAYOUT_FRAGMENTMYPROFILE = 140;
    private static final int LAYOUT_FRAGMENTNOTIFICATIONLIST = 141;
    private static final int LAYOUT_FRAGMENTONDEMANDLIST = 142;
    private static final int LAYOUT_FRAGMENTPAGEDHEADER = 143;
    private static final int LAYOUT_FRAGMENTPAGEDITEM = 144;
    private static final int LAYOUT_FRAGMENTPAGEDLIST = 145;
    private static final int LAYOUT_FRAGMENTPAGEDLITELIST = 146;
    private static final int LAYOUT_FRAGMENTPERSONCATEGORIES = 147;
    private static final int LAYOUT_FRAGMENTPROFILECOMPANY = 148;
    private static final int LAYOUT_FRAGMENTPROFILEEXHIBITORSHORT = 149;
    /**
     * (150 − 1) / 50 = 2, the final id of the third block.
     */
    private static final int LAYOUT_FRAGMENTRECOMMENDATIONS = 150;
    /**
     * (151 − 1) / 50 = 3; from here to 200 the range method uses these named constants as case
     * labels instead of literals.
     */
    private static final int LAYOUT_FRAGMENTROUTELEG = 151;
    private static final int LAYOUT_FRAGMENTSCANNEDPAGERFILTERS = 152;
    private static final int LAYOUT_FRAGMENTSCHEDULELIST = 153;
    private static final int LAYOUT_FRAGMENTSELECTACCOUNT = 154;
    private static final int LAYOUT_FRAGMENTSELECTCALENDAR = 155;
    private static final int LAYOUT_FRAGMENTSESSIONSLIST = 156;
    private static final int LAYOUT_FRAGMENTSETTINGS = 157;
    private static final int LAYOUT_FRAGMENTSLIDING = 158;
    private static final int LAYOUT_FRAGMENTSOCIAL = 159;
    private static final int LAYOUT_FRAGMENTSTANDINFO = 160;
    private static final int LAYOUT_FRAGMENTSYNCCALENDARNOSUCCESS = 161;
    private static final int LAYOUT_FRAGMENTSYNCCALENDARRESULT = 162;

  // Private layout ID constants and the sparse array that maps internal layout IDs.
  private static final int LAYOUT_FRAGMENTSYNCCALENDARSUCCESS = 163;

  private static final int LAYOUT_FRAGMENTTINDERSWIPE = 164;

  private static final int LAYOUT_FRAGMENTUSERBADGE = 165;

  private static final int LAYOUT_FRAGMENTVIDEOEMBED = 166;

  private static final int LAYOUT_FRAGMENTWEBPAGE = 167;

  private static final int LAYOUT_FRAGMENTWEBSWIPE = 168;

  private static final int LAYOUT_GROUPCHATMESSAGEITEM = 169;

  private static final int LAYOUT_GROUPCHATMESSAGEOWNITEM = 170;

  private static final int LAYOUT_GROUPCHATPARTICIPANTITEM = 171;

  private static final int LAYOUT_GROUPCHATPARTICIPANTSFRAGMENT = 172;

  private static final int LAYOUT_GROUPCHATPARTICIPANTSHEADERITEM = 173;

  private static final int LAYOUT_GROUPCHATSYSTEMMESSAGEITEM = 174;

  private static final int LAYOUT_ITEMBOOTHTITLE = 175;

  private static final int LAYOUT_ITEMCALENDAR = 176;

  private static final int LAYOUT_ITEMDIALOGSCANNEDSORT = 177;

  private static final int LAYOUT_ITEMDIALOGSORT = 178;

  private static final int LAYOUT_ITEMEXHIBITORTITLE = 179;

  private static final int LAYOUT_ITEMEXTENDEDEXHIBITORTITLE = 180;

  private static final int LAYOUT_ITEMHALLPLAN = 181;

  private static final int LAYOUT_LEADCAPTUREEDITLAYOUT = 182;

  private static final int LAYOUT_LEADCAPTUREPREVIEWLAYOUT = 183;

  private static final int LAYOUT_LEADQUESTIONPREVIEWITEM = 184;

  private static final int LAYOUT_LISTITEMCHECKABLE = 185;

  private static final int LAYOUT_LISTITEMEXHIBITOR = 186;

  private static final int LAYOUT_LISTITEMEXHIBITORSEARCH = 187;

  private static final int LAYOUT_LISTITEMEXPANDABLE = 188;

  private static final int LAYOUT_LISTITEMSECTIONGROUPHEADER = 189;

  private static final int LAYOUT_LISTITEMSECTIONHEADER = 190;

  private static final int LAYOUT_LISTITEMSPONSOR = 191;

  private static final int LAYOUT_LOADERCALENDAR = 192;

  private static final int LAYOUT_LOCATIONTAGITEM = 193;

  private static final int LAYOUT_LOGINACTIVITY = 194;

  private static final int LAYOUT_LOGOITEM = 195;

  private static final int LAYOUT_LOGOROUNDITEM = 196;

  private static final int LAYOUT_MATCHINGLISTITEM = 197;

  private static final int LAYOUT_MATCHINGPROPOSEDITEM = 198;

  private static final int LAYOUT_MEETINMEMBERCHECKABLELISTITEM = 199;

  /**
   * Last id of the fourth block: (200 − 1) / 50 = 3.
   */
  private static final int LAYOUT_MEETINGCONTENTLISTITEM = 200;

  /**
   * (201 − 1) / 50 = 4, opening the range handled by internalGetViewDataBinding4.
   */
  private static final int LAYOUT_MEETINGLISTDIALOGLAYOUT = 201;

  private static final int LAYOUT_MEETINGPRODUCTLISTITEM = 202;

  private static final int LAYOUT_MEETINGRATINGDIALOGLAYOUT = 203;

  private static final int LAYOUT_MEETINGRATINGFEEDBACK = 204;

  private static final int LAYOUT_MEETINGRATINGFIELDTEXTDROPDOWN = 205;

  private static final int LAYOUT_MEETINGRATINGGROUPCHECKBOX = 206;

  private static final int LAYOUT_MEETINGRATINGGROUPCONTAINER = 207;

  private static final int LAYOUT_MEETINGRATINGGROUPRADIO = 208;

  private static final int LAYOUT_MEETINGRATINGLIKE = 209;

  private static final int LAYOUT_MEETINGRATINGPARENTFRAGMENT = 210;

  private static final int LAYOUT_MEETINGRATINGSELECT = 211;

  /**
   * Declared between 211 and 212 but valued 216, after meeting_rating_text_field at 215, matching
   * where the static block places meeting_ratings_item_list.
   */
  private static final int LAYOUT_MEETINGRATINGSITEMLIST = 216;

  private static final int LAYOUT_MEETINGRATINGTEXTAREA = 212;

  private static final int LAYOUT_MEETINGRATINGTEXTDROPDOWN = 213;

  private static final int LAYOUT_MEETINGRATINGTEXTEDIT = 214;

  private static final int LAYOUT_MEETINGRATINGTEXTFIELD = 215;

  private static final int LAYOUT_MEETINGREQUESTDAYCARDITEM = 217;

  private static final int LAYOUT_MEETINGREQUESTTIMECARDITEM = 218;

  private static final int LAYOUT_MEETINGREQUESTTIMECONTAINER = 219;

  private static final int LAYOUT_MEETINGREQUESTTIMEROWITEM = 220;

  private static final int LAYOUT_MEETINGWIZARDTABLEITEM = 221;

  private static final int LAYOUT_MENUBARITEM = 222;

  private static final int LAYOUT_MENULISTDIVIDER = 223;

  private static final int LAYOUT_MESSAGESLISTITEM = 224;

  private static final int LAYOUT_MODALBOTTOMSHEETSYNCTOCALENDAR = 225;

  private static final int LAYOUT_NOTIFICATIONLISTHEADER = 226;

  private static final int LAYOUT_NOTIFICATIONLISTITEM = 227;

  private static final int LAYOUT_NOTIFICATIONWITHBARCODELISTITEM = 228;

  private static final int LAYOUT_PAGEDACTIVITYBRANDPROFILE = 229;

  private static final int LAYOUT_PAGEDACTIVITYEXHIBITORPROFILE = 230;

  private static final int LAYOUT_PAGEDACTIVITYPRODUCTPR = 231;

  private static final int LAYOUT_PAGEDACTIVITYSESSIONONDEMANDPROFILE = 232;

  private static final int LAYOUT_PAGEDACTIVITYSPEAKER = 233;

  private static final int LAYOUT_PAGEDBOTTOMSHEETDIALOGSCANNEDSORT = 234;

  private static final int LAYOUT_PAGEDBRANDLISTITEM = 235;

  private static final int LAYOUT_PAGEDEXHIBITORITEM = 236;

  private static final int LAYOUT_PAGEDFRAGMENTPROFILECOMPANY = 237;

  private static final int LAYOUT_PAGEDFRAGMENTSESSIONSLIST = 238;

  private static final int LAYOUT_PAGEDITEMDIALOGSCANNEDSORT = 239;

  private static final int LAYOUT_PAGEDLISTITEMEXHIBITOR = 240;

  private static final int LAYOUT_PAGEDLISTITEMSPONSOR = 241;

  private static final int LAYOUT_PAGEDPERSONLISTITEM = 242;

  private static final int LAYOUT_PAGEDPERSONLISTITEMSHORT = 243;

  private static final int LAYOUT_PAGEDPRODUCTSGRIDTYPEITEM = 244;

  private static final int LAYOUT_PAGEDPRODUCTSLISTITEMSHORT = 245;

  private static final int LAYOUT_PAGEDRECOMMENDATIONEXHIBITORITEM = 246;

  private static final int LAYOUT_PAGEDSESSIONBASKETDIALOGLAYOUT = 247;

  private static final int LAYOUT_PAGEDSESSIONITEMLISTSHORT = 248;

  private static final int LAYOUT_PAGEDSESSIONRATINGNOTEDIALOG = 249;

  /**
   * (250 − 1) / 50 = 4, the last id of the fifth block.
   */
  private static final int LAYOUT_PDFFULLIMAGEITEM = 250;

  /**
   * (251 − 1) / 50 = 5, the first id sent to internalGetViewDataBinding5.
   */
  private static final int LAYOUT_PDFPREVIEWDIALOGLAYOUT = 251;

  private static final int LAYOUT_PDFPREVIEWLISTITEM = 252;

  private static final int LAYOUT_PERSONCHILDLISTITEM = 253;

  private static final int LAYOUT_PERSONINFOCATEGORIESLISTITEM = 254;

  private static final int LAYOUT_PERSONINFOMATCHMAKINGITEM = 255;

  private static final int LAYOUT_PERSONINFOSOCIALSITEM = 256;

  private static final int LAYOUT_PERSONINFOTEXTITEM = 257;

  private static final int LAYOUT_PERSONINFOWEBITEM = 258;

  private static final int LAYOUT_PERSONITEMFLEXBOXLAYOUT = 259;

  private static final int LAYOUT_PERSONLISTITEM = 260;

  private static final int LAYOUT_PERSONLISTITEMSHORT = 261;

  private static final int LAYOUT_PERSONPROFILEHEADER = 262;

  private static final int LAYOUT_PERSONPROFILEINFOLAYOUT = 263;

  private static final int LAYOUT_POPUPMENU = 264;

  private static final int LAYOUT_PRODUCTITEMLINEAR = 265;

  private static final int LAYOUT_PRODUCTSGRIDTYPEITEM = 266;

  private static final int LAYOUT_PRODUCTSLEADFRAGMENT = 267;

  private static final int LAYOUT_PRODUCTSLISTITEMNEW = 268;

  private static final int LAYOUT_PRODUCTSLISTITEMSHORT = 269;

  private static final int LAYOUT_PRODUCTSLISTITEMSIMPLE = 270;

  private static final int LAYOUT_PRODUCTSLISTTYPEITEM = 271;

  private static final int LAYOUT_PROFILEMATCHMAKINGITEM = 272;

  private static final int LAYOUT_RECOMMENDATIONEXHIBITORITEM = 273;

  private static final int LAYOUT_ROUTELEGLISTITEM = 274;

  private static final int LAYOUT_SCANCODETYPESPINNERDROPDOWNITEM = 275;

  private static final int LAYOUT_SCANNEDMELISTITEM = 276;

  private static final int LAYOUT_SCHEDULEBLOCKEDTIMEITEM = 277;

  private static final int LAYOUT_SCHEDULECALENDARFRAGMENT = 278;

  private static final int LAYOUT_SCHEDULECALENDARHOURROW = 279;

  private static final int LAYOUT_SCHEDULECONTAINER = 280;

  private static final int LAYOUT_SCHEDULEHOURROW = 281;

  private static final int LAYOUT_SCHEDULELAYOUT = 282;

  private static final int LAYOUT_SCHEDULEMEETINGITEM = 283;

  private static final int LAYOUT_SCHEDULEMEETINGITEMLIST = 284;

  private static final int LAYOUT_SCHEDULEMEETINGITEMLISTSMALL = 285;

  private static final int LAYOUT_SCHEDULEMINUTEITEM = 286;

  private static final int LAYOUT_SCHEDULESESSIONITEM = 287;

  private static final int LAYOUT_SCHEDULESESSIONITEMLIST = 288;

  private static final int LAYOUT_SCHEDULESESSIONITEMLISTSMALL = 289;

  private static final int LAYOUT_SCHEDULETIMECONTAINER = 290;

  private static final int LAYOUT_SCHEDULETRACKHEADER = 291;

  private static final int LAYOUT_SCHEDULEVIEW = 292;

  private static final int LAYOUT_SELECTEVENTITEM = 293;

  private static final int LAYOUT_SELECTEVENTTITLEITEM = 294;

  private static final int LAYOUT_SELECTSECONDARYEVENTITEM = 295;

  private static final int LAYOUT_SESSIONBASKETDIALOGLAYOUT = 296;

  private static final int LAYOUT_SESSIONDIALOGLAYOUT = 297;

  private static final int LAYOUT_SESSIONITEMLIST = 298;

  private static final int LAYOUT_SESSIONITEMLISTSHORT = 299;

  /**
   * (300 − 1) / 50 = 5, closing the sixth block.
   */
  private static final int LAYOUT_SESSIONONDEMANDITEM = 300;

  /**
   * (301 − 1) / 50 = 6, the start of the short final block.
   */
  private static final int LAYOUT_SESSIONONDEMANDITEMOLD = 301;

  private static final int LAYOUT_SESSIONRATEDIALOGLAYOUT = 302;

  private static final int LAYOUT_SESSIONRATINGNOTEDIALOG = 303;

  private static final int LAYOUT_SESSIONRECOMMENDEDLISTITEM = 304;

  private static final int LAYOUT_SOCIALBUTTONS = 305;

  private static final int LAYOUT_SOCIALITEM = 306;

  private static final int LAYOUT_SOCIALTWITTERITEM = 307;

  private static final int LAYOUT_SPEAKERLISTITEM = 308;

  private static final int LAYOUT_SPINNERCHECKBOXDROPDOWN = 309;

  private static final int LAYOUT_SPLASHVIDEOFRAGMENT = 310;

  private static final int LAYOUT_STANDSESSIONITEMLIST = 311;

  private static final int LAYOUT_STARCONTAINER = 312;

  private static final int LAYOUT_STARCONTAINERSMALL = 313;

  private static final int LAYOUT_STARCONTAINERSMALLWITHOUTELEVATION = 314;

  private static final int LAYOUT_TAGCARDSITEM = 315;

  private static final int LAYOUT_TAGCARDSITEMV2 = 316;

  private static final int LAYOUT_TAGCHIPITEM = 317;

  private static final int LAYOUT_TAGEXHIBITORITEM = 318;

  private static final int LAYOUT_TAGSUBJECTITEM = 319;

  private static final int LAYOUT_TEXTINPUTGROUP = 320;

  private static final int LAYOUT_THREEICONS = 321;

  /**
   * Highest id: (322 − 1) / 50 = 6, the last case of the dispatch switch. The same 322 is the
   * capacity passed to INTERNAL_LAYOUT_ID_LOOKUP just below.
   */
  private static final int LAYOUT_VIDEOEXOFRAGMENT = 322;

  /**
   * Keys are the layoutId values callers pass in, values are the dense constants above. The
   * initial capacity of 322 matches the 322 puts, so the array need not grow while the static
   * block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(322);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each layout is put exactly once; a second put with the same key would silently replace the
    // first. Layouts with a landscape class still get only this one entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.action_buttons, LAYOUT_ACTIONBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_blocked_time_profile, LAYOUT_ACTIVITYBLOCKEDTIMEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_brand_profile, LAYOUT_ACTIVITYBRANDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_contacts_chat, LAYOUT_ACTIVITYCONTACTSCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_edit_user_profile_web, LAYOUT_ACTIVITYEDITUSERPROFILEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_exhibitor_profile, LAYOUT_ACTIVITYEXHIBITORPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_external_link_from_notify, LAYOUT_ACTIVITYEXTERNALLINKFROMNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_filter_present, LAYOUT_ACTIVITYFILTERPRESENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_floor_plan, LAYOUT_ACTIVITYFLOORPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_floor_plan_filter, LAYOUT_ACTIVITYFLOORPLANFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_list_messages, LAYOUT_ACTIVITYLISTMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_matching_list, LAYOUT_ACTIVITYMATCHINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_meeting_profile, LAYOUT_ACTIVITYMEETINGPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_meeting_rating, LAYOUT_ACTIVITYMEETINGRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_meeting_wizard, LAYOUT_ACTIVITYMEETINGWIZARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_note_edit, LAYOUT_ACTIVITYNOTEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_person_profile, LAYOUT_ACTIVITYPERSONPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_person_profile_v2, LAYOUT_ACTIVITYPERSONPROFILEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_product_pr, LAYOUT_ACTIVITYPRODUCTPR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_scan_help, LAYOUT_ACTIVITYSCANHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_service_menu_fragment, LAYOUT_ACTIVITYSERVICEMENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_session_ondemand_profile, LAYOUT_ACTIVITYSESSIONONDEMANDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_session_profile, LAYOUT_ACTIVITYSESSIONPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_speaker, LAYOUT_ACTIVITYSPEAKER);
    // 27 is stored here, one entry before 28, which is why the constant numbers disagree with the
    // constant declaration order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_sync_to_calendar, LAYOUT_ACTIVITYSYNCTOCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_synchronization, LAYOUT_ACTIVITYSYNCHRONIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.badge_empty_list_item, LAYOUT_BADGEEMPTYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.badge_item_name, LAYOUT_BADGEITEMNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.badge_item_photo, LAYOUT_BADGEITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.badge_list_item, LAYOUT_BADGELISTITEM);
    // barcode_capture has a Land class, yet there is only this entry; a landscape view is sent
    // with the same layoutId and told apart later by its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.barcode_capture, LAYOUT_BARCODECAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.barcode_capture_hms, LAYOUT_BARCODECAPTUREHMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.benefit_document_item, LAYOUT_BENEFITDOCUMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.benefit_item, LAYOUT_BENEFITITEM);
    // 38 is put before 39 here, matching the order of the layout names rather than the order of
    // the constant declarations.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.benefit_third_item, LAYOUT_BENEFITTHIRDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.benefits_second_fragment, LAYOUT_BENEFITSSECONDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.benefits_third_fragment, LAYOUT_BENEFITSTHIRDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.bottom_sheet_dialog_scanned_sort, LAYOUT_BOTTOMSHEETDIALOGSCANNEDSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.bottom_sheet_filters_dialog, LAYOUT_BOTTOMSHEETFILTERSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.bottom_sheet_sort_dialog, LAYOUT_BOTTOMSHEETSORTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.brand_list_item, LAYOUT_BRANDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.button_expand_list, LAYOUT_BUTTONEXPANDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.chat_contact_item, LAYOUT_CHATCONTACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.chat_list_item_data, LAYOUT_CHATLISTITEMDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.connection_big_button, LAYOUT_CONNECTIONBIGBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.contact_details_list_item, LAYOUT_CONTACTDETAILSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.contact_layout, LAYOUT_CONTACTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.contacts_details_categories, LAYOUT_CONTACTSDETAILSCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.contacts_details_item_rate, LAYOUT_CONTACTSDETAILSITEMRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.content_item_list, LAYOUT_CONTENTITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.create_group_chat_contact_list_item, LAYOUT_CREATEGROUPCHATCONTACTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.custom_form_checkbox, LAYOUT_CUSTOMFORMCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.custom_form_date, LAYOUT_CUSTOMFORMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.custom_form_field_file, LAYOUT_CUSTOMFORMFIELDFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.custom_form_group_checkbox, LAYOUT_CUSTOMFORMGROUPCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.custom_form_group_radio, LAYOUT_CUSTOMFORMGROUPRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.custom_form_select, LAYOUT_CUSTOMFORMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.custom_form_text_area, LAYOUT_CUSTOMFORMTEXTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.custom_form_text_edit, LAYOUT_CUSTOMFORMTEXTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.custom_form_toggle, LAYOUT_CUSTOMFORMTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.custom_info_item, LAYOUT_CUSTOMINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.detail_menu, LAYOUT_DETAILMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_alert_layout, LAYOUT_DIALOGALERTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_cancel_registration, LAYOUT_DIALOGCANCELREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_change_bm_message_layout, LAYOUT_DIALOGCHANGEBMMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_change_password_layout, LAYOUT_DIALOGCHANGEPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_change_photo_layout, LAYOUT_DIALOGCHANGEPHOTOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_checkbox_group, LAYOUT_DIALOGCHECKBOXGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_content_layout, LAYOUT_DIALOGCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_create_group_chat, LAYOUT_DIALOGCREATEGROUPCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_create_upload_file_name, LAYOUT_DIALOGCREATEUPLOADFILENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_delete_account, LAYOUT_DIALOGDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_delete_chat, LAYOUT_DIALOGDELETECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_delete_upload_file, LAYOUT_DIALOGDELETEUPLOADFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_download_confirm, LAYOUT_DIALOGDOWNLOADCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_error_layout, LAYOUT_DIALOGERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_error_upload_file, LAYOUT_DIALOGERRORUPLOADFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_leave_chat, LAYOUT_DIALOGLEAVECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_participants_action, LAYOUT_DIALOGPARTICIPANTSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_select_category, LAYOUT_DIALOGSELECTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_select_meeting_type, LAYOUT_DIALOGSELECTMEETINGTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_sync_result, LAYOUT_DIALOGSYNCRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_text_input, LAYOUT_DIALOGTEXTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_user_badge_role_selector, LAYOUT_DIALOGUSERBADGEROLESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.document_list_item, LAYOUT_DOCUMENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.drawer_header_item, LAYOUT_DRAWERHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.drawer_item, LAYOUT_DRAWERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.edit_scan_layout, LAYOUT_EDITSCANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.empty_scanned_badges, LAYOUT_EMPTYSCANNEDBADGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.empty_search_result_layout, LAYOUT_EMPTYSEARCHRESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.empty_state_layout, LAYOUT_EMPTYSTATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.exhibitor_grid_extra_item, LAYOUT_EXHIBITORGRIDEXTRAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.exhibitor_item, LAYOUT_EXHIBITORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.feature_activity_session_ondemand_profile, LAYOUT_FEATUREACTIVITYSESSIONONDEMANDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.feature_activity_session_profile, LAYOUT_FEATUREACTIVITYSESSIONPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.feature_fragment_recommendations, LAYOUT_FEATUREFRAGMENTRECOMMENDATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.feature_schedule_container_big, LAYOUT_FEATURESCHEDULECONTAINERBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.feature_session_basket_dialog_layout, LAYOUT_FEATURESESSIONBASKETDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.feature_session_dialog_layout, LAYOUT_FEATURESESSIONDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.feature_session_item_list, LAYOUT_FEATURESESSIONITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.feature_session_on_demand_item, LAYOUT_FEATURESESSIONONDEMANDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.feature_session_rate_dialog_layout, LAYOUT_FEATURESESSIONRATEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.feature_session_rating_note_dialog, LAYOUT_FEATURESESSIONRATINGNOTEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.filter_item_chip, LAYOUT_FILTERITEMCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_about_app, LAYOUT_FRAGMENTABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_banner, LAYOUT_FRAGMENTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_bottom_sheet_menu, LAYOUT_FRAGMENTBOTTOMSHEETMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_documents_list, LAYOUT_FRAGMENTDOCUMENTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_download_data, LAYOUT_FRAGMENTDOWNLOADDATA);
    // 114 precedes 115 in this list, the order the numbering follows.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_event_selection, LAYOUT_FRAGMENTEVENTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_events_day_item, LAYOUT_FRAGMENTEVENTSDAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_exhibitor_header, LAYOUT_FRAGMENTEXHIBITORHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_expo_fp, LAYOUT_FRAGMENTEXPOFP);
    // 118 goes in ahead of 119 and 120, again following the order of the layout names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_filter_presenter, LAYOUT_FRAGMENTFILTERPRESENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_filterable, LAYOUT_FRAGMENTFILTERABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_filterable_new, LAYOUT_FRAGMENTFILTERABLENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_floor_place_details, LAYOUT_FRAGMENTFLOORPLACEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_floor_plan_exhibitor_search, LAYOUT_FRAGMENTFLOORPLANEXHIBITORSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_floor_plan_standard, LAYOUT_FRAGMENTFLOORPLANSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_florplan_select_stand, LAYOUT_FRAGMENTFLORPLANSELECTSTAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_info_page, LAYOUT_FRAGMENTINFOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_launch_auth, LAYOUT_FRAGMENTLAUNCHAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_launch_login, LAYOUT_FRAGMENTLAUNCHLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_launch_login_otp, LAYOUT_FRAGMENTLAUNCHLOGINOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_launch_start_empty, LAYOUT_FRAGMENTLAUNCHSTARTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_login_external, LAYOUT_FRAGMENTLOGINEXTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_login_otp_password, LAYOUT_FRAGMENTLOGINOTPPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_main_menu, LAYOUT_FRAGMENTMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_maps_indoor, LAYOUT_FRAGMENTMAPSINDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_maps_navigation, LAYOUT_FRAGMENTMAPSNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_meeting_wizard_info, LAYOUT_FRAGMENTMEETINGWIZARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_meeting_wizard_schedule, LAYOUT_FRAGMENTMEETINGWIZARDSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_meeting_wizard_tables, LAYOUT_FRAGMENTMEETINGWIZARDTABLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_menu_bottom, LAYOUT_FRAGMENTMENUBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_messages_list, LAYOUT_FRAGMENTMESSAGESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_notification_list, LAYOUT_FRAGMENTNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_ondemand_list, LAYOUT_FRAGMENTONDEMANDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_paged_header, LAYOUT_FRAGMENTPAGEDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_paged_item, LAYOUT_FRAGMENTPAGEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_paged_list, LAYOUT_FRAGMENTPAGEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_paged_lite_list, LAYOUT_FRAGMENTPAGEDLITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_person_categories, LAYOUT_FRAGMENTPERSONCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_profile_company, LAYOUT_FRAGMENTPROFILECOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_profile_exhibitor_short, LAYOUT_FRAGMENTPROFILEEXHIBITORSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_recommendations, LAYOUT_FRAGMENTRECOMMENDATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_route_leg, LAYOUT_FRAGMENTROUTELEG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_scanned_pager_filters, LAYOUT_FRAGMENTSCANNEDPAGERFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_schedule_list, LAYOUT_FRAGMENTSCHEDULELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_select_account, LAYOUT_FRAGMENTSELECTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_select_calendar, LAYOUT_FRAGMENTSELECTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_sessions_list, LAYOUT_FRAGMENTSESSIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_sliding, LAYOUT_FRAGMENTSLIDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_social, LAYOUT_FRAGMENTSOCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_stand_info, LAYOUT_FRAGMENTSTANDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_sync_calendar_no_success, LAYOUT_FRAGMENTSYNCCALENDARNOSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_sync_calendar_result, LAYOUT_FRAGMENTSYNCCALENDARRESULT);
    // 163 is the value whose constant has the comment line above it among the declarations; the
    // pairing here is what makes getDataBinder reach case LAYOUT_FRAGMENTSYNCCALENDARSUCCESS.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_sync_calendar_success, LAYOUT_FRAGMENTSYNCCALENDARSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_tinder_swipe, LAYOUT_FRAGMENTTINDERSWIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_user_badge, LAYOUT_FRAGMENTUSERBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_video_embed, LAYOUT_FRAGMENTVIDEOEMBED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_web_page, LAYOUT_FRAGMENTWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_web_swipe, LAYOUT_FRAGMENTWEBSWIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.group_chat_message_item, LAYOUT_GROUPCHATMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.group_chat_message_own_item, LAYOUT_GROUPCHATMESSAGEOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.group_chat_participant_item, LAYOUT_GROUPCHATPARTICIPANTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.group_chat_participants_fragment, LAYOUT_GROUPCHATPARTICIPANTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.group_chat_participants_header_item, LAYOUT_GROUPCHATPARTICIPANTSHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.group_chat_system_message_item, LAYOUT_GROUPCHATSYSTEMMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.item_booth_title, LAYOUT_ITEMBOOTHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.item_calendar, LAYOUT_ITEMCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.item_dialog_scanned_sort, LAYOUT_ITEMDIALOGSCANNEDSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.item_dialog_sort, LAYOUT_ITEMDIALOGSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.item_exhibitor_title, LAYOUT_ITEMEXHIBITORTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.item_extended_exhibitor_title, LAYOUT_ITEMEXTENDEDEXHIBITORTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.item_hall_plan, LAYOUT_ITEMHALLPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.lead_capture_edit_layout, LAYOUT_LEADCAPTUREEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.lead_capture_preview_layout, LAYOUT_LEADCAPTUREPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.lead_question_preview_item, LAYOUT_LEADQUESTIONPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.list_item_checkable, LAYOUT_LISTITEMCHECKABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.list_item_exhibitor, LAYOUT_LISTITEMEXHIBITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.list_item_exhibitor_search, LAYOUT_LISTITEMEXHIBITORSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.list_item_expandable, LAYOUT_LISTITEMEXPANDABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.list_item_section_group_header, LAYOUT_LISTITEMSECTIONGROUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.list_item_section_header, LAYOUT_LISTITEMSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.list_item_sponsor, LAYOUT_LISTITEMSPONSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.loader_calendar, LAYOUT_LOADERCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.location_tag_item, LAYOUT_LOCATIONTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.logo_item, LAYOUT_LOGOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.logo_round_item, LAYOUT_LOGOROUNDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.matching_list_item, LAYOUT_MATCHINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.matching_proposed_item, LAYOUT_MATCHINGPROPOSEDITEM);
    // The layout name as spelled, meetin_member_checkable_listitem, is listed ahead of
    // meeting_content_listitem, which is why it holds 199 and the latter 200.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meetin_member_checkable_listitem, LAYOUT_MEETINMEMBERCHECKABLELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_content_listitem, LAYOUT_MEETINGCONTENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_list_dialog_layout, LAYOUT_MEETINGLISTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_product_listitem, LAYOUT_MEETINGPRODUCTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_dialog_layout, LAYOUT_MEETINGRATINGDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_feedback, LAYOUT_MEETINGRATINGFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_field_text_dropdown, LAYOUT_MEETINGRATINGFIELDTEXTDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_group_checkbox, LAYOUT_MEETINGRATINGGROUPCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_group_container, LAYOUT_MEETINGRATINGGROUPCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_group_radio, LAYOUT_MEETINGRATINGGROUPRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_like, LAYOUT_MEETINGRATINGLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_parent_fragment, LAYOUT_MEETINGRATINGPARENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_select, LAYOUT_MEETINGRATINGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_text_area, LAYOUT_MEETINGRATINGTEXTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_text_dropdown, LAYOUT_MEETINGRATINGTEXTDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_text_edit, LAYOUT_MEETINGRATINGTEXTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_text_field, LAYOUT_MEETINGRATINGTEXTFIELD);
    // 216 goes in after 215, right where meeting_ratings_item_list sits in this list.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_ratings_item_list, LAYOUT_MEETINGRATINGSITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_request_day_card_item, LAYOUT_MEETINGREQUESTDAYCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_request_time_card_item, LAYOUT_MEETINGREQUESTTIMECARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_request_time_container, LAYOUT_MEETINGREQUESTTIMECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_request_time_row_item, LAYOUT_MEETINGREQUESTTIMEROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_wizard_table_item, LAYOUT_MEETINGWIZARDTABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.menu_bar_item, LAYOUT_MENUBARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.menu_list_divider, LAYOUT_MENULISTDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.messages_list_item, LAYOUT_MESSAGESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.modal_bottom_sheet_sync_to_calendar, LAYOUT_MODALBOTTOMSHEETSYNCTOCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.notification_list_header, LAYOUT_NOTIFICATIONLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.notification_list_item, LAYOUT_NOTIFICATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.notification_with_bar_code_list_item, LAYOUT_NOTIFICATIONWITHBARCODELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.paged_activity_brand_profile, LAYOUT_PAGEDACTIVITYBRANDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.paged_activity_exhibitor_profile, LAYOUT_PAGEDACTIVITYEXHIBITORPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.paged_activity_product_pr, LAYOUT_PAGEDACTIVITYPRODUCTPR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.paged_activity_session_ondemand_profile, LAYOUT_PAGEDACTIVITYSESSIONONDEMANDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.paged_activity_speaker, LAYOUT_PAGEDACTIVITYSPEAKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.paged_bottom_sheet_dialog_scanned_sort, LAYOUT_PAGEDBOTTOMSHEETDIALOGSCANNEDSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.paged_brand_list_item, LAYOUT_PAGEDBRANDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.paged_exhibitor_item, LAYOUT_PAGEDEXHIBITORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.paged_fragment_profile_company, LAYOUT_PAGEDFRAGMENTPROFILECOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.paged_fragment_sessions_list, LAYOUT_PAGEDFRAGMENTSESSIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.paged_item_dialog_scanned_sort, LAYOUT_PAGEDITEMDIALOGSCANNEDSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.paged_list_item_exhibitor, LAYOUT_PAGEDLISTITEMEXHIBITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.paged_list_item_sponsor, LAYOUT_PAGEDLISTITEMSPONSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.paged_person_list_item, LAYOUT_PAGEDPERSONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.paged_person_list_item_short, LAYOUT_PAGEDPERSONLISTITEMSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.paged_products_grid_type_item, LAYOUT_PAGEDPRODUCTSGRIDTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.paged_products_list_item_short, LAYOUT_PAGEDPRODUCTSLISTITEMSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.paged_recommendation_exhibitor_item, LAYOUT_PAGEDRECOMMENDATIONEXHIBITORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.paged_session_basket_dialog_layout, LAYOUT_PAGEDSESSIONBASKETDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.paged_session_item_list_short, LAYOUT_PAGEDSESSIONITEMLISTSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.paged_session_rating_note_dialog, LAYOUT_PAGEDSESSIONRATINGNOTEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.pdf_full_image_item, LAYOUT_PDFFULLIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.pdf_preview_dialog_layout, LAYOUT_PDFPREVIEWDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.pdf_preview_list_item, LAYOUT_PDFPREVIEWLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.person_child_list_item, LAYOUT_PERSONCHILDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.person_info_categories_list_item, LAYOUT_PERSONINFOCATEGORIESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.person_info_matchmaking_item, LAYOUT_PERSONINFOMATCHMAKINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.person_info_socials_item, LAYOUT_PERSONINFOSOCIALSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.person_info_text_item, LAYOUT_PERSONINFOTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.person_info_web_item, LAYOUT_PERSONINFOWEBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.person_item_flexbox_layout, LAYOUT_PERSONITEMFLEXBOXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.person_list_item, LAYOUT_PERSONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.person_list_item_short, LAYOUT_PERSONLISTITEMSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.person_profile_header, LAYOUT_PERSONPROFILEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.person_profile_info_layout, LAYOUT_PERSONPROFILEINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.popup_menu, LAYOUT_POPUPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.product_item_linear, LAYOUT_PRODUCTITEMLINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.products_grid_type_item, LAYOUT_PRODUCTSGRIDTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.products_lead_fragment, LAYOUT_PRODUCTSLEADFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.products_list_item_new, LAYOUT_PRODUCTSLISTITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.products_list_item_short, LAYOUT_PRODUCTSLISTITEMSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.products_list_item_simple, LAYOUT_PRODUCTSLISTITEMSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.products_list_type_item, LAYOUT_PRODUCTSLISTTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.profile_matchmaking_item, LAYOUT_PROFILEMATCHMAKINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.recommendation_exhibitor_item, LAYOUT_RECOMMENDATIONEXHIBITORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.routeleg_list_item, LAYOUT_ROUTELEGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.scan_code_type_spinner_dropdown_item, LAYOUT_SCANCODETYPESPINNERDROPDOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.scanned_me_list_item, LAYOUT_SCANNEDMELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.schedule_blocked_time_item, LAYOUT_SCHEDULEBLOCKEDTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.schedule_calendar_fragment, LAYOUT_SCHEDULECALENDARFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.schedule_calendar_hour_row, LAYOUT_SCHEDULECALENDARHOURROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.schedule_container, LAYOUT_SCHEDULECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.schedule_hour_row, LAYOUT_SCHEDULEHOURROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.schedule_layout, LAYOUT_SCHEDULELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.schedule_meeting_item, LAYOUT_SCHEDULEMEETINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.schedule_meeting_item_list, LAYOUT_SCHEDULEMEETINGITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.schedule_meeting_item_list_small, LAYOUT_SCHEDULEMEETINGITEMLISTSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.schedule_minute_item, LAYOUT_SCHEDULEMINUTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.schedule_session_item, LAYOUT_SCHEDULESESSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.schedule_session_item_list, LAYOUT_SCHEDULESESSIONITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.schedule_session_item_list_small, LAYOUT_SCHEDULESESSIONITEMLISTSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.schedule_time_container, LAYOUT_SCHEDULETIMECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.schedule_track_header, LAYOUT_SCHEDULETRACKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.schedule_view, LAYOUT_SCHEDULEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.select_event_item, LAYOUT_SELECTEVENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.select_event_title_item, LAYOUT_SELECTEVENTTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.select_secondary_event_item, LAYOUT_SELECTSECONDARYEVENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.session_basket_dialog_layout, LAYOUT_SESSIONBASKETDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.session_dialog_layout, LAYOUT_SESSIONDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.session_item_list, LAYOUT_SESSIONITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.session_item_list_short, LAYOUT_SESSIONITEMLISTSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.session_ondemand_item, LAYOUT_SESSIONONDEMANDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.session_ondemand_item_old, LAYOUT_SESSIONONDEMANDITEMOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.session_rate_dialog_layout, LAYOUT_SESSIONRATEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.session_rating_note_dialog, LAYOUT_SESSIONRATINGNOTEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.session_recommended_list_item, LAYOUT_SESSIONRECOMMENDEDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.social_buttons, LAYOUT_SOCIALBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.social_item, LAYOUT_SOCIALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.social_twitter_item, LAYOUT_SOCIALTWITTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.speaker_list_item, LAYOUT_SPEAKERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.spinner_checkbox_dropdown, LAYOUT_SPINNERCHECKBOXDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.splash_video_fragment, LAYOUT_SPLASHVIDEOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.stand_session_item_list, LAYOUT_STANDSESSIONITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.star_container, LAYOUT_STARCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.star_container_small, LAYOUT_STARCONTAINERSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.star_container_small_without_elevation, LAYOUT_STARCONTAINERSMALLWITHOUTELEVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.tag_cards_item, LAYOUT_TAGCARDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.tag_cards_item_v2, LAYOUT_TAGCARDSITEMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.tag_chip_item, LAYOUT_TAGCHIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.tag_exhibitor_item, LAYOUT_TAGEXHIBITORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.tag_subject_item, LAYOUT_TAGSUBJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.text_input_group, LAYOUT_TEXTINPUTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.three_icons, LAYOUT_THREEICONS);
    // The 322nd and final put; every constant from 1 to 322 has appeared once by this point.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.video_exo_fragment, LAYOUT_VIDEOEXOFRAGMENT);
  }


  /**
   * Covers internal ids 1 to 50, chosen by getDataBinder when (id − 1) / 50 is 0. component and
   * view go straight to the chosen constructor; tag was read from view and is already known to be
   * non-null. Every case either returns a new binding or throws IllegalArgumentException, so null
   * comes back only when no case matches.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the dense number from INTERNAL_LAYOUT_ID_LOOKUP, not the layoutId the caller
    // supplied. The literals below must stay equal to the LAYOUT_ constants; changing one side
    // only would send views to the wrong class or to an exception.
    switch(internalId) {
      // Id 1 is one of the layouts with two binding classes, so the tag alone picks between them;
      // (1 − 1) / 50 = 0 routes it here.
      case  1: {
        // The layout-land tag is checked first here, but a single tag can equal at most one of the
        // two strings, so swapping the checks would change nothing.
        if ("layout-land/action_buttons_0".equals(tag)) {
          return new ActionButtonsBindingLandImpl(component, view);
        }
        // The portrait tag yields the default class. InnerLayoutIdLookup maps both tags to the
        // same value, so this comparison is the only place orientation is kept apart.
        if ("layout/action_buttons_0".equals(tag)) {
          return new ActionButtonsBindingImpl(component, view);
        }
        // Reached for any other non-null tag, such as the tag of a different layout passed with
        // this layoutId. IllegalArgumentException is unchecked and propagates out of
        // getDataBinder.
        throw new IllegalArgumentException("The tag for action_buttons is invalid. Received: " + tag);
      }
      // Id 2 accepts only its portrait tag; a layout-land tag would throw, as no landscape class
      // exists for activity_blocked_time_profile.
      case  2: {
        if ("layout/activity_blocked_time_profile_0".equals(tag)) {
          return new ActivityBlockedTimeProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_blocked_time_profile is invalid. Received: " + tag);
      }
      // Id 3, activity_brand_profile. String.equals is case-sensitive, so a tag differing only in
      // letter case is rejected.
      case  3: {
        if ("layout/activity_brand_profile_0".equals(tag)) {
          return new ActivityBrandProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_brand_profile is invalid. Received: " + tag);
      }
      // Id 4, activity_contacts_chat. getLayoutId on this exact tag returns the value that
      // INTERNAL_LAYOUT_ID_LOOKUP turns back into 4, so the two tables round-trip.
      case  4: {
        if ("layout/activity_contacts_chat_0".equals(tag)) {
          return new ActivityContactsChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contacts_chat is invalid. Received: " + tag);
      }
      // Id 5. equals is called on the string literal rather than on tag, so the comparison never
      // dereferences tag itself.
      case  5: {
        if ("layout/activity_edit_user_profile_web_0".equals(tag)) {
          return new ActivityEditUserProfileWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_user_profile_web is invalid. Received: " + tag);
      }
      // Id 6, activity_exhibitor_profile. A mismatch throws instead of returning null, so a wrong
      // tag surfaces as an error while an unknown layoutId is merely declined.
      case  6: {
        if ("layout/activity_exhibitor_profile_0".equals(tag)) {
          return new ActivityExhibitorProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exhibitor_profile is invalid. Received: " + tag);
      }
      // Id 7. tag is an Object; a non-String tag fails equals and reaches the throw, where string
      // concatenation writes its toString into the message.
      case  7: {
        if ("layout/activity_external_link_from_notify_0".equals(tag)) {
          return new ActivityExternalLinkFromNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_external_link_from_notify is invalid. Received: " + tag);
      }
      // Id 8, activity_filter_present, has one class, which receives the caller's component and
      // view unchanged.
      case  8: {
        if ("layout/activity_filter_present_0".equals(tag)) {
          return new ActivityFilterPresentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_present is invalid. Received: " + tag);
      }
      // Id 9, activity_floor_plan. Its neighbour, id 10, is activity_floor_plan_filter; each case
      // compares whole strings, so one layout's tag never passes the other's check.
      case  9: {
        if ("layout/activity_floor_plan_0".equals(tag)) {
          return new ActivityFloorPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_floor_plan is invalid. Received: " + tag);
      }
      // Id 10, activity_floor_plan_filter; "layout/activity_floor_plan_0" fails here because
      // equals compares the complete string.
      case  10: {
        if ("layout/activity_floor_plan_filter_0".equals(tag)) {
          return new ActivityFloorPlanFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_floor_plan_filter is invalid. Received: " + tag);
      }
      // Id 11, activity_launch. A new binding object is constructed on every call; this mapper
      // keeps no cache.
      case  11: {
        if ("layout/activity_launch_0".equals(tag)) {
          return new ActivityLaunchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
      }
      // Id 12, activity_list_messages. The exception text repeats the layout name so the rejecting
      // case can be identified from the message alone.
      case  12: {
        if ("layout/activity_list_messages_0".equals(tag)) {
          return new ActivityListMessagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_list_messages is invalid. Received: " + tag);
      }
      // Id 13, activity_main; (13 − 1) / 50 = 0, still the first range method.
      case  13: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Id 14, activity_matching_list. Only the portrait tag is accepted; the prefix
      // "layout-land/" would fail the comparison and throw.
      case  14: {
        if ("layout/activity_matching_list_0".equals(tag)) {
          return new ActivityMatchingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_matching_list is invalid. Received: " + tag);
      }
      // Id 15, activity_meeting_profile. LAYOUT_ACTIVITYMEETINGPROFILE holds 15, but this switch
      // spells the literal, so the two must be kept equal by hand.
      case  15: {
        if ("layout/activity_meeting_profile_0".equals(tag)) {
          return new ActivityMeetingProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meeting_profile is invalid. Received: " + tag);
      }
      // Id 16, activity_meeting_rating; renumbering constants without updating these literals
      // would bind views to the wrong class or throw.
      case  16: {
        if ("layout/activity_meeting_rating_0".equals(tag)) {
          return new ActivityMeetingRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meeting_rating is invalid. Received: " + tag);
      }
      // Id 17, activity_meeting_wizard, one accepted tag and one class;
      // fragment_meeting_wizard_info and its siblings at 135 to 137 are separate layouts.
      case  17: {
        if ("layout/activity_meeting_wizard_0".equals(tag)) {
          return new ActivityMeetingWizardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meeting_wizard is invalid. Received: " + tag);
      }
      // Id 18, activity_note_edit. Unlike getLayoutId, which returns 0 for a tag it does not know,
      // this path throws for an unexpected tag.
      case  18: {
        if ("layout/activity_note_edit_0".equals(tag)) {
          return new ActivityNoteEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_note_edit is invalid. Received: " + tag);
      }
      // Id 19, activity_person_profile, is distinct from id 20; the _v2 layout has its own tag and
      // class, so neither case accepts the other's tag.
      case  19: {
        if ("layout/activity_person_profile_0".equals(tag)) {
          return new ActivityPersonProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_profile is invalid. Received: " + tag);
      }
      // Id 20, activity_person_profile_v2. The "_v2" part belongs to the exact string, so a tag
      // without it fails here.
      case  20: {
        if ("layout/activity_person_profile_v2_0".equals(tag)) {
          return new ActivityPersonProfileV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_profile_v2 is invalid. Received: " + tag);
      }
      // Id 21, activity_product_pr. InnerLayoutIdLookup also registers only the portrait tag for
      // it, so getLayoutId and this case accept the same single string.
      case  21: {
        if ("layout/activity_product_pr_0".equals(tag)) {
          return new ActivityProductPrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_pr is invalid. Received: " + tag);
      }
      // Id 22, activity_scan_help; (22 − 1) / 50 = 0.
      case  22: {
        if ("layout/activity_scan_help_0".equals(tag)) {
          return new ActivityScanHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_help is invalid. Received: " + tag);
      }
      // Id 23, activity_service_menu_fragment. Each case ends in return or throw, which is why no
      // case needs a break to stop falling into the next one.
      case  23: {
        if ("layout/activity_service_menu_fragment_0".equals(tag)) {
          return new ActivityServiceMenuFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_menu_fragment is invalid. Received: " + tag);
      }
      // Id 24, activity_session_ondemand_profile; paged_activity_session_ondemand_profile at 232
      // is another layout with its own tag.
      case  24: {
        if ("layout/activity_session_ondemand_profile_0".equals(tag)) {
          return new ActivitySessionOndemandProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_session_ondemand_profile is invalid. Received: " + tag);
      }
      // Id 25, activity_session_profile; feature_activity_session_profile at 98 has a different
      // tag, so the two cases never overlap.
      case  25: {
        if ("layout/activity_session_profile_0".equals(tag)) {
          return new ActivitySessionProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_session_profile is invalid. Received: " + tag);
      }
      // Id 26, activity_speaker; paged_activity_speaker is id 233 in the fifth range method.
      case  26: {
        if ("layout/activity_speaker_0".equals(tag)) {
          return new ActivitySpeakerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_speaker is invalid. Received: " + tag);
      }
      // Id 27, activity_sync_to_calendar, comes before id 28 here even though its constant is
      // declared after LAYOUT_ACTIVITYSYNCHRONIZATION; the switch follows the numbers.
      case  27: {
        if ("layout/activity_sync_to_calendar_0".equals(tag)) {
          return new ActivitySyncToCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sync_to_calendar is invalid. Received: " + tag);
      }
      // Id 28, activity_synchronization, equal to LAYOUT_ACTIVITYSYNCHRONIZATION as stored in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      case  28: {
        if ("layout/activity_synchronization_0".equals(tag)) {
          return new ActivitySynchronizationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_synchronization is invalid. Received: " + tag);
      }
      // Id 29, activity_web; fragment_web_page at 167 and fragment_web_swipe at 168 carry
      // different tags.
      case  29: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      // Id 30, badge_empty_list_item; (30 − 1) / 50 = 0.
      case  30: {
        if ("layout/badge_empty_list_item_0".equals(tag)) {
          return new BadgeEmptyListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_empty_list_item is invalid. Received: " + tag);
      }
      // Id 31, badge_item_name. Ids 30 to 33 are the badge_ layouts, consecutive because the
      // numbering follows the order of layout names.
      case  31: {
        if ("layout/badge_item_name_0".equals(tag)) {
          return new BadgeItemNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_item_name is invalid. Received: " + tag);
      }
      // Id 32, badge_item_photo; a view tagged for badge_item_name would throw here rather than be
      // bound as id 31.
      case  32: {
        if ("layout/badge_item_photo_0".equals(tag)) {
          return new BadgeItemPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_item_photo is invalid. Received: " + tag);
      }
      // Id 33, badge_list_item, portrait tag only.
      case  33: {
        if ("layout/badge_list_item_0".equals(tag)) {
          return new BadgeListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_list_item is invalid. Received: " + tag);
      }
      // Id 34, barcode_capture, has portrait and landscape classes. Portrait is checked first, the
      // reverse of id 1, with the same outcome.
      case  34: {
        // The portrait tag picks the default class.
        if ("layout/barcode_capture_0".equals(tag)) {
          return new BarcodeCaptureBindingImpl(component, view);
        }
        // The layout-land tag picks the Land class; since both tags map to the same value in
        // InnerLayoutIdLookup, the class chosen here is the only sign of orientation.
        if ("layout-land/barcode_capture_0".equals(tag)) {
          return new BarcodeCaptureBindingLandImpl(component, view);
        }
        // Any third tag, including a landscape tag of some other layout, ends in this exception.
        throw new IllegalArgumentException("The tag for barcode_capture is invalid. Received: " + tag);
      }
      // Id 35 is a separate layout from id 34 and accepts only its own portrait tag; a view tagged
      // for id 34 would throw here.
      case  35: {
        if ("layout/barcode_capture_hms_0".equals(tag)) {
          return new BarcodeCaptureHmsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for barcode_capture_hms is invalid. Received: " + tag);
      }
      // Id 36, benefit_document_item; (36 − 1) / 50 = 0.
      case  36: {
        if ("layout/benefit_document_item_0".equals(tag)) {
          return new BenefitDocumentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for benefit_document_item is invalid. Received: " + tag);
      }
      // Id 37, benefit_item. Tags of benefit_document_item or benefit_third_item are rejected
      // because each case holds its own complete string.
      case  37: {
        if ("layout/benefit_item_0".equals(tag)) {
          return new BenefitItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for benefit_item is invalid. Received: " + tag);
      }
      // Id 38, benefit_third_item, is numbered before benefits_second_fragment at 39 although
      // LAYOUT_BENEFITTHIRDITEM is declared after it.
      case  38: {
        if ("layout/benefit_third_item_0".equals(tag)) {
          return new BenefitThirdItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for benefit_third_item is invalid. Received: " + tag);
      }
      // Id 39, benefits_second_fragment; the plural "benefits" is part of the exact tag.
      case  39: {
        if ("layout/benefits_second_fragment_0".equals(tag)) {
          return new BenefitsSecondFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for benefits_second_fragment is invalid. Received: " + tag);
      }
      // Id 40, benefits_third_fragment, with the same plural prefix as id 39.
      case  40: {
        if ("layout/benefits_third_fragment_0".equals(tag)) {
          return new BenefitsThirdFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for benefits_third_fragment is invalid. Received: " + tag);
      }
      // Id 41, bottom_sheet_dialog_scanned_sort; paged_bottom_sheet_dialog_scanned_sort at 234 has
      // its own tag and class.
      case  41: {
        if ("layout/bottom_sheet_dialog_scanned_sort_0".equals(tag)) {
          return new BottomSheetDialogScannedSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_scanned_sort is invalid. Received: " + tag);
      }
      // Id 42, bottom_sheet_filters_dialog, portrait tag only.
      case  42: {
        if ("layout/bottom_sheet_filters_dialog_0".equals(tag)) {
          return new BottomSheetFiltersDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_filters_dialog is invalid. Received: " + tag);
      }
      // Id 43, bottom_sheet_sort_dialog; unrelated to id 41 despite the shared words, so their
      // tags are not interchangeable.
      case  43: {
        if ("layout/bottom_sheet_sort_dialog_0".equals(tag)) {
          return new BottomSheetSortDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_sort_dialog is invalid. Received: " + tag);
      }
      // Id 44, brand_list_item; paged_brand_list_item is id 235.
      case  44: {
        if ("layout/brand_list_item_0".equals(tag)) {
          return new BrandListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for brand_list_item is invalid. Received: " + tag);
      }
      // Id 45, button_expand_list; (45 − 1) / 50 = 0.
      case  45: {
        if ("layout/button_expand_list_0".equals(tag)) {
          return new ButtonExpandListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_expand_list is invalid. Received: " + tag);
      }
      // Id 46, chat_contact_item; create_group_chat_contact_list_item at 54 is a separate layout
      // with a separate case.
      case  46: {
        if ("layout/chat_contact_item_0".equals(tag)) {
          return new ChatContactItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_contact_item is invalid. Received: " + tag);
      }
      // Id 47, chat_list_item_data; the tag must include "_data" before the trailing "_0".
      case  47: {
        if ("layout/chat_list_item_data_0".equals(tag)) {
          return new ChatListItemDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_list_item_data is invalid. Received: " + tag);
      }
      // Id 48, connection_big_button. A mismatch never returns null here; the throw is the only
      // other exit.
      case  48: {
        if ("layout/connection_big_button_0".equals(tag)) {
          return new ConnectionBigButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connection_big_button is invalid. Received: " + tag);
      }
      // Id 49, contact_details_list_item. The plural-named contacts_details_categories and
      // contacts_details_item_rate are ids 51 and 52 in the next range method.
      case  49: {
        if ("layout/contact_details_list_item_0".equals(tag)) {
          return new ContactDetailsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_details_list_item is invalid. Received: " + tag);
      }
      // Id 50 is the last id here: (50 − 1) / 50 = 0, whereas 51 gives 1 and moves to
      // internalGetViewDataBinding1.
      case  50: {
        if ("layout/contact_layout_0".equals(tag)) {
          return new ContactLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_layout is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only ids 1 to 50 here, and each has a case above, so this null is
    // reached only by a call with an id outside that range.
    return null;
  }

  /**
   * Turns an internal layout id and the root view's tag into the matching binding object. The id
   * selects the layout. The tag then confirms which file the view was actually inflated from before
   * a binding is built for it.
   */
  // Handles internal layout ids 51 to 100.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The literals 51 to 100 equal the constants from LAYOUT_CONTACTSDETAILSCATEGORIES to
    // LAYOUT_FEATURESCHEDULECONTAINERBIG.
    switch(internalId) {
      // Id 51: (51 − 1) / 50 = 1, the first id of this range; contacts_details_categories accepts
      // one tag.
      case  51: {
        if ("layout/contacts_details_categories_0".equals(tag)) {
          return new ContactsDetailsCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contacts_details_categories is invalid. Received: " + tag);
      }
      // Id 52, contacts_details_item_rate; the plural "contacts" separates it from
      // contact_details_list_item at 49.
      case  52: {
        if ("layout/contacts_details_item_rate_0".equals(tag)) {
          return new ContactsDetailsItemRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contacts_details_item_rate is invalid. Received: " + tag);
      }
      // Id 53, content_item_list; a wrong tag throws rather than returning null.
      case  53: {
        if ("layout/content_item_list_0".equals(tag)) {
          return new ContentItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_item_list is invalid. Received: " + tag);
      }
      // Id 54, create_group_chat_contact_list_item; dialog_create_group_chat at 73 is a different
      // layout.
      case  54: {
        if ("layout/create_group_chat_contact_list_item_0".equals(tag)) {
          return new CreateGroupChatContactListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_group_chat_contact_list_item is invalid. Received: " + tag);
      }
      // Id 55 opens the custom_form_ layouts, ids 55 to 63, numbered in the order of their names.
      case  55: {
        if ("layout/custom_form_checkbox_0".equals(tag)) {
          return new CustomFormCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_form_checkbox is invalid. Received: " + tag);
      }
      // Id 56, custom_form_date, portrait tag only.
      case  56: {
        if ("layout/custom_form_date_0".equals(tag)) {
          return new CustomFormDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_form_date is invalid. Received: " + tag);
      }
      // Id 57, custom_form_field_file; its tag contains "_field_", unlike the other custom_form_
      // layouts.
      case  57: {
        if ("layout/custom_form_field_file_0".equals(tag)) {
          return new CustomFormFieldFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_form_field_file is invalid. Received: " + tag);
      }
      // Id 58, custom_form_group_checkbox. custom_form_checkbox at 55 has another tag and class,
      // so a plain checkbox view throws here.
      case  58: {
        if ("layout/custom_form_group_checkbox_0".equals(tag)) {
          return new CustomFormGroupCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_form_group_checkbox is invalid. Received: " + tag);
      }
      // Id 59, custom_form_group_radio; (59 − 1) / 50 = 1.
      case  59: {
        if ("layout/custom_form_group_radio_0".equals(tag)) {
          return new CustomFormGroupRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_form_group_radio is invalid. Received: " + tag);
      }
      // Id 60, custom_form_select; meeting_rating_select is id 211 in another range method.
      case  60: {
        if ("layout/custom_form_select_0".equals(tag)) {
          return new CustomFormSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_form_select is invalid. Received: " + tag);
      }
      // Id 61, custom_form_text_area; custom_form_text_edit at 62 has its own case, so a view from
      // one cannot bind as the other.
      case  61: {
        if ("layout/custom_form_text_area_0".equals(tag)) {
          return new CustomFormTextAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_form_text_area is invalid. Received: " + tag);
      }
      // Id 62, custom_form_text_edit, single portrait tag with no landscape class.
      case  62: {
        if ("layout/custom_form_text_edit_0".equals(tag)) {
          return new CustomFormTextEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_form_text_edit is invalid. Received: " + tag);
      }
      // Id 63, custom_form_toggle, closes the custom_form_ block.
      case  63: {
        if ("layout/custom_form_toggle_0".equals(tag)) {
          return new CustomFormToggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_form_toggle is invalid. Received: " + tag);
      }
      // Id 64, custom_info_item, listed after custom_form_toggle in the static block, hence 64
      // directly after 63.
      case  64: {
        if ("layout/custom_info_item_0".equals(tag)) {
          return new CustomInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_info_item is invalid. Received: " + tag);
      }
      // Id 65, detail_menu. The exception names detail_menu so the failing layout can be
      // identified from the log.
      case  65: {
        if ("layout/detail_menu_0".equals(tag)) {
          return new DetailMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_menu is invalid. Received: " + tag);
      }
      // Id 66 opens the dialog_ layouts, which run through 87.
      case  66: {
        if ("layout/dialog_alert_layout_0".equals(tag)) {
          return new DialogAlertLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert_layout is invalid. Received: " + tag);
      }
      // Id 67, dialog_cancel_registration, one tag with the same throw-on-mismatch rule.
      case  67: {
        if ("layout/dialog_cancel_registration_0".equals(tag)) {
          return new DialogCancelRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cancel_registration is invalid. Received: " + tag);
      }
      // Id 68, dialog_change_bm_message_layout; ids 68 to 70 are the dialog_change_ layouts.
      case  68: {
        if ("layout/dialog_change_bm_message_layout_0".equals(tag)) {
          return new DialogChangeBmMessageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_bm_message_layout is invalid. Received: " + tag);
      }
      // Id 69, dialog_change_password_layout. The class name drops the underscores of the layout
      // name, but the tag keeps them.
      case  69: {
        if ("layout/dialog_change_password_layout_0".equals(tag)) {
          return new DialogChangePasswordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_password_layout is invalid. Received: " + tag);
      }
      // Id 70, dialog_change_photo_layout; (70 − 1) / 50 = 1.
      case  70: {
        if ("layout/dialog_change_photo_layout_0".equals(tag)) {
          return new DialogChangePhotoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_photo_layout is invalid. Received: " + tag);
      }
      // Id 71, dialog_checkbox_group, unrelated to the custom_form_ checkbox layouts at 55 and 58.
      case  71: {
        if ("layout/dialog_checkbox_group_0".equals(tag)) {
          return new DialogCheckboxGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_checkbox_group is invalid. Received: " + tag);
      }
      // Id 72, dialog_content_layout, portrait tag only.
      case  72: {
        if ("layout/dialog_content_layout_0".equals(tag)) {
          return new DialogContentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_content_layout is invalid. Received: " + tag);
      }
      // Id 73, dialog_create_group_chat; its tag differs from id 54's, so list-item views cannot
      // bind here.
      case  73: {
        if ("layout/dialog_create_group_chat_0".equals(tag)) {
          return new DialogCreateGroupChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_group_chat is invalid. Received: " + tag);
      }
      // Id 74, dialog_create_upload_file_name; dialog_delete_upload_file at 77 and
      // dialog_error_upload_file at 80 are separate layouts.
      case  74: {
        if ("layout/dialog_create_upload_file_name_0".equals(tag)) {
          return new DialogCreateUploadFileNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_upload_file_name is invalid. Received: " + tag);
      }
      // Id 75, dialog_delete_account; ids 75 to 77 are the dialog_delete_ layouts.
      case  75: {
        if ("layout/dialog_delete_account_0".equals(tag)) {
          return new DialogDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_account is invalid. Received: " + tag);
      }
      // Id 76, dialog_delete_chat; dialog_leave_chat is id 81.
      case  76: {
        if ("layout/dialog_delete_chat_0".equals(tag)) {
          return new DialogDeleteChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_chat is invalid. Received: " + tag);
      }
      // Id 77, dialog_delete_upload_file, last of the dialog_delete_ layouts.
      case  77: {
        if ("layout/dialog_delete_upload_file_0".equals(tag)) {
          return new DialogDeleteUploadFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_upload_file is invalid. Received: " + tag);
      }
      // Id 78, dialog_download_confirm; fragment_download_data is id 113 in the next range method.
      case  78: {
        if ("layout/dialog_download_confirm_0".equals(tag)) {
          return new DialogDownloadConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_confirm is invalid. Received: " + tag);
      }
      // Id 79, dialog_error_layout, single accepted tag.
      case  79: {
        if ("layout/dialog_error_layout_0".equals(tag)) {
          return new DialogErrorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_error_layout is invalid. Received: " + tag);
      }
      // Id 80, dialog_error_upload_file; (80 − 1) / 50 = 1.
      case  80: {
        if ("layout/dialog_error_upload_file_0".equals(tag)) {
          return new DialogErrorUploadFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_error_upload_file is invalid. Received: " + tag);
      }
      // Id 81, dialog_leave_chat, one tag, one class.
      case  81: {
        if ("layout/dialog_leave_chat_0".equals(tag)) {
          return new DialogLeaveChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_leave_chat is invalid. Received: " + tag);
      }
      // Id 82, dialog_participants_action; group_chat_participants_fragment at 172 is a separate
      // layout.
      case  82: {
        if ("layout/dialog_participants_action_0".equals(tag)) {
          return new DialogParticipantsActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_participants_action is invalid. Received: " + tag);
      }
      // Id 83, dialog_select_category.
      case  83: {
        if ("layout/dialog_select_category_0".equals(tag)) {
          return new DialogSelectCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_category is invalid. Received: " + tag);
      }
      // Id 84, dialog_select_meeting_type, consecutive with 83 because both names start with
      // dialog_select_.
      case  84: {
        if ("layout/dialog_select_meeting_type_0".equals(tag)) {
          return new DialogSelectMeetingTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_meeting_type is invalid. Received: " + tag);
      }
      // Id 85, dialog_sync_result; fragment_sync_calendar_result at 162 uses a different tag.
      case  85: {
        if ("layout/dialog_sync_result_0".equals(tag)) {
          return new DialogSyncResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sync_result is invalid. Received: " + tag);
      }
      // Id 86, dialog_text_input; text_input_group at 320 is another layout handled by the last
      // range method.
      case  86: {
        if ("layout/dialog_text_input_0".equals(tag)) {
          return new DialogTextInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_text_input is invalid. Received: " + tag);
      }
      // Id 87, dialog_user_badge_role_selector, ends the dialog_ block.
      case  87: {
        if ("layout/dialog_user_badge_role_selector_0".equals(tag)) {
          return new DialogUserBadgeRoleSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_badge_role_selector is invalid. Received: " + tag);
      }
      // Id 88, document_list_item; fragment_documents_list at 112 is separate.
      case  88: {
        if ("layout/document_list_item_0".equals(tag)) {
          return new DocumentListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for document_list_item is invalid. Received: " + tag);
      }
      // Id 89, drawer_header_item, precedes drawer_item at 90 because the numbering follows the
      // order of layout names.
      case  89: {
        if ("layout/drawer_header_item_0".equals(tag)) {
          return new DrawerHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_header_item is invalid. Received: " + tag);
      }
      // Id 90, drawer_item; a drawer_header_item view would throw here.
      case  90: {
        if ("layout/drawer_item_0".equals(tag)) {
          return new DrawerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_item is invalid. Received: " + tag);
      }
      // Id 91, edit_scan_layout, portrait tag only.
      case  91: {
        if ("layout/edit_scan_layout_0".equals(tag)) {
          return new EditScanLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_scan_layout is invalid. Received: " + tag);
      }
      // Id 92, empty_scanned_badges; ids 92 to 94 are the empty_ layouts, each with one tag.
      case  92: {
        if ("layout/empty_scanned_badges_0".equals(tag)) {
          return new EmptyScannedBadgesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_scanned_badges is invalid. Received: " + tag);
      }
      // Id 93, empty_search_result_layout.
      case  93: {
        if ("layout/empty_search_result_layout_0".equals(tag)) {
          return new EmptySearchResultLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_search_result_layout is invalid. Received: " + tag);
      }
      // Id 94, empty_state_layout, last of the empty_ layouts.
      case  94: {
        if ("layout/empty_state_layout_0".equals(tag)) {
          return new EmptyStateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_state_layout is invalid. Received: " + tag);
      }
      // Id 95, exhibitor_grid_extra_item.
      case  95: {
        if ("layout/exhibitor_grid_extra_item_0".equals(tag)) {
          return new ExhibitorGridExtraItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exhibitor_grid_extra_item is invalid. Received: " + tag);
      }
      // Id 96, exhibitor_item; paged_exhibitor_item at 236 is another layout.
      case  96: {
        if ("layout/exhibitor_item_0".equals(tag)) {
          return new ExhibitorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exhibitor_item is invalid. Received: " + tag);
      }
      // Id 97, feature_activity_session_ondemand_profile. Only the portrait tag is accepted,
      // unlike id 98 below.
      case  97: {
        if ("layout/feature_activity_session_ondemand_profile_0".equals(tag)) {
          return new FeatureActivitySessionOndemandProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feature_activity_session_ondemand_profile is invalid. Received: " + tag);
      }
      // Id 98, feature_activity_session_profile, has two classes and checks the portrait tag
      // first.
      case  98: {
        // The portrait tag selects the default class.
        if ("layout/feature_activity_session_profile_0".equals(tag)) {
          return new FeatureActivitySessionProfileBindingImpl(component, view);
        }
        // The layout-land tag selects the Land class; its InnerLayoutIdLookup entry maps to the
        // same value as the portrait tag.
        if ("layout-land/feature_activity_session_profile_0".equals(tag)) {
          return new FeatureActivitySessionProfileBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feature_activity_session_profile is invalid. Received: " + tag);
      }
      // Id 99, feature_fragment_recommendations; fragment_recommendations at 150 is a different
      // layout.
      case  99: {
        if ("layout/feature_fragment_recommendations_0".equals(tag)) {
          return new FeatureFragmentRecommendationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feature_fragment_recommendations is invalid. Received: " + tag);
      }
      // Id 100 is the last of this range: (100 − 1) / 50 = 1, whereas 101 gives 2.
      case  100: {
        if ("layout/feature_schedule_container_big_0".equals(tag)) {
          return new FeatureScheduleContainerBigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feature_schedule_container_big is invalid. Received: " + tag);
      }
    }
    // Ids 51 to 100 all have cases above, so null here means getDataBinder was called with an id
    // outside this range.
    return null;
  }

  /**
   * Data binder mapper. Maps a layout id and its tag to the matching generated
   * binding implementation, validating the tag and returning null for unknown ids.
   */

  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids 101 to 150, the range for (id − 1) / 50 = 2.
    switch(internalId) {
      // Id 101, feature_session_basket_dialog_layout; session_basket_dialog_layout at 296 and
      // paged_session_basket_dialog_layout at 247 are distinct layouts.
      case  101: {
        if ("layout/feature_session_basket_dialog_layout_0".equals(tag)) {
          return new FeatureSessionBasketDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feature_session_basket_dialog_layout is invalid. Received: " + tag);
      }
      // Id 102, feature_session_dialog_layout; session_dialog_layout at 297 has its own case.
      case  102: {
        if ("layout/feature_session_dialog_layout_0".equals(tag)) {
          return new FeatureSessionDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feature_session_dialog_layout is invalid. Received: " + tag);
      }
      // Id 103, feature_session_item_list. Only a portrait tag here, while session_item_list at
      // 298 has a landscape class too.
      case  103: {
        if ("layout/feature_session_item_list_0".equals(tag)) {
          return new FeatureSessionItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feature_session_item_list is invalid. Received: " + tag);
      }
      // Id 104, feature_session_on_demand_item, accepts two tags.
      case  104: {
        // Portrait tag, default class.
        if ("layout/feature_session_on_demand_item_0".equals(tag)) {
          return new FeatureSessionOnDemandItemBindingImpl(component, view);
        }
        // Landscape tag, Land class; both tags resolve to one value in getLayoutId.
        if ("layout-land/feature_session_on_demand_item_0".equals(tag)) {
          return new FeatureSessionOnDemandItemBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feature_session_on_demand_item is invalid. Received: " + tag);
      }
      // Id 105, feature_session_rate_dialog_layout; session_rate_dialog_layout at 302 is separate.
      case  105: {
        if ("layout/feature_session_rate_dialog_layout_0".equals(tag)) {
          return new FeatureSessionRateDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feature_session_rate_dialog_layout is invalid. Received: " + tag);
      }
      // Id 106, feature_session_rating_note_dialog; session_rating_note_dialog at 303 and the
      // paged form at 249 are separate.
      case  106: {
        if ("layout/feature_session_rating_note_dialog_0".equals(tag)) {
          return new FeatureSessionRatingNoteDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feature_session_rating_note_dialog is invalid. Received: " + tag);
      }
      // Id 107, filter_item_chip; tag_chip_item at 317 has another tag.
      case  107: {
        if ("layout/filter_item_chip_0".equals(tag)) {
          return new FilterItemChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_item_chip is invalid. Received: " + tag);
      }
      // Id 108, fragment_about_app, first of the fragment_ layouts that run to 168, with two
      // classes.
      case  108: {
        // Portrait tag, default class.
        if ("layout/fragment_about_app_0".equals(tag)) {
          return new FragmentAboutAppBindingImpl(component, view);
        }
        // layout-land tag, Land class.
        if ("layout-land/fragment_about_app_0".equals(tag)) {
          return new FragmentAboutAppBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_app is invalid. Received: " + tag);
      }
      // Id 109, fragment_banner, portrait only.
      case  109: {
        if ("layout/fragment_banner_0".equals(tag)) {
          return new FragmentBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_banner is invalid. Received: " + tag);
      }
      // Id 110, fragment_bottom_sheet_menu; (110 − 1) / 50 = 2.
      case  110: {
        if ("layout/fragment_bottom_sheet_menu_0".equals(tag)) {
          return new FragmentBottomSheetMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_menu is invalid. Received: " + tag);
      }
      // Id 111, fragment_contact; contact_layout at 50 is another layout.
      case  111: {
        if ("layout/fragment_contact_0".equals(tag)) {
          return new FragmentContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
      }
      // Id 112, fragment_documents_list.
      case  112: {
        if ("layout/fragment_documents_list_0".equals(tag)) {
          return new FragmentDocumentsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_documents_list is invalid. Received: " + tag);
      }
      // Id 113, fragment_download_data.
      case  113: {
        if ("layout/fragment_download_data_0".equals(tag)) {
          return new FragmentDownloadDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_data is invalid. Received: " + tag);
      }
      // Id 114, fragment_event_selection, numbered below 115 although its constant is declared
      // after LAYOUT_FRAGMENTEVENTSDAYITEM.
      case  114: {
        if ("layout/fragment_event_selection_0".equals(tag)) {
          return new FragmentEventSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_selection is invalid. Received: " + tag);
      }
      // Id 115, fragment_events_day_item; the plural "events" is part of the exact tag.
      case  115: {
        if ("layout/fragment_events_day_item_0".equals(tag)) {
          return new FragmentEventsDayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_events_day_item is invalid. Received: " + tag);
      }
      // Id 116, fragment_exhibitor_header, has two classes, portrait checked first.
      case  116: {
        // Portrait tag, default class.
        if ("layout/fragment_exhibitor_header_0".equals(tag)) {
          return new FragmentExhibitorHeaderBindingImpl(component, view);
        }
        // layout-land tag, Land class.
        if ("layout-land/fragment_exhibitor_header_0".equals(tag)) {
          return new FragmentExhibitorHeaderBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exhibitor_header is invalid. Received: " + tag);
      }
      // Id 117, fragment_expo_fp, single tag.
      case  117: {
        if ("layout/fragment_expo_fp_0".equals(tag)) {
          return new FragmentExpoFpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_expo_fp is invalid. Received: " + tag);
      }
      // Id 118, fragment_filter_presenter, numbered before fragment_filterable at 119.
      case  118: {
        if ("layout/fragment_filter_presenter_0".equals(tag)) {
          return new FragmentFilterPresenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_presenter is invalid. Received: " + tag);
      }
      // Id 119, fragment_filterable; the tag of id 120 ends "_new_0" and fails here.
      case  119: {
        if ("layout/fragment_filterable_0".equals(tag)) {
          return new FragmentFilterableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filterable is invalid. Received: " + tag);
      }
      // Id 120, fragment_filterable_new.
      case  120: {
        if ("layout/fragment_filterable_new_0".equals(tag)) {
          return new FragmentFilterableNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filterable_new is invalid. Received: " + tag);
      }
      // Id 121, fragment_floor_place_details; "place", not "plan", in the tag.
      case  121: {
        if ("layout/fragment_floor_place_details_0".equals(tag)) {
          return new FragmentFloorPlaceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_floor_place_details is invalid. Received: " + tag);
      }
      // Id 122, fragment_floor_plan_exhibitor_search; list_item_exhibitor_search at 187 is a
      // separate layout.
      case  122: {
        if ("layout/fragment_floor_plan_exhibitor_search_0".equals(tag)) {
          return new FragmentFloorPlanExhibitorSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_floor_plan_exhibitor_search is invalid. Received: " + tag);
      }
      // Id 123, fragment_floor_plan_standard.
      case  123: {
        if ("layout/fragment_floor_plan_standard_0".equals(tag)) {
          return new FragmentFloorPlanStandardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_floor_plan_standard is invalid. Received: " + tag);
      }
      // Id 124 is spelled fragment_florplan_select_stand; the tag must use that exact spelling.
      case  124: {
        if ("layout/fragment_florplan_select_stand_0".equals(tag)) {
          return new FragmentFlorplanSelectStandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_florplan_select_stand is invalid. Received: " + tag);
      }
      // Id 125, fragment_info_page; (125 − 1) / 50 = 2.
      case  125: {
        if ("layout/fragment_info_page_0".equals(tag)) {
          return new FragmentInfoPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info_page is invalid. Received: " + tag);
      }
      // Id 126, fragment_launch_auth.
      case  126: {
        if ("layout/fragment_launch_auth_0".equals(tag)) {
          return new FragmentLaunchAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_launch_auth is invalid. Received: " + tag);
      }
      // Id 127, fragment_launch_login, has two classes, portrait checked first.
      case  127: {
        // Portrait tag, default class.
        if ("layout/fragment_launch_login_0".equals(tag)) {
          return new FragmentLaunchLoginBindingImpl(component, view);
        }
        // layout-land tag, Land class.
        if ("layout-land/fragment_launch_login_0".equals(tag)) {
          return new FragmentLaunchLoginBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_launch_login is invalid. Received: " + tag);
      }
      // Id 128, fragment_launch_login_otp, also two classes; the longer tag cannot match id 127's
      // strings.
      case  128: {
        // Portrait tag, default class.
        if ("layout/fragment_launch_login_otp_0".equals(tag)) {
          return new FragmentLaunchLoginOtpBindingImpl(component, view);
        }
        // layout-land tag, Land class.
        if ("layout-land/fragment_launch_login_otp_0".equals(tag)) {
          return new FragmentLaunchLoginOtpBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_launch_login_otp is invalid. Received: " + tag);
      }
      // Id 129, fragment_launch_start_empty.
      case  129: {
        if ("layout/fragment_launch_start_empty_0".equals(tag)) {
          return new FragmentLaunchStartEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_launch_start_empty is invalid. Received: " + tag);
      }
      // Id 130, fragment_login_external.
      case  130: {
        if ("layout/fragment_login_external_0".equals(tag)) {
          return new FragmentLoginExternalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_external is invalid. Received: " + tag);
      }
      // Id 131, fragment_login_otp_password, separate from id 128 and portrait only.
      case  131: {
        if ("layout/fragment_login_otp_password_0".equals(tag)) {
          return new FragmentLoginOtpPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_otp_password is invalid. Received: " + tag);
      }
      // Id 132, fragment_main_menu.
      case  132: {
        if ("layout/fragment_main_menu_0".equals(tag)) {
          return new FragmentMainMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_menu is invalid. Received: " + tag);
      }
      // Id 133, fragment_maps_indoor.
      case  133: {
        if ("layout/fragment_maps_indoor_0".equals(tag)) {
          return new FragmentMapsIndoorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maps_indoor is invalid. Received: " + tag);
      }
      // Id 134, fragment_maps_navigation; fragment_route_leg at 151 is in the next range method.
      case  134: {
        if ("layout/fragment_maps_navigation_0".equals(tag)) {
          return new FragmentMapsNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maps_navigation is invalid. Received: " + tag);
      }
      // Id 135, fragment_meeting_wizard_info; ids 135 to 137 are the meeting wizard fragments.
      case  135: {
        if ("layout/fragment_meeting_wizard_info_0".equals(tag)) {
          return new FragmentMeetingWizardInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_wizard_info is invalid. Received: " + tag);
      }
      // Id 136, fragment_meeting_wizard_schedule.
      case  136: {
        if ("layout/fragment_meeting_wizard_schedule_0".equals(tag)) {
          return new FragmentMeetingWizardScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_wizard_schedule is invalid. Received: " + tag);
      }
      // Id 137, fragment_meeting_wizard_tables; meeting_wizard_table_item at 221 is separate.
      case  137: {
        if ("layout/fragment_meeting_wizard_tables_0".equals(tag)) {
          return new FragmentMeetingWizardTablesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_wizard_tables is invalid. Received: " + tag);
      }
      // Id 138, fragment_menu_bottom.
      case  138: {
        if ("layout/fragment_menu_bottom_0".equals(tag)) {
          return new FragmentMenuBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_bottom is invalid. Received: " + tag);
      }
      // Id 139, fragment_messages_list; messages_list_item at 224 is another layout.
      case  139: {
        if ("layout/fragment_messages_list_0".equals(tag)) {
          return new FragmentMessagesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_messages_list is invalid. Received: " + tag);
      }
      // Id 140, fragment_my_profile; (140 − 1) / 50 = 2.
      case  140: {
        if ("layout/fragment_my_profile_0".equals(tag)) {
          return new FragmentMyProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
      }
      // Id 141, fragment_notification_list.
      case  141: {
        if ("layout/fragment_notification_list_0".equals(tag)) {
          return new FragmentNotificationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_list is invalid. Received: " + tag);
      }
      // Id 142, fragment_ondemand_list.
      case  142: {
        if ("layout/fragment_ondemand_list_0".equals(tag)) {
          return new FragmentOndemandListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ondemand_list is invalid. Received: " + tag);
      }
      // Id 143, fragment_paged_header; ids 143 to 146 are the fragment_paged_ layouts.
      case  143: {
        if ("layout/fragment_paged_header_0".equals(tag)) {
          return new FragmentPagedHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paged_header is invalid. Received: " + tag);
      }
      // Id 144, fragment_paged_item.
      case  144: {
        if ("layout/fragment_paged_item_0".equals(tag)) {
          return new FragmentPagedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paged_item is invalid. Received: " + tag);
      }
      // Id 145, fragment_paged_list; the tag of id 146 contains "_lite_" and fails here.
      case  145: {
        if ("layout/fragment_paged_list_0".equals(tag)) {
          return new FragmentPagedListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paged_list is invalid. Received: " + tag);
      }
      // Id 146, fragment_paged_lite_list.
      case  146: {
        if ("layout/fragment_paged_lite_list_0".equals(tag)) {
          return new FragmentPagedLiteListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paged_lite_list is invalid. Received: " + tag);
      }
      // Id 147, fragment_person_categories.
      case  147: {
        if ("layout/fragment_person_categories_0".equals(tag)) {
          return new FragmentPersonCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_person_categories is invalid. Received: " + tag);
      }
      // Id 148, fragment_profile_company; paged_fragment_profile_company at 237 is separate.
      case  148: {
        if ("layout/fragment_profile_company_0".equals(tag)) {
          return new FragmentProfileCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_company is invalid. Received: " + tag);
      }
      // Id 149, fragment_profile_exhibitor_short.
      case  149: {
        if ("layout/fragment_profile_exhibitor_short_0".equals(tag)) {
          return new FragmentProfileExhibitorShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_exhibitor_short is invalid. Received: " + tag);
      }
      // Id 150 is the last of this range: (150 − 1) / 50 = 2.
      case  150: {
        if ("layout/fragment_recommendations_0".equals(tag)) {
          return new FragmentRecommendationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommendations is invalid. Received: " + tag);
      }
    }
    // Ids 101 to 150 all have cases, so this null serves only ids from outside the range.
    return null;
  }


  /*
   * Maps a layout id and its tag to the matching generated binding implementation,
   * returning null for ids it does not handle.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // layoutId here receives the dense internal id from getDataBinder, not the caller's layoutId.
    // The case labels are the LAYOUT_ constants 151 to 200, so renumbering a constant moves its
    // case automatically, unlike the literals in the other range methods.
    switch(layoutId) {
        // LAYOUT_FRAGMENTROUTELEG is 151: (151 − 1) / 50 = 3, the first id here.
        // routeleg_list_item at 274 is a separate layout.
        case  LAYOUT_FRAGMENTROUTELEG: {
          if ("layout/fragment_route_leg_0".equals(tag)) {
            return new FragmentRouteLegBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route_leg is invalid. Received: " + tag);
        }
        // 152, fragment_scanned_pager_filters, single tag.
        case  LAYOUT_FRAGMENTSCANNEDPAGERFILTERS: {
          if ("layout/fragment_scanned_pager_filters_0".equals(tag)) {
            return new FragmentScannedPagerFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scanned_pager_filters is invalid. Received: " + tag);
        }
        // 153, fragment_schedule_list; schedule_ layouts start at 277.
        case  LAYOUT_FRAGMENTSCHEDULELIST: {
          if ("layout/fragment_schedule_list_0".equals(tag)) {
            return new FragmentScheduleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_list is invalid. Received: " + tag);
        }
        // 154, fragment_select_account, has two classes, portrait first.
        case  LAYOUT_FRAGMENTSELECTACCOUNT: {
          // Portrait tag, default class.
          if ("layout/fragment_select_account_0".equals(tag)) {
            return new FragmentSelectAccountBindingImpl(component, view);
          }
          // layout-land tag, Land class.
          if ("layout-land/fragment_select_account_0".equals(tag)) {
            return new FragmentSelectAccountBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_account is invalid. Received: " + tag);
        }
        // 155, fragment_select_calendar, likewise two classes.
        case  LAYOUT_FRAGMENTSELECTCALENDAR: {
          // Portrait tag, default class.
          if ("layout/fragment_select_calendar_0".equals(tag)) {
            return new FragmentSelectCalendarBindingImpl(component, view);
          }
          // layout-land tag, Land class.
          if ("layout-land/fragment_select_calendar_0".equals(tag)) {
            return new FragmentSelectCalendarBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_calendar is invalid. Received: " + tag);
        }
        // 156, fragment_sessions_list; paged_fragment_sessions_list is 238.
        case  LAYOUT_FRAGMENTSESSIONSLIST: {
          if ("layout/fragment_sessions_list_0".equals(tag)) {
            return new FragmentSessionsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sessions_list is invalid. Received: " + tag);
        }
        // 157, fragment_settings.
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        // 158, fragment_sliding.
        case  LAYOUT_FRAGMENTSLIDING: {
          if ("layout/fragment_sliding_0".equals(tag)) {
            return new FragmentSlidingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sliding is invalid. Received: " + tag);
        }
        // 159, fragment_social; social_buttons at 305 is another layout.
        case  LAYOUT_FRAGMENTSOCIAL: {
          if ("layout/fragment_social_0".equals(tag)) {
            return new FragmentSocialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_social is invalid. Received: " + tag);
        }
        // 160, fragment_stand_info; stand_session_item_list at 311 is separate.
        case  LAYOUT_FRAGMENTSTANDINFO: {
          if ("layout/fragment_stand_info_0".equals(tag)) {
            return new FragmentStandInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stand_info is invalid. Received: " + tag);
        }
        // 161, fragment_sync_calendar_no_success, checks the landscape tag first; the order does
        // not affect the result.
        case  LAYOUT_FRAGMENTSYNCCALENDARNOSUCCESS: {
          // layout-land tag, Land class.
          if ("layout-land/fragment_sync_calendar_no_success_0".equals(tag)) {
            return new FragmentSyncCalendarNoSuccessBindingLandImpl(component, view);
          }
          // Portrait tag, default class.
          if ("layout/fragment_sync_calendar_no_success_0".equals(tag)) {
            return new FragmentSyncCalendarNoSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sync_calendar_no_success is invalid. Received: " + tag);
        }
        // 162, fragment_sync_calendar_result, portrait only.
        case  LAYOUT_FRAGMENTSYNCCALENDARRESULT: {
          if ("layout/fragment_sync_calendar_result_0".equals(tag)) {
            return new FragmentSyncCalendarResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sync_calendar_result is invalid. Received: " + tag);
        }
        // 163, fragment_sync_calendar_success, two classes, portrait first; (163 − 1) / 50 = 3.
        case  LAYOUT_FRAGMENTSYNCCALENDARSUCCESS: {
          // Portrait tag, default class.
          if ("layout/fragment_sync_calendar_success_0".equals(tag)) {
            return new FragmentSyncCalendarSuccessBindingImpl(component, view);
          }
          // layout-land tag, Land class.
          if ("layout-land/fragment_sync_calendar_success_0".equals(tag)) {
            return new FragmentSyncCalendarSuccessBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sync_calendar_success is invalid. Received: " + tag);
        }
        // Id 164 has two classes; the portrait tag is checked first.
        case  LAYOUT_FRAGMENTTINDERSWIPE: {
          // Portrait tag, default class.
          if ("layout/fragment_tinder_swipe_0".equals(tag)) {
            return new FragmentTinderSwipeBindingImpl(component, view);
          }
          // layout-land tag, Land class.
          if ("layout-land/fragment_tinder_swipe_0".equals(tag)) {
            return new FragmentTinderSwipeBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tinder_swipe is invalid. Received: " + tag);
        }
        // 165, fragment_user_badge, two classes; dialog_user_badge_role_selector at 87 is a
        // separate layout.
        case  LAYOUT_FRAGMENTUSERBADGE: {
          // Portrait tag, default class.
          if ("layout/fragment_user_badge_0".equals(tag)) {
            return new FragmentUserBadgeBindingImpl(component, view);
          }
          // layout-land tag, Land class.
          if ("layout-land/fragment_user_badge_0".equals(tag)) {
            return new FragmentUserBadgeBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_badge is invalid. Received: " + tag);
        }
        // 166, fragment_video_embed; splash_video_fragment at 310 is another layout.
        case  LAYOUT_FRAGMENTVIDEOEMBED: {
          if ("layout/fragment_video_embed_0".equals(tag)) {
            return new FragmentVideoEmbedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_embed is invalid. Received: " + tag);
        }
        // 167, fragment_web_page.
        case  LAYOUT_FRAGMENTWEBPAGE: {
          if ("layout/fragment_web_page_0".equals(tag)) {
            return new FragmentWebPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_page is invalid. Received: " + tag);
        }
        // 168, fragment_web_swipe, the last fragment_ layout.
        case  LAYOUT_FRAGMENTWEBSWIPE: {
          if ("layout/fragment_web_swipe_0".equals(tag)) {
            return new FragmentWebSwipeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_swipe is invalid. Received: " + tag);
        }
        // 169, group_chat_message_item; ids 169 to 174 are the group_chat_ layouts.
        case  LAYOUT_GROUPCHATMESSAGEITEM: {
          if ("layout/group_chat_message_item_0".equals(tag)) {
            return new GroupChatMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_chat_message_item is invalid. Received: " + tag);
        }
        // 170, group_chat_message_own_item; a view tagged for 169 throws here.
        case  LAYOUT_GROUPCHATMESSAGEOWNITEM: {
          if ("layout/group_chat_message_own_item_0".equals(tag)) {
            return new GroupChatMessageOwnItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_chat_message_own_item is invalid. Received: " + tag);
        }
        // 171, group_chat_participant_item, singular, distinct from 172.
        case  LAYOUT_GROUPCHATPARTICIPANTITEM: {
          if ("layout/group_chat_participant_item_0".equals(tag)) {
            return new GroupChatParticipantItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_chat_participant_item is invalid. Received: " + tag);
        }
        // 172, group_chat_participants_fragment.
        case  LAYOUT_GROUPCHATPARTICIPANTSFRAGMENT: {
          if ("layout/group_chat_participants_fragment_0".equals(tag)) {
            return new GroupChatParticipantsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_chat_participants_fragment is invalid. Received: " + tag);
        }
        // 173, group_chat_participants_header_item.
        case  LAYOUT_GROUPCHATPARTICIPANTSHEADERITEM: {
          if ("layout/group_chat_participants_header_item_0".equals(tag)) {
            return new GroupChatParticipantsHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_chat_participants_header_item is invalid. Received: " + tag);
        }
        // 174, group_chat_system_message_item.
        case  LAYOUT_GROUPCHATSYSTEMMESSAGEITEM: {
          if ("layout/group_chat_system_message_item_0".equals(tag)) {
            return new GroupChatSystemMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_chat_system_message_item is invalid. Received: " + tag);
        }
        // 175, item_booth_title; ids 175 to 181 are the item_ layouts.
        case  LAYOUT_ITEMBOOTHTITLE: {
          if ("layout/item_booth_title_0".equals(tag)) {
            return new ItemBoothTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_booth_title is invalid. Received: " + tag);
        }
        // 176, item_calendar; (176 − 1) / 50 = 3.
        case  LAYOUT_ITEMCALENDAR: {
          if ("layout/item_calendar_0".equals(tag)) {
            return new ItemCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar is invalid. Received: " + tag);
        }
        // 177, item_dialog_scanned_sort; paged_item_dialog_scanned_sort is 239.
        case  LAYOUT_ITEMDIALOGSCANNEDSORT: {
          if ("layout/item_dialog_scanned_sort_0".equals(tag)) {
            return new ItemDialogScannedSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_scanned_sort is invalid. Received: " + tag);
        }
        // 178, item_dialog_sort.
        case  LAYOUT_ITEMDIALOGSORT: {
          if ("layout/item_dialog_sort_0".equals(tag)) {
            return new ItemDialogSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_sort is invalid. Received: " + tag);
        }
        // 179, item_exhibitor_title; the extended form is 180.
        case  LAYOUT_ITEMEXHIBITORTITLE: {
          if ("layout/item_exhibitor_title_0".equals(tag)) {
            return new ItemExhibitorTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exhibitor_title is invalid. Received: " + tag);
        }
        // 180, item_extended_exhibitor_title.
        case  LAYOUT_ITEMEXTENDEDEXHIBITORTITLE: {
          if ("layout/item_extended_exhibitor_title_0".equals(tag)) {
            return new ItemExtendedExhibitorTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_extended_exhibitor_title is invalid. Received: " + tag);
        }
        // 181, item_hall_plan.
        case  LAYOUT_ITEMHALLPLAN: {
          if ("layout/item_hall_plan_0".equals(tag)) {
            return new ItemHallPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hall_plan is invalid. Received: " + tag);
        }
        // 182, lead_capture_edit_layout, has two classes, portrait first.
        case  LAYOUT_LEADCAPTUREEDITLAYOUT: {
          // Portrait tag, default class.
          if ("layout/lead_capture_edit_layout_0".equals(tag)) {
            return new LeadCaptureEditLayoutBindingImpl(component, view);
          }
          // layout-land tag, Land class.
          if ("layout-land/lead_capture_edit_layout_0".equals(tag)) {
            return new LeadCaptureEditLayoutBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lead_capture_edit_layout is invalid. Received: " + tag);
        }
        // 183, lead_capture_preview_layout, portrait only, unlike 182.
        case  LAYOUT_LEADCAPTUREPREVIEWLAYOUT: {
          if ("layout/lead_capture_preview_layout_0".equals(tag)) {
            return new LeadCapturePreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lead_capture_preview_layout is invalid. Received: " + tag);
        }
        // 184, lead_question_preview_item.
        case  LAYOUT_LEADQUESTIONPREVIEWITEM: {
          if ("layout/lead_question_preview_item_0".equals(tag)) {
            return new LeadQuestionPreviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lead_question_preview_item is invalid. Received: " + tag);
        }
        // 185, list_item_checkable; ids 185 to 191 are the list_item_ layouts.
        case  LAYOUT_LISTITEMCHECKABLE: {
          if ("layout/list_item_checkable_0".equals(tag)) {
            return new ListItemCheckableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_checkable is invalid. Received: " + tag);
        }
        // 186, list_item_exhibitor; paged_list_item_exhibitor is 240.
        case  LAYOUT_LISTITEMEXHIBITOR: {
          if ("layout/list_item_exhibitor_0".equals(tag)) {
            return new ListItemExhibitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_exhibitor is invalid. Received: " + tag);
        }
        // 187, list_item_exhibitor_search.
        case  LAYOUT_LISTITEMEXHIBITORSEARCH: {
          if ("layout/list_item_exhibitor_search_0".equals(tag)) {
            return new ListItemExhibitorSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_exhibitor_search is invalid. Received: " + tag);
        }
        // 188, list_item_expandable.
        case  LAYOUT_LISTITEMEXPANDABLE: {
          if ("layout/list_item_expandable_0".equals(tag)) {
            return new ListItemExpandableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_expandable is invalid. Received: " + tag);
        }
        // 189, list_item_section_group_header; 190 lacks "_group" and has its own tag.
        case  LAYOUT_LISTITEMSECTIONGROUPHEADER: {
          if ("layout/list_item_section_group_header_0".equals(tag)) {
            return new ListItemSectionGroupHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_section_group_header is invalid. Received: " + tag);
        }
        // 190, list_item_section_header.
        case  LAYOUT_LISTITEMSECTIONHEADER: {
          if ("layout/list_item_section_header_0".equals(tag)) {
            return new ListItemSectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_section_header is invalid. Received: " + tag);
        }
        // 191, list_item_sponsor; paged_list_item_sponsor is 241.
        case  LAYOUT_LISTITEMSPONSOR: {
          if ("layout/list_item_sponsor_0".equals(tag)) {
            return new ListItemSponsorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_sponsor is invalid. Received: " + tag);
        }
        // 192, loader_calendar.
        case  LAYOUT_LOADERCALENDAR: {
          if ("layout/loader_calendar_0".equals(tag)) {
            return new LoaderCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loader_calendar is invalid. Received: " + tag);
        }
        // 193, location_tag_item; the tag_ layouts are 315 to 319.
        case  LAYOUT_LOCATIONTAGITEM: {
          if ("layout/location_tag_item_0".equals(tag)) {
            return new LocationTagItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_tag_item is invalid. Received: " + tag);
        }
        // 194, login_activity.
        case  LAYOUT_LOGINACTIVITY: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        // 195, logo_item.
        case  LAYOUT_LOGOITEM: {
          if ("layout/logo_item_0".equals(tag)) {
            return new LogoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for logo_item is invalid. Received: " + tag);
        }
        // 196, logo_round_item.
        case  LAYOUT_LOGOROUNDITEM: {
          if ("layout/logo_round_item_0".equals(tag)) {
            return new LogoRoundItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for logo_round_item is invalid. Received: " + tag);
        }
        // 197, matching_list_item.
        case  LAYOUT_MATCHINGLISTITEM: {
          if ("layout/matching_list_item_0".equals(tag)) {
            return new MatchingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_list_item is invalid. Received: " + tag);
        }
        // 198, matching_proposed_item.
        case  LAYOUT_MATCHINGPROPOSEDITEM: {
          if ("layout/matching_proposed_item_0".equals(tag)) {
            return new MatchingProposedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_proposed_item is invalid. Received: " + tag);
        }
        // 199, spelled meetin_member_checkable_listitem; it is listed before
        // meeting_content_listitem, so it takes 199.
        case  LAYOUT_MEETINMEMBERCHECKABLELISTITEM: {
          if ("layout/meetin_member_checkable_listitem_0".equals(tag)) {
            return new MeetinMemberCheckableListitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meetin_member_checkable_listitem is invalid. Received: " + tag);
        }
        // 200 is the last id here: (200 − 1) / 50 = 3.
        case  LAYOUT_MEETINGCONTENTLISTITEM: {
          if ("layout/meeting_content_listitem_0".equals(tag)) {
            return new MeetingContentListitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meeting_content_listitem is invalid. Received: " + tag);
        }
    }
    // Every constant from 151 to 200 has a case, so null here means an id outside this range.
    return null;
  }


  /**
   * Maps layout identifiers 201 to 250 to their generated binding implementations,
   * validating the supplied tag and returning null for any other identifier.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Literals 201 to 250, the range for (id − 1) / 50 = 4.
    switch(internalId) {
      // Id 201, meeting_list_dialog_layout; (201 − 1) / 50 = 4.
      case  201: {
        if ("layout/meeting_list_dialog_layout_0".equals(tag)) {
          return new MeetingListDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_list_dialog_layout is invalid. Received: " + tag);
      }
      // Id 202, meeting_product_listitem.
      case  202: {
        if ("layout/meeting_product_listitem_0".equals(tag)) {
          return new MeetingProductListitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_product_listitem is invalid. Received: " + tag);
      }
      // Id 203, meeting_rating_dialog_layout, opens the meeting_rating_ layouts at 203 to 215.
      case  203: {
        if ("layout/meeting_rating_dialog_layout_0".equals(tag)) {
          return new MeetingRatingDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_dialog_layout is invalid. Received: " + tag);
      }
      // Id 204, meeting_rating_feedback.
      case  204: {
        if ("layout/meeting_rating_feedback_0".equals(tag)) {
          return new MeetingRatingFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_feedback is invalid. Received: " + tag);
      }
      // Id 205, meeting_rating_field_text_dropdown; meeting_rating_text_dropdown at 213 has its
      // own tag.
      case  205: {
        if ("layout/meeting_rating_field_text_dropdown_0".equals(tag)) {
          return new MeetingRatingFieldTextDropdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_field_text_dropdown is invalid. Received: " + tag);
      }
      // Id 206, meeting_rating_group_checkbox; custom_form_group_checkbox at 58 is separate.
      case  206: {
        if ("layout/meeting_rating_group_checkbox_0".equals(tag)) {
          return new MeetingRatingGroupCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_group_checkbox is invalid. Received: " + tag);
      }
      // Id 207, meeting_rating_group_container.
      case  207: {
        if ("layout/meeting_rating_group_container_0".equals(tag)) {
          return new MeetingRatingGroupContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_group_container is invalid. Received: " + tag);
      }
      // Id 208, meeting_rating_group_radio.
      case  208: {
        if ("layout/meeting_rating_group_radio_0".equals(tag)) {
          return new MeetingRatingGroupRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_group_radio is invalid. Received: " + tag);
      }
      // Id 209, meeting_rating_like.
      case  209: {
        if ("layout/meeting_rating_like_0".equals(tag)) {
          return new MeetingRatingLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_like is invalid. Received: " + tag);
      }
      // Id 210, meeting_rating_parent_fragment.
      case  210: {
        if ("layout/meeting_rating_parent_fragment_0".equals(tag)) {
          return new MeetingRatingParentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_parent_fragment is invalid. Received: " + tag);
      }
      // Id 211, meeting_rating_select.
      case  211: {
        if ("layout/meeting_rating_select_0".equals(tag)) {
          return new MeetingRatingSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_select is invalid. Received: " + tag);
      }
      // Id 212, meeting_rating_text_area.
      case  212: {
        if ("layout/meeting_rating_text_area_0".equals(tag)) {
          return new MeetingRatingTextAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_text_area is invalid. Received: " + tag);
      }
      // Id 213, meeting_rating_text_dropdown.
      case  213: {
        if ("layout/meeting_rating_text_dropdown_0".equals(tag)) {
          return new MeetingRatingTextDropdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_text_dropdown is invalid. Received: " + tag);
      }
      // Id 214, meeting_rating_text_edit.
      case  214: {
        if ("layout/meeting_rating_text_edit_0".equals(tag)) {
          return new MeetingRatingTextEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_text_edit is invalid. Received: " + tag);
      }
      // Id 215, meeting_rating_text_field, last of the meeting_rating_ layouts.
      case  215: {
        if ("layout/meeting_rating_text_field_0".equals(tag)) {
          return new MeetingRatingTextFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_text_field is invalid. Received: " + tag);
      }
      // Id 216, meeting_ratings_item_list, follows 215 here although LAYOUT_MEETINGRATINGSITEMLIST
      // is declared between 211 and 212.
      case  216: {
        if ("layout/meeting_ratings_item_list_0".equals(tag)) {
          return new MeetingRatingsItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_ratings_item_list is invalid. Received: " + tag);
      }
      // Id 217, meeting_request_day_card_item; ids 217 to 220 are the meeting_request_ layouts.
      case  217: {
        if ("layout/meeting_request_day_card_item_0".equals(tag)) {
          return new MeetingRequestDayCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_request_day_card_item is invalid. Received: " + tag);
      }
      // Id 218, meeting_request_time_card_item, has two classes and checks the landscape tag
      // first.
      case  218: {
        // layout-land tag, Land class.
        if ("layout-land/meeting_request_time_card_item_0".equals(tag)) {
          return new MeetingRequestTimeCardItemBindingLandImpl(component, view);
        }
        // Portrait tag, default class.
        if ("layout/meeting_request_time_card_item_0".equals(tag)) {
          return new MeetingRequestTimeCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_request_time_card_item is invalid. Received: " + tag);
      }
      // Id 219, meeting_request_time_container.
      case  219: {
        if ("layout/meeting_request_time_container_0".equals(tag)) {
          return new MeetingRequestTimeContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_request_time_container is invalid. Received: " + tag);
      }
      // Id 220, meeting_request_time_row_item.
      case  220: {
        if ("layout/meeting_request_time_row_item_0".equals(tag)) {
          return new MeetingRequestTimeRowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_request_time_row_item is invalid. Received: " + tag);
      }
      // Id 221, meeting_wizard_table_item.
      case  221: {
        if ("layout/meeting_wizard_table_item_0".equals(tag)) {
          return new MeetingWizardTableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_wizard_table_item is invalid. Received: " + tag);
      }
      // Id 222, menu_bar_item.
      case  222: {
        if ("layout/menu_bar_item_0".equals(tag)) {
          return new MenuBarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_bar_item is invalid. Received: " + tag);
      }
      // Id 223, menu_list_divider.
      case  223: {
        if ("layout/menu_list_divider_0".equals(tag)) {
          return new MenuListDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_list_divider is invalid. Received: " + tag);
      }
      // Id 224, messages_list_item.
      case  224: {
        if ("layout/messages_list_item_0".equals(tag)) {
          return new MessagesListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for messages_list_item is invalid. Received: " + tag);
      }
      // Id 225, modal_bottom_sheet_sync_to_calendar.
      case  225: {
        if ("layout/modal_bottom_sheet_sync_to_calendar_0".equals(tag)) {
          return new ModalBottomSheetSyncToCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_bottom_sheet_sync_to_calendar is invalid. Received: " + tag);
      }
      // Id 226, notification_list_header; ids 226 to 228 are the notification_ layouts.
      case  226: {
        if ("layout/notification_list_header_0".equals(tag)) {
          return new NotificationListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_list_header is invalid. Received: " + tag);
      }
      // Id 227, notification_list_item.
      case  227: {
        if ("layout/notification_list_item_0".equals(tag)) {
          return new NotificationListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_list_item is invalid. Received: " + tag);
      }
      // Id 228, notification_with_bar_code_list_item.
      case  228: {
        if ("layout/notification_with_bar_code_list_item_0".equals(tag)) {
          return new NotificationWithBarCodeListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_with_bar_code_list_item is invalid. Received: " + tag);
      }
      // Id 229, paged_activity_brand_profile, first of the paged_ layouts at 229 to 249.
      case  229: {
        if ("layout/paged_activity_brand_profile_0".equals(tag)) {
          return new PagedActivityBrandProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_activity_brand_profile is invalid. Received: " + tag);
      }
      // Id 230, paged_activity_exhibitor_profile.
      case  230: {
        if ("layout/paged_activity_exhibitor_profile_0".equals(tag)) {
          return new PagedActivityExhibitorProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_activity_exhibitor_profile is invalid. Received: " + tag);
      }
      // Id 231, paged_activity_product_pr.
      case  231: {
        if ("layout/paged_activity_product_pr_0".equals(tag)) {
          return new PagedActivityProductPrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_activity_product_pr is invalid. Received: " + tag);
      }
      // Id 232, paged_activity_session_ondemand_profile.
      case  232: {
        if ("layout/paged_activity_session_ondemand_profile_0".equals(tag)) {
          return new PagedActivitySessionOndemandProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_activity_session_ondemand_profile is invalid. Received: " + tag);
      }
      // Id 233, paged_activity_speaker.
      case  233: {
        if ("layout/paged_activity_speaker_0".equals(tag)) {
          return new PagedActivitySpeakerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_activity_speaker is invalid. Received: " + tag);
      }
      // Id 234, paged_bottom_sheet_dialog_scanned_sort.
      case  234: {
        if ("layout/paged_bottom_sheet_dialog_scanned_sort_0".equals(tag)) {
          return new PagedBottomSheetDialogScannedSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_bottom_sheet_dialog_scanned_sort is invalid. Received: " + tag);
      }
      // Id 235, paged_brand_list_item.
      case  235: {
        if ("layout/paged_brand_list_item_0".equals(tag)) {
          return new PagedBrandListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_brand_list_item is invalid. Received: " + tag);
      }
      // Id 236, paged_exhibitor_item.
      case  236: {
        if ("layout/paged_exhibitor_item_0".equals(tag)) {
          return new PagedExhibitorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_exhibitor_item is invalid. Received: " + tag);
      }
      // Id 237, paged_fragment_profile_company.
      case  237: {
        if ("layout/paged_fragment_profile_company_0".equals(tag)) {
          return new PagedFragmentProfileCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_fragment_profile_company is invalid. Received: " + tag);
      }
      // Id 238, paged_fragment_sessions_list.
      case  238: {
        if ("layout/paged_fragment_sessions_list_0".equals(tag)) {
          return new PagedFragmentSessionsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_fragment_sessions_list is invalid. Received: " + tag);
      }
      // Id 239, paged_item_dialog_scanned_sort.
      case  239: {
        if ("layout/paged_item_dialog_scanned_sort_0".equals(tag)) {
          return new PagedItemDialogScannedSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_item_dialog_scanned_sort is invalid. Received: " + tag);
      }
      // Id 240, paged_list_item_exhibitor.
      case  240: {
        if ("layout/paged_list_item_exhibitor_0".equals(tag)) {
          return new PagedListItemExhibitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_list_item_exhibitor is invalid. Received: " + tag);
      }
      // Id 241, paged_list_item_sponsor.
      case  241: {
        if ("layout/paged_list_item_sponsor_0".equals(tag)) {
          return new PagedListItemSponsorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_list_item_sponsor is invalid. Received: " + tag);
      }
      // Id 242, paged_person_list_item; the short form is 243.
      case  242: {
        if ("layout/paged_person_list_item_0".equals(tag)) {
          return new PagedPersonListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_person_list_item is invalid. Received: " + tag);
      }
      // Id 243, paged_person_list_item_short.
      case  243: {
        if ("layout/paged_person_list_item_short_0".equals(tag)) {
          return new PagedPersonListItemShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_person_list_item_short is invalid. Received: " + tag);
      }
      // Id 244, paged_products_grid_type_item.
      case  244: {
        if ("layout/paged_products_grid_type_item_0".equals(tag)) {
          return new PagedProductsGridTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_products_grid_type_item is invalid. Received: " + tag);
      }
      // Id 245, paged_products_list_item_short.
      case  245: {
        if ("layout/paged_products_list_item_short_0".equals(tag)) {
          return new PagedProductsListItemShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_products_list_item_short is invalid. Received: " + tag);
      }
      // Id 246, paged_recommendation_exhibitor_item.
      case  246: {
        if ("layout/paged_recommendation_exhibitor_item_0".equals(tag)) {
          return new PagedRecommendationExhibitorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_recommendation_exhibitor_item is invalid. Received: " + tag);
      }
      // Id 247, paged_session_basket_dialog_layout.
      case  247: {
        if ("layout/paged_session_basket_dialog_layout_0".equals(tag)) {
          return new PagedSessionBasketDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_session_basket_dialog_layout is invalid. Received: " + tag);
      }
      // Id 248, paged_session_item_list_short.
      case  248: {
        if ("layout/paged_session_item_list_short_0".equals(tag)) {
          return new PagedSessionItemListShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_session_item_list_short is invalid. Received: " + tag);
      }
      // Id 249, paged_session_rating_note_dialog, last of the paged_ layouts.
      case  249: {
        if ("layout/paged_session_rating_note_dialog_0".equals(tag)) {
          return new PagedSessionRatingNoteDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_session_rating_note_dialog is invalid. Received: " + tag);
      }
      // Id 250 is the last of this range: (250 − 1) / 50 = 4.
      case  250: {
        if ("layout/pdf_full_image_item_0".equals(tag)) {
          return new PdfFullImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pdf_full_image_item is invalid. Received: " + tag);
      }
    }
    // Ids 201 to 250 all have cases, so null here comes only from an id outside that range.
    return null;
  }


  // Maps internal layout IDs 251..300 to their binding implementations after checking the
  // layout tag; returns null for any other ID.
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Literals 251 to 300, the range for (id − 1) / 50 = 5.
    switch(internalId) {
      // Id 251, pdf_preview_dialog_layout, has two classes, portrait first; (251 − 1) / 50 = 5.
      case  251: {
        // Portrait tag, default class.
        if ("layout/pdf_preview_dialog_layout_0".equals(tag)) {
          return new PdfPreviewDialogLayoutBindingImpl(component, view);
        }
        // layout-land tag, Land class.
        if ("layout-land/pdf_preview_dialog_layout_0".equals(tag)) {
          return new PdfPreviewDialogLayoutBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pdf_preview_dialog_layout is invalid. Received: " + tag);
      }
      // Id 252, pdf_preview_list_item.
      case  252: {
        if ("layout/pdf_preview_list_item_0".equals(tag)) {
          return new PdfPreviewListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pdf_preview_list_item is invalid. Received: " + tag);
      }
      // Id 253, person_child_list_item; person_ layouts run from 253 to 263.
      case  253: {
        if ("layout/person_child_list_item_0".equals(tag)) {
          return new PersonChildListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_child_list_item is invalid. Received: " + tag);
      }
      // Id 254, person_info_categories_list_item.
      case  254: {
        if ("layout/person_info_categories_list_item_0".equals(tag)) {
          return new PersonInfoCategoriesListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_info_categories_list_item is invalid. Received: " + tag);
      }
      // Id 255, person_info_matchmaking_item; profile_matchmaking_item at 272 is separate.
      case  255: {
        if ("layout/person_info_matchmaking_item_0".equals(tag)) {
          return new PersonInfoMatchmakingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_info_matchmaking_item is invalid. Received: " + tag);
      }
      // Id 256, person_info_socials_item, has two classes and checks landscape first.
      case  256: {
        // layout-land tag, Land class.
        if ("layout-land/person_info_socials_item_0".equals(tag)) {
          return new PersonInfoSocialsItemBindingLandImpl(component, view);
        }
        // Portrait tag, default class.
        if ("layout/person_info_socials_item_0".equals(tag)) {
          return new PersonInfoSocialsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_info_socials_item is invalid. Received: " + tag);
      }
      // Id 257, person_info_text_item, has two classes and checks portrait first.
      case  257: {
        // Portrait tag, default class.
        if ("layout/person_info_text_item_0".equals(tag)) {
          return new PersonInfoTextItemBindingImpl(component, view);
        }
        // layout-land tag, Land class.
        if ("layout-land/person_info_text_item_0".equals(tag)) {
          return new PersonInfoTextItemBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_info_text_item is invalid. Received: " + tag);
      }
      // Id 258, person_info_web_item, has two classes and checks landscape first.
      case  258: {
        // layout-land tag, Land class.
        if ("layout-land/person_info_web_item_0".equals(tag)) {
          return new PersonInfoWebItemBindingLandImpl(component, view);
        }
        // Portrait tag, default class.
        if ("layout/person_info_web_item_0".equals(tag)) {
          return new PersonInfoWebItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_info_web_item is invalid. Received: " + tag);
      }
      // Id 259, person_item_flexbox_layout.
      case  259: {
        if ("layout/person_item_flexbox_layout_0".equals(tag)) {
          return new PersonItemFlexboxLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_item_flexbox_layout is invalid. Received: " + tag);
      }
      // Id 260, person_list_item; paged_person_list_item is 242.
      case  260: {
        if ("layout/person_list_item_0".equals(tag)) {
          return new PersonListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_list_item is invalid. Received: " + tag);
      }
      // Id 261, person_list_item_short.
      case  261: {
        if ("layout/person_list_item_short_0".equals(tag)) {
          return new PersonListItemShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_list_item_short is invalid. Received: " + tag);
      }
      // Id 262, person_profile_header, has two classes, portrait first.
      case  262: {
        // Portrait tag, default class.
        if ("layout/person_profile_header_0".equals(tag)) {
          return new PersonProfileHeaderBindingImpl(component, view);
        }
        // layout-land tag, Land class.
        if ("layout-land/person_profile_header_0".equals(tag)) {
          return new PersonProfileHeaderBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_profile_header is invalid. Received: " + tag);
      }
      // Id 263, person_profile_info_layout.
      case  263: {
        if ("layout/person_profile_info_layout_0".equals(tag)) {
          return new PersonProfileInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_profile_info_layout is invalid. Received: " + tag);
      }
      // Id 264, popup_menu.
      case  264: {
        if ("layout/popup_menu_0".equals(tag)) {
          return new PopupMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_menu is invalid. Received: " + tag);
      }
      // Id 265, product_item_linear, singular "product", listed before the products_ layouts.
      case  265: {
        if ("layout/product_item_linear_0".equals(tag)) {
          return new ProductItemLinearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item_linear is invalid. Received: " + tag);
      }
      // Id 266, products_grid_type_item; ids 266 to 271 are the products_ layouts.
      case  266: {
        if ("layout/products_grid_type_item_0".equals(tag)) {
          return new ProductsGridTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_grid_type_item is invalid. Received: " + tag);
      }
      // Id 267, products_lead_fragment.
      case  267: {
        if ("layout/products_lead_fragment_0".equals(tag)) {
          return new ProductsLeadFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_lead_fragment is invalid. Received: " + tag);
      }
      // Id 268, products_list_item_new.
      case  268: {
        if ("layout/products_list_item_new_0".equals(tag)) {
          return new ProductsListItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_list_item_new is invalid. Received: " + tag);
      }
      // Id 269, products_list_item_short.
      case  269: {
        if ("layout/products_list_item_short_0".equals(tag)) {
          return new ProductsListItemShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_list_item_short is invalid. Received: " + tag);
      }
      // Id 270, products_list_item_simple.
      case  270: {
        if ("layout/products_list_item_simple_0".equals(tag)) {
          return new ProductsListItemSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_list_item_simple is invalid. Received: " + tag);
      }
      // Id 271, products_list_type_item.
      case  271: {
        if ("layout/products_list_type_item_0".equals(tag)) {
          return new ProductsListTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_list_type_item is invalid. Received: " + tag);
      }
      // Id 272, profile_matchmaking_item.
      case  272: {
        if ("layout/profile_matchmaking_item_0".equals(tag)) {
          return new ProfileMatchmakingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_matchmaking_item is invalid. Received: " + tag);
      }
      // Id 273, recommendation_exhibitor_item; paged_recommendation_exhibitor_item is 246.
      case  273: {
        if ("layout/recommendation_exhibitor_item_0".equals(tag)) {
          return new RecommendationExhibitorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recommendation_exhibitor_item is invalid. Received: " + tag);
      }
      // Id 274, routeleg_list_item.
      case  274: {
        if ("layout/routeleg_list_item_0".equals(tag)) {
          return new RoutelegListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for routeleg_list_item is invalid. Received: " + tag);
      }
      // Id 275, scan_code_type_spinner_dropdown_item.
      case  275: {
        if ("layout/scan_code_type_spinner_dropdown_item_0".equals(tag)) {
          return new ScanCodeTypeSpinnerDropdownItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_code_type_spinner_dropdown_item is invalid. Received: " + tag);
      }
      // Id 276, scanned_me_list_item.
      case  276: {
        if ("layout/scanned_me_list_item_0".equals(tag)) {
          return new ScannedMeListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scanned_me_list_item is invalid. Received: " + tag);
      }
      // Id 277, schedule_blocked_time_item; schedule_ layouts run from 277 to 292.
      case  277: {
        if ("layout/schedule_blocked_time_item_0".equals(tag)) {
          return new ScheduleBlockedTimeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_blocked_time_item is invalid. Received: " + tag);
      }
      // Id 278, schedule_calendar_fragment.
      case  278: {
        if ("layout/schedule_calendar_fragment_0".equals(tag)) {
          return new ScheduleCalendarFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_calendar_fragment is invalid. Received: " + tag);
      }
      // Id 279, schedule_calendar_hour_row; schedule_hour_row at 281 has its own tag.
      case  279: {
        if ("layout/schedule_calendar_hour_row_0".equals(tag)) {
          return new ScheduleCalendarHourRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_calendar_hour_row is invalid. Received: " + tag);
      }
      // Id 280, schedule_container.
      case  280: {
        if ("layout/schedule_container_0".equals(tag)) {
          return new ScheduleContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_container is invalid. Received: " + tag);
      }
      // Id 281, schedule_hour_row.
      case  281: {
        if ("layout/schedule_hour_row_0".equals(tag)) {
          return new ScheduleHourRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_hour_row is invalid. Received: " + tag);
      }
      // Id 282, schedule_layout.
      case  282: {
        if ("layout/schedule_layout_0".equals(tag)) {
          return new ScheduleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_layout is invalid. Received: " + tag);
      }
      // Id 283, schedule_meeting_item.
      case  283: {
        if ("layout/schedule_meeting_item_0".equals(tag)) {
          return new ScheduleMeetingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_meeting_item is invalid. Received: " + tag);
      }
      // Id 284, schedule_meeting_item_list.
      case  284: {
        if ("layout/schedule_meeting_item_list_0".equals(tag)) {
          return new ScheduleMeetingItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_meeting_item_list is invalid. Received: " + tag);
      }
      // Id 285, schedule_meeting_item_list_small.
      case  285: {
        if ("layout/schedule_meeting_item_list_small_0".equals(tag)) {
          return new ScheduleMeetingItemListSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_meeting_item_list_small is invalid. Received: " + tag);
      }
      // Id 286, schedule_minute_item.
      case  286: {
        if ("layout/schedule_minute_item_0".equals(tag)) {
          return new ScheduleMinuteItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_minute_item is invalid. Received: " + tag);
      }
      // Id 287, schedule_session_item.
      case  287: {
        if ("layout/schedule_session_item_0".equals(tag)) {
          return new ScheduleSessionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_session_item is invalid. Received: " + tag);
      }
      // Id 288, schedule_session_item_list.
      case  288: {
        if ("layout/schedule_session_item_list_0".equals(tag)) {
          return new ScheduleSessionItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_session_item_list is invalid. Received: " + tag);
      }
      // Id 289, schedule_session_item_list_small.
      case  289: {
        if ("layout/schedule_session_item_list_small_0".equals(tag)) {
          return new ScheduleSessionItemListSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_session_item_list_small is invalid. Received: " + tag);
      }
      // Id 290, schedule_time_container.
      case  290: {
        if ("layout/schedule_time_container_0".equals(tag)) {
          return new ScheduleTimeContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_time_container is invalid. Received: " + tag);
      }
      // Id 291, schedule_track_header.
      case  291: {
        if ("layout/schedule_track_header_0".equals(tag)) {
          return new ScheduleTrackHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_track_header is invalid. Received: " + tag);
      }
      // Id 292, schedule_view, last of the schedule_ layouts.
      case  292: {
        if ("layout/schedule_view_0".equals(tag)) {
          return new ScheduleViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_view is invalid. Received: " + tag);
      }
      // Id 293, select_event_item.
      case  293: {
        if ("layout/select_event_item_0".equals(tag)) {
          return new SelectEventItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_event_item is invalid. Received: " + tag);
      }
      // Id 294, select_event_title_item.
      case  294: {
        if ("layout/select_event_title_item_0".equals(tag)) {
          return new SelectEventTitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_event_title_item is invalid. Received: " + tag);
      }
      // Id 295, select_secondary_event_item.
      case  295: {
        if ("layout/select_secondary_event_item_0".equals(tag)) {
          return new SelectSecondaryEventItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_secondary_event_item is invalid. Received: " + tag);
      }
      // Id 296, session_basket_dialog_layout.
      case  296: {
        if ("layout/session_basket_dialog_layout_0".equals(tag)) {
          return new SessionBasketDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_basket_dialog_layout is invalid. Received: " + tag);
      }
      // Id 297, session_dialog_layout.
      case  297: {
        if ("layout/session_dialog_layout_0".equals(tag)) {
          return new SessionDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_dialog_layout is invalid. Received: " + tag);
      }
      // Id 298, session_item_list, has two classes, portrait first.
      case  298: {
        // Portrait tag, default class.
        if ("layout/session_item_list_0".equals(tag)) {
          return new SessionItemListBindingImpl(component, view);
        }
        // layout-land tag, Land class.
        if ("layout-land/session_item_list_0".equals(tag)) {
          return new SessionItemListBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_item_list is invalid. Received: " + tag);
      }
      // Id 299, session_item_list_short.
      case  299: {
        if ("layout/session_item_list_short_0".equals(tag)) {
          return new SessionItemListShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_item_list_short is invalid. Received: " + tag);
      }
      // Id 300 is the last of this range: (300 − 1) / 50 = 5.
      case  300: {
        if ("layout/session_ondemand_item_0".equals(tag)) {
          return new SessionOndemandItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_ondemand_item is invalid. Received: " + tag);
      }
    }
    // Ids 251 to 300 all have cases, so null here comes only from an id outside that range.
    return null;
  }


  /**
   * Last range, ids 301 to 322: (301 − 1) / 50 and (322 − 1) / 50 are both 6. bindingComponent and
   * localizedLayoutId play the same roles as component and internalId in the other range methods.
   * The range has only 22 cases because 322 is the highest id.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Same tag rule as the other ranges: exact match or IllegalArgumentException.
    switch(localizedLayoutId) {
      // Id 301, session_ondemand_item_old; session_ondemand_item at 300 has a different tag.
      case  301: {
        if ("layout/session_ondemand_item_old_0".equals(tag)) {
          return new SessionOndemandItemOldBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for session_ondemand_item_old is invalid. Received: " + tag);
      }
      // Id 302, session_rate_dialog_layout.
      case  302: {
        if ("layout/session_rate_dialog_layout_0".equals(tag)) {
          return new SessionRateDialogLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for session_rate_dialog_layout is invalid. Received: " + tag);
      }
      // Id 303, session_rating_note_dialog.
      case  303: {
        if ("layout/session_rating_note_dialog_0".equals(tag)) {
          return new SessionRatingNoteDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for session_rating_note_dialog is invalid. Received: " + tag);
      }
      // Id 304, session_recommended_list_item.
      case  304: {
        if ("layout/session_recommended_list_item_0".equals(tag)) {
          return new SessionRecommendedListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for session_recommended_list_item is invalid. Received: " + tag);
      }
      // Id 305, social_buttons; ids 305 to 307 are the social_ layouts.
      case  305: {
        if ("layout/social_buttons_0".equals(tag)) {
          return new SocialButtonsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for social_buttons is invalid. Received: " + tag);
      }
      // Id 306, social_item.
      case  306: {
        if ("layout/social_item_0".equals(tag)) {
          return new SocialItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for social_item is invalid. Received: " + tag);
      }
      // Id 307, single portrait tag.
      case  307: {
        if ("layout/social_twitter_item_0".equals(tag)) {
          return new SocialTwitterItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for social_twitter_item is invalid. Received: " + tag);
      }
      // Id 308, speaker_list_item.
      case  308: {
        if ("layout/speaker_list_item_0".equals(tag)) {
          return new SpeakerListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for speaker_list_item is invalid. Received: " + tag);
      }
      // Id 309, spinner_checkbox_dropdown.
      case  309: {
        if ("layout/spinner_checkbox_dropdown_0".equals(tag)) {
          return new SpinnerCheckboxDropdownBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for spinner_checkbox_dropdown is invalid. Received: " + tag);
      }
      // Id 310, splash_video_fragment.
      case  310: {
        if ("layout/splash_video_fragment_0".equals(tag)) {
          return new SplashVideoFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for splash_video_fragment is invalid. Received: " + tag);
      }
      // Id 311, stand_session_item_list.
      case  311: {
        if ("layout/stand_session_item_list_0".equals(tag)) {
          return new StandSessionItemListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stand_session_item_list is invalid. Received: " + tag);
      }
      // Id 312, star_container; ids 312 to 314 are the star_container layouts.
      case  312: {
        if ("layout/star_container_0".equals(tag)) {
          return new StarContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for star_container is invalid. Received: " + tag);
      }
      // Id 313, star_container_small.
      case  313: {
        if ("layout/star_container_small_0".equals(tag)) {
          return new StarContainerSmallBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for star_container_small is invalid. Received: " + tag);
      }
      // Id 314, star_container_small_without_elevation.
      case  314: {
        if ("layout/star_container_small_without_elevation_0".equals(tag)) {
          return new StarContainerSmallWithoutElevationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for star_container_small_without_elevation is invalid. Received: " + tag);
      }
      // Id 315, tag_cards_item; ids 315 to 319 are the tag_ layouts.
      case  315: {
        if ("layout/tag_cards_item_0".equals(tag)) {
          return new TagCardsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tag_cards_item is invalid. Received: " + tag);
      }
      // Id 316, tag_cards_item_v2, distinct from 315.
      case  316: {
        if ("layout/tag_cards_item_v2_0".equals(tag)) {
          return new TagCardsItemV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tag_cards_item_v2 is invalid. Received: " + tag);
      }
      // Id 317, tag_chip_item.
      case  317: {
        if ("layout/tag_chip_item_0".equals(tag)) {
          return new TagChipItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tag_chip_item is invalid. Received: " + tag);
      }
      // Id 318, tag_exhibitor_item.
      case  318: {
        if ("layout/tag_exhibitor_item_0".equals(tag)) {
          return new TagExhibitorItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tag_exhibitor_item is invalid. Received: " + tag);
      }
      // Id 319, tag_subject_item.
      case  319: {
        if ("layout/tag_subject_item_0".equals(tag)) {
          return new TagSubjectItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tag_subject_item is invalid. Received: " + tag);
      }
      // Id 320, text_input_group.
      case  320: {
        if ("layout/text_input_group_0".equals(tag)) {
          return new TextInputGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for text_input_group is invalid. Received: " + tag);
      }
      // Id 321, three_icons, has two classes and checks landscape first.
      case  321: {
        // layout-land tag, Land class.
        if ("layout-land/three_icons_0".equals(tag)) {
          return new ThreeIconsBindingLandImpl(bindingComponent, view);
        }
        // Portrait tag, default class.
        if ("layout/three_icons_0".equals(tag)) {
          return new ThreeIconsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for three_icons is invalid. Received: " + tag);
      }
      // Id 322, the highest id and the last case of the dispatch.
      case  322: {
        if ("layout/video_exo_fragment_0".equals(tag)) {
          return new VideoExoFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_exo_fragment is invalid. Received: " + tag);
      }
    }
    // Ids 301 to 322 all have cases, so null here comes only from an id outside that range.
    return null;
  }

  /**
   * Returns a one-element list holding the base-adapters mapper from the data-binding library. A
   * new list and a new mapper instance are made on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * <p>This method returns a DataBinder for the given layout resource and <code>View</code>.</p>
   *
   * @param bindingComponent The DataBindingComponent passed into the binding factory method.
   * @param view The View for which a binding needs to be created.
   * @param layoutId The layout resource id of the View.
   * @return A new DataBinder for the given View or null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layoutId absent from the static block gives 0, SparseIntArray's default for a missing key;
    // the constants start at 1, so 0 means the layout is not registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unregistered layouts skip the tag read and reach the final return null, so this mapper
    // declines them instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the range method, which compares it against its
      // expected strings.
      final Object tag = view.getTag();
      // A registered layout without a tag is treated as an error, not declined. Without this
      // check, equals would fail and the range method would throw IllegalArgumentException
      // reporting "Received: null" instead.
      if(tag == null) {
        // RuntimeException is unchecked, so it propagates to whoever requested the binding.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups ids in blocks of 50: id 1 gives 0, id 50 gives 49 / 50 = 0, id 51
      // gives 1, id 163 gives 162 / 50 = 3, id 322 gives 321 / 50 = 6. Subtracting 1 first keeps
      // multiples of 50 in the lower block.
      switch((localizedLayoutId - 1) / 50) {
        // Quotient 0: ids 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        // Quotient 1: ids 51 to 100.
        case 1: {
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
        // Quotient 2: ids 101 to 150.
        case 2: {
          return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
        // Quotient 3: ids 151 to 200.
        case 3: {
          return internalGetViewDataBinding3(bindingComponent, view, localizedLayoutId, tag);
        }
        // Quotient 4: ids 201 to 250.
        case 4: {
          return internalGetViewDataBinding4(bindingComponent, view, localizedLayoutId, tag);
        }
        // Quotient 5: ids 251 to 300.
        case 5: {
          return internalGetViewDataBinding5(bindingComponent, view, localizedLayoutId, tag);
        }
        // Quotient 6: ids 301 to 322.
        case 6: {
          return internalGetViewDataBinding6(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unregistered layoutIds. A registered id from 1 to 322 gives a quotient from 0 to
    // 6, so it always matches a case above.
    return null;
  }

  /**
   * <p>This method returns a DataBinder for the given layout resource and an array of <code>View</code>s.</p>
   *
   * @param bindingComponent The DataBindingComponent passed into the binding factory method.
   * @param views An array of View objects that need a data binding. Usually, these are
   *             different instances of the same layout resource.
   * @param layoutId The layout resource id of the View.
   * @return A new DataBinder for the given Views or null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup and same 0 for an unregistered layout as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other elements are not examined.
      final Object tag = views[0].getTag();
      // A registered layout whose first view has no tag throws, as in the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for registered and
    // unregistered layouts alike.
    return null;
  }

  /**
   * Maps a tag string to its layout value, or 0 when there is none, the same value
   * INTERNAL_LAYOUT_ID_LOOKUP gives for a missing key. For example, "layout-land/three_icons_0"
   * and "layout/three_icons_0" both return the value of R.layout.three_icons.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for null before the map is read. HashMap.get(null) would also give null here, so
    // the result is 0 either way.
    if (tag == null) {
      return 0;
    }
    // Declared as Integer rather than int, since the map returns null for a tag it does not hold.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing; unboxing a null Integer throws
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a property name by integer key. Keys outside 0 to 32 give null, since SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The result is not checked, so null reaches the caller unchanged for an unknown key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  // Nested lookup tables: one maps layout resource keys to layout ids,
  // and the other maps binding ids to property names.
  private static class InnerBrLookup {
    /**
     * Keys 0 to 32 are all filled below, so the initial capacity of 33 holds them without growth.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      // Key 0 is present, so convertBrIdToString(0) returns "_all" rather than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "calendar_name");
      sKeys.put(2, "chatName");
      sKeys.put(3, "chatTitle");
      sKeys.put(4, "description");
      sKeys.put(5, "handler");
      sKeys.put(6, "isGoogle");
      sKeys.put(7, "message");
      sKeys.put(8, "messageText");
      sKeys.put(9, "model");
      sKeys.put(10, "note");
      sKeys.put(11, "onChatTitle");
      sKeys.put(12, "onEditorActionSend");
      sKeys.put(13, "onEditorGoLogin");
      sKeys.put(14, "onPerson");
      sKeys.put(15, "order");
      sKeys.put(16, "orderAscending");
      sKeys.put(17, "orderName");
      sKeys.put(18, "othertext");
      // Keys 19 to 24 hold passWord0 to passWord5 in order, so key 19 + n gives the name ending in
      // n, for n from 0 to 5.
      sKeys.put(19, "passWord0");
      sKeys.put(20, "passWord1");
      sKeys.put(21, "passWord2");
      sKeys.put(22, "passWord3");
      sKeys.put(23, "passWord4");
      sKeys.put(24, "passWord5");
      sKeys.put(25, "passwordFirst");
      sKeys.put(26, "passwordSecond");
      sKeys.put(27, "sortItem");
      sKeys.put(28, "subject");
      sKeys.put(29, "userLogin");
      sKeys.put(30, "userPassword");
      // viewModel at 31 and viewModelProfile at 32 are separate keys; no key maps to two names.
      sKeys.put(31, "viewModel");
      sKeys.put(32, "viewModelProfile");
    }
  }

  /**
   * Keys are the exact tag strings the range methods compare against; values are the layout values
   * INTERNAL_LAYOUT_ID_LOOKUP takes as keys. Only getLayoutId reads this map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 345 entries are put below: one tag for each of the 322 layouts plus 23 layout-land tags, one
     * for each layout with a Land class.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(345);

    static {
      // Both action_buttons tags map to one value, so getLayoutId cannot report orientation;
      // getDataBinder tells them apart by reading the tag itself.
      sKeys.put("layout-land/action_buttons_0", R.layout.action_buttons);
      sKeys.put("layout/action_buttons_0", R.layout.action_buttons);
      // A layout without a landscape class has exactly one key, the same string its case checks.
      sKeys.put("layout/activity_blocked_time_profile_0", R.layout.activity_blocked_time_profile);
      sKeys.put("layout/activity_brand_profile_0", R.layout.activity_brand_profile);
      sKeys.put("layout/activity_contacts_chat_0", R.layout.activity_contacts_chat);
      sKeys.put("layout/activity_edit_user_profile_web_0", R.layout.activity_edit_user_profile_web);
      sKeys.put("layout/activity_exhibitor_profile_0", R.layout.activity_exhibitor_profile);
      sKeys.put("layout/activity_external_link_from_notify_0", R.layout.activity_external_link_from_notify);
      sKeys.put("layout/activity_filter_present_0", R.layout.activity_filter_present);
      sKeys.put("layout/activity_floor_plan_0", R.layout.activity_floor_plan);
      sKeys.put("layout/activity_floor_plan_filter_0", R.layout.activity_floor_plan_filter);
      sKeys.put("layout/activity_launch_0", R.layout.activity_launch);
      sKeys.put("layout/activity_list_messages_0", R.layout.activity_list_messages);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_matching_list_0", R.layout.activity_matching_list);
      sKeys.put("layout/activity_meeting_profile_0", R.layout.activity_meeting_profile);
      sKeys.put("layout/activity_meeting_rating_0", R.layout.activity_meeting_rating);
      sKeys.put("layout/activity_meeting_wizard_0", R.layout.activity_meeting_wizard);
      sKeys.put("layout/activity_note_edit_0", R.layout.activity_note_edit);
      sKeys.put("layout/activity_person_profile_0", R.layout.activity_person_profile);
      sKeys.put("layout/activity_person_profile_v2_0", R.layout.activity_person_profile_v2);
      sKeys.put("layout/activity_product_pr_0", R.layout.activity_product_pr);
      sKeys.put("layout/activity_scan_help_0", R.layout.activity_scan_help);
      sKeys.put("layout/activity_service_menu_fragment_0", R.layout.activity_service_menu_fragment);
      sKeys.put("layout/activity_session_ondemand_profile_0", R.layout.activity_session_ondemand_profile);
      sKeys.put("layout/activity_session_profile_0", R.layout.activity_session_profile);
      sKeys.put("layout/activity_speaker_0", R.layout.activity_speaker);
      sKeys.put("layout/activity_sync_to_calendar_0", R.layout.activity_sync_to_calendar);
      sKeys.put("layout/activity_synchronization_0", R.layout.activity_synchronization);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/badge_empty_list_item_0", R.layout.badge_empty_list_item);
      sKeys.put("layout/badge_item_name_0", R.layout.badge_item_name);
      sKeys.put("layout/badge_item_photo_0", R.layout.badge_item_photo);
      sKeys.put("layout/badge_list_item_0", R.layout.badge_list_item);
      sKeys.put("layout/barcode_capture_0", R.layout.barcode_capture);
      // Second key for barcode_capture. Order of insertion doesn't matter in a HashMap, so listing
      // the landscape key before or after the portrait one changes nothing.
      sKeys.put("layout-land/barcode_capture_0", R.layout.barcode_capture);
      sKeys.put("layout/barcode_capture_hms_0", R.layout.barcode_capture_hms);
      sKeys.put("layout/benefit_document_item_0", R.layout.benefit_document_item);
      sKeys.put("layout/benefit_item_0", R.layout.benefit_item);
      sKeys.put("layout/benefit_third_item_0", R.layout.benefit_third_item);
      sKeys.put("layout/benefits_second_fragment_0", R.layout.benefits_second_fragment);
      sKeys.put("layout/benefits_third_fragment_0", R.layout.benefits_third_fragment);
      sKeys.put("layout/bottom_sheet_dialog_scanned_sort_0", R.layout.bottom_sheet_dialog_scanned_sort);
      sKeys.put("layout/bottom_sheet_filters_dialog_0", R.layout.bottom_sheet_filters_dialog);
      sKeys.put("layout/bottom_sheet_sort_dialog_0", R.layout.bottom_sheet_sort_dialog);
      sKeys.put("layout/brand_list_item_0", R.layout.brand_list_item);
      sKeys.put("layout/button_expand_list_0", R.layout.button_expand_list);
      sKeys.put("layout/chat_contact_item_0", R.layout.chat_contact_item);
      sKeys.put("layout/chat_list_item_data_0", R.layout.chat_list_item_data);
      sKeys.put("layout/connection_big_button_0", R.layout.connection_big_button);
      sKeys.put("layout/contact_details_list_item_0", R.layout.contact_details_list_item);
      sKeys.put("layout/contact_layout_0", R.layout.contact_layout);
      sKeys.put("layout/contacts_details_categories_0", R.layout.contacts_details_categories);
      sKeys.put("layout/contacts_details_item_rate_0", R.layout.contacts_details_item_rate);
      sKeys.put("layout/content_item_list_0", R.layout.content_item_list);
      sKeys.put("layout/create_group_chat_contact_list_item_0", R.layout.create_group_chat_contact_list_item);
      sKeys.put("layout/custom_form_checkbox_0", R.layout.custom_form_checkbox);
      sKeys.put("layout/custom_form_date_0", R.layout.custom_form_date);
      sKeys.put("layout/custom_form_field_file_0", R.layout.custom_form_field_file);
      sKeys.put("layout/custom_form_group_checkbox_0", R.layout.custom_form_group_checkbox);
      sKeys.put("layout/custom_form_group_radio_0", R.layout.custom_form_group_radio);
      sKeys.put("layout/custom_form_select_0", R.layout.custom_form_select);
      sKeys.put("layout/custom_form_text_area_0", R.layout.custom_form_text_area);
      sKeys.put("layout/custom_form_text_edit_0", R.layout.custom_form_text_edit);
      sKeys.put("layout/custom_form_toggle_0", R.layout.custom_form_toggle);
      sKeys.put("layout/custom_info_item_0", R.layout.custom_info_item);
      sKeys.put("layout/detail_menu_0", R.layout.detail_menu);
      sKeys.put("layout/dialog_alert_layout_0", R.layout.dialog_alert_layout);
      sKeys.put("layout/dialog_cancel_registration_0", R.layout.dialog_cancel_registration);
      sKeys.put("layout/dialog_change_bm_message_layout_0", R.layout.dialog_change_bm_message_layout);
      sKeys.put("layout/dialog_change_password_layout_0", R.layout.dialog_change_password_layout);
      sKeys.put("layout/dialog_change_photo_layout_0", R.layout.dialog_change_photo_layout);
      sKeys.put("layout/dialog_checkbox_group_0", R.layout.dialog_checkbox_group);
      sKeys.put("layout/dialog_content_layout_0", R.layout.dialog_content_layout);
      sKeys.put("layout/dialog_create_group_chat_0", R.layout.dialog_create_group_chat);
      sKeys.put("layout/dialog_create_upload_file_name_0", R.layout.dialog_create_upload_file_name);
      sKeys.put("layout/dialog_delete_account_0", R.layout.dialog_delete_account);
      sKeys.put("layout/dialog_delete_chat_0", R.layout.dialog_delete_chat);
      sKeys.put("layout/dialog_delete_upload_file_0", R.layout.dialog_delete_upload_file);
      sKeys.put("layout/dialog_download_confirm_0", R.layout.dialog_download_confirm);
      sKeys.put("layout/dialog_error_layout_0", R.layout.dialog_error_layout);
      sKeys.put("layout/dialog_error_upload_file_0", R.layout.dialog_error_upload_file);
      sKeys.put("layout/dialog_leave_chat_0", R.layout.dialog_leave_chat);
      sKeys.put("layout/dialog_participants_action_0", R.layout.dialog_participants_action);
      sKeys.put("layout/dialog_select_category_0", R.layout.dialog_select_category);
      sKeys.put("layout/dialog_select_meeting_type_0", R.layout.dialog_select_meeting_type);
      sKeys.put("layout/dialog_sync_result_0", R.layout.dialog_sync_result);
      sKeys.put("layout/dialog_text_input_0", R.layout.dialog_text_input);
      sKeys.put("layout/dialog_user_badge_role_selector_0", R.layout.dialog_user_badge_role_selector);
      sKeys.put("layout/document_list_item_0", R.layout.document_list_item);
      sKeys.put("layout/drawer_header_item_0", R.layout.drawer_header_item);
      sKeys.put("layout/drawer_item_0", R.layout.drawer_item);
      sKeys.put("layout/edit_scan_layout_0", R.layout.edit_scan_layout);
      sKeys.put("layout/empty_scanned_badges_0", R.layout.empty_scanned_badges);
      sKeys.put("layout/empty_search_result_layout_0", R.layout.empty_search_result_layout);
      sKeys.put("layout/empty_state_layout_0", R.layout.empty_state_layout);
      sKeys.put("layout/exhibitor_grid_extra_item_0", R.layout.exhibitor_grid_extra_item);
      sKeys.put("layout/exhibitor_item_0", R.layout.exhibitor_item);
      sKeys.put("layout/feature_activity_session_ondemand_profile_0", R.layout.feature_activity_session_ondemand_profile);
      sKeys.put("layout/feature_activity_session_profile_0", R.layout.feature_activity_session_profile);
      // The landscape key for id 98 maps to the same value as the portrait key above.
      sKeys.put("layout-land/feature_activity_session_profile_0", R.layout.feature_activity_session_profile);
      sKeys.put("layout/feature_fragment_recommendations_0", R.layout.feature_fragment_recommendations);
      sKeys.put("layout/feature_schedule_container_big_0", R.layout.feature_schedule_container_big);
      sKeys.put("layout/feature_session_basket_dialog_layout_0", R.layout.feature_session_basket_dialog_layout);
      sKeys.put("layout/feature_session_dialog_layout_0", R.layout.feature_session_dialog_layout);
      sKeys.put("layout/feature_session_item_list_0", R.layout.feature_session_item_list);
      sKeys.put("layout/feature_session_on_demand_item_0", R.layout.feature_session_on_demand_item);
      sKeys.put("layout-land/feature_session_on_demand_item_0", R.layout.feature_session_on_demand_item);
      sKeys.put("layout/feature_session_rate_dialog_layout_0", R.layout.feature_session_rate_dialog_layout);
      sKeys.put("layout/feature_session_rating_note_dialog_0", R.layout.feature_session_rating_note_dialog);
      sKeys.put("layout/filter_item_chip_0", R.layout.filter_item_chip);
      sKeys.put("layout/fragment_about_app_0", R.layout.fragment_about_app);
      sKeys.put("layout-land/fragment_about_app_0", R.layout.fragment_about_app);
      sKeys.put("layout/fragment_banner_0", R.layout.fragment_banner);
      sKeys.put("layout/fragment_bottom_sheet_menu_0", R.layout.fragment_bottom_sheet_menu);
      sKeys.put("layout/fragment_contact_0", R.layout.fragment_contact);
      sKeys.put("layout/fragment_documents_list_0", R.layout.fragment_documents_list);
      sKeys.put("layout/fragment_download_data_0", R.layout.fragment_download_data);
      sKeys.put("layout/fragment_event_selection_0", R.layout.fragment_event_selection);
      sKeys.put("layout/fragment_events_day_item_0", R.layout.fragment_events_day_item);
      sKeys.put("layout/fragment_exhibitor_header_0", R.layout.fragment_exhibitor_header);
      sKeys.put("layout-land/fragment_exhibitor_header_0", R.layout.fragment_exhibitor_header);
      sKeys.put("layout/fragment_expo_fp_0", R.layout.fragment_expo_fp);
      sKeys.put("layout/fragment_filter_presenter_0", R.layout.fragment_filter_presenter);
      sKeys.put("layout/fragment_filterable_0", R.layout.fragment_filterable);
      sKeys.put("layout/fragment_filterable_new_0", R.layout.fragment_filterable_new);
      sKeys.put("layout/fragment_floor_place_details_0", R.layout.fragment_floor_place_details);
      sKeys.put("layout/fragment_floor_plan_exhibitor_search_0", R.layout.fragment_floor_plan_exhibitor_search);
      sKeys.put("layout/fragment_floor_plan_standard_0", R.layout.fragment_floor_plan_standard);
      sKeys.put("layout/fragment_florplan_select_stand_0", R.layout.fragment_florplan_select_stand);
      sKeys.put("layout/fragment_info_page_0", R.layout.fragment_info_page);
      sKeys.put("layout/fragment_launch_auth_0", R.layout.fragment_launch_auth);
      sKeys.put("layout/fragment_launch_login_0", R.layout.fragment_launch_login);
      sKeys.put("layout-land/fragment_launch_login_0", R.layout.fragment_launch_login);
      sKeys.put("layout/fragment_launch_login_otp_0", R.layout.fragment_launch_login_otp);
      sKeys.put("layout-land/fragment_launch_login_otp_0", R.layout.fragment_launch_login_otp);
      sKeys.put("layout/fragment_launch_start_empty_0", R.layout.fragment_launch_start_empty);
      sKeys.put("layout/fragment_login_external_0", R.layout.fragment_login_external);
      sKeys.put("layout/fragment_login_otp_password_0", R.layout.fragment_login_otp_password);
      sKeys.put("layout/fragment_main_menu_0", R.layout.fragment_main_menu);
      sKeys.put("layout/fragment_maps_indoor_0", R.layout.fragment_maps_indoor);
      sKeys.put("layout/fragment_maps_navigation_0", R.layout.fragment_maps_navigation);
      sKeys.put("layout/fragment_meeting_wizard_info_0", R.layout.fragment_meeting_wizard_info);
      sKeys.put("layout/fragment_meeting_wizard_schedule_0", R.layout.fragment_meeting_wizard_schedule);
      sKeys.put("layout/fragment_meeting_wizard_tables_0", R.layout.fragment_meeting_wizard_tables);
      sKeys.put("layout/fragment_menu_bottom_0", R.layout.fragment_menu_bottom);
      sKeys.put("layout/fragment_messages_list_0", R.layout.fragment_messages_list);
      sKeys.put("layout/fragment_my_profile_0", R.layout.fragment_my_profile);
      sKeys.put("layout/fragment_notification_list_0", R.layout.fragment_notification_list);
      sKeys.put("layout/fragment_ondemand_list_0", R.layout.fragment_ondemand_list);
      sKeys.put("layout/fragment_paged_header_0", R.layout.fragment_paged_header);
      sKeys.put("layout/fragment_paged_item_0", R.layout.fragment_paged_item);
      sKeys.put("layout/fragment_paged_list_0", R.layout.fragment_paged_list);
      sKeys.put("layout/fragment_paged_lite_list_0", R.layout.fragment_paged_lite_list);
      sKeys.put("layout/fragment_person_categories_0", R.layout.fragment_person_categories);
      sKeys.put("layout/fragment_profile_company_0", R.layout.fragment_profile_company);
      sKeys.put("layout/fragment_profile_exhibitor_short_0", R.layout.fragment_profile_exhibitor_short);
      sKeys.put("layout/fragment_recommendations_0", R.layout.fragment_recommendations);
      sKeys.put("layout/fragment_route_leg_0", R.layout.fragment_route_leg);
      sKeys.put("layout/fragment_scanned_pager_filters_0", R.layout.fragment_scanned_pager_filters);
      sKeys.put("layout/fragment_schedule_list_0", R.layout.fragment_schedule_list);
      sKeys.put("layout/fragment_select_account_0", R.layout.fragment_select_account);
      sKeys.put("layout-land/fragment_select_account_0", R.layout.fragment_select_account);
      sKeys.put("layout/fragment_select_calendar_0", R.layout.fragment_select_calendar);
      sKeys.put("layout-land/fragment_select_calendar_0", R.layout.fragment_select_calendar);
      sKeys.put("layout/fragment_sessions_list_0", R.layout.fragment_sessions_list);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_sliding_0", R.layout.fragment_sliding);
      sKeys.put("layout/fragment_social_0", R.layout.fragment_social);
      sKeys.put("layout/fragment_stand_info_0", R.layout.fragment_stand_info);
      // Landscape key listed first here, like the check order in its case; as with the other
      // pairs, either order gives the same map.
      sKeys.put("layout-land/fragment_sync_calendar_no_success_0", R.layout.fragment_sync_calendar_no_success);
      sKeys.put("layout/fragment_sync_calendar_no_success_0", R.layout.fragment_sync_calendar_no_success);
      sKeys.put("layout/fragment_sync_calendar_result_0", R.layout.fragment_sync_calendar_result);
      sKeys.put("layout/fragment_sync_calendar_success_0", R.layout.fragment_sync_calendar_success);
      sKeys.put("layout-land/fragment_sync_calendar_success_0", R.layout.fragment_sync_calendar_success);
      sKeys.put("layout/fragment_tinder_swipe_0", R.layout.fragment_tinder_swipe);
      sKeys.put("layout-land/fragment_tinder_swipe_0", R.layout.fragment_tinder_swipe);
      sKeys.put("layout/fragment_user_badge_0", R.layout.fragment_user_badge);
      sKeys.put("layout-land/fragment_user_badge_0", R.layout.fragment_user_badge);
      sKeys.put("layout/fragment_video_embed_0", R.layout.fragment_video_embed);
      sKeys.put("layout/fragment_web_page_0", R.layout.fragment_web_page);
      sKeys.put("layout/fragment_web_swipe_0", R.layout.fragment_web_swipe);
      sKeys.put("layout/group_chat_message_item_0", R.layout.group_chat_message_item);
      sKeys.put("layout/group_chat_message_own_item_0", R.layout.group_chat_message_own_item);
      sKeys.put("layout/group_chat_participant_item_0", R.layout.group_chat_participant_item);
      sKeys.put("layout/group_chat_participants_fragment_0", R.layout.group_chat_participants_fragment);
      sKeys.put("layout/group_chat_participants_header_item_0", R.layout.group_chat_participants_header_item);
      sKeys.put("layout/group_chat_system_message_item_0", R.layout.group_chat_system_message_item);
      sKeys.put("layout/item_booth_title_0", R.layout.item_booth_title);
      sKeys.put("layout/item_calendar_0", R.layout.item_calendar);
      sKeys.put("layout/item_dialog_scanned_sort_0", R.layout.item_dialog_scanned_sort);
      sKeys.put("layout/item_dialog_sort_0", R.layout.item_dialog_sort);
      sKeys.put("layout/item_exhibitor_title_0", R.layout.item_exhibitor_title);
      sKeys.put("layout/item_extended_exhibitor_title_0", R.layout.item_extended_exhibitor_title);
      sKeys.put("layout/item_hall_plan_0", R.layout.item_hall_plan);
      sKeys.put("layout/lead_capture_edit_layout_0", R.layout.lead_capture_edit_layout);
      sKeys.put("layout-land/lead_capture_edit_layout_0", R.layout.lead_capture_edit_layout);
      sKeys.put("layout/lead_capture_preview_layout_0", R.layout.lead_capture_preview_layout);
      sKeys.put("layout/lead_question_preview_item_0", R.layout.lead_question_preview_item);
      sKeys.put("layout/list_item_checkable_0", R.layout.list_item_checkable);
      sKeys.put("layout/list_item_exhibitor_0", R.layout.list_item_exhibitor);
      sKeys.put("layout/list_item_exhibitor_search_0", R.layout.list_item_exhibitor_search);
      sKeys.put("layout/list_item_expandable_0", R.layout.list_item_expandable);
      sKeys.put("layout/list_item_section_group_header_0", R.layout.list_item_section_group_header);
      sKeys.put("layout/list_item_section_header_0", R.layout.list_item_section_header);
      sKeys.put("layout/list_item_sponsor_0", R.layout.list_item_sponsor);
      sKeys.put("layout/loader_calendar_0", R.layout.loader_calendar);
      sKeys.put("layout/location_tag_item_0", R.layout.location_tag_item);
      sKeys.put("layout/login_activity_0", R.layout.login_activity);
      sKeys.put("layout/logo_item_0", R.layout.logo_item);
      sKeys.put("layout/logo_round_item_0", R.layout.logo_round_item);
      sKeys.put("layout/matching_list_item_0", R.layout.matching_list_item);
      sKeys.put("layout/matching_proposed_item_0", R.layout.matching_proposed_item);
      sKeys.put("layout/meetin_member_checkable_listitem_0", R.layout.meetin_member_checkable_listitem);
      sKeys.put("layout/meeting_content_listitem_0", R.layout.meeting_content_listitem);
      sKeys.put("layout/meeting_list_dialog_layout_0", R.layout.meeting_list_dialog_layout);
      sKeys.put("layout/meeting_product_listitem_0", R.layout.meeting_product_listitem);
      sKeys.put("layout/meeting_rating_dialog_layout_0", R.layout.meeting_rating_dialog_layout);
      sKeys.put("layout/meeting_rating_feedback_0", R.layout.meeting_rating_feedback);
      sKeys.put("layout/meeting_rating_field_text_dropdown_0", R.layout.meeting_rating_field_text_dropdown);
      sKeys.put("layout/meeting_rating_group_checkbox_0", R.layout.meeting_rating_group_checkbox);
      sKeys.put("layout/meeting_rating_group_container_0", R.layout.meeting_rating_group_container);
      sKeys.put("layout/meeting_rating_group_radio_0", R.layout.meeting_rating_group_radio);
      sKeys.put("layout/meeting_rating_like_0", R.layout.meeting_rating_like);
      sKeys.put("layout/meeting_rating_parent_fragment_0", R.layout.meeting_rating_parent_fragment);
      sKeys.put("layout/meeting_rating_select_0", R.layout.meeting_rating_select);
      sKeys.put("layout/meeting_rating_text_area_0", R.layout.meeting_rating_text_area);
      sKeys.put("layout/meeting_rating_text_dropdown_0", R.layout.meeting_rating_text_dropdown);
      sKeys.put("layout/meeting_rating_text_edit_0", R.layout.meeting_rating_text_edit);
      sKeys.put("layout/meeting_rating_text_field_0", R.layout.meeting_rating_text_field);
      sKeys.put("layout/meeting_ratings_item_list_0", R.layout.meeting_ratings_item_list);
      sKeys.put("layout/meeting_request_day_card_item_0", R.layout.meeting_request_day_card_item);
      // Both keys for meeting_request_time_card_item share one value, so getLayoutId returns the
      // same number for either orientation.
      sKeys.put("layout-land/meeting_request_time_card_item_0", R.layout.meeting_request_time_card_item);
      sKeys.put("layout/meeting_request_time_card_item_0", R.layout.meeting_request_time_card_item);
      sKeys.put("layout/meeting_request_time_container_0", R.layout.meeting_request_time_container);
      sKeys.put("layout/meeting_request_time_row_item_0", R.layout.meeting_request_time_row_item);
      sKeys.put("layout/meeting_wizard_table_item_0", R.layout.meeting_wizard_table_item);
      sKeys.put("layout/menu_bar_item_0", R.layout.menu_bar_item);
      sKeys.put("layout/menu_list_divider_0", R.layout.menu_list_divider);
      sKeys.put("layout/messages_list_item_0", R.layout.messages_list_item);
      sKeys.put("layout/modal_bottom_sheet_sync_to_calendar_0", R.layout.modal_bottom_sheet_sync_to_calendar);
      sKeys.put("layout/notification_list_header_0", R.layout.notification_list_header);
      sKeys.put("layout/notification_list_item_0", R.layout.notification_list_item);
      sKeys.put("layout/notification_with_bar_code_list_item_0", R.layout.notification_with_bar_code_list_item);
      sKeys.put("layout/paged_activity_brand_profile_0", R.layout.paged_activity_brand_profile);
      sKeys.put("layout/paged_activity_exhibitor_profile_0", R.layout.paged_activity_exhibitor_profile);
      sKeys.put("layout/paged_activity_product_pr_0", R.layout.paged_activity_product_pr);
      sKeys.put("layout/paged_activity_session_ondemand_profile_0", R.layout.paged_activity_session_ondemand_profile);
      sKeys.put("layout/paged_activity_speaker_0", R.layout.paged_activity_speaker);
      sKeys.put("layout/paged_bottom_sheet_dialog_scanned_sort_0", R.layout.paged_bottom_sheet_dialog_scanned_sort);
      sKeys.put("layout/paged_brand_list_item_0", R.layout.paged_brand_list_item);
      sKeys.put("layout/paged_exhibitor_item_0", R.layout.paged_exhibitor_item);
      sKeys.put("layout/paged_fragment_profile_company_0", R.layout.paged_fragment_profile_company);
      sKeys.put("layout/paged_fragment_sessions_list_0", R.layout.paged_fragment_sessions_list);
      sKeys.put("layout/paged_item_dialog_scanned_sort_0", R.layout.paged_item_dialog_scanned_sort);
      sKeys.put("layout/paged_list_item_exhibitor_0", R.layout.paged_list_item_exhibitor);
      sKeys.put("layout/paged_list_item_sponsor_0", R.layout.paged_list_item_sponsor);
      sKeys.put("layout/paged_person_list_item_0", R.layout.paged_person_list_item);
      sKeys.put("layout/paged_person_list_item_short_0", R.layout.paged_person_list_item_short);
      sKeys.put("layout/paged_products_grid_type_item_0", R.layout.paged_products_grid_type_item);
      sKeys.put("layout/paged_products_list_item_short_0", R.layout.paged_products_list_item_short);
      sKeys.put("layout/paged_recommendation_exhibitor_item_0", R.layout.paged_recommendation_exhibitor_item);
      sKeys.put("layout/paged_session_basket_dialog_layout_0", R.layout.paged_session_basket_dialog_layout);
      sKeys.put("layout/paged_session_item_list_short_0", R.layout.paged_session_item_list_short);
      sKeys.put("layout/paged_session_rating_note_dialog_0", R.layout.paged_session_rating_note_dialog);
      sKeys.put("layout/pdf_full_image_item_0", R.layout.pdf_full_image_item);
      sKeys.put("layout/pdf_preview_dialog_layout_0", R.layout.pdf_preview_dialog_layout);
      sKeys.put("layout-land/pdf_preview_dialog_layout_0", R.layout.pdf_preview_dialog_layout);
      sKeys.put("layout/pdf_preview_list_item_0", R.layout.pdf_preview_list_item);
      sKeys.put("layout/person_child_list_item_0", R.layout.person_child_list_item);
      sKeys.put("layout/person_info_categories_list_item_0", R.layout.person_info_categories_list_item);
      sKeys.put("layout/person_info_matchmaking_item_0", R.layout.person_info_matchmaking_item);
      // person_info_socials_item, person_info_text_item and person_info_web_item each register two
      // keys.
      sKeys.put("layout-land/person_info_socials_item_0", R.layout.person_info_socials_item);
      sKeys.put("layout/person_info_socials_item_0", R.layout.person_info_socials_item);
      sKeys.put("layout/person_info_text_item_0", R.layout.person_info_text_item);
      sKeys.put("layout-land/person_info_text_item_0", R.layout.person_info_text_item);
      sKeys.put("layout-land/person_info_web_item_0", R.layout.person_info_web_item);
      sKeys.put("layout/person_info_web_item_0", R.layout.person_info_web_item);
      sKeys.put("layout/person_item_flexbox_layout_0", R.layout.person_item_flexbox_layout);
      sKeys.put("layout/person_list_item_0", R.layout.person_list_item);
      sKeys.put("layout/person_list_item_short_0", R.layout.person_list_item_short);
      sKeys.put("layout/person_profile_header_0", R.layout.person_profile_header);
      sKeys.put("layout-land/person_profile_header_0", R.layout.person_profile_header);
      sKeys.put("layout/person_profile_info_layout_0", R.layout.person_profile_info_layout);
      sKeys.put("layout/popup_menu_0", R.layout.popup_menu);
      sKeys.put("layout/product_item_linear_0", R.layout.product_item_linear);
      sKeys.put("layout/products_grid_type_item_0", R.layout.products_grid_type_item);
      sKeys.put("layout/products_lead_fragment_0", R.layout.products_lead_fragment);
      sKeys.put("layout/products_list_item_new_0", R.layout.products_list_item_new);
      sKeys.put("layout/products_list_item_short_0", R.layout.products_list_item_short);
      sKeys.put("layout/products_list_item_simple_0", R.layout.products_list_item_simple);
      sKeys.put("layout/products_list_type_item_0", R.layout.products_list_type_item);
      sKeys.put("layout/profile_matchmaking_item_0", R.layout.profile_matchmaking_item);
      sKeys.put("layout/recommendation_exhibitor_item_0", R.layout.recommendation_exhibitor_item);
      sKeys.put("layout/routeleg_list_item_0", R.layout.routeleg_list_item);
      sKeys.put("layout/scan_code_type_spinner_dropdown_item_0", R.layout.scan_code_type_spinner_dropdown_item);
      sKeys.put("layout/scanned_me_list_item_0", R.layout.scanned_me_list_item);
      sKeys.put("layout/schedule_blocked_time_item_0", R.layout.schedule_blocked_time_item);
      sKeys.put("layout/schedule_calendar_fragment_0", R.layout.schedule_calendar_fragment);
      sKeys.put("layout/schedule_calendar_hour_row_0", R.layout.schedule_calendar_hour_row);
      sKeys.put("layout/schedule_container_0", R.layout.schedule_container);
      sKeys.put("layout/schedule_hour_row_0", R.layout.schedule_hour_row);
      sKeys.put("layout/schedule_layout_0", R.layout.schedule_layout);
      sKeys.put("layout/schedule_meeting_item_0", R.layout.schedule_meeting_item);
      sKeys.put("layout/schedule_meeting_item_list_0", R.layout.schedule_meeting_item_list);
      sKeys.put("layout/schedule_meeting_item_list_small_0", R.layout.schedule_meeting_item_list_small);
      sKeys.put("layout/schedule_minute_item_0", R.layout.schedule_minute_item);
      sKeys.put("layout/schedule_session_item_0", R.layout.schedule_session_item);
      sKeys.put("layout/schedule_session_item_list_0", R.layout.schedule_session_item_list);
      sKeys.put("layout/schedule_session_item_list_small_0", R.layout.schedule_session_item_list_small);
      sKeys.put("layout/schedule_time_container_0", R.layout.schedule_time_container);
      sKeys.put("layout/schedule_track_header_0", R.layout.schedule_track_header);
      sKeys.put("layout/schedule_view_0", R.layout.schedule_view);
      sKeys.put("layout/select_event_item_0", R.layout.select_event_item);
      sKeys.put("layout/select_event_title_item_0", R.layout.select_event_title_item);
      sKeys.put("layout/select_secondary_event_item_0", R.layout.select_secondary_event_item);
      sKeys.put("layout/session_basket_dialog_layout_0", R.layout.session_basket_dialog_layout);
      sKeys.put("layout/session_dialog_layout_0", R.layout.session_dialog_layout);
      sKeys.put("layout/session_item_list_0", R.layout.session_item_list);
      // The landscape key for session_item_list maps to the same value as the portrait key before
      // it.
      sKeys.put("layout-land/session_item_list_0", R.layout.session_item_list);
      sKeys.put("layout/session_item_list_short_0", R.layout.session_item_list_short);
      sKeys.put("layout/session_ondemand_item_0", R.layout.session_ondemand_item);
      sKeys.put("layout/session_ondemand_item_old_0", R.layout.session_ondemand_item_old);
      sKeys.put("layout/session_rate_dialog_layout_0", R.layout.session_rate_dialog_layout);
      sKeys.put("layout/session_rating_note_dialog_0", R.layout.session_rating_note_dialog);
      sKeys.put("layout/session_recommended_list_item_0", R.layout.session_recommended_list_item);
      sKeys.put("layout/social_buttons_0", R.layout.social_buttons);
      sKeys.put("layout/social_item_0", R.layout.social_item);
      sKeys.put("layout/social_twitter_item_0", R.layout.social_twitter_item);
      sKeys.put("layout/speaker_list_item_0", R.layout.speaker_list_item);
      sKeys.put("layout/spinner_checkbox_dropdown_0", R.layout.spinner_checkbox_dropdown);
      sKeys.put("layout/splash_video_fragment_0", R.layout.splash_video_fragment);
      sKeys.put("layout/stand_session_item_list_0", R.layout.stand_session_item_list);
      sKeys.put("layout/star_container_0", R.layout.star_container);
      sKeys.put("layout/star_container_small_0", R.layout.star_container_small);
      sKeys.put("layout/star_container_small_without_elevation_0", R.layout.star_container_small_without_elevation);
      sKeys.put("layout/tag_cards_item_0", R.layout.tag_cards_item);
      sKeys.put("layout/tag_cards_item_v2_0", R.layout.tag_cards_item_v2);
      sKeys.put("layout/tag_chip_item_0", R.layout.tag_chip_item);
      sKeys.put("layout/tag_exhibitor_item_0", R.layout.tag_exhibitor_item);
      sKeys.put("layout/tag_subject_item_0", R.layout.tag_subject_item);
      sKeys.put("layout/text_input_group_0", R.layout.text_input_group);
      // Both three_icons keys give the value of R.layout.three_icons, the example used for
      // getLayoutId.
      sKeys.put("layout-land/three_icons_0", R.layout.three_icons);
      sKeys.put("layout/three_icons_0", R.layout.three_icons);
      // Last entry, completing the 345 the capacity was sized for.
      sKeys.put("layout/video_exo_fragment_0", R.layout.video_exo_fragment);
    }
  }
}
