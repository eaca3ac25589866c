package factory

import provider.InstanceProvider

/** A provider that builds what it hands out. */
interface ProviderFactory : InstanceProvider<Any?>
