/*
 * Abstract event shape with an optional numeric code, a priority and a typed payload.
 */
package app.event;

import androidx.annotation.Nullable;

public abstract class BaseEvent<T> {
    @Nullable
    public abstract Integer getCode();

    public abstract Priority getPriority();

    public abstract T getPayload();

}
