package sdk.core.model;

/**
 * A plain value holder; the constructor stores all seven arguments as given, with no checks.
 */
public class SheetItem {
    public int kind;
    public String text;
    public String detail;
    public boolean enabled;
    public boolean checked;
    public boolean visible;
    public boolean highlighted;

    public SheetItem(int kind, String text, String detail, boolean enabled, boolean checked, boolean visible, boolean highlighted) {
        this.kind = kind;
        this.text = text;
        this.detail = detail;
        this.enabled = enabled;
        this.checked = checked;
        this.visible = visible;
        this.highlighted = highlighted;
    }
}
