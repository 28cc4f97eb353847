/*
 * Binds a ShirtCategoryAdapter.CategoryListener to the owning ShirtDesignFragment; this class
 * declares no listener methods itself.
 */
package app.editor;

import app.adapter.ShirtCategoryAdapter;

public class ShirtCategoryHandler implements ShirtCategoryAdapter.CategoryListener {
    public final ShirtDesignFragment owner;

    public ShirtCategoryHandler(ShirtDesignFragment owner) {
        this.owner = owner;
    }

}
