package service

/** A service that a factory makes, one per call. */
class ServiceInstance
