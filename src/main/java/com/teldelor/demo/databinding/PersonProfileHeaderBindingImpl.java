/*
 * Wires the person_profile_header layout into its abstract binding. A static table maps each view
 * id to a slot in the array that mapBindings fills: slot 0 is the root, and slot 1 is the included
 * star_container. The private constructor then casts each slot into a superclass field. There are
 * no variables of its own, so the work is keeping the nested star container binding in step by
 * forwarding invalidation, lifecycle owner, pending checks and execution to it. mDirtyFlags,
 * guarded by synchronizing on this, records whether a rebind is owed.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldelor.demo.R;

public class PersonProfileHeaderBindingImpl extends PersonProfileHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The root, slot 0, includes star_container into slot 1. The 18 slots cover indexes 0 to 17.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(0, new String[] {"star_container"}, new int[] {1}, new int[] {R.layout.star_container});
    // Id to slot index, which lets the constructor read each view by position. For example,
    // R.id.tvEmail lands in slot 17, the last one.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_logo_container, 2);
    sViewsWithIds.put(R.id.logo_container, 3);
    sViewsWithIds.put(R.id.personLogo, 4);
    sViewsWithIds.put(R.id.moderator_icon, 5);
    sViewsWithIds.put(R.id.speakerIconWrap, 6);
    sViewsWithIds.put(R.id.speakerIcon, 7);
    sViewsWithIds.put(R.id.colocated, 8);
    sViewsWithIds.put(R.id.personTitle, 9);
    sViewsWithIds.put(R.id.personPosition, 10);
    sViewsWithIds.put(R.id.personCompany, 11);
    sViewsWithIds.put(R.id.personLocation, 12);
    sViewsWithIds.put(R.id.accountRoles, 13);
    sViewsWithIds.put(R.id.llPhone, 14);
    sViewsWithIds.put(R.id.tvPhone, 15);
    sViewsWithIds.put(R.id.llEmail, 16);
    sViewsWithIds.put(R.id.tvEmail, 17);
  }

  /**
   * Bit 0x2 means a full rebind is pending and bit 0x1 means the included binding changed. The
   * initial -1 is replaced by 0x2 once the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1;

  public PersonProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 18 must match sIncludes and exceed the highest mapped index, 17.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private PersonProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the single observed local field, starContainer, handled as local field 0 in
    // onFieldChange. inffoContainer receives null because this variant maps no slot for it, so
    // callers must check it for null.
    super(bindingComponent, root, 1
        , (com.google.android.flexbox.FlexboxLayout) bindings[13]
        , (com.teldelor.demo.ui.views.DefiniteButton) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , null
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[14]
        , (com.google.android.material.card.MaterialCardView) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[11]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[12]
        , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[4]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[10]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (com.google.android.material.card.MaterialCardView) bindings[6]
        , (StarContainerBinding) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[17]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[15]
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
    // The child is invalidated before requestRebind, so the scheduled pass finds it dirty when it
    // reaches executeBindingsOn.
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
    // Only local field 0, the starContainer slot, is handled. Any other id returns false, and no
    // rebind is asked for.
    switch (localFieldId) {
      case 0 :
        return onChangeStarContainer((StarContainerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStarContainer(StarContainerBinding StarContainer, int fieldId) {
    // field id 0 stands for a change of all fields
    if (fieldId == 0) {
      // Sets bit 0x1. Returning true tells the library a rebind is needed, while any other field
      // id is ignored.
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared first, under the lock, so a change flagged during the pass marks the binding dirty
      // again instead of being lost.
      mDirtyFlags = 0;
    }
    // No views here carry expressions, so the pass only runs the included binding's pending
    // bindings.
    ViewDataBinding.executeBindingsOn(starContainer);
  }
}
