package com.lantato.installationdetection;

public final class R {

    public static final class style {
        public static final int AppBaseTheme = 2131165214;
        public static final int AppTheme = 2131165215;
    }

    public static final class string {
        public static final int action_settings = 2130968596;
        public static final int app_name = 2130968594;
        public static final int hello_world = 2130968595;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
    }

    public static final class drawable {
        public static final int ic_launcher = 2130837556;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099673;
        public static final int activity_vertical_margin = 2131099674;
    }
}
