/*
 * Holds fixed int ids for the app wall's styleable sets, style, strings, layouts, view ids,
 * drawables and animation. They are grouped into one nested class per kind, so equal names in two
 * kinds stay distinct, such as new_image and appwall_dialog_button1. Other classes read them
 * directly; GiftAdapter, for example, uses one layout and three view ids. The values are passed
 * as-is to Android calls such as inflate and findViewById, so each must match the id the packaged
 * resources carry. A wrong value makes those calls fail or pick another resource.
 */
package com.prisario.appwall;

public final class AppWallResources {
	/**
	 * Pairs each styleable array with index constants; an index names a position in its array, not
	 * a resource id.
	 */
	public static final class StyleableResources {
	    /**
	     * Seven entries, read through the AppWallIconView_ indices 0 to 6 below; the array order
	     * and those indices must change together.
	     */
	    public static final int[] AppWallIconView = new int[] { 0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e };
	    /**
	     * Example: AppWallIconView_textSize = 0 selects AppWallIconView[0], and
	     * AppWallIconView_text = 6 selects the last of the seven.
	     */
	    public static final int AppWallIconView_textSize = 0;
	    public static final int AppWallIconView_textMargin = 1;
	    public static final int AppWallIconView_textPadding = 2;
	    public static final int AppWallIconView_imageLength = 3;
	    public static final int AppWallIconView_imageDrawable = 4;
	    public static final int AppWallIconView_textBackground = 5;
	    public static final int AppWallIconView_text = 6;
	    /**
	     * Nine entries, matched by the AppWallLayout_ indices 0 to 8; adding or reordering an
	     * entry means renumbering those indices.
	     */
	    public static final int[] AppWallLayout = new int[] { 0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037 };
	    public static final int AppWallLayout_imageMode = 0;
	    public static final int AppWallLayout_switchEnabled = 1;
	    public static final int AppWallLayout_switchInterval = 2;
	    public static final int AppWallLayout_defaultImage = 3;
	    public static final int AppWallLayout_defaultText = 4;
	    public static final int AppWallLayout_defaultDetail = 5;
	    public static final int AppWallLayout_switchMode = 6;
	    public static final int AppWallLayout_animStyle = 7;
	    public static final int AppWallLayout_itemLayout = 8;

	    /**
	     * Has no body; the class carries only static constants, so no instance is needed to read
	     * them.
	     */
	    public StyleableResources() {
	 
	    }
	}

	public static final class StyleResources {
		public static final int appwall_custom_dialog = 0x7f090136;

	}

	/**
	 * String ids for the gift wall's texts; each is a handle resolved through the resources, not
	 * the text itself.
	 */
	public static final class StringResources {
		public static final int gift_dialog_go = 0x7f0600c6;
		public static final int gift_dialog_message = 0x7f0600c7;
		public static final int gift_dialog_skip = 0x7f0600c8;
		public static final int gift_disclaimer_text = 0x7f0600c9;
		public static final int gift_empty_tip = 0x7f0600ca;
		public static final int gift_load_failed = 0x7f0600cb;
		public static final int gift_processing = 0x7f0600cc;
		public static final int gift_show_tip = 0x7f0600cd;
		public static final int gift_wall_title = 0x7f0600ce;
	}

	/**
	 * Layouts passed to inflate; gift_list_view_item is the row GiftAdapter inflates for each list
	 * position.
	 */
	public static final class LayoutResources {
		public static final int activity_gift = 0x7f030019;
		public static final int activity_gift_show = 0x7f03001a;
		public static final int appwall_dialog_progress = 0x7f030024;
		public static final int appwall_icon_view = 0x7f030025;
		public static final int dialog_appwall = 0x7f030027;
		public static final int gift_list_view_item = 0x7f030028;
	}

