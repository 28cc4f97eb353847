/*
 * Static helpers that build the drawing editor's bottom sheets and apply the choices to a
 * PaintView or ImageView, plus fixed lists of sticker drawables. Two static fields carry brush
 * state between sheets. markerEnabled says whether the marker or the dash brush is chosen, and
 * shapeType holds the free-hand value for that brush, 261 or 262 in every assignment here.
 * PaintView keeps its own shape type: the shape items write the chosen shape there, while the
 * brush menu and the free-hand item derive it from these fields.
 */
package app.sticker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.drasazo.thunstudio.R;
import com.drasazo.thunstudio.helper.paint.PaintView;

import java.util.ArrayList;
import java.util.List;

import sdk.core.media.ui.sheet.ActionSheet;
import c.c.y.sheet.BottomSheet;
import c.c.y.sheet.ColorPickerSheet;
import c.c.y.sheet.SeekBarSheet;

public class EditorMenus {
    /**
     * True after the marker brush is chosen or set up, false after dash. The shape menu reads it
     * to pick the free-hand value.
     */
    public static boolean markerEnabled;
    /**
     * This is not the PaintView's current shape. It holds 261 with the marker brush and 262 with
     * dash, and every shape item resets it to match markerEnabled.
     */
    public static int shapeType;

    /**
     * Called once at app start. The shared brush state starts as marker free-hand, as
     * initMarkerBrush leaves it.
     */
    public static void initMenus() {
        markerEnabled = true;
        shapeType = 261;
    }

    // The colour, font and sticker choices are built when their sheets open (ColorPickerSheet,
    // FontClickListener, addStickerOption and the get*Stickers lists), so these have nothing to
    // prepare at start.
    public static void initColors() {
    }

    public static void initFonts() {
    }

    public static void initStickers() {
    }

    /**
     * Converts dp to pixels and applies it to all four sides. The cast truncates, so 10 dp
     * at density 2.75 gives 27 px, not 27.5.
     */
    public static void setPaddingDp(Context context, ImageView imageView, int dp) {
        int px = (int) (dp * context.getResources().getDisplayMetrics().density);
        imageView.setPadding(px, px, px, px);
    }

