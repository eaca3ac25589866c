// Stand-in for the report SDK's app-upgrade page (com.fun.report.sdk, not served).
package com.`fun`.report.sdk

import androidx.appcompat.app.AppCompatActivity

class AppUpgradeActivity : AppCompatActivity()
