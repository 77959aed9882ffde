/*
 * Copies Android resource identifiers from the generated R class of this package into public int
 * constants, sorted by resource kind: layouts, strings, one array, dimensions, drawables, styles
 * and view ids. Each field is assigned straight from the R field of the same name, so
 * PhotoEditorResourceIds.PhotoEditorLayoutIds.photoeditor_main holds exactly the int in
 * R.layout.photoeditor_main, with no lookup or mapping in between. There are no methods, no
 * mutable state and no call order to keep. Each nested holder is a separate class and is
 * initialized on its own, the first time one of its fields that is not a compile-time constant is
 * read.
 */
package com.prisario.photoeditor;

/**
 * Helper class providing access to resource IDs.
 *
 */
public final class PhotoEditorResourceIds {

    /**
     * Layout resource ids, one per R.layout entry. Each int names a layout resource, which is what
     * a layout inflation call takes; it is not a view or a view id. Because each initializer reads
     * R.layout by name, adding a constant here needs the layout resource to exist first, and
     * renaming or removing a layout file stops the matching line from compiling until both sides
     * are changed.
     */
    public final static class PhotoEditorLayoutIds {
        /**
         * If R.layout.photoeditor_actionbar is static final with a constant value, this field is a
         * constant variable too, and the Java compiler copies its int into every class that reads
         * it; such a caller built against an old R keeps the old int until it is recompiled. If
         * the R field is not final, the value is instead read from R once, when
         * PhotoEditorLayoutIds is initialized.
         */
        public static final int photoeditor_actionbar = R.layout.photoeditor_actionbar;
        public static final int photoeditor_color_seekbar = R.layout.photoeditor_color_seekbar;
        public static final int photoeditor_crop_view = R.layout.photoeditor_crop_view;
        public static final int photoeditor_details = R.layout.photoeditor_details;
        public static final int photoeditor_dialog_delete = R.layout.photoeditor_dialog_delete;
        public static final int photoeditor_dialog_details = R.layout.photoeditor_dialog_details;
        public static final int photoeditor_dialog_save = R.layout.photoeditor_dialog_save;
        public static final int photoeditor_doodle_view = R.layout.photoeditor_doodle_view;
        public static final int photoeditor_effects_artistic = R.layout.photoeditor_effects_artistic;
        public static final int photoeditor_effects_color = R.layout.photoeditor_effects_color;
        public static final int photoeditor_effects_crop = R.layout.photoeditor_effects_crop;
        public static final int photoeditor_effects_exposure = R.layout.photoeditor_effects_exposure;
        public static final int photoeditor_effects_first = R.layout.photoeditor_effects_first;
        public static final int photoeditor_effects_gallery = R.layout.photoeditor_effects_gallery;
        public static final int photoeditor_effects_menu = R.layout.photoeditor_effects_menu;
        public static final int photoeditor_effects_rotate = R.layout.photoeditor_effects_rotate;
        public static final int photoeditor_flip_view = R.layout.photoeditor_flip_view;
        public static final int photoeditor_main = R.layout.photoeditor_main;
        public static final int photoeditor_rotate_view = R.layout.photoeditor_rotate_view;
        public static final int photoeditor_scale_seekbar = R.layout.photoeditor_scale_seekbar;
        public static final int photoeditor_touch_view = R.layout.photoeditor_touch_view;
    }

