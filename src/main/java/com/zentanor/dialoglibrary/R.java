package com.zentanor.dialoglibrary;

public final class R {
    private R() {
    }

    public static final class style {
        public static final int Dialog = 0x7f1100e1;
        public static final int styleAnim = 0x7f110280;

        private style() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f100226;

        private string() {
        }
    }

    public static final class anim {

        public static final int popmenuhide = 0x7f010043;
        public static final int popmenushow = 0x7f010044;

        private anim() {
        }
    }
}
