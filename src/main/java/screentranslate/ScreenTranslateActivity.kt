package screentranslate

/** The screen-translation page, under the name that the home page's entry uses. */
typealias ScreenTranslateActivity = app.screen.ScreenTranslateActivity
