package lib.base.core.common.auth.config

import android.app.Activity
import androidx.core.content.ContextCompat
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.quabelio.app.pmteacher.R

/**
 * The look of the carrier one-key login page. [setup] hands it to the helper before each token
 * request; [type] [DIALOG_PORT] shows the page as a dialog, without its own navigation bar.
 */
class BaseUIConfig private constructor(
    private val type: Int,
    private val activity: Activity,
    private val authHelper: PhoneNumberAuthHelper
) {

    fun setup() {
        authHelper.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setNavHidden(type == DIALOG_PORT)
                .setLogBtnText("本机号码一键登录")
                .setSwitchAccText("其他号码登录")
                .setAppPrivacyColor(
                    ContextCompat.getColor(activity, R.color.color9),
                    ContextCompat.getColor(activity, R.color.appColor)
                )
                .setAppPrivacyOne("《用户服务协议》", "file:///android_asset/web/service_agreement.html")
                .setAppPrivacyTwo("《用户隐私政策》", "file:///android_asset/web/privacy_agreement.html")
                .create()
        )
    }

    companion object {
        const val DIALOG_PORT = 2

        @JvmStatic
        fun init(type: Int, activity: Activity, authHelper: PhoneNumberAuthHelper) =
            BaseUIConfig(type, activity, authHelper)
    }
}
