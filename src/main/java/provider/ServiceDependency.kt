package provider

/** What a service is made with, taken from its container. */
interface ServiceDependency
