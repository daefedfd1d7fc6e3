package com.teldelor.demo.session.list

/**
 * Marks the sessions pager: the session and on-demand lists inside it share its SessionPagerViewModel.
 */
interface SessionPagerFragmentInterface
