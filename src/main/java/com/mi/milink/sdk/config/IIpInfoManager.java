/*
 * Takes the server profile to keep as the one used most recently.
 */
package com.mi.milink.sdk.config;

import com.mi.milink.sdk.session.common.ServerProfile;

public interface IIpInfoManager {

    void setRecentlyServer(ServerProfile serverProfile);
}
