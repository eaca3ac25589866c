package logging

/** Hands out the logger of a service. */
interface LoggerProvider
