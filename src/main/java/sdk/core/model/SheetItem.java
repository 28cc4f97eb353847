/*
 * Plain data for one sheet row: icon resource, text, detail, flags for section title and checked,
 * and an optional switch with its on state, all set through the single constructor.
 */
package sdk.core.model;

public class SheetItem {
    public int iconRes;
    public String text;
    public String detail;
    public boolean sectionTitle;
    public boolean checked;
    public boolean hasSwitch;
    public boolean switchOn;

    public SheetItem(int iconRes, String text, String detail, boolean sectionTitle, boolean checked, boolean hasSwitch, boolean switchOn) {
        this.iconRes = iconRes;
        this.text = text;
        this.detail = detail;
        this.sectionTitle = sectionTitle;
        this.checked = checked;
        this.hasSwitch = hasSwitch;
        this.switchOn = switchOn;
    }
}
