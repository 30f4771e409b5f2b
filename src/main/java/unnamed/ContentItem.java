package unnamed;

/**
 * Contract for a content item node. It holds a source, label, style and layout, visibility and
 * enabled flags, an active state, and a short content-type code. A TableCellElement2 listener can
 * be set directly or swapped through replaceListener.
 */
public interface ContentItem extends ItemNode {
    /**
     * Interface fields are implicitly static and final. These four codes are the values documented
     * for setContentType and getContentType.
     */
    public final short CONTENT_TYPE_1 = 1;

    public final short CONTENT_TYPE_2 = 2;

    public final short CONTENT_TYPE_3 = 3;

    public final short CONTENT_TYPE_4 = 4;

    ContentSource getSource();

    void setVisible(boolean visible);

    void setEnabled(boolean enabled);

    void setSource(ContentSource src);

    LayoutAttribute getLayout();

    void setStyle(StyleAttribute style);

    /**
     * @param cType content type, for example {@link #CONTENT_TYPE_1}, {@link #CONTENT_TYPE_2},
     *              {@link #CONTENT_TYPE_3} or {@link #CONTENT_TYPE_4}.
     */
    void setContentType(short cType);

    boolean isActive();

    String getLabel();

    StyleAttribute getStyle();

    void setLabel(String name);

    void setLayout(LayoutAttribute aLayout);

    public short getContentType();

    void setListener(TableCellElement2 listener);

    boolean isVisible();

    TableCellElement2 replaceListener(TableCellElement2 listener);
}
