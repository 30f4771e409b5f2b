/*
 * A string HashSet whose add and remove helpers return the set itself, so calls can be chained.
 * For example, new ChainableStringSet("a").addElement("b").removeElement("a") leaves only "b".
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;

/**
 * HashSet<String> que permite remover e adicionar elementos retornando ele mesmo.
 */
public final class ChainableStringSet extends HashSet<String> {
	private static final long serialVersionUID = 1L;
	// Construtores
    public ChainableStringSet() {
    	super(1);
	}
    public ChainableStringSet(String s) {
        super(2);
        add(s);
    }
    public ChainableStringSet(Collection<String> c) {
        // The capacity is twice the input size, so three items give six, and the set fills without
        // rehashing at the default 0.75 load factor. A null collection throws NullPointerException
        // here.
        super(c.size() * 2);
        addElements(c);
    }
    public ChainableStringSet(String... s) {
	    // Doubling applies here too, and passing no strings gives capacity zero.
	    super(s.length * 2);
	    for (int i = 0; i < s.length; i++)
		    add(s[i]);
    }
    // Métodos {add|remove}Element(s) retornam o this
    public ChainableStringSet removeElement(String s) {
	    this.remove(s);
	    return this;
    }
    public ChainableStringSet removeElements(Collection<String> c) {
	    for (String s : c) this.remove(s);
	    return this;
    }
    public ChainableStringSet addElement(String s) {
	    this.add(s);
	    return this;
    }
    public ChainableStringSet addElements(Collection<String> c) {
	    for (String s : c) this.add(s);
	    return this;
    }
}