    /**
     * String resource ids. An int here identifies a string entry, not its text. The text is looked
     * up for the active locale and configuration only when the id is resolved through Android's
     * Resources or Context, so the constant stays the same while the displayed wording can change.
     */
    public static final class PhotoEditorStringIds {
        public static final int photoeditor_adjust = R.string.photoeditor_adjust;
        public static final int photoeditor_autofix = R.string.photoeditor_autofix;
        public static final int photoeditor_brightness = R.string.photoeditor_brightness;
        /**
         * The crop option strings with suffixes 16_9, 1_1, 4_3 and free have namesakes among the
         * drawables and view ids further down. Each kind lives in its own R nested class, so a
         * string id passed where a drawable or view id is expected does not resolve to the
         * drawable or view of the same name.
         */
        public static final int photoeditor_crop_16_9 = R.string.photoeditor_crop_16_9;
        public static final int photoeditor_crop_1_1 = R.string.photoeditor_crop_1_1;
        public static final int photoeditor_crop_4_3 = R.string.photoeditor_crop_4_3;
        public static final int photoeditor_crop_free = R.string.photoeditor_crop_free;
        /**
         * In this holder, tooltip strings exist for crop, doodle, flip, redeye, rotate and
         * straighten. Each is an entry separate from the plain label of the same tool, so editing
         * the text of one leaves the other unchanged.
         */
        public static final int photoeditor_crop_tooltip = R.string.photoeditor_crop_tooltip;
        public static final int photoeditor_crossprocess = R.string.photoeditor_crossprocess;
        public static final int photoeditor_delete = R.string.photoeditor_delete;
        public static final int photoeditor_delete_failed = R.string.photoeditor_delete_failed;
        public static final int photoeditor_delete_photo = R.string.photoeditor_delete_photo;
        public static final int photoeditor_delete_success = R.string.photoeditor_delete_success;
        public static final int photoeditor_details = R.string.photoeditor_details;
        public static final int photoeditor_documentary = R.string.photoeditor_documentary;
        public static final int photoeditor_doodle = R.string.photoeditor_doodle;
        public static final int photoeditor_doodle_tooltip = R.string.photoeditor_doodle_tooltip;
        public static final int photoeditor_duotone = R.string.photoeditor_duotone;
        public static final int photoeditor_edit = R.string.photoeditor_edit;
        public static final int photoeditor_edit_picture = R.string.photoeditor_edit_picture;
        public static final int photoeditor_filllight = R.string.photoeditor_filllight;
        public static final int photoeditor_filter = R.string.photoeditor_filter;
        public static final int photoeditor_fisheye = R.string.photoeditor_fisheye;
        public static final int photoeditor_fit = R.string.photoeditor_fit;
        public static final int photoeditor_flip = R.string.photoeditor_flip;
        public static final int photoeditor_flip_tooltip = R.string.photoeditor_flip_tooltip;
        public static final int photoeditor_grain = R.string.photoeditor_grain;
        public static final int photoeditor_grayscale = R.string.photoeditor_grayscale;
        public static final int photoeditor_highlight = R.string.photoeditor_highlight;
        public static final int photoeditor_loading_failure = R.string.photoeditor_loading_failure;
        public static final int photoeditor_lomoish = R.string.photoeditor_lomoish;
        public static final int photoeditor_negative = R.string.photoeditor_negative;
        public static final int photoeditor_no = R.string.photoeditor_no;
        public static final int photoeditor_path = R.string.photoeditor_path;
        public static final int photoeditor_posterize = R.string.photoeditor_posterize;
        public static final int photoeditor_redeye = R.string.photoeditor_redeye;
        public static final int photoeditor_redeye_tooltip = R.string.photoeditor_redeye_tooltip;
        public static final int photoeditor_resolution = R.string.photoeditor_resolution;
        public static final int photoeditor_rotate = R.string.photoeditor_rotate;
        public static final int photoeditor_rotate_tooltip = R.string.photoeditor_rotate_tooltip;
        public static final int photoeditor_saturation = R.string.photoeditor_saturation;
        public static final int photoeditor_save = R.string.photoeditor_save;
        public static final int photoeditor_save_photo = R.string.photoeditor_save_photo;
        public static final int photoeditor_saved = R.string.photoeditor_saved;
        public static final int photoeditor_saving_failure = R.string.photoeditor_saving_failure;
        public static final int photoeditor_sepia = R.string.photoeditor_sepia;
        public static final int photoeditor_set_as = R.string.photoeditor_set_as;
        public static final int photoeditor_shadow = R.string.photoeditor_shadow;
        public static final int photoeditor_share = R.string.photoeditor_share;
        public static final int photoeditor_sharpen = R.string.photoeditor_sharpen;
        public static final int photoeditor_size = R.string.photoeditor_size;
        public static final int photoeditor_source = R.string.photoeditor_source;
        public static final int photoeditor_straighten = R.string.photoeditor_straighten;
        public static final int photoeditor_straighten_tooltip = R.string.photoeditor_straighten_tooltip;
        public static final int photoeditor_temperature = R.string.photoeditor_temperature;
        public static final int photoeditor_tint = R.string.photoeditor_tint;
        public static final int photoeditor_title = R.string.photoeditor_title;
        public static final int photoeditor_tone = R.string.photoeditor_tone;
        public static final int photoeditor_vignette = R.string.photoeditor_vignette;
        public static final int photoeditor_yes = R.string.photoeditor_yes;
    }

