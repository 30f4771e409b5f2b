/*
 * Holds a table that maps each LauncherServiceType ordinal to a fixed case number, 1 through 8.
 * This lets a switch branch on stable numbers rather than on raw ordinals. The static initializer
 * fills the table once, when the class loads.
 */
package app.pririra.support;

import com.pririra.launcher.LauncherServiceType;

/**
 * LauncherServiceType 별 switch 분기 번호 매핑 테이블입니다.
 */
public class LauncherServiceTypeMapping {
    /**
     * The array is sized by the enum's value count at class load; any constant not assigned below
     * keeps the value 0.
     */
    public static final int[] $SwitchMap$com$pririra$launcher$LauncherServiceType = new int[LauncherServiceType.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time raises
        // NoSuchFieldError and leaves only its own slot at 0. For example, if DELETE were absent,
        // ACK_ONLY through REGISTRATION would still map to 1 through 3.
        try {
            $SwitchMap$com$pririra$launcher$LauncherServiceType[LauncherServiceType.ACK_ONLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pririra$launcher$LauncherServiceType[LauncherServiceType.ACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pririra$launcher$LauncherServiceType[LauncherServiceType.REGISTRATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pririra$launcher$LauncherServiceType[LauncherServiceType.DELETE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pririra$launcher$LauncherServiceType[LauncherServiceType.DELETE_ONLY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pririra$launcher$LauncherServiceType[LauncherServiceType.FEEDBACK.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pririra$launcher$LauncherServiceType[LauncherServiceType.SVCAGREE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pririra$launcher$LauncherServiceType[LauncherServiceType.PAY_KEY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
