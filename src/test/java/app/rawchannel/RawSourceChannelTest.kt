package app.rawchannel

import io.ktor.utils.io.readByteArray
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.io.Buffer
import kotlinx.io.RawSource
import kotlinx.io.writeString
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class RawSourceChannelTest {
    private class Source(text: String) : I2.b_2 {
        private val bytes = Buffer().apply { writeString(text) }
        var closed = false

        override fun readAtMostTo(sink: Buffer, byteCount: Long): Long = bytes.readAtMostTo(sink, byteCount)

        override fun close() {
            closed = true
        }
    }

    @Test
    fun ktorReadersReadTheSourceAndWaitingStopsAtItsEnd() = runBlocking {
        val channel = RawSourceChannel(Source("hello"), coroutineContext)

        withTimeout(5_000) {
            assertArrayEquals("hello".toByteArray(), channel.readByteArray(5))
            // At the end of the source the wait returns, and the channel stays open.
            assertFalse(ChannelPumpCoroutine(channel).run())
        }
        assertFalse(channel.isClosedForRead)
        // The channel's job is a child of this one and ends only on cancel.
        channel.cancel(null)
    }

    @Test
    fun cancelClosesTheSourceAndKeepsTheFirstCause() = runBlocking {
        val source = Source("")
        val channel = RawSourceChannel(source, coroutineContext)
        val first = IllegalStateException("first")

        channel.cancel(first)
        channel.cancel(IllegalStateException("second"))

        assertTrue(source.closed)
        assertTrue(channel.isClosedForRead)
        assertSame(first, channel.closedCause!!.cause)
        assertEquals("first", channel.closedCause!!.message)
        assertTrue(ChannelPumpCoroutine(channel).run())
    }
}
