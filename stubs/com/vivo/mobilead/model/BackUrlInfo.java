// Stand-in for the vivo ad SDK's back-link info (the ad service is not rebuilt here).
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
