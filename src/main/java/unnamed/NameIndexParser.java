/*
 * Reads one shape-path object from JSON into a ShapePathModel, taking the name, index, shape
 * keyframes and hidden flag from their keys.
 */
package unnamed;

import java.io.IOException;

public class NameIndexParser {
    /**
     * The position of each key in this list is the number that selectName returns, and parse
     * branches on that number.
     */
    public static JsonTokenReader.Options FIELD_NAMES = JsonTokenReader.Options.of("nm", "ind", "ks", "hd");

    /**
     * The caller must already be inside the object; the loop ends when hasNext is false. Absent
     * keys keep null, 0, null and false, a repeated key keeps its last value, and unknown keys are
     * skipped so that the reader stays aligned.
     */
    public static ShapePathModel parse(JsonTokenReader reader, AnimationComposition composition) throws IOException {
        boolean hidden = false;
        int index = 0;
        String name = null;
        PathKeyframeAnimator pathKeyframeAnimator = null;
        while (reader.hasNext()) {
            int selected = reader.selectName(FIELD_NAMES);
            if (selected == 0) {
                name = reader.nextString();
            } else if (selected == 1) {
                index = reader.nextInt();
            } else if (selected != 2) {
                if (selected != 3) {
                    reader.skipValue();
                } else {
                    hidden = reader.nextBoolean();
                }
            } else {
                pathKeyframeAnimator = AnimatableParsers.parseShapeValue(reader, composition);
            }
        }
        return new ShapePathModel(name, index, pathKeyframeAnimator, hidden);
    }
}
