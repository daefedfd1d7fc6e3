/*
 * Builds a distance matrix request from two lists of points, sends it over HTTP on a background
 * thread, and hands the caller's listener either an MPDistanceMatrixResponse or an MIError.
 * getMatrix puts the encoded points into the URL template and appends the API key. sendRequest
 * adds app identity headers and runs the call. externalMatrixQueryResponseHandler then parses and
 * judges the reply. testHandleResponse runs that same reply handling on a given string, with no
 * network call.
 */
package com.quadarix.googlemaps.services.distancematrix

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build

import com.google.gson.JsonSyntaxException
import com.quadarix.core.MPDebugLog
import com.quadarix.core.MPDistanceMatrixResponse
import com.quadarix.core.MPDistanceMatrixServiceInterface
import com.quadarix.core.MPJsonParser
import com.quadarix.core.MPPoint
import com.quadarix.core.MPUriTemplate
import com.quadarix.core.OnDistanceMatrixResultListener
import com.quadarix.core.errors.MIError
import com.quadarix.googlemaps.services.HttpClient
import com.quadarix.googlemaps.services.HttpResultListener

import okhttp3.OkHttpClient
import okhttp3.Request

import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.HashMap
import java.util.Locale

class DistanceMatrixService(private val mApiKey: String?, private val mContext: Context ) : MPDistanceMatrixServiceInterface {

    /**
     * language=en keeps text fields such as "1.2 km" in English whatever the device locale. The
     * service address is the Google one unless the setting [URL_SETTING] names another.
     */
    private val urlTemplate = (System.getProperty(URL_SETTING) ?: "https://maps.googleapis.com/maps/api/distancematrix/json") +
            "?origins={origins}&destinations={destinations}&language=en"
    val TAG = "DistanceMatrixService"
    private var client: OkHttpClient? = null

    /**
     * Each point list becomes one '|'-joined string in the URL. The listener is called from the
     * background request thread, not the caller's thread.
     */
    override fun getMatrix(origins: List<MPPoint>, destinations: List<MPPoint>, listener: OnDistanceMatrixResultListener, returnOriginAndDestinationAddresses: Boolean) {
        val uriTemplate = MPUriTemplate(urlTemplate)

        val params = HashMap<String, String>()
        params["origins"] = encodePoints(origins)
        params["destinations"] = encodePoints(destinations)

        val query = uriTemplate.generate(params) + "&key=" + mApiKey
        sendRequest(query, object: HttpResultListener {
            override fun onResult(result: String?, httpResponseCode: Int) {
                externalMatrixQueryResponseHandler(result, httpResponseCode, listener)
            }
        })
    }

    /**
     * Runs the live reply handling on the calling thread, with a supplied body and status code.
     */
    fun testHandleResponse(result: String?, httpResponseCode: Int, listener: OnDistanceMatrixResultListener) {
        externalMatrixQueryResponseHandler(result, httpResponseCode, listener)
    }

    /**
     * Sends the listener a converted response only when no error was set and parsing produced an
     * object. A top-level status other than OK, in any letter case, becomes an error built from
     * that status and the reply's message. Inside an OK reply, one OK element is enough for
     * success: the statuses NOT_FOUND and OK give no error and a response holding both elements.
     * Only when every element fails are their statuses and messages joined, one per line, into the
     * error.
     */
    internal fun externalMatrixQueryResponseHandler(result: String?, httpResponseCode: Int, listener: OnDistanceMatrixResultListener) {
        var matrixRes: DistanceMatrixResponse? = null
        var error: MIError? = null

        // When the code is 300 or above, or the body is null or empty, nothing is parsed and no
        // error is set, so the listener receives null for both. This includes the -1 code sent
        // after a failed request.
        if ( httpResponseCode < 300 && result != null && result.isNotEmpty() ) {
            try {
                matrixRes = MPJsonParser.parse(result, DistanceMatrixResponse::class.java)
            } catch( e: JsonSyntaxException ) {
                // A parse failure ends handling here. The error is null when the exception carries
                // no message.
                listener.onDistanceMatrixResult(null, if ( e.message != null ) MIError(3010, e.message!!) else null )
                return
            }
            if ( matrixRes != null ) {
                val status = matrixRes.status
                if ( !status.equals("OK", ignoreCase = true) ) {
                    error = MIError(3008, status + ": " + matrixRes.errorMessage )
                } else {
                    val rows = matrixRes.rows
                    // An OK reply with null or empty rows keeps error null and is converted as it
                    // is.
                    if ( rows != null && rows.size > 0 ) {

                        var elementsChecked = 0
                        var goodElements  = 0

                        var elementErrorString: StringBuilder? = null

                        for ( row in rows ) {
                            for ( el in row.elements!! ) {
                                elementsChecked++

                                if ( el.status.equals( "OK", ignoreCase = true ) ) {
                                    goodElements++
                                }
                                else {
                                    if ( elementErrorString == null )
                                        elementErrorString = StringBuilder()

                                    elementErrorString.append( el.status + ": " + el.errorMessage )
                                        .append( '\n' )
                                }

                            }
                        }

                        if ( elementsChecked > 0 && goodElements > 0 ) {
                            error = null
                        }
                        else if ( elementErrorString != null ) {
                            error = MIError(3008, elementErrorString.toString() )
                        }
                        else {
                            // Reached when rows exist but none holds any elements; the error then
                            // has no message.
                            error = MIError(3008)
                        }
                    }
                }
            }
        }

        var res: MPDistanceMatrixResponse? = null
        if ( error == null && matrixRes != null ) {
            res = matrixRes.toMPDistanceMatrixResponse()
        }

        listener.onDistanceMatrixResult(res, error)

    }

