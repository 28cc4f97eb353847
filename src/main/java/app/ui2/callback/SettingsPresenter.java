package app.ui2.callback;

import java.util.ArrayList;

import app.ui2.adapter.SettingsAdapter;

/**
 * Told of every drawer row click before the row's own action (MainActivity passes none).
 */
public interface SettingsPresenter {
    void onItemSelected(int position, ArrayList items, SettingsAdapter adapter);
}
