/*
 * Empty FragmentActivity subclass that serves as a shared base type for activities.
 */
package com.rendalia.filetransfer.base;

import android.support.v4.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
}
