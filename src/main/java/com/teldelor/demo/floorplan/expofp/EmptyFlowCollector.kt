package com.teldelor.demo.floorplan.expofp

import kotlinx.coroutines.flow.FlowCollector

// Does nothing with the collector.
suspend fun ExpoFPViewModel.collectEmpty(@Suppress("unused") value: FlowCollector<Any>) = Unit
