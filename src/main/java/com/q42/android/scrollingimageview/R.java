package com.q42.android.scrollingimageview;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {

        }

        public static final int initialState = 2130968834;
        public static final int randomness = 2130968966;
        public static final int sceneLength = 2130968972;
        public static final int speed = 2130968993;
        public static final int src = 2130968998;
    }

    public static final class id {
        private id() {

        }

        public static final int started = 2131362015;
        public static final int stopped = 2131362017;
    }

    public static final class styleable {
        private styleable() {

        }

        public static final int ParallaxView_initialState = 0;
        public static final int ParallaxView_randomness = 1;
        public static final int ParallaxView_sceneLength = 2;
        public static final int ParallaxView_speed = 3;
        public static final int ParallaxView_src = 4;
        public static final int[] ParallaxView = new int[]{2130968834, 2130968966, 2130968972, 2130968993, 2130968998};
    }
}
