package com.lantato.modulerate;

public final class R {
    public static final class string {
        public static final int  action_settings = 0x7f040014;
        public static final int  hello_world = 0x7f040013;
        public static final int  app_name = 0x7f040012;
    }
    public static final class layout {
        public static final int  activity_main = 0x7f030000;
    }
    public static final class drawable {
        public static final int  ic_launcher = 0x7f020034;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f060019;
        public static final int activity_vertical_margin = 0x7f06001a;
    }
}
