package com.teldelor.demo.launch.login

/**
 * Marks the screens that log a user in.
 */
interface LoginFragmentInterface
