/*
 * Contract for a validation step with a name and a system ID. handleElement takes an element, its
 * attributes, augmentations and an int mode, and process takes a string. validate and finish
 * report booleans, and these three may throw XNIException.
 */
package unnamed;

import org.apache.xerces.impl.validation.ValidationState;

import org.apache.xerces.xni.XNIException;

public interface ValidationHandler {
    public static final int STATE_A = 0;
    public static final int STATE_B = 1;
    public static final int STATE_C = 2;

    public boolean handleElement(ValidationState element, AttributeList attributes, ObjectStore augmentations, int mode) throws XNIException;

    public boolean validate() throws XNIException;

    public void process(String value) throws XNIException;

    public void setName(String name);

    public String getName();

    public void setSystemId(String systemId);

    public boolean finish() throws XNIException;

    public String getSystemId();
}
