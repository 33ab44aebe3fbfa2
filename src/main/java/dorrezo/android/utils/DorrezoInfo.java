/*
 * Holds four public string fields describing the app, which callers set directly; toString quotes
 * each one and prints a null field as null.
 */
package dorrezo.android.utils;

public class DorrezoInfo {
    public String appVersion;
    public String appId;
    public String appPlatform;
    public String appToken;

    public DorrezoInfo() {}

    @Override
    public String toString() {
        return "DorrezoInfo{" +
                "appVersion='" + appVersion + '\'' +
                ", appId='" + appId + '\'' +
                ", appPlatform='" + appPlatform + '\'' +
                ", appToken='" + appToken + '\'' +
                '}';
    }
}
