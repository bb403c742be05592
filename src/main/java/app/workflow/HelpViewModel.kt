package app.workflow

import androidx.lifecycle.ViewModel

/**
 * The workflow's view model that the help screen shares with its activity (HelpViewModelInitializer).
 */
class HelpViewModel : ViewModel()
