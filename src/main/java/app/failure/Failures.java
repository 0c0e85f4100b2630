package app.failure;

/**
 * <h2>Failures</h2>
 * <p>
 * Shared failure objects.
 * </p>
 */
public abstract class Failures {
    /**
     * A collector without a cause; its callbacks complete without throwing.
     */
    public static final ThrowingCollector NO_ERROR = new ThrowingCollector(null);
}
