package com.teldelor.demo.core.state

/**
 * A screen state that a BaseStateViewModel hands to its fragment.
 */
interface BaseState
