/*
 * Plain mutable holder with a no-argument constructor: each field stays 0 or null until its setter
 * runs, and no setter checks the value it is given.
 */
package com.allalia.eeveeareyou.Model;

/**
 * One App Hub entry: its logo resource, name and store link.
 */
public class AppAdModel {
    private int appLogo;
    private String appName;
    private String appLink;

    public int getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(int appLogo) {
        this.appLogo = appLogo;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }
}
