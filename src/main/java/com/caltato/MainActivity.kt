/*
 * Hosts the app's Compose UI in one activity that wires up Hilt injection and a view model factory
 * before setting its content. Main builds a NavHost with two destinations: a prompt screen (Reply)
 * and a response screen that reads message and mood from the route. Reply shares one
 * activity-scoped OptionsViewModel, whose flag can open the navigation drawer. A remembered drawer
 * state and dark-theme flag are passed into the scaffold callbacks, back handling and app bar.
 */
package com.caltato

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.caltato.ui.common.AppBar
import com.caltato.ui.common.AppScaffold
import com.caltato.ui.conversations.Prompt
import com.caltato.ui.conversations.Response
import com.caltato.ui.theme.BackGroundColor
import com.caltato.ui.conversations.ui.theme.FloatAITheme
import com.caltato.ui.viewmodel.OptionsViewModel
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.launch

/**
 * The app's one activity. It is a Hilt entry point: its component, built through the application's
 * component, gives hiltViewModel() its view models.
 */
@AndroidEntryPoint
class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    /**
     * Built lazily on first use, which is normally inject() from the context-available listener,
     * before onCreate's body runs.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    /**
     * Guards inject() so the injector runs at most once, even if the context-available listener
     * fires again.
     */
    private var injected = false

    init {
        // ComponentActivity dispatches context-available listeners inside super.onCreate, so
        // injection finishes before setContent composes anything.
        addOnContextAvailableListener { inject() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An invalid holder gets the activity's default creation extras, which it needs before
        // view models can be created.
        savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
            if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
        }
        setContent { Main(this) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe-call, because the holder stays null if onCreate never got past super.onCreate.
        savedStateHandleHolder?.clear()
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * activity.viewModels() in Reply goes through this factory, which wraps the superclass default
     * factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    private fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this)
        }
    }
}

@Composable
fun Main(context: Context) {
    val navController = rememberNavController()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(BackGroundColor),
    ) {
        // The prompt route is shown first, so Reply is the launch screen.
        NavHost(navController = navController, startDestination = "prompt") {
            composable("prompt") {
                Reply(navController)
            }
            // Message and mood are path segments; MoodPill URL-encodes them, so a slash in the
            // message can't break route matching.
            composable(
                "response/{message}/{mood}",
                arguments = listOf(
                    navArgument("message") { type = NavType.StringType },
                    navArgument("mood") { type = NavType.StringType }
                )
            ) { backStackEntry ->
                val message: String? = backStackEntry.arguments?.getString("message")
                // Either argument can be null, for example when the bundle is missing, and is
                // passed on as nullable.
                val mood: String? = backStackEntry.arguments?.getString("mood")
                Response(context, navController, message, mood)
            }
        }
    }
}

@Composable
fun Reply(navController: NavHostController) {
    val context = LocalContext.current
    val activity = context as ComponentActivity
    // Scoped to the activity, so every screen that asks the activity gets the same instance, and
    // it survives configuration changes.
    val vm: OptionsViewModel by activity.viewModels()

    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val drawerCheck = vm.drawerShouldBeOpened.collectAsState()
    // Opens the drawer when the view model asks for it, then clears the request
    if (drawerCheck.value) {
        // The Unit key runs the effect once each time the true branch enters composition. Finally
        // resets the flag even if open() is cancelled, so it can't stay true.
        LaunchedEffect(Unit) {
            try {
                drawerState.open()
            } finally {
                vm.resetOpenDrawerAction()
            }
        }
    }

    val scope = rememberCoroutineScope()
    // Registered only while the prompt destination is composed. It closes an open drawer first and
    // otherwise finishes the activity.
    BackHandler {
        if (drawerState.isOpen) {
            scope.launch {
                drawerState.close()
            }
        } else {
            activity.finish()
        }
    }

    // The constant key acts like a plain remember. The value is not saved, so it starts dark again
    // after the activity is recreated.
    val darkTheme = remember("darkTheme") { mutableStateOf(true) }

    FloatAITheme (darkTheme = darkTheme.value) {

        Surface(
            color = BackGroundColor
        ) {

            AppScaffold(
                drawerState,
                { scope.launch { drawerState.close() } },
                { scope.launch { drawerState.close() } },
                remember(darkTheme) { { darkTheme.value = !darkTheme.value } },
            ) {
                Column(modifier = Modifier.fillMaxSize()) {
                    // The app bar's only callback opens the drawer from this composition's scope.
                    AppBar { scope.launch { drawerState.open() } }
                    // Prompt gets the controller so it can navigate to the response route.
                    Prompt(navController)
                }
            }
        }

    }

}
