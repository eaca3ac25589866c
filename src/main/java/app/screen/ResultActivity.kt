package app.screen

import androidx.appcompat.app.AppCompatActivity

/** The screen-translation result screen; its close buttons (CloseScreenAction, CloseScreenAction2) finish it. */
class ResultActivity : AppCompatActivity()
