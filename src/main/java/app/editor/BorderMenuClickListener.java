/*
 * Shows a two-item popup for the selected image's border: one item opens a color picker that
 * previews each color live and settles it on confirm or cancel, and the other opens a width slider
 * wired to BorderWidthPreviewListener and BorderWidthConfirmListener. Every lookup key is made by
 * appending the image's content description to the owner's borderColorKey or borderSizeKey, so
 * each image gets its own keys. The owner's activity, selectedImage and key fields must be set
 * before a click.
 */
package app.editor;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import b.b.k.r;
import c.c.y.sheet.ColorPickerSheet;
import c.c.y.sheet.SeekBarSheet;

import com.drasazo.thunstudio.R;
import com.larswerkman.holocolorpicker.ColorPicker;

public class BorderMenuClickListener implements View.OnClickListener{
    public final ShirtDesignFragment owner;

    public BorderMenuClickListener(ShirtDesignFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(owner.activity, view);
        popupMenu.getMenu().add(owner.getString(R.string.borderColor));
        popupMenu.getMenu().add(owner.getString(R.string.borderWidth));
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // The items are added without ids, so they are told apart by comparing titles
                // against the same string resources used to add them.
                if (menuItem.getTitle().equals(owner.getString(R.string.borderColor))) {
                    final int color = r.a0(owner.activity, owner.borderColorKey + owner.selectedImage.getContentDescription(), 0);
                    ColorPickerSheet sheet = new ColorPickerSheet(owner.activity);
                    sheet.originalColor = color;
                    sheet.transparentBackground = true;
                    sheet.colorChangedListener = new ColorPicker.OnColorChangedListener() {
                        @Override
                        public void onColorChanged(int color1) {
                            ShirtDesignFragment.applyBorderColor(owner, owner.selectedImage, color1);
                        }
                    };
                    // These callbacks read owner.selectedImage when they fire, not when the sheet
                    // opened, so they act on whatever image is selected at that moment.
                    sheet.callback = new ColorPickerSheet.ColorCallback() {
                        @Override
                        public void onConfirm(int color) {
                            ShirtDesignFragment.applyBorderColor(owner, owner.selectedImage, color);
                            r.B1(owner.activity, owner.borderColorKey + owner.selectedImage.getContentDescription(), color);
                            // Passes the border size read under the size key, with 10 as the
                            // fallback, back to B1 under that same key, so confirming a color also
                            // writes a size entry for the image.
                            r.B1(owner.activity, owner.borderSizeKey + owner.selectedImage.getContentDescription(), r.a0(owner.activity, owner.borderSizeKey + owner.selectedImage.getContentDescription(), 10));
                        }

                        @Override
                        public void onCancel(int color) {
                            // On cancel the live preview is replaced by the color read under the
                            // color key, with the picker's current color passed as the fallback.
                            ShirtDesignFragment.applyBorderColor(owner, owner.selectedImage, r.a0(owner.activity, owner.borderColorKey + owner.selectedImage.getContentDescription(), color));
                        }
                    };
                    sheet.show();
                } else if (menuItem.getTitle().equals(owner.getString(R.string.borderWidth))) {
                    // Captured once, so both slider listeners act on the image that was selected
                    // when the slider opened.
                    ImageView selected = owner.selectedImage;
                    SeekBarSheet seekBarSheet = new SeekBarSheet(owner.activity);
                    // The slider range is 0 to 150, and the starting position uses 0 as its
                    // fallback.
                    seekBarSheet.max = 150;
                    seekBarSheet.progress = r.a0(owner.activity, owner.borderSizeKey + owner.selectedImage.getContentDescription(), 0);
                    seekBarSheet.addTitle(owner.getString(R.string.borderWidth));
                    seekBarSheet.progressListener = new BorderWidthPreviewListener(owner, selected);
                    seekBarSheet.callback = new BorderWidthConfirmListener(owner, selected);
                    seekBarSheet.show();
                }
                // Returning false reports the item as not consumed; by then the chosen sheet has
                // already been shown.
                return false;
            }
        });
        popupMenu.show();
    }
}
