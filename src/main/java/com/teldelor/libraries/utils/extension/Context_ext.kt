/*
 * Context and Resources extension helpers that resolve colors, strings and tinted drawables, find
 * a LifecycleOwner, install the Play Services security provider and report network status as a
 * Flow. The network flow registers a ConnectivityManager callback for internet-capable networks.
 * Each onAvailable launches a coroutine that confirms reachability with checkAvailability's TCP
 * probe before emitting, while loss events emit Unavailable directly. The probe reads the
 * top-level host and port vars on every call, so changing them affects all later checks.
 * getStringOrNull and installTls12 log failures and record them to Crashlytics instead of
 * throwing.
 */
package com.teldelor.libraries.utils.extension

import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LifecycleOwner
import com.teldelor.libraries.utils.helpers.AppString
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

// Returns the resolved color int for the given color resource
fun Context.color(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

/**
 * Resources formats with arguments only when some are given. Quantity uses the zero-aware lookup
 * when quantityResId is set, and plain plural rules otherwise. Text is returned unchanged.
 */
fun Context.getAppString(string: AppString): CharSequence = when(string){
    is AppString.Resources -> if (string.arguments.isEmpty())
        getString(string.resId)
    else
        getString(string.resId, *string.arguments)

    is AppString.Quantity -> string.quantityResId?.let {
        // With a zero resource present, quantity 0 reads that plain string, while quantity 3 goes
        // through the plural resource.
        resources.getQuantityStringZero(string.resId, it, string.quantity)
    } ?: resources.getQuantityString(string.resId, string.quantity)

    is AppString.Text -> string.value
}

fun Context.getLifecycleOwner(): LifecycleOwner? {
    // Only the context itself and one ContextWrapper base are checked, so a LifecycleOwner wrapped
    // two levels deep yields null.
    return this as? LifecycleOwner ?: (this as? ContextWrapper)?.baseContext as? LifecycleOwner
}

fun Context.getNetworkStatus(): Flow<NetworkStatus> {
    return getNetworkStatusLollipop(this@getNetworkStatus)
        .distinctUntilChanged()
}

private fun getNetworkStatusLollipop(context: Context): Flow<NetworkStatus> = callbackFlow {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val callback = object : ConnectivityManager.NetworkCallback() {
        private var availabilityCheckJob: Job? = null
        override fun onAvailable(network: Network) {
            // The probe runs in the flow's scope, so real reachability decides the status rather
            // than the mere appearance of a network.
            availabilityCheckJob = launch {
                val currentStatus = if (checkAvailability()) NetworkStatus.Available else NetworkStatus.Unavailable
                send(currentStatus)
            }
        }

        override fun onLost(network: Network) {
            // Cancelling the pending probe stops a late Available from arriving after the loss has
            // been reported.
            availabilityCheckJob?.cancel()
            // trySend is used because this callback cannot suspend, and its result is ignored.
            trySend(NetworkStatus.Unavailable)
        }

        override fun onUnavailable() {
            availabilityCheckJob?.cancel()
            trySend(NetworkStatus.Unavailable)
        }
    }
    cm.registerNetworkCallback(
        NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build(),
        callback
    )

    // This keeps the flow open until the collector cancels and then unregisters the callback. A
    // callbackFlow block that ends without awaitClose throws.
    awaitClose { cm.unregisterNetworkCallback(callback) }
}

fun Resources.getQuantityStringZero(resId: Int, resIdZero: Int, quantity: Int): String =
    if (quantity == 0)
        getString(resIdZero)
    else
        getQuantityString(resId, quantity)

/**
 * Any exception, such as NotFoundException for an unknown id, becomes null.
 */
fun Context.getStringOpt(@StringRes id: Int) = try {
    getString(id)
} catch (e: Exception){
    null
}

fun Context.getStringOrNull(stringName: String): String? {
    // getIdentifier returns 0 for an unknown name, so the getString below throws NotFoundException
    // and the function returns null.
    val stringId = resources.getIdentifier(stringName, "string", packageName)
    return try {
        getString(stringId)
    } catch (e: Resources.NotFoundException) {
        val message = "String Name: '$stringName', id: $stringId"
        Log.e("Context+ext", message, e)
        FirebaseCrashlytics.getInstance().recordException(Throwable("$message == ${e.message}", e))
        null
    }
}

fun Context.getTintDrawable(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int): Drawable {
    // The !! throws when the resource resolves to no drawable. mutate keeps the tint from changing
    // other drawables that share the same state.
    val drawable = ContextCompat.getDrawable(this, drawableRes)!!
    val wrapDrawable = DrawableCompat.wrap(drawable.mutate())
    DrawableCompat.setTint(wrapDrawable, color(colorRes))
    return wrapDrawable
}
fun Context.getTintDrawable(@DrawableRes drawableRes: Int, @ColorRes colorResources: IntArray, states: Array<IntArray>): Drawable {
    val drawable = ContextCompat.getDrawable(this, drawableRes)!!
    val wrapDrawable = DrawableCompat.wrap(drawable.mutate())
    // States and colors pair by index, and ColorStateList uses the first state set that matches.
    DrawableCompat.setTintList(wrapDrawable, ColorStateList(states, colorResources.map { color(it) }.toIntArray()))
    return wrapDrawable
}

/**
 * You can call this function to install GMS security provider.
 */
fun Context.installTls12(){
    try {
        // A repairable failure also shows a user notification, while the not-available failure is
        // only logged and recorded.
        ProviderInstaller.installIfNeeded(this)
    } catch (e: GooglePlayServicesRepairableException) {
        // Thrown when Google Play Services is not installed, up-to-date, or enabled
        GoogleApiAvailability.getInstance().showErrorNotification(this, e.connectionStatusCode)
        Log.e("Context+ext", "installTls12", e)
        FirebaseCrashlytics.getInstance().recordException(e)
    } catch (e: GooglePlayServicesNotAvailableException) {
        Log.e("Context+ext", "installTls12", e)
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

// Host and port that checkAvailability connects to: a public DNS server unless set otherwise.
var availabilityProbeHost = "8.8.8.8"
var availabilityProbePort = 53

// Probes connectivity by opening a TCP connection to a public DNS server
suspend fun checkAvailability():Boolean{
    // The connect call blocks, so it runs on the IO dispatcher.
    return withContext(Dispatchers.IO){
        try {
            val server = availabilityProbeHost
            val port = availabilityProbePort
            val socket = Socket()
            socket.use {
                val socketAddress = InetSocketAddress(server, port)

                // Any connect failure makes the function return false, and use closes the socket
                // on both paths.
                it.connect(socketAddress)
            }

            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
