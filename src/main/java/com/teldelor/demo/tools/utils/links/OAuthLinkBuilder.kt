/*
 * Builds single-sign-on web links for several app destinations. Each subclass picks a redirect
 * value through getRedirectDestination, which createUriBuilder reads while it appends the shared
 * login parameters to apiUrl. createLink then turns the builder into a string, and some subclasses
 * append one more parameter after the shared ones. FloorPlan and WebDelegateList instead build a
 * link on frontUrl without credentials when no user is known. The timestamp is read on every
 * build, so two calls can give different links.
 */
package com.teldelor.demo.tools.utils.links

import android.net.Uri
import com.teldelor.demo.tools.extension.isNotNullOrEmpty

/**
 * Purpose: Base OAuth link builder for application that need OAuth authorization
 *
 */
sealed class OAuthLinkBuilder(protected val linkModel: OAuthLinkBuilderParams) {
    /**
     * Subclasses return the value for the redirect parameter; the null default, kept by
     * EditProfile and RegisterWeb, leaves redirect out of the link.
     */
    protected open fun getRedirectDestination(): String? = null
    class EditProfile(linkModel: OAuthLinkBuilderParams) : OAuthLinkBuilder(linkModel)
    class RegisterWeb(linkModel: OAuthLinkBuilderParams) : OAuthLinkBuilder(linkModel)

    /**
     * Returns the builder unbuilt so that callers can append more parameters after the shared
     * ones; appendPath and appendQueryParameter percent-encode the values they are given.
     */
    protected fun createUriBuilder(): Uri.Builder {
        val uri: Uri = Uri.parse(linkModel.apiUrl)
        /**
         * The timestamp is whole seconds since the epoch, e.g. 1700000000999 ms becomes
         * 1700000000.
         */
        val builder = uri.buildUpon()
            .appendPath(OAUTH_PATH)
            .appendPath(LOGIN_SSO_PATH)
            .appendQueryParameter(ACCOUNT_ID_KEY, linkModel.userId.toString())
            .appendQueryParameter(HASH_KEY, linkModel.userToken)
            .appendQueryParameter(TIMESTAMP_KEY, (System.currentTimeMillis() / 1000).toString())
            .appendQueryParameter(EVENT_ID_KEY, linkModel.eventId.toString())
            .appendQueryParameter(APP_KEY, TRUE_STRING_VALUE)
            .appendQueryParameter(DEVICE_ID_KEY, linkModel.deviceUID)
            .appendQueryParameter(LANG_KEY, linkModel.language)
        /**
         * Redirect is appended last among the shared parameters, after lang.
         */
        val redirectDestination = getRedirectDestination()
        if (redirectDestination != null) {
            builder.appendQueryParameter(REDIRECT_KEY, redirectDestination)
        }
        return builder
    }

    /**
     * This default is used by EditProfile, RegisterWeb, ExhibitorEventList and MyExhibitorEvents:
     * the shared parameters plus redirect when a subclass supplies one.
     */
    open fun createLink(): String {
        return createUriBuilder().build().toString()
    }

    class OnlineSession(linkModel: OAuthLinkBuilderParams, private val onlineId: Long) : OAuthLinkBuilder(linkModel) {
        override fun getRedirectDestination(): String = REDIRECT_ONLINE_SESSION

        /**
         * onlineID is appended after redirect, so it ends the query string.
         */
        override fun createLink(): String {
            val builder = createUriBuilder()
            builder.appendQueryParameter(ONLINE_ID_KEY, onlineId.toString())
            return builder.build().toString()
        }
    }

    class OnlineMeeting(linkModel: OAuthLinkBuilderParams, private val onlineId: Long) : OAuthLinkBuilder(linkModel) {
        override fun getRedirectDestination(): String = REDIRECT_ONLINE_MEETING

        /**
         * Same shape as OnlineSession, but with the omeeting redirect.
         */
        override fun createLink(): String {
            val builder = createUriBuilder()
            builder.appendQueryParameter(ONLINE_ID_KEY, onlineId.toString())
            return builder.build().toString()
        }
    }

    class HybridSession(linkModel: OAuthLinkBuilderParams, private val onlineId: String) : OAuthLinkBuilder(linkModel) {
        override fun getRedirectDestination(): String = REDIRECT_HYBRID_SESSION

        /**
         * The String id is passed as is; appendQueryParameter only encodes it.
         */
        override fun createLink(): String {
            val builder = createUriBuilder()
            builder.appendQueryParameter(ONLINE_ID_KEY, onlineId)
            return builder.build().toString()
        }
    }

    class FloorPlan(linkModel: OAuthLinkBuilderParams, private val hallId: Long?, private val standId: Long?) : OAuthLinkBuilder(linkModel) {
        override fun getRedirectDestination(): String = REDIRECT_FLOOR_PLAN

