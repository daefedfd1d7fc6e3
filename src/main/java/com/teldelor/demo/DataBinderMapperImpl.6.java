package com.teldelor.demo;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Each layout in this range has one int id, from 151 to 200. The binding class is picked by both
 * the id and the view's tag. A layout with a landscape variant therefore maps one id to two
 * implementation classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each constant must be a compile-time int to serve as a case label below. Two constants with
   * the same value would be rejected as duplicate labels. Changing a value stops that layout from
   * matching the id callers pass in.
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
   * This is the highest id handled here. Any id above 200 or below 151 matches no case and ends at
   * the null return.
   */
  private static final int LAYOUT_MEETINGCONTENTLISTITEM = 200;

  /*
   * Maps a layout id and its tag to the matching generated binding implementation,
   * returning null for ids it does not handle.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Every case either returns a binding or throws, so no case falls through into the next one.
    // With no default label, only ids outside 151 to 200 get past the switch.
    switch(layoutId) {
        case  LAYOUT_FRAGMENTROUTELEG: {
          // The string literal is the receiver of equals, so a null tag gives false rather than a
          // NullPointerException. It then reaches the throw below, and the message ends in
          // "Received: null".
          if ("layout/fragment_route_leg_0".equals(tag)) {
            return new FragmentRouteLegBindingImpl(component, view);
          }
          // A handled id with an unexpected tag is an error, not a miss. Throwing here keeps it
          // apart from the null return at the end, which covers only ids this method does not
          // handle.
          throw new IllegalArgumentException("The tag for fragment_route_leg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANNEDPAGERFILTERS: {
          // The whole tag must match exactly, including the prefix and the "_0" ending. This case
          // has only a portrait check, so a "layout-land/" tag with this id throws. Any other case
          // with a single check behaves the same way.
          if ("layout/fragment_scanned_pager_filters_0".equals(tag)) {
            return new FragmentScannedPagerFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scanned_pager_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULELIST: {
          if ("layout/fragment_schedule_list_0".equals(tag)) {
            return new FragmentScheduleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTACCOUNT: {
          if ("layout/fragment_select_account_0".equals(tag)) {
            return new FragmentSelectAccountBindingImpl(component, view);
          }
          // The landscape variant shares the portrait layout's id and is told apart only by the
          // "layout-land/" prefix. For example, id 154 with
          // "layout-land/fragment_select_account_0" yields FragmentSelectAccountBindingLandImpl.
          // The same id with "layout/fragment_select_account_0" yields
          // FragmentSelectAccountBindingImpl.
          if ("layout-land/fragment_select_account_0".equals(tag)) {
            return new FragmentSelectAccountBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_account is invalid. Received: " + tag);
        }
        // Like fragment_select_account, this layout has portrait and landscape variants under one
        // id. For example, id 155 with "layout-land/fragment_select_calendar_0" yields
        // FragmentSelectCalendarBindingLandImpl.
        case  LAYOUT_FRAGMENTSELECTCALENDAR: {
          if ("layout/fragment_select_calendar_0".equals(tag)) {
            return new FragmentSelectCalendarBindingImpl(component, view);
          }
          if ("layout-land/fragment_select_calendar_0".equals(tag)) {
            return new FragmentSelectCalendarBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSESSIONSLIST: {
          if ("layout/fragment_sessions_list_0".equals(tag)) {
            return new FragmentSessionsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sessions_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLIDING: {
          if ("layout/fragment_sliding_0".equals(tag)) {
            return new FragmentSlidingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sliding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOCIAL: {
          if ("layout/fragment_social_0".equals(tag)) {
            return new FragmentSocialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_social is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTANDINFO: {
          if ("layout/fragment_stand_info_0".equals(tag)) {
            return new FragmentStandInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stand_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYNCCALENDARNOSUCCESS: {
          // Here the landscape check runs before the portrait one, but the order has no effect.
          // The two tags are distinct exact strings, so at most one of them can match.
          if ("layout-land/fragment_sync_calendar_no_success_0".equals(tag)) {
            return new FragmentSyncCalendarNoSuccessBindingLandImpl(component, view);
          }
          if ("layout/fragment_sync_calendar_no_success_0".equals(tag)) {
            return new FragmentSyncCalendarNoSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sync_calendar_no_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYNCCALENDARRESULT: {
          if ("layout/fragment_sync_calendar_result_0".equals(tag)) {
            return new FragmentSyncCalendarResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sync_calendar_result is invalid. Received: " + tag);
        }
        // Id 163 is a separate layout from id 161, although both have a landscape variant. Each id
        // checks only its own two tags, so a tag belonging to the other layout throws here.
        case  LAYOUT_FRAGMENTSYNCCALENDARSUCCESS: {
          if ("layout/fragment_sync_calendar_success_0".equals(tag)) {
            return new FragmentSyncCalendarSuccessBindingImpl(component, view);
          }
          if ("layout-land/fragment_sync_calendar_success_0".equals(tag)) {
            return new FragmentSyncCalendarSuccessBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sync_calendar_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTINDERSWIPE: {
          if ("layout/fragment_tinder_swipe_0".equals(tag)) {
            return new FragmentTinderSwipeBindingImpl(component, view);
          }
          if ("layout-land/fragment_tinder_swipe_0".equals(tag)) {
            return new FragmentTinderSwipeBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tinder_swipe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERBADGE: {
          if ("layout/fragment_user_badge_0".equals(tag)) {
            return new FragmentUserBadgeBindingImpl(component, view);
          }
          if ("layout-land/fragment_user_badge_0".equals(tag)) {
            return new FragmentUserBadgeBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOEMBED: {
          if ("layout/fragment_video_embed_0".equals(tag)) {
            return new FragmentVideoEmbedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_embed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBPAGE: {
          if ("layout/fragment_web_page_0".equals(tag)) {
            return new FragmentWebPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBSWIPE: {
          if ("layout/fragment_web_swipe_0".equals(tag)) {
            return new FragmentWebSwipeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_swipe is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPCHATMESSAGEITEM: {
          if ("layout/group_chat_message_item_0".equals(tag)) {
            return new GroupChatMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_chat_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPCHATMESSAGEOWNITEM: {
          if ("layout/group_chat_message_own_item_0".equals(tag)) {
            return new GroupChatMessageOwnItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_chat_message_own_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPCHATPARTICIPANTITEM: {
          if ("layout/group_chat_participant_item_0".equals(tag)) {
            return new GroupChatParticipantItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_chat_participant_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPCHATPARTICIPANTSFRAGMENT: {
          if ("layout/group_chat_participants_fragment_0".equals(tag)) {
            return new GroupChatParticipantsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_chat_participants_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPCHATPARTICIPANTSHEADERITEM: {
          if ("layout/group_chat_participants_header_item_0".equals(tag)) {
            return new GroupChatParticipantsHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_chat_participants_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPCHATSYSTEMMESSAGEITEM: {
          if ("layout/group_chat_system_message_item_0".equals(tag)) {
            return new GroupChatSystemMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_chat_system_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOTHTITLE: {
          if ("layout/item_booth_title_0".equals(tag)) {
            return new ItemBoothTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_booth_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALENDAR: {
          if ("layout/item_calendar_0".equals(tag)) {
            return new ItemCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGSCANNEDSORT: {
          if ("layout/item_dialog_scanned_sort_0".equals(tag)) {
            return new ItemDialogScannedSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_scanned_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGSORT: {
          if ("layout/item_dialog_sort_0".equals(tag)) {
            return new ItemDialogSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXHIBITORTITLE: {
          if ("layout/item_exhibitor_title_0".equals(tag)) {
            return new ItemExhibitorTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exhibitor_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXTENDEDEXHIBITORTITLE: {
          if ("layout/item_extended_exhibitor_title_0".equals(tag)) {
            return new ItemExtendedExhibitorTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_extended_exhibitor_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHALLPLAN: {
          if ("layout/item_hall_plan_0".equals(tag)) {
            return new ItemHallPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hall_plan is invalid. Received: " + tag);
        }
        // This is the only layout in the range without the "fragment_" prefix that accepts a
        // "layout-land/" tag. Its other layouts outside the fragment group accept only their
        // "layout/" tag.
        case  LAYOUT_LEADCAPTUREEDITLAYOUT: {
          if ("layout/lead_capture_edit_layout_0".equals(tag)) {
            return new LeadCaptureEditLayoutBindingImpl(component, view);
          }
          if ("layout-land/lead_capture_edit_layout_0".equals(tag)) {
            return new LeadCaptureEditLayoutBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lead_capture_edit_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LEADCAPTUREPREVIEWLAYOUT: {
          if ("layout/lead_capture_preview_layout_0".equals(tag)) {
            return new LeadCapturePreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lead_capture_preview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LEADQUESTIONPREVIEWITEM: {
          if ("layout/lead_question_preview_item_0".equals(tag)) {
            return new LeadQuestionPreviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lead_question_preview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCHECKABLE: {
          if ("layout/list_item_checkable_0".equals(tag)) {
            return new ListItemCheckableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_checkable is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXHIBITOR: {
          if ("layout/list_item_exhibitor_0".equals(tag)) {
            return new ListItemExhibitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_exhibitor is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXHIBITORSEARCH: {
          if ("layout/list_item_exhibitor_search_0".equals(tag)) {
            return new ListItemExhibitorSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_exhibitor_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXPANDABLE: {
          if ("layout/list_item_expandable_0".equals(tag)) {
            return new ListItemExpandableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_expandable is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSECTIONGROUPHEADER: {
          if ("layout/list_item_section_group_header_0".equals(tag)) {
            return new ListItemSectionGroupHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_section_group_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSECTIONHEADER: {
          if ("layout/list_item_section_header_0".equals(tag)) {
            return new ListItemSectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSPONSOR: {
          if ("layout/list_item_sponsor_0".equals(tag)) {
            return new ListItemSponsorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_sponsor is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADERCALENDAR: {
          if ("layout/loader_calendar_0".equals(tag)) {
            return new LoaderCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loader_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONTAGITEM: {
          if ("layout/location_tag_item_0".equals(tag)) {
            return new LocationTagItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_tag_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITY: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGOITEM: {
          if ("layout/logo_item_0".equals(tag)) {
            return new LogoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for logo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGOROUNDITEM: {
          if ("layout/logo_round_item_0".equals(tag)) {
            return new LogoRoundItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for logo_round_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHINGLISTITEM: {
          if ("layout/matching_list_item_0".equals(tag)) {
            return new MatchingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHINGPROPOSEDITEM: {
          if ("layout/matching_proposed_item_0".equals(tag)) {
            return new MatchingProposedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_proposed_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEETINMEMBERCHECKABLELISTITEM: {
          if ("layout/meetin_member_checkable_listitem_0".equals(tag)) {
            return new MeetinMemberCheckableListitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meetin_member_checkable_listitem is invalid. Received: " + tag);
        }
        case  LAYOUT_MEETINGCONTENTLISTITEM: {
          if ("layout/meeting_content_listitem_0".equals(tag)) {
            return new MeetingContentListitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meeting_content_listitem is invalid. Received: " + tag);
        }
    }
    // This line is reached only for ids outside 151 to 200. For those ids the view and tag are
    // never examined, so even a null or mismatched tag gives null here, not an exception.
    return null;
  }
}
