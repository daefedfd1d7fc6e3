package com.teldelor.demo;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;
import androidx.databinding.e_2;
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

/**
 * Picks a binding class from an integer layout id plus the tag found on the view. The id alone
 * selects the layout, and the tag then confirms which resource variant the view came from. As a
 * result, a view is never bound with a class built for a different layout or variant. Only ids 201
 * to 250 are handled by the method in this class.
 */
public class DataBinderMapperImpl extends d_2 {

  /**
   * Maps layout identifiers 201 to 250 to their generated binding implementations,
   * validating the supplied tag and returning null for any other identifier.
   */
  private final ViewDataBinding internalGetViewDataBinding4(e_2 component, View view, int internalId,
      Object tag) {
    // Every case block ends by returning or throwing, so no case falls through into the next. Java
    // rejects duplicate case labels at compile time, so each id can own only one block. Layouts
    // that share an id have to be told apart by tag inside that block, as case 218 does.
    switch(internalId) {
      // Each case follows the same pattern. It compares the tag to one exact string, builds the
      // matching binding with the component and view passed through unchanged, and otherwise
      // throws. The literal is the receiver of equals, so a null tag does not raise a
      // NullPointerException. It just fails the comparison and reaches the throw, where the
      // message shows "null".
      case  201: {
        // The match is exact and case-sensitive, including the folder prefix and the trailing
        // "_0". A tag from a different resource folder, or with any other suffix, is rejected even
        // when the layout name is right.
        if ("layout/meeting_list_dialog_layout_0".equals(tag)) {
          return new MeetingListDialogLayoutBindingImpl(component, view);
        }
        // A recognised id with a mismatched tag throws, unlike an unrecognised id, which yields
        // null at the end. The message names the expected layout and echoes the received tag, so
        // the failure shows which variant actually arrived.
        throw new IllegalArgumentException("The tag for meeting_list_dialog_layout is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/meeting_product_listitem_0".equals(tag)) {
          return new MeetingProductListitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_product_listitem is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/meeting_rating_dialog_layout_0".equals(tag)) {
          return new MeetingRatingDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_dialog_layout is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/meeting_rating_feedback_0".equals(tag)) {
          return new MeetingRatingFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_feedback is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/meeting_rating_field_text_dropdown_0".equals(tag)) {
          return new MeetingRatingFieldTextDropdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_field_text_dropdown is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/meeting_rating_group_checkbox_0".equals(tag)) {
          return new MeetingRatingGroupCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_group_checkbox is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/meeting_rating_group_container_0".equals(tag)) {
          return new MeetingRatingGroupContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_group_container is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/meeting_rating_group_radio_0".equals(tag)) {
          return new MeetingRatingGroupRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_group_radio is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/meeting_rating_like_0".equals(tag)) {
          return new MeetingRatingLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_like is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/meeting_rating_parent_fragment_0".equals(tag)) {
          return new MeetingRatingParentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_parent_fragment is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/meeting_rating_select_0".equals(tag)) {
          return new MeetingRatingSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_select is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/meeting_rating_text_area_0".equals(tag)) {
          return new MeetingRatingTextAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_text_area is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/meeting_rating_text_dropdown_0".equals(tag)) {
          return new MeetingRatingTextDropdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_text_dropdown is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/meeting_rating_text_edit_0".equals(tag)) {
          return new MeetingRatingTextEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_text_edit is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/meeting_rating_text_field_0".equals(tag)) {
          return new MeetingRatingTextFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_text_field is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/meeting_ratings_item_list_0".equals(tag)) {
          return new MeetingRatingsItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_ratings_item_list is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/meeting_request_day_card_item_0".equals(tag)) {
          return new MeetingRequestDayCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_request_day_card_item is invalid. Received: " + tag);
      }
      // This id covers two variants of one layout, a landscape one and a default one. Each variant
      // has its own binding class, and the folder prefix in the tag decides which one is built.
      case  218: {
        // The two tags differ, so at most one comparison can succeed, and the order of these
        // checks does not change the result. Both must be tried before the throw. Dropping either
        // one would make views inflated from that variant fail with IllegalArgumentException.
        if ("layout-land/meeting_request_time_card_item_0".equals(tag)) {
          return new MeetingRequestTimeCardItemBindingLandImpl(component, view);
        }
        if ("layout/meeting_request_time_card_item_0".equals(tag)) {
          return new MeetingRequestTimeCardItemBindingImpl(component, view);
        }
        // Reached only when the tag matches neither the landscape variant nor the default variant.
        throw new IllegalArgumentException("The tag for meeting_request_time_card_item is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/meeting_request_time_container_0".equals(tag)) {
          return new MeetingRequestTimeContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_request_time_container is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/meeting_request_time_row_item_0".equals(tag)) {
          return new MeetingRequestTimeRowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_request_time_row_item is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/meeting_wizard_table_item_0".equals(tag)) {
          return new MeetingWizardTableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_wizard_table_item is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/menu_bar_item_0".equals(tag)) {
          return new MenuBarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_bar_item is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/menu_list_divider_0".equals(tag)) {
          return new MenuListDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_list_divider is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/messages_list_item_0".equals(tag)) {
          return new MessagesListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for messages_list_item is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/modal_bottom_sheet_sync_to_calendar_0".equals(tag)) {
          return new ModalBottomSheetSyncToCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_bottom_sheet_sync_to_calendar is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/notification_list_header_0".equals(tag)) {
          return new NotificationListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_list_header is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/notification_list_item_0".equals(tag)) {
          return new NotificationListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_list_item is invalid. Received: " + tag);
      }
      case  228: {
        if ("layout/notification_with_bar_code_list_item_0".equals(tag)) {
          return new NotificationWithBarCodeListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_with_bar_code_list_item is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/paged_activity_brand_profile_0".equals(tag)) {
          return new PagedActivityBrandProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_activity_brand_profile is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/paged_activity_exhibitor_profile_0".equals(tag)) {
          return new PagedActivityExhibitorProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_activity_exhibitor_profile is invalid. Received: " + tag);
      }
      case  231: {
        if ("layout/paged_activity_product_pr_0".equals(tag)) {
          return new PagedActivityProductPrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_activity_product_pr is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/paged_activity_session_ondemand_profile_0".equals(tag)) {
          return new PagedActivitySessionOndemandProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_activity_session_ondemand_profile is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/paged_activity_speaker_0".equals(tag)) {
          return new PagedActivitySpeakerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_activity_speaker is invalid. Received: " + tag);
      }
      case  234: {
        if ("layout/paged_bottom_sheet_dialog_scanned_sort_0".equals(tag)) {
          return new PagedBottomSheetDialogScannedSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_bottom_sheet_dialog_scanned_sort is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/paged_brand_list_item_0".equals(tag)) {
          return new PagedBrandListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_brand_list_item is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/paged_exhibitor_item_0".equals(tag)) {
          return new PagedExhibitorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_exhibitor_item is invalid. Received: " + tag);
      }
      case  237: {
        if ("layout/paged_fragment_profile_company_0".equals(tag)) {
          return new PagedFragmentProfileCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_fragment_profile_company is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout/paged_fragment_sessions_list_0".equals(tag)) {
          return new PagedFragmentSessionsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_fragment_sessions_list is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/paged_item_dialog_scanned_sort_0".equals(tag)) {
          return new PagedItemDialogScannedSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_item_dialog_scanned_sort is invalid. Received: " + tag);
      }
      case  240: {
        if ("layout/paged_list_item_exhibitor_0".equals(tag)) {
          return new PagedListItemExhibitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_list_item_exhibitor is invalid. Received: " + tag);
      }
      case  241: {
        if ("layout/paged_list_item_sponsor_0".equals(tag)) {
          return new PagedListItemSponsorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_list_item_sponsor is invalid. Received: " + tag);
      }
      case  242: {
        if ("layout/paged_person_list_item_0".equals(tag)) {
          return new PagedPersonListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_person_list_item is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/paged_person_list_item_short_0".equals(tag)) {
          return new PagedPersonListItemShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_person_list_item_short is invalid. Received: " + tag);
      }
      case  244: {
        if ("layout/paged_products_grid_type_item_0".equals(tag)) {
          return new PagedProductsGridTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_products_grid_type_item is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/paged_products_list_item_short_0".equals(tag)) {
          return new PagedProductsListItemShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_products_list_item_short is invalid. Received: " + tag);
      }
      case  246: {
        if ("layout/paged_recommendation_exhibitor_item_0".equals(tag)) {
          return new PagedRecommendationExhibitorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_recommendation_exhibitor_item is invalid. Received: " + tag);
      }
      case  247: {
        if ("layout/paged_session_basket_dialog_layout_0".equals(tag)) {
          return new PagedSessionBasketDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_session_basket_dialog_layout is invalid. Received: " + tag);
      }
      case  248: {
        if ("layout/paged_session_item_list_short_0".equals(tag)) {
          return new PagedSessionItemListShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_session_item_list_short is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/paged_session_rating_note_dialog_0".equals(tag)) {
          return new PagedSessionRatingNoteDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paged_session_rating_note_dialog is invalid. Received: " + tag);
      }
      // 250 is the highest id handled in this method. A layout with a higher id needs its own
      // case; without one it reaches the null return instead of a binding or an exception.
      case  250: {
        if ("layout/pdf_full_image_item_0".equals(tag)) {
          return new PdfFullImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pdf_full_image_item is invalid. Received: " + tag);
      }
    }
    // Null means this method has no case for the id, which includes any id below 201 or above 250.
    // That is not an error here. It is distinct from the exception thrown for a known id whose tag
    // does not match, so callers must check for null before using the result.
    return null;
  }

}
