package app.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixretec.ixretec.R
import kotlinx.coroutines.flow.StateFlow

/** What the login screen shows besides its button: the error of the last attempt, if it failed. */
data class LoginScreenState(val error: Int? = null)

/** The signed-out start: the app's name, a login button (onLogin) and the last attempt's error. */
@Composable
fun LoginScreen(state: StateFlow<LoginScreenState>, onLogin: () -> Unit) {
    val screenState by state.collectAsState()
    Surface(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.app_name), style = MaterialTheme.typography.h4)
            Spacer(Modifier.height(8.dp))
            Text(stringResource(R.string.login_title), textAlign = TextAlign.Center)
            Spacer(Modifier.height(32.dp))
            screenState.error?.let { error ->
                Text(
                    stringResource(error),
                    color = MaterialTheme.colors.error,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(16.dp))
            }
            Button(onClick = onLogin, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.login_button))
            }
        }
    }
}
