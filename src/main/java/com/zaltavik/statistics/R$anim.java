/*
 * Gives each animation resource an int ID that Android resource calls take, such as
 * AnimationUtils.loadAnimation(context, id), so code can name an animation by field instead of by
 * number. Callers only read these values; nothing here computes or updates them. An Android
 * resource ID keeps the package in its top byte and the resource type in the next byte. Every
 * field here therefore starts with 0x7f01, and its low 16 bits pick the entry: abc_fade_out =
 * 0x7f010001 is entry 1.
 */
package com.zaltavik.statistics;

public final class R$anim {
    /**
     * The fields are not final, so they are not constant expressions: Java rejects them as switch
     * case labels, and each use reads the field at run time.
     */
    public static int abc_fade_in = 0x7f010000;
    public static int abc_fade_out = 0x7f010001;
    public static int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static int abc_popup_enter = 0x7f010003;
    public static int abc_popup_exit = 0x7f010004;
    public static int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static int abc_slide_in_bottom = 0x7f010006;
    public static int abc_slide_in_top = 0x7f010007;
    public static int abc_slide_out_bottom = 0x7f010008;
    public static int abc_slide_out_top = 0x7f010009;
    public static int abc_tooltip_enter = 0x7f01000a;
    public static int abc_tooltip_exit = 0x7f01000b;
    /**
     * IDs jump here from 0x7f01000b to 0x7f010021, so the entries are not contiguous and no ID can
     * be worked out from another by adding an offset.
     */
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010021;
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010022;
    public static int btn_checkbox_to_checked_icon_null_animation = 0x7f010023;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010024;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010025;
    public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010026;
    public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010027;
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010028;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010029;
    public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01002a;
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01002b;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01002c;
    public static int design_bottom_sheet_slide_in = 0x7f01002d;
    public static int design_bottom_sheet_slide_out = 0x7f01002e;
    public static int design_snackbar_in = 0x7f01002f;
    public static int design_snackbar_out = 0x7f010030;
    public static int fragment_fast_out_extra_slow_in = 0x7f010031;
    public static int linear_indeterminate_line1_head_interpolator = 0x7f010032;
    public static int linear_indeterminate_line1_tail_interpolator = 0x7f010033;
    public static int linear_indeterminate_line2_head_interpolator = 0x7f010034;
    public static int linear_indeterminate_line2_tail_interpolator = 0x7f010035;
    public static int m3_bottom_sheet_slide_in = 0x7f010036;
    public static int m3_bottom_sheet_slide_out = 0x7f010037;
    public static int m3_motion_fade_enter = 0x7f010038;
    public static int m3_motion_fade_exit = 0x7f010039;
    public static int mtrl_bottom_sheet_slide_in = 0x7f010042;
    public static int mtrl_bottom_sheet_slide_out = 0x7f010043;
    public static int mtrl_card_lowers_interpolator = 0x7f010044;

    /**
     * The private constructor on a final class means the type is used only for its static fields
     * and is never instantiated.
     */
    private R$anim() {}
}
