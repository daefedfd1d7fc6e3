/*
 * Gives typed access to the activity_exhibitor_profile layout, exposing its buttons, containers,
 * tag flexbox, custom-fields list and categories container as public final fields. The concrete
 * subclass fills them from its mapped view array through the protected constructor. Callers reach
 * the class through inflate or bind, which both delegate to the data binding library with its
 * default component. The library selects the subclass registered for the layout id.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class ActivityExhibitorProfileBinding extends ViewDataBinding {
  /**
   * The three buttons are separate views with ids expand_btn, tags_expand_btn and
   * expand_matchmaking_btn.
   */
  @NonNull
  public final android.widget.Button expandBtn;

  @NonNull
  public final android.widget.FrameLayout imageWrap;

  /**
   * Typed as the flexbox library's FlexboxLayout, so a layout that declared another class under
   * this id would fail at the subclass's cast.
   */
  @NonNull
  public final com.google.android.flexbox.FlexboxLayout tagsFlexbox;

  @NonNull
  public final android.widget.Button tagsExpandBtn;

  @NonNull
  public final android.widget.LinearLayout matchmakingContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView customFieldsList;

  @NonNull
  public final android.widget.Button expandMatchmakingBtn;

  /**
   * Uses the application's own SubjectTagsExpandedFrameLayout type, and the subclass casts its
   * slot to exactly that type.
   */
  @NonNull
  public final com.teldelor.demo.feature.ui.views.SubjectTagsExpandedFrameLayout categoriesContainer;

  /**
   * Parameter order fixes which mapped slot lands in which field, so it must match the argument
   * order the subclass passes.
   */
  protected ActivityExhibitorProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button expandBtn, android.widget.FrameLayout imageWrap, com.google.android.flexbox.FlexboxLayout tagsFlexbox, android.widget.Button tagsExpandBtn, android.widget.LinearLayout matchmakingContainer, androidx.recyclerview.widget.RecyclerView customFieldsList, android.widget.Button expandMatchmakingBtn, com.teldelor.demo.feature.ui.views.SubjectTagsExpandedFrameLayout categoriesContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandBtn = expandBtn;
    this.imageWrap = imageWrap;
    this.tagsFlexbox = tagsFlexbox;
    this.tagsExpandBtn = tagsExpandBtn;
    this.matchmakingContainer = matchmakingContainer;
    this.customFieldsList = customFieldsList;
    this.expandMatchmakingBtn = expandMatchmakingBtn;
    this.categoriesContainer = categoriesContainer;
  }

  @NonNull
  public static ActivityExhibitorProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates into root and attaches only when attachToRoot is true.
    return ViewDataBinding.<ActivityExhibitorProfileBinding>inflateInternal(inflater, R.layout.activity_exhibitor_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExhibitorProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so no parent-derived layout params are generated.
    return ViewDataBinding.<ActivityExhibitorProfileBinding>inflateInternal(inflater, R.layout.activity_exhibitor_profile, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityExhibitorProfileBinding bind(@NonNull View view) {
    return (ActivityExhibitorProfileBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_exhibitor_profile);
  }
}
