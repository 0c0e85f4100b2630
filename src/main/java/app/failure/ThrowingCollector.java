/*
 * Holds an optional Throwable and rethrows it unchanged, through sneakyThrow, from callbacks e, q,
 * t, v and a. One instance either fails all of them with the same cause or lets them return
 * normally when the cause is null. n never throws.
 */
package app.failure;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;

import z2.e_2;

/**
 * <h2>ThrowingCollector</h2>
 * <p>
 * Rethrows its cause, if any, from every callback.
 * </p>
 */
public final class ThrowingCollector implements e_2 {
    @Override
    public final void e(final Object value, final Function1 unused) {
        final var err = cause;
        if (err != null)
            throw sneakyThrow(err);
    }

    @Override
    public final void q(final Object unused) {
        final var err = cause;
        if (err != null)
            throw sneakyThrow(err);
    }

    @Override
    public final void t(final CoroutineDispatcher unused) {
        // t rejects a null dispatcher before looking at the cause, so it fails even when there is
        // no cause.
        Intrinsics.checkNotNullParameter(unused, "<this>");

        final var err = cause;
        if (err != null)
            throw sneakyThrow(err);
    }

    @Override
    public final void v(final Object unused) {
        final var err = cause;
        if (err != null)
            throw sneakyThrow(err);
    }

    private final Throwable cause;

    /**
     * A default constructor for {@link ThrowingCollector}.
     *
     * @param cause The cause of intentional crash.
     */
    public ThrowingCollector(final Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final Object a(final Object value, final Function1 unused) {
        // The Unit cast runs first, so a non-Unit value throws ClassCastException before the cause
        // is checked.
        Intrinsics.checkNotNullParameter((Unit) value, "value");
        
        final var err = cause;
        if (err != null)
            throw sneakyThrow(err);
        return null;
    }

    @Override
    public final CoroutineContext n() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final int hashCode() {
        // All instances share hash code 777 whatever their cause.
        return 777;
    }

    /**
     * Throws any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The erased cast lets any throwable, checked or not, escape unwrapped. The method never
        // returns, and its return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