    /**
     * The one id here comes from R.array, not R.color, so it names an array resource. It is read
     * through an array accessor of Android's Resources, such as obtainTypedArray or getIntArray,
     * not through a single-color accessor, and the accessor that fits depends on how the array is
     * declared.
     */
    public static final class PhotoEditorColorIds {
        public static final int photoeditor_color_picker_colors = R.array.photoeditor_color_picker_colors;
    }

    /**
     * Dimension resource ids. The id is fixed, while the size it names is resolved for the current
     * screen configuration when read through Android's Resources. For example, getDimension
     * returns a float in pixels, and getDimensionPixelSize rounds that to a whole pixel count.
     */
    public static final class PhotoEditorDimenIds {
        public static final int photoeditor_arrow_margin_left = R.dimen.photoeditor_arrow_margin_left;
        public static final int photoeditor_arrow_margin_right = R.dimen.photoeditor_arrow_margin_right;
        public static final int photoeditor_btn_padding_horizontal = R.dimen.photoeditor_btn_padding_horizontal;
        public static final int photoeditor_btn_padding_vertical = R.dimen.photoeditor_btn_padding_vertical;
        public static final int photoeditor_crop_indicator_size = R.dimen.photoeditor_crop_indicator_size;
        public static final int photoeditor_effects_container_padding = R.dimen.photoeditor_effects_container_padding;
        public static final int photoeditor_horizontal = R.dimen.photoeditor_horizontal;
        public static final int photoeditor_image_padding_left = R.dimen.photoeditor_image_padding_left;
        public static final int photoeditor_image_padding_right = R.dimen.photoeditor_image_padding_right;
        public static final int photoeditor_image_padding_vertical = R.dimen.photoeditor_image_padding_vertical;
        public static final int photoeditor_image_size = R.dimen.photoeditor_image_size;
        public static final int photoeditor_label = R.dimen.photoeditor_label;
        public static final int photoeditor_label_margin_top = R.dimen.photoeditor_label_margin_top;
        public static final int photoeditor_label_width = R.dimen.photoeditor_label_width;
        public static final int photoeditor_menu_container_width = R.dimen.photoeditor_menu_container_width;
        public static final int photoeditor_seekbar_height = R.dimen.photoeditor_seekbar_height;
        public static final int photoeditor_seekbar_margin_bottom = R.dimen.photoeditor_seekbar_margin_bottom;
        public static final int photoeditor_seekbar_width = R.dimen.photoeditor_seekbar_width;
        public static final int photoeditor_tool_panel_padding = R.dimen.photoeditor_tool_panel_padding;
        public static final int photoeditor_layout_height = R.dimen.photoeditor_layout_height;
        /**
         * The four fields starting with photoeditor_photoeditor_ are R.dimen entries separate from
         * the similarly named effects_container_padding, seekbar_height, seekbar_margin_bottom and
         * seekbar_width above. Each pair therefore has two ids and two values, and changing one
         * resource does not change its counterpart.
         */
        public static final int photoeditor_photoeditor_effects_container_padding = R.dimen.photoeditor_photoeditor_effects_container_padding;
        public static final int photoeditor_photoeditor_seekbar_height = R.dimen.photoeditor_photoeditor_seekbar_height;
        public static final int photoeditor_photoeditor_seekbar_margin_bottom = R.dimen.photoeditor_photoeditor_seekbar_margin_bottom;
        public static final int photoeditor_photoeditor_seekbar_width = R.dimen.photoeditor_photoeditor_seekbar_width;
    }

