package com.teldelor.demo.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.annotation.Keep
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.notification.model.NotificationShowInterface
import com.teldelor.demo.notification.model.PushNotificationModel
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import com.teldelor.demo.tools.db.pojo.UserMeetingPojo
import com.teldelor.demo.tools.db.repository.DbNotificationRepository
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.demo.tools.extension.fromHtml
import com.teldelor.demo.tools.extension.log
import com.teldelor.demo.tools.json.serializer.CryptedStringEmailDeserializer
import com.teldelor.demo.tools.json.serializer.CryptedStringFaxDeserializer
import com.teldelor.demo.tools.json.serializer.CryptedStringPhoneDeserializer
import com.teldelor.demo.tools.json.serializer.CryptedStringWebDeserializer
import com.teldelor.demo.tools.json.serializer.ZoneIdSerializer
import com.teldelor.demo.tools.json.serializer.ZoneOffsetSerializer
import com.teldelor.demo.tools.json.serializer.ZonedDateTimeSerializer
import com.teldelor.libraries.utils.extension.fromJson
import com.teldelor.libraries.utils.json.BooleanSerializer
import com.teldelor.libraries.utils.networking.CryptedString
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * FCMHandler is an object that handles Firebase Cloud Messaging (FCM) token and messages.
 * It provides methods to enable/disable FCM, show notifications, manage notification channels, and clear notifications.
 */
@Keep
object FCMHandler {
    private const val TAG = "FCMHandler"

