/*
 * Bridges a Scarlet Stream into a Kotlin Flow: each collection starts the stream, forwarding items
 * into a callbackFlow channel, while error or completion closes it without a cause. The nested
 * factory serves this adapter only for Flow types.
 */
package com.teldelor.demo.tools.request.socket

import com.tinder.scarlet.Stream
import com.tinder.scarlet.StreamAdapter
import com.tinder.scarlet.utils.getRawType

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import java.lang.reflect.Type

internal class FlowStreamAdapter<T> : StreamAdapter<T, Flow<T>> {


    override fun adapt(stream: Stream<T>): Flow<T> {
        return callbackFlow {
            stream.start(object : Stream.Observer<T> {
                override fun onNext(data: T) {
                    // trySend never suspends; the check skips items arriving after closing.
                    if (!isClosedForSend)
                        trySend(data)
                }

                override fun onError(throwable: Throwable) {
                    close()
                }

                override fun onComplete() {
                    close()
                }
            })

            // Suspends until the collector cancels or the observer closes; the empty block does no
            // cleanup.
            awaitClose {}
        }
    }

    object Factory : StreamAdapter.Factory {
        override fun create(type: Type): StreamAdapter<Any, Any> {
            // Any non-Flow raw type throws IllegalStateException.
            if (type.getRawType() != Flow::class.java) {
                throw IllegalStateException("Invalid stream adapter")
            }
            return FlowStreamAdapter()
        }
    }

}
