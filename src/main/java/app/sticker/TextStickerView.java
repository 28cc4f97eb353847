/*
 * A text sticker built as a RelativeLayout that inflates its controls into itself, shows the given
 * text in white with a shadow, and wires its body and buttons to the drag, resize, rotate, delete
 * and done handlers. Those handlers share state through this view's public fields: touch offsets,
 * pivot, start size, start margins and start rotation. Each gesture's ACTION_DOWN fills the fields
 * its moves read. Creating a sticker also registers its TextView with the shirt design fragment
 * and opens the text menu. The frozen flag makes the drag, resize, rotate and delete handlers
 * ignore input.
 */
package app.sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.editor.ShirtDesignFragment;

import b.b.k.r;

import com.drasazo.thunstudio.R;

public class TextStickerView extends RelativeLayout {
    public boolean frozen = false;
    /**
     * The field simply points at this view; the handlers use it for layout params, size, rotation
     * and removal.
     */
    public RelativeLayout container = this;
    public ImageView deleteButton;
    public ImageView rotateButton;
    public ImageView scaleButton;
    public ImageView doneButton;
    public LayoutInflater inflater;
    public RelativeLayout imageLayout;
    /**
     * Each handler reassigns this from the container's current params at the start of a handled
     * touch.
     */
    public RelativeLayout.LayoutParams layoutParams;
    public RelativeLayout parentLayout;
    public int pivotX;
    public int pivotY;
    public float startRotation;
    public int startLeftMargin;
    public int startTopMargin;
    public int touchOffsetX;
    public int touchOffsetY;
    public int startWidth;
    public int startHeight;
    public TextView textView;
    public Context context;

    public interface RemoveListener {
        void onRemove();
    }

    public interface MoveListener {
        void onMove();
    }

    public interface EditorHost {
    }

    @SuppressLint({"WrongConstant"})
    public TextStickerView(Context c, String text, int layoutHeight, EditorHost editorHost, RemoveListener removeListener, MoveListener moveListener, StickerView.OnStickerActionListener dragCallback) {
        super(c);
        this.context = c;
        this.touchOffsetX = 0;
        this.touchOffsetY = 0;
        this.pivotX = 0;
        this.pivotY = 0;
        this.inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating into this view makes it the parent of the inflated layout, so the findViewById
        // calls below search its contents.
        this.inflater.inflate(R.layout.image_include, this, true);
        this.imageLayout = (RelativeLayout) findViewById(R.id.layoutParentImage);
        this.deleteButton = (ImageView) findViewById(R.id.del);
        this.rotateButton = (ImageView) findViewById(R.id.rotate);
        this.scaleButton = (ImageView) findViewById(R.id.sacle);
        this.doneButton = (ImageView) findViewById(R.id.done);
        // Starts as a square whose side is half of r.z0.
        this.layoutParams = new RelativeLayout.LayoutParams(r.z0(this.context) / 2, r.z0(this.context) / 2);
        this.container.setLayoutParams(this.layoutParams);
        this.textView = (TextView) findViewById(R.id.tv_Include);
        this.textView.setText(text);
        Activity thisActivity = (Activity) this.context;

        GradientDrawable background = (GradientDrawable) thisActivity.getResources().getDrawable(R.drawable.bg_text);
        background.setColor(Color.TRANSPARENT);
        this.textView.setBackground(background);
        this.textView.setId(0);
        this.textView.setTextColor(Color.WHITE);
        this.textView.setShadowLayer(2.0f, 0.0f, 0.0f, -16121824);

        // The starting text size is the starting width divided by 25 in integer arithmetic. On API
        // 26 and above the auto-size configured below takes over.
        this.textView.setTextSize(this.layoutParams.width / 25);

        // Hand the new label to the editor and open its text menu.
        // The host must be a ShirtDesignFragment.LabelHolder.EditorHolder, the same rule as in the
        // drag listener.
        ShirtDesignFragment shirtDesignFragment = ((ShirtDesignFragment.LabelHolder.EditorHolder) editorHost).holder.fragment;
        shirtDesignFragment.stickerLabelText = this.textView;
        ShirtDesignFragment.showTextMenu(shirtDesignFragment, true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
           // The text auto-sizes between 12 and 500 in steps of 1 to fit the view.
           this.textView.setAutoSizeTextTypeUniformWithConfiguration(12, 500, 1, 1);
        }

        // The body gets the drag handler and each button its own handler; delete and done share
        // removeListener.
        setOnTouchListener(new TextDragTouchListener(this, dragCallback, moveListener, editorHost));
        this.scaleButton.setOnTouchListener(new TextResizeTouchListener(this));
        this.rotateButton.setOnTouchListener(new TextRotateTouchListener(this));
        this.deleteButton.setOnClickListener(new TextDeleteClickListener(this, removeListener));
        this.doneButton.setOnClickListener(new TextDoneClickListener(this, removeListener));
    }

    public TextView getTextView() {
        return this.textView;
    }

    public void setFreeze(boolean frozen) {
        // The done button's handler does not check this flag.
        this.frozen = frozen;
    }
}
