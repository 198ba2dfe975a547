/*
 * Lazily created, process-wide holder of the survey category lists. It can only be reached through
 * getInstance, since the constructor is private.
 */
package com.RalreRa.JiaZhang.model;

import java.io.Serializable;
import java.util.List;

public class TrusteeshipPersonServeyModel implements Serializable {
    private List<TrusteeshipServeyList> trusteeshipServeyLists;

    public List<TrusteeshipServeyList> getTrusteeshipServeyLists() {
        return trusteeshipServeyLists;
    }

    public void setTrusteeshipServeyLists(List<TrusteeshipServeyList> trusteeshipServeyLists) {
        this.trusteeshipServeyLists = trusteeshipServeyLists;
    }

    private static volatile TrusteeshipPersonServeyModel singleton;

    private TrusteeshipPersonServeyModel () {}

    public static TrusteeshipPersonServeyModel getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists. The
        // inner check, made under the class lock, stops two threads that both saw null from each
        // creating one. The volatile field makes the fully built object visible to other threads.
        if (singleton == null) {
            synchronized (TrusteeshipPersonServeyModel.class) {
                if (singleton == null) {
                    singleton = new TrusteeshipPersonServeyModel();
                }
            }
        }
        return singleton;
    }
}
