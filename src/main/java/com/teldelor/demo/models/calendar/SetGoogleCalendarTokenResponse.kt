package com.teldelor.demo.models.calendar

import androidx.annotation.Keep

/**
 * The reply of handing an external calendar's token to the server.
 */
@Keep
class SetGoogleCalendarTokenResponse