package com.evtalix.translator.service.background

import com.evtalix.translator.domain.model.Language
import com.google.gson.reflect.TypeToken

/**
 * camera source语言列表
 */
class CameraSourceRecentHistoryToken : TypeToken<List<Language>>()
