/*
 * Ties a ColorAdapter.ColorListener to the owning ShirtDesignFragment; this class declares no
 * listener methods itself.
 */
package app.editor;

import app.adapter.ColorAdapter;

public class ColorChoiceHandler implements ColorAdapter.ColorListener {
    public final ShirtDesignFragment owner;

    public ColorChoiceHandler(ShirtDesignFragment owner) {
        this.owner = owner;
    }

}
