/*
 * Member-less marker; HeaderStickyItemDecoration draws view holders implementing it as sticky
 * headers.
 */
package com.teldelor.libraries.utils.widget.decorator

interface StickyHolder
