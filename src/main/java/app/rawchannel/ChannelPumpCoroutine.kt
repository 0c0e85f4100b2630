package app.rawchannel

import io.ktor.utils.io.ByteReadChannel

/**
 * 等待通道中至少有 1 个字节可读。
 */
internal class ChannelPumpCoroutine(private val channel: ByteReadChannel) {

    /**
     * For a RawSourceChannel, this is true once the channel has closed: after cancel() or at the
     * source's end.
     */
    suspend fun run(): Boolean {
        return channel.awaitContent(1)
    }
}
