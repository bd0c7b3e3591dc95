/*
 * Builds channels by mapping a requested capacity and overflow policy onto the library's internal
 * buffered and conflated channel classes, which the file-level suppression makes reachable here.
 * It also adds a producer helper that waits until its channel closes. The factory only selects and
 * holds no shared state, while awaitClose must run inside the producer's own coroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.channel

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.BUFFERED
import kotlinx.coroutines.channels.Channel.Factory.CHANNEL_DEFAULT_CAPACITY
import kotlinx.coroutines.channels.Channel.Factory.CONFLATED
import kotlinx.coroutines.channels.Channel.Factory.RENDEZVOUS
import kotlinx.coroutines.channels.Channel.Factory.UNLIMITED
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

fun <E> Channel(capacity: Int = RENDEZVOUS, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): Channel<E> =
    when (capacity) {
        RENDEZVOUS -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                BufferedChannel(RENDEZVOUS)
            else // 非挂起的溢出策略：使用容量为 1 的合并通道
                ConflatedBufferedChannel(1, onBufferOverflow)
        }
        CONFLATED -> {
            // Conflation already fixes the policy to dropping the oldest element, so asking for
            // any other overflow policy throws IllegalArgumentException.
            require(onBufferOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
        }
        // The overflow policy is not consulted for unlimited capacity.
        UNLIMITED -> BufferedChannel(Int.MAX_VALUE)
        BUFFERED -> if (onBufferOverflow == BufferOverflow.SUSPEND) {
            BufferedChannel(CHANNEL_DEFAULT_CAPACITY)
        } else {
            // A non-suspending policy with the default size still collapses to a one-slot
            // conflated channel rather than the default capacity.
            ConflatedBufferedChannel(1, onBufferOverflow)
        }
        else -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                BufferedChannel(capacity)
            } else {
                ConflatedBufferedChannel(capacity, onBufferOverflow)
            }
        }
    }

// 挂起直到通道关闭，之后总会执行 block
suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // The scope's Job must be the current coroutine's Job; called from a child or another
    // coroutine, this throws IllegalStateException.
    check(coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }

    try {
        // Resumes once the close handler fires; if the coroutine is cancelled first,
        // CancellationException leaves here and the finally block still runs.
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        block()
    }
}
