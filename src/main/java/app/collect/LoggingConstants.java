/*
 * Holds a zero default timeout and, on class load, requests a logger named after this class.
 */
package app.collect;

import java.util.logging.Logger;

public final class LoggingConstants {
  public static final int DEFAULT_TIMEOUT;

  static {
    DEFAULT_TIMEOUT = 0;
    Logger.getLogger(LoggingConstants.class.getName());
  }
}
