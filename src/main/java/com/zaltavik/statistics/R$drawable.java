/*
 * Lists the int IDs of drawable resources, which code passes to calls such as
 * Context.getDrawable(id) or View.setBackgroundResource(id) to get the drawable that the ID names.
 * The class only holds values: nothing here loads, changes or checks them, and it cannot be
 * instantiated. Every field starts with 0x7f08, the shared package and type bytes, and its low 16
 * bits give the entry, so abc_ab_share_pack_mtrl_alpha = 0x7f080032 is entry 50. Fields are
 * declared in name order, and their values rise in that same order through the whole class.
 */
package com.zaltavik.statistics;

public final class R$drawable {
    /**
     * The abc_ block runs without a break from 0x7f080032 to 0x7f080080, 79 IDs for 79 fields.
     * Here, unlike later in the class, consecutive fields differ by exactly one.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f080032;
    public static int abc_action_bar_item_background_material = 0x7f080033;
    public static int abc_btn_borderless_material = 0x7f080034;
    public static int abc_btn_check_material = 0x7f080035;
    public static int abc_btn_check_material_anim = 0x7f080036;
    /**
     * The _000 and _015 suffixes belong to the names, not to the IDs. _000 is 0x7f080037 and _015
     * is 0x7f080038, so a suffix gap of 15 is an ID gap of 1, and no ID can be built from a
     * suffix.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f080037;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f080038;
    public static int abc_btn_colored_material = 0x7f080039;
    public static int abc_btn_default_mtrl_shape = 0x7f08003a;
    public static int abc_btn_radio_material = 0x7f08003b;
    public static int abc_btn_radio_material_anim = 0x7f08003c;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f08003d;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f08003e;
    /**
     * In the same way, _00001 maps to 0x7f08003f and _00012 to 0x7f080040, so each of these two
     * must be reached through its own field.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08003f;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080040;
    public static int abc_cab_background_internal_bg = 0x7f080041;
    public static int abc_cab_background_top_material = 0x7f080042;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f080043;
    public static int abc_control_background_material = 0x7f080044;
    public static int abc_dialog_material_background = 0x7f080045;
    public static int abc_edit_text_material = 0x7f080046;
    public static int abc_ic_ab_back_material = 0x7f080047;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080048;
    public static int abc_ic_clear_material = 0x7f080049;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f08004a;
    public static int abc_ic_go_search_api_material = 0x7f08004b;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08004c;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f08004d;
    public static int abc_ic_menu_overflow_material = 0x7f08004e;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08004f;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080050;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f080051;
    public static int abc_ic_search_api_material = 0x7f080052;
    public static int abc_ic_voice_search_api_material = 0x7f080053;
    public static int abc_item_background_holo_dark = 0x7f080054;
    public static int abc_item_background_holo_light = 0x7f080055;
    public static int abc_list_divider_material = 0x7f080056;
    public static int abc_list_divider_mtrl_alpha = 0x7f080057;
    public static int abc_list_focused_holo = 0x7f080058;
    public static int abc_list_longpressed_holo = 0x7f080059;
    public static int abc_list_pressed_holo_dark = 0x7f08005a;
    public static int abc_list_pressed_holo_light = 0x7f08005b;
    public static int abc_list_selector_background_transition_holo_dark = 0x7f08005c;
    public static int abc_list_selector_background_transition_holo_light = 0x7f08005d;
    public static int abc_list_selector_disabled_holo_dark = 0x7f08005e;
    public static int abc_list_selector_disabled_holo_light = 0x7f08005f;
    public static int abc_list_selector_holo_dark = 0x7f080060;
    public static int abc_list_selector_holo_light = 0x7f080061;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080062;
    public static int abc_popup_background_mtrl_mult = 0x7f080063;
    public static int abc_ratingbar_indicator_material = 0x7f080064;
    public static int abc_ratingbar_material = 0x7f080065;
    public static int abc_ratingbar_small_material = 0x7f080066;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f080067;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080068;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080069;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f08006a;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f08006b;
    public static int abc_seekbar_thumb_material = 0x7f08006c;
    public static int abc_seekbar_tick_mark_material = 0x7f08006d;
    public static int abc_seekbar_track_material = 0x7f08006e;
    public static int abc_spinner_mtrl_am_alpha = 0x7f08006f;
    public static int abc_spinner_textfield_background_material = 0x7f080070;
    public static int abc_star_black_48dp = 0x7f080071;
    public static int abc_star_half_black_48dp = 0x7f080072;
    public static int abc_switch_thumb_material = 0x7f080073;
    public static int abc_switch_track_mtrl_alpha = 0x7f080074;
    public static int abc_tab_indicator_material = 0x7f080075;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f080076;
    public static int abc_text_cursor_material = 0x7f080077;
    public static int abc_text_select_handle_left_mtrl = 0x7f080078;
    public static int abc_text_select_handle_middle_mtrl = 0x7f080079;
    public static int abc_text_select_handle_right_mtrl = 0x7f08007a;
    public static int abc_textfield_activated_mtrl_alpha = 0x7f08007b;
    public static int abc_textfield_default_mtrl_alpha = 0x7f08007c;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f08007d;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f08007e;
    public static int abc_textfield_search_material = 0x7f08007f;
    public static int abc_vector_test = 0x7f080080;
    /**
     * After abc_vector_test at 0x7f080080 the next value is 0x7f08010b, a jump of 139, so the
     * drawable IDs do not form one run.
     */
    public static int avd_hide_password = 0x7f08010b;
    public static int avd_show_password = 0x7f08010c;
    /**
     * The btn_ fields come as plain names paired with _to_..._animation names, eight IDs from
     * 0x7f08019f to 0x7f0801a6. Each is its own resource, so using a different one means choosing
     * a different field.
     */
    public static int btn_checkbox_checked_mtrl = 0x7f08019f;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0801a0;
    public static int btn_checkbox_unchecked_mtrl = 0x7f0801a1;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0801a2;
    public static int btn_radio_off_mtrl = 0x7f0801a3;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f0801a4;
    public static int btn_radio_on_mtrl = 0x7f0801a5;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f0801a6;
    /**
     * The common_ group holds 19 consecutive IDs, 0x7f0801c4 to 0x7f0801d6. The dark and light
     * names each have focused, normal and normal_background siblings, and nothing here chooses
     * among them; the caller picks the field.
     */
    public static int common_full_open_on_phone = 0x7f0801c4;
    public static int common_google_signin_btn_icon_dark = 0x7f0801c5;
    public static int common_google_signin_btn_icon_dark_focused = 0x7f0801c6;
    public static int common_google_signin_btn_icon_dark_normal = 0x7f0801c7;
    public static int common_google_signin_btn_icon_dark_normal_background = 0x7f0801c8;
    public static int common_google_signin_btn_icon_disabled = 0x7f0801c9;
    public static int common_google_signin_btn_icon_light = 0x7f0801ca;
    public static int common_google_signin_btn_icon_light_focused = 0x7f0801cb;
    public static int common_google_signin_btn_icon_light_normal = 0x7f0801cc;
    public static int common_google_signin_btn_icon_light_normal_background = 0x7f0801cd;
    public static int common_google_signin_btn_text_dark = 0x7f0801ce;
    public static int common_google_signin_btn_text_dark_focused = 0x7f0801cf;
    public static int common_google_signin_btn_text_dark_normal = 0x7f0801d0;
    public static int common_google_signin_btn_text_dark_normal_background = 0x7f0801d1;
    public static int common_google_signin_btn_text_disabled = 0x7f0801d2;
    public static int common_google_signin_btn_text_light = 0x7f0801d3;
    public static int common_google_signin_btn_text_light_focused = 0x7f0801d4;
    public static int common_google_signin_btn_text_light_normal = 0x7f0801d5;
    public static int common_google_signin_btn_text_light_normal_background = 0x7f0801d6;
    /**
     * design_ IDs start at 0x7f0801e3, which is 13 past
     * common_google_signin_btn_text_light_normal_background.
     */
    public static int design_fab_background = 0x7f0801e3;
    public static int design_ic_visibility = 0x7f0801e4;
    public static int design_ic_visibility_off = 0x7f0801e5;
    public static int design_password_eye = 0x7f0801e6;
    public static int design_snackbar_background = 0x7f0801e7;
    /**
     * These two share the _18 suffix and differ only by disabled versus standard; the suffix is
     * only part of the name, and nothing here reads it.
     */
    public static int googleg_disabled_color_18 = 0x7f08024a;
    public static int googleg_standard_color_18 = 0x7f08024b;
    /**
     * The ic_ IDs are not contiguous: 0x7f080267, then 0x7f08026f, 0x7f080270 and 0x7f080271. A
     * neighbour cannot be reached by adding one to ic_arrow_back_black_24.
     */
    public static int ic_arrow_back_black_24 = 0x7f080267;
    public static int ic_clear_black_24 = 0x7f08026f;
    public static int ic_clock_black_24dp = 0x7f080270;
    public static int ic_keyboard_black_24dp = 0x7f080271;
    public static int ic_m3_chip_check = 0x7f080273;
    public static int ic_m3_chip_checked_circle = 0x7f080274;
    public static int ic_m3_chip_close = 0x7f080275;
    public static int ic_mtrl_checked_circle = 0x7f080277;
    public static int ic_mtrl_chip_checked_black = 0x7f080278;
    public static int ic_mtrl_chip_checked_circle = 0x7f080279;
    public static int ic_mtrl_chip_close_circle = 0x7f08027a;
    public static int ic_search_black_24 = 0x7f080280;
    /**
     * m3_avd_hide_password and m3_avd_show_password are adjacent (0x7f08028e and 0x7f08028f),
     * while m3_password_eye skips to 0x7f080291, so switching between them must go through the
     * named fields.
     */
    public static int m3_avd_hide_password = 0x7f08028e;
    public static int m3_avd_show_password = 0x7f08028f;
    public static int m3_password_eye = 0x7f080291;
    public static int m3_popupmenu_background_overlay = 0x7f080292;
    public static int m3_radiobutton_ripple = 0x7f080293;
    public static int m3_selection_control_ripple = 0x7f080294;
    public static int m3_tabs_background = 0x7f080295;
    public static int m3_tabs_line_indicator = 0x7f080296;
    public static int m3_tabs_rounded_line_indicator = 0x7f080297;
    public static int m3_tabs_transparent_background = 0x7f080298;
    /**
     * The material_ entries run from 0x7f080299 to 0x7f0802a2 with no gaps, straight on from the
     * m3_ run that ends at 0x7f080298.
     */
    public static int material_cursor_drawable = 0x7f080299;
    public static int material_ic_calendar_black_24dp = 0x7f08029a;
    public static int material_ic_clear_black_24dp = 0x7f08029b;
    public static int material_ic_edit_black_24dp = 0x7f08029c;
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f08029d;
    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f08029e;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08029f;
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802a0;
    public static int material_ic_menu_arrow_down_black_24dp = 0x7f0802a1;
    public static int material_ic_menu_arrow_up_black_24dp = 0x7f0802a2;
    /**
     * The step from 0x7f0802a2 to 0x7f0803b2 is an ID difference of 272, the largest between
     * neighbouring fields in this class.
     */
    public static int mtrl_bottomsheet_drag_handle = 0x7f0803b2;
    /**
     * mtrl_checkbox_button and its nine variants take ten consecutive IDs, 0x7f0803b3 to
     * 0x7f0803bc. Most variant names join two states, but the code keeps no mapping from states to
     * IDs, so callers pick the field by name.
     */
    public static int mtrl_checkbox_button = 0x7f0803b3;
    public static int mtrl_checkbox_button_checked_unchecked = 0x7f0803b4;
    public static int mtrl_checkbox_button_icon = 0x7f0803b5;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0803b6;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0803b7;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0803b8;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0803b9;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0803ba;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0803bb;
    public static int mtrl_checkbox_button_unchecked_checked = 0x7f0803bc;
    public static int mtrl_dialog_background = 0x7f0803bd;
    public static int mtrl_dropdown_arrow = 0x7f0803be;
    public static int mtrl_ic_arrow_drop_down = 0x7f0803bf;
    public static int mtrl_ic_arrow_drop_up = 0x7f0803c0;
    public static int mtrl_ic_cancel = 0x7f0803c1;
    public static int mtrl_ic_check_mark = 0x7f0803c2;
    public static int mtrl_ic_checkbox_checked = 0x7f0803c3;
    public static int mtrl_ic_checkbox_unchecked = 0x7f0803c4;
    public static int mtrl_ic_error = 0x7f0803c5;
    public static int mtrl_ic_indeterminate = 0x7f0803c6;
    public static int mtrl_navigation_bar_item_background = 0x7f0803c7;
    public static int mtrl_popupmenu_background = 0x7f0803c8;
    public static int mtrl_popupmenu_background_overlay = 0x7f0803c9;
    /**
     * The ten mtrl_switch_thumb fields fill 0x7f0803ca to 0x7f0803d3 without gaps. pressed_checked
     * (0x7f0803cf) and checked_pressed (0x7f0803cc) are separate fields with separate IDs, so the
     * word order in a name matters.
     */
    public static int mtrl_switch_thumb = 0x7f0803ca;
    public static int mtrl_switch_thumb_checked = 0x7f0803cb;
    public static int mtrl_switch_thumb_checked_pressed = 0x7f0803cc;
    public static int mtrl_switch_thumb_checked_unchecked = 0x7f0803cd;
    public static int mtrl_switch_thumb_pressed = 0x7f0803ce;
    public static int mtrl_switch_thumb_pressed_checked = 0x7f0803cf;
    public static int mtrl_switch_thumb_pressed_unchecked = 0x7f0803d0;
    public static int mtrl_switch_thumb_unchecked = 0x7f0803d1;
    public static int mtrl_switch_thumb_unchecked_checked = 0x7f0803d2;
    public static int mtrl_switch_thumb_unchecked_pressed = 0x7f0803d3;
    public static int mtrl_switch_track = 0x7f0803d4;
    public static int mtrl_switch_track_decoration = 0x7f0803d5;
    public static int mtrl_tabs_default_indicator = 0x7f0803d6;
    /**
     * navigation_empty_icon is 0x7f0803d8, two above mtrl_tabs_default_indicator and two below
     * notification_action_background.
     */
    public static int navigation_empty_icon = 0x7f0803d8;
    /**
     * The notification_ fields run from 0x7f0803da to 0x7f0803e1 and then resume at 0x7f0803e3
     * with notification_template_icon_bg, so IDs can skip even within one prefix.
     */
    public static int notification_action_background = 0x7f0803da;
    public static int notification_bg = 0x7f0803db;
    public static int notification_bg_low = 0x7f0803dc;
    public static int notification_bg_low_normal = 0x7f0803dd;
    public static int notification_bg_low_pressed = 0x7f0803de;
    public static int notification_bg_normal = 0x7f0803df;
    public static int notification_bg_normal_pressed = 0x7f0803e0;
    public static int notification_icon_background = 0x7f0803e1;
    public static int notification_template_icon_bg = 0x7f0803e3;
    public static int notification_template_icon_low_bg = 0x7f0803e4;
    public static int notification_tile_bg = 0x7f0803e5;
    public static int notify_panel_notification_icon_bg = 0x7f0803e6;
    /**
     * The two tooltip_ fields end the class at 0x7f0803ef, the highest drawable ID declared here.
     */
    public static int tooltip_frame_dark = 0x7f0803ee;
    public static int tooltip_frame_light = 0x7f0803ef;

    /**
     * The private constructor keeps this holder from being instantiated, and because the class is
     * final it cannot be subclassed either.
     */
    private R$drawable() {}
}
