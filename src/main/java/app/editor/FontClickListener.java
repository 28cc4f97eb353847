/*
 * Opens a bottom sheet for picking the text sticker label's typeface. Each click reads the
 * activity and the label once and adds a heading. It then registers 91 options through
 * ShirtDesignFragment.addFontOption, each pairing a display label with a font path, and shows the
 * sheet after the last one.
 */
package app.editor;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.drasazo.thunstudio.R;

import c.c.y.sheet.BottomSheet;

public class FontClickListener implements View.OnClickListener {
	public final ShirtDesignFragment owner;

	public FontClickListener(ShirtDesignFragment owner) {
		this.owner=owner;
	}
	
	@Override
	public void onClick(View v) {
		Activity activity=owner.activity;
		// The label is read once per click, so every option in this sheet targets this label even
		// if owner.stickerLabelText changes while the sheet is open.
		TextView stickerLabelText = owner.stickerLabelText;
		BottomSheet sheet=new BottomSheet(activity);
		sheet.addMessage(activity.getString(R.string.textFont));
		// This first option pairs the localized default label with an empty path. Every other
		// entry names a file under fonts/.
		ShirtDesignFragment.addFontOption(activity, sheet, stickerLabelText, activity.getString(R.string.defaultText),"");
		// Labels and paths are written out separately because they follow no single pattern. The
		// files carry several prefixes and both .ttf and .otf extensions, and a label can differ
		// from its file name, as with Hello for SVN-Hello Headline.otf or Holly Cakes for
		// SVN-Hollycakes.otf.
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Avo","fonts/SVN-Avo.ttf");
		// Each weight or style is its own file and its own option, as with these four Avo entries.
		// Here the style words in the path are lower case, while Kelson Sans and Linotte
		// capitalize them.
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Avo Bold","fonts/SVN-Avo bold.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Avo Bold Italic","fonts/SVN-Avo bold italic.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Avo Italic","fonts/SVN-Avo italic.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Baby You Are A Star","fonts/SVN-Baby Youre A Star.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Be Cool","fonts/SVN-Be Cool.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Billo","fonts/SVN-Billo.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Block","fonts/SVN-Block.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Bree Serif","fonts/BreeSerif.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Bulgary","fonts/SVN-Bulgary.otf");	
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Carington","fonts/SVN-Carington.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Cheeky Rabbit","fonts/SVN-Cheeky Rabbit.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Cherry Swash","fonts/FS CherrySwash-Regular.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Childish Reverie","fonts/SVN-Childish Reverie.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Cintra","fonts/SVN-Cintra.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Claytonia","fonts/SVN-Claytonia.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Clouds Caprice","fonts/SVN-Clouds Caprice.otf");
		// Paths may contain apostrophes, ampersands and spaces, as here and in the next two
		// entries. Java string literals need no escaping for any of them.
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Coder's Crux","fonts/SVN-Coder's Crux.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Cottage & Farmhouse","fonts/SVN-Cottage & Farmhouse.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Cottage & Farmhouse Dots","fonts/SVN-Cottage & Farmhouse Dots.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Cucho","fonts/Cucho.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Curly","fonts/BKV - Curly.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Dear Jane","fonts/SVN-Dear Jane.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Desyrel","fonts/SVN-Desyrel.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Dominique","fonts/SVN-Dominique.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Egory Castle","fonts/VL_Egorycastle.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Erika Ormig","fonts/SVN-Erika Ormig.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Evergreen","fonts/SVN-Evergreen.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Every Movie Every Night","fonts/SVN-Every Movie Every Night.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Fester Bold","fonts/Fester Bold.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Freude","fonts/SVN-Freude.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Gang of Three","fonts/SVN-Gang of Three.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Hand Of Sean Pro","fonts/SVN-Hand Of Sean Pro.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Harabara","fonts/FS Harabara.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Hello","fonts/SVN-Hello Headline.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Hole Hearted","fonts/SVN-Hole Hearted.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Holly Cakes","fonts/SVN-Hollycakes.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Hero","fonts/SP3 - Hero.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Jealous","fonts/SVN-Jealous.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Jonitha Script","fonts/SVN-Jonitha Script.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Kahitna","fonts/VL_Kahitna.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Kelso","fonts/SVN-Kelso.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Kelson Sans Bold","fonts/SVN-Kelson Sans Bold.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Kelson Sans Light","fonts/SVN-Kelson Sans Light.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Kelson Sans Regular","fonts/SVN-Kelson Sans Regular.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Lalola","fonts/Lalola.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Larch Shaded","fonts/SVN-Larch Shaded.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"LeOsler","fonts/SVN-LeOsler.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Linotte Bold","fonts/Linotte Bold.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Linotte Light","fonts/Linotte Light.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Linotte Regular","fonts/Linotte Regular.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Little Pea","fonts/SVN-Little Pea.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Merge","fonts/SVN-Merge Regular.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Mijas Ultra","fonts/Mijas-Ultra.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Momento","fonts/SVN-Momento.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Monthoers","fonts/UVF Monthoers.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Mothica","fonts/SVN-Mothica.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Nabila","fonts/Nabila.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Novelia","fonts/SVN-Novelia.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Olivier","fonts/SVN-Olivier.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"One Day","fonts/SVN-One Day.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Palaima LC","fonts/SVN-Palaima LC.otf");
		// This Bold label loads the Black file, so the weight name shown differs from the file's.
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Pequena Neo Bold","fonts/SVN-Pequena Neo Black.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Pequena Neo Regular","fonts/SVN-Pequena Neo Regular.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Pironv2","fonts/VL_TFPironv2.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Poky's","fonts/SVN-Poky's.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Pony","fonts/Pony.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Road Brush","fonts/SVN-Roadbrush.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Rounded","fonts/SVN-Rounded.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Russell","fonts/SVN-Russell.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Servetica","fonts/SVN-Servetica Medium.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Sign Painter House Script","fonts/SVN-Sign Painter House Script.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Snail","fonts/SVN-Snail.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Square","fonts/SVN-Square.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Swissquote Medium","fonts/SVN-Swissquote Medium.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Swissquote Regular","fonts/SVN-Swissquote Regular.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Tamarindo","fonts/SVN-Tamarindo.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Tango","fonts/SVN-Tango.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Titillium Bold","fonts/SVN-Titillium bold.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Titillium Light","fonts/SVN-Titillium light.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Titillium Medium","fonts/SVN-Titillium medium.ttf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Top Secret","fonts/SVN-Top Secret.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Traveling Typewriter","fonts/SP3 - Traveling Typewriter.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Truffaux Pro","fonts/SVN-Truffaux Pro.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Water Bold","fonts/SVN-Water Bold.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Water Regular","fonts/SVN-Water Regular.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Wednesday","fonts/SVN-Wednesday.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Wendi","fonts/SVN-Wendi.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Zelda Sans","fonts/SVN-Zelda Sans.otf");
		ShirtDesignFragment.addFontOption(activity,sheet,stickerLabelText,"Zero","fonts/SVN-Zero.ttf");
		sheet.show();
	}
	
}
