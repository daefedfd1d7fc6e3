package com.teldelor.demo;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;
import androidx.databinding.e_2;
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

/**
 * Chooses the binding class for an inflated layout from two inputs: its numeric layout ID and the
 * tag string on its root view. Both must agree, or the lookup fails.
 */
public class DataBinderMapperImpl extends d_2 {

  // Maps internal layout IDs 251..300 to their binding implementations after checking the
  // layout tag; returns null for any other ID.
  private final ViewDataBinding internalGetViewDataBinding5(e_2 component, View view,
      int internalId, Object tag) {
    // The IDs here run from 251 to 300 with no gaps, and each one is tied to exactly one layout
    // name. If a case number no longer matches its layout, the view's tag will not match the
    // expected string, and the case throws instead of building the wrong binding.
    switch(internalId) {
      case  251: {
        // The tag records which resource folder the root view was inflated from. The same layout
        // name under layout-land carries a different tag and gets its own binding class. Matching
        // is exact and case-sensitive, including the "_0" suffix, so a tag that differs by one
        // character falls through to the exception.
        if ("layout/pdf_preview_dialog_layout_0".equals(tag)) {
          // Each call constructs a new binding object from the component and view passed in.
          // Nothing is cached in this class, so two calls for the same view produce two separate
          // bindings.
          return new PdfPreviewDialogLayoutBindingImpl(component, view);
        }
        if ("layout-land/pdf_preview_dialog_layout_0".equals(tag)) {
          return new PdfPreviewDialogLayoutBindingLandImpl(component, view);
        }
        // A known ID with an unrecognised tag is treated as an error, not as a null result. So a
        // null return from this method only ever means the ID is outside 251..300. A null tag also
        // ends up here: String.equals returns false for null, so the message reads "Received:
        // null" and no NullPointerException occurs.
        throw new IllegalArgumentException("The tag for pdf_preview_dialog_layout is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/pdf_preview_list_item_0".equals(tag)) {
          return new PdfPreviewListItemBindingImpl(component, view);
        }
        // Layouts with a single folder variant accept only the "layout/" tag. If a landscape copy
        // of this layout is added, views inflated from it will throw here until a matching
        // "layout-land/" check and its binding class are added to this case.
        throw new IllegalArgumentException("The tag for pdf_preview_list_item is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/person_child_list_item_0".equals(tag)) {
          return new PersonChildListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_child_list_item is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/person_info_categories_list_item_0".equals(tag)) {
          return new PersonInfoCategoriesListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_info_categories_list_item is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/person_info_matchmaking_item_0".equals(tag)) {
          return new PersonInfoMatchmakingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_info_matchmaking_item is invalid. Received: " + tag);
      }
      case  256: {
        // In this case the landscape tag is tested before the default one, the reverse of cases
        // 251, 257, 262 and 298. The order has no effect on the result, because no tag can equal
        // both strings.
        if ("layout-land/person_info_socials_item_0".equals(tag)) {
          return new PersonInfoSocialsItemBindingLandImpl(component, view);
        }
        // Example: ID 256 with tag "layout/person_info_socials_item_0" builds
        // PersonInfoSocialsItemBindingImpl. With "layout-land/person_info_socials_item_0" it
        // builds PersonInfoSocialsItemBindingLandImpl. Any other tag, such as
        // "layout/person_info_web_item_0", throws.
        if ("layout/person_info_socials_item_0".equals(tag)) {
          return new PersonInfoSocialsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_info_socials_item is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/person_info_text_item_0".equals(tag)) {
          return new PersonInfoTextItemBindingImpl(component, view);
        }
        // The landscape variant of person_info_text_item has its own binding class. A view
        // inflated in landscape must never be handed to PersonInfoTextItemBindingImpl, because the
        // tag check would have rejected it first.
        if ("layout-land/person_info_text_item_0".equals(tag)) {
          return new PersonInfoTextItemBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_info_text_item is invalid. Received: " + tag);
      }
      case  258: {
        // As in case 256, the landscape check comes first. Either order gives the same result,
        // since the two tags are distinct exact strings.
        if ("layout-land/person_info_web_item_0".equals(tag)) {
          return new PersonInfoWebItemBindingLandImpl(component, view);
        }
        if ("layout/person_info_web_item_0".equals(tag)) {
          return new PersonInfoWebItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_info_web_item is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/person_item_flexbox_layout_0".equals(tag)) {
          return new PersonItemFlexboxLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_item_flexbox_layout is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/person_list_item_0".equals(tag)) {
          return new PersonListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_list_item is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/person_list_item_short_0".equals(tag)) {
          return new PersonListItemShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_list_item_short is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/person_profile_header_0".equals(tag)) {
          return new PersonProfileHeaderBindingImpl(component, view);
        }
        // person_profile_header is one of the layouts with both folder variants. Removing this
        // check would make every landscape-inflated header throw, even though its ID is valid.
        if ("layout-land/person_profile_header_0".equals(tag)) {
          return new PersonProfileHeaderBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_profile_header is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/person_profile_info_layout_0".equals(tag)) {
          return new PersonProfileInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_profile_info_layout is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/popup_menu_0".equals(tag)) {
          return new PopupMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_menu is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/product_item_linear_0".equals(tag)) {
          return new ProductItemLinearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item_linear is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/products_grid_type_item_0".equals(tag)) {
          return new ProductsGridTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_grid_type_item is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/products_lead_fragment_0".equals(tag)) {
          return new ProductsLeadFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_lead_fragment is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/products_list_item_new_0".equals(tag)) {
          return new ProductsListItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_list_item_new is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/products_list_item_short_0".equals(tag)) {
          return new ProductsListItemShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_list_item_short is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/products_list_item_simple_0".equals(tag)) {
          return new ProductsListItemSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_list_item_simple is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/products_list_type_item_0".equals(tag)) {
          return new ProductsListTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_list_type_item is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/profile_matchmaking_item_0".equals(tag)) {
          return new ProfileMatchmakingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_matchmaking_item is invalid. Received: " + tag);
      }
      case  273: {
        if ("layout/recommendation_exhibitor_item_0".equals(tag)) {
          return new RecommendationExhibitorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recommendation_exhibitor_item is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/routeleg_list_item_0".equals(tag)) {
          return new RoutelegListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for routeleg_list_item is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/scan_code_type_spinner_dropdown_item_0".equals(tag)) {
          return new ScanCodeTypeSpinnerDropdownItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_code_type_spinner_dropdown_item is invalid. Received: " + tag);
      }
      case  276: {
        if ("layout/scanned_me_list_item_0".equals(tag)) {
          return new ScannedMeListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scanned_me_list_item is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/schedule_blocked_time_item_0".equals(tag)) {
          return new ScheduleBlockedTimeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_blocked_time_item is invalid. Received: " + tag);
      }
      case  278: {
        if ("layout/schedule_calendar_fragment_0".equals(tag)) {
          return new ScheduleCalendarFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_calendar_fragment is invalid. Received: " + tag);
      }
      case  279: {
        if ("layout/schedule_calendar_hour_row_0".equals(tag)) {
          return new ScheduleCalendarHourRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_calendar_hour_row is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/schedule_container_0".equals(tag)) {
          return new ScheduleContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_container is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/schedule_hour_row_0".equals(tag)) {
          return new ScheduleHourRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_hour_row is invalid. Received: " + tag);
      }
      case  282: {
        if ("layout/schedule_layout_0".equals(tag)) {
          return new ScheduleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_layout is invalid. Received: " + tag);
      }
      case  283: {
        if ("layout/schedule_meeting_item_0".equals(tag)) {
          return new ScheduleMeetingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_meeting_item is invalid. Received: " + tag);
      }
      case  284: {
        if ("layout/schedule_meeting_item_list_0".equals(tag)) {
          return new ScheduleMeetingItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_meeting_item_list is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/schedule_meeting_item_list_small_0".equals(tag)) {
          return new ScheduleMeetingItemListSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_meeting_item_list_small is invalid. Received: " + tag);
      }
      case  286: {
        if ("layout/schedule_minute_item_0".equals(tag)) {
          return new ScheduleMinuteItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_minute_item is invalid. Received: " + tag);
      }
      case  287: {
        if ("layout/schedule_session_item_0".equals(tag)) {
          return new ScheduleSessionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_session_item is invalid. Received: " + tag);
      }
      case  288: {
        if ("layout/schedule_session_item_list_0".equals(tag)) {
          return new ScheduleSessionItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_session_item_list is invalid. Received: " + tag);
      }
      case  289: {
        if ("layout/schedule_session_item_list_small_0".equals(tag)) {
          return new ScheduleSessionItemListSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_session_item_list_small is invalid. Received: " + tag);
      }
      case  290: {
        if ("layout/schedule_time_container_0".equals(tag)) {
          return new ScheduleTimeContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_time_container is invalid. Received: " + tag);
      }
      case  291: {
        if ("layout/schedule_track_header_0".equals(tag)) {
          return new ScheduleTrackHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_track_header is invalid. Received: " + tag);
      }
      case  292: {
        if ("layout/schedule_view_0".equals(tag)) {
          return new ScheduleViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_view is invalid. Received: " + tag);
      }
      case  293: {
        if ("layout/select_event_item_0".equals(tag)) {
          return new SelectEventItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_event_item is invalid. Received: " + tag);
      }
      case  294: {
        if ("layout/select_event_title_item_0".equals(tag)) {
          return new SelectEventTitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_event_title_item is invalid. Received: " + tag);
      }
      case  295: {
        if ("layout/select_secondary_event_item_0".equals(tag)) {
          return new SelectSecondaryEventItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_secondary_event_item is invalid. Received: " + tag);
      }
      case  296: {
        if ("layout/session_basket_dialog_layout_0".equals(tag)) {
          return new SessionBasketDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_basket_dialog_layout is invalid. Received: " + tag);
      }
      case  297: {
        if ("layout/session_dialog_layout_0".equals(tag)) {
          return new SessionDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_dialog_layout is invalid. Received: " + tag);
      }
      case  298: {
        if ("layout/session_item_list_0".equals(tag)) {
          return new SessionItemListBindingImpl(component, view);
        }
        // The landscape branch for session_item_list. The default-folder tag is tried first; if
        // neither tag matches, the exception below reports the tag that was received.
        if ("layout-land/session_item_list_0".equals(tag)) {
          return new SessionItemListBindingLandImpl(component, view);
        }
        // The message names the layout and the received tag, so a mismatch between ID and tag can
        // be traced from the exception alone.
        throw new IllegalArgumentException("The tag for session_item_list is invalid. Received: " + tag);
      }
      case  299: {
        if ("layout/session_item_list_short_0".equals(tag)) {
          return new SessionItemListShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_item_list_short is invalid. Received: " + tag);
      }
      case  300: {
        if ("layout/session_ondemand_item_0".equals(tag)) {
          return new SessionOndemandItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_ondemand_item is invalid. Received: " + tag);
      }
    }
    // Reached only for IDs outside 251..300, because every listed case either returns or throws.
    // Returning null, rather than throwing, is what marks an ID as not handled here.
    return null;
  }
}
