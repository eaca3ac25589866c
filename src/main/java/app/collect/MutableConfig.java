/*
 * Mutable holder of eleven nullable settings that ImmutableConfig copies field by field into a
 * final snapshot.
 */
package app.collect;

public final class MutableConfig {
  public String label;
  public String host;
  public String path;
  public String token;
  public SourceList policy;
  public String region;
  public Boolean enabled;
  public Boolean verbose;
  public Boolean secure;
  public Integer retries;
  public Integer timeoutMillis;

  public MutableConfig() {
  }
}
