package com.teldelor.demo;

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

/**
 * Turns a layout's internal id plus the tag on its view into the matching ViewDataBinding subclass
 * for the layouts imported above. Every binding is built directly on the view that is passed in.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Picks the binding class for one inflated layout. internalId selects the layout, and tag, the
   * tag found on the view, selects which resource variant of that layout was inflated. component
   * and view pass unchanged into the chosen binding's constructor. Null comes back only when
   * internalId is outside 1 to 50. A known id with a tag that matches none of its variants throws
   * IllegalArgumentException.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each id must stay paired with the tag strings and binding class in its case. Moving a case
    // to another number sends that layout to the wrong constructor or into the exception. The ids
    // 1 to 50 follow the alphabetical order of the layout names they cover.
    switch(internalId) {
      // Example: id 1 with tag "layout-land/action_buttons_0" yields ActionButtonsBindingLandImpl,
      // and with "layout/action_buttons_0" yields ActionButtonsBindingImpl.
      case  1: {
        // Two layout variants share id 1, so only the tag tells the landscape variant from the
        // default one. The two strings differ, so at most one test can match, and the order of the
        // two checks has no effect on the result.
        if ("layout-land/action_buttons_0".equals(tag)) {
          return new ActionButtonsBindingLandImpl(component, view);
        }
        // Default-orientation variant of action_buttons. The trailing "_0" is part of the string
        // and is compared literally, so a tag with any other suffix is rejected.
        if ("layout/action_buttons_0".equals(tag)) {
          return new ActionButtonsBindingImpl(component, view);
        }
        // Reached for any tag other than the two above, including null. The literal is the
        // receiver of equals, so a null tag fails each test instead of throwing
        // NullPointerException, and the message then reads "Received: null". A mismatch here means
        // the view's tag names no variant that id 1 stands for.
        throw new IllegalArgumentException("The tag for action_buttons is invalid. Received: " + tag);
      }
      // Tags are compared case-sensitively and in full. A tag carrying another folder prefix, such
      // as a landscape one for a layout that has no landscape case, ends in the exception below.
      case  2: {
        // From here on every layout has a single variant and accepts exactly one tag. What is said
        // above the throw for id 1 holds for each of these throw lines as well: a null tag or any
        // other string ends in IllegalArgumentException naming the layout and the tag received.
        if ("layout/activity_blocked_time_profile_0".equals(tag)) {
          return new ActivityBlockedTimeProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_blocked_time_profile is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_brand_profile_0".equals(tag)) {
          return new ActivityBrandProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_brand_profile is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_contacts_chat_0".equals(tag)) {
          return new ActivityContactsChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contacts_chat is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_edit_user_profile_web_0".equals(tag)) {
          return new ActivityEditUserProfileWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_user_profile_web is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_exhibitor_profile_0".equals(tag)) {
          return new ActivityExhibitorProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exhibitor_profile is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_external_link_from_notify_0".equals(tag)) {
          return new ActivityExternalLinkFromNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_external_link_from_notify is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_filter_present_0".equals(tag)) {
          return new ActivityFilterPresentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_present is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_floor_plan_0".equals(tag)) {
          return new ActivityFloorPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_floor_plan is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_floor_plan_filter_0".equals(tag)) {
          return new ActivityFloorPlanFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_floor_plan_filter is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_launch_0".equals(tag)) {
          return new ActivityLaunchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_list_messages_0".equals(tag)) {
          return new ActivityListMessagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_list_messages is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_matching_list_0".equals(tag)) {
          return new ActivityMatchingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_matching_list is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_meeting_profile_0".equals(tag)) {
          return new ActivityMeetingProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meeting_profile is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_meeting_rating_0".equals(tag)) {
          return new ActivityMeetingRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meeting_rating is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_meeting_wizard_0".equals(tag)) {
          return new ActivityMeetingWizardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meeting_wizard is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_note_edit_0".equals(tag)) {
          return new ActivityNoteEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_note_edit is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_person_profile_0".equals(tag)) {
          return new ActivityPersonProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_profile is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_person_profile_v2_0".equals(tag)) {
          return new ActivityPersonProfileV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_profile_v2 is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_product_pr_0".equals(tag)) {
          return new ActivityProductPrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_pr is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_scan_help_0".equals(tag)) {
          return new ActivityScanHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_help is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_service_menu_fragment_0".equals(tag)) {
          return new ActivityServiceMenuFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_menu_fragment is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_session_ondemand_profile_0".equals(tag)) {
          return new ActivitySessionOndemandProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_session_ondemand_profile is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_session_profile_0".equals(tag)) {
          return new ActivitySessionProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_session_profile is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_speaker_0".equals(tag)) {
          return new ActivitySpeakerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_speaker is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_sync_to_calendar_0".equals(tag)) {
          return new ActivitySyncToCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sync_to_calendar is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_synchronization_0".equals(tag)) {
          return new ActivitySynchronizationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_synchronization is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/badge_empty_list_item_0".equals(tag)) {
          return new BadgeEmptyListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_empty_list_item is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/badge_item_name_0".equals(tag)) {
          return new BadgeItemNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_item_name is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/badge_item_photo_0".equals(tag)) {
          return new BadgeItemPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_item_photo is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/badge_list_item_0".equals(tag)) {
          return new BadgeListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_list_item is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/barcode_capture_0".equals(tag)) {
          return new BarcodeCaptureBindingImpl(component, view);
        }
        // This is the same pairing as id 1 with the checks in the other order. Each tag string is
        // matched exactly, so either order yields the same class. A further variant of this layout
        // needs its own tag test here and its own binding class, or it falls through to the
        // exception below.
        if ("layout-land/barcode_capture_0".equals(tag)) {
          return new BarcodeCaptureBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for barcode_capture is invalid. Received: " + tag);
      }
      case  35: {
        // barcode_capture_hms has its own id rather than being a third variant of id 34. It is
        // told apart from barcode_capture by internalId, not by tag.
        if ("layout/barcode_capture_hms_0".equals(tag)) {
          return new BarcodeCaptureHmsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for barcode_capture_hms is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/benefit_document_item_0".equals(tag)) {
          return new BenefitDocumentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for benefit_document_item is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/benefit_item_0".equals(tag)) {
          return new BenefitItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for benefit_item is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/benefit_third_item_0".equals(tag)) {
          return new BenefitThirdItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for benefit_third_item is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/benefits_second_fragment_0".equals(tag)) {
          return new BenefitsSecondFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for benefits_second_fragment is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/benefits_third_fragment_0".equals(tag)) {
          return new BenefitsThirdFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for benefits_third_fragment is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/bottom_sheet_dialog_scanned_sort_0".equals(tag)) {
          return new BottomSheetDialogScannedSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_scanned_sort is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/bottom_sheet_filters_dialog_0".equals(tag)) {
          return new BottomSheetFiltersDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_filters_dialog is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/bottom_sheet_sort_dialog_0".equals(tag)) {
          return new BottomSheetSortDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_sort_dialog is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/brand_list_item_0".equals(tag)) {
          return new BrandListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for brand_list_item is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/button_expand_list_0".equals(tag)) {
          return new ButtonExpandListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_expand_list is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/chat_contact_item_0".equals(tag)) {
          return new ChatContactItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_contact_item is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/chat_list_item_data_0".equals(tag)) {
          return new ChatListItemDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_list_item_data is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/connection_big_button_0".equals(tag)) {
          return new ConnectionBigButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connection_big_button is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/contact_details_list_item_0".equals(tag)) {
          return new ContactDetailsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_details_list_item is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/contact_layout_0".equals(tag)) {
          return new ContactLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_layout is invalid. Received: " + tag);
      }
    }
    // An id with no case here is not treated as an error by this method. Null is returned and
    // nothing is thrown, unlike a known id whose tag matches none of its variants.
    return null;
  }

}
