/*
 * Extension helpers around an embedded floor plan: tearing down a WebView, turning bottom-sheet
 * state codes into readable names, mapping booth details to route booth models, checking booths
 * for missing fields, and building short bracketed text forms of route models. One reflection
 * helper reads a private field by name. The functions are standalone and share no state.
 */
package com.teldelor.demo.floorplan.expofp.support

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.expofp.fplan.models.BoothDetails
import com.expofp.fplan.models.RouteBoothInfo
import com.expofp.fplan.models.RouteInfo
import com.expofp.fplan.models.RouteLineInfo
import com.expofp.fplan.models.RoutePointInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Полное уничтожение WebView
 */
fun WebView.fullDestroy() {
    // Replaces any app handlers with a no-op client and drops the chrome client, so the blank load
    // and destroy below don't call back into them.
    webViewClient = object : WebViewClient() {}
    webChromeClient = null

    // Loading empty HTML unloads the current page before the history is cleared.
    loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
    clearHistory()

    (parent as? ViewGroup)?.removeView(this)

    // Called only after detaching from the parent; the WebView must not be used after this.
    destroy()
}

/**
 * получить соотв название статуса по значению
 */
val BottomSheetBehavior<out View>.stateText: String
    get() = when (state) {
        BottomSheetBehavior.STATE_HIDDEN -> "STATE_HIDDEN"
        BottomSheetBehavior.STATE_EXPANDED -> "STATE_EXPANDED"
        BottomSheetBehavior.STATE_COLLAPSED -> "STATE_COLLAPSED"
        BottomSheetBehavior.STATE_DRAGGING -> "STATE_DRAGGING"
        BottomSheetBehavior.STATE_SETTLING -> "STATE_SETTLING"
        BottomSheetBehavior.STATE_HALF_EXPANDED -> "STATE_HALF_EXPANDED"
        else -> "UNKNOWN"
    }

/**
 * Переложить информацию в модель для отображения для маршрута
 */
val BoothDetails.routeBooth
    get() = RouteBoothInfo(
        id, name
    )

/**
 * проверка на пустоту
 */
fun BoothDetails.isEmpty() = id.isNullOrEmpty() || name.isNullOrEmpty() || externalId.isNullOrEmpty()

/**
 * получить соотв название статуса по значению
 */
val Int.bottomSheetBehaviorStateText: String
    get() = when (this) {
        BottomSheetBehavior.STATE_HIDDEN -> "STATE_HIDDEN"
        BottomSheetBehavior.STATE_EXPANDED -> "STATE_EXPANDED"
        BottomSheetBehavior.STATE_COLLAPSED -> "STATE_COLLAPSED"
        BottomSheetBehavior.STATE_DRAGGING -> "STATE_DRAGGING"
        BottomSheetBehavior.STATE_SETTLING -> "STATE_SETTLING"
        BottomSheetBehavior.STATE_HALF_EXPANDED -> "STATE_HALF_EXPANDED"
        else -> "UNKNOWN"
    }

/**
 * A line from (1,2) to (3,4) labelled "A" prints as "[1:2>3:4|A]".
 */
val RoutePointInfo.print get() = "$x:$y"

val RouteLineInfo.print get() = "[${startPoint.print}>${endPoint.print}|${label}]"
/**
 * A missing start or end booth appears as "null" in the text.
 */
val RouteInfo.print get() = "[${name}|${number}|${startBooth?.print}=>${endBooth?.print}]"
val RouteBoothInfo.print get() = "[${id}:'${name}']"
val BoothDetails.print get() = "[type:${type}|id:${id}|name:${name}|externalId:${externalId}]"

/**
 * Prefers the name and falls back to the id when the name is null.
 */
val RouteBoothInfo.value: String get() = name ?: id

// чтение значения приватного поля через рефлексию
inline fun <T : Any, reified V> T.getPrivateProperty(variableName: String): V {
    // getDeclaredField only sees fields declared on the runtime class itself, so an inherited or
    // misspelled name throws NoSuchFieldException, and a value not of type V throws
    // ClassCastException.
    return javaClass.getDeclaredField(variableName).let { field ->
        field.isAccessible = true
        field.get(this)
    } as V
}
