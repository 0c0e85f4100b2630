/*
 * Plain record of one event's type code and owner, filled and queued by LazyValue.enqueueEvent.
 */
package app.lazy;

import W2.e_2;

public final class QueuedEvent {
    public e_2 owner;
    public int type;
}
