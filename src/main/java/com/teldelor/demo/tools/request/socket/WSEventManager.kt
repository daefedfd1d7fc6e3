/*
 * Processes incoming WebSocket chat events and keeps the local chat database in step with them. A
 * host implementing WsChatParentScope supplies the repository and every outgoing request, and all
 * coroutines here run in that host's scope. handleWsResponse launches one coroutine per event and
 * routes it by response subtype to save, remove or forward data. Chat-list pages collect in
 * chatsListCache until the last page removes local chats that no page listed. updateAllChats
 * pushes pending deletions, unsent messages and read confirmations, then restarts the chat-list
 * fetch, which requests messages for each chat; each message page can in turn request the next
 * page.
 */
package com.teldelor.demo.tools.request.socket

import android.util.Log
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.FinishActivitiesState
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.db.pojo.UserChatCardPojo
import com.teldelor.demo.tools.db.repository.ChatDbRepository
import com.teldelor.demo.tools.request.socket.model.WsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Because CoroutineScope is delegated to parentScope, launch here uses the host's context and job,
 * so cancelling the host also cancels pending event handling.
 */
class WSEventManager(private val parentScope: WsChatParentScope) : CoroutineScope by parentScope {
    companion object {
        private val TAG: String = WSEventManager::class.java.simpleName
    }

    /**
     * Callbacks the host must implement: the manager reads and writes chats through
     * dbChatRepository and sends every request through these suspend methods.
     */
    interface WsChatParentScope : CoroutineScope {
        val dbChatRepository: ChatDbRepository

        fun handleAnalyticResult(response: WsResponse.WsResponseShort)
        suspend fun sendChatsListRequest()
        suspend fun checkMessageToNotification(message: UserChatMessageEntity)
        suspend fun requestChatMessages(correspondent: String, isGroup: Boolean, offset: String?)
        suspend fun setReadRequest(message: UserChatMessageEntity)
        suspend fun sendMessageRequest(
            message: UserChatMessageEntity,
            isGroup: Boolean,
            chatName: String?
        )

        suspend fun deleteChatRequest(account: String, isGroup: Boolean)
    }


    /**
     * Collects chat cards across the pages of one chat-list sequence; null means no sequence has
     * started. It is reset after the last page and by updateAllChats, so ids from an unfinished
     * earlier sequence are not counted.
     */
    private var chatsListCache: ArrayList<UserChatCardEntity>? = null


    /**
     * withContext waits for its launched child, so the caller resumes only after the page is
     * saved, its message requests are sent and, on the last page, stale chats are removed.
     */
    private suspend fun handleChatsList(list: List<UserChatCardPojo>, lastPage: Boolean) =
        withContext(Dispatchers.IO) {
            launch {
                Log.i(TAG, "handleChatsList(${list.map { it.id }})")

                //Cache result
                if (chatsListCache == null) chatsListCache = arrayListOf()
                // Pages are appended, never replaced, so the last page sees the ids of every page
                // since the cache was reset.
                chatsListCache?.addAll(list.map { UserChatCardEntity(it) })

                Log.i(TAG, "handleChatsList -> chatsListCache: ${chatsListCache?.map { it.id }}")

                // Each chat gets a first message request with a null offset; saveChatMessages then
                // follows lastEvaluatedKey for further pages.
                for (item in list) {
                    Log.i(TAG, "parentScope isActive: ${parentScope.isActive}")

                    //Put to Local DB
                    parentScope.dbChatRepository.save(item)

                    //Send request for messages
                    parentScope.requestChatMessages(item.id, item.isGroup, null)
                }
                if (lastPage) {
                    // Example: the database holds A, B and C and two pages deliver A, then B;
                    // updateSet is [A, B], currentSet ends as {C}, and only C is removed. If every
                    // page was empty, updateSet is empty and all local chats are removed.
                    chatsListCache?.map { it.id }?.let { updateSet ->
                        Log.i(
                            TAG,
                            "handleChatsList -> updateSet: $updateSet"
                        )
                        val currentSet =
                            HashSet(parentScope.dbChatRepository.chatsList())
                        Log.i(TAG, "handleChatsList -> currentSet: $currentSet")
                        currentSet.removeAll(updateSet)
                        Log.i(TAG, "handleChatsList -> chatsListToDelete: $currentSet")

                        parentScope.dbChatRepository.removeChatCards(currentSet.toList())
                            .also { d -> Log.i(TAG, "handleChatsList -> deleted chats: $d") }
                    }
                    // Clearing here makes the next list sequence start from an empty cache.
                    chatsListCache = null
                }
            }
        }

