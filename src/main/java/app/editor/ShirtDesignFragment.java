/*
 * Runs a full-screen dialog where the user picks a shirt category and color, then decorates the
 * front and back with picked photos, typed text, clipart stickers and freehand strokes.
 * onCreateDialog binds every view field, fills the category and color lists and attaches the click
 * listeners, so it has to run before any other method touches a view field. onClick switches
 * between the bottom menus, and isBackSide decides whether work goes to the front or the back
 * PaintView and container. New elements are built as sticker views, sized to half of r.z0,
 * centred, and added to frontLayout or backLayout, and their callbacks report back through the
 * public fields and the static show*Menu helpers. Results carrying the OutputUri extra come back
 * through onActivityResult onto selectedImage, and saveDesignImage renders shirtDesignLayout into
 * a bitmap whose stored path goes to SaveDoneRunnable.
 */
package app.editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.k.r;

import com.drasazo.thunstudio.R;
import com.drasazo.thunstudio.helper.paint.PaintView;

import app.adapter.ColorAdapter;
import app.adapter.GridSpacingDecoration;
import app.adapter.Item;
import app.adapter.ShirtCategoryAdapter;
import app.sticker.EditorMenus;
import app.sticker.GridDividerDecoration;
import app.sticker.StickerView;
import app.sticker.ClipartStickerView;
import app.sticker.TextStickerView;
import app.ui2.DrawableIds;
import app.ui2.WidgetIdRes;
import app.ui2.helper.HeaderBar;
import c.c.y.sheet.ActionSheetInput;
import c.c.y.sheet.BottomSheet;
import c.c.y.sheet.BottomSheetClickListener;
import c.c.y.sheet.FullPopup;
import c.c.y.sheet.LoadingPopup;
import c.c.y.sheet.PopupDismissListener;
import app.resources.LayoutIds;
import c.c.w.m.model.FileItem;
import app.ui2.resources.media.picker.ImagePickerDialog;
import sdk.core.media.ui.sheet.ActionSheet;
import sdk.core.media.ui.sheet.ActionSheetClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog for designing the front and back of a shirt with images, text, stickers and free drawing.
 */
public class ShirtDesignFragment extends DialogFragment implements View.OnClickListener {

	/**
	 * Created by r.o0 in onCreateDialog and holds every view this class looks up. The photo, text
	 * and sticker handlers read its layoutShirtDesign height each time they place a new element.
	 */
	public Dialog dialog;
	public FullPopup savingPopup;
	/**
	 * Sized in onCreateDialog to a square whose width and height are both r.v0(activity).
	 */
	public RelativeLayout backgroundLayout;
	/**
	 * Containers for the elements placed on each side. isBackSide decides which one a new photo,
	 * text or sticker joins, and existing children are made to hide their layoutParentImage view
	 * when a new one arrives.
	 */
	public RelativeLayout frontLayout;
	public RelativeLayout backLayout;
	public RelativeLayout reverseLayout;
	/**
	 * Rendered as a whole by saveDesignImage. Its height, looked up by id, also sets the vertical
	 * offset of each new element.
	 */
	public RelativeLayout shirtDesignLayout;
	/**
	 * The text, image, draw, shirt and sticker menus are meant to be shown one at a time: each
	 * branch that opens a menu, and each show*Menu helper, hides the others.
	 */
	public RelativeLayout menuTextLayout;
	public RelativeLayout menuImageLayout;
	public RelativeLayout menuDrawLayout;
	public ImageView imageMenuCloseButton;
	public ImageView textMenuCloseButton;
	public ImageView shirtMenuCloseButton;
	public ImageView stickerMenuCloseButton;
	public ImageView tshirtImage;
	/**
	 * Visible only while the draw menu is open. The draw branch shows both buttons, and every
	 * other menu path in this class hides them.
	 */
	public ImageView redoButton;
	public ImageView undoButton;
	/**
	 * Reset to ic_shape_free each time the draw menu opens, and passed to
	 * EditorMenus.showShapeMenu so that menu can change it.
	 */
	public ImageView shapeFreeButton;
	public ImageView reverseButton;
	/**
	 * The image the image and sticker menus act on. It is set from a newly picked photo's
	 * StickerView and from a released clipart sticker. onActivityResult writes the returned bitmap
	 * into it and uses its content description as the per-image key suffix, so it must be set
	 * before such a result arrives.
	 */
	public ImageView selectedImage;
	public RelativeLayout menuShirtLayout;
	public RelativeLayout menuStickerLayout;
	/**
	 * Four-column grid of the shirt categories, in the order added in onCreateDialog: positions 0
	 * to 3 line up with the category numbers taken by loadFrontOptions and loadBackOptions.
	 */
	public RecyclerView categoryList;
	public ShirtCategoryAdapter categoryAdapter;
	/**
	 * Horizontal color list backed by frontOptions. It starts hidden, and every menu path shown
	 * here hides it again.
	 */
	public RecyclerView colorList;
	public ColorAdapter colorAdapter;
	/**
	 * One drawing surface per side. onClick sends draw, undo, redo, brush, shape, size, color,
	 * eraser and clear actions to the one isBackSide selects.
	 */
	public PaintView paintViewFront;
	public PaintView paintViewBack;
	/**
	 * Set to 255 in onCreateDialog.
	 */
	public int opacity;
	public TextView fontText;
	public TextView alignmentText;
	public TextView textColorText;
	public TextView opacityTextLabel;
	public TextView backgroundTextLabel;
	public TextView contentText;
	/** The placed text label the text menu edits; set when a TextStickerView is added or dragged. */
	public TextView stickerLabelText;
	/**
	 * Set together with selectedImage when a clipart sticker is released.
	 */
	public View selectedView;
	public TextView effectText;
	public TextView cropText;
	public int selectedColorIndex;
	public TextView borderText;
	public TextView flipText;
	public TextView opacityText;
	public TextView changeText;
	public TextView changeStickerText;
	public TextView effectStickerText;
	public TextView flipStickerText;
	public TextView opacityStickerText;
	/**
	 * Reset to 0 by both load methods and advanced by countSideSwitch.
	 */
	public int sideSwitchCount;
	/**
	 * Taken from getActivity() at the start of onCreateDialog. Every r.* helper, popup and sticker
	 * view here is given it.
	 */
	public Activity activity;
	/**
	 * Filled in onCreateDialog with four entries in the order tshirt, polo, unisex, sweater.
	 */
	public List<Item> shirtCategories = new ArrayList<>();
	/**
	 * For the current category, position i in frontOptions and in backOptions names the same
	 * color, because both load methods add the colors in the same order.
	 */
	public List<Item> frontOptions = new ArrayList<>();
	public List<Item> backOptions = new ArrayList<>();
	/**
	 * Incremented before each picked photo's StickerView is built, so the first photo receives 1.
	 * Text and clipart stickers leave it unchanged.
	 */
	public int stickerCount;
	/**
	 * Prefixes joined with an image's content description to form per-image keys for r.C1 and
	 * r.a0. onCreateDialog appends the current time to borderColorKey and borderSizeKey, but not
	 * to the two file-path keys.
	 */
	public String imageFilePathKey = "imageFilePath";
	public String borderSizeKey = "borderSize";
	public String borderColorKey = "borderColor";
	public String imageFilePathOriginKey = "imageFilePathOrigin";
	/**
	 * False at start, so the front side receives drawing and new elements until something sets it
	 * to true.
	 */
	public boolean isBackSide = false;

