/*
 * Empty abstract base for activities built on AppCompatActivity; it declares nothing of its own.
 */
package com.gardador.mp3.player.flexiblelayout;

import android.support.v7.app.AppCompatActivity;

public abstract class BaseFlexibleActivity extends AppCompatActivity {
}
