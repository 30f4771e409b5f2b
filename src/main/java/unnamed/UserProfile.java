/*
 * Read-only accessors for a profile's name, tag, level, score and rank.
 */
package unnamed;

public interface UserProfile {

    String getName();

    String getTag();

    int getLevel();

    int getScore();

    int getRank();

}
