/*
 * Maps animation resource names to the integer IDs that Android resource calls such as
 * AnimationUtils.loadAnimation accept; the class holds only constants and has no behaviour, so no
 * call order applies.
 */
package com.solrolio.sdkmodule;

/**
 * Every field is a compile-time constant, so code compiled against it may have the value inlined;
 * changing an ID here without rebuilding that code leaves it using the old number.
 */
public final class R$anim {
  /**
   * Each ID packs three hex parts: 0x7f010000 splits into package 0x7f, resource type 0x01 and
   * entry index 0x0000, so every value in this class shares the 0x7f01 prefix and differs only in
   * the low four digits.
   */
  public static final int abc_fade_in = 0x7f010000;

  public static final int abc_fade_out = 0x7f010001;

  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static final int abc_popup_enter = 0x7f010003;

  public static final int abc_popup_exit = 0x7f010004;

  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static final int abc_slide_in_bottom = 0x7f010006;

  public static final int abc_slide_in_top = 0x7f010007;

  public static final int abc_slide_out_bottom = 0x7f010008;

  public static final int abc_slide_out_top = 0x7f010009;

  public static final int abc_tooltip_enter = 0x7f01000a;

  public static final int abc_tooltip_exit = 0x7f01000b;

  public static final int anythink_reward_activity_close = 0x7f01000c;

  public static final int anythink_reward_activity_open = 0x7f01000d;

  public static final int anythink_reward_activity_stay = 0x7f01000e;

  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000f;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010010;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010011;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010012;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010013;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010014;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010015;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010016;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010017;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010018;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010019;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001a;

  /**
   * Entry indexes need not be consecutive; code should refer to these names rather than compute an
   * ID from a neighbouring one.
   */
  public static final int design_bottom_sheet_slide_in = 0x7f01001c;

  public static final int design_bottom_sheet_slide_out = 0x7f01001d;

  public static final int design_snackbar_in = 0x7f01001e;

  public static final int design_snackbar_out = 0x7f01001f;

  public static final int fragment_fast_out_extra_slow_in = 0x7f010020;

  public static final int mbridge_reward_activity_open = 0x7f010021;

  public static final int mbridge_reward_activity_stay = 0x7f010022;

  /**
   * Each value must match an entry in the packaged resource table; passing an ID with no matching
   * entry to a Resources lookup makes it throw Resources.NotFoundException.
   */
  public static final int tt_dislike_animation_dismiss = 0x7f010040;

  public static final int tt_dislike_animation_show = 0x7f010041;

  public static final int tt_fade_out = 0x7f010042;

  public static final int tt_loading_two_icon_scale = 0x7f010043;

  public static final int tt_text_animation_x_in = 0x7f010044;

  public static final int tt_text_animation_y_in = 0x7f010045;

  public static final int tt_text_animation_y_out = 0x7f010046;
}
