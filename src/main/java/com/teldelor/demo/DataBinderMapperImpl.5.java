package com.teldelor.demo;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;
import androidx.databinding.e_2;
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

/**
 * Data binder mapper. Maps a layout id and its tag to the matching generated
 * binding implementation, validating the tag and returning null for unknown ids.
 */
public class DataBinderMapperImpl extends d_2 {

  /**
   * Builds the binding for one inflated layout root. The id selects the layout, and the tag read
   * from the root view selects which resource-folder variant of it was inflated. Only ids 101
   * through 150 are handled here. For each of them the result is either a new binding for the
   * given view or an IllegalArgumentException. Null comes back only for other ids, so a caller can
   * tell "not handled here" (null) from "handled here but the tag disagrees" (exception).
   */
  private final ViewDataBinding internalGetViewDataBinding2(e_2 component,
      View view, int internalId, Object tag) {
    // Every case body ends in a return or a throw, so no case can fall into the next one. A new
    // case must keep that shape. Without the final throw, control would drop into the next
    // layout's tag checks or reach the trailing null.
    switch(internalId) {
      case  101: {
        // The literal is the receiver of equals, so a null tag does not throw NullPointerException
        // here. It fails the match and reaches the throw below with "Received: null" in the
        // message. A tag of any non-String type also just fails the match.
        if ("layout/feature_session_basket_dialog_layout_0".equals(tag)) {
          // The binding is constructed only after the tag matched. A binding class is therefore
          // never built over the root of a different layout.
          return new FeatureSessionBasketDialogLayoutBindingImpl(component, view);
        }
        // This throws instead of returning null because the id is one this method owns. A mismatch
        // means the view's tag does not name this layout, for example a root from another layout
        // passed with this id. The message includes the received tag so the two can be compared
        // from the stack trace.
        throw new IllegalArgumentException("The tag for feature_session_basket_dialog_layout is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/feature_session_dialog_layout_0".equals(tag)) {
          return new FeatureSessionDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feature_session_dialog_layout is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/feature_session_item_list_0".equals(tag)) {
          return new FeatureSessionItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feature_session_item_list is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/feature_session_on_demand_item_0".equals(tag)) {
          return new FeatureSessionOnDemandItemBindingImpl(component, view);
        }
        // Layouts with a landscape variant get a second branch keyed by the "layout-land/" folder
        // prefix, and it builds a separate Land binding class. The two strings differ only in the
        // folder, so swapping the branch order does not change any result. A variant in any other
        // resource folder has no branch and ends in the throw, so adding one needs its own check
        // and class here.
        if ("layout-land/feature_session_on_demand_item_0".equals(tag)) {
          return new FeatureSessionOnDemandItemBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feature_session_on_demand_item is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/feature_session_rate_dialog_layout_0".equals(tag)) {
          return new FeatureSessionRateDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feature_session_rate_dialog_layout is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/feature_session_rating_note_dialog_0".equals(tag)) {
          return new FeatureSessionRatingNoteDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feature_session_rating_note_dialog is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/filter_item_chip_0".equals(tag)) {
          return new FilterItemChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_item_chip is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/fragment_about_app_0".equals(tag)) {
          return new FragmentAboutAppBindingImpl(component, view);
        }
        // Same two-branch pattern as the on-demand item: "layout/" yields
        // FragmentAboutAppBindingImpl and "layout-land/" yields FragmentAboutAppBindingLandImpl,
        // each only from its own tag.
        if ("layout-land/fragment_about_app_0".equals(tag)) {
          return new FragmentAboutAppBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_app is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/fragment_banner_0".equals(tag)) {
          return new FragmentBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_banner is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/fragment_bottom_sheet_menu_0".equals(tag)) {
          return new FragmentBottomSheetMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_menu is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/fragment_contact_0".equals(tag)) {
          return new FragmentContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/fragment_documents_list_0".equals(tag)) {
          return new FragmentDocumentsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_documents_list is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/fragment_download_data_0".equals(tag)) {
          return new FragmentDownloadDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_data is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/fragment_event_selection_0".equals(tag)) {
          return new FragmentEventSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_selection is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/fragment_events_day_item_0".equals(tag)) {
          return new FragmentEventsDayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_events_day_item is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/fragment_exhibitor_header_0".equals(tag)) {
          return new FragmentExhibitorHeaderBindingImpl(component, view);
        }
        if ("layout-land/fragment_exhibitor_header_0".equals(tag)) {
          return new FragmentExhibitorHeaderBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exhibitor_header is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/fragment_expo_fp_0".equals(tag)) {
          return new FragmentExpoFpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_expo_fp is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/fragment_filter_presenter_0".equals(tag)) {
          return new FragmentFilterPresenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_presenter is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/fragment_filterable_0".equals(tag)) {
          return new FragmentFilterableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filterable is invalid. Received: " + tag);
      }
      case  120: {
        // The comparison is exact, including the folder prefix and the "_0" suffix. Here that
        // keeps case 119 from accepting this layout's tag. A prefix check on
        // "layout/fragment_filterable" would match both "layout/fragment_filterable_0" and
        // "layout/fragment_filterable_new_0".
        if ("layout/fragment_filterable_new_0".equals(tag)) {
          return new FragmentFilterableNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filterable_new is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/fragment_floor_place_details_0".equals(tag)) {
          return new FragmentFloorPlaceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_floor_place_details is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/fragment_floor_plan_exhibitor_search_0".equals(tag)) {
          return new FragmentFloorPlanExhibitorSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_floor_plan_exhibitor_search is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/fragment_floor_plan_standard_0".equals(tag)) {
          return new FragmentFloorPlanStandardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_floor_plan_standard is invalid. Received: " + tag);
      }
      case  124: {
        // The tag must match the layout name exactly as spelled, "florplan" included. Changing the
        // spelling in the tag string but not in the view's tag, or the reverse, sends every use of
        // this layout to the throw.
        if ("layout/fragment_florplan_select_stand_0".equals(tag)) {
          return new FragmentFlorplanSelectStandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_florplan_select_stand is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/fragment_info_page_0".equals(tag)) {
          return new FragmentInfoPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info_page is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/fragment_launch_auth_0".equals(tag)) {
          return new FragmentLaunchAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_launch_auth is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/fragment_launch_login_0".equals(tag)) {
          return new FragmentLaunchLoginBindingImpl(component, view);
        }
        // Both login layouts have a landscape branch, and "fragment_launch_login" and
        // "fragment_launch_login_otp" are separate ids (127 and 128). A view tagged for one passed
        // with the other's id fails both equals checks here and throws.
        if ("layout-land/fragment_launch_login_0".equals(tag)) {
          return new FragmentLaunchLoginBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_launch_login is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/fragment_launch_login_otp_0".equals(tag)) {
          return new FragmentLaunchLoginOtpBindingImpl(component, view);
        }
        if ("layout-land/fragment_launch_login_otp_0".equals(tag)) {
          return new FragmentLaunchLoginOtpBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_launch_login_otp is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/fragment_launch_start_empty_0".equals(tag)) {
          return new FragmentLaunchStartEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_launch_start_empty is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/fragment_login_external_0".equals(tag)) {
          return new FragmentLoginExternalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_external is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/fragment_login_otp_password_0".equals(tag)) {
          return new FragmentLoginOtpPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_otp_password is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/fragment_main_menu_0".equals(tag)) {
          return new FragmentMainMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_menu is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/fragment_maps_indoor_0".equals(tag)) {
          return new FragmentMapsIndoorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maps_indoor is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/fragment_maps_navigation_0".equals(tag)) {
          return new FragmentMapsNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maps_navigation is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/fragment_meeting_wizard_info_0".equals(tag)) {
          return new FragmentMeetingWizardInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_wizard_info is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/fragment_meeting_wizard_schedule_0".equals(tag)) {
          return new FragmentMeetingWizardScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_wizard_schedule is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/fragment_meeting_wizard_tables_0".equals(tag)) {
          return new FragmentMeetingWizardTablesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_wizard_tables is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/fragment_menu_bottom_0".equals(tag)) {
          return new FragmentMenuBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_bottom is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/fragment_messages_list_0".equals(tag)) {
          return new FragmentMessagesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_messages_list is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/fragment_my_profile_0".equals(tag)) {
          return new FragmentMyProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/fragment_notification_list_0".equals(tag)) {
          return new FragmentNotificationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_list is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/fragment_ondemand_list_0".equals(tag)) {
          return new FragmentOndemandListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ondemand_list is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/fragment_paged_header_0".equals(tag)) {
          return new FragmentPagedHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paged_header is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/fragment_paged_item_0".equals(tag)) {
          return new FragmentPagedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paged_item is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/fragment_paged_list_0".equals(tag)) {
          return new FragmentPagedListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paged_list is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/fragment_paged_lite_list_0".equals(tag)) {
          return new FragmentPagedLiteListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paged_lite_list is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/fragment_person_categories_0".equals(tag)) {
          return new FragmentPersonCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_person_categories is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/fragment_profile_company_0".equals(tag)) {
          return new FragmentProfileCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_company is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/fragment_profile_exhibitor_short_0".equals(tag)) {
          return new FragmentProfileExhibitorShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_exhibitor_short is invalid. Received: " + tag);
      }
      case  150: {
        if ("layout/fragment_recommendations_0".equals(tag)) {
          return new FragmentRecommendationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommendations is invalid. Received: " + tag);
      }
    }
    // This is reached only when internalId is outside 101–150. No binding is created and the view
    // is not touched.
    return null;
  }

}
