package com.mi.milink.sdk.connection;

import android.text.TextUtils;

import com.mi.milink.sdk.debug.MiLinkLog;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class DomainManager {
    private static final String TAG = "DomainManager";

    private static final DomainManager sInstance = new DomainManager();

    public static DomainManager getInstance() {
        return sInstance;
    }

    /**
     * The address the domain resolves to; an IP literal comes back as it is, and a domain that
     * can't be resolved comes back unchanged.
     */
    public String getIpByDomain(String domain) {
        // Null or empty is handed back as it is, because InetAddress would resolve it to the
        // loopback address.
        if (TextUtils.isEmpty(domain)) {
            return domain;
        }
        try {
            // Blocks while the name is looked up.
            return InetAddress.getByName(domain).getHostAddress();
        } catch (UnknownHostException e) {
            MiLinkLog.error(TAG, "can't resolve " + domain + ": " + e.getMessage());
            return domain;
        }
    }
}
