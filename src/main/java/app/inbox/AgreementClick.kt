/*
 * Click handler that opens the agreement page only for a logged-in VIP user who has personalized
 * recommendations enabled; any other user gets a prompt and nothing opens.
 */
package app.inbox

import android.view.View
import app.profile.MineActivity
import app.util.JsonUtils
import data.AppSettings
import pay.AgreementPage
import com.evtalix.translator.R

class AgreementClick(private val host: MineActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!AppSettings.isLoggedIn() || !AppSettings.isVip() ||
            !host.personalizedRecommend) {
            JsonUtils.showLongRes(R.string.please_enable_personalized_recommendations)
            return
        }
        AgreementPage.start(view.context)
    }
}