    private suspend fun readChatConfirmed(uuid: String) {
        Log.i(TAG, "readChatConfirmed(uuid: $uuid)")
        withContext(Dispatchers.IO) {
            //Update flag in local DB: the confirmed message stays read
            parentScope.dbChatRepository.updateChatMessage(listOf(uuid), true, true)
        }
    }

    private suspend fun saveChatMessages(response: WsResponse.WsMessagesListResponse) {
        response.messages?.let { messages ->
            val mInDb = mutableListOf<UserChatMessageEntity>()
            for (message in messages) {
                Log.i(TAG, "chat messages: $message")
                mInDb.add(UserChatMessageEntity(message))
            }


            // Notifications are checked for every non-group page, but for group chats only when
            // the response carries a non-empty offset. Example: group with offset null gets no
            // check, group with offset "k" is checked; so a group's first page, requested with a
            // null offset from handleChatsList, notifies nothing.
            if (!response.isGroup || !response.offset.isNullOrEmpty()) {
                for (entity in mInDb)
                    parentScope.checkMessageToNotification(entity)
            }

            withContext(Dispatchers.IO) {
                parentScope.dbChatRepository.save(mInDb)
            }
        }
        // Paging runs even if messages was null: a non-empty lastEvaluatedKey requests the next
        // page with that key as offset, repeating until the key comes back null or empty. Nothing
        // is requested when correspondent is null.
        if (!response.lastEvaluatedKey.isNullOrEmpty()) {
            val offset = response.offset
            Log.i(TAG, "offset: $offset")
            response.correspondent?.let { correspondent ->
                parentScope.requestChatMessages(correspondent, response.isGroup, response.lastEvaluatedKey)
            }
        }
    }


