/*
 * Hears one send's result: success with the packet id, or failure with a code.
 */
package com.mi.milink.sdk.session.common;

import com.mi.milink.sdk.aidl.PacketData;

public interface SendListener {

    void onDataSendSuccess(int packetId, PacketData resultData);

    void onDataSendFailed(int errorCode, String errorMsg);
}
