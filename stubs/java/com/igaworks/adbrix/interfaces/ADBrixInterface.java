// Stand-in for the IGAWorks v1 SDK (not served by any registry): the cohort slots the app fills.
package com.igaworks.adbrix.interfaces;

public interface ADBrixInterface {
    enum CohortVariable {
        COHORT_1, COHORT_2, COHORT_3
    }
}
