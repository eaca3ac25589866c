/*
 * Holds style settings for a one-key login screen and its secondDialog: colors as hex strings,
 * icons and backgrounds as string names or Drawables, plus the texts shown. Colors, icon names and
 * background names have defaults. Protocol names, button, SMS and dialog texts, smsIcon and
 * secondDialogBtnCancelBackground have none and must be supplied. Every field is var and can be
 * changed after construction.
 */
package app.login.support

import android.graphics.drawable.Drawable

data class OneKeyUiBean(
    var phoneNumberColor: String = "#303233",
    var phoneAuthColor: String = "#808080",
    var selectedIconPath: String = "ic_one_key_login_selected",
    var unselectedIconPath: String = "ic_one_key_login_unselect",
    var userProtocolName: String,
    var privacyProtocolName: String,
    var protocolContentColor: String = "#808080",
    var protocolColor: String = "#2782FF",
    var loginBtnColorBackgroundFilePath: String = "shape_one_key_login_btn_normal",
    var loginBtnText: String,
    var loginBtnTextColor: String = "#FFFFFF",
    var smsLoginContentText: String,
    var smsLoginContentColor: String = "#808080",
    var smsIcon: Drawable,
    var secondDialogTitleText: String,
    var secondDialogTitleColor: String = "#000000",
    var secondDialogContentColor: String = "#000000",
    var secondDialogBtnDoneText: String,
    var secondDialogBtnDoneTextColor: String = "#FFFFFF",
    var secondDialogBtnDoneBackgroundFilePath: String = "shape_second_dialog_done_btn",
    var secondDialogBtnCancelBackground: Drawable,
    var secondDialogBtnCancelText: String,
    var secondDialogBtnCancelTextColor: String = "#999999"
)