    /**
     * Drawable resource ids. Many images come as a base name plus _pressed and _selector variants,
     * each its own R.drawable field, so replacing one image does not replace its variants. The
     * fields are sorted by name, so a variant can sit far from its base:
     * button_photoeditor_crop_pressed and button_photoeditor_crop_selector follow the whole
     * crop_16_9 through crop_free group.
     */
    public static final class PhotoEditorDrawableIds {
        /**
         * back_arrow, camera_crop_holo, change_save, save and share are the only names in this
         * holder without photoeditor in them, so a search by that prefix skips these five.
         */
        public static final int back_arrow = R.drawable.back_arrow;
        public static final int button_photoeditor_adjust = R.drawable.button_photoeditor_adjust;
        public static final int button_photoeditor_adjust_pressed = R.drawable.button_photoeditor_adjust_pressed;
        public static final int button_photoeditor_bg_selector = R.drawable.button_photoeditor_bg_selector;
        public static final int button_photoeditor_brightness = R.drawable.button_photoeditor_brightness;
        public static final int button_photoeditor_brightness_pressed = R.drawable.button_photoeditor_brightness_pressed;
        public static final int button_photoeditor_brightness_selector = R.drawable.button_photoeditor_brightness_selector;
        public static final int button_photoeditor_crop = R.drawable.button_photoeditor_crop;
        public static final int button_photoeditor_crop_16_9 = R.drawable.button_photoeditor_crop_16_9;
        public static final int button_photoeditor_crop_16_9_pressed = R.drawable.button_photoeditor_crop_16_9_pressed;
        public static final int button_photoeditor_crop_16_9_selector = R.drawable.button_photoeditor_crop_16_9_selector;
        public static final int button_photoeditor_crop_1_1 = R.drawable.button_photoeditor_crop_1_1;
        public static final int button_photoeditor_crop_1_1_pressed = R.drawable.button_photoeditor_crop_1_1_pressed;
        public static final int button_photoeditor_crop_1_1_selector = R.drawable.button_photoeditor_crop_1_1_selector;
        public static final int button_photoeditor_crop_4_3 = R.drawable.button_photoeditor_crop_4_3;
        public static final int button_photoeditor_crop_4_3_pressed = R.drawable.button_photoeditor_crop_4_3_pressed;
        public static final int button_photoeditor_crop_4_3_selector = R.drawable.button_photoeditor_crop_4_3_selector;
        public static final int button_photoeditor_crop_free = R.drawable.button_photoeditor_crop_free;
        public static final int button_photoeditor_crop_free_pressed = R.drawable.button_photoeditor_crop_free_pressed;
        public static final int button_photoeditor_crop_free_selector = R.drawable.button_photoeditor_crop_free_selector;
        public static final int button_photoeditor_crop_pressed = R.drawable.button_photoeditor_crop_pressed;
        public static final int button_photoeditor_crop_selector = R.drawable.button_photoeditor_crop_selector;
        public static final int button_photoeditor_delete = R.drawable.button_photoeditor_delete;
        public static final int button_photoeditor_delete_pressed = R.drawable.button_photoeditor_delete_pressed;
        public static final int button_photoeditor_delete_selector = R.drawable.button_photoeditor_delete_selector;
        public static final int button_photoeditor_details = R.drawable.button_photoeditor_details;
        public static final int button_photoeditor_details_pressed = R.drawable.button_photoeditor_details_pressed;
        public static final int button_photoeditor_details_selector = R.drawable.button_photoeditor_details_selector;
        public static final int button_photoeditor_dialog_bg_selector = R.drawable.button_photoeditor_dialog_bg_selector;
        public static final int button_photoeditor_doodle = R.drawable.button_photoeditor_doodle;
        public static final int button_photoeditor_doodle_pressed = R.drawable.button_photoeditor_doodle_pressed;
        public static final int button_photoeditor_doodle_selector = R.drawable.button_photoeditor_doodle_selector;
        public static final int button_photoeditor_edit = R.drawable.button_photoeditor_edit;
        public static final int button_photoeditor_edit_pressed = R.drawable.button_photoeditor_edit_pressed;
        public static final int button_photoeditor_edit_selector = R.drawable.button_photoeditor_edit_selector;
        public static final int button_photoeditor_filter = R.drawable.button_photoeditor_filter;
        public static final int button_photoeditor_filter_pressed = R.drawable.button_photoeditor_filter_pressed;
        public static final int button_photoeditor_filter_selector = R.drawable.button_photoeditor_filter_selector;
        public static final int button_photoeditor_flip_vertical = R.drawable.button_photoeditor_flip_vertical;
        public static final int button_photoeditor_flip_vertical_pressed = R.drawable.button_photoeditor_flip_vertical_pressed;
        public static final int button_photoeditor_flip_vertical_selector = R.drawable.button_photoeditor_flip_vertical_selector;
        public static final int button_photoeditor_plat_selector = R.drawable.button_photoeditor_plat_selector;
        public static final int button_photoeditor_redeye = R.drawable.button_photoeditor_redeye;
        public static final int button_photoeditor_redeye_pressed = R.drawable.button_photoeditor_redeye_pressed;
        public static final int button_photoeditor_redeye_selector = R.drawable.button_photoeditor_redeye_selector;
        public static final int button_photoeditor_regulate = R.drawable.button_photoeditor_regulate;
        public static final int button_photoeditor_regulate_pressed = R.drawable.button_photoeditor_regulate_pressed;
        public static final int button_photoeditor_rotate = R.drawable.button_photoeditor_rotate;
        public static final int button_photoeditor_rotate_left = R.drawable.button_photoeditor_rotate_left;
        public static final int button_photoeditor_rotate_left_pressed = R.drawable.button_photoeditor_rotate_left_pressed;
        public static final int button_photoeditor_rotate_pressed = R.drawable.button_photoeditor_rotate_pressed;
        public static final int button_photoeditor_rotate_right = R.drawable.button_photoeditor_rotate_right;
        public static final int button_photoeditor_rotate_right_pressed = R.drawable.button_photoeditor_rotate_right_pressed;
        public static final int button_photoeditor_rotate_right_selector = R.drawable.button_photoeditor_rotate_right_selector;
        public static final int button_photoeditor_rotate_selector = R.drawable.button_photoeditor_rotate_selector;
        public static final int button_photoeditor_save_selector = R.drawable.button_photoeditor_save_selector;
        public static final int button_photoeditor_set_as = R.drawable.button_photoeditor_set_as;
        public static final int button_photoeditor_set_as_pressed = R.drawable.button_photoeditor_set_as_pressed;
        public static final int button_photoeditor_set_as_selector = R.drawable.button_photoeditor_set_as_selector;
        public static final int button_photoeditor_share = R.drawable.button_photoeditor_share;
        public static final int button_photoeditor_share_pressed = R.drawable.button_photoeditor_share_pressed;
        public static final int button_photoeditor_share_selector = R.drawable.button_photoeditor_share_selector;
        public static final int button_photoeditor_sharpen = R.drawable.button_photoeditor_sharpen;
        public static final int button_photoeditor_sharpen_pressed = R.drawable.button_photoeditor_sharpen_pressed;
        public static final int button_photoeditor_sharpen_selector = R.drawable.button_photoeditor_sharpen_selector;
        public static final int button_photoeditor_straighten = R.drawable.button_photoeditor_straighten;
        public static final int button_photoeditor_straighten_pressed = R.drawable.button_photoeditor_straighten_pressed;
        public static final int button_photoeditor_straighten_selector = R.drawable.button_photoeditor_straighten_selector;
        public static final int button_photoeditor_tint = R.drawable.button_photoeditor_tint;
        /**
         * The name has two underscores before pressed, exactly as the R field does. Code that
         * builds a name by appending _pressed to button_photoeditor_tint would not match it.
         */
        public static final int button_photoeditor_tint__pressed = R.drawable.button_photoeditor_tint__pressed;
        public static final int button_photoeditor_tint_selector = R.drawable.button_photoeditor_tint_selector;
        public static final int camera_crop_holo = R.drawable.camera_crop_holo;
        public static final int change_save = R.drawable.change_save;
        public static final int photoeditor_cancel = R.drawable.photoeditor_cancel;
        public static final int photoeditor_effect_autofix = R.drawable.photoeditor_effect_autofix;
        public static final int photoeditor_effect_autofix_pressed = R.drawable.photoeditor_effect_autofix_pressed;
        public static final int photoeditor_effect_autofix_selector = R.drawable.photoeditor_effect_autofix_selector;
        public static final int photoeditor_effect_crossprocess = R.drawable.photoeditor_effect_crossprocess;
        public static final int photoeditor_effect_documentary = R.drawable.photoeditor_effect_documentary;
        public static final int photoeditor_effect_duotone = R.drawable.photoeditor_effect_duotone;
        public static final int photoeditor_effect_filllight = R.drawable.photoeditor_effect_filllight;
        public static final int photoeditor_effect_filllight_pressed = R.drawable.photoeditor_effect_filllight_pressed;
        public static final int photoeditor_effect_filllight_selector = R.drawable.photoeditor_effect_filllight_selector;
        public static final int photoeditor_effect_fisheye = R.drawable.photoeditor_effect_fisheye;
        public static final int photoeditor_effect_fisheye_pressed = R.drawable.photoeditor_effect_fisheye_pressed;
        public static final int photoeditor_effect_fisheye_selector = R.drawable.photoeditor_effect_fisheye_selector;
        public static final int photoeditor_effect_grain = R.drawable.photoeditor_effect_grain;
        public static final int photoeditor_effect_grain_pressed = R.drawable.photoeditor_effect_grain_pressed;
        public static final int photoeditor_effect_grain_selector = R.drawable.photoeditor_effect_grain_selector;
        public static final int photoeditor_effect_grayscale = R.drawable.photoeditor_effect_grayscale;
        public static final int photoeditor_effect_highlight = R.drawable.photoeditor_effect_highlight;
        public static final int photoeditor_effect_highlight_pressed = R.drawable.photoeditor_effect_highlight_pressed;
        public static final int photoeditor_effect_highlight_selector = R.drawable.photoeditor_effect_highlight_selector;
        public static final int photoeditor_effect_lomoish = R.drawable.photoeditor_effect_lomoish;
        public static final int photoeditor_effect_negative = R.drawable.photoeditor_effect_negative;
        public static final int photoeditor_effect_posterize = R.drawable.photoeditor_effect_posterize;
        public static final int photoeditor_effect_saturation = R.drawable.photoeditor_effect_saturation;
        public static final int photoeditor_effect_saturation_pressed = R.drawable.photoeditor_effect_saturation_pressed;
        public static final int photoeditor_effect_saturation_selector = R.drawable.photoeditor_effect_saturation_selector;
        public static final int photoeditor_effect_sepia = R.drawable.photoeditor_effect_sepia;
        public static final int photoeditor_effect_shadow = R.drawable.photoeditor_effect_shadow;
        public static final int photoeditor_effect_shadow_pressed = R.drawable.photoeditor_effect_shadow_pressed;
        public static final int photoeditor_effect_shadow_selector = R.drawable.photoeditor_effect_shadow_selector;
        public static final int photoeditor_effect_source = R.drawable.photoeditor_effect_source;
        public static final int photoeditor_effect_temperature_selector = R.drawable.photoeditor_effect_temperature_selector;
        public static final int photoeditor_effect_text_selector = R.drawable.photoeditor_effect_text_selector;
        public static final int photoeditor_effect_tint = R.drawable.photoeditor_effect_tint;
        public static final int photoeditor_effect_tint_pressed = R.drawable.photoeditor_effect_tint_pressed;
        public static final int photoeditor_effect_tint_selector = R.drawable.photoeditor_effect_tint_selector;
        public static final int photoeditor_effect_vignette = R.drawable.photoeditor_effect_vignette;
        public static final int photoeditor_effect_vignette_pressed = R.drawable.photoeditor_effect_vignette_pressed;
        public static final int photoeditor_effect_vignette_selector = R.drawable.photoeditor_effect_vignette_selector;
        public static final int photoeditor_redo = R.drawable.photoeditor_redo;
        public static final int photoeditor_scale_seekbar_color = R.drawable.photoeditor_scale_seekbar_color;
        public static final int photoeditor_scale_seekbar_generic = R.drawable.photoeditor_scale_seekbar_generic;
        public static final int photoeditor_scale_seekbar_light = R.drawable.photoeditor_scale_seekbar_light;
        public static final int photoeditor_scale_seekbar_shadow = R.drawable.photoeditor_scale_seekbar_shadow;
        public static final int photoeditor_seekbar_thumb = R.drawable.photoeditor_seekbar_thumb;
        /**
         * The five tab drawables are distinct resources for distinct combinations of selected or
         * unselected with focused or pressed. Choosing which one shows for a given state is not
         * done here.
         */
        public static final int photoeditor_tab_selected_focused_holo = R.drawable.photoeditor_tab_selected_focused_holo;
        public static final int photoeditor_tab_selected_holo = R.drawable.photoeditor_tab_selected_holo;
        public static final int photoeditor_tab_selected_pressed_holo = R.drawable.photoeditor_tab_selected_pressed_holo;
        public static final int photoeditor_tab_unselected_focused_holo = R.drawable.photoeditor_tab_unselected_focused_holo;
        public static final int photoeditor_tab_unselected_pressed_holo = R.drawable.photoeditor_tab_unselected_pressed_holo;
        public static final int photoeditor_toggle_button_background = R.drawable.photoeditor_toggle_button_background;
        public static final int photoeditor_undo = R.drawable.photoeditor_undo;
        /**
         * save and share are drawables separate from the button_photoeditor_share group and from
         * the photoeditor_save and photoeditor_share strings. Their ints are not interchangeable
         * with those ids.
         */
        public static final int save = R.drawable.save;
        public static final int share = R.drawable.share;
    }

