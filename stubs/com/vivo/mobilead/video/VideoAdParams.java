// Stand-in for the vivo ad SDK's rewarded video parameters (the ad service is not rebuilt here).
package com.vivo.mobilead.video;

public class VideoAdParams {
    public static class Builder {
        public Builder(String positionId) {
        }

        public VideoAdParams build() {
            return new VideoAdParams();
        }
    }
}
