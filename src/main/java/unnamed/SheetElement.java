/*
 * A node with a title, a media string and an owning Container sheet.
 */
package unnamed;

public interface SheetElement extends Node3 {

    void setTitle(String value);

    Container getSheet();

    String getMedia();

    void setMedia(String value);

    String getTitle();

}
