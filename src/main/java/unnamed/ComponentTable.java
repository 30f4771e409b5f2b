/*
 * Registry of objects of type a, keyed in a Hashtable by the value of g0(), with one separate slot
 * for the object whose g0() is null. Lookups go by a string, and null selects that slot.
 * addComponent and addComponentChecked register an object and, when asked to go deep, everything
 * reachable through the Vectors returned by a0(). addComponent checks for conflicts before storing
 * anything, so it either registers the whole group or leaves the table unchanged.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.xerces.impl.xs.a;

public class ComponentTable {
    public Hashtable table = new Hashtable();
    public a wildcard = null;

    /**
     * A null key never reaches the Hashtable, which would throw on it; the separate slot is
     * returned instead.
     */
    public a get(String namespace) {
        return namespace != null ? (a)this.table.get(namespace) : this.wildcard;
    }

    public a[] toArray() {
        // The length counts the separate slot only when it is filled. Example: two keyed entries
        // plus the slot give length 3, with the slot's object at index 2, after the keyed ones in
        // Hashtable order.
        int count = this.table.size() + (this.wildcard == null ? 0 : 1);
        a[] grammars = new a[count];
        Enumeration enumeration = this.table.elements();
        int index = 0;
        while (enumeration.hasMoreElements()) {
            grammars[index] = (a)enumeration.nextElement();
            ++index;
        }
        if (this.wildcard != null) {
            grammars[count - 1] = this.wildcard;
        }
        return grammars;
    }

    public void put(a grammar) {
        if (grammar.g0() == null) {
            this.wildcard = grammar;
        } else {
            this.table.put(grammar.g0(), grammar);
        }
    }

    public boolean addComponent(a grammar, boolean deep) {
        a existing = this.get(grammar.s);
        if (existing != null) {
            // An entry already registered under this object's s blocks the add: the result is true
            // only when it is the very same object, and nothing is stored.
            return existing == grammar;
        }
        if (!deep) {
            this.put(grammar);
            return true;
        }
        Vector vector = grammar.a0();
        if (vector == null) {
            this.put(grammar);
            return true;
        }
        // Works on a copy, so appending below leaves the Vector returned by a0() unchanged.
        vector = (Vector)vector.clone();
        // The list grows while it is walked, so entries reached through unregistered imports are
        // checked too, breadth first; the contains check keeps each one once.
        for (int i = 0; i < vector.size(); ++i) {
            a imported = (a)vector.elementAt(i);
            a registered = this.get(imported.s);
            if (registered == null) {
                Vector nested = imported.a0();
                if (nested == null) continue;
                for (int j = nested.size() - 1; j >= 0; --j) {
                    a candidate = (a)nested.elementAt(j);
                    if (vector.contains(candidate)) continue;
                    vector.addElement(candidate);
                }
                continue;
            }
            if (registered == imported) continue;
            // An import whose key is held by a different object ends the call with false before
            // anything is stored.
            return false;
        }
        // The object itself goes in first, then the gathered entries from last to first, so when
        // two share a key the one earliest in the list is what stays. Example: object G with list
        // [A, C, B] stores G, B, C, then A.
        this.put(grammar);
        for (int i = vector.size() - 1; i >= 0; --i) {
            this.put((a)vector.elementAt(i));
        }
        return true;
    }

    /**
     * Same as addComponent unless ignoreConflicts is set. In that case it never fails: existing
     * registrations win and are skipped.
     */
    public boolean addComponentChecked(a grammar, boolean deep, boolean ignoreConflicts) {
        a imported;
        if (!ignoreConflicts) {
            return this.addComponent(grammar, deep);
        }
        // The object is stored only if its key is free; an occupant, even a different object, is
        // kept.
        if (this.get(grammar.s) == null) {
            this.put(grammar);
        }
        if (!deep) {
            return true;
        }
        Vector vector = grammar.a0();
        if (vector == null) {
            return true;
        }
        vector = (Vector)vector.clone();
        for (int i = 0; i < vector.size(); ++i) {
            imported = (a)vector.elementAt(i);
            if (this.get(imported.s) == null) {
                Vector nested = imported.a0();
                if (nested == null) continue;
                for (int j = nested.size() - 1; j >= 0; --j) {
                    a candidate = (a)nested.elementAt(j);
                    if (vector.contains(candidate)) continue;
                    vector.addElement(candidate);
                }
                continue;
            }
            // Imports already registered are dropped from the copy, and the index steps back so
            // the element shifted into this slot is not skipped.
            vector.remove(imported);
            --i;
        }
        for (int i = vector.size() - 1; i >= 0; --i) {
            imported = (a)vector.elementAt(i);
            this.put(imported);
        }
        return true;
    }

    public void clear() {
        this.wildcard = null;
        this.table.clear();
    }
}
