package com.renvato.util;

public class WordCup2022Events {

    /**
     * Posted on WordCup2022GlobalBus when the player enters or leaves full screen.
     */
    public static class FullScreen {
        private boolean fullScreen;

        public boolean isFullScreen() {
            return fullScreen;
        }

        public void setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
        }
    }
}
