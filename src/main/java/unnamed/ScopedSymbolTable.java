/*
 * Keeps bindings as consecutive pairs in the inherited entries array. The first item of a pair
 * maps to the second, as XML_PREFIX maps to XML_NAMESPACE. Searches cover only the current scope,
 * from contextOffsets[scopeStarts[scopeTop]] up to entryCount. push records a new scope start
 * after pushContext. pop restores currentContext from that start and then calls popContext. reset
 * drops every entry added since the scope began. Strings are compared by reference, so a lookup
 * name must be the same instance as the stored one.
 */
package unnamed;

import java.util.Enumeration;

/**
 * Symbol table with nested scopes. A scope is opened with 'push()' and
 * closed with 'pop()'.
 */

public class ScopedSymbolTable extends SymbolTableBase {

    /**
     * Context index at the start of each scope.
     * One entry in stack per scope level, so that no need for explicit
     * scope level variable.
     */

    //outermost is at index 0
    public int[] scopeStarts;
    /**
     * Index into scopeStarts of the innermost open scope. Entry 0 is the outermost scope and is
     * never overwritten, so it stays at context 0.
     */
    public int scopeTop;

    public ScopedSymbolTable() {
        super();

        scopeStarts = new int[8];
        scopeStarts[0] = 0;
        scopeTop = 0;
    }

    public ScopedSymbolTable(NamespaceStack namespaceStack) {
        super(namespaceStack);

        scopeStarts = new int[8];
        scopeStarts[0] = 0;
        scopeTop = 0;
    }

    /**
     * Searches from the end of context nsDeclAtt down to the start of the scope containing that
     * context, matching second items.
     */
    public String lookupInScope(String name, int nsDeclAtt) {
        String value = searchRange(name, contextOffsets[nsDeclAtt + 1],
                                   contextOffsets[scopeStarts[findScopeIndex(nsDeclAtt)]]);

        return value;
    }

    @Override
    public String getSymbol(String name) {
        /** Find top-most occurrence of name in current scope. */
        String value = searchRange(name, entryCount,
                                   contextOffsets[scopeStarts[scopeTop]]);
        return value;
    }

    /**
     * Walks pairs from top down to elements and matches second items. A match counts only if
     * findSymbol maps its first item back to name. For example, with entries [p, U, p, V], looking
     * up U finds p, but p now maps to V, so the result is null. top must be pair-aligned.
     */
    public String searchRange(String name, int top, int elements) {
        /**
         * Search the range of element specified by elements.
         */
        if (name == NamespaceStack.XML_NAMESPACE)
            return SymbolConstants.XML_PREFIX;

        if (name == NamespaceStack.XMLNS_NAMESPACE)
            return SymbolConstants.XMLNS_PREFIX;

        while (top > elements) {
            if (entries[--top] == name) {
                String symbol = findSymbol(entries[--top]);
                if (symbol == name)
                    return entries[top];
            } else {
                top--;
            }
        }
        return null;
    }

    @Override
    public String findSymbol(String symbol) {
        /**
         * Search for the specified symbol in the symbol table.
         */ 
        return searchRangeBackward(symbol, entryCount, contextOffsets[scopeStarts[scopeTop]]);
    }

    @Override
    public Enumeration keys() {

        // Lists each distinct first item in the current scope in first-seen order. Duplicates are
        // caught by a reference check against the keys already gathered.
        if(keyBuffer.length < entries.length / 2)
        {
            keyBuffer = new String[entryCount];
        }

        int top = contextOffsets[scopeStarts[scopeTop]];
        int j = 0;

        while(top <= entryCount - 2)
        {
            String s1 = entries[top];
            int l = 0;
            do
            {
                if(l >= j)
                {
                    keyBuffer[j++] = s1;
                    break;
                }

                if(keyBuffer[l] == s1)
                {
                    break;
                }

                l++;
            } while(true);

            top += 2;
        }

        return new KeyEnumeration(keyBuffer, j);
    }

    public int findScopeIndex(int index) {
        int i;

        // Stops at 0 for any index of 0 or more, because scopeStarts[0] is 0. With starts [0, 3,
        // 5], index 4 gives 1.
        for (i = scopeTop; index < scopeStarts[i]; i--);
        return i;
    }

    public String lookupPrevious(String name, int nsDeclAtt) {
        String value = searchRangeBackward(name, contextOffsets[nsDeclAtt + 1],
                                           contextOffsets[scopeStarts[findScopeIndex(nsDeclAtt)]]);
        return value;
    }

    /**
     * Returns the second item of the latest pair whose first item is name, between the
     * pair-aligned offsets elements and top.
     */
    public String searchRangeBackward(String name, int top, int elements) {
        /**
         * Search the range of element specified by elements.
         */
        if (name == SymbolConstants.XML_PREFIX)
            return NamespaceStack.XML_NAMESPACE;

        if (name == SymbolConstants.XMLNS_PREFIX)
            return NamespaceStack.XMLNS_NAMESPACE;

        while (top > elements) {
            if (entries[top - 2] == name) {
                return entries[top - 1];
            } else {
                top -= 2;
            }
        }
        return null;
    }

    public void pop() {
        currentContext = scopeStarts[scopeTop--];
        popContext();
    }

    public void push() {
        int next = scopeTop + 1;
        // add another element to the scope tree
        if (next == scopeStarts.length) {
            int[] array = new int[scopeStarts.length * 2];
            System.arraycopy(scopeStarts, 0, array, 0, scopeStarts.length);
            scopeStarts = array;
        }
        pushContext();

        // Records currentContext, as left by pushContext, as the new scope's start.
        scopeStarts[++scopeTop] = currentContext;
    }

    @Override
    public void reset() {
        // Rewinds entryCount to where the current scope's context begins, discarding every entry
        // added in that scope.
        currentContext = scopeStarts[scopeTop];
        entryCount = contextOffsets[currentContext];
    }
}
