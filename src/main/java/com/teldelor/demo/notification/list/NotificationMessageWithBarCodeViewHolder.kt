package com.teldelor.demo.notification.list

import android.view.View
import com.teldelor.demo.databinding.NotificationWithBarCodeListItemBinding

/**
 * A notification of the list in the layout with a bar code.
 */
class NotificationMessageWithBarCodeViewHolder(
    binding: NotificationWithBarCodeListItemBinding,
    onCLickItem: (Int) -> Unit,
    action: (View, Int) -> Unit
) : NotificationMessageViewHolder(binding, onCLickItem, action)
