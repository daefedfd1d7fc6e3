/*
 * An IOException for a missing network, which ResponseHandler maps to NoConnectionCode.
 */
package com.teldelor.libraries.utils.networking

import java.io.IOException

class NoConnectivityException : IOException("No internet connection")
