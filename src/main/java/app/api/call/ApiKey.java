/*
 * Immutable key combining an API, its optional options and an optional tag, with equality over all
 * three values and a hash computed once at construction, so instances can serve as map or set
 * keys. Two keys built from equal values are equal and share a hash.
 */
package app.api.call;

import androidx.annotation.Nullable;

import java.util.Arrays;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class ApiKey<Option extends Api.ApiOptions> {
  public final Api<Option> api;
  @Nullable
  public final Option options;
  @Nullable
  public final String tag;

  public final int hash;

  public ApiKey(Api<Option> api, @Nullable Option options, @Nullable String tag) {
    this.api = api;
    this.options = options;
    this.tag = tag;
    // The hash can be fixed here because all three fields are final, and it stays consistent with
    // equals since both use the same three values.
    this.hash = Arrays.hashCode(new Object[] {api, options, tag});
  }

  @Override
  public final boolean equals(@Nullable Object other) {
    if (other == null) {
      return false;
    }
    if (other == this) {
      return true;
    }
    if (!(other instanceof ApiKey)) {
      return false;
    }
    ApiKey apiKey = (ApiKey) other;
    return Objects.equal(api, apiKey.api) && Objects.equal(options, apiKey.options) && Objects.equal(tag, apiKey.tag);
  }

  @Override
  public final int hashCode() {
    return this.hash;
  }
}