    /**
     * Builds the request on the calling thread and executes it on a new thread. The
     * X-Android-Package and X-Android-Cert headers identify the app by package name and
     * signing-certificate hash. The cert header is left out when no hash can be read.
     */
    private fun sendRequest(query: String, listener: HttpResultListener) {

        client = HttpClient.getClient()

        val b = Request.Builder()
        val androidPackage = mContext.packageName
        b.url(query)
        b.addHeader("X-Android-Package", androidPackage)

        val manager = mContext.packageManager
        val sig = getSigningHash(manager, mContext.packageName)
        if (sig != null) {
            b.addHeader("X-Android-Cert", sig)
        }
        val request = b.build()
        Thread {
            try {
                val response = client?.newCall(request)?.execute()
                // use closes the response when the block ends, so the body has to be read inside
                // it.
                response.use {
                    if (it != null) {
                        MPDebugLog.LogI(TAG, "Response from: " + it.request.url.toUrl() + " ResponseCode : " + it.code)
                        listener.onResult(it.body?.string(), it.code)
                    }
                }
            } catch (e: IOException) {
                MPDebugLog.LogI(TAG, "Request failed: " + e.message)
                // A network failure is reported as code -1 with no body.
                listener.onResult(null, -1)
            }
        }.start()
    }

    /**
     * Gives lat,lng pairs separated by '|'. For example, (55.5, 12.25) and (1.0, 2.0) give
     * 55.50000000,12.25000000|1.00000000,2.00000000. An empty list throws at points[0].
     */
    private fun encodePoints(points: List<MPPoint>): String {
        val sb = StringBuilder()
        sb.append(formatCoordinates(points[0].lat, points[0].lng))
        for (i in 1 until points.size) {
            sb.append('|').append(formatCoordinates(points[i].lat, points[i].lng))
        }
        return sb.toString()
    }

    private fun formatCoordinates(lat: Double, lng: Double): String {
        // Locale.ROOT keeps '.' as the decimal mark, because a ',' decimal would break the lat,lng
        // pairs.
        val locale: Locale = Locale.ROOT

        return String.format(locale, "%.8f,%.8f", lat, lng)
    }

    private fun sha1Signature(packageSignature: Signature): String? {

        val signatureBytes = packageSignature.toByteArray()

        try {
            val instance = MessageDigest.getInstance("SHA1")
            val digest = instance.digest(signatureBytes)
            // With sign 1, BigInteger reads the digest as positive and drops its leading zero
            // digits. The %040x format pads them back, so the 20-byte SHA-1 always gives 40 hex
            // characters.
            return String.format(Locale.ROOT, "%040x", BigInteger(1, digest ))
        } catch (e: NoSuchAlgorithmException) {
            return null
        }
    }

    // Hex SHA-1 of the app's first signing certificate, or null if it can't be read
    @SuppressLint("PackageManagerGetSignatures")
    private fun getSigningHash(packageManager: PackageManager, packageName: String ): String? {

        try
        {

            // From Android P onward the signers come from signingInfo, and only the first APK
            // contents signer is hashed.
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ) {

                val flags = PackageManager.GET_SIGNING_CERTIFICATES

                val packageInfo = packageManager .getPackageInfo( packageName, flags )
                if( packageInfo?.signingInfo == null  )  {
                    return null
                }

                if( packageInfo.signingInfo!!.apkContentsSigners[0] == null )   {
                    return null
                }

                val packageSignature = packageInfo.signingInfo!!.apkContentsSigners[0]

                return sha1Signature( packageSignature )

            }
            else {

                val packageInfo = packageManager .getPackageInfo( packageName, PackageManager.GET_SIGNATURES )

                if ( packageInfo?.signatures == null || packageInfo.signatures.isNullOrEmpty() ) {
                    return null
                }

                val packageSignature = packageInfo.signatures!![0] ?: return null

                return sha1Signature(packageSignature)
            }

        } catch (e: PackageManager.NameNotFoundException) {
            // An unknown package name yields no hash, so the request goes out without the cert
            // header.
            return null
        }
    }

    companion object {
        /** System property holding the distance matrix service address. */
        const val URL_SETTING = "quadarix.distanceMatrixUrl"
    }
}
