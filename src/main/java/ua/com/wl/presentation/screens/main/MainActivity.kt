package ua.com.wl.presentation.screens.main

import ua.com.wl.archetype.core.android.view.activity.BaseActivity

/** The signed-in app: its screens follow the main nav graph. */
class MainActivity : BaseActivity()
