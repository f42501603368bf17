/*
 * Base activity that creates a WordCup2022Casty helper in onCreate and adds its media route button
 * to the options menu. It relies on onCreate running before the menu is built.
 */
package com.renvato.cast;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;

public abstract class CastyActivity extends AppCompatActivity {
  protected WordCup2022Casty casty;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    casty = WordCup2022Casty.create(this);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    casty.addMediaRouteMenuItem(menu);
    return true;
  }
}
