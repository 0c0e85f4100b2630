/*
 * Holds a value computed on first use, or queues events, depending on how its two Object fields
 * are filled. In the lazy role, value equals the sentinel t_2.a until getValue runs the Function0
 * kept in initializer. In the queue role, value is a Queue and initializer the owner, and g and f
 * add a QueuedEvent through enqueueEvent. kind only chooses how toString prints.
 */
package app.lazy;

import E2.e_2;

import e2.d;
import e2.t_2;

import java.io.Serializable;
import java.util.Queue;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LazyValue implements Lazy, Serializable, d {
    public final int kind;
    public Object value;
    public Object initializer;

    public LazyValue(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        // The initializer runs once; clearing it afterwards drops the function, and later calls
        // return the stored result.
        if (this.value == t_2.a) {
            Intrinsics.checkNotNull(this.initializer);
            this.value = ((Function0)this.initializer).invoke();
            this.initializer = null;
        }
        return this.value;
    }

    @Override
    public boolean isInitialized() {
        return this.value != t_2.a;
    }

    @Override
    public boolean a() {
        return true;
    }

    @Override
    public boolean h() {
        return true;
    }

    @Override
    public void g(String message) {
        // g queues type 5 and f queues type 2; the message argument is not used.
        this.enqueueEvent(5);
    }

    @Override
    public void f(String message) {
        this.enqueueEvent(2);
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public boolean c() {
        return true;
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public boolean i(int level) {
        return e_2.a(this, level);
    }

    /**
     * Needs value to hold a Queue and initializer the owner, or the casts below throw.
     */
    public void enqueueEvent(int type) {
        QueuedEvent event = new QueuedEvent();
        event.type = type;
        event.owner = (W2.e_2) this.initializer;
        ((Queue)this.value).add(event);
    }

    @Override
    public String toString() {
        // kind 1 prints the value only if it is already computed, so toString never runs the
        // initializer.
        switch(this.kind) {
            case 0: {
                return super.toString();
            }
            case 1: {
                return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
            }
        }
        return super.toString();
    }
}
