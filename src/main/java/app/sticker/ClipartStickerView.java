/*
 * Builds one movable image sticker from an inflated layout and holds the per-sticker state that
 * its five listeners share. The drag listener on the image and the resize and rotate listeners on
 * their handles all read and write layoutParams, touchOffsetX/Y and the start values kept here, so
 * each gesture's ACTION_DOWN must run before its ACTION_MOVE. The locked flag is checked by every
 * listener except the done one.
 */
package app.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.drasazo.thunstudio.R;

public class ClipartStickerView extends RelativeLayout {
    public int index;
    public Context context;
    public LayoutInflater inflater;
    public RelativeLayout imageContainer;
    public ImageView clipArtView, deleteButton, scaleButton, doneButton, rotateButton;
    public View backgroundView;
    public RelativeLayout.LayoutParams layoutParams;
    /**
     * stickerLayout is this same view, so the listeners' calls through stickerLayout and their
     * direct calls on the sticker, such as getWidth or getParent, reach one object.
     */
    public RelativeLayout parentLayout, stickerLayout = this;
    /**
     * All three gestures reuse these with different meanings: the finger offset from the margins
     * when dragging, the start touch point when resizing, and the start vector from the centre (y
     * pointing up) when rotating. Each ACTION_DOWN overwrites them.
     */
    public int touchOffsetX, touchOffsetY;
    public int centerX, centerY;
    public int startWidth, startHeight;
    public int startLeftMargin, startTopMargin;
    public float startRotation;
    public boolean locked = false;

    @SuppressLint("WrongConstant")
    public ClipartStickerView(Context context, int imageResId, int index, StickerView.OnStickerReleaseListener releaseCallback, TextStickerView.RemoveListener removeListener, TextStickerView.MoveListener moveListener, StickerView.OnStickerActionListener dragCallback) {
        super(context);
        this.context = context;

        this.index = index;
        touchOffsetX = 0;
        touchOffsetY = 0;
        centerX = 0;
        centerY = 0;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true puts the layout's children inside this view, which is why the
        // findViewById calls below can find them.
        inflater.inflate(R.layout.image_include, this, true);

        imageContainer = (RelativeLayout) findViewById(R.id.layoutParentImage);
        deleteButton = (ImageView) findViewById(R.id.del);
        rotateButton = (ImageView) findViewById(R.id.rotate);
        scaleButton = (ImageView) findViewById(R.id.sacle);
        doneButton = (ImageView) findViewById(R.id.done);
        backgroundView = (View) findViewById(R.id.viewBackground);

        // Both sides get the same value, so a new sticker starts square, and the resize listener
        // keeps it square.
        layoutParams = new RelativeLayout.LayoutParams(b.b.k.r.z0(this.context) / 2, b.b.k.r.z0(this.context) / 2);
        stickerLayout.setLayoutParams(layoutParams);

        clipArtView = (ImageView) findViewById(R.id.clipart);
        // The index goes into the content description, so it can be read back later from the image
        // view.
        clipArtView.setContentDescription("" + index);
        clipArtView.setImageResource(imageResId);
        // The release callback fires once here, before any touch, with the image and background
        // views.
        releaseCallback.onStickerRelease(clipArtView, backgroundView);

        clipArtView.setOnTouchListener(new DragTouchListener(this, dragCallback, moveListener, releaseCallback));
        scaleButton.setOnTouchListener(new ResizeTouchListener(this));
        rotateButton.setOnTouchListener(new RotateTouchListener(this));
        deleteButton.setOnClickListener(new DeleteClickListener(this, removeListener));
        doneButton.setOnClickListener(new DoneClickListener(this, removeListener));

    }

    public ImageView getImageView() {
        return clipArtView;
    }
}
