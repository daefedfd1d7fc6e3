/*
 * Wraps any view binding as a calendar row by handing only its root view to CalendarViewHolder.
 */
package com.teldelor.demo.feature.list.schedule.content.holder

import androidx.viewbinding.ViewBinding
import com.teldelor.demo.feature.list.schedule.content.CalendarViewHolder

class CurrentTimeViewHolder(binding: ViewBinding): CalendarViewHolder(binding.root)
