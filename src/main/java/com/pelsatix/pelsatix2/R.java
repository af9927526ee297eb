package com.pelsatix.pelsatix2;

/**
 *  Wrapper class for all IDs for resources used in this project
 * 
 *
 */
public final class R {

    public static final class drawable {
        public static final int bg = 2130837504;
        public static final int bildausschnitt_d = 2130837505;
        public static final int bildausschnitt_d1 = 2130837506;
        public static final int btncam = 2130837507;
        public static final int btninfo = 2130837508;
        public static final int btnlib = 2130837509;
        public static final int homew_d = 2130837510;
        public static final int ic_launcher = 2130837511;
        public static final int icon = 2130837512;
        public static final int layoutlang_d1_aus = 2130837513;
        public static final int layoutlang_d21 = 2130837514;
        public static final int layoutlang_d3 = 2130837515;
        public static final int layoutlang_d4 = 2130837516;
        public static final int layoutlang_d5 = 2130837517;
        public static final int lightw_d = 2130837518;
        public static final int line = 2130837519;
        public static final int logo = 2130837520;
        public static final int logo_small = 2130837521;
        public static final int next = 2130837522;
        public static final int overlay_e = 2130837523;
        public static final int rechteck_d = 2130837524;
        public static final int regler_d = 2130837525;
        public static final int rotate = 2130837526;
        public static final int pelsatix = 2130837527;
    }

    public static final class layout {
        public static final int compare = 2130903040;
        public static final int help = 2130903041;
        public static final int homewhitening = 2130903042;
        public static final int how = 2130903043;
        public static final int info = 2130903044;
        public static final int infodetail = 2130903045;
        public static final int lightwhitening = 2130903046;
        public static final int main = 2130903047;
        public static final int selectteeth = 2130903048;
        public static final int transform = 2130903049;
        public static final int whitening = 2130903050;
    }

    public static final class id {
        public static final int compare_image1 = 2131034115;
        public static final int compare_image2 = 2131034117;
        public static final int compare_imageLayout = 2131034116;
        public static final int compare_layout = 2131034114;
        public static final int frameLayout1 = 2131034113;
        public static final int hw_btn = 2131034121;
        public static final int imageButton1 = 2131034127;
        public static final int imageButton2 = 2131034128;
        public static final int imageButton3 = 2131034129;
        public static final int imageView1 = 2131034118;
        public static final int imageView2 = 2131034119;
        public static final int imageView3 = 2131034120;
        public static final int info_help = 2131034125;
        public static final int info_how = 2131034126;
        public static final int info_info = 2131034124;
        public static final int linearLayout1 = 2131034123;
        public static final int lw_btn = 2131034122;
        public static final int scrollView1 = 2131034112;
        public static final int selectTeeth_Layout = 2131034130;
        public static final int selectTeeth_image = 2131034131;
        public static final int select_next = 2131034134;
        public static final int select_splash = 2131034132;
        public static final int select_splash2 = 2131034133;
        public static final int transform_layout = 2131034135;
        public static final int transform_next = 2131034137;
        public static final int transform_rotate = 2131034138;
        public static final int transform_splash = 2131034136;
        public static final int whitening_image = 2131034140;
        public static final int whitening_layout = 2131034139;
        public static final int whitening_next = 2131034143;
        public static final int whitening_slider = 2131034141;
        public static final int whitening_splash = 2131034142;
    }

    public static final class string {
        public static final int app_name = 2130968576;
        public static final int compare_title = 2130968578;
        public static final int exception = 2130968596;
        public static final int gotomenu = 2130968583;
        public static final int help_btn = 2130968592;
        public static final int help_title = 2130968584;
        public static final int homeWhitening_title = 2130968585;
        public static final int how_btn = 2130968594;
        public static final int how_title = 2130968586;
        public static final int info_btn = 2130968593;
        public static final int info_title = 2130968587;
        public static final int lightWhitening_title = 2130968588;
        public static final int oom = 2130968595;
        public static final int picture_location = 2130968589;
        public static final int save = 2130968577;
        public static final int save_compare = 2130968580;
        public static final int save_whitened = 2130968579;
        public static final int selectTeeth_title = 2130968591;
        public static final int share_fb = 2130968581;
        public static final int share_twitter = 2130968582;
        public static final int whitening_amount = 2130968590;
    }

    public static final class attr {}

}
