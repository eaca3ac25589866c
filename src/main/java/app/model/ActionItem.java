/*
 * Immutable holder of an item's name, url, description and LaunchType.
 */
package app.model;

public final class ActionItem {
    public final String name;
    public final String url;
    public final String description;
    public final LaunchType action;

    public ActionItem(String name, String url, String description, LaunchType action) {
        this.name = name;
        this.url = url;
        this.description = description;
        this.action = action;
    }
}
