package com.base.subscribe.module.notice

import androidx.appcompat.app.AppCompatActivity

/** The membership notice page. */
class MemberNoticeActivity : AppCompatActivity()
