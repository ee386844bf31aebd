package santi.apps.easysoccer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f060000;
        public static final int ga_reportUncaughtExceptions=0x7f060001;
        public static final int onePlayerFlag=0x7f060002;
        public static final int twoPlayersFlag=0x7f060003;
    }
    public static final class color {
        public static final int background_color=0x7f070000;
        public static final int text_color=0x7f070001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
    }
    public static final class drawable {
        public static final int balonpequeno=0x7f020000;
        public static final int button_bg=0x7f020001;
        public static final int campo=0x7f020002;
        public static final int easysoccertext=0x7f020003;
        public static final int goalkeeperone=0x7f020004;
        public static final int goalkeepertwo=0x7f020005;
        public static final int horse1=0x7f020006;
        public static final int ic_launcher=0x7f020007;
        public static final int livinglobeforandroid=0x7f020008;
        public static final int playerone=0x7f020009;
        public static final int playeronespritted=0x7f02000a;
        public static final int playertwo=0x7f02000b;
        public static final int playertwospritted=0x7f02000c;
        public static final int walkelaine=0x7f02000d;
    }
    public static final class id {
        public static final int action_settings=0x7f0b0007;
        public static final int exit_button=0x7f0b0002;
        public static final int options_button=0x7f0b0001;
        public static final int play_button=0x7f0b0000;
        public static final int radio0=0x7f0b0005;
        public static final int radio1=0x7f0b0006;
        public static final int radioGroup1=0x7f0b0004;
        public static final int title=0x7f0b0003;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int options=0x7f030001;
    }
    public static final class menu {
        public static final int main=0x7f0a0000;
    }
    public static final class raw {
        public static final int crowd=0x7f040000;
        public static final int goal=0x7f040001;
        public static final int kick=0x7f040002;
        public static final int rumour=0x7f040003;
        public static final int wall=0x7f040004;
    }
    public static final class string {
        public static final int action_settings=0x7f050002;
        public static final int app_name=0x7f050001;
        public static final int ga_trackingId=0x7f050000;
        public static final int hello_world=0x7f050003;
        public static final int menu_exit=0x7f050006;
        public static final int menu_options=0x7f050005;
        public static final int menu_play=0x7f050004;
    }
    public static final class style {

        public static final int AppBaseTheme=0x7f090000;

        public static final int AppTheme=0x7f090001;
    }
}
