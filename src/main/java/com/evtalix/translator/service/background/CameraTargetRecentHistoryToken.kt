package com.evtalix.translator.service.background

import com.evtalix.translator.domain.model.Language
import com.google.gson.reflect.TypeToken

/**
 * camera Target语言列表
 */
class CameraTargetRecentHistoryToken : TypeToken<List<Language>>()
