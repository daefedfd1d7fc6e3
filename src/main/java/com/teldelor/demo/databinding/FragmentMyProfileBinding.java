/*
 * Gives typed access to five views of the fragment_my_profile layout, kept in final fields set
 * once by the protected constructor; it has no view model property, so callers fill the views
 * themselves after inflate or bind.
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

public abstract class FragmentMyProfileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView userProfileName;

  @NonNull
  public final android.widget.LinearLayout userProfileDetails;

  @NonNull
  public final android.widget.TextView userProfileOwnCategories;

  @NonNull
  public final android.widget.TextView userProfileInterestCategories;

  /**
   * userProfileCustomFields is a RecyclerView and shows nothing until it receives a layout manager
   * and an adapter, neither of which is set here.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView userProfileCustomFields;

  /**
   * Parameters follow the field declaration order rather than alphabetical order; three of them
   * are TextViews, so mixing up the name and category arguments would still compile.
   */
  protected FragmentMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView userProfileName, android.widget.LinearLayout userProfileDetails, android.widget.TextView userProfileOwnCategories, android.widget.TextView userProfileInterestCategories, androidx.recyclerview.widget.RecyclerView userProfileCustomFields) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userProfileName = userProfileName;
    this.userProfileDetails = userProfileDetails;
    this.userProfileOwnCategories = userProfileOwnCategories;
    this.userProfileInterestCategories = userProfileInterestCategories;
    this.userProfileCustomFields = userProfileCustomFields;
  }

  /**
   * Adds the inflated view to root only when attachToRoot is true; otherwise root just lends
   * layout params.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentMyProfileBinding>inflateInternal(inflater, R.layout.fragment_my_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentMyProfileBinding>inflateInternal(inflater, R.layout.fragment_my_profile, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyProfileBinding bind(@NonNull View view) {
    return (FragmentMyProfileBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_my_profile);
  }
}