	/**
	 * View ids looked up with findViewById; iv_gift_icon, tv_gift_title and new_image are the
	 * three GiftAdapter reads from each list row.
	 */
	public static final class IdResources {
		public static final int ICON = 0x7f0d0018;
		public static final int IMAGE = 0x7f0d0019;
		public static final int appwall_back = 0x7f0d0066;
		public static final int appwall_content = 0x7f0d0068;
		public static final int appwall_details = 0x7f0d0097;
		public static final int appwall_details_1 = 0x7f0d0098;
		/**
		 * Shares its name with DrawableResources.appwall_dialog_button1 but holds a different
		 * value; the enclosing class decides which one a caller gets.
		 */
		public static final int appwall_dialog_button1 = 0x7f0d0099;
		public static final int appwall_dialog_button2 = 0x7f0d009a;
		public static final int appwall_gridview = 0x7f0d006b;
		public static final int appwall_image = 0x7f0d0095;
		public static final int appwall_item_ad = 0x7f0d0004;
		public static final int appwall_item_details = 0x7f0d0005;
		public static final int appwall_item_image = 0x7f0d0006;
		public static final int appwall_item_name = 0x7f0d0007;
		public static final int appwall_item_new = 0x7f0d0008;
		public static final int appwall_name = 0x7f0d0096;
		public static final int appwall_progress = 0x7f0d008f;
		public static final int appwall_title = 0x7f0d0065;
		public static final int bottomToUp = 0x7f0d001e;
		public static final int commen = 0x7f0d001a;
		public static final int flipClockwise = 0x7f0d001f;
		public static final int giftTitle = 0x7f0d0067;
		public static final int gift_empty_view = 0x7f0d006a;
		public static final int gift_link_disclaimer = 0x7f0d0069;
		public static final int gift_show_close = 0x7f0d006e;
		public static final int gift_show_image = 0x7f0d006d;
		public static final int gift_show_tip = 0x7f0d0070;
		public static final int gift_show_tip_icon = 0x7f0d006f;
		public static final int iv_des_icon = 0x7f0d0091;
		public static final int iv_gift_icon = 0x7f0d009b;
		public static final int iv_gift_loading = 0x7f0d006c;
		public static final int multipleFirst = 0x7f0d001b;
		public static final int multipleOther = 0x7f0d001c;
		/**
		 * Differs from the drawable of the same name in DrawableResources; GiftAdapter uses this
		 * view id for the row badge.
		 */
		public static final int new_image = 0x7f0d009c;
		public static final int rightToLeft = 0x7f0d0020;
		public static final int root = 0x7f0d0090;
		public static final int single = 0x7f0d001d;
		public static final int tv_des_num = 0x7f0d0092;
		public static final int tv_gift_title = 0x7f0d009d;
	}

	/**
	 * Drawable ids, each a handle for resource lookup; names here may repeat names in IdResources
	 * without clash.
	 */
	public static final class DrawableResources {
		public static final int app_wall = 0x7f020043;
		public static final int appwall_dialog_button1 = 0x7f020044;
		public static final int appwall_dialog_button2 = 0x7f020045;
		public static final int appwall_gift_count_bg = 0x7f020046;
		public static final int appwall_item_selector = 0x7f020047;
		public static final int appwall_tip_bg = 0x7f020048;
		public static final int back_button_normal = 0x7f02004b;
		public static final int back_button_selected = 0x7f02004c;
		public static final int back_button_selector = 0x7f02004d;
		public static final int circle = 0x7f0200b4;
		public static final int downloadbar = 0x7f0200c9;
		public static final int gift_close = 0x7f0200cd;
		public static final int gift_default_icon = 0x7f0200ce;
		public static final int gift_details = 0x7f0200cf;
		public static final int gift_empty = 0x7f0200d0;
		public static final int gift_show_tip_background = 0x7f0200d2;
		public static final int icon_gift = 0x7f020109;
		public static final int list_focused_holo = 0x7f02011d;
		public static final int list_longpressed_holo = 0x7f02011e;
		public static final int list_pressed_holo_dark = 0x7f02011f;
		public static final int list_selector_background_transition_holo_dark = 0x7f020120;
		public static final int list_selector_disabled_holo_dark = 0x7f020121;
		public static final int listview_arrow = 0x7f020122;
		public static final int new_image = 0x7f020127;
		public static final int selectable_item_bg = 0x7f02016f;
	}



	public static final class AnimResources {
		public static final int loading = 0x7f04000a;
	}

}
