/*
 * A single callback with no arguments and no result, usable as a lambda.
 */
package app.callback;

public interface Task {
    void run();
}
