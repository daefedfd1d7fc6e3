/*
 * Resolves the views of the filterable screen layout into the typed fields of
 * FragmentFilterableBinding. A table maps each view ID to a slot, mapBindings fills a 22-entry
 * array from the inflated tree, and the private constructor casts each slot to its field. The
 * layout has no variables, observed fields or expressions. After construction the dirty-flag
 * methods therefore only raise and clear a single bit, and executeBindings changes no view.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class FragmentFilterableBindingImpl extends FragmentFilterableBinding {

  /**
   * Null because the layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.coordinatorLayoutView, 1);
    sViewsWithIds.put(R.id.supplement_app_bar, 2);
    sViewsWithIds.put(R.id.supplement_toolbar, 3);
    sViewsWithIds.put(R.id.banner_fragment_container, 4);
    sViewsWithIds.put(R.id.recommendation_container_view, 5);
    sViewsWithIds.put(R.id.recommendation_title, 6);
    sViewsWithIds.put(R.id.recommendation_list_view, 7);
    sViewsWithIds.put(R.id.contentListView, 8);
    sViewsWithIds.put(R.id.disable_action_view, 9);
    sViewsWithIds.put(R.id.topViewWrap, 10);
    sViewsWithIds.put(R.id.buttons_wrap, 11);
    sViewsWithIds.put(R.id.filter_by_button, 12);
    sViewsWithIds.put(R.id.sorting_button, 13);
    sViewsWithIds.put(R.id.supplementViewWrap, 14);
    sViewsWithIds.put(R.id.expandBtn, 15);
    sViewsWithIds.put(R.id.additionalButtonWrap, 16);
    sViewsWithIds.put(R.id.additionalButtonView, 17);
    sViewsWithIds.put(R.id.additionalButton, 18);
    sViewsWithIds.put(R.id.empty_list_container, 19);
    sViewsWithIds.put(R.id.emptyText, 20);
    sViewsWithIds.put(R.id.contentProgressBar, 21);
  }

  public FragmentFilterableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 slots cover indices 0 to 21; a table entry above 21 would need this count raised, or the
    // array would be too short.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private FragmentFilterableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot the table gave that ID, for example bindings[18] is
    // R.id.additionalButton passed as a MaterialIconTextView. Parameter order follows the parent
    // constructor, not the slot order, so a wrong slot shows up only at runtime, as a
    // ClassCastException or a field pointing at the wrong view.
    super(bindingComponent, root, 0
      , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[18]
      , (com.google.android.material.card.MaterialCardView) bindings[17]
      , (android.widget.FrameLayout) bindings[16]
      , (androidx.fragment.app.FragmentContainerView) bindings[4]
      , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[11]
      , (androidx.recyclerview.widget.RecyclerView) bindings[8]
      , (android.widget.ProgressBar) bindings[21]
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
      , (android.view.View) bindings[9]
      , (android.widget.FrameLayout) bindings[19]
      , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[20]
      , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[15]
      , (com.teldelor.demo.ui.views.DefiniteButton) bindings[12]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.LinearLayout) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[7]
      , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
      , (com.teldelor.demo.ui.views.DefiniteButton) bindings[13]
      , (com.google.android.material.appbar.AppBarLayout) bindings[2]
      , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
      , (android.widget.FrameLayout) bindings[14]
      , (android.widget.LinearLayout) bindings[10]
      );
    // Clears the root's plain tag before setRootTag records this binding on the root view.
    this.filterableRootLayout.setTag(null);
    setRootTag(root);
    // Leaves the flags at 0x1, so hasPendingBindings reports true until the first executeBindings
    // pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Sets bit 0x1, the only flag this binding has, under the lock shared with executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variableId while storing nothing, as this binding has no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases because the constructor registers 0 observed fields, so every call
    // returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
