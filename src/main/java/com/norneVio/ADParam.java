/*
 * Tracks a placement through the status codes an agent sets and reports outcomes to its optional
 * listener. Agents call the setStatus methods as loading and showing go on, and openSuccess,
 * openFail and onClicked to report; each report is skipped when no listener was given.
 */
package com.norneVio;

/**
 * One ad placement: its id and slot code, the status the agent moves it through, and the
 * listener that its maker sets to hear how opening it went and of clicks.
 */
public class ADParam {

    /**
     * Status starts at STATUS_NONE; the setters move from any status to any other without checking
     * order.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_LOAD_SUCCESS = 1;
    public static final int STATUS_LOAD_FAIL = 2;
    public static final int STATUS_OPENED = 3;
    public static final int STATUS_CLOSED = 4;

    public interface ADListener {
        void onOpenSuccess(ADParam adParam);

        void onOpenFail(ADParam adParam);

        void onClicked(ADParam adParam);
    }

    private final int id;
    private final String code;
    private final ADListener listener;
    private int status = STATUS_NONE;

    public ADParam(int id, String code, ADListener listener) {
        this.id = id;
        this.code = code;
        this.listener = listener;
    }

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatusLoadSuccess() {
        status = STATUS_LOAD_SUCCESS;
    }

    public void setStatusLoadFail() {
        status = STATUS_LOAD_FAIL;
    }

    public void setStatusOpened() {
        status = STATUS_OPENED;
    }

    public void setStatusClosed() {
        status = STATUS_CLOSED;
    }

    /**
     * Passing this lets one listener serve several placements and tell them apart by id or code.
     */
    public void openSuccess() {
        if (listener != null) {
            listener.onOpenSuccess(this);
        }
    }

    public void openFail() {
        if (listener != null) {
            listener.onOpenFail(this);
        }
    }

    public void onClicked() {
        if (listener != null) {
            listener.onClicked(this);
        }
    }
}
