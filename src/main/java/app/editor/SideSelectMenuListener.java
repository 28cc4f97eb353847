/*
 * Shows a popup that saves the shirt design as front, back or both. Before the menu opens it
 * closes the image, sticker and text menus and hides the selection frame of each placed item in
 * both side layouts. Front and back switch the visible side if needed and save on a new thread;
 * both calls saveDesignImage with true for the current side, flips to the other side, and calls it
 * again with false. Each switch keeps isBackSide, the two layouts, the two paint views, the shirt
 * image and countSideSwitch in step.
 */
package app.editor;

import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.drasazo.thunstudio.R;

public class SideSelectMenuListener implements View.OnClickListener {

    public final ShirtDesignFragment fragment;

    public SideSelectMenuListener(ShirtDesignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        b.b.k.r.w1(v);

        ShirtDesignFragment.showImageMenu(fragment, false);
        ShirtDesignFragment.showStickerMenu(fragment, false);
        ShirtDesignFragment.showTextMenu(fragment, false);
        PopupMenu popup = new PopupMenu(fragment.activity, v);

        // hide the selection frame of every placed item
        for (int i = 0; i < fragment.frontLayout.getChildCount(); i++) {
            // Every child is expected to contain a layoutParentImage view; a child without one
            // makes findViewById return null and this line throw.
            fragment.frontLayout.getChildAt(i).findViewById(R.id.layoutParentImage).setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < fragment.backLayout.getChildCount(); i++) {
            fragment.backLayout.getChildAt(i).findViewById(R.id.layoutParentImage).setVisibility(View.INVISIBLE);
        }

        // Entries are matched by title text below, so these strings and the comparisons must use
        // the same resources.
        popup.getMenu().add(fragment.getString(R.string.front));
        popup.getMenu().add(fragment.getString(R.string.backside));
        popup.getMenu().add(fragment.getString(R.string.both));
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                Thread thread;
                if (item.getTitle().equals(fragment.getString(R.string.front))) {
                    fragment.savingPopup.message = fragment.getString(R.string.saving);
                    fragment.savingPopup.show();
                    // Hidden before the worker thread is created, so this change is made on the UI
                    // thread ahead of saveDesignImage.
                    fragment.reverseLayout.setVisibility(View.INVISIBLE);
                    fragment.backgroundLayout.setBackgroundResource(R.drawable.bg_transparent);
                    // The view switches to the front only when the back is showing. Layouts, paint
                    // views, shirt image and countSideSwitch change together.
                    if (fragment.isBackSide) {
                        fragment.isBackSide = false;
                        ShirtDesignFragment.countSideSwitch(fragment);

                        fragment.backLayout.setVisibility(View.INVISIBLE);
                        fragment.frontLayout.setVisibility(View.VISIBLE);

                        fragment.paintViewFront.setVisibility(View.VISIBLE);
                        fragment.paintViewBack.setVisibility(View.INVISIBLE);

                        // The shirt bitmap comes from frontOptions at selectedColorIndex, so the
                        // chosen color stays the same across the switch.
                        fragment.tshirtImage.setImageBitmap(b.b.k.r.r(fragment.activity, fragment.frontOptions.get(fragment.selectedColorIndex).imageRes, b.b.k.r.v0(fragment.activity)));
                    }
                    // Started after the if-chain at thread.start(), so any side switch above is
                    // done before the save begins.
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ShirtDesignFragment.saveDesignImage(fragment, false);
                        }
                    });
                } else if (item.getTitle().equals(fragment.getString(R.string.backside))) {
                    fragment.savingPopup.message = fragment.getString(R.string.saving);
                    fragment.savingPopup.show();
                    fragment.reverseLayout.setVisibility(View.INVISIBLE);
                    fragment.backgroundLayout.setBackgroundResource(R.drawable.bg_transparent);
                    // Mirror of the front case: only a view that faces the front flips to the
                    // back.
                    if (!fragment.isBackSide) {
                        fragment.isBackSide = true;
                        ShirtDesignFragment.countSideSwitch(fragment);

                        fragment.backLayout.setVisibility(View.VISIBLE);
                        fragment.frontLayout.setVisibility(View.INVISIBLE);

                        fragment.paintViewFront.setVisibility(View.INVISIBLE);
                        fragment.paintViewBack.setVisibility(View.VISIBLE);

                        fragment.tshirtImage.setImageBitmap(b.b.k.r.r(fragment.activity, fragment.backOptions.get(fragment.selectedColorIndex).imageRes, b.b.k.r.v0(fragment.activity)));
                    }
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ShirtDesignFragment.saveDesignImage(fragment, false);
                        }
                    });
                } else if (item.getTitle().equals(fragment.getString(R.string.both))) {
                    fragment.savingPopup.message = fragment.getString(R.string.saving);
                    fragment.savingPopup.show();
                    // Handler() binds to the thread calling onMenuItemClick, the UI thread, so
                    // this block may touch views; it runs 500 ms after the popup is shown.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fragment.reverseLayout.setVisibility(View.INVISIBLE);
                            fragment.backgroundLayout.setBackgroundResource(R.drawable.bg_transparent);
                            // Saves the side showing now with true, then flips to the other side
                            // and saves it with false.
                            ShirtDesignFragment.saveDesignImage(fragment, true);
                            // Example: starting on the back, the back is saved first, the view
                            // flips to the front with isBackSide false, and the front is saved
                            // second; the design ends on the side it did not start on.
                            if (fragment.isBackSide) {
                                fragment.reverseLayout.setVisibility(View.INVISIBLE);
                                fragment.backLayout.setVisibility(View.INVISIBLE);
                                fragment.frontLayout.setVisibility(View.VISIBLE);
                                fragment.paintViewFront.setVisibility(View.VISIBLE);
                                fragment.paintViewBack.setVisibility(View.INVISIBLE);
                                fragment.tshirtImage.setImageBitmap(b.b.k.r.r(fragment.activity, fragment.frontOptions.get(fragment.selectedColorIndex).imageRes, b.b.k.r.v0(fragment.activity)));

                                fragment.backgroundLayout.setBackgroundResource(R.drawable.bg_transparent);
                                fragment.isBackSide = false;
                            } else {
                                fragment.reverseLayout.setVisibility(View.INVISIBLE);
                                fragment.backLayout.setVisibility(View.VISIBLE);
                                fragment.frontLayout.setVisibility(View.INVISIBLE);
                                fragment.paintViewFront.setVisibility(View.INVISIBLE);
                                fragment.paintViewBack.setVisibility(View.VISIBLE);
                                fragment.tshirtImage.setImageBitmap(b.b.k.r.r(fragment.activity, fragment.backOptions.get(fragment.selectedColorIndex).imageRes, b.b.k.r.v0(fragment.activity)));

                                fragment.backgroundLayout.setBackgroundResource(R.drawable.bg_transparent);
                                fragment.isBackSide = true;
                            }
                            // Called once per flip, as in the single-side branches.
                            ShirtDesignFragment.countSideSwitch(fragment);
                            // This second save runs on the UI thread, unlike the front and back
                            // cases, which use a new Thread.
                            ShirtDesignFragment.saveDesignImage(fragment, false);
                        }
                    }, 500);

                    // Returns here so the thread.start() below is skipped, since thread is never
                    // set in this branch.
                    return false;
                } else {
                    // An unmatched title does nothing and also skips thread.start().
                    return false;
                }
                thread.start();
                return false;
            }
        });
        popup.show();
    }
}
