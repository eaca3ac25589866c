package app.inbox

import app.profile.MineActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the customer-service contact from the server: the phone number goes to servicePhone and
 * the service hours to serviceHours, which the phone dialog shows. Blank or missing values keep
 * the dialog's fallbacks.
 */
class ContactUsLaunchBlock(private val host: MineActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = host.contactUsRepository.fetchContactUsInfo() ?: return
        info.phone.takeIf { it.isNotBlank() }?.let { host.servicePhone = it }
        info.workTime.takeIf { it.isNotBlank() }?.let { host.serviceHours = it }
    }
}
