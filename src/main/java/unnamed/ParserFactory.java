/*
 * Reads one mask object from a JsonReader, matching its keys against the options table, and builds
 * a ShapeMask from the values found.
 */
package unnamed;

import java.io.IOException;

public class ParserFactory
{

  /**
   * selectName returns a key's position in this list, from 0 for "s" to 5 for "hd", and the switch
   * cases follow that order; reordering the list breaks the mapping.
   */
  public static JsonReader.Options options = JsonReader.Options
      .of("s", "e", "o", "nm", "m", "hd");

  public static ShapeMask parse(JsonReader reader, Composition composition)
      throws IOException
  {
    String maskName = null;
    ShapeMask.Type maskMode = null;
    AnimatableFloat opacity = null;
    AnimatableFloat cp1 = null;
    AnimatableFloat cp2 = null;
    boolean inverted = false;

    // This loop neither opens nor closes the object, so the caller must place the reader inside it
    // and end it afterwards.
    while ( reader.hasNext())
    {
      switch ( reader.selectName(options))
      {
        case 0:
          opacity = ValueParser.parseFloat(reader, composition, false);
          break;
        case 1:
          cp1 = ValueParser.parseFloat(reader, composition, false);
          break;
        case 2:
          cp2 = ValueParser.parseFloat(reader, composition, false);
          break;
        case 3:
          maskName = reader.nextString();
          break;
        case 4:
          // The mode is read as an int and mapped to a type through ShapeMask.Type.of.
          maskMode = ShapeMask.Type.of(reader.nextInt());
          break;
        case 5:
          inverted = reader.nextBoolean();
          break;
        // Values of unknown keys are skipped so the reader stays aligned; fields that never appear
        // stay null, or false for inverted.
        default:
          reader.skipValue();
      }
    }

    return new ShapeMask(maskName, maskMode, opacity, cp1, cp2, inverted);
  }
}
