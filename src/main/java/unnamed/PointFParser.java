/*
 * Reads one point from JSON and multiplies both coordinates by scale, using a single stateless
 * INSTANCE. Arrays and objects go to JsonParsers.jsonToPoint, a bare number starts an x-then-y
 * pair, and any other token throws IllegalArgumentException.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public class PointFParser implements ValueParser<PointF> {
  public static final PointFParser INSTANCE = new PointFParser();

  @Override public PointF parse(JsonReader reader, float scale) throws IOException {
    // For a bare number sequence the first point is read and the remaining values are skipped.
    JsonReader.Token token = reader.peek();
    if (token == JsonReader.Token.BEGIN_ARRAY) {
      return JsonParsers.jsonToPoint(reader, scale);
    } else if (token == JsonReader.Token.BEGIN_OBJECT) {
      return JsonParsers.jsonToPoint(reader, scale);
    } else if (token != JsonReader.Token.NUMBER) {
      throw new IllegalArgumentException(
          "Cannot convert json to point. Next token is " + token);
    } else {
      // For example, with scale 2 and the numbers 3, 4, 5 this gives (6, 8).
      PointF point =
          new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
      while (reader.hasNext()) {
        reader.skipValue();
      }
      return point;
    }
  }
}