    fun handleWsResponse(response: WsResponse) {
        Log.i(TAG, "handleWsResponse($response)")
        // Each event gets its own coroutine, so this returns at once; an Error status ends
        // handling before any branch runs.
        launch {
            if (response.status == WsResponse.Status.Error) {
                Log.e(
                    TAG,
                    "handleWsResponse -> error: ${response.errorCode}, '${response.errorMessage}'"
                )
                return@launch
            }
            // when takes the first matching branch, so a response fitting several types is handled
            // by the earliest one; the UserInfo, None and Pong branches only log.
            when (response) {
                is WsResponse.WsUserInfoResponse -> {
                    Log.i(TAG, "handleWsResponse -> WsResponse.WsUserInfoResponse")
                }

                is WsResponse.WsMessageResponse -> {
                    Log.i(TAG, "handleWsResponse -> WsResponse.WsMessageResponse")
                    response.data?.let { message ->
                        Log.i(TAG, "handleWsResponse -> message: $message")
                        val mInDb = UserChatMessageEntity(message)

                        // The notification check runs before the message is saved.
                        parentScope.checkMessageToNotification(mInDb)

                        withContext(Dispatchers.IO) {
                            parentScope.dbChatRepository.save(mInDb)
                        }
                    }
                }
                is WsResponse.WsRemoveChatResponse -> {
                    Log.i(TAG, "handleWsResponse -> WsResponse.WsRemoveChatResponse")

                    response.data?.correspondent?.let { correspondent ->
                        Log.i(
                            TAG,
                            "handleWsResponse -> remove chat account: $correspondent"
                        )
                        withContext(Dispatchers.IO) {
                            parentScope.dbChatRepository.removeChatCard(correspondent)
                        }
                    }
                }
                is WsResponse.WsReadChatResponse -> {
                    Log.i(TAG, "handleWsResponse -> WsResponse.WsReadChatResponse")

                    response.data?.uuid?.let { uuid ->
                        Log.i(TAG, "handleWsResponse -> confirmed read uuid: $uuid")
                        readChatConfirmed(uuid)
                    }
                }
                is WsResponse.WsSignOut -> {
                    Log.i(TAG, "handleWsResponse -> WsResponse.WsSignOut")
                    AppDelegate.instance.finishActivities(FinishActivitiesState.UnAuthorizedAccess)
                }
                is WsResponse.WsChatsListResponse -> {
                    Log.i(TAG, "handleWsResponse -> WsResponse.WsChatsListResponse")
                    response.chats?.let { list ->
                        Log.i(TAG, "handleWsResponse -> chats")
                        // runBlocking holds this coroutine's thread until the whole page,
                        // including its IO work, has finished.
                        runBlocking {
                            handleChatsList(list, response.isLastPage)
                        }
                    }
                }
                is WsResponse.WsMessagesListResponse -> {
                    Log.i(TAG, "handleWsResponse -> WsResponse.WsMessagesListResponse")
                    saveChatMessages(response)
                }
                is WsResponse.None -> {
                    Log.i(TAG, "handleWsResponse -> WsResponse.None -> $response")
                }
                is WsResponse.WsPong -> {
                    Log.i(TAG, "handleWsResponse -> WsResponse.WsPong")
                }
                is WsResponse.WsGroupChat -> {
                    Log.i(TAG, "handleWsResponse -> WsResponse.WsGroupChat")
                    response.data?.let { chat ->
                        withContext(Dispatchers.IO) {
                            // A Delete status leaves the stored card untouched; removing a group
                            // card is done by the WsGroupChatDelete branch.
                            if(response.status != WsResponse.Status.Delete)
                                parentScope.dbChatRepository.save(chat)
                        }
                    }
                }
                is WsResponse.WsGroupChatDelete -> {
                    Log.i(TAG, "handleWsResponse -> WsResponse.WsGroupChatDelete")
                    response.data?.id?.let { id ->
                        withContext(Dispatchers.IO) {
                            parentScope.dbChatRepository.removeChatCard(id)
                        }
                    }
                }
                is WsResponse.WsRemoveMessage -> {
                    Log.i(TAG, "handleWsResponse -> WsResponse.WsRemoveMessage-> ${response.data?.message}")
                    // The value in data.message is passed unchanged to
                    // removeMessageByCorrespondent.
                    response.data?.message?.let { id ->
                        Log.i(TAG, "response.data?.message: $id")
                        withContext(Dispatchers.IO) {
                            parentScope.dbChatRepository.removeMessageByCorrespondent(id)
                        }
                    }
                }
                is WsResponse.WsResponseShort -> {
                    Log.i(TAG, "handleWsResponse -> WsResponse.WsResponseShort")
                    // Analytic responses are only forwarded to the host; nothing is stored here.
                    parentScope.handleAnalyticResult(response)
                }
            }
        }
    }


    /**
     * Within one coroutine on Dispatchers.IO, local changes go out in a fixed order: deletions,
     * unsent messages, read confirmations, and only then the chat-list request.
     */
    fun updateAllChats() {
        launch {
            Log.i(TAG, "updateAllChats()")

            withContext(Dispatchers.IO) {
                //Delete chats
                val deletedChats = parentScope.dbChatRepository.deletedChats()
                for (delete in deletedChats) {
                    Log.i(TAG, "updateAllChats() -> delete chat request: $delete")
                    parentScope.deleteChatRequest(delete.id, delete.isGroup)
                }

                //Send messages
                val unsentMessages = parentScope.dbChatRepository.unsentMessages()
                for (message in unsentMessages) {
                    Log.i(TAG, "updateAllChats() -> send message request: $message")
                    // Each unsent message is resent as its chat is: group or not, with the chat's name.
                    val chat = message.chatId?.let { parentScope.dbChatRepository.chatCard(it) }
                    // A message without chatId, or whose card is missing, is sent as a non-group
                    // message with a null chat name.
                    parentScope.sendMessageRequest(message, chat?.isGroup ?: false, chat?.name)
                }

                //Read messages
                val unconfirmedReadMessages = parentScope.dbChatRepository.unconfirmedReadMessages()
                for (message in unconfirmedReadMessages) {
                    Log.i(TAG, "updateAllChats() -> confirm read request: $message")
                    parentScope.setReadRequest(message)
                }

                //Get chats
                Log.i(TAG, "updateAllChats() -> request chats list")
                // Resetting before the request drops ids from any sequence that never reached its
                // last page, so only the coming pages decide which local chats are removed.
                chatsListCache = null
                parentScope.sendChatsListRequest()
            }
        }
    }

}
