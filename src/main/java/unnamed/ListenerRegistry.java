/*
 * Holds ParserConfig objects in a list with two flags, blocked and done. Both start false and
 * return to false on reset, which also empties the list. applyResolver passes one ResolverContext
 * to every registered config, last added first.
 */
package unnamed;

import java.util.ArrayList;

public class ListenerRegistry {
    public final ArrayList listeners = new ArrayList();
    public boolean blocked = false;
    public boolean done = false;

    public final void add(ParserConfig parserConfig) {
        this.listeners.add(parserConfig);
    }

    public final boolean isDone() {
        return this.done;
    }

    public final boolean isBlocked() {
        return this.blocked;
    }

    public final void reset() {
        this.listeners.clear();
        this.blocked = false;
        this.done = false;
    }

    public final void setDone(boolean done) {
        this.done = done;
    }

    public final void applyResolver(ResolverContext resolver) {
        // Walks from the end; with an empty list the index starts at -1 and the loop body never
        // runs.
        int index = this.listeners.size() - 1;
        while (index >= 0) {
            ((ParserConfig)this.listeners.get(index)).setEntityResolver(resolver);
            --index;
        }
    }

    public final void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }
}