    /**
     * Style resource IDs, each mirroring one R.style entry, so they follow R when resources are
     * regenerated.
     */
    public static final class PhotoEditorViewIds {
        /**
         * A style id names a set of attribute values, not a view. It takes effect only where it is
         * handed to something that applies styles or themes, such as a dialog or a view
         * constructor; holding the constant alone changes nothing on screen.
         */
        public static final int PhotoEditorEffect = R.style.PhotoEditorEffect;
        public static final int PhotoEditorEffectIcon = R.style.PhotoEditorEffectIcon;
        public static final int PhotoEditorEffectLabel = R.style.PhotoEditorEffectLabel;
        public static final int PhotoEditorEffectsBar = R.style.PhotoEditorEffectsBar;
        public static final int PhotoEditorEffectsContainer = R.style.PhotoEditorEffectsContainer;
        public static final int PhotoEditorEffectsMenuActionButton = R.style.PhotoEditorEffectsMenuActionButton;
        public static final int PhotoEditorEffectsMenuContainer = R.style.PhotoEditorEffectsMenuContainer;
        public static final int PhotoEditorFullscreenToolView = R.style.PhotoEditorFullscreenToolView;
        public static final int PhotoEditorImageActionButton = R.style.PhotoEditorImageActionButton;
        public static final int PhotoEditorSpinnerProgressDialog = R.style.PhotoEditorSpinnerProgressDialog;
        public static final int PhotoEditorTextActionButton = R.style.PhotoEditorTextActionButton;
        public static final int PhotoEditorTransparentDialog = R.style.PhotoEditorTransparentDialog;
    }

