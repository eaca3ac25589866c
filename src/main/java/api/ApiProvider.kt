package api

/** Hands out the backends that jobs are sent to. */
interface ApiProvider
