package com.dou361.update;

public final class R {
	public static final class drawable {
		public static final int jjdxm_common_gradient_green = 0x7f0200cd;
		public static final int jjdxm_common_gradient_orange = 0x7f0200ce;
		public static final int jjdxm_common_gradient_red = 0x7f0200cf;
		public static final int jjdxm_update_btn_check_off_focused_holo_light = 0x7f0200d0;
		public static final int jjdxm_update_btn_check_off_holo_light = 0x7f0200d1;
		public static final int jjdxm_update_btn_check_off_pressed_holo_light = 0x7f0200d2;
		public static final int jjdxm_update_btn_check_on_focused_holo_light = 0x7f0200d3;
		public static final int jjdxm_update_btn_check_on_holo_light = 0x7f0200d4;
		public static final int jjdxm_update_btn_check_on_pressed_holo_light = 0x7f0200d5;
		public static final int jjdxm_update_button_cancel_bg_selector = 0x7f0200d6;
		public static final int jjdxm_update_button_check_selector = 0x7f0200d7;
		public static final int jjdxm_update_button_close_bg_selector = 0x7f0200d8;
		public static final int jjdxm_update_button_ok_bg_selector = 0x7f0200d9;
		public static final int jjdxm_update_close_bg_normal = 0x7f0200da;
		public static final int jjdxm_update_close_bg_tap = 0x7f0200db;
		public static final int jjdxm_update_dialog_bg = 0x7f0200dc;
		public static final int jjdxm_update_title_bg = 0x7f0200dd;
		public static final int jjdxm_update_wifi_disable = 0x7f0200de;
	}

	public static final class id {
		public static final int jjdxm_update_content = 0x7f1003ac;
		public static final int jjdxm_update_id_cancel = 0x7f1003af;
		public static final int jjdxm_update_id_check = 0x7f1003ad;
		public static final int jjdxm_update_id_ok = 0x7f1003ae;
		public static final int jjdxm_update_iv_icon = 0x7f1006bb;
		public static final int jjdxm_update_notification = 0x7f1006bc;
		public static final int jjdxm_update_notification_controller = 0x7f1006be;
		public static final int jjdxm_update_progress_bar = 0x7f1003a9;
		public static final int jjdxm_update_progress_text = 0x7f1003aa;
		public static final int jjdxm_update_rich_notification_cancel = 0x7f1006c0;
		public static final int jjdxm_update_rich_notification_continue = 0x7f1006bf;
		public static final int jjdxm_update_title = 0x7f1006bd;
		public static final int jjdxm_update_wifi_indicator = 0x7f1003ab;
	}

	public static final class layout {		
		public static final int jjdxm_download_dialog = 0x7f04011c;
		public static final int jjdxm_download_notification = 0x7f04011d;
		public static final int jjdxm_update_dialog = 0x7f04011e;
	}

	public static final class string {		
		public static final int jjdxm_update_action_cancel = 0x7f09005b;
		public static final int jjdxm_update_action_continue = 0x7f09005c;
		public static final int jjdxm_update_action_pause = 0x7f09005d;
		public static final int jjdxm_update_dialog_installapk = 0x7f09005e;
		public static final int jjdxm_update_gprscondition = 0x7f09005f;
		public static final int jjdxm_update_ignore = 0x7f090060;
		public static final int jjdxm_update_installnow = 0x7f090061;
		public static final int jjdxm_update_newversion = 0x7f090062;
		public static final int jjdxm_update_notnow = 0x7f090063;
		public static final int jjdxm_update_targetsize = 0x7f090064;
		public static final int jjdxm_update_updatecontent = 0x7f090065;
		public static final int jjdxm_update_updatenow = 0x7f090066;
		public static final int jjdxm_update_updatetitle = 0x7f090067;
}
}
