/*
 * Parses one shape's path from JSON into a PathData made of a start point and a list of segments,
 * each with two control points and an end point. The closed flag and the vertex, in-tangent and
 * out-tangent arrays are read by key in any order. Tangents are offsets from their vertex, so each
 * control point is a vertex plus a tangent. The object may be wrapped in an array.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapePathParser implements JsonValueParser<PathData> {
  public static final ShapePathParser INSTANCE = new ShapePathParser();

  /**
   * selectName returns the index into this list: c is the closed flag, v the vertices, i the in
   * tangents and o the out tangents.
   */
  public static final JsonTokenReader.Options NAMES = ((JsonTokenReader.Options) null).of("c", "v", "i", "o");

  @Override public PathData parse(JsonTokenReader reader, float scale) throws IOException {
    if (reader.peek() == JsonTokenReader.Token.BEGIN_ARRAY) {
      reader.beginArray(); // Unwrap the actual content if it is in an array.
    }

    reader.beginObject();
    List<PointF> points = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;
    boolean closed = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          closed = reader.nextBoolean();
          break;
        case 1:
          points = JsonParsers.readPoints(reader, scale);
          break;
        case 2:
          inTangents = JsonParsers.readPoints(reader, scale);
          break;
        case 3:
          outTangents = JsonParsers.readPoints(reader, scale);
          break;
        default:
          // Unrecognised keys are skipped together with their values.
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    if (reader.peek() == JsonTokenReader.Token.END_ARRAY) {
      reader.endArray(); // Unwrap the actual content if it is in an array.
    }

    // All three arrays are required, even when the path is empty.
    if (points == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }

    // An empty vertex list gives an open path at the origin with no segments, ignoring the closed
    // flag.
    if (points.isEmpty()) {
      return new PathData(new PointF(), false, Collections.<PointTriple>emptyList());
    }

    int length = points.size();
    PointF initialPoint = points.get(0);
    List<PointTriple> curves = new ArrayList<>(length);
    // Segment i joins vertex i-1 to vertex i, with control points previous + out[i-1] and point +
    // in[i]. For example, vertices (0,0) and (10,0) with out[0] = (3,0) and in[1] = (-3,0) give
    // control points (3,0) and (7,0) and end point (10,0). Tangent lists shorter than the vertex
    // list throw IndexOutOfBoundsException.
    for (int i = 1; i < length; i++) {
      PointF point = points.get(i);
      PointF previousPoint = points.get(i - 1);

      PointF outTangent = outTangents.get(i - 1);
      PointF inTangent = inTangents.get(i);
      PointF shapePoint1 = GeometryUtils.add(previousPoint, outTangent);
      PointF shapePoint2 = GeometryUtils.add(point, inTangent);
      curves.add(new PointTriple(shapePoint1, shapePoint2, point));
    }

    // A closed path adds one more segment from the last vertex back to the first, for a total of
    // length segments, which matches the capacity reserved above.
    if (closed) {
      PointF point = points.get(0);
      PointF previousPoint = points.get(length - 1);

      PointF outTangent = outTangents.get(length - 1);
      PointF inTangent = inTangents.get(0);
      PointF shapePoint1 = GeometryUtils.add(previousPoint, outTangent);
      PointF shapePoint2 = GeometryUtils.add(point, inTangent);
      curves.add(new PointTriple(shapePoint1, shapePoint2, point));
    }

    return new PathData(initialPoint, closed, curves);
  }
}
