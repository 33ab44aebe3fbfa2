/*
 * Platforms a client app can run on; HeaderModel.getPlatform returns UNKNOWN for anything else.
 */
package dorrezo.jamie.common.business;

@SuppressWarnings("unused")
public enum AppPlatform {
    IOS, ANDROID, UNKNOWN;
}
