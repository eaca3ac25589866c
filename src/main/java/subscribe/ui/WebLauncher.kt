/*
 * Opens an in-app web page by starting WebClientActivity with "url" and "title" extras. It also
 * acts as a ServiceFactory for the service container.
 */
package subscribe.ui

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.base.subscribe.module.web.WebClientActivity
import provider.ServiceDependency
import registry.ServiceContainer
import registry.ServiceFactory
import service.ServiceInstance

/**
 * 应用内 H5 页面跳转：以显式 Intent 启动 [WebClientActivity]，携带 "url" 与 "title" extra。
 * 同时作为 [ServiceFactory] 创建 [ServiceInstance]。
 */
internal object WebLauncher : ServiceFactory {

    fun open(context: Context, url: String, title: String) {
        val intent = Intent(context, WebClientActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        ContextCompat.startActivity(context, intent, null)
    }

    /**
     * Every call returns a new ServiceInstance, after ServiceDependency is looked up in the
     * container.
     */
    override fun create(container: ServiceContainer): Any {
        // 先从容器取出依赖，再创建实例
        val dependency = container.get(ServiceDependency::class.java)
        return ServiceInstance()
    }
}
