/*
 * Checks that RawSourceChannel closes its source both when reading reaches the end and when the
 * channel is cancelled, that cancel keeps the first cause, and that ChannelPumpCoroutine.run
 * returns true on a channel closed either way.
 */
package app.rawchannel

import io.ktor.utils.io.readRemaining
import kotlinx.coroutines.runBlocking
import kotlinx.io.Buffer
import kotlinx.io.RawSource
import kotlinx.io.readByteArray
import kotlinx.io.writeString
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class RawSourceChannelTest {
    /**
     * Serves text from a Buffer and only records close, so the tests can see whether the channel
     * closed it.
     */
    private class Source(text: String) : RawSource {
        private val bytes = Buffer().apply { writeString(text) }
        var closed = false

        /**
         * Returns -1 once the Buffer is empty, which is how the channel sees the end; Source("")
         * is at its end from the first read.
         */
        override fun readAtMostTo(sink: Buffer, byteCount: Long): Long = bytes.readAtMostTo(sink, byteCount)

        override fun close() {
            closed = true
        }
    }

    /**
     * The timeout ends the test if readRemaining waits forever for an end that never comes.
     */
    @Test(timeout = 10_000)
    fun readingToTheEndClosesTheChannelAndTheSource() = runBlocking {
        val source = Source("hello")
        val channel = RawSourceChannel(source, coroutineContext)

        assertArrayEquals("hello".toByteArray(), channel.readRemaining().readByteArray())
        assertTrue(channel.isClosedForRead)
        // A normal end closes with no cause, unlike the cancel in the next test.
        assertNull(channel.closedCause)
        assertTrue(source.closed)
        assertTrue(ChannelPumpCoroutine(channel).run())
    }

    @Test
    fun cancelClosesTheSourceAndKeepsTheFirstCause() = runBlocking {
        val source = Source("")
        val channel = RawSourceChannel(source, coroutineContext)
        val first = IllegalStateException("first")

        channel.cancel(first)
        // The second cancel must change nothing: the first cause stays, as checked below.
        channel.cancel(IllegalStateException("second"))

        assertTrue(source.closed)
        assertTrue(channel.isClosedForRead)
        // The closing cause wraps the given exception and carries its message, so both are
        // compared.
        assertSame(first, channel.closedCause!!.cause)
        assertEquals("first", channel.closedCause!!.message)
        assertTrue(ChannelPumpCoroutine(channel).run())
    }
}
