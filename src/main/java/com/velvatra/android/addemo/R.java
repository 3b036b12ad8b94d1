package com.velvatra.android.addemo;

public final class R {
    public static final class anim {
        public static final int dialog_enter_anim=0x7f040000;
        public static final int dialog_exit_anim=0x7f040001;
        public static final int pic_enter_anim_alpha=0x7f040002;
    }
    public static final class attr {
    }
    public static final class dimen {
        /* 默认页边空白 */
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int bg=0x7f020001;
        public static final int btn_click_download=0x7f020002;
        public static final int btn_close=0x7f020003;
        public static final int buttonbg=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int icon=0x7f020006;
        public static final int pic_line=0x7f020007;
        public static final int radius=0x7f020008;
        public static final int radius_p=0x7f020009;
        public static final int star_full=0x7f02000a;
        public static final int star_half=0x7f02000b;
        public static final int star_null=0x7f02000c;
        public static final int video_play_gif=0x7f02000d;
    }
    public static final class id {
        public static final int action_settings=0x7f080010;
        public static final int adLayout=0x7f080006;
        public static final int cutline=0x7f080008;
        public static final int info_adtext=0x7f08000d;
        public static final int info_click=0x7f08000f;
        public static final int info_close=0x7f08000e;
        public static final int info_icon=0x7f08000a;
        public static final int info_layout=0x7f080004;
        public static final int info_mainimage=0x7f080003;
        public static final int info_stars=0x7f08000c;
        public static final int info_title=0x7f08000b;
        public static final int showSpot=0x7f080001;
        public static final int videoAdLayout=0x7f080002;
        public static final int video_info_layout=0x7f080009;
        public static final int youmitag=0x7f080000;
        public static final int splashview=0x7f080007;
        public static final int showVideo=0x7f080005;
    }
    public static final class layout {
        public static final int activity_ad=0x7f030000;
        public static final int video_info=0x7f030002;
        public static final int splash_activity=0x7f030001;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int bottomTag=0x7f060006;
        public static final int showSpot=0x7f060002;
        public static final int showVideo=0x7f060003;
        public static final int versionTxt=0x7f060005;
        public static final int youmi=0x7f060004;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        /** 全透明 */
        public static final int Transparent=0x7f090002;
        public static final int dialogWindowAnim=0x7f090003;
    }
}
