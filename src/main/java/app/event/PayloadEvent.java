/*
 * Event whose code is always null, with a required payload and a priority. Equality and hashing
 * cover all three fields, and equals accepts any BaseEvent with matching values, not only a
 * PayloadEvent.
 */
package app.event;

import androidx.annotation.Nullable;

public final class PayloadEvent<T> extends BaseEvent<T> {

    @Nullable
    public final Integer code = null;
    public final T payload;
    public final Priority priority;

    public PayloadEvent(T payload, Priority priority) {
        // A null payload throws NullPointerException before any field is set.
        if (payload != null) {
            this.payload = payload;
            this.priority = priority;
        } else {
            throw new NullPointerException("Null payload");
        }
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof BaseEvent)) {
            return false;
        }
        BaseEvent other = (BaseEvent)object;
        // Codes match only when both are null or both are equal, so an event with a non-null code
        // is never equal to this one.
        Integer code = this.code;
        if (code == null) {
            if (other.getCode() != null) {
                return false;
            }
        } else if (!code.equals(other.getCode())) {
            return false;
        }
        return this.payload.equals(other.getPayload()) && this.priority.equals(other.getPriority());
    }

    public int hashCode() {
        Integer code = this.code;
        // With a null code the hash starts at 0 ^ 1000003 = 1000003; each later step multiplies by
        // 1000003 and XORs the next field's hash, and int overflow wraps.
        int hash = (code == null ? 0 : code.hashCode()) ^ 1000003;
        hash = hash * 1000003 ^ this.payload.hashCode();
        hash = hash * 1000003 ^ this.priority.hashCode();
        return hash;
    }

    @Nullable
    public Integer getCode() {
        return this.code;
    }

    public Priority getPriority() {
        return this.priority;
    }

    public T getPayload() {
        return this.payload;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Event{code=");
        builder.append(this.code);
        builder.append(", payload=");
        builder.append(this.payload);
        builder.append(", priority=");
        builder.append(this.priority);
        builder.append("}");
        return builder.toString();
    }
}
