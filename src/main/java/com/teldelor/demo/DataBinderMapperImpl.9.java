package com.teldelor.demo;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;
import androidx.databinding.e_2;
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
 * Maps layout resource ids to binding classes. Each known layout gets a compact localized id
 * starting at 1, and each generated binding is chosen by that id plus the view's tag.
 */
public class DataBinderMapperImpl extends d_2 {
  /**
   * Sized for 322 entries, which matches the highest localized id handled below (322).
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(322);

  /**
   * Handles localized ids 301 to 322, the seventh bucket of 50. Any other id falls through to
   * null.
   */
  private final ViewDataBinding internalGetViewDataBinding6(e_2 bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  301: {
        // The tag must name the exact layout file the view came from. A known id with a mismatched
        // tag is an error and throws rather than returning null.
        if ("layout/session_ondemand_item_old_0".equals(tag)) {
          return new SessionOndemandItemOldBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for session_ondemand_item_old is invalid. Received: " + tag);
      }
      case  302: {
        if ("layout/session_rate_dialog_layout_0".equals(tag)) {
          return new SessionRateDialogLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for session_rate_dialog_layout is invalid. Received: " + tag);
      }
      case  303: {
        if ("layout/session_rating_note_dialog_0".equals(tag)) {
          return new SessionRatingNoteDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for session_rating_note_dialog is invalid. Received: " + tag);
      }
      case  304: {
        if ("layout/session_recommended_list_item_0".equals(tag)) {
          return new SessionRecommendedListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for session_recommended_list_item is invalid. Received: " + tag);
      }
      case  305: {
        if ("layout/social_buttons_0".equals(tag)) {
          return new SocialButtonsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for social_buttons is invalid. Received: " + tag);
      }
      case  306: {
        if ("layout/social_item_0".equals(tag)) {
          return new SocialItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for social_item is invalid. Received: " + tag);
      }
      case  307: {
        if ("layout/social_twitter_item_0".equals(tag)) {
          return new SocialTwitterItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for social_twitter_item is invalid. Received: " + tag);
      }
      case  308: {
        if ("layout/speaker_list_item_0".equals(tag)) {
          return new SpeakerListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for speaker_list_item is invalid. Received: " + tag);
      }
      case  309: {
        if ("layout/spinner_checkbox_dropdown_0".equals(tag)) {
          return new SpinnerCheckboxDropdownBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for spinner_checkbox_dropdown is invalid. Received: " + tag);
      }
      case  310: {
        if ("layout/splash_video_fragment_0".equals(tag)) {
          return new SplashVideoFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for splash_video_fragment is invalid. Received: " + tag);
      }
      case  311: {
        if ("layout/stand_session_item_list_0".equals(tag)) {
          return new StandSessionItemListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stand_session_item_list is invalid. Received: " + tag);
      }
      case  312: {
        if ("layout/star_container_0".equals(tag)) {
          return new StarContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for star_container is invalid. Received: " + tag);
      }
      case  313: {
        if ("layout/star_container_small_0".equals(tag)) {
          return new StarContainerSmallBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for star_container_small is invalid. Received: " + tag);
      }
      case  314: {
        if ("layout/star_container_small_without_elevation_0".equals(tag)) {
          return new StarContainerSmallWithoutElevationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for star_container_small_without_elevation is invalid. Received: " + tag);
      }
      case  315: {
        if ("layout/tag_cards_item_0".equals(tag)) {
          return new TagCardsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tag_cards_item is invalid. Received: " + tag);
      }
      case  316: {
        if ("layout/tag_cards_item_v2_0".equals(tag)) {
          return new TagCardsItemV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tag_cards_item_v2 is invalid. Received: " + tag);
      }
      case  317: {
        if ("layout/tag_chip_item_0".equals(tag)) {
          return new TagChipItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tag_chip_item is invalid. Received: " + tag);
      }
      case  318: {
        if ("layout/tag_exhibitor_item_0".equals(tag)) {
          return new TagExhibitorItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tag_exhibitor_item is invalid. Received: " + tag);
      }
      case  319: {
        if ("layout/tag_subject_item_0".equals(tag)) {
          return new TagSubjectItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tag_subject_item is invalid. Received: " + tag);
      }
      case  320: {
        if ("layout/text_input_group_0".equals(tag)) {
          return new TextInputGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for text_input_group is invalid. Received: " + tag);
      }
      case  321: {
        // This layout has a landscape and a default variant with separate binding classes, so the
        // tag decides which one to build. Each variant is matched by its full tag, so neither one
        // shadows the other.
        if ("layout-land/three_icons_0".equals(tag)) {
          return new ThreeIconsBindingLandImpl(bindingComponent, view);
        }
        if ("layout/three_icons_0".equals(tag)) {
          return new ThreeIconsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for three_icons is invalid. Received: " + tag);
      }
      case  322: {
        if ("layout/video_exo_fragment_0".equals(tag)) {
          return new VideoExoFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_exo_fragment is invalid. Received: " + tag);
      }
    }
    // Only reached for ids outside 301 to 322.
    return null;
  }

  @Override
  public List<d_2> collectDependencies() {
    // Capacity 1 because exactly one dependency mapper is added.
    ArrayList<d_2> result = new ArrayList<d_2>(1);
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
  public ViewDataBinding getDataBinder(e_2 bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so 0 means the layout is unknown here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Localized ids start at 1, so any positive value is a known layout.
    if(localizedLayoutId > 0) {
      // The tag is required because it selects the layout variant and confirms the view matches
      // the id. A known layout without a tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Routes to a helper per block of 50 localized ids. Subtracting 1 keeps each block aligned:
      // 1 to 50 go to 0, 51 to 100 go to 1, and 321 gives 320 / 50 = 6. A localized id above 350
      // matches no case and returns null.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(bindingComponent, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(bindingComponent, view, localizedLayoutId, tag);
        }
        case 5: {
          return internalGetViewDataBinding5(bindingComponent, view, localizedLayoutId, tag);
        }
        case 6: {
          return internalGetViewDataBinding6(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Unknown layouts yield null rather than throwing.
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
  public ViewDataBinding getDataBinder(e_2 bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag. Callers cannot tell the
    // two cases apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes a found value. A missing key yields 0 instead of a null Integer.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(345);

  }
}
