package com.norneVio.Baidu;

public final class R {
	
	public static final class color {
		public static final int action_bn_text_color = 0x7f050001;
		public static final int colorAccent = 0x7f050009;  
		public static final int colorPrimary = 0x7f05000a;
        public static final int  colorPrimaryDark= 0x7f05000b;
        public static final int  color_selector= 0x7f05000c;
		
		//资源单元选择器
		public static final int  resource_item_other_selector= 0x7f050076;
		
		public static final int  resource_item_title_selector= 0x7f050077;
		
		public static final int  desc_color= 0x7f050012;
		
		public static final int  resource_item_title_color= 0x7f050022;
		
		public static final int  text_small= 0x7f05002c;
		public static final int  title_color= 0x7f05002d;
		
		public static final int white =0x7f050073;
	
	}

	public static final class drawable {
		public static final int background_circle= 0x7f020010;
		public static final int background_rect= 0x7f020011;
		public static final int bg_guanggao_vigame= 0x7f020012;
		public static final int bg_plaque_vigame = 0x7f020013;  
		public static final int bg_splash_vigame_1 = 0x7f020014;
        public static final int  bg_splash_vigame_2= 0x7f020015;
        public static final int  close_icon= 0x7f02001a;

		//资源之间的分割线
		public static final int  divid_line= 0x7f02001c;

		public static final int vigame_baidu_guanggao= 0x7f0200b8;
		public static final int vigame_button_download= 0x7f0200b9;
		
		public static final int  guanggao_logo= 0x7f02003c;

		//选择器背景
		public static final int  list_item_selector= 0x7f020045;

		public static final int software_icon_bg= 0x7f020067;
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
		public static final int  splash_container=0x7f09000b;
		public static final int  tv_state_id=0x7f09000a;
		
		public static final int  skip_view=0x7f09000c;

		public static final int  app_desc=0x7f09002b;
		public static final int  app_icon=0x7f090029;
		public static final int  app_title=0x7f09002a;

		public static final int  button=0x7f090030;
		public static final int  button_block=0x7f090031;
		public static final int  channel=0x7f09002f;
		public static final int  parent_block=0x7f090032;
		public static final int  widget41_copy=0x7f09002d;
		public static final int  widget49=0x7f09002c;
		public static final int  widget55=0x7f09002e;


		public static final int iv_main= 0x7f090054;
		public static final int iv_adlogo= 0x7f090056;

		public static final int iv_baidulogo= 0x7f090055;

		public static final int iv_title= 0x7f090053;

		public static final int iv_icon= 0x7f090052;

		public static final int iv_cta= 0x7f09004f;

		public static final int iv_desc2= 0x7f09004e;
		public static final int iv_title2= 0x7f09004d;

		public static final int iv_icon2= 0x7f09004c;

		public static final int native_banner= 0x7f09004b;

		public static final int native_intersitial= 0x7f090050;
		public static final int close= 0x7f090051;


		public static final int img_pic= 0x7f090026;
		public static final int ll_contanier= 0x7f090024;
		public static final int rl_pic= 0x7f090025;
		public static final int tv_title= 0x7f090027;
		public static final int tv_desc= 0x7f090028;

	}
	
	public static final class layout {

		public static final int  cpu=0x7f030005;

		public static final int  resource_common_dialog=0x7f030011;
		public static final int  resource_common_item=0x7f030012;
		public static final int baidu_activity_splash= 0x7f030004;

		public static final int native_banner= 0x7f03000d;
		public static final int native_intersitial= 0x7f03000e;

	}
	public static final class xml {

		public static final int baidu_file_provider_paths=0x7f070000;
	}
	

 	public static final class style {

        public static final int AppBaseTheme=0x7f080000 ;

        public static final int AppTheme=0x7f080001 ;



        public static final int ResourceDetailsLabel=0x7f080007 ;


        public static final int ResourceDetailsLabel_Large=0x7f080008 ;


        public static final int ResourceDetailsLabel_Small=0x7f080009 ;

        /**
         * 小按钮状态控件样式
         */
        public static final int ResourceStateButton=0x7f08000c ;
        
        /**
         * 自定义dialog
         */
        public static final int dialogstyle=0x7f080013 ;
  
        public static final int intersitialDialog =0x7f080016 ;
        public static final int NativeExpressDialog =0x7f080004 ;
}
}
