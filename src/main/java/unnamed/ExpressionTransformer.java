package unnamed;

/**
 * Maps a path expression to another one within a given path context.
 */
public interface ExpressionTransformer
{
  PathExpression apply(PathExpression pXPathExpression, PathContext pXPath);
}
