/*
 * Holds the ideas grid fragment so that SaveMenuItemListener can reach its list and popup.
 */
package app.editor;

import app.adapter.IdeasAdapter;

public class IdeaItemListener implements IdeasAdapter.IdeasListener {
    public final IdeasGridFragment fragment;

    public IdeaItemListener(IdeasGridFragment fragment) {
        this.fragment = fragment;
    }
}
