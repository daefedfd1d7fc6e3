package com.teldelor.demo.tools.scanstore

/**
 * Default save scan callback
 */
val SaveScanCallback: (Long, String) -> Unit = { _, _ -> }
