/*
 * Implements ReportListener with no members of its own; initFunReport passes a new instance as the
 * report config listener.
 */
package com.base.subscribe

import storage.ReportListener

class ConfigCallback : ReportListener
