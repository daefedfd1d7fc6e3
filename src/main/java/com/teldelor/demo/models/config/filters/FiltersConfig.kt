package com.teldelor.demo.models.config.filters

import androidx.annotation.Keep

/**
 * The event's filter settings.
 */
@Keep
class FiltersConfig
