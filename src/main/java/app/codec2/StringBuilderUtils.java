/*
 * Appends a value and a separator to codeBuilder, copies its contents into segmentBuilder, and
 * returns a new empty builder for the next segment.
 */
package app.codec2;

public final class StringBuilderUtils {
    public static StringBuilder appendSegment(
            StringBuilder codeBuilder, double x, String separator, StringBuilder segmentBuilder) {

  codeBuilder.append(x);
  codeBuilder.append(separator);
  segmentBuilder.append(codeBuilder.toString());
  return new StringBuilder();
}
}
