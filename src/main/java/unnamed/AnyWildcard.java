package unnamed;

public class AnyWildcard extends GrammarSymbol {
    /**
     * The level passed to the base symbol.
     */
    public final int level;

    /**
     * The wildcard's namespace uri constraint.
     */
    public final String uri;

    /**
     * The position of the symbol, or -1 when unknown.
     */
    public int position;


    public AnyWildcard(int level, String uri, int position) {
        super(level);
        // Kept here as well as passed to the base symbol, so getLevel needs no call to the base
        // class.
        this.level = level;
        this.uri = uri;
        this.position = position;
    }

    @Override
    public void applyStart(SymbolState best) {
        // -1 means unknown. Start and end record the position in the same way.
        if (position == -1) {
            best.addUnknown();
        } else {
            best.addPosition(position);
        }
    }

    @Override
    public void applyEnd(SymbolState best) {
        if (position == -1) {
            best.addUnknown();
        } else {
            best.addPosition(position);
        }
    }

    @Override
    public boolean isPositionUnknown() {
        return (position == -1);
    }

    /**
     * Get the symbol's position.
     *
     * @return int the symbol's position.
     */
    public final int getPosition() {
        return position;
    }

    /**
     * Get the level of this node.
     *
     * @return integer number of the current level.
     */
    public final int getLevel() {
        return level;
    }

    public final String getUri() {
        return uri;
    }

    public final void setPosition(int v) {
        position = v;
    }

    @Override
    public String toString() {
        StringBuffer s = new StringBuffer();
        s.append('(');

        s.append("##any:uri=").append(uri);

        s.append(')');

        // The position is appended only when non-negative, e.g. uri "a" with position 2 gives
        // "(##any:uri=a) (Pos:2)". A null uri prints as "null".
        if (position >= 0)
            s.append(" (Pos:").append(Integer.toString(position)).append(')');

        return s.toString();
    }
}
