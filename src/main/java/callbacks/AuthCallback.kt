package callbacks

import androidx.biometric.BiometricPrompt

/**
 * The su prompt's authentication callback (app.compose.bridge.ComposeLambda's prompt kind):
 * [onSuccess] when the user is recognised, [onFailure] when the prompt ends without that
 * (cancelled, too many attempts, no hardware).
 */
class AuthCallback(
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit,
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onSuccess()

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = onFailure()
}
