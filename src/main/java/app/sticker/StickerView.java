/*
 * Builds an image sticker by inflating its layout into itself and sizing it square at half of
 * r.z0(context). It loads the image file into the clipart view and wires the drag, scale, rotate,
 * delete and done handlers. The release listener is notified once during construction. All gesture
 * state sits in public fields that the listener classes read and overwrite directly, so the
 * handlers share one set of offsets, centre and layout params.
 */
package app.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.editor.ImageSelectedCallback;
import sdk.core.media.image.ImageHelper;
import b.b.k.r;

import com.drasazo.thunstudio.R;

import java.io.File;

/**
 * Image sticker that can be dragged, scaled, rotated, hidden and removed inside its parent layout.
 */
public class StickerView extends RelativeLayout {

    public ImageView clipartImage;

    public RelativeLayout layoutInclude;

    /**
     * Meaning depends on the handler. Drag stores finger minus margin, rotate stores the vector
     * from the centre, and scale stores the raw press point.
     */
    public int touchOffsetX;
    public int touchOffsetY;
    /**
     * Sticker centre in parent coordinates, set on the rotate handle's press.
     */
    public int centerX;
    public int centerY;
    public RelativeLayout layoutParentImage;
    public View backgroundView;
    public LayoutInflater inflater;

    public ImageView deleteButton;
    public ImageView rotateButton;
    public ImageView scaleButton;
    public ImageView doneButton;

    /**
     * When true, drag, scale, rotate and delete do nothing; the done button still hides the
     * controls.
     */
    public boolean locked = false;

    // path of the sticker's image file
    public String imagePath;
    // preference key prefix under which the image path is stored
    public String keyPrefix = "imageFilePathOrigin";

    public Context context;

    /**
     * Reassigned from getParent() by the handlers on each event rather than kept from
     * construction.
     */
    public RelativeLayout parentLayout;
    /**
     * Always this view, set in the constructor.
     */
    public RelativeLayout stickerLayout;
    public RelativeLayout.LayoutParams layoutParams;
    public float initialRotation;
    /**
     * Sticker width at the scale handle's press, the base for every resize in that gesture.
     */
    public int initialSize;
    public int initialLeftMargin;
    public int initialTopMargin;
    public ImageView getImageView() {
        return clipartImage;
    }

    public void setLayoutInclude(RelativeLayout re) {
        this.layoutInclude = re;
    }

    public interface OnStickerReleaseListener {
        void onStickerRelease(ImageView imageView, View bgView);
    }

    /**
     * Declares no methods; the scale handler casts it to StickerEditHandler to reach the editor
     * fragment.
     */
    public interface OnStickerEditListener {
    }

    public interface OnStickerActionListener {
        void onStickerAction(View view);
    }


    @SuppressLint({"WrongConstant"})
    public StickerView(Context context, String imagePath, int layoutHeight, OnStickerReleaseListener releaseListener,
                       int stickerId, TextStickerView.RemoveListener closeListener, TextStickerView.MoveListener moveListener,
                       OnStickerEditListener editCallback, OnStickerActionListener actionListener) {
        super(context);

        this.stickerLayout = this;
        this.imagePath = imagePath;
        this.context = context;

        touchOffsetX = 0;
        touchOffsetY = 0;
        centerX = 0;
        centerY = 0;

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view lets the following findViewById calls find the inflated children.
        inflater.inflate(R.layout.image_include, this, true);

        layoutParentImage = findViewById(R.id.layoutParentImage);

        deleteButton = findViewById(R.id.del);
        rotateButton = findViewById(R.id.rotate);
        scaleButton = findViewById(R.id.sacle);
        doneButton = findViewById(R.id.done);
        backgroundView = findViewById(R.id.viewBackground);

        // The handlers later re-read this same params object through getLayoutParams and mutate
        // it.
        layoutParams = new RelativeLayout.LayoutParams(r.z0(this.context) / 2,
                r.z0(this.context) / 2);
        stickerLayout.setLayoutParams(layoutParams);

        clipartImage = findViewById(R.id.clipart);
        // stickerId is used as the clipart's id. Its value forms the preference key for the image path
        // and for the scale listener's saved clipart value, so each sticker needs a distinct
        // stickerId.
        clipartImage.setContentDescription(stickerId + "");
        r.C1(this.context, keyPrefix + clipartImage.getContentDescription(), imagePath);
        ImageHelper.loadImage(this.context, new File(this.imagePath), clipartImage, true);

        // Notify the release listener with the new clipart.
        ((ImageSelectedCallback) releaseListener).onStickerRelease(clipartImage, backgroundView);

        // Define move, transform image
        clipartImage.setOnTouchListener(new StickerDragListener(this, actionListener, moveListener, releaseListener));
        // Each handler keeps a reference to this sticker, and the delete and done handlers share
        // closeListener.
        scaleButton.setOnTouchListener(new StickerScaleListener(this, editCallback));
        rotateButton.setOnTouchListener(new StickerRotateListener(this));
        deleteButton.setOnClickListener(new StickerDeleteListener(this, closeListener));
        doneButton.setOnClickListener(new StickerHideListener(this, closeListener));
    }
}
