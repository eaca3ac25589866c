/*
 * Freezes a MutableConfig into a final snapshot by copying its eleven settings field by field at
 * construction.
 */
package app.collect;

public final class ImmutableConfig {
  public final String label;
  public final String host;
  public final String path;
  public final String token;
  public final SourceList policy;
  public final String region;
  public final Boolean enabled;
  public final Boolean verbose;
  public final Boolean secure;
  public final Integer retries;
  public final Integer timeoutMillis;

  /**
   * Null settings pass through as null, and the policy field ends up referring to the same
   * SourceList object as the source's policy field.
   */
  public ImmutableConfig(MutableConfig source) {
    this.host = source.host;
    this.label = source.label;
    this.path = source.path;
    this.token = source.token;
    this.policy = source.policy;
    this.region = source.region;
    this.enabled = source.enabled;
    this.verbose = source.verbose;
    this.secure = source.secure;
    this.retries = source.retries;
    this.timeoutMillis = source.timeoutMillis;
  }
}
