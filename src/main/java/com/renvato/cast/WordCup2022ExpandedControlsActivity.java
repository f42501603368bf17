package com.renvato.cast;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

/**
 * Full-screen controls of the media being cast; the cast notification opens it.
 */
public class WordCup2022ExpandedControlsActivity extends ExpandedControllerActivity {
}
