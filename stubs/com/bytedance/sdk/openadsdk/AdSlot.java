// Stand-in for the Pangle splash ad SDK's request (see TTAdManagerFactory). The plain view opens no
// deep link and fills its container, so only the code id is kept.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    private final String mCodeId;

    private AdSlot(String codeId) {
        mCodeId = codeId;
    }

    public String getCodeId() {
        return mCodeId;
    }

    public static class Builder {
        private String mCodeId;

        public Builder setCodeId(String codeId) {
            mCodeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(mCodeId);
        }
    }
}
