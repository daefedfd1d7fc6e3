package com.teldelor.demo.session.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

// The start hook emits nothing; the days pass through unchanged
fun sessionDays(days: Flow<List<Long>>): Flow<List<Long>> =
    days.onStart { }
