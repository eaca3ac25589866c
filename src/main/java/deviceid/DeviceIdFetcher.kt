package deviceid

/** Asks the device's id service for its id, one request at a time. */
class DeviceIdFetcher {
    var isRequesting = false
}
