package app.task

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher

/** The download-folder picker that the settings body launches (LogListLambda kind 0). */
typealias AccessChoiceCallback = ActivityResultLauncher<Uri?>
