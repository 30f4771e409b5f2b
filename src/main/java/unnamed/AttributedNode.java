/*
 * Declares query methods for a node that carries bit flags, a mode, kind, level, index and
 * category, several annotation and child lists, and two ways to copy itself.
 */
package unnamed;

public interface AttributedNode extends ParseContext {
    /**
     * Each FLAG constant is a single bit between 64 and 2048, so flags can be OR-ed together into
     * one short without overlapping.
     */
    short FLAG_64 = 64;
    short FLAG_128 = 128;
    short FLAG_256 = 256;
    short FLAG_512 = 512;
    short FLAG_1024 = 1024;
    short FLAG_2048 = 2048;

    short MODE_0 = 0;
    short MODE_1 = 1;
    short MODE_2 = 2;

    short KIND_0 = 0;
    short KIND_1 = 1;
    short KIND_2 = 2;
    short KIND_3 = 3;

    /**
     * LEVEL_1 through LEVEL_32 are distinct powers of two and LEVEL_0 is zero, so levels can also
     * be combined as a bit set.
     */
    short LEVEL_0 = 0;
    short LEVEL_1 = 1;
    short LEVEL_2 = 2;
    short LEVEL_4 = 4;
    short LEVEL_8 = 8;
    short LEVEL_16 = 16;
    short LEVEL_32 = 32;

    boolean hasFlag(short flag);

    AttributedNode copyWithFlags();

    short getFlagsMask();

    short getMode();

    short getLevel();

    String describeFlag(short flag);

    AnnotationList getAttributes();

    AnnotationList getAllAnnotations();

    boolean isEnabled();

    boolean isVisible();

    AttributedNode duplicate();

    AnnotationList getAnnotations();

    ComponentList getChildren();

    boolean isReadOnly();

    boolean supportsFlag(short flag);

    AnnotationList getNotes();

    ComponentList getElements();

    short getIndex();

    short getCategory();

    Annotatable getChild(int index);
}
