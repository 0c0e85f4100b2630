package app.failure;

import e2.w_2;

import g2.j_2;

import p2.l_2;

import q2.i_2;

import z2.e_2;
import z2.v_2;

/**
 * <h2>ThrowingCollector</h2>
 * <p>
 * Rethrows its cause, if any, from every callback.
 * </p>
 */
public final class ThrowingCollector implements e_2 {
    @Override
    public final void e(final Object value, final l_2 unused) {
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
    public final void t(final v_2 unused) {
        i_2.e(unused, "<this>");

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
        // With a null cause every callback returns normally and a returns null.
        this.cause = cause;
    }

    @Override
    public final Object a(final Object value, final l_2 unused) {
        i_2.e((w_2) value, "value");
        
        final var err = cause;
        if (err != null)
            throw sneakyThrow(err);
        return null;
    }

    @Override
    public final g2.i_2 n() {
        return j_2.b;
    }

    @Override
    public final int hashCode() {
        // All instances share one hash. equals is not overridden, so equality stays identity.
        return 777;
    }

    /**
     * Throws any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown unwrapped, checked ones
        // included. Callers write throw sneakyThrow(err) so the compiler treats that path as
        // ending.
        throw (T) thrown;
    }
}
