package com.evtalix.translator.service.background

import com.evtalix.translator.domain.model.Language
import com.google.gson.reflect.TypeToken

/**
 * text source语言列表
 */
class TextSourceRecentHistoryToken : TypeToken<List<Language>>()
