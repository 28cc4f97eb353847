/*
 * Mutable record pairing a title with an image resource id; the no-argument constructor leaves
 * title null and imageRes 0.
 */
package app.adapter;

public class Item {
    public int imageRes;
    public String title;

    public Item() {
    }

    public Item(String title, int imageRes) {
        this.title = title;
        this.imageRes = imageRes;
    }
}
