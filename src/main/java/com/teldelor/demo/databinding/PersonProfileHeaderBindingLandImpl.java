/*
 * Wires the landscape-resource variant of person_profile_header into the shared abstract binding.
 * It follows the same steps as the portrait variant: mapBindings fills a slot array from the id
 * table, and the private constructor casts the slots into fields. The nested star container
 * binding is kept in step through invalidation, lifecycle owner, pending checks and execution.
 * Unlike that variant, it maps inffo_container, so inffoContainer is a real view here, and every
 * later slot is shifted up by one. mDirtyFlags, guarded by synchronizing on this, records whether
 * a rebind is owed.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldelor.demo.R;

public class PersonProfileHeaderBindingLandImpl extends PersonProfileHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // 19 slots, indexes 0 to 18, one more than the other variant because of inffo_container. Slot
    // 0 is the root, and slot 1 holds the included star_container.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(0, new String[] {"star_container"}, new int[] {1}, new int[] {R.layout.star_container});
    // Id to slot index. For example, R.id.colocated is slot 9 here but 8 in the other variant, so
    // the constructor's indexes differ between the two classes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_logo_container, 2);
    sViewsWithIds.put(R.id.logo_container, 3);
    sViewsWithIds.put(R.id.personLogo, 4);
    sViewsWithIds.put(R.id.moderator_icon, 5);
    sViewsWithIds.put(R.id.speakerIconWrap, 6);
    sViewsWithIds.put(R.id.speakerIcon, 7);
    sViewsWithIds.put(R.id.inffo_container, 8);
    sViewsWithIds.put(R.id.colocated, 9);
    sViewsWithIds.put(R.id.personTitle, 10);
    sViewsWithIds.put(R.id.personPosition, 11);
    sViewsWithIds.put(R.id.personCompany, 12);
    sViewsWithIds.put(R.id.personLocation, 13);
    sViewsWithIds.put(R.id.accountRoles, 14);
    sViewsWithIds.put(R.id.llPhone, 15);
    sViewsWithIds.put(R.id.tvPhone, 16);
    sViewsWithIds.put(R.id.llEmail, 17);
    sViewsWithIds.put(R.id.tvEmail, 18);
  }

  /**
   * Bit 0x2 means a full rebind is pending and bit 0x1 means the included binding changed. The
   * initial -1 is replaced by 0x2 once the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1;

  public PersonProfileHeaderBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    // The count 19 must match sIncludes and exceed the highest mapped index, 18.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private PersonProfileHeaderBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the one observed local field, starContainer, handled as local field 0. Each index
    // must match sViewsWithIds: bindings[8] feeds inffoContainer, and tvEmail reads slot 18.
    super(bindingComponent, root, 1
        , (com.google.android.flexbox.FlexboxLayout) bindings[14]
        , (com.teldelor.demo.ui.views.DefiniteButton) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[15]
        , (com.google.android.material.card.MaterialCardView) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[12]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[13]
        , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[4]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[11]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (com.google.android.material.card.MaterialCardView) bindings[6]
        , (StarContainerBinding) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[18]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[16]
        );
    // Removes the tag the root carried for mapBindings once the mapping is done.
    this.headerContainer.setTag(null);
    // Registers starContainer as contained in this binding, so its rebind requests are routed
    // through this one.
    setContainedBinding(this.starContainer);
    setRootTag(root);
    // Marks everything dirty so the first pass binds both this layout and the included one.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops bit 0x1, since a full rebind covers it.
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated before requestRebind, so the scheduled pass finds it dirty.
    starContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (starContainer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    starContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the starContainer slot, is handled, and other ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeStarContainer((StarContainerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStarContainer(StarContainerBinding StarContainer, int fieldId) {
    // field id 0 stands for a change of all fields
    if (fieldId == 0) {
      synchronized(this) {
              // Sets bit 0x1. Returning true asks the library for a rebind, while other field ids
              // are ignored.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared first, under the lock, so a change flagged during the pass is not lost.
      mDirtyFlags = 0;
    }
    // The pass only runs the included binding's pending bindings, since no views here carry
    // expressions.
    ViewDataBinding.executeBindingsOn(starContainer);
  }
}
