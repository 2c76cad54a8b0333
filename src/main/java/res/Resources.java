package res;

import java.awt.Color;

/**
 * Colours shared by the header, the footer and the pages.
 */
public class Resources {
	public static final Color BACKGROUND_COLOR_HEADER = Color.WHITE;
	/**
	 * The footer is light grey, while the header and image tabs are white.
	 */
	public static final Color BACKGROUND_COLOR_FOOTER = new Color(238, 238, 238);
	public static final Color BACKGROUND_COLOR_IMAGETAB = Color.WHITE;
}
