package com.evtalix.translator.common.utils

/** Holds the observer whose network state NetworkChangeTask hands to a listener. */
class NetworkMonitor(@JvmField val observer: NetChangeObserver)
