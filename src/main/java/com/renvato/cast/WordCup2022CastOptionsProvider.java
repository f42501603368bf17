/*
 * Supplies the Cast framework's options. It returns WordCup2022Casty.customCastOptions when that
 * is set. Otherwise it builds options from the receiver id in WordCup2022Casty, a media
 * notification and an expanded controller activity.
 */
package com.renvato.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.Arrays;
import java.util.List;

public class WordCup2022CastOptionsProvider implements OptionsProvider {
  @Override
  public CastOptions getCastOptions(Context context) {
    // Custom options take precedence over the defaults built below.
    CastOptions options = WordCup2022Casty.customCastOptions;
    if (options == null) {
      List<String> buttonActions = createButtonActions();
      // The indices {1, 3} choose the compact-view buttons from the action list, which here are
      // TOGGLE_PLAYBACK and STOP_CASTING.
      NotificationOptions notificationOptions =
              new NotificationOptions.Builder()
                      .setActions(buttonActions, new int[] {1, 3})
                      .setTargetActivityClassName(
                              WordCup2022ExpandedControlsActivity.class.getName())
                      .build();
      // The same activity serves as the notification's tap target and as the expanded controller.
      CastMediaOptions mediaOptions =
              new CastMediaOptions.Builder()
                      .setNotificationOptions(notificationOptions)
                      .setExpandedControllerActivityClassName(
                              WordCup2022ExpandedControlsActivity.class.getName())
                      .build();


      return new CastOptions.Builder()
              .setReceiverApplicationId(WordCup2022Casty.receiverId)
              .setCastMediaOptions(mediaOptions)
              .build();
    }
    return options;
  }

  private List<String> createButtonActions() {
    // The order matters because the compact indices above are positions in this list; reordering
    // it changes which buttons appear there.
    return Arrays.asList(
            "com.google.android.gms.cast.framework.action.REWIND",
            "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
            "com.google.android.gms.cast.framework.action.FORWARD",
            "com.google.android.gms.cast.framework.action.STOP_CASTING");
  }

  @Override
  public List<SessionProvider> getAdditionalSessionProviders(Context context) {
    // No extra session providers are registered here.
    return null;
  }
}
