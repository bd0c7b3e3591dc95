package navigation

import androidx.navigation.NavHostController

/**
 * The navigator every screen takes. The Java side hands the navigation controller itself
 * (g4.a0_2, navigation.a0_2, navigation.AppContentLambda), so this is that controller, and the
 * members the screens call on it beyond navigation are extensions below.
 */
typealias HomeViewModel = NavHostController