    /**
     * Maps the drawable's bounds through the view's image matrix, giving the rectangle the image
     * covers in the ImageView's own coordinates. mapRect yields the axis-aligned box if the matrix
     * rotates. With no drawable, the rectangle stays at all zeros.
     */
    public static RectF getImageDisplayBounds(ImageView imageView) {
        RectF rectF = new RectF();
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            imageView.getImageMatrix().mapRect(rectF, new RectF(drawable.getBounds()));
        }
        return rectF;
    }

    /**
     * When i is 0, the clear waits for the OK button of a confirmation sheet. Any other i clears
     * at once, with no sheet and no brush reset.
     */
    public static void confirmClear(final Activity activity, final PaintView paintView, int i) {
        if (i == 0) {
            BottomSheet bottomSheet = new BottomSheet(activity);
            bottomSheet.addMessage(activity.getString(R.string.confirmClearAll));
            bottomSheet.addOkButton(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    paintView.clear();
                    // After clearing, a shapeType of 260 is put back to the marker free-hand state
                    // in both the static fields and the PaintView. Other values are left alone.
                    if (EditorMenus.shapeType == 260) {
                        EditorMenus.markerEnabled = true;
                        EditorMenus.shapeType = 261;
                        paintView.setShapeType(EditorMenus.shapeType);
                    }
                }
            });
            bottomSheet.show();
            // The return keeps the immediate clear below from also running.
            return;
        }
        paintView.clear();
    }

    public static void showShapeMenu(final Activity activity, PaintView paintView, ImageView imageView) {
        ActionSheet actionSheet = new ActionSheet(activity);
        actionSheet.addTitle(activity.getString(R.string.shape));
        // Only the free-hand item depends on the brush: it sets 261 with the marker brush and 262
        // with dash, in both the PaintView and shapeType.
        View.OnClickListener freeShapeCallback = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int type;

                if (EditorMenus.markerEnabled == true) {
                    paintView.setShapeType(261);
                    type = 261;
                }
                else {
                    paintView.setShapeType(262);
                    type = 262;
                }
                EditorMenus.shapeType = type;
                imageView.setImageResource(R.drawable.ic_shape_free);
            }
        };
        // The other shape items set their own value on the PaintView only, and set shapeType from
        // markerEnabled, which keeps it at 261 or 262.
        View.OnClickListener straightLineCallback = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paintView.setShapeType(256);
                imageView.setImageResource(R.drawable.ic_shape_line);
                EditorMenus.shapeType = EditorMenus.markerEnabled ? 261 : 262;
            }
        };
        View.OnClickListener rectangleShapeCallback = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paintView.setShapeType(257);
                imageView.setImageResource(R.drawable.ic_shape_rectangle);
                EditorMenus.shapeType = EditorMenus.markerEnabled ? 261 : 262;
            }
        };
        View.OnClickListener circleShapeCallback = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paintView.setShapeType(258);
                imageView.setImageResource(R.drawable.ic_shape_circle);
                EditorMenus.shapeType = EditorMenus.markerEnabled ? 261 : 262;
            }
        };
        View.OnClickListener ovalShapeCallback = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paintView.setShapeType(259);
                imageView.setImageResource(R.drawable.ic_shape_ovals);
                EditorMenus.shapeType = EditorMenus.markerEnabled ? 261 : 262;
            }
        };
        View.OnClickListener arrowShapeCallback = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paintView.setShapeType(263);
                imageView.setImageResource(R.drawable.ic_back);
                EditorMenus.shapeType = EditorMenus.markerEnabled ? 261 : 262;
            }
        };
        // The fourth argument is true for every item except the one matching the PaintView's
        // current shape. The free-hand row compares against shapeType, because its value depends
        // on the brush.
        actionSheet.addItemWithOption(R.drawable.ic_shape_free, activity.getString(R.string.brushTypeFreeHand), freeShapeCallback, paintView.getShapeType() != EditorMenus.shapeType, false);
        actionSheet.addItemWithOption(R.drawable.ic_shape_line, activity.getString(R.string.brushTypeLine), straightLineCallback, paintView.getShapeType() != 256, false);
        actionSheet.addItemWithOption(R.drawable.ic_shape_rectangle, activity.getString(R.string.brushTypeRectangle), rectangleShapeCallback, paintView.getShapeType() != 257, false);
        actionSheet.addItemWithOption(R.drawable.ic_shape_circle, activity.getString(R.string.brushTypeCircle), circleShapeCallback, paintView.getShapeType() != 258, false);
        actionSheet.addItemWithOption(R.drawable.ic_shape_ovals, activity.getString(R.string.brushTypeOvals), ovalShapeCallback, paintView.getShapeType() != 259, false);
        actionSheet.addItemWithOption(R.drawable.ic_back, activity.getString(R.string.arrow), arrowShapeCallback, paintView.getShapeType() != 263, false);
        actionSheet.show();
    }

    public static void showBrushTypeMenu(final Activity activity, final PaintView paintView) {
        BottomSheet bottomSheet = new BottomSheet(activity);
        bottomSheet.addMessage(activity.getString(R.string.brush));
        bottomSheet.addOptionalButton(activity.getString(R.string.marker), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the PaintView holds a value set by the line, rectangle, circle, oval or arrow
                // item (256 to 259 or 263), that shape is kept and only the brush changes.
                // Otherwise it becomes the marker free-hand value 261.
                if (paintView.getShapeType() == 256 || paintView.getShapeType() == 263 || paintView.getShapeType() == 258 || paintView.getShapeType() == 259 || paintView.getShapeType() == 257) {
                    paintView.setShapeType(paintView.getShapeType());
                } else {
                    paintView.setShapeType(261);
                }
                paintView.markerMode = true;
                EditorMenus.markerEnabled = true;
                EditorMenus.shapeType = 261;
            }
        }, shapeType != 261);
        bottomSheet.addOptionalButton(activity.getString(R.string.dash), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as the marker button, but falling back to the dash free-hand value
                // 262.
                if (paintView.getShapeType() == 256 || paintView.getShapeType() == 263 || paintView.getShapeType() == 258 || paintView.getShapeType() == 259 || paintView.getShapeType() == 257) {
                    paintView.setShapeType(paintView.getShapeType());
                } else {
                    paintView.setShapeType(262);
                }
                paintView.markerMode = false;
                EditorMenus.markerEnabled = false;
                EditorMenus.shapeType = 262;
            }
        }, shapeType != 262);
        bottomSheet.show();
    }

    /**
     * Sets the PaintView and both static fields together to the marker free-hand state, with a red
     * stroke 20 wide. initMenus sets the same static values without touching any PaintView.
     */
    public static void initMarkerBrush(PaintView paintView) {
        paintView.setShapeType(261);
        paintView.markerMode = true;
        markerEnabled = true;
        shapeType = 261;
        paintView.setCurColor(Color.RED);
        paintView.setCurStrokeWidth(20);
    }

    public static void showBrushColorDialog(Activity activity, final PaintView paintView) {
        ColorPickerSheet colorPickerSheet = new ColorPickerSheet(activity);
        colorPickerSheet.addTitle(activity.getString(R.string.brushColor));
        // The sheet is seeded with the current colour. Only onConfirm writes a colour back, so
        // cancelling leaves the brush as it was.
        colorPickerSheet.originalColor = paintView.getCurColor();
        colorPickerSheet.callback = new ColorPickerSheet.ColorCallback() {
            @Override
            public void onCancel(int i) {
            }

            @Override
            public void onConfirm(int i) {
                paintView.setCurColor(i);
            }
        };
        colorPickerSheet.show();
    }

    public static void showFilterMenu(Activity activity, final ImageView imageView) {
        BottomSheet bottomSheet = new BottomSheet(activity);
        bottomSheet.addMessage(activity.getString(R.string.effects));
        // Its flag is true only while the image has a colour filter.
        bottomSheet.addOptionalButton(activity.getString(R.string.defaultText), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageView.clearColorFilter();
            }
        }, imageView.getColorFilter() != null);
        bottomSheet.addButton(activity.getString(R.string.effectBlackWhite), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saturation 0 turns each pixel into a weighted grey.
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(0.0f);
                imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            }
        });
        bottomSheet.addButton(activity.getString(R.string.effectSepia), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(0.0f);
                ColorMatrix colorMatrix2 = new ColorMatrix();
                colorMatrix2.setScale(1.0f, 1.0f, 0.8f, 1.0f);
                // postConcat applies the scale after the desaturation, so a grey g becomes red g,
                // green g, blue 0.8g. A grey of 200 ends as (200, 200, 160).
                colorMatrix.postConcat(colorMatrix2);
                imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            }
        });
        bottomSheet.show();
    }

    public static void showOpacityDialog(Activity activity, final ImageView imageView) {
        SeekBarSheet seekBarSheet = new SeekBarSheet(activity);
        seekBarSheet.addTitle(activity.getString(R.string.opacity));
        seekBarSheet.max = 255;
        seekBarSheet.min = 0;
        // The bar runs opposite to alpha, so 0 means opaque and 255 fully transparent. An image
        // alpha of 200 starts the bar at 55.
        seekBarSheet.progress = 255 - imageView.getImageAlpha();
        seekBarSheet.transparentOverlay = true;
        seekBarSheet.progressListener = new SeekBarSheet.SeekBarProgressListener() {
            @Override
            public void onProgress(int i) {
                // Applied live on every change, which is why onConfirm has nothing left to do.
                imageView.setImageAlpha(255 - i);
            }
        };
        seekBarSheet.callback = new SeekBarSheet.SeekBarCallback() {
            @Override
            public void onConfirm(int i) {
            }

            @Override
            public void onCancel(int i) {
                // Cancelling applies 255 minus the value it receives, the same conversion that
                // onProgress uses.
                imageView.setImageAlpha(255 - i);
            }
        };
        seekBarSheet.show();
    }

    public static void showBrushSizeDialog(Activity activity, final PaintView paintView) {
        SeekBarSheet seekBarSheet = new SeekBarSheet(activity);
        seekBarSheet.addTitle(activity.getString(R.string.brushSize));
        seekBarSheet.min = 1;
        seekBarSheet.max = 300;
        // Seeded with the current width. The new width, between 1 and 300, reaches the PaintView
        // only on confirm.
        seekBarSheet.progress = paintView.getCurStrokeWidth();
        seekBarSheet.callback = new SeekBarSheet.SeekBarCallback() {
            @Override
            public void onConfirm(int i) {
                paintView.setCurStrokeWidth(i);
            }

            @Override
            public void onCancel(int i) {
            }
        };
        seekBarSheet.show();
    }

    /**
     * Each list method builds a new list of drawable ids in the order shown, so callers may change
     * it freely. This one holds 10 ids.
     */
    public static List<Integer> getLayerStickers() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(Integer.valueOf(R.drawable.taylo_camhong_sau_lop));
        arrayList.add(Integer.valueOf(R.drawable.taylo_camhong_truoc_lop));
        arrayList.add(Integer.valueOf(R.drawable.taylo_trang_sau_lop));
        arrayList.add(Integer.valueOf(R.drawable.taylo_trang_sau_lop2));
        arrayList.add(Integer.valueOf(R.drawable.taylo_trang_truoc_lop));
        arrayList.add(Integer.valueOf(R.drawable.taylo_trang_truoc_lop_2));
        arrayList.add(Integer.valueOf(R.drawable.taylo_vang_sau_lop));
        arrayList.add(Integer.valueOf(R.drawable.taylo_vang_truoc_lop));
        arrayList.add(Integer.valueOf(R.drawable.taylo_xanhchuoi_sau_lop));
        arrayList.add(Integer.valueOf(R.drawable.taylo_xanhchuoi_truoc_lop));
        return arrayList;
    }

    /**
     * Holds 9 ids, one fewer than each of the other three lists.
     */
    public static List<Integer> getPairStickers() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(Integer.valueOf(R.drawable.cotron_hongdau_sau_doi));
        arrayList.add(Integer.valueOf(R.drawable.cotron_hongdau_truoc_doi));
        arrayList.add(Integer.valueOf(R.drawable.cotron_trang_truoc_doi_2));
        arrayList.add(Integer.valueOf(R.drawable.cotron_vangmo_truoc_doi));
        arrayList.add(Integer.valueOf(R.drawable.cotron_xanhthienthanh_truoc_doi));
        arrayList.add(Integer.valueOf(R.drawable.taylo_hong_truoc_doi));
        arrayList.add(Integer.valueOf(R.drawable.taylo_trang_truoc_doi));
        arrayList.add(Integer.valueOf(R.drawable.taylo_xanhchuoi_sau_doi));
        arrayList.add(Integer.valueOf(R.drawable.taylo_xanhchuoi_truoc_doi));
        return arrayList;
    }

    public static List<Integer> getFrontStickers() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(Integer.valueOf(R.drawable.cotron_trang_truoc_gd));
        arrayList.add(Integer.valueOf(R.drawable.cotron_trang_truoc_gd_2));
        arrayList.add(Integer.valueOf(R.drawable.taylo_camhong_truoc_gd));
        arrayList.add(Integer.valueOf(R.drawable.taylo_camhong_truoc_gd_2));
        arrayList.add(Integer.valueOf(R.drawable.taylo_trang_truoc_gd_2));
        arrayList.add(Integer.valueOf(R.drawable.taylo_trang_truoc_gd_3));
        arrayList.add(Integer.valueOf(R.drawable.taylo_trang_truoc_gd));
        arrayList.add(Integer.valueOf(R.drawable.taylo_vang_truoc_gd));
        arrayList.add(Integer.valueOf(R.drawable.taylo_xanhbien_truoc_gd));
        arrayList.add(Integer.valueOf(R.drawable.taylo_xanhchuoi_truoc_gd));
        return arrayList;
    }

    public static List<Integer> getGroupStickers() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(Integer.valueOf(R.drawable.cotron_hongdau_truoc_nhom));
        arrayList.add(Integer.valueOf(R.drawable.cotron_trang_truoc_nhom));
        arrayList.add(Integer.valueOf(R.drawable.cotron_trang_truoc_nhom_2));
        arrayList.add(Integer.valueOf(R.drawable.cotron_vangmo_truoc_nhom));
        arrayList.add(Integer.valueOf(R.drawable.cotron_xanhthienthanh_truoc_nhom));
        arrayList.add(Integer.valueOf(R.drawable.taylo_camhong_truoc_nhom));
        arrayList.add(Integer.valueOf(R.drawable.taylo_trang_truoc_nhom_2));
        arrayList.add(Integer.valueOf(R.drawable.taylo_trang_truoc_nhom));
        arrayList.add(Integer.valueOf(R.drawable.taylo_vang_truoc_nhom));
        arrayList.add(Integer.valueOf(R.drawable.taylo_xanhbien_truoc_nhom));
        return arrayList;
    }
}
