package app.result;

import app.login2.LoadError;

/**
 * Told the value of a load that succeeded, or the failure of one that did not.
 */
public interface ResultListener<T> {
    void onSuccess(T value);

    void onFailure(LoadError failure);
}
