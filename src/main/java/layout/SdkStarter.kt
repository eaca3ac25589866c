/*
 * Starting the SDK only asks StatsReporter to flush its queue.
 */
package layout

import storage.StatsReporter

/**
 * 上报 SDK 启动：设备事件入队后开始上传
 */
object SdkStarter {
    @JvmStatic
    fun start() {
        StatsReporter.flush()
    }
}
