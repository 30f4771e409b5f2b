/*
 * Reads a shape fill from a JSON object, taking the name, color, opacity, enabled flag, fill rule
 * and hidden flag by key, and builds a ShapeFill from them.
 */
package unnamed;

import android.graphics.Path;

import java.io.IOException;

public class FillParser {

  /**
   * Order matters: selectName returns the index of the matched key, and the switch cases below use
   * those indexes.
   */
  public static final JsonReader.Options NAMES =
      JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");

  public static ShapeFill parseFill(JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;
    AnimatableColorValue color = null;
    AnimatableIntegerValue opacity = null;
    boolean fillEnabled = false;
    boolean hidden = false;
    int rule = 1;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = AnimatableValueParser.parseColor(reader, composition);
          break;
        case 2:
          opacity = AnimatableValueParser.parseInteger(reader, composition);
          break;
        case 3:
          fillEnabled = reader.nextBoolean();
          break;
        case 4:
          rule = reader.nextInt();
          break;
        case 5:
          hidden = reader.nextBoolean();
          break;
        // Unknown keys are skipped together with their values.
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    // A rule of 1, which is also the default when "r" is absent, gives winding; any other value,
    // for example 2, gives even-odd.
    Path.FillType fillType = rule == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;

    return new ShapeFill(name, fillEnabled, fillType, color, opacity, hidden);
  }
}