        /**
         * Builds a link on frontUrl without credentials; appendEncodedPath keeps the slashes of
         * FLOOR_PLAN_PATH as separate segments. A null or 0 hallId skips both the hall segment and
         * standId, so standId is only sent with a hall. For example, hallId 5 and standId 12 give
         * newfront/widgets/floorplan/5?standId=12&lang=...
         */
        private fun createFrontFloorPlanLink(): Uri.Builder {
            val uri: Uri = Uri.parse(linkModel.frontUrl)
            val builder = uri.buildUpon()
                .appendEncodedPath(FLOOR_PLAN_PATH)
            if (hallId != 0L && hallId != null) {
                builder.appendEncodedPath(hallId.toString())
                if (standId != 0L && standId != null) {
                    builder.appendQueryParameter(STAND_ID_KEY, standId.toString())
                }
            }
            builder.appendQueryParameter(LANG_KEY, linkModel.language)
            return builder
        }

        /**
         * A null userId picks the front link. Otherwise the login link gets hall and stand as
         * query parameters under the same non-null, non-zero rule, e.g. hallId 5 with standId 0
         * adds only hall=5.
         */
        override fun createLink(): String {
            var link: String? = null
            if (linkModel.userId == null) {
                link = createFrontFloorPlanLink().build().toString()
            } else {
                val builder = createUriBuilder()
                if (hallId != 0L && hallId != null) {
                    builder.appendQueryParameter(HALL_KEY, hallId.toString())
                    if (standId != 0L && standId != null) {
                        builder.appendQueryParameter(STAND_KEY, standId.toString())
                    }
                }
                link = builder.build().toString()
            }
            return link
        }
    }

    class WebDelegateList(linkModel: OAuthLinkBuilderParams) : OAuthLinkBuilder(linkModel) {
        override fun getRedirectDestination(): String = REDIRECT_DELEGATES_LIST

        /**
         * Without a userId, or when userToken fails isNotNullOrEmpty, returns a
         * newfront/mobile/randomdelegates link on frontUrl that carries only lang. Otherwise it
         * returns the base login link with the edelegates redirect.
         */
        override fun createLink(): String {
            if (linkModel.userId == null || !linkModel.userToken.isNotNullOrEmpty()) {
                val link = Uri.parse(linkModel.frontUrl)
                    .buildUpon()
                    .appendPath(NEW_FRONT_PATH)
                    .appendPath(MOBILE_PATH)
                    .appendPath(RANDOM_DELEGATES_PATH)
                    .appendQueryParameter(LANG_KEY, linkModel.language)
                    .build().toString()
                return link
            }
            return super.createLink()
        }
    }

    class Basket(linkModel: OAuthLinkBuilderParams) : OAuthLinkBuilder(linkModel) {
        override fun getRedirectDestination(): String = REDIRECT_BASKET

        /**
         * Gives the same result as the base createLink, with the redirect set to basket.
         */
        override fun createLink(): String {
            return createUriBuilder().build().toString()
        }
    }

    class ExhibitorEventList(linkModel: OAuthLinkBuilderParams) : OAuthLinkBuilder(linkModel) {
        override fun getRedirectDestination(): String = EXHIBITOR_EVENTS_LIST_DESTINATION
    }

    class MyExhibitorEvents(linkModel: OAuthLinkBuilderParams) : OAuthLinkBuilder(linkModel) {
        override fun getRedirectDestination(): String = MY_EXHIBITOR_EVENTS_DESTINATION
    }

    companion object {
        private val TAG = OAuthLinkBuilder::class.java.simpleName

        private const val OAUTH_PATH = "oauth"
        private const val NEW_FRONT_PATH = "newfront"
        private const val LOGIN_SSO_PATH = "loginSSO"
        private const val FLOOR_PLAN_PATH = "newfront/widgets/floorplan"
        private const val MOBILE_PATH = "mobile"
        private const val RANDOM_DELEGATES_PATH = "randomdelegates"

        private const val ACCOUNT_ID_KEY = "accountid"
        private const val HASH_KEY = "hash"
        private const val TIMESTAMP_KEY = "timestamp"
        private const val EVENT_ID_KEY = "event_id"
        private const val APP_KEY = "app"
        private const val DEVICE_ID_KEY = "deviceID"
        private const val LANG_KEY = "lang"
        private const val REDIRECT_KEY = "redirect"
        /**
         * These are the redirect values, each returned by one subclass's getRedirectDestination.
         */
        private const val REDIRECT_ONLINE_SESSION = "osession"
        private const val REDIRECT_ONLINE_MEETING = "omeeting"
        private const val REDIRECT_HYBRID_SESSION = "hybrid"
        private const val ONLINE_ID_KEY = "onlineID"
        private const val REDIRECT_FLOOR_PLAN = "floorplan"
        private const val HALL_KEY = "hall"
        private const val STAND_KEY = "stand"
        private const val STAND_ID_KEY = "standId"
        private const val REDIRECT_DELEGATES_LIST = "edelegates"
        private const val REDIRECT_BASKET = "basket"
        private const val EXHIBITOR_EVENTS_LIST_DESTINATION = "exevents"
        private const val MY_EXHIBITOR_EVENTS_DESTINATION = "myexevents"

        private const val TRUE_STRING_VALUE = "true"
    }
}
