package com.teldelor.demo.launch

import com.teldelor.demo.models.Event
import com.teldelor.libraries.utils.networking.ErrorCodes

// result callback that ignores both the event and the error code
fun updateEventsCallback(
    event: Event?,
    error: ErrorCodes?
) {}
