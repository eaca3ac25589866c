package com.evtalix.translator.service.background

import com.evtalix.translator.domain.model.Language
import com.google.gson.reflect.TypeToken

/**
 * 全部语言列表
 */
class LanguageListToken : TypeToken<List<Language>>()