	public static int countSideSwitch(ShirtDesignFragment fragment) {
		// Returns the value before incrementing. After loadFrontOptions or loadBackOptions resets
		// the counter, the first call returns 0 and leaves sideSwitchCount at 1.
		return fragment.sideSwitchCount++;
	}

	// Renders the whole shirt design into a bitmap, stores it and continues on the UI thread.
	public static void saveDesignImage(ShirtDesignFragment fragment, boolean moreToSave) {
		// The drawing cache has to be built before getDrawingCache is read, and the bitmap is
		// taken from it before destroyDrawingCache runs. The path returned by r.s1 is passed with
		// moreToSave to SaveDoneRunnable on the UI thread.
		fragment.shirtDesignLayout.setDrawingCacheEnabled(true);
		fragment.shirtDesignLayout.buildDrawingCache();
		Bitmap bitmap = Bitmap.createBitmap(fragment.shirtDesignLayout.getDrawingCache());
		fragment.shirtDesignLayout.destroyDrawingCache();
		// runOnUiThread runs SaveDoneRunnable at once when this is already on the UI thread, and
		// posts it to that thread otherwise.
		String path = r.s1(r.x0(fragment.activity), bitmap);
		fragment.activity.runOnUiThread(new SaveDoneRunnable(fragment, path, moreToSave));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// Hides the other menus, the color list and undo/redo, and turns off drawing on the
			// current side before the photo picker opens. The other side's PaintView is left as it
			// was.
			case R.id.layoutImage: {
				// Opening photos from storage
				r.w1(view);
				menuDrawLayout.setVisibility(View.GONE);
				menuTextLayout.setVisibility(View.GONE);
				menuShirtLayout.setVisibility(View.GONE);
				menuStickerLayout.setVisibility(View.GONE);

				colorList.setVisibility(View.GONE);
				redoButton.setVisibility(View.GONE);
				undoButton.setVisibility(View.GONE);
				if (!isBackSide) {
					paintViewFront.setEnable(false);
				} else {
					paintViewBack.setEnable(false);
				}

				// The picker is created and shown only when r.M returns true for the fragment
				// manager and the picker's simple class name, which is the same tag passed to show
				// below.
				if (r.M(getFragmentManager(), ImagePickerDialog.class.getSimpleName())) {

					ImagePickerDialog imagePickerDialog = new ImagePickerDialog(new ImagePickerDialog.OnImagePickedListener() {
						@Override
						public void onImagePicked(FileItem fileItem) {
							// The counter is raised before the StickerView is built, so each
							// picked photo gets a number one higher than the photo before it.
							stickerCount++;
							String absolutePath = fileItem.file.getAbsolutePath();
							// The StickerView receives the picked file's absolute path, the
							// current design layout height, the photo number and five callbacks
							// that report selection, hiding, editing and bring-to-front back to
							// this fragment.
							StickerView imgContainer = new StickerView(activity, absolutePath, dialog.findViewById(R.id.layoutShirtDesign).getHeight(),
									new ImageSelectedCallback(ShirtDesignFragment.this), stickerCount,
									new HideViewCallback(ShirtDesignFragment.this),
									new HideAndResetCallback(ShirtDesignFragment.this),
									new StickerEditHandler(ShirtDesignFragment.this),
									new ChildBringToFrontListener(ShirtDesignFragment.this));
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.MATCH_PARENT);

							// Example: if r.z0 returns 1080 and the design layout is 1500 high,
							// the element is 540 by 540, leftMargin is (1080 - 540) / 2 = 270, and
							// topMargin is 270 + (1500 - 1080) / 2 = 480. That centres it in a
							// 1080-wide area shifted down by half the extra height.
							params.width = r.z0(activity) / 2;
							params.height = r.z0(activity) / 2;
							params.leftMargin = (r.z0(activity) - params.width) / 2;
							params.topMargin = (r.z0(activity) - params.height) / 2 + (dialog.findViewById(R.id.layoutShirtDesign).getHeight() - r.z0(activity)) / 2;
							imgContainer.setLayoutParams(params);
							// The new photo becomes the selection at once, so the image menu
							// opened next acts on it.
							selectedImage = imgContainer.getImageView();

							menuImageLayout.setVisibility(View.VISIBLE);
							if (!isBackSide) {
								// Every child already on this side gets its layoutParentImage view
								// made INVISIBLE before the new container is added, so the loop
								// never touches the new one.
								for (int i = 0; i < frontLayout.getChildCount(); i++) {
									frontLayout.getChildAt(i).findViewById(R.id.layoutParentImage).setVisibility(View.INVISIBLE);
								}
								frontLayout.addView(imgContainer);
								imgContainer.setLayoutInclude(frontLayout);
							} else {
								for (int i = 0; i < backLayout.getChildCount(); i++) {
									backLayout.getChildAt(i).findViewById(R.id.layoutParentImage).setVisibility(View.INVISIBLE);
								}
								backLayout.addView(imgContainer);
							}

						}
					});
					imagePickerDialog.show(getFragmentManager(), ImagePickerDialog.class.getSimpleName());

				}

			}

