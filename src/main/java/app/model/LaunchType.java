/*
 * The two launch kinds an ActionItem can carry.
 */
package app.model;

public enum LaunchType {
    APK, Jump
}