    /**
     * View ids from R.id. An id finds a view only inside a hierarchy inflated from a layout that
     * declares it, so findViewById with one of these returns null when called on a hierarchy that
     * lacks that id.
     */
    public static final class ViewIds {
        /**
         * Several names repeat names in other holders: photoeditor_delete, photoeditor_details,
         * photoeditor_edit, photoeditor_share and photoeditor_title also appear as strings, and
         * photoeditor_details also appears as a layout. The R.id versions name views; the others
         * are separate resources with their own ints.
         */
        public static final int action_bar = R.id.action_bar;
        public static final int cancel_button = R.id.cancel_button;
        public static final int crop_button_1_1 = R.id.crop_button_1_1;
        public static final int crop_button_16_9 = R.id.crop_button_16_9;
        public static final int crop_button_4_3 = R.id.crop_button_4_3;
        public static final int crop_button_free = R.id.crop_button_free;
        public static final int dialog_save_no = R.id.dialog_save_no;
        public static final int dialog_save_yes = R.id.dialog_save_yes;
        public static final int doodle_button = R.id.doodle_button;
        public static final int effect_button = R.id.effect_button;
        public static final int effect_label = R.id.effect_label;
        public static final int effects_bar = R.id.effects_bar;
        public static final int effects_menu = R.id.effects_menu;
        public static final int exposure_button = R.id.exposure_button;
        public static final int filter_button = R.id.filter_button;
        public static final int fullscreen_effect_tool = R.id.fullscreen_effect_tool;
        public static final int photo_view = R.id.photo_view;
        public static final int photoeditor_delete = R.id.photoeditor_delete;
        public static final int photoeditor_details = R.id.photoeditor_details;
        public static final int photoeditor_dialog_cancel = R.id.photoeditor_dialog_cancel;
        public static final int photoeditor_dialog_path = R.id.photoeditor_dialog_path;
        public static final int photoeditor_dialog_resolution = R.id.photoeditor_dialog_resolution;
        public static final int photoeditor_dialog_size = R.id.photoeditor_dialog_size;
        public static final int photoeditor_dialog_title = R.id.photoeditor_dialog_title;
        public static final int photoeditor_edit = R.id.photoeditor_edit;
        public static final int photoeditor_photoview = R.id.photoeditor_photoview;
        public static final int photoeditor_set_as = R.id.photoeditor_set_as;
        public static final int photoeditor_share = R.id.photoeditor_share;
        public static final int photoeditor_title = R.id.photoeditor_title;
        public static final int redeye_button = R.id.redeye_button;
        public static final int redo_button = R.id.redo_button;
        /**
         * rotate_button and flip_button are the two edits of photoeditor_main.
         */
        public static final int rotate_button = R.id.rotate_button;
        /**
         * flip_button sits outside the otherwise alphabetical order of this holder, right after
         * rotate_button. The order has no effect on values, since each field is set on its own
         * from R.
         */
        public static final int flip_button = R.id.flip_button;
        public static final int save_button = R.id.save_button;
        public static final int scroll_view = R.id.scroll_view;
        public static final int second_bar = R.id.second_bar;
        public static final int sharpen_button = R.id.sharpen_button;
        /**
         * Unlike the other tool ids, this one has no _button suffix. It is referenced as
         * R.id.straighten and is not found under a suffixed name.
         */
        public static final int straighten = R.id.straighten;
        public static final int text_message = R.id.text_message;
        public static final int toggles = R.id.toggles;
        public static final int tone_button = R.id.tone_button;
        public static final int toolbar = R.id.toolbar;
        public static final int touch_parent = R.id.touch_parent;
        /**
         * undo_button and redo_button are view ids. The photoeditor_undo and photoeditor_redo
         * drawables are a different resource kind and cannot be passed where a view id is
         * expected.
         */
        public static final int undo_button = R.id.undo_button;
    }
}