			break;
			// The only path in this class that enables a PaintView. It shows the current side's
			// view, enables it, starts drawing and sets the marker brush through EditorMenus,
			// while closing the other menus and showing undo/redo.
			case R.id.layoutDraw: {
				r.w1(view);
				menuDrawLayout.setVisibility(View.VISIBLE);
				menuImageLayout.setVisibility(View.GONE);
				menuTextLayout.setVisibility(View.GONE);
				menuShirtLayout.setVisibility(View.GONE);
				menuStickerLayout.setVisibility(View.GONE);
				redoButton.setVisibility(View.VISIBLE);
				undoButton.setVisibility(View.VISIBLE);
				colorList.setVisibility(View.GONE);
				if (!isBackSide) {
					paintViewFront.setVisibility(View.VISIBLE);
					paintViewFront.setEnable(true);
					paintViewFront.startDrawing();
					EditorMenus.initMarkerBrush(paintViewFront);

				} else {
					paintViewBack.setVisibility(View.VISIBLE);
					paintViewBack.setEnable(true);
					paintViewBack.startDrawing();
					EditorMenus.initMarkerBrush(paintViewBack);
				}
				shapeFreeButton.setImageResource(R.drawable.ic_shape_free);

			}
			break;
			// Builds a fresh ActionSheet on every tap. Each of the 37 options below decodes its
			// own preview bitmap in addStickerOption, and the sheet is shown only after all of
			// them are added in this order.
			case R.id.layoutStickers: {
				r.w1(view);
				menuDrawLayout.setVisibility(View.GONE);
				menuTextLayout.setVisibility(View.GONE);
				menuShirtLayout.setVisibility(View.GONE);
				menuImageLayout.setVisibility(View.GONE);
				colorList.setVisibility(View.GONE);

				redoButton.setVisibility(View.GONE);
				undoButton.setVisibility(View.GONE);
				if (!isBackSide) {
					paintViewFront.setEnable(false);
				} else {
					paintViewBack.setEnable(false);
				}
				ActionSheet sheet = new ActionSheet(activity);
				// All sticker assets are loaded locally from the drawable folder.
				addStickerOption(sheet,R.drawable.love_is_love);          addStickerOption(sheet,R.drawable.same_love);
				addStickerOption(sheet,R.drawable.love);                  addStickerOption(sheet,R.drawable.love_0);
				addStickerOption(sheet,R.drawable.love_1);                addStickerOption(sheet,R.drawable.love_2);
				addStickerOption(sheet,R.drawable.love_3);                addStickerOption(sheet,R.drawable.love_4);
				addStickerOption(sheet,R.drawable.love_5);                addStickerOption(sheet,R.drawable.love_6);
				addStickerOption(sheet,R.drawable.tim_png);
				addStickerOption(sheet,R.drawable.eyekute);               addStickerOption(sheet,R.drawable.eyekute0);
				addStickerOption(sheet,R.drawable.eyekute1);
				addStickerOption(sheet,R.drawable.face);                  addStickerOption(sheet,R.drawable.face0);
				addStickerOption(sheet,R.drawable.face1);                 addStickerOption(sheet,R.drawable.face2);
				addStickerOption(sheet,R.drawable.face3);                 addStickerOption(sheet,R.drawable.face4);
				addStickerOption(sheet,R.drawable.face5);
				addStickerOption(sheet,R.drawable.family5);               addStickerOption(sheet,R.drawable.family);
				addStickerOption(sheet,R.drawable.icon);                  addStickerOption(sheet,R.drawable.icon0);
				addStickerOption(sheet,R.drawable.icon1);                 addStickerOption(sheet,R.drawable.icon2);
				addStickerOption(sheet,R.drawable.icon3);                 addStickerOption(sheet,R.drawable.icon4);
				addStickerOption(sheet,R.drawable.icon5);                 addStickerOption(sheet,R.drawable.icon6);
				addStickerOption(sheet,R.drawable.ifamily);
				addStickerOption(sheet,R.drawable.summer);                addStickerOption(sheet,R.drawable.summer1);
				addStickerOption(sheet,R.drawable.summer2);               addStickerOption(sheet,R.drawable.summer3);
				addStickerOption(sheet,R.drawable.summer4);
				sheet.show();

			}
			break;
			// Closes the other menus, hides undo/redo and the color list, and turns off drawing on
			// the current side before asking for the text.
			case R.id.layoutText: {
				menuImageLayout.setVisibility(View.GONE);
				menuDrawLayout.setVisibility(View.GONE);
				menuShirtLayout.setVisibility(View.GONE);
				menuStickerLayout.setVisibility(View.GONE);

				colorList.setVisibility(View.GONE);
				redoButton.setVisibility(View.GONE);
				undoButton.setVisibility(View.GONE);
				if (!isBackSide) {
					paintViewFront.setEnable(false);
				} else {
					paintViewBack.setEnable(false);
				}
				r.w1(view);
				// The input sheet opens with its text selected and allows up to 8 lines. The
				// entered string becomes a TextStickerView on the current side.
				ActionSheetInput inputSheet = new ActionSheetInput(activity);
				inputSheet.addTitle(activity.getString(R.string.text));
				inputSheet.hint = activity.getString(R.string.typeText);
				inputSheet.selectAllOnShow = true;
				inputSheet.maxLines = 8;
				inputSheet.inputCallback = new ActionSheetInput.InputCallback() {
					@Override
					public void onInput(String text) {
						// The text sticker gets the fragment through LabelHolder.EditorHolder.
						// Removing it closes the text menu. Moving it closes the text menu and
						// calls showTextMenu with false, which hides the other menus without
						// reopening this one.
						RelativeLayout imgContainer = new TextStickerView(activity, text, dialog.findViewById(R.id.layoutShirtDesign).getHeight(), new LabelHolder.EditorHolder(new LabelHolder(ShirtDesignFragment.this)), new TextStickerView.RemoveListener() {
							@Override
							public void onRemove() {
								menuTextLayout.setVisibility(View.GONE);

							}
						}, new TextStickerView.MoveListener() {
							@Override
							public void onMove() {
								menuTextLayout.setVisibility(View.GONE);

								showTextMenu(ShirtDesignFragment.this, false);
							}
						}, new ChildBringToFrontListener(ShirtDesignFragment.this));

						// WRAP_CONTENT is replaced just below by the same half-size square and
						// centred margins used for photos and clipart.
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT);

						params.width = r.z0(activity) / 2;
						params.height = r.z0(activity) / 2;
						params.leftMargin = (r.z0(activity) - params.width) / 2;
						params.topMargin = (r.z0(activity) - params.height) / 2 + (dialog.findViewById(R.id.layoutShirtDesign).getHeight() - r.z0(activity)) / 2;
						imgContainer.setLayoutParams(params);

						// The text menu opens as soon as the label is placed, before any later
						// move closes it.
						menuTextLayout.setVisibility(View.VISIBLE);
						if (!isBackSide) {
							for (int i = 0; i < frontLayout.getChildCount(); i++) {
								frontLayout.getChildAt(i).findViewById(R.id.layoutParentImage).setVisibility(View.INVISIBLE);
							}
							frontLayout.addView(imgContainer);
						} else {
							for (int i = 0; i < backLayout.getChildCount(); i++) {
								backLayout.getChildAt(i).findViewById(R.id.layoutParentImage).setVisibility(View.INVISIBLE);
							}
							backLayout.addView(imgContainer);
						}

					}
				};
				inputSheet.show();

			}
			break;
			// The slide-up animation starts before the shirt menu becomes visible. The category
			// grid is shown, the color list and the other menus are hidden, and drawing on the
			// current side is turned off.
			case R.id.layoutShirt: {
				r.w1(view);
				Animation slideUpIn = AnimationUtils.loadAnimation(activity, R.anim.slide_up_in);
				menuShirtLayout.startAnimation(slideUpIn);
				menuShirtLayout.setVisibility(View.VISIBLE);
				categoryList.setVisibility(View.VISIBLE);
				colorList.setVisibility(View.GONE);
				menuTextLayout.setVisibility(View.GONE);
				menuImageLayout.setVisibility(View.GONE);
				menuDrawLayout.setVisibility(View.GONE);
				menuStickerLayout.setVisibility(View.GONE);

				redoButton.setVisibility(View.GONE);
				undoButton.setVisibility(View.GONE);
				if (!isBackSide) {
					paintViewFront.setEnable(false);
				} else {
					paintViewBack.setEnable(false);
				}
			}
			break;
			// Undo and redo act only on the current side's PaintView; the other side is untouched.
			case R.id.iv_Undo: {
				r.w1(view);
				if (!isBackSide) {
					paintViewFront.undo();
				} else {
					paintViewBack.undo();
				}
			}
			break;
			case R.id.iv_Redo: {
				r.w1(view);
				if (!isBackSide) {
					paintViewFront.redo();
				} else {
					paintViewBack.redo();
				}
			}
			break;
			// The brush, shape, size and color choices are EditorMenus helpers handed the current
			// side's PaintView. showShapeMenu also gets shapeFreeButton.
			case R.id.ivBrush: {
				r.w1(view);
				if (!isBackSide) {
					EditorMenus.showBrushTypeMenu(activity, paintViewFront);
				} else {
					EditorMenus.showBrushTypeMenu(activity, paintViewBack);
				}
			}
			break;
			case R.id.ivShapeFree: {
				r.w1(view);
				if (!isBackSide) {
					EditorMenus.showShapeMenu(activity, paintViewFront, shapeFreeButton);
				} else {
					EditorMenus.showShapeMenu(activity, paintViewBack, shapeFreeButton);
				}
			}
			break;
			case R.id.ivResize: {
				r.w1(view);
				if (!isBackSide) {
					EditorMenus.showBrushSizeDialog(activity, paintViewFront);
				} else {
					EditorMenus.showBrushSizeDialog(activity, paintViewBack);
				}
			}
			break;
			case R.id.ivColorpalette: {
				r.w1(view);
				if (!isBackSide) {
					EditorMenus.showBrushColorDialog(activity, paintViewFront);
				} else {
					EditorMenus.showBrushColorDialog(activity, paintViewBack);
				}
			}
			break;
			// The same shape-type value is written to the current PaintView and to the static
			// EditorMenus.shapeType, so the view and the menus hold the same setting.
			case R.id.ivEraser: {
				r.w1(view);
				if (!isBackSide) {
					paintViewFront.setShapeType(260);
				} else {
					paintViewBack.setShapeType(260);
				}
				EditorMenus.shapeType = 260;
			}
			break;
			// Clearing goes through EditorMenus.confirmClear for the current side only, with 0 as
			// its last argument.
			case R.id.ivRefresh: {
				r.w1(view);
				if (!isBackSide) {
					EditorMenus.confirmClear(activity, paintViewFront, 0);
				} else {
					EditorMenus.confirmClear(activity, paintViewBack, 0);
				}
			}
			break;
			// Clicks from other ids do nothing.
			default: {

			}

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
			case 96:
				r.i2(activity);
				break;
			case Activity.RESULT_OK:
				if (requestCode == 69) {
					// The output Uri is read from the returned Intent before any work starts. Its
					// path is used both to decode the bitmap and as the stored origin path.
					final Uri resultUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");

					// The popup cannot be cancelled and stays up until the decoded bitmap reaches
					// the UI thread. There it is dismissed first, in both outcomes.
					final LoadingPopup loadingPopup = new LoadingPopup(activity);
					loadingPopup.cancelable = false;
					loadingPopup.show();
					new Thread(new Runnable() {
						@Override
						public void run() {
							// Decoding runs on a new thread with r.z0(activity) as its size
							// argument. The view changes go back through runOnUiThread, because
							// views may only be changed on the UI thread.
							final Bitmap bitmap = r.q(resultUri.getPath(), r.z0(activity));
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									loadingPopup.dismiss();
									// With a bitmap, the origin path is stored under
									// imageFilePathOriginKey plus the image's content description,
									// the bitmap replaces the image, and border padding and color
									// are reapplied from the per-image keys. A null bitmap leads
									// to r.i2 instead.
									if (bitmap != null) {
										r.C1(activity, imageFilePathOriginKey + selectedImage.getContentDescription(), resultUri.getPath());
										selectedImage.setImageBitmap(bitmap);
										// applyBorderColor sets the padding again right after this
										// call. It reads the size with a default of 0 when the
										// color is 0 and 10 otherwise, so its value is the one
										// that stays.
										EditorMenus.setPaddingDp(activity, selectedImage, r.a0(activity, borderSizeKey + selectedImage.getContentDescription(), 10));
										applyBorderColor(ShirtDesignFragment.this, selectedImage, r.a0(activity, borderColorKey + selectedImage.getContentDescription(), 0));
									} else {
										r.i2(activity);
									}
								}
							});
						}
					}).start();
				}
				break;

			default:

		}
	}

	/**
	 * Clears the list in place rather than assigning a new one, so the object handed to
	 * colorAdapter in onCreateDialog stays the same. Also resets sideSwitchCount. A categoryId outside
	 * 0–3 leaves the list empty. Colors in each category follow the same order as in
	 * loadBackOptions.
	 */
	public final void loadFrontOptions(int categoryId) {
		frontOptions.clear();
		sideSwitchCount = 0;
		// Cases 0 to 2 add eight colors and case 3 adds seven, so position 7 exists only for the
		// first three categories.
		switch (categoryId) {
			// t-shirt
			case 0: {
				frontOptions.add(new Item("", R.drawable.cotron_trang_truoc));
				frontOptions.add(new Item("", R.drawable.cotron_den_truoc));
				frontOptions.add(new Item("", R.drawable.cotron_do_truoc));
				frontOptions.add(new Item("", R.drawable.cotron_hongdau_truoc));
				frontOptions.add(new Item("", R.drawable.cotron_vangmo_truoc));
				frontOptions.add(new Item("", R.drawable.cotron_xanhthienthanh_truoc));
				frontOptions.add(new Item("", R.drawable.cotron_xanhchuoi_truoc));
				frontOptions.add(new Item("", R.drawable.cotron_xam_truoc));

			}
			break;
			// polo
			case 1: {
				frontOptions.add(new Item("", R.drawable.cotru_trang_truoc));
				frontOptions.add(new Item("", R.drawable.cotru_den_truoc));
				frontOptions.add(new Item("", R.drawable.cotru_dotuoi_truoc));
				frontOptions.add(new Item("", R.drawable.cotru_hongphan_truoc));
				frontOptions.add(new Item("", R.drawable.cotru_vangchanh_truoc));
				frontOptions.add(new Item("", R.drawable.cotru_xam_truoc));
				frontOptions.add(new Item("", R.drawable.cotru_xanhchuoi_truoc));
				frontOptions.add(new Item("", R.drawable.cotru_xanhthienthanh_truoc));
			}
			break;
			// unisex
			case 2: {
				frontOptions.add(new Item("", R.drawable.taylo_trang_truoc));
				frontOptions.add(new Item("", R.drawable.taylo_xam_truoc));
				frontOptions.add(new Item("", R.drawable.taylo_camhong_truoc));
				frontOptions.add(new Item("", R.drawable.taylo_dotham_truoc));
				frontOptions.add(new Item("", R.drawable.taylo_hong_truoc));
				frontOptions.add(new Item("", R.drawable.taylo_vang_truoc));
				frontOptions.add(new Item("", R.drawable.taylo_xanhchuoi_truoc));
				frontOptions.add(new Item("", R.drawable.taylo_xanhbien_truoc));
			}
			break;
			// sweater
			case 3: {
				frontOptions.add(new Item("", R.drawable.taydai_trang_truoc));
				frontOptions.add(new Item("", R.drawable.taydai_den_truoc));
				frontOptions.add(new Item("", R.drawable.taydai_dotuoi_truoc));
				frontOptions.add(new Item("", R.drawable.taydai_hongnhat_truoc));
				frontOptions.add(new Item("", R.drawable.taydai_vang_truoc));
				frontOptions.add(new Item("", R.drawable.taydai_xanhbien_truoc));
				frontOptions.add(new Item("", R.drawable.taydai_xanhchuoi_truoc));
			}
			break;
			default:

		}


	}

	/**
	 * Back-side counterpart of loadFrontOptions, with the same category numbers and the same color
	 * order per category. It also resets sideSwitchCount, so the counter is 0 after both calls
	 * whichever runs last.
	 */
	public final void loadBackOptions(int categoryId) {
		sideSwitchCount = 0;
		backOptions.clear();
		// Uses the same case numbers as loadFrontOptions. Here too, case 3 has seven entries and
		// the others eight.
		switch (categoryId) {
			//t-shirt
			case 0: {
				backOptions.add(new Item("", R.drawable.cotron_trang_sau));
				backOptions.add(new Item("", R.drawable.cotron_den_sau));
				backOptions.add(new Item("", R.drawable.cotron_do_sau));
				backOptions.add(new Item("", R.drawable.cotron_hongdau_sau));
				backOptions.add(new Item("", R.drawable.cotron_vangmo_sau));
				backOptions.add(new Item("", R.drawable.cotron_xanhthienthanh_sau));
				backOptions.add(new Item("", R.drawable.cotron_xanhchuoi_sau));
				backOptions.add(new Item("", R.drawable.cotron_xam_sau));

			}
			break;
			// polo
			case 1: {
				backOptions.add(new Item("", R.drawable.cotru_trang_sau));
				backOptions.add(new Item("", R.drawable.cotru_den_sau));
				backOptions.add(new Item("", R.drawable.cotru_dotuoi_sau));
				backOptions.add(new Item("", R.drawable.cotru_hongphan_sau));
				backOptions.add(new Item("", R.drawable.cotru_vangchanh_sau));
				backOptions.add(new Item("", R.drawable.cotru_xam_sau));
				backOptions.add(new Item("", R.drawable.cotru_xanhchuoi_sau));
				backOptions.add(new Item("", R.drawable.cotru_xanhthienthanh_sau));
			}
			break;
			//  unisex
			case 2: {
				backOptions.add(new Item("", R.drawable.taylo_trang_sau));
				backOptions.add(new Item("", R.drawable.taylo_xam_sau));
				backOptions.add(new Item("", R.drawable.taylo_camhong_sau));
				backOptions.add(new Item("", R.drawable.taylo_dotham_sau));
				backOptions.add(new Item("", R.drawable.taylo_hong_sau));
				backOptions.add(new Item("", R.drawable.taylo_vang_sau));
				backOptions.add(new Item("", R.drawable.taylo_xanhchuoi_sau));
				backOptions.add(new Item("", R.drawable.taylo_xanhbien_sau));
			}
			break;
			//sweater
			case 3: {
				backOptions.add(new Item("", R.drawable.taydai_trang_sau));
				backOptions.add(new Item("", R.drawable.taydai_den_sau));
				backOptions.add(new Item("", R.drawable.taydai_dotuoi_sau));
				backOptions.add(new Item("", R.drawable.taydai_hongnhat_sau));
				backOptions.add(new Item("", R.drawable.taydai_vang_sau));
				backOptions.add(new Item("", R.drawable.taydai_xanhbien_sau));
				backOptions.add(new Item("", R.drawable.taydai_xanhchuoi_sau));
			}
			break;
			default:

		}


	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The activity is fetched first because the dialog, the popups and every r.* call below
		// need it.
		activity = getActivity();
		dialog = r.o0(activity);
		dialog.setContentView(R.layout.dialog_design);

		dialog.show();

		// Handles the back key itself. Only the UP event opens the prompt; DOWN events and all
		// other keys return false so the dialog handles them.
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (event.getAction() == KeyEvent.ACTION_UP) {
						// Ask for confirmation before leaving the design screen
						final LoadingPopup confirmPopup = new LoadingPopup(activity);
						confirmPopup.show();
						String message = getString(R.string.confirmExitDesign);
						String cancelText = getString(R.string.cancel);
						String okText = getString(R.string.ok);
						View.OnClickListener okListener = new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								confirmPopup.dismiss();
								ShirtDesignFragment.this.dismiss();
							}
						};
						confirmPopup.spinner.clearAnimation();
						confirmPopup.spinner.setVisibility(View.GONE);
						if (confirmPopup.messageView.getVisibility() == View.GONE) {
							confirmPopup.messageView.setVisibility(View.VISIBLE);
						}
						confirmPopup.messageView.setText(message);
						if (confirmPopup.progressBar.getVisibility() == View.VISIBLE) {
							confirmPopup.progressBar.setVisibility(View.GONE);
						}
						if (confirmPopup.dialog.findViewById(WidgetIdRes.layoutAction).getVisibility() == View.GONE) {
							confirmPopup.dialog.findViewById(WidgetIdRes.layoutAction).setVisibility(View.VISIBLE);
						}
						confirmPopup.closeButton.setText(cancelText);
						confirmPopup.closeButton.setOnClickListener(new PopupDismissListener(confirmPopup));
						confirmPopup.actionButton.setText(okText);
						confirmPopup.actionButton.setOnClickListener(okListener);
						confirmPopup.actionButton.setVisibility(View.VISIBLE);
						// Returning true consumes the UP event, so the dialog's own back handling,
						// which acts on key up, does not run, and only the prompt decides whether
						// to leave.
						return true;
					}
				}
				return false; // pass key to host Dialog
			}
		});

		// The view fields are bound here, after setContentView, so every other method depends on
		// onCreateDialog having run first.
		backgroundLayout = (RelativeLayout) dialog.findViewById(R.id.rlv_background);
		frontLayout = (RelativeLayout) dialog.findViewById(R.id.rlv_includeFront);
		backLayout = (RelativeLayout) dialog.findViewById(R.id.rlv_includeBack);
		reverseLayout = (RelativeLayout) dialog.findViewById(R.id.rlvReverse);
		shirtDesignLayout = (RelativeLayout) dialog.findViewById(R.id.layoutShirtDesign);
		imageMenuCloseButton = (ImageView) dialog.findViewById(R.id.img_cancel);
		textMenuCloseButton = (ImageView) dialog.findViewById(R.id.img_cancel_3);
		shirtMenuCloseButton = (ImageView) dialog.findViewById(R.id.img_cancel_4);
		stickerMenuCloseButton = (ImageView) dialog.findViewById(R.id.img_cancel_5);
		menuTextLayout = (RelativeLayout) dialog.findViewById(R.id.rlv_menu_text);
		menuShirtLayout = (RelativeLayout) dialog.findViewById(R.id.rlv_menu_shirt);
		menuDrawLayout = (RelativeLayout) dialog.findViewById(R.id.rlv_menu_draw);
		menuImageLayout = (RelativeLayout) dialog.findViewById(R.id.rlv_menu_image);
		menuStickerLayout = (RelativeLayout) dialog.findViewById(R.id.rlv_menu_sticker);
		categoryList = (RecyclerView) dialog.findViewById(R.id.recyclerViewShirtCate);
		colorList = (RecyclerView) dialog.findViewById(R.id.recyclerViewShirtColor);
		tshirtImage = (ImageView) dialog.findViewById(R.id.img_TShirt);
		redoButton = (ImageView) dialog.findViewById(R.id.iv_Redo);
		undoButton = (ImageView) dialog.findViewById(R.id.iv_Undo);
		shapeFreeButton = (ImageView) dialog.findViewById(R.id.ivShapeFree);
		reverseButton = (ImageView) dialog.findViewById(R.id.iv_reverse);
		fontText = (TextView) dialog.findViewById(R.id.tvfont);
		alignmentText = (TextView) dialog.findViewById(R.id.tvAlignment);
		textColorText = (TextView) dialog.findViewById(R.id.tvTextcolor);
		opacityTextLabel = (TextView) dialog.findViewById(R.id.tvOpacityText);
		backgroundTextLabel = (TextView) dialog.findViewById(R.id.tvBackgroundText);
		contentText = (TextView) dialog.findViewById(R.id.tvContent);
		effectText = (TextView) dialog.findViewById(R.id.tvEffect);
		cropText = (TextView) dialog.findViewById(R.id.tvCrop);
		borderText = (TextView) dialog.findViewById(R.id.tvBorder);
		flipText = (TextView) dialog.findViewById(R.id.tvFlip);
		opacityText = (TextView) dialog.findViewById(R.id.tvOpacity);
		changeText = (TextView) dialog.findViewById(R.id.tvChange);
		effectStickerText = (TextView) dialog.findViewById(R.id.tvEffectSticker);
		flipStickerText = (TextView) dialog.findViewById(R.id.tvFlipSticker);
		opacityStickerText = (TextView) dialog.findViewById(R.id.tvOpacitySticker);
		paintViewFront = dialog.findViewById(R.id.paintViewFront);
		paintViewBack = dialog.findViewById(R.id.paintViewBack);
		// The header's back icon dismisses through DismissDialogClickListener, and the done icon
		// goes to SideSelectMenuListener.
		HeaderBar.setup(activity, dialog.findViewById(R.id.header), R.drawable.ic_back, new DismissDialogClickListener(this),
				R.drawable.ic_done, new SideSelectMenuListener(this), getString(R.string.design));
		backgroundLayout.getLayoutParams().width = r.v0(activity);
		backgroundLayout.getLayoutParams().height = r.v0(activity);
		savingPopup = new FullPopup(activity);
		// The footer gets bg_footer when r.S0 returns true and bg_footer_dark otherwise.
		dialog.findViewById(R.id.footer).setBackgroundResource(r.S0(activity) ? DrawableIds.bg_footer : DrawableIds.bg_footer_dark);
		// The parent layout, then each of the five bottom-bar icon and label pairs, are passed to
		// r.y1, r.I1 and r.Q1 in turn.
		r.y1(activity, dialog.findViewById(R.id.layoutParent));
		r.I1(activity, ((ImageView) dialog.findViewById(R.id.ivShirt)));
		r.Q1(activity, ((TextView) dialog.findViewById(R.id.tvShirt)));
		r.I1(activity, ((ImageView) dialog.findViewById(R.id.ivText)));
		r.Q1(activity, ((TextView) dialog.findViewById(R.id.tvText)));
		r.I1(activity, ((ImageView) dialog.findViewById(R.id.ivImage)));
		r.Q1(activity, ((TextView) dialog.findViewById(R.id.tvImage)));
		r.I1(activity, ((ImageView) dialog.findViewById(R.id.ivDraw)));
		r.Q1(activity, ((TextView) dialog.findViewById(R.id.tvDraw)));
		r.I1(activity, ((ImageView) dialog.findViewById(R.id.ivStickers)));
		r.Q1(activity, ((TextView) dialog.findViewById(R.id.tvStickers)));
		// The starting shirt uses cotron_trang_truoc, the same resource as the first category's
		// thumbnail and as frontOptions.get(0) once loadFrontOptions(0) has run below.
		tshirtImage.setImageBitmap(r.r(activity, R.drawable.cotron_trang_truoc, r.v0(activity)));

		// Four columns with four categories puts the whole list in one row. Spacing comes from
		// GridSpacingDecoration using r.L(activity, 14), and dividers from GridDividerDecoration.
		GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);

		categoryList.setLayoutManager(layoutManager);
		categoryList.addItemDecoration(new GridSpacingDecoration(4, r.L(activity, 14), true));
		categoryList.addItemDecoration(new GridDividerDecoration(activity, true, 14, 4, getResources().getDrawable(R.drawable.line_divider_horizontal), 28, 28));
		shirtCategories.add(new Item(getString(R.string.tshirt), R.drawable.cotron_trang_truoc));
		shirtCategories.add(new Item(getString(R.string.polo), R.drawable.cotru_trang_truoc));
		shirtCategories.add(new Item(getString(R.string.unisex), R.drawable.taylo_trang_truoc));
		shirtCategories.add(new Item(getString(R.string.sweater), R.drawable.taydai_trang_truoc));

		categoryAdapter = new ShirtCategoryAdapter(shirtCategories, activity, new ShirtCategoryHandler(this));
		categoryList.setAdapter(categoryAdapter);


		//shirt color
		colorAdapter = new ColorAdapter(activity, frontOptions, new ColorChoiceHandler(this));
		LinearLayoutManager colorLayoutManager = new LinearLayoutManager(activity);
		colorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		colorList.setLayoutManager(colorLayoutManager);
		colorList.setAdapter(colorAdapter);
		colorList.addItemDecoration(new GridDividerDecoration(activity, false, 0, 0, getResources().getDrawable(R.drawable.line_divider_horizontal), 0, 0));

		colorList.setVisibility(View.GONE);
		opacity = 255;
		// Appending the current milliseconds makes these two prefixes differ each time
		// onCreateDialog runs. A key becomes, for example, borderSize, then the time, then the
		// image's content description.
		borderColorKey += System.currentTimeMillis();
		borderSizeKey += System.currentTimeMillis();
		// Fill the front and back color lists for the first category.
		loadFrontOptions(0);
		loadBackOptions(0);

		// These thirteen ids go to onClick above. The close buttons, the reverse button and the
		// text, image and sticker menu entries get their own listener classes, each holding this
		// fragment.
		dialog.findViewById(R.id.layoutImage).setOnClickListener(this);
		dialog.findViewById(R.id.layoutDraw).setOnClickListener(this);
		dialog.findViewById(R.id.layoutText).setOnClickListener(this);
		dialog.findViewById(R.id.layoutShirt).setOnClickListener(this);
		dialog.findViewById(R.id.layoutStickers).setOnClickListener(this);
		dialog.findViewById(R.id.ivBrush).setOnClickListener(this);
		dialog.findViewById(R.id.iv_Redo).setOnClickListener(this);
		dialog.findViewById(R.id.iv_Undo).setOnClickListener(this);
		dialog.findViewById(R.id.ivShapeFree).setOnClickListener(this);
		dialog.findViewById(R.id.ivResize).setOnClickListener(this);
		dialog.findViewById(R.id.ivColorpalette).setOnClickListener(this);
		dialog.findViewById(R.id.ivEraser).setOnClickListener(this);
		dialog.findViewById(R.id.ivRefresh).setOnClickListener(this);
		imageMenuCloseButton.setOnClickListener(new HideImageMenuClickListener(this));
		textMenuCloseButton.setOnClickListener(new HideTextMenuClickListener(this));
		shirtMenuCloseButton.setOnClickListener(new SlideDownHideClickListener(this));
		stickerMenuCloseButton.setOnClickListener(new HideStickerMenuClickListener(this));
		reverseButton.setOnClickListener(new ToggleViewClickListener(this));
		textColorText.setOnClickListener(new TextColorClickListener(this));
		fontText.setOnClickListener(new FontClickListener(this));
		contentText.setOnClickListener(new TextEditClickListener(this));
		backgroundTextLabel.setOnClickListener(new BackgroundColorClickListener(this));
		opacityTextLabel.setOnClickListener(new TextAlphaClickListener(this));
		alignmentText.setOnClickListener(new TextAlignClickListener(this));
		changeText.setOnClickListener(new ImagePickClickListener(this));
		opacityText.setOnClickListener(new ImageOpacityClickListener(this));
		flipText.setOnClickListener(new FlipHorizontalClickListener(this));
		borderText.setOnClickListener(new BorderMenuClickListener(this));
		cropText.setOnClickListener(new CropPhotoClickListener(this));
		effectText.setOnClickListener(new ImageEffectClickListener(this));
		effectStickerText.setOnClickListener(new StickerEffectClickListener(this));
		flipStickerText.setOnClickListener(new FlipVerticalClickListener(this));
		opacityStickerText.setOnClickListener(new StickerOpacityClickListener(this));

		return dialog;
	}

	public final void addStickerOption(ActionSheet actionSheet, final int resId) {
		// The preview bitmap is decoded once per option when the sheet is built, at an eighth of
		// r.v0(activity). Each tap then creates a new ClipartStickerView from resId, so tapping the same
		// option twice adds two stickers.
		final Bitmap bitmap = r.r(activity, resId, r.v0(activity) / 8);
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view2) {
				// ClipartStickerView gets the drawable id, the design layout height and four
				// callbacks. On release the sticker becomes the selection and drawing on the
				// current side is turned off. Removing it closes the sticker menu. Moving it
				// closes the sticker menu and hides the others through showStickerMenu with false.
				RelativeLayout imgContainer = new ClipartStickerView(activity, resId, dialog.findViewById(R.id.layoutShirtDesign).getHeight(), new StickerView.OnStickerReleaseListener() {
					@Override
					public void onStickerRelease(ImageView imageView, View view) {
						showStickerMenu(ShirtDesignFragment.this, true);

						selectedImage = imageView;
						selectedView = view;
						(isBackSide ? paintViewBack : paintViewFront).setEnable(false);

						menuStickerLayout.setVisibility(View.VISIBLE);
					}
				}, new TextStickerView.RemoveListener() {
					@Override
					public void onRemove() {
						menuStickerLayout.setVisibility(View.GONE);

					}
				}, new TextStickerView.MoveListener() {
					@Override
					public void onMove() {
						menuStickerLayout.setVisibility(View.GONE);

						showStickerMenu(ShirtDesignFragment.this, false);
					}
				}, new ChildBringToFrontListener(ShirtDesignFragment.this));
				// Same half-size, centred placement as for picked photos: with r.z0 at 1080 and a
				// 1500-high layout, the sticker is 540 square at margins 270 and 480.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);

				params.width = r.z0(activity) / 2;
				params.height = r.z0(activity) / 2;
				params.leftMargin = (r.z0(activity) - params.width) / 2;
				params.topMargin = (r.z0(activity) - params.height) / 2 + (dialog.findViewById(R.id.layoutShirtDesign).getHeight() - r.z0(activity)) / 2;
				imgContainer.setLayoutParams(params);

				// The sticker menu opens as soon as the clipart is added. Existing children on
				// this side then have their layoutParentImage made INVISIBLE before the new one is
				// added.
				menuStickerLayout.setVisibility(View.VISIBLE);
				if (!isBackSide) {
					for (int i = 0; i < frontLayout.getChildCount(); i++) {
						frontLayout.getChildAt(i).findViewById(R.id.layoutParentImage).setVisibility(View.INVISIBLE);
					}
					frontLayout.addView(imgContainer);
				} else {
					for (int i = 0; i < backLayout.getChildCount(); i++) {
						backLayout.getChildAt(i).findViewById(R.id.layoutParentImage).setVisibility(View.INVISIBLE);
					}
					backLayout.addView(imgContainer);
				}
			}

		};
		// Each option is its own inflated grid cell, added to the sheet's flowLayout in call
		// order.
		ViewGroup layout = (ViewGroup) LayoutInflater
				.from(actionSheet.activity).inflate(LayoutIds.action_sheet_child_grid, null);

		ImageView imageView = (ImageView) layout.findViewById(WidgetIdRes.iv);
		// Cells are square. Example: with r.z0 at 1080, r.L(activity, 41) at 123 and 4 columns,
		// the side is (1080 - 123) / 4 = 239 after integer division.
		int medWidth = (r.z0(actionSheet.activity) - r.L(actionSheet.activity, 41)) / actionSheet.columns;
		imageView.getLayoutParams().width = medWidth;
		imageView.getLayoutParams().height = medWidth;
		imageView.requestLayout();
		imageView.setImageBitmap(bitmap);
		if (!r.U0("")) {
			TextView textView = (TextView) layout.findViewById(WidgetIdRes.tv);
			textView.setVisibility(View.VISIBLE);
			textView.setText("");
			r.Q1(actionSheet.activity, textView);
		}
		// ActionSheetClickListener wraps the click handler, which creates the sticker when the
		// cell is tapped.
		layout.setOnClickListener(new ActionSheetClickListener(actionSheet, clickListener));
		actionSheet.flowLayout.addView(layout);
	}


	public static void addFontOption(final Activity activity, final BottomSheet btmSheet, final TextView tvText, final String title, final String fontName) {
		// The click loads a new Typeface from the named asset each time it runs. If loading
		// throws, the stack trace is printed and the label keeps its current typeface. When
		// r.U0(fontName) is true, the label gets the default typeface in NORMAL style.
		final View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view2) {
				if (!r.U0(fontName)) {
					try {
						tvText.setTypeface(Typeface.createFromAsset(activity.getAssets(), fontName));
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					tvText.setTypeface(null, Typeface.NORMAL);
				}
			}
		};
		// The option's own label previews the font, loaded from assets at build time, and is added
		// to the sheet's buttonContainer in call order.
		ViewGroup layout = (ViewGroup) LayoutInflater
				.from(btmSheet.activity).inflate(LayoutIds.action_sheet_child_button, null);

		TextView tv = (TextView) layout.findViewById(WidgetIdRes.tv);
		if (!r.U0(fontName)) {
			tv.setTypeface(Typeface.createFromAsset(activity.getAssets(), fontName));
		}
		layout.setOnClickListener(new BottomSheetClickListener(btmSheet, clickListener));

		tv.setText(title);
		r.A1(btmSheet.activity, layout.findViewById(WidgetIdRes.viewLine));
		r.Q1(btmSheet.activity, tv);
		btmSheet.buttonContainer.addView(layout);
	}

	public static void applyBorderColor(ShirtDesignFragment fragment, ImageView imageView, int color) {
		// The square background drawable is fetched from resources and colored here.
		// LayoutSizeUpdater applies it later, as the existing comment below explains.
		GradientDrawable drawable = (GradientDrawable) fragment.activity.getResources()
				.getDrawable(R.drawable.bg_image_square);
		drawable.setColor(color);
		// new Handler() binds to the calling thread's Looper, so this must run on a thread that
		// has one, such as the UI thread. The background is applied 100 ms later through
		// LayoutSizeUpdater, while the padding below is set at once.
		new Handler().postDelayed(new LayoutSizeUpdater(fragment, imageView, drawable), 100L);
		// Without a border color the stored border size defaults to 0, otherwise to 10.
		String sizeKey = fragment.borderSizeKey + imageView.getContentDescription();
		int borderSize = color == 0 ? r.a0(fragment.activity, sizeKey, 0) : r.a0(fragment.activity, sizeKey, 10);
		EditorMenus.setPaddingDp(fragment.activity, imageView, borderSize);
	}

	public static void showImageMenu(ShirtDesignFragment fragment, boolean doShow) {
		// Makes the image menu visible only when doShow is true. With false it leaves that menu as
		// it is, while the other four menus, undo/redo and the color list are hidden in both
		// cases.
		if (doShow) {
			fragment.menuImageLayout.setVisibility(View.VISIBLE);
		}
		fragment.menuDrawLayout.setVisibility(View.GONE);
		fragment.menuTextLayout.setVisibility(View.GONE);
		fragment.menuShirtLayout.setVisibility(View.GONE);
		fragment.menuStickerLayout.setVisibility(View.GONE);

		fragment.undoButton.setVisibility(View.GONE);
		fragment.redoButton.setVisibility(View.GONE);
		fragment.colorList.setVisibility(View.GONE);
	}

	public static void showTextMenu(ShirtDesignFragment fragment, boolean doShow) {
		// Same pattern for the text menu. The move listener in the text branch first hides the
		// text menu and then calls this with false, so every menu ends hidden.
		if (doShow) {
			fragment.menuTextLayout.setVisibility(View.VISIBLE);
		}
		fragment.menuImageLayout.setVisibility(View.GONE);
		fragment.menuDrawLayout.setVisibility(View.GONE);
		fragment.menuShirtLayout.setVisibility(View.GONE);
		fragment.menuStickerLayout.setVisibility(View.GONE);

		fragment.undoButton.setVisibility(View.GONE);
		fragment.redoButton.setVisibility(View.GONE);
		fragment.colorList.setVisibility(View.GONE);
	}

	public static void showStickerMenu(ShirtDesignFragment fragment, boolean doShow) {
		// Same pattern for the sticker menu. The release listener calls this with true, and the
		// move listener calls it with false after hiding the sticker menu itself.
		if (doShow) {
			fragment.menuStickerLayout.setVisibility(View.VISIBLE);
		}
		fragment.menuDrawLayout.setVisibility(View.GONE);
		fragment.menuTextLayout.setVisibility(View.GONE);
		fragment.menuShirtLayout.setVisibility(View.GONE);
		fragment.menuImageLayout.setVisibility(View.GONE);

		fragment.undoButton.setVisibility(View.GONE);
		fragment.redoButton.setVisibility(View.GONE);
		fragment.colorList.setVisibility(View.GONE);
	}

	/**
	 * Gives a new TextStickerView its way back to this fragment: it sets stickerLabelText and opens
	 * the text menu through holder.fragment.
	 */
	public static class LabelHolder {
		public final ShirtDesignFragment fragment;

		public LabelHolder(ShirtDesignFragment fragment) {
			this.fragment = fragment;
		}

		/**
		 * Implements TextStickerView.EditorHost with no members of its own and is handed to each
		 * TextStickerView built in the text branch. The fragment is reached as holder.fragment.
		 */
		public static class EditorHolder implements TextStickerView.EditorHost {
			public final LabelHolder holder;

			public EditorHolder(LabelHolder holder) {
				this.holder = holder;
			}
		}
	}
}