    /**
     * The Gson instance used for serializing and deserializing notification information.
     * It uses type adapters to handle specific data types.
     */
    internal val gson by lazy {
        // Built once on first access; Kotlin's default lazy is synchronized, so concurrent pushes
        // share one instance. The date and time adapters let pushed JSON carry java.time values.
        GsonBuilder()
            .registerTypeAdapter(Boolean::class.java, BooleanSerializer())
            .registerTypeAdapter(ZoneOffset::class.java, ZoneOffsetSerializer())
            .registerTypeAdapter(ZoneId::class.java, ZoneIdSerializer())
            .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeSerializer())
            /* Decode crypted strings in JSON */
            .registerTypeAdapter(CryptedString.Phone::class.java, CryptedStringPhoneDeserializer())
            .registerTypeAdapter(CryptedString.Fax::class.java, CryptedStringFaxDeserializer())
            .registerTypeAdapter(CryptedString.Email::class.java, CryptedStringEmailDeserializer())
            .registerTypeAdapter(CryptedString.Web::class.java, CryptedStringWebDeserializer())
            .create()
    }

    /**
     * Creates and shows a system notification with the given parameters.
     * Checks if notifications are enabled for the given channel ID.
     * @param context The application context.
     * @param id The notification ID.
     * @param uuid The notification UUID.
     * @param actionType The type of action associated with the notification.
     * @param title The notification title.
     * @param body The notification body.
     * @param intent The PendingIntent to be launched when the notification is tapped.
     * @param smallIcon The resource ID of the small icon for the notification.
     */
    private fun createNotification(
        context: Context,
        id: Int,
        uuid: String?,
        actionType: NotificationActionType,
        title: String?,
        body: String?,
        intent: PendingIntent,
        smallIcon: Int,
    ) {
        "show notification: $title, $body".log()
        // Each call builds a new scope that nothing cancels, so posting outlives the caller.
        // notify runs on the main thread, and the enabled check is done there at post time.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            val appDelegate = AppDelegate.getInstance()

            // When the app, the channel or its group is disabled, nothing is built. No dismiss
            // intent is registered either.
            if (checkNotificationEnabled(context, actionType.channelId)) {
                val defaultSoundUri =
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val notificationBuilder: NotificationCompat.Builder =
                    NotificationCompat.Builder(context, actionType.channelId)
                        .setSmallIcon(smallIcon)
                        .setLargeIcon(
                            (ContextCompat.getDrawable(
                                context,
                                com.teldelor.demo.R.mipmap.ic_launcher
                            ) as? BitmapDrawable)?.bitmap

                        )
                        .setSound(defaultSoundUri)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setAutoCancel(true)
                        .setContentIntent(intent)
                        .setDeleteIntent(
                            NotificationBroadcastReceiver.onDismissIntent(
                                context,
                                id,
                                appDelegate.dbRoom.event,
                                appDelegate.dbRoom.user,
                                uuid
                            )
                        )

                if (title != null) {
                    notificationBuilder.setContentTitle(title)
                }
                if (body != null) {
                    // The HTML body is converted twice, once for the collapsed line and once for
                    // the expanded big-text view.
                    notificationBuilder
                        .setContentText(body.fromHtml())
                        .setStyle(
                            NotificationCompat
                                .BigTextStyle()
                                .bigText(body.fromHtml())
                        )
                }
                val notification: Notification = notificationBuilder.build()
                "notification: $notification".log()
                val notificationManager = NotificationManagerCompat.from(context)
                // Posting again with an id that is already shown replaces that notification
                // instead of adding a new one.
                notificationManager.notify(id, notification)
            }
        }
    }

    /**
     * Shows a system notification that opens a link.
     * Uses a TaskStackBuilder to create a PendingIntent with a back stack.
     * @param context The application context.
     * @param id The notification ID.
     * @param uuid The notification UUID.
     * @param title The notification title.
     * @param body The notification body.
     * @param actionType The type of action associated with the notification.
     * @param actionUrl The URL to open when the notification is tapped.
     * @param statListId The ID of the stat list to use.
     */
    internal fun showForLink(
        context: Context,
        id: Int,
        uuid: String?,
        title: String?,
        body: String?,
        actionType: NotificationActionType,
        actionUrl: String?,
        statListId: Int?,
    ) {
        showFromTaskStack(
            context = context,
            id = id,
            uuid = uuid,
            actionType = actionType,
            title = title,
            body = body,
            smallIcon = com.teldelor.demo.R.mipmap.ic_launcher,
            parentIntent = LaunchActivity.intentForNotificationLink(
                context,
                id,
                uuid ?: "",
                actionUrl,
                statListId
            ),
        )
    }

    /**
     * Shows a system notification for a meeting.
     * If the notification has extra data, it parses a meeting rather and adds meeting to the db.
     * Uses a TaskStackBuilder to create a PendingIntent with a back stack.
     * @param context The application context.
     * @param model The NotificationShowInterface object representing the notification data.
     * @param sync The JSON string containing information for POJO. Can be null.
     * @param repository The DbNotificationRepository instance to use.
     */
    internal suspend fun showForMeeting(
        context: Context,
        model: NotificationShowInterface,
        sync: String?,
        repository: DbNotificationRepository,
    ) {
        "meeting: $model".log()

        /**
         * If the notification has extra data, it parses a meeting rather and adds meeting to the db.
         */
        val meetingId = model.info?.toLongOrNull()

        // When info is not a number, the sync payload is ignored and the intent gets a null
        // meeting id.
        if (meetingId != null) {
            "showForMeeting# id: $meetingId".log()
            withContext(Dispatchers.IO) {
                if (sync != null) {
                    "showForMeeting# syncMap: $sync".log()
                    // Parse failures, including OutOfMemoryError on a large payload, skip storing
                    // the meeting. The notification is still shown.
                    try {
                        gson.fromJson<UserMeetingPojo>(sync, object : TypeToken<UserMeetingPojo>() {}.type)
                    } catch (e: Exception) {
                        null
                    } catch (e: OutOfMemoryError) {
                        null
                    }?.let { entity ->
                        "showForMeeting# entity: $entity".log()
                        repository.addMeeting(entity)
                    }
                }
            }
        }

        // The Meeting fallback applies only when the model has no action type. showFromPush
        // reaches this only for Meeting.
        showFromTaskStack(
            context = context,
            id = model.id,
            uuid = model.uuid,
            actionType = model.actionType ?: NotificationActionType.Meeting,
            title = model.title,
            body = model.body,
            smallIcon = com.teldelor.demo.R.mipmap.ic_launcher,
            parentIntent = LaunchActivity.intentForNotification(
                context,
                model.id,
                model.id.toString(),
                model.receiver ?: 0L,
                null,
                meetingId,
            ),
        )
    }

    /**
     * Shows a system notification for a message.
     * Uses a TaskStackBuilder to create a PendingIntent with a back stack.
     * @param context The application context.
     * @param nsi The NotificationShowInterface object representing the notification data.
     * @param repository The DbNotificationRepository instance to use.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun showForMessage(
        context: Context,
        nsi: NotificationShowInterface,
        repository: DbNotificationRepository? = null,
    ) {
        showFromTaskStack(
            context = context,
            id = nsi.id,
            uuid = nsi.uuid,
            actionType = nsi.actionType ?: NotificationActionType.Unknown,
            title = nsi.title,
            body = nsi.body,
            smallIcon = com.teldelor.demo.R.mipmap.ic_launcher,
            parentIntent = LaunchActivity.intentForNotification(
                context,
                nsi.id,
                nsi.id.toString(),
                nsi.receiver ?: 0L,
                nsi.info,
            ),
        )
    }

    /**
     * The default handler for push notifications, if there is no any handlers about.
     * Uses a TaskStackBuilder to create a PendingIntent with a back stack.
     * @param context The application context.
     * @param nsi The NotificationShowInterface object representing the notification data.
     */
    internal fun showForNothing(context: Context, nsi: NotificationShowInterface) {
        showFromTaskStack(
            context = context,
            id = nsi.id,
            uuid = nsi.uuid,
            actionType = nsi.actionType ?: NotificationActionType.Unknown,
            title = nsi.title,
            body = nsi.body,
            smallIcon = com.teldelor.demo.R.mipmap.ic_launcher,
            parentIntent = LaunchActivity.intentForNotification(
                context,
                nsi.id,
                nsi.id.toString(),
                nsi.receiver ?: 0L,
            ),
        )
    }

    /**
     * Shows a system notification for a person.
     * If the notification has extra data, it parses a person rather and adds description to the db.
     * Uses a TaskStackBuilder to create a PendingIntent with a back stack.
     * @param context The application context.
     * @param model The NotificationShowInterface object representing the notification data.
     * @param sync The JSON string containing information for POJO. Can be null.
     * @param repository The DbNotificationRepository instance to use.
     */
    internal suspend fun showForPerson(
        context: Context,
        model: NotificationShowInterface,
        sync: String?,
        repository: DbNotificationRepository,
    ) {
        /**
         * If the notification has extra data, it parses a person rather and adds description to the db.
         */
        val userId = model.info?.toLongOrNull()

        // When info is not a number, the sync payload is ignored and the intent gets a null user
        // id.
        if (userId != null) {
            "showForPerson# id: $userId".log()
            withContext(Dispatchers.IO) {
                if (sync != null) {
                    "showForPerson# syncMap: $sync".log()
                    // Any parse failure, including OutOfMemoryError, skips storing the account.
                    // The notification is still shown.
                    try {
                        gson.fromJson<AccountEntity>(sync, object : TypeToken<AccountEntity>() {}.type)
                    } catch (e: Exception) {
                        null
                    } catch (e: OutOfMemoryError) {
                        null
                    }?.let { entity ->
                        "showForPerson# entity: $entity".log()
                        repository.addAccount(entity)
                    }
                }
            }
        }

        showFromTaskStack(
            context = context,
            id = model.id,
            uuid = model.uuid,
            actionType = model.actionType ?: NotificationActionType.Favorite,
            title = model.title,
            body = model.body,
            smallIcon = com.teldelor.demo.R.mipmap.ic_launcher,
            parentIntent = LaunchActivity.intentForNotification(
                context,
                model.id,
                model.id.toString(),
                model.receiver ?: 0L,
                null,
                null,
                null,
                userId,
            ),
        )
    }

    /**
     * Shows a system notification for a rating.
     * Uses a TaskStackBuilder to create a PendingIntent with a back stack.
     * @param context The application context.
     * @param nsi The NotificationShowInterface object representing the notification data.
     * @param repository The DbNotificationRepository instance to use.
     */
    @Suppress("UNUSED_PARAMETER")
    internal fun showForRating(
        context: Context,
        nsi: NotificationShowInterface,
        repository: DbNotificationRepository? = null,
    ) {
        showFromTaskStack(
            context = context,
            id = nsi.id,
            uuid = nsi.uuid,
            actionType = nsi.actionType ?: NotificationActionType.Rating,
            title = nsi.title,
            body = nsi.body,
            smallIcon = com.teldelor.demo.R.mipmap.ic_launcher,
            parentIntent = LaunchActivity.intentForNotification(
                context,
                nsi.id,
                nsi.id.toString(),
                nsi.receiver ?: 0L,
                meetingIdRating = nsi.info?.toLongOrNull(),
            ),
        )
    }

    /**
     * Shows a system notification for a session.
     * Uses a TaskStackBuilder to create a PendingIntent with a back stack.
     * @param context The application context.
     * @param model The NotificationShowInterface object representing the notification data.
     * @param repository The DbNotificationRepository instance to use.
     */
    @Suppress("UNUSED_PARAMETER")
    internal suspend fun showForSession(
        context: Context,
        model: NotificationShowInterface,
        repository: DbNotificationRepository? = null,
    ) {
        "Session: $model".log()

        showFromTaskStack(
            context = context,
            id = model.id,
            uuid = model.uuid,
            actionType = model.actionType ?: NotificationActionType.Session,
            title = model.title,
            body = model.body,
            smallIcon = com.teldelor.demo.R.mipmap.ic_launcher,
            parentIntent = LaunchActivity.intentForNotification(
                context,
                model.id,
                model.id.toString(),
                model.receiver ?: 0L,
                null,
                null,
                model.info?.toLongOrNull(),
            ),
        )
    }

    /**
     * Shows a system notification with the system message.
     * Opens the notifications menu when the notification is tapped.
     * @param context The application context.
     * @param nsi The NotificationShowInterface object representing the notification data.
     */
    internal fun showSystem(context: Context, nsi: NotificationShowInterface) {
        "show system notification ${nsi.id} from push".log()

        // The menu intent receives the raw receiver, which may be null. Other paths default it to
        // 0.
        val showIntent = LaunchActivity
            .intentForNotificationMenu(
                context = context,
                uuid = nsi.uuid,
                user = nsi.receiver,
                menu = ApplicationMenuType.Notifications,
            )

        createNotification(
            context = context,
            id = nsi.id,
            uuid = nsi.uuid,
            actionType = nsi.actionType ?: NotificationActionType.System,
            title = nsi.title,
            body = nsi.body,
            intent = PendingIntent.getActivity(
                context,
                0,
                showIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            ),
            smallIcon = com.teldelor.demo.R.mipmap.ic_launcher,
        )
    }

    /**
     * Cancels a message notification for the given entity.
     * @param context The application context.
     * @param message The entity representing the message notification to cancel.
     */
    fun cancelMessageNotification(
        context: Context,
        message: UserChatMessageEntity,
    ) {
        // This clears only a notification that was posted with the hash code of this uuid as its
        // id. The id given to showChatMessageNotification has to follow the same rule for this to
        // have any effect.
        clearNotification(context, message.uuid.hashCode())
    }

    /**
     * Checks if notifications are enabled for the app or the specified channel.
     * @param context The application context.
     * @param channelId The ID of the notification channel to check.
     * @return true if notifications are enabled, false otherwise.
     */
    fun checkNotificationEnabled(context: Context, channelId: String): Boolean {
        return NotificationManagerCompat.from(context).run {
            // The app-wide switch wins over any channel setting.
            if (!areNotificationsEnabled()) return@run false

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A channel that does not exist yet counts as enabled. Below API 26 only the
                // app-wide switch is checked.
                val notificationChannel = getNotificationChannel(channelId) ?: return@run true
                "notifications channel: $notificationChannel".log()
                if (notificationChannel.importance == NotificationManager.IMPORTANCE_NONE) return@run false
                "notifications importance: ${notificationChannel.importance}".log()

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // A channel without a group, or whose group is not found, counts as enabled.
                    // Group blocking is only checked from API 28 on.
                    val channelGroupId = notificationChannel.group?.let {
                        getNotificationChannelGroup(it)
                    } ?: return@run true
                    if (channelGroupId.isBlocked) {
                        "channelGroup.isBlocked: ${channelGroupId.isBlocked}".log()
                        return@run false
                    }
                }
            }
            true
        }
    }

    /**
     * Clears all notifications for the app.
     * @param context The application context.
     */
    fun clearAllNotifications(context: Context) {
        NotificationManagerCompat.from(context).cancelAll()
    }

    /**
     * Clears a system notification with the given ID.
     * Runs in a coroutine on the main thread.
     * @param context The application context.
     * @param id The ID of the notification to clear.
     */
    fun clearNotification(context: Context, id: Int) {
        // Cancel is queued on the main thread, like posting in createNotification. A cancel
        // requested after a show therefore runs after it.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            NotificationManagerCompat.from(context).cancel(id)
        }
    }

    /**
     * Creates a notification channel with the given parameters.
     * @param context The application context.
     * @param importance The importance level of the notifications in the channel.
     * @param showBadge Whether to show a badge for the channel.
     * @param name The name of the channel.
     * @param channelId The ID of the channel.
     * @param description The description of the channel.
     */
    fun createNotificationChannel(
        context: Context,
        importance: Int,
        showBadge: Boolean,
        name: String,
        channelId: String,
        description: String,
    ) {
        // Channels exist only from API 26, so below that this does nothing. Creating a channel
        // whose id already exists does not reset settings the user changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(channelId, name, importance).apply {
                this.description = description
                setShowBadge(showBadge)
            }
            NotificationManagerCompat.from(context).createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Disables the FCM service and deletes the token.
     */
    fun disableFCM() {
        // Auto-init is turned off before the token is deleted, so Firebase does not generate a new
        // token on its own afterwards.
        FirebaseMessaging.getInstance().isAutoInitEnabled = false
        // Deletion runs on a new thread. An IOException is recorded in Crashlytics and logged,
        // never rethrown to the caller.
        Thread {
            try {
                FirebaseMessaging.getInstance().deleteToken()
            } catch (e: IOException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Log.e(TAG, "", e)
            }
        }.start()
    }

    /**
     * Enables the FCM service.
     */
    fun enableFCM() {
        // This only turns auto-init back on; it does not delete or fetch a token itself.
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
    }

    /**
     * Shows a system notification for a chat message.
     * Uses a TaskStackBuilder to create a PendingIntent with a back stack.
     * @param context The application context.
     * @param id The notification ID.
     * @param message The entity representing the message to show.
     * @param receiver The ID of the receiver user.
     * @param person The name of the sender.
     */
    fun showChatMessageNotification(
        context: Context,
        id: Int,
        message: UserChatMessageEntity,
        receiver: Long,
        person: String,
    ) {
        // uuid is null here, so the dismiss broadcast carries no uuid for chat messages.
        showFromTaskStack(
            context = context,
            id = id,
            uuid = null,
            actionType = NotificationActionType.Message,
            title = String.format(
                context.resources.getString(com.teldelor.demo.R.string.message_from_format),
                person,
            ),
            body = message.message?.fromHtml()?.toString(),

            smallIcon = com.teldelor.demo.R.mipmap.ic_launcher,
            parentIntent = LaunchActivity.intentForNotification(
                context,
                0,
                message.uuid,
                receiver,
                message.chatId,
            ),
        )
    }

    /**
     * Shows a system notification from a push notification model.
     * Uses a coroutine to perform the database operations and notification display.
     * If the notification does not exist in the db it adds the entity to the db first.
     * @param model The PushNotificationModel to show the notification from.
     * @param context The application context.
     */
    fun showFromPush(model: PushNotificationModel, context: Context) {
        // No dispatcher is given, so this runs on Dispatchers.Default. Database access is moved to
        // IO explicitly, and the scope is never cancelled.
        CoroutineScope(SupervisorJob()).launch {
            "show(model: $model, context: $context)".log()
            val actionType = model.actionType
            val receiver = model.receiver
            "actionType: $actionType, receiver: $receiver)".log()

            val appDelegate = AppDelegate.getInstance()
            val repository = DbNotificationRepository(appDelegate.dbRoom)

            // Only IllegalArgumentException is caught. The notification below is still shown when
            // storing fails, so display never depends on the database write.
            try {
                val notificationStored = withContext(Dispatchers.IO) {
                    // A non-negative id is looked up by id; a negative id falls back to the uuid.
                    // For example, id -1 with uuid "a" is looked up as "a", while id 5 is looked
                    // up only by 5, even when that finds nothing. With no usable id and no uuid
                    // the result is null, so the entity is inserted.
                    model.id.takeIf { it >= 0 }
                        ?.let { id -> repository.notificationById(id) }
                        ?: model.uuid?.let { uuid -> repository.notificationByUUID(uuid) }
                }
                if (notificationStored == null) {
                    // The entity is built from the push model itself, so its id and uuid match the
                    // keys used in the lookup above.
                    val entity = UserNotificationEntity(model)
                    "entity: $entity".log()

                    withContext(Dispatchers.IO) {
                        repository.insert(entity)
                    }
                }
            } catch (e: IllegalArgumentException) {
                e.extendedLog(TAG)
            }

            // A null action type stores the entity but shows nothing. The Message branch does not
            // pass the repository.
            when (model.actionType) {
                NotificationActionType.Session -> {
                    showForSession(
                        context = context,
                        model = model,
                        repository = repository,
                    )
                }

                NotificationActionType.Favorite -> {
                    showForPerson(
                        context = context,
                        model = model,
                        sync = model.sync,
                        repository = repository,
                    )
                }

                NotificationActionType.Meeting -> {
                    showForMeeting(
                        context = context,
                        model = model,
                        sync = model.sync,
                        repository = repository,
                    )
                }

                NotificationActionType.Message -> {
                    showForMessage(
                        context = context,
                        nsi = model,
                    )
                }

                NotificationActionType.Rating -> {
                    showForRating(
                        context = context,
                        nsi = model,
                        repository = repository,
                    )
                }

                NotificationActionType.System -> {
                    // A System push with a non-empty actionUrl opens the link. A null or empty
                    // actionUrl opens the notifications menu.
                    if (model.actionUrl?.isNotEmpty() == true) {
                        showForLink(
                            context = context,
                            id = model.id,
                            uuid = model.uuid,
                            title = model.title,
                            body = model.body,
                            actionType = model.actionType,
                            actionUrl = model.actionUrl,
                            statListId = model.statListId,
                        )
                    } else {
                        showSystem(
                            context = context,
                            nsi = model,
                        )
                    }
                }

                NotificationActionType.Unknown -> {
                    showForNothing(
                        context = context,
                        nsi = model,
                    )
                }

                null -> {}
            }
        }
    }

    /**
     * Shows a system notification from a parent intent.
     * Adds the parent intent to the back stack of the TaskStackBuilder.
     * @param context The application context.
     * @param id The notification ID.
     * @param uuid The notification UUID.
     * @param actionType The type of action associated with the notification.
     * @param title The notification title.
     * @param body The notification body.
     * @param smallIcon The resource ID of the small icon for the notification.
     * @param parentIntent The Intent to be added to the back stack.
     */
    fun showFromTaskStack(
        context: Context,
        id: Int,
        uuid: String?,
        actionType: NotificationActionType,
        title: String?,
        body: String?,
        smallIcon: Int,
        parentIntent: Intent,
    ) {
        // The device language code, such as "en", is passed to fromJson for both title and body.
        val locale = Locale.getDefault().language
        // Every task-stack PendingIntent uses request code 0 with FLAG_UPDATE_CURRENT. The
        // platform reuses a PendingIntent whose Intent matches an existing one, without comparing
        // extras, and replaces its extras with the newest ones. FLAG_IMMUTABLE is required from
        // API 31 on.
        val resultPendingIntent: PendingIntent? = TaskStackBuilder.create(context).run {
            // Places the parent activities declared for LaunchActivity in the manifest under
            // parentIntent, so Back from the opened screen walks that stack instead of leaving the
            // app.
            addParentStack(LaunchActivity::class.java)
            addNextIntent(parentIntent)
            getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        }
        // When no PendingIntent is produced, no notification is posted at all.
        resultPendingIntent?.let {
            createNotification(
                context = context,
                id = id,
                uuid = uuid,
                actionType = actionType,
                title = title?.fromJson(locale),
                body = body?.fromJson(locale),
                intent = resultPendingIntent,
                smallIcon = smallIcon,
            )
        }
    }
}
