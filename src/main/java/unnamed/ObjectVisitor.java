package unnamed;

/**
 * Callback that visits an object together with its API name, service name and user profile.
 */
public interface ObjectVisitor
{
  void visit(String pApiName,
             String pServiceName,
             Object pObject,
             UserProfile pUserProfile) throws VisitException;
}
