/*
 * Cached single most recently used server profile plus the inherited timestamp; the profile is
 * null until set, and toString then prints null instead of failing.
 */
package com.mi.milink.sdk.session.common;

import java.io.Serializable;

public class RecentlyServerData extends ServerData implements Serializable {

    private static final long serialVersionUID = -8451531193007968621L;

    private ServerProfile recentProfile = null;

    public ServerProfile getRecentProfile() {
        return recentProfile;
    }

    public void setRecentProfile(ServerProfile recentProfile) {
        this.recentProfile = recentProfile;
    }

    @Override
    public String toString() {
        return "[recentlyTcpServerProfile = " + (recentProfile != null ? recentProfile.toString() : null) + "," + "timeStamp = "
                + getTimeStamp() + "]";
    }
}
