package app.ui2.callback;

/**
 * What MainActivity hands the drawer's click listener; the colour row casts it to
 * MainActivity.SettingsHandler to reach the activity.
 */
public interface MainActivityHandler {
}
