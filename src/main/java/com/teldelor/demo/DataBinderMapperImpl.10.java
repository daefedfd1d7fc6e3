package com.teldelor.demo;

import android.util.SparseArray;
import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

// Nested lookup tables: one maps layout resource keys to layout ids,
// and the other maps binding ids to property names.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keeps the id-to-name table in its own nested class, so this static block runs only when
   * InnerBrLookup is first used, not when the outer mapper class loads. Class initialization
   * happens once, under the JVM's initialization lock, so several threads reaching it at the same
   * moment all see the finished table and it is never filled twice.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 33 equals the number of puts below (ids 0 through 32), so the backing arrays
     * are sized once and never grow while the table fills. If ids are added, raise this figure to
     * match; otherwise SparseArray reallocates and copies its arrays as it grows. Keys are plain
     * ints, so no Integer boxing happens on put or get. get(int) on an id with no entry returns
     * null rather than throwing, so a caller must handle a missing name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      // Slot 0 holds "_all", so the named properties start at 1, and the highest id, 32, is one
      // less than the capacity. Each id may appear only once: a second put with the same id would
      // silently replace the earlier name.
      sKeys.put(0, "_all");
      // Ids rise by exactly one on each line, and the names after "_all" run in alphabetical
      // order. Because each new key is larger than the last, every put lands at the end of
      // SparseArray's sorted key array and no elements are shifted. A put with a smaller id would
      // still be stored correctly, but only after an array copy. Lookups use a binary search over
      // the sorted keys, so for 33 entries a get takes at most about six comparisons.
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
      sKeys.put(31, "viewModel");
      sKeys.put(32, "viewModelProfile");
    }
  }

  /**
   * Uses the same holder pattern as InnerBrLookup. Because the two tables are in separate classes,
   * reading one does not build the other. This matters here because this table is much larger, at
   * 345 entries.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Exactly 345 puts follow. HashMap rounds a requested capacity up to a power of two, here 512.
     * With the default load factor of 0.75 it resizes only after size passes 512 * 0.75 = 384, so
     * all 345 entries fit without a rehash, leaving 384 - 345 = 39 spare before the first resize.
     * HashMap is not synchronized. Concurrent reads are sound only because every write happens
     * inside the class initializer, which publishes the filled map to any thread that later
     * touches the class. A put made after initialization would get no such guarantee and would
     * need outside locking. get on an unknown key returns null, and a caller that unboxes that
     * result to int would throw a NullPointerException.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(345);

    static {
      // Each key is the resource folder, a slash, the layout file name, then "_0". A lookup must
      // match this string exactly, folder and suffix included: "action_buttons" or
      // "layout/action_buttons" alone finds nothing. The "layout-land" key and the "layout" key
      // both map to the same R.layout.action_buttons, so either folder name yields one and the
      // same id.
      sKeys.put("layout-land/action_buttons_0", R.layout.action_buttons);
      // In a HashMap the order of puts is irrelevant when keys differ. The landscape key can come
      // before or after the default one with the same outcome. Only a repeated key string would
      // matter, since the later put would win.
      sKeys.put("layout/action_buttons_0", R.layout.action_buttons);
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
      // Here the default key comes first and the landscape key second, which gives the same result
      // as the reverse order used for action_buttons.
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
      // No "layout-land" key exists for this layout. A lookup of
      // "layout-land/feature_activity_session_ondemand_profile_0" therefore returns null, even
      // though the same name under "layout" resolves. Only folder and name pairs that are listed
      // here can be found.
      sKeys.put("layout/feature_activity_session_ondemand_profile_0", R.layout.feature_activity_session_ondemand_profile);
      sKeys.put("layout/feature_activity_session_profile_0", R.layout.feature_activity_session_profile);
      // Unlike the ondemand profile just above, this layout has both a default and a landscape
      // key, and both give the same id.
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
      // The text before "_0" repeats the R.layout field name character for character, so its
      // spelling here must stay as it is. If the layout file is renamed, both the key string and
      // the R.layout constant must change together. Otherwise the key no longer matches, and the
      // lookup returns null or the code fails to compile.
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
      // The landscape key is listed first for this layout and the default key second. Both resolve
      // to one id, and HashMap ignores the order in which they were inserted.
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
      // The key again copies the layout's field name exactly, meetin_member_checkable_listitem
      // included. A lookup written with any other spelling will miss and return null.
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
      // Another pair in which the landscape key comes first. As elsewhere, each distinct key
      // string takes its own HashMap entry, so the pair counts as two of the 345 entries.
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
      // Three person_info layouts in a row (socials, text and web) each have both folder keys.
      // Within each pair the order of the two keys varies, which has no effect on lookups.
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
      // session_item_list has a landscape key, but session_item_list_short on the next line does
      // not. Only the default folder resolves for the short variant.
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
      // Both keys for three_icons resolve to the same R.layout.three_icons. Dropping either line
      // would make that folder's lookup return null, while the other folder would keep working.
      sKeys.put("layout-land/three_icons_0", R.layout.three_icons);
      sKeys.put("layout/three_icons_0", R.layout.three_icons);
      // This is the 345th put, the same figure passed to the HashMap constructor. Growing the
      // table past 384 entries would trigger one resize to 1024 buckets during class
      // initialization. Raising the constructor argument avoids that resize.
      sKeys.put("layout/video_exo_fragment_0", R.layout.video_exo_fragment);
    }
  }
}
