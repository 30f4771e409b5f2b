package app.pririra.support;

import com.pririra.util.CheckValidUtil;

/** Holds the SDK's CheckValidUtil instance. */
public class InstanceProvider {

    private static final CheckValidUtil checkValidUtil = new CheckValidUtil();

    private InstanceProvider() {
    }

    public static CheckValidUtil getCheckValidUtil() {
        return checkValidUtil;
    }
}
