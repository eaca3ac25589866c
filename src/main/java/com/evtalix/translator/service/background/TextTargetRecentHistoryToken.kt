package com.evtalix.translator.service.background

import com.evtalix.translator.domain.model.Language
import com.google.gson.reflect.TypeToken

/**
 * text target语言列表
 */
class TextTargetRecentHistoryToken : TypeToken<List<Language>>()
