package com.base.subscribe.bean

/** 会员页 Banner：图片资源与标题、描述 */
data class BannerInfo(val imgRes: Int, val title: String?, val describe: String?)
