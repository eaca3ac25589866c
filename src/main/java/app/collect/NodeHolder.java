/*
 * Singly linked node carrying a nullable name, a value and the next node.
 */
package app.collect;

import javax.annotation.CheckForNull;

public class NodeHolder {
    @CheckForNull
    public String name;
    @CheckForNull
    public Object value;
    @CheckForNull
    public NodeHolder next;

    public NodeHolder() {
    }
}
