/*
 * prepareConfig builds the settings from string properties, turning each raw value into a typed
 * field with a fallback when the key is missing or does not parse. Most fields are fixed after
 * construction. Only serverCredentials and startAuthorization change, through updateFromConfig.
 */
package com.teldelor.demo.models.config

import android.net.Uri
import com.teldelor.demo.app.EPApplication

/**
 * The app's own settings, read from assets/app.properties. The event's config may replace the
 * server credentials and the start authorization (updateFromConfig).
 */
class CommonSettings(
    val apiUrl: String,
    val appId: Int,
    serverCredentials: ServerCredentials?,
    startAuthorization: Authorization?,
    val titleUppercase: TitleMenuUppercase,
    val availableLocales: List<String>?,
    val durationSplash: Long,
    val enableSplashScreen: Boolean,
    val splashType: Int,
    val showDownloadingText: Boolean,
    val enableHandleLinkHiddenMenu: Boolean,
    val enableResetPassword: Boolean,
    val resetPasswordUrl: String?,
    val enableScanScreenShot: Boolean,
    val hideEPPowerLink: Boolean,
    val hideSystemCustomFields: List<String>?,
    val isLoginAndPasswordSame: Boolean,
    val loginTextColor: String?,
    val useMultiloginFromConfig: Boolean,
    val hide: Hide?,
) {
    data class Hide(
        val exhibitorList: HideFields?,
        val exhibitorProfile: HideFields?,
    )

    data class HideFields(
        val location: Boolean = false,
        val members: Boolean = false,
    )

    /**
     * Both fields are read from outside but set only in this class, by the constructor and by
     * updateFromConfig.
     */
    var serverCredentials: ServerCredentials? = serverCredentials
        private set
    var startAuthorization: Authorization? = startAuthorization
        private set

    val apiUri: Uri get() = Uri.parse(apiUrl)

    /**
     * The event's credentials and start authorization replace the app's when the config has them.
     */
    fun updateFromConfig(config: Config?) {
        // A null config, or a config without this field, keeps the current value; nothing here
        // sets a field back to null.
        config?.serverCredentials?.let { serverCredentials = it }
        config?.startAuthorization?.let { startAuthorization = it }
    }

    companion object {
        /**
         * Values are trimmed and a blank value counts as missing, so "  " gives null, the same as
         * an absent key.
         */
        private fun property(key: String) = EPApplication.epApp.getProperty(key)?.trim()?.takeIf { it.isNotEmpty() }
        /**
         * toBoolean is true only for "true" in any letter case; "1" or "yes" gives false.
         */
        private fun flag(key: String) = property(key)?.toBoolean() ?: false
        /**
         * Splits on commas and drops blank entries: "de, ,en" gives [de, en]. A value of just ","
         * gives an empty list, while a missing key gives null.
         */
        private fun list(key: String) = property(key)?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }

        fun prepareConfig(): CommonSettings {
            // orEmpty makes a missing key hide nothing; HideFields below checks only for the exact
            // words location and members.
            val hideList = list("hideExhibitorList").orEmpty()
            val hideProfile = list("hideExhibitorProfile").orEmpty()
            // Numbers that do not parse fall back to 0, so appId "12a" gives 0. Credentials and
            // start authorization exist only when their user key is set, and their password may
            // then be null.
            return CommonSettings(
                apiUrl = property("apiUrl") ?: "",
                appId = property("appId")?.toIntOrNull() ?: 0,
                serverCredentials = property("serverUser")?.let { ServerCredentials(it, property("serverPassword")) },
                startAuthorization = property("startUser")?.let { Authorization(it, property("startPassword")) },
                titleUppercase = TitleMenuUppercase(flag("uppercaseConnection"), flag("uppercaseSchedule")),
                availableLocales = list("availableLocales"),
                durationSplash = property("durationSplash")?.toLongOrNull() ?: 0L,
                enableSplashScreen = flag("enableSplashScreen"),
                splashType = property("splashType")?.toIntOrNull() ?: 0,
                showDownloadingText = flag("showDownloadingText"),
                enableHandleLinkHiddenMenu = flag("enableHandleLinkHiddenMenu"),
                enableResetPassword = flag("enableResetPassword"),
                resetPasswordUrl = property("resetPasswordUrl"),
                enableScanScreenShot = flag("enableScanScreenShot"),
                hideEPPowerLink = flag("hideEPPowerLink"),
                hideSystemCustomFields = list("hideSystemCustomFields"),
                isLoginAndPasswordSame = flag("isLoginAndPasswordSame"),
                loginTextColor = property("loginTextColor"),
                useMultiloginFromConfig = flag("useMultiloginFromConfig"),
                hide = Hide(
                    HideFields("location" in hideList, "members" in hideList),
                    HideFields("location" in hideProfile, "members" in hideProfile),
                ),
            )
        }
    }
}
