/*
 * Ties the meeting profile screen's layout to code. A static table gives each view with an id a
 * slot. The constructor casts every slot to its view type for the base class. The three variables
 * then feed a dirty-bit scheme: each setter stores its value, raises one bit under the object's
 * lock, notifies observers of that property and schedules a rebind. executeBindings later takes
 * and clears the bits in one step. Only the handler bit or a full invalidation makes that pass
 * reattach click listeners to the confirm, cancel, reschedule, check-in, join-room and demo-room
 * views, all pointing at methods of the handler.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.BR;
import com.teldelor.demo.R;

public class ActivityMeetingProfileBindingImpl extends ActivityMeetingProfileBinding {

    /**
     * Null because this layout maps no included sub-layouts, so mapBindings resolves every slot by
     * view id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings fills. Slot 0 is kept for the
        // root FrameLayout, so the ids take 1 to 61; for example R.id.toolbar goes to 44, and
        // bindings[44] is later cast to Toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_icon, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.content_title, 3);
        sViewsWithIds.put(R.id.content_wrap_view, 4);
        sViewsWithIds.put(R.id.day_alert_container, 5);
        sViewsWithIds.put(R.id.day_alert_text, 6);
        sViewsWithIds.put(R.id.download_icon_wrap_view, 7);
        sViewsWithIds.put(R.id.download_progress, 8);
        sViewsWithIds.put(R.id.file_container, 9);
        sViewsWithIds.put(R.id.file_extension, 10);
        sViewsWithIds.put(R.id.file_logo_container, 11);
        sViewsWithIds.put(R.id.file_logo_image, 12);
        sViewsWithIds.put(R.id.file_name, 13);
        sViewsWithIds.put(R.id.guest_wrap, 14);
        sViewsWithIds.put(R.id.image_wrap, 15);
        sViewsWithIds.put(R.id.logo_container, 16);
        sViewsWithIds.put(R.id.logo_image, 17);
        sViewsWithIds.put(R.id.meeting_buttons_wrap, 18);
        sViewsWithIds.put(R.id.meeting_confirm_button, 19);
        sViewsWithIds.put(R.id.meeting_confirm_button_text, 20);
        sViewsWithIds.put(R.id.meeting_date_icon, 21);
        sViewsWithIds.put(R.id.meeting_date_text, 22);
        sViewsWithIds.put(R.id.meeting_date_title, 23);
        sViewsWithIds.put(R.id.meeting_description_text, 24);
        sViewsWithIds.put(R.id.meeting_description_title, 25);
        sViewsWithIds.put(R.id.meeting_guests_title, 26);
        sViewsWithIds.put(R.id.meeting_hosts_title, 27);
        sViewsWithIds.put(R.id.meeting_place_icon, 28);
        sViewsWithIds.put(R.id.meeting_place_text, 29);
        sViewsWithIds.put(R.id.meeting_place_title, 30);
        sViewsWithIds.put(R.id.meeting_profile_progress_bar, 31);
        sViewsWithIds.put(R.id.meeting_reschedule_button, 32);
        sViewsWithIds.put(R.id.meeting_reschedule_button_text, 33);
        sViewsWithIds.put(R.id.meeting_status_text, 34);
        sViewsWithIds.put(R.id.meeting_status_title, 35);
        sViewsWithIds.put(R.id.meeting_title, 36);
        sViewsWithIds.put(R.id.microphone_icon, 37);
        sViewsWithIds.put(R.id.time_event_container, 38);
        sViewsWithIds.put(R.id.time_event_icon, 39);
        sViewsWithIds.put(R.id.time_event_text, 40);
        sViewsWithIds.put(R.id.time_local_container, 41);
        sViewsWithIds.put(R.id.time_local_icon, 42);
        sViewsWithIds.put(R.id.time_local_text, 43);
        sViewsWithIds.put(R.id.toolbar, 44);
        sViewsWithIds.put(R.id.wrong_text, 45);
        sViewsWithIds.put(R.id.join_room_button, 46);
        sViewsWithIds.put(R.id.join_room_card, 47);
        sViewsWithIds.put(R.id.join_room_container, 48);
        sViewsWithIds.put(R.id.join_room_countdown_container, 49);
        sViewsWithIds.put(R.id.join_room_day_text, 50);
        sViewsWithIds.put(R.id.join_room_day_value, 51);
        sViewsWithIds.put(R.id.join_room_demo_container, 52);
        sViewsWithIds.put(R.id.join_room_hour_text, 53);
        sViewsWithIds.put(R.id.join_room_hour_value, 54);
        sViewsWithIds.put(R.id.join_room_minute_text, 55);
        sViewsWithIds.put(R.id.join_room_minute_value, 56);
        sViewsWithIds.put(R.id.join_room_week_text, 57);
        sViewsWithIds.put(R.id.join_room_week_value, 58);
        sViewsWithIds.put(R.id.meeting_cancel_button, 59);
        sViewsWithIds.put(R.id.meeting_checkin_button, 60);
        sViewsWithIds.put(R.id.meeting_profile_progress_bar_view, 61);
    }
    /**
     * Root view of the layout, taken from slot 0; it has no entry in sViewsWithIds.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and returns 62 entries, one per slot 0 to 61, so
     * the count must stay one more than the largest slot used below.
     */
    public ActivityMeetingProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    private ActivityMeetingProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields and hands the base class each slot cast to its declared
        // type, in the order its constructor expects; a view whose class does not match its slot
        // fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ProgressBar) bindings[31]
            , (com.google.android.material.card.MaterialCardView) bindings[32]
            , (android.widget.Button) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (androidx.appcompat.widget.Toolbar) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.view.View) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.view.View) bindings[59]
            , (android.widget.Button) bindings[60]
            , (android.view.View) bindings[61]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag once mapping is done; setRootTag then records this binding
        // on the root, so looking up the binding from that view returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so listeners get attached even if
        // no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x8 is the full-invalidation bit, which the 0x9 mask
                // in executeBindings also matches.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use; any
        // nonzero value means a pass is still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((java.lang.Object) variable);
        }
        else if (BR.model == variableId) {
            setModel((java.lang.Object) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler, raises bit 0x1, tells observers that BR.handler changed and schedules a
     * rebind; a null value or one that is not a MeetingActivityInteraction later clears the click
     * listeners instead of setting them.
     */
    public void setHandler(@Nullable java.lang.Object Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Same steps as setHandler, with bit 0x2 and BR.model.
     */
    public void setModel(@Nullable java.lang.Object Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Same steps as setHandler, with bit 0x4 and BR.viewModel.
     */
    public void setViewModel(@Nullable java.lang.Object ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the flags and zeroes them under the lock, so a setter that runs during this
        // pass raises bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // android:onClick="@{handler::onConfirmMeeting}" and the like on the action buttons
        if ((dirtyFlags & 0x9L) != 0) {
            // The instanceof test yields null both for a null handler and for an object of another
            // type; each listener below is then set to null, so callbacks from an earlier handler
            // stop firing.
            com.teldelor.demo.meeting.profile.MeetingActivityInteraction handler =
                    mHandler instanceof com.teldelor.demo.meeting.profile.MeetingActivityInteraction
                            ? (com.teldelor.demo.meeting.profile.MeetingActivityInteraction) mHandler : null;
            this.meetingConfirmButtonText.setOnClickListener(handler == null ? null : handler::onConfirmMeeting);
            this.meetingCancelButton.setOnClickListener(handler == null ? null : handler::onCancelMeeting);
            this.meetingRescheduleButtonText.setOnClickListener(handler == null ? null : handler::onRescheduleMeeting);
            this.meetingCheckinButton.setOnClickListener(handler == null ? null : handler::onCheckin);
            this.joinRoomCard.setOnClickListener(handler == null ? null : handler::onOpenRoom);
            this.joinRoomDemoContainer.setOnClickListener(handler == null ? null : handler::onOpenDemoRoom);
        }
    }
    /**
     * Starts with every bit set, but field initializers run before the constructor body, so
     * invalidateAll replaces this with 0x8 before any pass reads it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
