package app.api.call;

/**
 * A method invocation to log as telemetry (GoogleApiManager message 18).
 */
public final class TelemetryRequest {
}
