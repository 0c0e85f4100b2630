package app.rawchannel

import io.ktor.utils.io.A_2
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import kotlinx.io.Buffer
import kotlinx.io.RawSource
import kotlinx.io.Source

internal class RawSourceChannel(
    source: RawSource,
    parent: CoroutineContext,
) : ByteReadChannel {

    private var closeToken: A_2? = null

    private val sourceChannel: RawSource = source

    private val buffer = Buffer()

    /**
     * This is a child of the parent's Job, so cancelling the parent stops reads. cancel() stops
     * only this job.
     */
    private val job = Job(parent[Job])

    private val scope = parent + job + CoroutineName("RawSourceChannel")

    override val closedCause: Throwable?
        get() = closeToken?.a()

    /**
     * Bytes buffered before cancel() stay readable, so the channel counts as closed only once the
     * buffer is drained.
     */
    override val isClosedForRead: Boolean
        get() = closeToken != null && buffer.exhausted()

    @OptIn(InternalAPI::class)
    override val readBuffer: Source
        get() = buffer

    override suspend fun awaitContent(min: Int): Boolean {
        // After cancel() or the source's end the source is closed, so this returns without reading.
        if (closeToken != null) {
            return true
        }

        withContext(scope) {
            // 从源读取到缓冲区，直到至少有 min 个字节或源已读完
            while (buffer.size < min) {
                // -1 marks the end of the source: it is closed and the channel closes without a
                // cause, so fewer than min bytes may be buffered.
                if (sourceChannel.readAtMostTo(buffer, Long.MAX_VALUE) == -1L) {
                    sourceChannel.close()
                    job.complete()
                    closeToken = A_2(null)
                    break
                }
            }
        }
        // The result reflects only whether the channel has closed, not whether min bytes arrived.
        return closeToken != null
    }

    override fun cancel(cause: Throwable?) {
        // Only the first cancel counts; its cause is the one reported by closedCause.
        if (closeToken != null) return

        job.cancel(cause?.message ?: "Channel was cancelled", cause)
        sourceChannel.close()
        closeToken = A_2(IOException(cause?.message ?: "Channel was cancelled", cause))
    }
}
