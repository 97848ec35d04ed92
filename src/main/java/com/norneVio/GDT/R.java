package com.norneVio.GDT;

public final class R {

	public static final class color {
		//颜色选择器
		public static final int color_selector=0x7f05000c;
		public static final int  gdt_resource_item_other_selector= 0x7f050074;

		//资源单元选择器
		public static final int  gdt_resource_item_title_selector= 0x7f050075;

		//标题颜色
		public static final int resource_item_title_color=0x7f050022;
		
		public static final int text_small=0x7f05002c;
		public static final int white =0x7f050073;
	
	}

	public static final class drawable {

		public static final int   background_circle=0x7f020010;

		public static final int gdt_app_ratingbar_small_layer=0x7f020021;
		public static final int gdt_divid_line=0x7f020023;
		public static final int gdt_free_download_icon=0x7f020024;
		public static final int gdt_ic_back=0x7f020025;
		public static final int gdt_ic_browse=0x7f020026;
		public static final int gdt_ic_download=0x7f020027;
		public static final int gdt_ic_enter_fullscreen=0x7f020028;
		public static final int  gdt_ic_exit_fullscreen= 0x7f020029;
		public static final int  gdt_ic_pause= 0x7f02002a;
		public static final int  gdt_ic_play= 0x7f02002b;
		public static final int  gdt_ic_progress_thumb_normal= 0x7f02002c;
		public static final int  gdt_ic_replay= 0x7f02002d;
		public static final int  gdt_ic_seekbar_background= 0x7f02002e;
		public static final int  gdt_ic_seekbar_progress= 0x7f02002f;
		public static final int  gdt_ic_volume_off= 0x7f020030;
		public static final int  gdt_ic_volume_on= 0x7f020031;
		public static final int gdt_install_icon=0x7f020032;
		public static final int gdt_installed_icon=0x7f020033;
		public static final int  gdt_list_item_selector= 0x7f020034;
		public static final int gdt_logo=0x7f020035;
		public static final int  gdt_rate_star_small_half= 0x7f020036;
		public static final int  gdt_rate_star_small_off= 0x7f020037;
		public static final int gdt_rate_star_small_on=0x7f020038 ;
		public static final int gdt_software_icon_bg=0x7f020039;
		public static final int gdt_update_icon=0x7f02003a;

		public static final int  guanggao_logo= 0x7f02003c;

	}

	public static final class id {

		public static final int app_category_size= 0x7f090000;
		public static final int divid_line_id= 0x7f090001;
		public static final int fload_id= 0x7f090002;
		public static final int h_button_state= 0x7f090003;
		public static final int h_ratingbar= 0x7f090004;
		public static final int img_state_id= 0x7f090005;
		public static final int label_detail_id= 0x7f090007; 

		public static final int label_app_name= 0x7f090006;
		public static final int resource_icon_id=0x7f090009; 
		public static final int resource_icon=0x7f090008;
		/**
		 * 开机界面
		 */
		public static final int  splash_container=0x7f09000b;
		public static final int  tv_state_id=0x7f09000a;

		public static final int  skip_view=0x7f09000c;

	}

	/**
	 *功用：[更新此文件注意] 负责资源引用的 实体类
	 */

	public static final class layout {

		public static final int activity_splash=0x7f030000;
		public static final int  gdt_resource_common_item=0x7f030007;

		
	}
	public static final class xml {
         
		public static final int  gdt_provider_paths=0x7f070002;
        
	}
	

 	public static final class style {
        public static final int AppBaseTheme=0x7f080000 ;

        public static final int AppTheme=0x7f080001 ;
        
        public static final int NativeExpressDialog =0x7f080004 ;


        public static final int ResourceDetailsLabel=0x7f080007 ;


        public static final int ResourceDetailsLabel_Large=0x7f080008 ;


        public static final int ResourceDetailsLabel_Small=0x7f080009 ;

        public static final int  appRatingBarSmall=0x7f080011;

        public static final int  ResourceStateButton=0x7f08000c ;
      
}
 	
 	
 	public static final class dimen {

        public static final int  activity_horizontal_margin=0x7f060000 ;

        public static final int  activity_vertical_margin=0x7f060001 ;
}
 	
}
